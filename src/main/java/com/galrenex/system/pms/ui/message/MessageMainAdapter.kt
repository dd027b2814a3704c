package com.galrenex.system.pms.ui.message

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.MessageListBean
import com.cysator.riverchief.framework.util.dimen.DateUtils
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.TextFormatUtils

/**
 * Renders message rows; taps reach the activity as child clicks on item_message_main_parent.
 */
class MessageMainAdapter : BaseQuickAdapter<MessageListBean.DataBean.RecordsBean, MessageMainAdapter.MessageMainViewHolder>(R.layout.item_message_main) {

    /**
     * Used to highlight titles; stays empty unless setKeyword is called, and rows already bound
     * keep their old highlight until rebound.
     */
    private var keyword: String = ""

    override fun convert(helper: MessageMainViewHolder, item: MessageListBean.DataBean.RecordsBean) {
        TextFormatUtils.highlightKeyword(keyword, item.title, helper.titleView)
        // A null state counts as unread and shows the dot; only state 2 hides it.
        if ((item.state ?: 1) != 2) {
            helper.pointView.visibility = View.VISIBLE
        } else {
            helper.pointView.visibility = View.GONE
        }
        val msgCode = (item.msgCode ?: "").trim()
        // For codes that match none of the three prefixes, the detail views and type text stay as
        // the recycled holder left them.
        if (msgCode.startsWith("10030101")) {
            helper.detailLayout.visibility = View.VISIBLE
            helper.detailLineView.visibility = View.VISIBLE
            helper.typeView.text = mContext.getString(R.string.demand)
        } else if (msgCode.startsWith("10030102")) {
            helper.detailLayout.visibility = View.GONE
            helper.detailLineView.visibility = View.GONE
            helper.typeView.text = mContext.getString(R.string.review)
        } else if (msgCode.startsWith("10030104")) {
            helper.detailLayout.visibility = View.GONE
            helper.detailLineView.visibility = View.GONE
            helper.typeView.text = mContext.getString(R.string.product)
        }
        val sendTime = item.sendTime ?: ""
        try {
            // Drops the seconds and puts two spaces between date and time. On any exception the
            // raw text is shown, even when it is empty.
            helper.timeView.text = DateUtils.formatDate(sendTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd  HH:mm")
        } catch (e: Exception) {
            helper.timeView.text = sendTime
        }
    }

    fun setKeyword(word: String) {
        keyword = word
    }

    inner class MessageMainViewHolder(view: View) : BaseViewHolder(view) {
        val pointView: TextView = itemView.findViewById(R.id.item_message_main_point)
        val titleView: TextView = itemView.findViewById(R.id.item_message_main_title)
        val timeView: TextView = itemView.findViewById(R.id.item_message_main_time)
        val typeView: TextView = itemView.findViewById(R.id.item_message_main_type)
        val detailLineView: TextView = itemView.findViewById(R.id.item_message_main_detail_line)
        val detailLayout: LinearLayout = itemView.findViewById(R.id.item_message_main_detail)

        init {
            // Makes the parent a child-click target, so the activity's setOnItemChildClickListener
            // receives row taps.
            addOnClickListener(R.id.item_message_main_parent)
        }
    }
}
