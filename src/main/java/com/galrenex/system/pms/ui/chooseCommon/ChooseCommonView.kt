/*
 * Declares the callbacks a screen implements to receive chooser results. There is one method for
 * each kind of loaded list, plus separate methods that take an error message string for pms
 * values, interface items, data, loading and saving.
 */
package com.galrenex.system.pms.ui.chooseCommon

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.CommonInterfaceBean
import com.cysator.riverchief.framework.bean.CommonInterfaceGroupBean
import com.cysator.riverchief.framework.bean.CommonMutilpleDatasBean
import com.cysator.riverchief.framework.bean.CommonPmsValuesBean
import com.cysator.riverchief.framework.bean.OCCharacterListBean

interface ChooseCommonView : BusView {
    fun showPmsValues(beanList: MutableList<CommonPmsValuesBean.DataBean>)
    fun showPmsError(str: String)
    fun showInterfaceItems(beanList: MutableList<CommonInterfaceBean.DataBean>)
    fun showInterfaceError(str: String)
    fun showCharacterList(beanList: MutableList<OCCharacterListBean.DataBean>)
    /**
     * This callback takes a read-only List, while the other list callbacks take MutableList.
     */
    fun showInterfaceGroups(beanList: List<CommonInterfaceGroupBean.DataBean>)
    fun showMultipleItems(beanList: MutableList<CommonMutilpleDatasBean.DataBean>)
    fun showDataError(str: String)
    fun showLoadError(str: String)
    fun showSaveError(str: String)
}
