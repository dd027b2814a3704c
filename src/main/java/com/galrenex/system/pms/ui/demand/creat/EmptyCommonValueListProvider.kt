/*
 * Each call returns a new empty ArrayList of CommonPmsValuesBean.DataBean, so it can be passed
 * wherever a no-argument list factory is expected.
 */
package com.galrenex.system.pms.ui.demand.creat

import com.cysator.riverchief.framework.bean.CommonPmsValuesBean

internal object EmptyCommonValueListProvider : () -> ArrayList<CommonPmsValuesBean.DataBean> {
    override fun invoke(): ArrayList<CommonPmsValuesBean.DataBean> {
        return ArrayList()
    }
}
