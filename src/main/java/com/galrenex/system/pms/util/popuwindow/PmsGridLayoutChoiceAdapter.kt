/*
 * Renders each SheetItem as a checkbox tile for a grid, with the item name as the checkbox text.
 * The constructor flag chooses only the background drawable. The adapter changes no selection
 * itself. Taps on the row parent go to the adapter's child-click listener, so the owner of the
 * adapter must update isSelected and refresh the row.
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
class PmsGridLayoutChoiceAdapter(private val isSingleSelect: Boolean = true) :
    BaseQuickAdapter<SheetItem, PmsGridLayoutChoiceAdapter.PmsGridViewHolder>(R.layout.item_pms_grid_multiple_choice) {
    override fun convert(helper: PmsGridViewHolder, item: SheetItem) {
        helper.checkBox.text = item.name
        // Only the background drawable differs between modes. The checked state comes from
        // item.isSelected in both.
        if (isSingleSelect) {
            helper.checkBox.setBackgroundResource(R.drawable.checkbox_grid_select_bg)
        } else {
            helper.checkBox.setBackgroundResource(R.drawable.select_bg_ractange_troke_red_gray)
        }
        // Every bind sets the text, background and checked state, so a recycled holder keeps
        // nothing from its previous item.
        helper.checkBox.isChecked = item.isSelected
    }

    inner class PmsGridViewHolder(view: View) : BaseViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.item_pms_grid_multiple_choice_checkbox)

        init {
            // Registering the parent view rather than the checkbox makes a tap anywhere on the
            // tile count as one child click.
            this.addOnClickListener(R.id.item_pms_grid_multiple_choice_parent)
        }
    }
}
