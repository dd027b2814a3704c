/*
 * Click listener that does nothing, used to absorb taps on overlays.
 */
package com.galrenex.system.pms.ui.ocmanage

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
