/*
 * Callbacks for the "view more" page, with a success and an error method for each list kind:
 * information rows and EOL products.
 */
package com.galrenex.system.pms.ui.information.more

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.EOLPruductMoreListBean
import com.cysator.riverchief.framework.bean.InforNotifiMoreInforListBean

interface InforNotifiDetailView: BusView {
    fun showInforDetails(datas: List<InforNotifiMoreInforListBean.DataBean>)
    fun showEolProducts(datas: List<EOLPruductMoreListBean.DataBean>)
    fun showInforError(msg: String)
    fun showEolError(msg: String)
}
