/*
 * Callbacks through which ProductSelectPresenter delivers common data and product lists on the
 * main thread. Each is paired with an error callback whose message may be empty.
 */
package com.galrenex.system.pms.ui.product

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.ProductCommonDataBean
import com.cysator.riverchief.framework.bean.PruductListBean

interface ProductSelectView : BusView {

  fun showProductCommonData(isOnlyLine: Boolean, productCommonData: List<ProductCommonDataBean.DataBean>)

  fun showProductCommonError(message: String)

  fun showProductList(productList: List<PruductListBean.DataBean>)

  fun showProductListError(message: String)

}
