/*
 * Receives either the loaded employee detail or an error message from EmployeeAddressPresenter.
 */
package com.galrenex.system.pms.ui.personDetail

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.AddressEmployeeDetailBean

interface EmployeeAddressView : BusView {
    fun showEmployee(bean: AddressEmployeeDetailBean.DataBean)
    fun showError(msg: String)
}
