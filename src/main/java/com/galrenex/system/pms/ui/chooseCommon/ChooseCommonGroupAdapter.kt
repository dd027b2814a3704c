/*
 * Shows titled groups, each with a nested list of verification items drawn by
 * ChooseCommonGroupSonAdapter. Each bind builds a new child adapter for the group. It wires that
 * adapter's row clicks to this adapter's GroupItemSelectListener as a (group position, child
 * position) pair. A group with no items has its nested list hidden. The singleSelect flag is
 * passed down unchanged, so every child row in every group uses the same check box style.
 */
package com.galrenex.system.pms.ui.chooseCommon

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.CommonInterfaceGroupBean
import com.galrenex.pms.prd.R

// 通用检查项分组适配器，子项可能是单选框，也可能是多选框
class ChooseCommonGroupAdapter(private var singleSelect: Boolean = false)
    : BaseQuickAdapter<CommonInterfaceGroupBean.DataBean, ChooseCommonGroupAdapter.ChooseCommonGroupViewHolder>(R.layout.item_choose_common_group) {
    /**
     * Only one listener is kept, and a later call replaces the earlier one. Clicks that happen
     * before any listener is set are dropped by the safe call in convert.
     */
    fun setSelectListener(chooseGroupitemSelectListener: GroupItemSelectListener) {
        this.selectListener = chooseGroupitemSelectListener
    }

    inner class ChooseCommonGroupViewHolder(view: View) : BaseViewHolder(view) {
        fun getListView(): RecyclerView = listView
        fun getTitleView(): TextView = titleView

        private val titleView: TextView = view.findViewById(R.id.item_choose_common_group_title)
        private val listView: RecyclerView = view.findViewById(R.id.item_choose_common_group_list)
    }

    /**
     * A null group title is shown as empty text instead of failing.
     */
    override fun convert(helper: ChooseCommonGroupViewHolder, item: CommonInterfaceGroupBean.DataBean) {
        helper.getTitleView().text = item.verificationGroup ?: ""
        val verificationItems = item.verificationItems
        if (verificationItems != null && verificationItems.size > 0) {
            helper.getListView().visibility = View.VISIBLE
            helper.getListView().layoutManager = LinearLayoutManager(mContext)
            val adapter = ChooseCommonGroupSonAdapter(singleSelect)
            // The group position is read from the holder when the click happens, not captured at
            // bind time, so it follows the group if rows have shifted since binding. For example,
            // tapping the third item of the second group reports (1, 2).
            adapter.setOnItemChildClickListener { _, _, position ->
                selectListener?.onChildItemSelected(helper.absoluteAdapterPosition, position)
            }
            adapter.setNewData(verificationItems)
            helper.getListView().adapter = adapter
        } else {
            // Null or empty verificationItems hide the nested list completely instead of leaving
            // an empty area under the title.
            helper.getListView().visibility = View.GONE
        }
    }

    private var selectListener: GroupItemSelectListener? = null

    fun interface GroupItemSelectListener {
        fun onChildItemSelected(groupPosition: Int, childPosition: Int)
    }
}
