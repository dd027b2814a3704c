/*
 * Binds EOL notice records into list rows and highlights the current search key in each row's
 * product line name. Each row shows the notice number, the notifying user with an avatar, a fixed
 * type label and the completion time, which is reformatted from yyyy-MM-dd to yyyy/MM/dd. Any
 * missing text field is shown as "--".
 */
package com.galrenex.system.pms.ui.information

import android.view.View
import android.widget.TextView
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.EOLListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.DateUtils
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.TextFormatUtils
import com.galrenex.system.pms.util.adapter.SecureViewUtils

class EOLListAdapter(private var searchKey: String = "") :
    BaseQuickAdapter<EOLListBean.DataBean.RecordsBean, EOLListAdapter.InforNotifiViewHolder>(R.layout.item_infor_notifi_list) {
    override fun convert(helper: InforNotifiViewHolder, item: EOLListBean.DataBean.RecordsBean) {
        TextFormatUtils.highlightKeyword(searchKey, item.productLineName ?: "--", helper.titleView)
        //number
        helper.numberView.text = item.noticeNum ?: "--"
        //notice user
        if (item.noticeUser != null) {
            helper.peopleView.text = item.noticeUser?.fullName ?: "--"
            //image
            SecureViewUtils.loadAvatar(mContext,
                (0..4).random(),
                item.noticeUser?.picture ?: "",
                item.noticeUser?.fullName ?: "",
                item.noticeUser?.gender ?: "",
                helper.headText,
                helper.headImage)
        } else {
            // The name and the avatar are reset so a recycled row shows no earlier person.
            helper.peopleView.text = "--"
            SecureViewUtils.loadAvatar(mContext,
                (0..4).random(),
                "",
                "",
                "",
                helper.headText,
                helper.headImage)
        }
        //type name
        helper.typeNameView.text = mContext.getString(R.string.eol)

        // If formatting throws, the row falls back to the raw completeTime, or to "--" when it is
        // null, and the exception message is logged.
        try {
            val formatTime = DateUtils.formatDate(item.completeTime ?: "--", "yyyy-MM-dd", "yyyy/MM/dd")
            helper.timeView.text = formatTime
        } catch (e: Exception) {
            helper.timeView.text = item.completeTime ?: "--"
            Logger.log(e.message)
        }


    }

    /**
     * This only stores the key, and convert applies it when a row is bound. Rows already on screen
     * keep their old highlight until they are bound again.
     */
    fun setSearchKey(newSearchKey: String) {
        searchKey = newSearchKey
    }

    /**
     * Each row's views are looked up once, when the holder is created. The init block registers
     * the row's parent view for child clicks, so taps on it reach the adapter's child-click
     * listener.
     */
    inner class InforNotifiViewHolder(view: View) : BaseViewHolder(view) {
        init {
            addOnClickListener(R.id.item_infor_notifi_parent)
        }

        val titleView: TextView = itemView.findViewById(R.id.item_infor_notifi_title)
        val typeNameView: TextView = itemView.findViewById(R.id.item_infor_notifi_type_name)
        val numberView: TextView = itemView.findViewById(R.id.item_infor_notifi_bumber)
        val headText: TextView = itemView.findViewById(R.id.item_infor_notifi_head_tv)
        val headImage: YLCircleImageView = itemView.findViewById(R.id.item_infor_notifi_head)
        val peopleView: TextView = itemView.findViewById(R.id.item_infor_notifi_people)
        val timeView: TextView = itemView.findViewById(R.id.item_infor_notifi_time)
    }
}
