/*
 * Binds rows of a participant list with BaseQuickAdapter. convert picks one of three looks for
 * each item by its id, and the inner view holder looks up the row's views once and registers the
 * row group for child-click callbacks. Items whose id equals the add or remove marker show only
 * that icon with an empty name. Every other item shows its name and an avatar passed to
 * SecureViewUtils.loadAvatar.
 */
package com.galrenex.system.pms.ui.demand.detail.comment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.ParticipantBean
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.adapter.SecureViewUtils
import kotlin.random.Random

class DemandCommentParticipantAdapter :
    BaseQuickAdapter<ParticipantBean.DataBean.UserBasicVosBean, DemandCommentParticipantAdapter.DemandCommentParticipantViewHolder>(R.layout.item_demand_comment_participant) {

    override fun convert(
        helper: DemandCommentParticipantViewHolder,
        item: ParticipantBean.DataBean.UserBasicVosBean
    ) {
        // A null id becomes empty, so it matches neither marker and the row is drawn as an
        // ordinary participant.
        var id: String = item.id ?: ""
        // Both marker branches hide the avatar and blank the name, so a recycled holder does not
        // keep a previous participant's text.
        if (TextUtils.equals("icon_add_dash", id)) {
            helper.addRemove.visibility = View.VISIBLE
            helper.head.visibility = View.GONE
            helper.addRemove.setImageResource(R.mipmap.icon_add_dash)
            helper.name.text = ""
        } else if (TextUtils.equals("icon_remove_dash", id)) {
            helper.addRemove.visibility = View.VISIBLE
            helper.head.visibility = View.GONE
            helper.addRemove.setImageResource(R.mipmap.icon_remove_dash)
            helper.name.text = ""
        }else {
            helper.addRemove.visibility = View.GONE
            helper.head.visibility = View.VISIBLE
            helper.name.text = item.name ?: ""
            // Null headshot, name and gender are passed as empty strings, together with both the
            // text view and the image view of the avatar.
            SecureViewUtils.loadAvatar(
                mContext,
                (0..4).random(Random), // 随机 0-4
                item.headshot ?: "",
                item.name ?: "",
                item.gender ?: "",
                helper.headText,
                helper.head
            )
        }
    }

    inner class DemandCommentParticipantViewHolder(view: View) : BaseViewHolder(view) {
        val headText: TextView
        val head: YLCircleImageView
        val addRemove: ImageView
        val name: TextView

        init {
            // Registering the row group lets the adapter's item-child click listener report taps
            // on it, including taps on the add and remove marker rows.
            addOnClickListener(R.id.item_demand_comment_participant_group)
            headText = view.findViewById(R.id.item_demand_comment_participant_head_tv)
            head = view.findViewById(R.id.item_demand_comment_participant_head)
            addRemove = view.findViewById(R.id.item_demand_comment_add_remove)
            name = view.findViewById(R.id.item_demand_comment_participant_name)

        }
    }
}
