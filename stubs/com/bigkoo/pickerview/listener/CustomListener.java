// Stand-in for Android-PickerView (not served by any registry here), written from the app's callers.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called once with the inflated custom layout, to find its buttons and title. */
public interface CustomListener {
    void customLayout(View v);
}
