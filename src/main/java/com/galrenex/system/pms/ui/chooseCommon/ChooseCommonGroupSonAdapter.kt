/*
 * Draws one group's verification items as rows with a check box, a name and a background, all
 * following the item's select flag. ChooseCommonGroupAdapter creates it and listens for its item
 * child clicks, and the whole row is the clickable child. singleSelect only picks the check box
 * drawable and does not by itself limit how many items can be selected.
 */
package com.galrenex.system.pms.ui.chooseCommon

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.CommonInterfaceGroupBean
import com.galrenex.pms.prd.R

// 通用检查项下二级适配器，可能是单选框，也可能是多选框
class ChooseCommonGroupSonAdapter(private var singleSelect: Boolean = true)
    : BaseQuickAdapter<CommonInterfaceGroupBean.DataBean.VerificationItemsBean, ChooseCommonGroupSonAdapter.ChooseCommonViewHolder>(R.layout.item_choose_common) {

    /**
     * Registering the row layout id as a clickable child is what lets the owning group adapter
     * receive row taps through setOnItemChildClickListener.
     */
    inner class ChooseCommonViewHolder(view: View) : BaseViewHolder(view) {
        fun getParentLayout(): LinearLayout = parentLayout
        fun getCheckBox(): CheckBox = checkBox
        fun getTextView(): TextView = textView

        private val parentLayout: LinearLayout = view.findViewById(R.id.item_choose_common_parent)
        private val checkBox: CheckBox = view.findViewById(R.id.item_choose_common_checkbox)
        private val textView: TextView = view.findViewById(R.id.item_choose_common_tv)

        init {
            addOnClickListener(R.id.item_choose_common_parent)
        }
    }

    /**
     * Every view is reset on each bind, so a recycled row does not carry another item's checked
     * state or background. Selected rows use gray_fa and the rest use white.
     */
    override fun convert(helper: ChooseCommonViewHolder, item: CommonInterfaceGroupBean.DataBean.VerificationItemsBean) {
        //选择框样式
        helper.getCheckBox()
            .setButtonDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    if (singleSelect) R.drawable.checkbox_ring_select_bg
                    else R.drawable.checkbox_select_bg
                )
            )

        // The label shows verificationName as it is, with no language switch, unlike
        // ChooseCommonAdapter.
        helper.getCheckBox().isChecked = item.select
        //文字
        helper.getTextView()
            .text = item.verificationName
        //背景
        helper.getParentLayout().setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                if (item.select) R.color.gray_fa else R.color.white
            )
        )
    }
}
