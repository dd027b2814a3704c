/*
 * Binds one operation entry of a demand dynamic to a list row. The row shows the operation text,
 * the creation time cut down to hour and minute, and the creator's name and avatar. The nested
 * holder looks up the row's views once. It also registers the person group as a child click
 * target, so clicks there reach the adapter's child click listener rather than the item click
 * listener.
 */
package com.galrenex.system.pms.ui.demand.detail.dynamic

import android.view.View
import android.widget.TextView
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.DemandDynamicListBean
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.cysator.riverchief.framework.util.Logger
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.adapter.SecureViewUtils

class DemandDynamicSonAdapter :
    BaseQuickAdapter<DemandDynamicListBean.DataBean.OperateInfoListBean, DemandDynamicSonAdapter.DemandDynamicSonViewHolder>(
        R.layout.item_demand_dynamic_son
    ) {
    override fun convert(
        helper: DemandDynamicSonViewHolder,
        item: DemandDynamicListBean.DataBean.OperateInfoListBean
    ) {
        helper.content.text = item.operateItem ?: ""
        // A missing createTime is bound as an empty string before formatting.
        var time = item.createTime ?: ""
        try {
            // Turns a "yyyy-MM-dd HH:mm:ss" timestamp into "HH:mm". If parsing throws, the
            // exception is only logged and the raw createTime text stays shown.
            time = ActivityStack.formatDate(time, "yyyy-MM-dd HH:mm:ss", "HH:mm")
        } catch (e: Exception) {
            Logger.log(e.message)
        }

        helper.time.text = time
        // With no createByInfo, the name is cleared and the avatar is loaded with empty values,
        // so nothing from a previous bind stays visible.
        item.createByInfo?.also {
            helper.name.text = it.name
            // The index passed is drawn from 0 to 4 inclusive on every bind, so a rebound row can
            // get a different value for the same person.
            SecureViewUtils.loadAvatar(
                mContext,
                (0..4).random(),
                it.headshot ?: "",
                it.name ?: "",
                it.gender ?: "",
                helper.headTv,
                helper.head
            )
        } ?: run {
            helper.name.text = ""
            SecureViewUtils.loadAvatar(
                mContext,
                (0..4).random(),
                "",
                "",
                "",
                helper.headTv,
                helper.head
            )
        }
    }

    inner class DemandDynamicSonViewHolder(view: View) : BaseViewHolder(view) {
        init {
            // Registered once when the holder is created, not on every bind.
            addOnClickListener(R.id.item_demand_dynamic_son_person_group)
        }

        /**
         * Each view is found once per holder and reused on every later bind.
         */
        val head: YLCircleImageView = view.findViewById(R.id.item_demand_dynamic_son_head)
        val headTv: TextView = view.findViewById(R.id.item_demand_dynamic_son_head_tv)
        val name: TextView = view.findViewById(R.id.item_demand_dynamic_son_name)
        val time: TextView = view.findViewById(R.id.item_demand_dynamic_son_time)
        val content: TextView = view.findViewById(R.id.item_demand_dynamic_son_content)
    }
}
