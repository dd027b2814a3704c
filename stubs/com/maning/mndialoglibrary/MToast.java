// Stand-in for MNProgressHUD (not served by any registry here), written from the app's callers.
package com.maning.mndialoglibrary;

import android.content.Context;
import android.widget.Toast;

public final class MToast {
    private MToast() {
    }

    /** Shows text in a short toast; a null context shows nothing. */
    public static void makeTextShort(Context context, CharSequence text) {
        if (context == null) return;
        Toast.makeText(context.getApplicationContext(), text == null ? "" : text, Toast.LENGTH_SHORT).show();
    }
}
