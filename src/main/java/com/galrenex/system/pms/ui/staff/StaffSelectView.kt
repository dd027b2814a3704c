/*
 * Callbacks the staff search presenter uses to deliver employee data or an error message.
 */
package com.galrenex.system.pms.ui.staff

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean

interface StaffSelectView : BusView {

    fun showEmployees(staffList: List<OrgEmployeeListBean.DataBean>)

    fun showError(msg: String)
}
