/*
 * Binds employee list entries to rows that show only an avatar. loadAvatar receives the background
 * index, avatar, name and gender, and fills the holder's text and image views. The holder resolves
 * both views once when it is created, and registers no click listeners.
 */
package com.galrenex.system.pms.ui.staff

import android.view.View
import android.widget.TextView
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.adapter.SecureViewUtils

class StaffSelectAdapter : BaseQuickAdapter<OrgEmployeeListBean.DataBean.ListBean, StaffSelectAdapter.StaffSelectViewHolder>(R.layout.item_select_staff) {

    override fun convert(helper: StaffSelectViewHolder, item: OrgEmployeeListBean.DataBean.ListBean) {
        // A null gender is passed as an empty string.
        SecureViewUtils.loadAvatar(mContext, item.bgIndex, item.avatar, item.name, item.gender
                ?: "", helper.headText, helper.headImage)
    }

    inner class StaffSelectViewHolder(view: View) : BaseViewHolder(view) {
        val headText: TextView
        val headImage: YLCircleImageView

        init {
            this.headImage = view.findViewById(R.id.item_select_staff_head)
            this.headText = view.findViewById(R.id.item_select_staff_head_tv)
        }
    }

}
