/*
 * Binds participant items to a row that shows only an avatar. convert passes the item's headshot,
 * name and gender to SecureViewUtils.loadAvatar, with an empty string for any null value, together
 * with the holder's image and text views.
 */
package com.galrenex.system.pms.ui.staff.demand

import android.view.View
import android.widget.TextView
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.DemandParticipantsDetailListBean
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.adapter.SecureViewUtils

/**
 * 需求参与人员列表 adapter
 */
class SelectDemandParticipantAdapter :
    BaseQuickAdapter<DemandParticipantsDetailListBean.DataBean.UserDetailsVosBean, SelectDemandParticipantAdapter.SelectDemandParticipantViewHolder>(
        R.layout.item_select_staff
    ) {

    override fun convert(helper: SelectDemandParticipantViewHolder, item: DemandParticipantsDetailListBean.DataBean.UserDetailsVosBean) {
        SecureViewUtils.loadAvatar(
            mContext,
            0,
            item.headshot ?: "",
            item.name ?: "",
            item.gender ?: "",
            helper.headText,
            helper.headImage
        )
    }

    /**
     * Looks up the avatar image and text views once per holder, so each bind reuses them without
     * searching the layout again.
     */
    inner class SelectDemandParticipantViewHolder(view: View) : BaseViewHolder(view){
        val headImage: YLCircleImageView = view.findViewById(R.id.item_select_staff_head)
        val headText: TextView = view.findViewById(R.id.item_select_staff_head_tv)
    }
}
