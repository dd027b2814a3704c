/*
 * Binds information rows into the item_infor_notifi_detail_more layout. Each row gets a serial
 * number, software version, sample count, OC value and sending time, written into five TextViews
 * that the view holder finds once. Missing fields fall back to defaults, so every row shows a
 * value.
 */
package com.galrenex.system.pms.ui.information.more

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.InforNotifiMoreInforListBean
import com.galrenex.pms.prd.R

class InforNotifiDetailMoreAdapter :
    BaseQuickAdapter<InforNotifiMoreInforListBean.DataBean, InforNotifiDetailMoreAdapter.InforNotifiDetailMoreViewHolder>(
        R.layout.item_infor_notifi_detail_more
    ) {

    override fun convert(helper: InforNotifiDetailMoreViewHolder, item: InforNotifiMoreInforListBean.DataBean) {
        // The number comes from the item's serialNum, not the row position, and falls back to 1
        // when it is missing. A missing count shows 0, and missing text fields show "--".
        helper.numberView.text = (item.serialNum ?: 1).toString()
        helper.softVersionView.text = (item.softVersion ?: "--")
        helper.sampleCountView.text = (item.count ?: 0).toString()
        helper.ocPointView.text = (item.oc ?: "--")
        helper.samplingTimeView.text = (item.sendingTime ?: "--")
    }

    inner class InforNotifiDetailMoreViewHolder(view: View) : BaseViewHolder(view) {
        val numberView: TextView = view.findViewById(R.id.item_infor_detail_project_number)
        //left
        val softVersionView: TextView = view.findViewById(R.id.item_infor_detail_project_left_soft_version)
        val sampleCountView: TextView = view.findViewById(R.id.item_infor_detail_project_left_number_of_samples)
        val ocPointView: TextView = view.findViewById(R.id.item_infor_detail_project_left_oc_point)
        val samplingTimeView: TextView = view.findViewById(R.id.item_infor_detail_project_left_sampling_time)

    }

}
