/*
 * Renders a demand's activity history. Each row shows a time string and a nested list of operation
 * entries built from that row's operateInfoList. A click on a child view inside a nested entry
 * opens the detail screen of the user who created that entry, when that user's id is known.
 */
package com.galrenex.system.pms.ui.demand.detail.dynamic

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.DemandDynamicListBean
import com.cysator.riverchief.framework.bean.DemandDynamicListBean.DataBean
import com.cysator.riverchief.framework.util.Logger
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.ui.personDetail.EmployeeAddressDetailActivity

class   DemandDynamicAdapter : BaseQuickAdapter<DataBean, DemandDynamicAdapter.DemandDynamicViewHolder>(
    R.layout.item_demand_dynamic) {

    override fun convert(helper: DemandDynamicViewHolder, item: DataBean) {
        helper.getTimeView().text = item.createTimeString ?: ""
        val operateInfoList = item.operateInfoList
        // A null list and an empty list both hide the nested list, so rows without operations take
        // no space.
        if (operateInfoList != null && operateInfoList.size > 0) {
            helper.getListView().visibility = View.VISIBLE
            // A new layout manager and a new child adapter are created on every bind, so a
            // recycled holder never keeps the previous row's entries.
            helper.getListView().layoutManager =
                LinearLayoutManager(mContext)

            val adapter = DemandDynamicSonAdapter()
            adapter.onItemChildClickListener =
                BaseQuickAdapter.OnItemChildClickListener { adapter1, view, position ->
                    val data = adapter.getItem(position)
                    // A null item opens nothing.
                    data?.let {
                        openCreatorDetail(data)
                    }
                }
            adapter.setNewData(operateInfoList)
            helper.getListView().adapter = adapter
        } else {
            helper.getListView().visibility = View.GONE
        }

    }

    /**
     * 查看成员的详情
     */
    private fun openCreatorDetail(bean: DemandDynamicListBean.DataBean.OperateInfoListBean) {
        try {
            // A null id becomes empty and is skipped. Any exception, such as one from a null
            // createByInfo, is only logged.
            val createById = bean.createByInfo.id ?: ""
            if (createById.isNotEmpty()) {
                EmployeeAddressDetailActivity.start(mContext, createById)
            }
        } catch (e: Exception) {
            Logger.log(e.message)
        }
    }

    /**
     * Looks up both views once when the holder is created, and each bind then reuses them.
     */
    inner class DemandDynamicViewHolder(view: View) : BaseViewHolder(view){
        private var timeView: TextView = view.findViewById(R.id.item_demand_dynamic_time)
        private var listView: RecyclerView = view.findViewById(R.id.item_demand_dynamic_list)

        fun getTimeView(): TextView {
            return timeView
        }

        fun getListView(): RecyclerView {
            return listView
        }
    }


}
