/*
 * Callbacks OcContrastPresenter uses to show comparison data or an error message.
 */
package com.galrenex.system.pms.ui.ocmanage.compare

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.OCContrastInforBean

interface OcContrastView : BusView {
    fun showError(errorMsg: String)

    fun showContrastInfo(dataBean: OCContrastInforBean.DataBean)
}
