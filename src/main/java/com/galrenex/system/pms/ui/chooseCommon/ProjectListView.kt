/*
 * Defines the callbacks ProjectListPresenter calls: one page of project records with a last-page
 * flag, and an error message.
 */
package com.galrenex.system.pms.ui.chooseCommon

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.ProjectListBean

interface ProjectListView : BusView{
    fun showProjects(
        loadEnd: Boolean,
        list: MutableList<ProjectListBean.DataBean.RecordsBean>
    )
    fun showErrorMessage(error:String)
}
