/*
 * Callbacks through which OCDetailPresenter hands back OC detail data, share link data or error
 * text; an error message may be an empty string.
 */
package com.galrenex.system.pms.ui.ocmanage.detail

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.OCDetailBean
import com.cysator.riverchief.framework.bean.OCShareLinkBean

interface OCDetailView : BusView {
    //OC详情加载出错
    fun showDetailError(message: String)

    //OC详情
    fun showOCDetail(data: OCDetailBean.DataBean)

    //显示分享出错
    fun showShareLinkError(message: String)

    //显示分享链接
    fun onShareLinkLoaded(data: OCShareLinkBean.DataBean)

}
