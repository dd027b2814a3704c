package com.galrenex.system.pms.ui.demand.detail.infor

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.DemandDetailBean

/**
 * 需求信息
 */
interface DemandInforView : BusView {
    /**
     * 需求信息加载成功
     */
    fun onDemandInforLoaded(data: DemandDetailBean.DataBean)

    /**
     * 需求信息加载失败
     */
    fun onDemandInforError(msg: String, code: Int)
}
