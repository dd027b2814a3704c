/*
 * Declares the callbacks a detail screen implements to show a message or loaded EOL detail data.
 */
package com.galrenex.system.pms.ui.information.detail.eol

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.EOLDetailBean

interface EOLDetailView : BusView {

    fun showMessage(message: String)

    fun showEolDetail(data: EOLDetailBean.DataBean)
}
