/*
 * Binds each file-status entry to one row of item_information_detail_file, showing its name or
 * "--" when the name is null. The custom view holder finds the name TextView once when the row is
 * created, so convert only has to set its text on each bind.
 */
package com.galrenex.system.pms.ui.information.detail.sendsimple

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.InforNotifiDetailBean
import com.galrenex.pms.prd.R

class InformationDetailFileStatusAdapter :
    BaseQuickAdapter<InforNotifiDetailBean.DataBean.FileStatusBean, InformationDetailFileStatusAdapter.InformationDetailFileStatusViewHolder>(
        R.layout.item_information_detail_file
    ) {

    inner class InformationDetailFileStatusViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Looked up once per holder, so rebinding a recycled row does no further view search.
         */
        val nameView: TextView = view.findViewById(R.id.item_infor_detail_file_name)
    }

    override fun convert(
        helper: InformationDetailFileStatusViewHolder,
        item: InforNotifiDetailBean.DataBean.FileStatusBean
    ) {
        helper.nameView.text = item.name ?: "--"
    }
}
