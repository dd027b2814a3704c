/*
 * Lists SheetItem names as text rows separated by divider lines. The selected item's text is red
 * and the others are gray. Taps on the row parent go to the adapter's child-click listener.
 */
package com.galrenex.system.pms.util.popuwindow

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galrenex.pms.prd.R

/**
 * 选中弹框列表
 */
class PmsSheetAdapter :
    BaseQuickAdapter<SheetItem, PmsSheetAdapter.PmsSheetViewHolder>(R.layout.item_pms_selsect_sheet) {
    override fun convert(helper: PmsSheetViewHolder, item: SheetItem) {
        helper.content.text = item.name
        // The divider is hidden only on the last row. For example, with 4 items the row at
        // position 3 hides its line and rows 0 to 2 show theirs.
        if (helper.absoluteAdapterPosition == itemCount - 1) {
            helper.line.visibility = View.GONE
        } else {
            helper.line.visibility = View.VISIBLE
        }
        // Both colour branches set the text colour, so a recycled row never keeps a stale
        // highlight.
        if (item.isSelected()) {
            helper.content.setTextColor(ContextCompat.getColor(mContext, R.color.red_fa0505))
        } else {
            helper.content.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_gray_6))
        }
    }

    inner class PmsSheetViewHolder(view: View) : BaseViewHolder(view) {
        val content: TextView = view.findViewById(R.id.item_pms_select_sheet_content)
        val line: TextView = view.findViewById(R.id.item_pms_select_sheet_line)

        init {
            this.addOnClickListener(R.id.item_pms_select_sheet_parent)
        }
    }
}
