/*
 * Callbacks the message presenter makes on its screen: page results with an end flag, list errors,
 * refresh completion, toasts and mark-all-read success.
 */
package com.galrenex.system.pms.ui.message

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.MessageListBean

interface MessageView : BusView {

    fun onRecordsLoaded(isEnd: Boolean, datas: List<MessageListBean.DataBean.RecordsBean>)

    fun onListError(msg: String)

    fun onRefreshFinished()

    fun showError(msg: String)

    fun showMessage(msg: String)

    fun onMarkAllReadSuccess()
}
