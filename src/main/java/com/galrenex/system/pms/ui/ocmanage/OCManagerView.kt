/*
 * Contract for a view that receives OC list records with a refresh flag and total, or an error
 * message.
 */
package com.galrenex.system.pms.ui.ocmanage

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.OCListBean

interface OCManagerView : BusView {
    fun showOcList(
        isRefresh: Boolean,
        total: Int,
        list: MutableList<OCListBean.DataBean.RecordsBean>
    )

    fun showErrorMessage(msg: String)
}
