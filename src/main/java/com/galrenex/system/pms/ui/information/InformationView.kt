/*
 * Declares the main-thread callbacks that receive each list page, with a flag that is true on the
 * last page, or an error message, for the notification and EOL lists.
 */
package com.galrenex.system.pms.ui.information

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.EOLListBean
import com.cysator.riverchief.framework.bean.InforNotifiListBean

interface InformationView : BusView {
    fun showInforNotifiList(end: Boolean, list: List<InforNotifiListBean.DataBean.RecordsBean>)
    fun showInforNotifiError(msg: String)

    fun showEolList(end: Boolean, list: List<EOLListBean.DataBean.RecordsBean>)
    fun showEolError(msg: String)
}
