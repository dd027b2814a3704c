/*
 * Binds each string to one label row of a horizontal list and hides the trailing spacer on the
 * last row, so spacing appears only between labels; OCDetailValuesAdapter builds one of these for
 * each multi-label row.
 */
package com.galrenex.system.pms.ui.ocmanage.detail

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galrenex.pms.prd.R

/**
 *  多标签
 */
class OCDetailMultipleAdapter : BaseQuickAdapter<String, OCDetailMultipleAdapter.OCDetailMultipleViewHolder>(R.layout.item_ocdetail_multiple) {

    override fun convert(helper: OCDetailMultipleViewHolder, item: String) {
        helper.valueView.text = item
        // With three labels, positions 0 and 1 show the spacer and position 2 hides it; both
        // branches set the visibility because holders are recycled.
        if (helper.absoluteAdapterPosition == itemCount - 1) {
            helper.spacerView.visibility = View.GONE
        } else {
            helper.spacerView.visibility = View.VISIBLE
        }
    }

    inner class OCDetailMultipleViewHolder(view: View) : BaseViewHolder(view) {

        val valueView: TextView = itemView.findViewById(R.id.item_ocdetail_multiple_value)
        val spacerView: TextView = itemView.findViewById(R.id.item_ocdetail_multiple_10dp)
    }
}
