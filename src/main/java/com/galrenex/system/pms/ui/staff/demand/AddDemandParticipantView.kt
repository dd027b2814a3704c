package com.galrenex.system.pms.ui.staff.demand

import com.cysator.riverchief.framework.base.BusView

/**
 * 添加需求参与者页面 view
 */
interface AddDemandParticipantView : BusView{

    /** 添加成功*/
    fun onAddSuccess()

    /** 添加失败*/
    fun onAddError(error : String)

}
