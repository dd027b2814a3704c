/*
 * Binds SheetItem rows in a people-picker popup. Each row shows the name, a checkbox that mirrors
 * isSelected, and an avatar drawn by SecureViewUtils.loadAvatar, with a divider hidden on the
 * final row. The view holder looks up its views once when it is created and registers the row's
 * parent view for child clicks. Toggling selection is left to whoever handles the adapter's child
 * clicks.
 */
package com.galrenex.system.pms.ui.staff

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.adapter.SecureViewUtils
import com.galrenex.system.pms.util.popuwindow.SheetItem

class PeopleSelectedPopuAdapter : BaseQuickAdapter<SheetItem, PeopleSelectedPopuAdapter.PeopleSelectedPopuViewHolder>(R.layout.item_people_selected) {

    override fun convert(helper: PeopleSelectedPopuViewHolder, item: SheetItem) {
        val tvName = helper.nameText
        tvName.text = item.name ?: ""

        // 最后一项不显示分割线
        if (helper.absoluteAdapterPosition == itemCount - 1) {
            // INVISIBLE keeps the divider's space, so the last row stays the same height as the
            // others.
            helper.lineView.visibility = View.INVISIBLE
        } else {
            // This must be reset every time, because a recycled holder may have been the last row
            // before.
            helper.lineView.visibility = View.VISIBLE
        }

        helper.checkBox.isChecked = item.isSelected
        // A null hint becomes an empty string before it reaches loadAvatar.
        SecureViewUtils.loadAvatar(mContext, item.badgeCount, item.tag, item.name, item.hint
                ?: "", helper.headText, helper.headImage)
    }

    inner class PeopleSelectedPopuViewHolder(view: View) : BaseViewHolder(view) {

        val headText: TextView
        val headImage: YLCircleImageView
        val nameText: TextView
        val lineView: TextView
        val checkBox: CheckBox

        init {
            this.addOnClickListener(R.id.item_popu_people_selected_parent)
            this.headText = view.findViewById(R.id.item_popu_people_selected_head_tv)
            this.headImage = view.findViewById(R.id.item_popu_people_selected_head)
            this.nameText = view.findViewById(R.id.item_popu_people_selected_name)
            this.lineView = view.findViewById(R.id.item_popu_people_selected_line)
            this.checkBox = view.findViewById(R.id.item_popu_people_selected_chebox)
        }

    }

}
