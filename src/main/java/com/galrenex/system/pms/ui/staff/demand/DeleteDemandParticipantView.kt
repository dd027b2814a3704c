package com.galrenex.system.pms.ui.staff.demand

import com.cysator.riverchief.framework.base.BusView

/**
 * 删除需求参与者页面 view
 */
interface DeleteDemandParticipantView : BusView{

    /** 删除需求参与者成功*/
    fun onDeleteSuccess()

    /** 删除需求参与者失败*/
    fun onDeleteError(error : String)

}
