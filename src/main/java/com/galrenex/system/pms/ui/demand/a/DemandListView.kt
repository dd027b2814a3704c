/*
 * Receives one page of demand records with its total count and last-page flag, or an error
 * message.
 */
package com.galrenex.system.pms.ui.demand.a

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.DemandListBean

interface DemandListView : BusView {

    fun showDemandList(total: Int, isLastPage: Boolean, records: List<DemandListBean.DataBean.RecordsBean>)

    fun showDemandListError(message: String)

}
