/*
 * Lists the callbacks a demand-creation presenter makes into its screen: the product list, the
 * form structure, the data to show when editing, the new demand id, and the completion of submit
 * and delete. Each operation has its own error callback, and upload callbacks come from
 * UploadView.
 */
package com.galrenex.system.pms.ui.demand.creat

import com.cysator.riverchief.framework.base.UploadView
import com.cysator.riverchief.framework.bean.DemandEditForBean
import com.cysator.riverchief.framework.bean.DemandFormInforBean
import com.cysator.riverchief.framework.bean.ProductCommonDataBean

interface NewDemandView : UploadView {

    /**
     * 关联产品回调
     */
    fun showProductList(isEmpty: Boolean, dataList: List<ProductCommonDataBean.DataBean>?)

    /**
     * 表单数据回调
     */
    fun showFormData(dataBean: DemandFormInforBean.DataBean)

    /**
     * 编辑时回显数据
     */
    fun showEditData(dataBean: DemandEditForBean.DataBean)

    fun showDemandId(demandId: String)

    fun showSubmitError(msg: String)
    fun showProductListError(msg: String)
    fun showFormError(msg: String)
    fun showEditDataError(msg: String)
    fun showDeleteError(msg: String)

    fun showDeleted()

    fun showSubmitted()

    fun showSaveError(msg: String)
}
