/*
 * Binds a flat list of CommonPmsValuesBean.DataBean rows to a check box, a label and a row
 * background, and all three follow each item's select flag. The singleSelect flag only picks the
 * check box drawable. Nothing in this adapter limits how many items are selected, so keeping a
 * single selection is up to the code that changes the select flags and refreshes the list. Row
 * taps are registered in the view holder and delivered through BaseQuickAdapter's item child click
 * listener.
 */
package com.galrenex.system.pms.ui.chooseCommon

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.CommonPmsValuesBean
import com.galrenex.pms.prd.R

// 通用选择适配器，可能是单选框，也可能是多选框
class ChooseCommonAdapter(private var singleSelect: Boolean = true, private var language: Int = 1) //语言，1，英文 其他，中文
    : BaseQuickAdapter<CommonPmsValuesBean.DataBean, ChooseCommonAdapter.ChooseCommonViewHolder>(
    R.layout.item_choose_common
) {

    /**
     * Finds the row views once per holder and registers the whole row layout as a clickable child,
     * so a tap anywhere on the row reaches the adapter's item child click listener with that row's
     * position.
     */
    inner class ChooseCommonViewHolder(view: View) : BaseViewHolder(view) {
        private val parentLayout: LinearLayout
        private val checkBox: CheckBox
        private val textView: TextView

        fun getCheckBox(): CheckBox = checkBox
        fun getTextView(): TextView = textView
        fun getParentLayout(): LinearLayout = parentLayout

        init {
            addOnClickListener(R.id.item_choose_common_parent)
            parentLayout = view.findViewById(R.id.item_choose_common_parent)
            checkBox = view.findViewById(R.id.item_choose_common_checkbox)
            textView = view.findViewById(R.id.item_choose_common_tv)
        }
    }

    /**
     * Each bind sets the drawable, checked state, text and background, so a recycled row never
     * keeps the previous item's state.
     */
    override fun convert(helper: ChooseCommonViewHolder, item: CommonPmsValuesBean.DataBean) {
        //选择框样式
        helper.getCheckBox()
            .setButtonDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    if (singleSelect) R.drawable.checkbox_ring_select_bg
                    else R.drawable.checkbox_select_bg
                )
            )

        // The checked state and the background both come from item.select, and selected rows get
        // gray_fa instead of white. The label uses attributeValueEn when language is 1 and
        // attributeValue for any other value.
        helper.getCheckBox().isChecked = item.select
        //文字
        helper.getTextView()
            .text = if (language == 1) item.attributeValueEn else item.attributeValue
        //背景
        helper.getParentLayout().setBackgroundColor(
            ContextCompat.getColor(
                mContext,
                if (item.select) R.color.gray_fa else R.color.white
            )
        )
    }
}
