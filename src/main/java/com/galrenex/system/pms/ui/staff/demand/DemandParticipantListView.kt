/*
 * Callbacks through which DemandParticipantListPresenter delivers the loaded participants or an
 * error message.
 */
package com.galrenex.system.pms.ui.staff.demand

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.DemandParticipantsDetailListBean

/**
 * 参与者列表页面 view
 */
interface DemandParticipantListView : BusView{

    fun onParticipantsLoaded(participants : List<DemandParticipantsDetailListBean.DataBean.UserDetailsVosBean>)

    fun onLoadError(error : String)

}
