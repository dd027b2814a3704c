/*
 * Each call returns a new empty ArrayList of ProductCommonDataBean.DataBean, so it can be passed
 * wherever a no-argument list factory is expected.
 */
package com.galrenex.system.pms.ui.demand.creat

import com.cysator.riverchief.framework.bean.ProductCommonDataBean

internal object EmptyProductDataListProvider : () -> ArrayList<ProductCommonDataBean.DataBean> {
    override fun invoke(): ArrayList<ProductCommonDataBean.DataBean> {
        return ArrayList()
    }
}
