/*
 * Binds each user of a notice to a row with a name and an avatar. The name falls back to an empty
 * string. Avatar drawing is handed to SecureViewUtils.loadAvatar, which gets both the text view
 * and the image view of the row. Each holder looks up its three views once when it is built.
 */
package com.galrenex.system.pms.ui.demand.remind

import android.view.View
import android.widget.TextView
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.DemandNoticeListBean
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.adapter.SecureViewUtils

class RemindPeopleAdapter: BaseQuickAdapter<DemandNoticeListBean.DataBean.NoticeUserVosBean, RemindPeopleAdapter.RemindPeopleViewHolder>(R.layout.item_remind_people) {

    override fun convert(holder: RemindPeopleViewHolder, item: DemandNoticeListBean.DataBean.NoticeUserVosBean) {
        holder.getNameText().text = item.userName ?: ""
        // A number from 0 to 4 inclusive is drawn at random on every bind, so it can differ when
        // the same user is bound again; null headshot, name and gender are passed as empty
        // strings.
        SecureViewUtils.loadAvatar(mContext, (0..4).random(), item.headshot ?: "", item.userName ?: "", item.gender ?: "", holder.getHeadText(), holder.getHeadImage())
    }

    inner class RemindPeopleViewHolder(itemView: View) : BaseViewHolder(itemView) {
        private val headText: TextView = this.itemView.findViewById(R.id.item_remind_people_head_tv)
        private val headImage: YLCircleImageView = this.itemView.findViewById(R.id.item_remind_people_head)
        private val nameText: TextView = this.itemView.findViewById(R.id.item_remind_people_name)

        fun getHeadImage(): YLCircleImageView {
            return headImage
        }
        fun getHeadText(): TextView {
            return headText
        }
        fun getNameText(): TextView {
            return nameText
        }

    }

}
