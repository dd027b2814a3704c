/*
 * Binds EOL product rows into the item_eol_detail_product_more layout, one row per DataBean. Each
 * row shows a two-digit row number and two title/value pairs. Titles get a colon appended through
 * TextFormatUtils, and any missing title or value shows "--". The view holder looks up its five
 * TextViews once, so convert only sets their text.
 */
package com.galrenex.system.pms.ui.information.more

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.EOLPruductMoreListBean
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.TextFormatUtils

class EOLProductMoreAdapter :
    BaseQuickAdapter<EOLPruductMoreListBean.DataBean, EOLProductMoreAdapter.InforNotifiDetailMoreViewHolder>(
        R.layout.item_eol_detail_product_more
    ) {

    /**
     * Turns a zero-based position into a one-based label padded to two digits: 0 gives "01" and 9
     * gives "10". 99 gives "100", which is left unpadded.
     */
    private fun formatIndex(i: Int): String {
        val index: String = Integer.valueOf(i + 1).toString()
        return if (index.length == 1) "0" + index else index
    }

    override fun convert(helper: InforNotifiDetailMoreViewHolder, item: EOLPruductMoreListBean.DataBean) {
        // The number comes from the holder's absolute adapter position, not from any field of the
        // item.
        helper.indexView.text = formatIndex(helper.absoluteAdapterPosition)
        // A missing title becomes "--" before the colon is appended, so the row still reads as a
        // label.
        helper.titleView1.text = TextFormatUtils.appendColon(item.modelTitle ?: "--")
        helper.titleView2.text = TextFormatUtils.appendColon(item.orderingCodeTitle ?: "--")
        helper.valueView1.text = (item.modelContext ?: "--")
        helper.valueView2.text = (item.orderingCodeContext ?: "--")
    }

    /**
     * Caches the five TextViews of one row so that rebinding does not search the view tree again.
     */
    inner class InforNotifiDetailMoreViewHolder(view: View) : BaseViewHolder(view) {
        val indexView: TextView = view.findViewById(R.id.item_eol_detail_product_more_index)
        val titleView1: TextView = view.findViewById(R.id.item_eol_detail_product_more_title1)
        val titleView2: TextView = view.findViewById(R.id.item_eol_detail_product_more_title2)
        val valueView1: TextView = view.findViewById(R.id.item_eol_detail_product_more_value1)
        val valueView2: TextView = view.findViewById(R.id.item_eol_detail_product_more_value2)

    }

}
