/*
 * Receives the demand type list, or an error message, from DemandTypeListPresenter after each
 * load.
 */
package com.galrenex.system.pms.ui.demand.a

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.DemandTypeListBean

interface DemandTypeListView : BusView {

    fun showDemandTypes(types: List<DemandTypeListBean.DataBean>)

    fun showDemandTypeListError(message: String)

}
