/*
 * Binds record rows for a search-result list: each bind highlights the search key in the record
 * name, hides the divider on the last row and, in selection mode, shows a checkbox and arrow and
 * tints the row by its selected flag. The view holder looks up its views once and registers the
 * row container and the arrow as clickable children, so taps on them reach the adapter's
 * item-child click listener. The search key is read on every bind, so a new key only shows on rows
 * bound after it is set.
 */
package com.galrenex.system.pms.ui.search

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.OCListBean
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.TextFormatUtils

class SearchOCAdapter(

    private var searchKey: String = "",
    private var isSelect: Boolean = false
) : BaseQuickAdapter<OCListBean.DataBean.RecordsBean, SearchOCAdapter.SearchOCViewHolder>(R.layout.item_oc_search_result) {

    override fun convert(helper: SearchOCViewHolder, item: OCListBean.DataBean.RecordsBean) {
        // Only the last row hides its divider; with 5 items, the row at position 4 gets GONE and
        // rows 0 to 3 get VISIBLE, which also resets recycled rows.
        if (helper.absoluteAdapterPosition == itemCount - 1) {
            helper.lineView.visibility = View.GONE
        } else {
            helper.lineView.visibility = View.VISIBLE
        }
        // A null name is shown as "--", and that text is still passed through with the current
        // key.
        TextFormatUtils.highlightKeyword(
            searchKey, item.name ?: "--", helper.nameView
        )
        // The mode is fixed at construction, so one adapter never switches between selection and
        // plain rows.
        if (isSelect) {
            helper.checkBox.isChecked = item.isSelected
            helper.checkBox.visibility = View.VISIBLE
            helper.arrowView.visibility = View.VISIBLE
            // Both colors are set on every bind so a recycled row never keeps the background of
            // the record it showed before.
            helper.parentLayout.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    if (item.isSelected) R.color.gray_fa else R.color.white
                )
            )
        } else {
            helper.checkBox.visibility = View.GONE
            helper.arrowView.visibility = View.GONE
        }
    }

    inner class SearchOCViewHolder(view: View) : BaseViewHolder(view) {
        val parentLayout: LinearLayout
        val nameView: TextView
        val lineView: TextView
        val checkBox: CheckBox
        val arrowView: ImageView

        init {
            // Registering these ids routes clicks on the container and the arrow to the adapter's
            // item-child click listener rather than the item click listener.
            addOnClickListener(R.id.item_oc_search_parent)
            addOnClickListener(R.id.item_oc_search_arrow)
            parentLayout = view.findViewById(R.id.item_oc_search_parent)
            nameView = view.findViewById(R.id.item_oc_search_name)
            lineView = view.findViewById(R.id.item_oc_search_line)
            checkBox = view.findViewById(R.id.item_oc_search_checkbox)
            arrowView = view.findViewById(R.id.item_oc_search_arrow)
        }
    }

    /**
     * Rows already on screen are not rebound here; the new key appears as rows are bound again.
     */
    fun setSearchKey(keyword: String) {
        this.searchKey = keyword
    }
}
