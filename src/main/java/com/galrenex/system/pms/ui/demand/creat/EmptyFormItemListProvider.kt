/*
 * Each call returns a new empty ArrayList of form items, so it can be passed wherever a
 * no-argument list factory is expected and callers never share one list.
 */
package com.galrenex.system.pms.ui.demand.creat

import com.cysator.riverchief.framework.bean.DemandFormInforBean

internal object EmptyFormItemListProvider : () -> ArrayList<DemandFormInforBean.DataBean.FormItemInfoVosBean> {
    override fun invoke(): ArrayList<DemandFormInforBean.DataBean.FormItemInfoVosBean> {
        return ArrayList()
    }
}
