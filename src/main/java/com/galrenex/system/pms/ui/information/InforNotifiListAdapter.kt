/*
 * Binds each notification record to one list row: the title is highlighted against the current
 * search key, and the number, publisher name, avatar and start date are filled in. Missing text
 * fields show "--", except the date, which shows empty. The view holder finds its views once when
 * it is created. convert then writes to them on every bind, so each field is set on every path.
 */
package com.galrenex.system.pms.ui.information

import android.view.View
import android.widget.TextView
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.InforNotifiListBean
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.TextFormatUtils
import com.galrenex.system.pms.util.adapter.SecureViewUtils

/**
 * searchKey starts empty and is read only when a row is bound.
 */
class InforNotifiListAdapter(private var searchKey: String = "") :
        BaseQuickAdapter<InforNotifiListBean.DataBean.RecordsBean, InforNotifiListAdapter.InforNotifiViewHolder>(R.layout.item_infor_notifi_list) {

    override fun convert(helper: InforNotifiViewHolder, item: InforNotifiListBean.DataBean.RecordsBean) {
        TextFormatUtils.highlightKeyword(searchKey, item.productName ?: "--", helper.title)
        helper.number.text = item.number ?: "--"
        item.userInfo?.let {
            // 发布人头像显示：头像数据的默认头像使用随机数
            helper.people.text = it.fullName ?: "--"
            // (0..4) is inclusive, giving five possible indexes, so the same record may get a
            // different default avatar each time it is rebound.
            SecureViewUtils.loadAvatar(mContext,(0..4).random(),it.picture?:"",it.fullName?:"",it.gender?:"",helper.headText,helper.headImage)

        } ?: let {
            // Reset here because view holders are recycled and could still show an earlier
            // publisher's name and avatar.
            helper.people.text = "--"
            SecureViewUtils.loadAvatar(mContext,(0..4).random(),"","","",helper.headText,helper.headImage)
        }
        // A missing start date shows an empty string rather than "--".
        helper.time.text = item.startDate ?: ""
    }

    /**
     * Nothing is refreshed here; only rows bound afterwards use the new key, so the caller must
     * trigger a rebind.
     */
    fun setSearchKey(newSearchKey: String) {
        searchKey = newSearchKey
    }

    inner class InforNotifiViewHolder(view: View) : BaseViewHolder(view) {

        init {
            // Registers the row's parent view so taps reach the adapter's child-click listener.
            addOnClickListener(R.id.item_infor_notifi_parent)
        }

        val title: TextView = view.findViewById(R.id.item_infor_notifi_title)

        init {
            val typeName: TextView = view.findViewById(R.id.item_infor_notifi_type_name) // 保留但不使用
        }

        val number: TextView = view.findViewById(R.id.item_infor_notifi_bumber)
        val headText: TextView = view.findViewById(R.id.item_infor_notifi_head_tv)
        val headImage: YLCircleImageView = view.findViewById(R.id.item_infor_notifi_head)
        val people: TextView = view.findViewById(R.id.item_infor_notifi_people)
        val time: TextView = view.findViewById(R.id.item_infor_notifi_time)
    }
}
