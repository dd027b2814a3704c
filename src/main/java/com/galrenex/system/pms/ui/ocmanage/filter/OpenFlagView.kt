/*
 * Receives either the open flag or an error message from OpenFlagPresenter.
 */
package com.galrenex.system.pms.ui.ocmanage.filter

import com.cysator.riverchief.framework.base.BusView

interface OpenFlagView : BusView {
    fun showErrorMessage(message: String)
    fun showOpenFlag(flag: Boolean)
}
