/*
 * Binds each dynamic field of an OC detail to one row and picks its layout from showType. NORMAL
 * shows a title with one value, MULTILABEL shows a title over a horizontal list of labels fed to a
 * nested OCDetailMultipleAdapter, and TEXTLABEL shows only the title text. choiceEnum decides
 * where the value comes from: content for SINGLE, multipleContent for MULTIPLE. spiltFlag shows a
 * gray line at the start or end of a group. The view holder registers child clicks on the value
 * and its arrow, and only price rows make those views clickable.
 */
package com.galrenex.system.pms.ui.ocmanage.detail

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.OCDetailBean
import com.cysator.riverchief.framework.util.Logger
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.TextFormatUtils

class OCDetailValuesAdapter : BaseQuickAdapter<OCDetailBean.DataBean.DynamicVOListBean, OCDetailValuesAdapter.OCDetailValuesViewHolder>(R.layout.item_oc_detail_values) {

    override fun convert(helper: OCDetailValuesViewHolder, item: OCDetailBean.DataBean.DynamicVOListBean) {
        // A null choiceEnum becomes empty, which matches neither SINGLE nor MULTIPLE, so the
        // branch defaults below are kept.
        val choiceEnum = item.choiceEnum ?: ""
        // Both lines are set in every branch because holders are recycled. START shows the start
        // line, END shows the end line, and any other value, null included, hides both.
        when (item.spiltFlag ?: "") {
            "START" -> {
                helper.startLine.visibility = View.VISIBLE
                helper.endLine.visibility = View.GONE
            }
            "END" -> {
                helper.startLine.visibility = View.GONE
                helper.endLine.visibility = View.VISIBLE
            }
            else -> {
                helper.startLine.visibility = View.GONE
                helper.endLine.visibility = View.GONE
            }
        }
        when (item.showType ?: "") {
            "MULTILINE" -> { //多行列表展示

            }
            "NORMAL" -> {//普通单个标签展示
                // Each layout branch sets all three groups, so a recycled row does not keep the
                // previous item's group visible.
                helper.keyListGroup.visibility = View.GONE
                helper.textGroup.visibility = View.GONE
                helper.keyValueGroup.visibility = View.VISIBLE
                helper.keyValueTitle.text = item.title ?: ""
                // The value stays -- for an unknown choiceEnum and for a null or empty
                // multipleContent.
                var value = "--"
                when (choiceEnum) {
                    "SINGLE" -> value = item.content ?: "--"
                    "MULTIPLE" -> {
                        if (item.multipleContent?.isNotEmpty() == true) {
                            val sb = StringBuffer()
                            val mSize = item.multipleContent?.size ?: 0
                            // Joins the entries with commas and no spaces: ["A", "B", "C"] gives
                            // "A,B,C", and a one-entry list gives that entry alone.
                            for (k in 0 until mSize) {
                                val contentItem = item.multipleContent?.get(k)
                                if (k != 0) {
                                    sb.append(",")
                                }
                                sb.append(contentItem)
                            }
                            value = sb.toString()
                        }
                    }
                }
                helper.keyValueValue.text = TextFormatUtils.emptyToDash(value)
                // A null color falls back to #222222. A string that Color.parseColor rejects, such
                // as "12ab", throws, and the catch sets the same color.
                try {
                    helper.keyValueValue.setTextColor(android.graphics.Color.parseColor(item.color ?: "#222222"))
                } catch (e: Exception) {
                    helper.keyValueValue.setTextColor(android.graphics.Color.parseColor("#222222"))
                }
                // Only price rows show the arrow and become clickable, so only they respond to the
                // child clicks registered in the view holder. Both states are set because holders
                // are recycled.
                if (item.isPriceFlag) {
                    helper.arrowImage.visibility = View.VISIBLE
                    helper.keyValueValue.isClickable = true
                    helper.arrowImage.isClickable = true
                } else {
                    helper.arrowImage.visibility = View.GONE
                    helper.keyValueValue.isClickable = false
                    helper.arrowImage.isClickable = false
                }
            }
            "MULTILABEL" -> {        //多标签展示
                helper.keyListGroup.visibility = View.VISIBLE
                helper.textGroup.visibility = View.GONE
                helper.keyValueGroup.visibility = View.GONE
                helper.keyListTitle.text = item.title ?: ""
                // SINGLE yields one label: content, or -- when it is null. MULTIPLE copies the
                // non-null entries of multipleContent. Any other choiceEnum yields no labels, so
                // the adapter is cleared below.
                val labelsList: MutableList<String> = ArrayList()
                when (choiceEnum) {
                    "SINGLE" -> labelsList.add(item.content ?: "--")
                    "MULTIPLE" -> {
                        if (item.multipleContent?.isNotEmpty() == true) {
                            val mSize = item.multipleContent?.size ?: 0
                            for (k in 0 until mSize) {
                                item.multipleContent?.get(k)?.let { labelsList.add(it) }
                            }
                        }
                    }
                }

                // A new horizontal layout manager and adapter are built on every bind when at least
                // one label exists; otherwise the list's adapter is cleared.
                if (labelsList.size > 0) {
                    helper.keyListView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                    try {
                        val detailAdapter1 = OCDetailMultipleAdapter()
                        detailAdapter1.setNewData(labelsList)
                        helper.keyListView.adapter = detailAdapter1
                        detailAdapter1.notifyDataSetChanged()
                    } catch (e: Exception) {
                        Logger.log(e.message)
                    }
                } else {
                    helper.keyListView.adapter = null
                }
            }
            "TEXTLABEL" -> {          //文字描述类型
                helper.textGroup.visibility = View.VISIBLE
                helper.keyListGroup.visibility = View.GONE
                helper.keyValueGroup.visibility = View.GONE
                // The title itself is the description shown, and a null title shows --.
                helper.textGroup.text = item.title ?: "--"
            }
        }
    }

    /**
     * Looks up every row view once, when the holder is created, so convert only reads the fields.
     */
    inner class OCDetailValuesViewHolder(view: View) : BaseViewHolder(view) {
        val startLine: TextView
        val endLine: TextView
        val keyValueGroup: LinearLayout
        val keyValueTitle: TextView
        val keyValueValue: TextView
        val arrowImage: ImageView
        val keyListGroup: LinearLayout
        val keyListTitle: TextView
        val keyListView: RecyclerView
        val textGroup: TextView

        init {
            keyValueGroup = itemView.findViewById(R.id.item_oc_detail_keyvalue_group)
            startLine = itemView.findViewById(R.id.item_oc_detail_start_gray_line)
            endLine = itemView.findViewById(R.id.item_oc_detail_end_gray_line)
            keyValueTitle = itemView.findViewById(R.id.item_oc_detail_keyvalue_title)
            arrowImage = itemView.findViewById(R.id.item_oc_detail_keyvalue_arrow_img)
            keyValueValue = itemView.findViewById(R.id.item_oc_detail_keyvalue_value)
            keyListGroup = itemView.findViewById(R.id.item_oc_detail_keylist_group)
            keyListTitle = itemView.findViewById(R.id.item_oc_detail_keylist_title)
            keyListView = itemView.findViewById(R.id.item_oc_detail_keylist_list)
            textGroup = itemView.findViewById(R.id.item_oc_detail_text_group)

            // Registers both ids for the adapter's child-click callback; whether a tap fires
            // depends on the clickable state that convert sets.
            addOnClickListener(R.id.item_oc_detail_keyvalue_value)
            addOnClickListener(R.id.item_oc_detail_keyvalue_arrow_img)
        }
    }
}
