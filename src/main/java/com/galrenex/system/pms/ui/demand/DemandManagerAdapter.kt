/*
 * Binds each demand record into an item_demand_manager row: the type label, a title padded with
 * leading spaces and optionally highlighted for a search word, the product, the priority, a status
 * colored by its code, the submitter's name and avatar, and the submit time. The view holder looks
 * up the child views once, and convert fills them on every bind. The search word starts from the
 * constructor argument, and setSearchWord replaces it for rows bound after the call.
 */
package com.galrenex.system.pms.ui.demand

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.DemandListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.adapter.SecureViewUtils
import java.util.Locale

class DemandManagerAdapter constructor(searchKey: String = "") : BaseQuickAdapter<DemandListBean.DataBean.RecordsBean, DemandManagerAdapter.DemandManagerViewHolder>(R.layout.item_demand_manager) {

    /**
     * An empty word means no highlighting. Otherwise the word is compared case-insensitively
     * against the padded title.
     */
    private var searchWord: String = searchKey

    override fun convert(helper: DemandManagerViewHolder, item: DemandListBean.DataBean.RecordsBean) {
        //需求类型
        val rawDemandTypeName = item.rawDemandTypeName ?: ""
        helper.typeNameView.text = rawDemandTypeName
        //标题
        var titleS = item.rawDemandName ?: ""
        // Prepends enough spaces that the title's text starts past a width equal to the type label
        // plus ActivityStack.dp2px(20), both measured in paint units. For example, a 130 px label
        // plus 20 px over a 10 px space gives 15 leading spaces. If either width is not positive,
        // the title stays unpadded, and any exception is only logged.
        try {
            val flag = 20
            val twidth: Float = helper.typeNameView.paint.measureText(rawDemandTypeName) + ActivityStack.dp2px(flag.toFloat())
            val headWidth: Float = helper.emptyView.paint.measureText(" ")
            if (twidth > 0 && headWidth > 0) {
                val nums = (twidth / headWidth).toInt()
                for (i in 0 until nums) {
                    titleS = " $titleS"
                }
            }
        } catch (e: Exception) {
            Logger.log(e.message)
        }
        //筛选颜色
        try {
            // Both sides are lowercased with Locale.ROOT, so "BUG" matches "bug". Only the first
            // match is colored, and its index includes the leading spaces.
            if (!TextUtils.isEmpty(searchWord) && (titleS.lowercase(Locale.ROOT)).contains((searchWord.lowercase(Locale.ROOT)))) {
                val start: Int = (titleS.lowercase(Locale.ROOT)).indexOf(searchWord.lowercase(Locale.ROOT))
                val sBuilderCard = SpannableString(titleS)
                // The span's end is the start plus the search word's original length. If setSpan
                // throws, the catch shows the title without color.
                sBuilderCard.setSpan(ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.red_fa0505)), start, start + searchWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.titleView.text = sBuilderCard
            } else {
                helper.titleView.text = titleS
            }
        } catch (e: Exception) {
            helper.titleView.text = titleS
        }
        //所属产品
        helper.productView.text = item.productLineName ?: ""
        //优先级
        val priorityName = item.priorityInfoVo?.priorityName ?: ""
        helper.levelView.text = priorityName
        // The level line view is hidden whenever there is no priority name.
        helper.levelLineView.visibility = if (priorityName.isEmpty()) View.GONE else View.VISIBLE
        //状态
        val statusName = item.rawDemandProcessStatusEnum ?: ""
        helper.statusView.text = statusName
        // The Chinese and English codes map to the same colors. Any other value, including null,
        // sets no color, so the view keeps the text color it had before.
        when (item.rawDemandProcessStatusEnumEn) {
            "待处理", "UNPROCESSED" -> {
                helper.statusView.setTextColor(ContextCompat.getColor(mContext, R.color.orange_fa851e))
            }
            "处理中", "PROGRESSING" -> {
                helper.statusView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_1e6))
            }
            "已回退", "FALLBACKED" -> {
                helper.statusView.setTextColor(ContextCompat.getColor(mContext, R.color.red_ff4747))
            }
            "已处理", "PROCESSED" -> {
                helper.statusView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_cc))
            }
        }
        //提交人
        val submitBy = item.createByInfo
        // Without creator info, the name and avatar views are cleared.
        if (submitBy != null) {
            helper.peopleView.text = submitBy.name ?: ""
            // A new random int from 0 to 4 inclusive is passed on every bind, so one record can
            // get a different value each time it is rebound.
            SecureViewUtils.loadAvatar(mContext, (0..4).random(), submitBy.headshot ?: "", submitBy.name
                    ?: "", submitBy.gender ?: "", helper.headNameView, helper.headImageView)
        } else {
            helper.peopleView.text = ""
            SecureViewUtils.loadAvatar(mContext, (0..4).random(), "", "", "", helper.headNameView, helper.headImageView)
        }
        //提交时间
        val timeS = item.createTime ?: ""
        try {
            // Drops the seconds and puts two spaces between date and time. If formatting throws,
            // the raw createTime is shown, and a null createTime arrives here as empty.
            val timef = ActivityStack.formatDate(timeS, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd  HH:mm")
            helper.timeView.text = timef
        } catch (e: Exception) {
            helper.timeView.text = timeS
        }
    }


    inner class DemandManagerViewHolder(itemView: View) : BaseViewHolder(itemView) {

        val emptyView: TextView = itemView.findViewById(R.id.item_demand_empt)

        val typeNameView: TextView = itemView.findViewById(R.id.item_demand_type_name)

        val titleView: TextView = itemView.findViewById(R.id.item_demand_title)

        val productView: TextView = itemView.findViewById(R.id.item_demand_product)

        val levelLineView: TextView = itemView.findViewById(R.id.item_demand_level_line)

        val levelView: TextView = itemView.findViewById(R.id.item_demand_level)

        val statusView: TextView = itemView.findViewById(R.id.item_demand_status)

        val headNameView: TextView = itemView.findViewById(R.id.item_demand_head_tv)

        val headImageView: YLCircleImageView = itemView.findViewById(R.id.item_demand_head)

        val peopleView: TextView = itemView.findViewById(R.id.item_demand_people)

        val timeView: TextView = itemView.findViewById(R.id.item_demand_time)

        init {
            // Clicks on the row's parent view reach the adapter's item-child click listener.
            addOnClickListener(R.id.item_demand_parent)
        }
    }


    /**
     * Only stores the word. Rows already bound keep their old highlighting until the caller
     * refreshes the adapter.
     */
    fun setSearchWord(word: String) {
        this.searchWord = word
    }

}
