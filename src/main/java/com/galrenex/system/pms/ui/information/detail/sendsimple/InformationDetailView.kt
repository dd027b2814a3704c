/*
 * Callbacks for the notice-detail screen: showDetail receives loaded data, and showError receives
 * a message to display.
 */
package com.galrenex.system.pms.ui.information.detail.sendsimple

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.InforNotifiDetailBean

interface InformationDetailView : BusView {

    fun showDetail(data: InforNotifiDetailBean.DataBean)

    fun showError(msg: String)
}
