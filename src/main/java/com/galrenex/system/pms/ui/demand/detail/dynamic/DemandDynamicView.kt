/*
 * Callbacks that receive either the loaded dynamic list or an error message.
 */
package com.galrenex.system.pms.ui.demand.detail.dynamic

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.DemandDynamicListBean

interface DemandDynamicView: BusView {
    fun showDynamicList(data:List<DemandDynamicListBean.DataBean>)
    fun showError(error:String)
}
