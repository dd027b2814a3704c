/*
 * Callbacks through which OCPricePresenter delivers prices, the price show flag with its message,
 * or the error text for either request.
 */
package com.galrenex.system.pms.ui.ocmanage.detail

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.OCPriceListBean

interface OCPriceView : BusView {
    //接口异常
    fun showPriceError(message: String)

    //OC价格
    fun showPrices(prices: List<OCPriceListBean.DataBean>)

    //显示价格控制加载出错
    fun showPriceShowFlagError(message: String)

    //显示价格控制
    fun showPriceShowFlag(flag: Boolean, message: String)
}
