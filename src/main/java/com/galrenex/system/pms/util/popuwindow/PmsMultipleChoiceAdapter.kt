/*
 * Binds each SheetItem into a row that holds two checkboxes, one styled for single selection and
 * one for multiple selection. Only the checkbox that matches the constructor flag is shown. Its
 * text and checked state come from the item's name and isSelected. The adapter keeps no selection
 * state, so the click listener's owner must change isSelected and refresh the rows.
 */
package com.galrenex.system.pms.util.popuwindow

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galrenex.pms.prd.R

/**
 * 选中弹框列表
 */
class PmsMultipleChoiceAdapter(private val isSingleSelect: Boolean = true) :
    BaseQuickAdapter<SheetItem, PmsMultipleChoiceAdapter.PmsMultipleViewHolder>(R.layout.item_pms_multiple_choice) {
    override fun convert(helper: PmsMultipleViewHolder, item: SheetItem) {
        if (isSingleSelect) {
            //单选
            helper.singleCheckBox.text = item.name
            helper.singleCheckBox.isChecked = item.isSelected
            // Both visibilities are set on every bind so that exactly one checkbox is visible,
            // even in a recycled holder.
            helper.multipleCheckBox.visibility = View.GONE
            helper.singleCheckBox.visibility = View.VISIBLE
        } else {
            //多选
            helper.multipleCheckBox.text = item.name
            helper.multipleCheckBox.isChecked = item.isSelected
            helper.multipleCheckBox.visibility = View.VISIBLE
            helper.singleCheckBox.visibility = View.GONE
        }
    }

    inner class PmsMultipleViewHolder(view: View) : BaseViewHolder(view) {
        val multipleCheckBox: CheckBox =
            view.findViewById(R.id.item_pms_multiple_choice_checkbox)
        val singleCheckBox: CheckBox =
            view.findViewById(R.id.item_pms_single_choice_checkbox)

        init {
            // Both checkboxes are registered, so a tap reaches the child-click listener whichever
            // one is visible. The listener sees the id of the tapped checkbox.
            this.addOnClickListener(R.id.item_pms_multiple_choice_checkbox)
            this.addOnClickListener(R.id.item_pms_single_choice_checkbox)
        }
    }
}
