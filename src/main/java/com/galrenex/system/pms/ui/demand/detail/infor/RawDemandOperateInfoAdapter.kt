/*
 * Shows a list of operate-info entries, binding each entry's code into the single TextView of its
 * row.
 */
package com.galrenex.system.pms.ui.demand.detail.infor

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.DemandDetailBean
import com.galrenex.pms.prd.R

class RawDemandOperateInfoAdapter :
    BaseQuickAdapter<DemandDetailBean.DataBean.RawDemandOperateInfoBean, RawDemandOperateInfoAdapter.RawDemandOperateInfoViewHolder>(R.layout.item_rawdemand_oprate_infor) {


    override fun convert(
        helper: RawDemandOperateInfoViewHolder,
        item: DemandDetailBean.DataBean.RawDemandOperateInfoBean
    ) {
        // A null code sets the text to empty, so a reused row never keeps the previous entry's
        // code.
        helper.getCodeText().text = item.getCode() ?: ""

    }


    /**
     * 列表项Holder
     */
    inner class RawDemandOperateInfoViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The view is looked up once per holder, so convert does no view search on each bind.
         */
        private val codeText = view.findViewById<TextView>(R.id.item_rawdemand_oprate_infor)//编码

        fun getCodeText(): TextView = codeText
    }
}
