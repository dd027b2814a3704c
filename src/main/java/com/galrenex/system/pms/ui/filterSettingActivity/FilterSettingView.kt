/*
 * Receives, on the main thread, the fetched priority entries, the priority visibility flag, and an
 * error message for either request.
 */
package com.galrenex.system.pms.ui.filterSettingActivity

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.PriorityListBean

interface FilterSettingView : BusView {
    fun showPriorityList(dataList: List<PriorityListBean.DataBean>)
    fun showListError(message: String)
    fun setPriorityVisible(isShow: Boolean)
    fun showVisibleError(message: String)
}
