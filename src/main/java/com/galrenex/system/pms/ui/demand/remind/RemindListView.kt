/*
 * Callbacks through which the presenter hands a notice list or an error message to the screen.
 */
package com.galrenex.system.pms.ui.demand.remind

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.DemandNoticeListBean

interface RemindListView: BusView {

    fun showNotices(datas: MutableList<DemandNoticeListBean.DataBean>)
    fun showError(msg: String)
}
