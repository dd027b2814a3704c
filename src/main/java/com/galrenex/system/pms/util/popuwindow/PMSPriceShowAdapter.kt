/*
 * Fills a two-text row for each price entry, with the name and a currency-prefixed price. Both
 * texts pass through TextFormatUtils.emptyToDash. An entry with a null or empty price shows "--"
 * without calling it.
 */
package com.galrenex.system.pms.util.popuwindow

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.OCPriceListBean
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.TextFormatUtils

class PMSPriceShowAdapter :
    BaseQuickAdapter<OCPriceListBean.DataBean, PMSPriceShowAdapter.PMSPriceShowViewHolder>(R.layout.item_pms_popu_price) {
    override fun convert(helper: PMSPriceShowViewHolder, item: OCPriceListBean.DataBean) {
        helper.nameView.text = TextFormatUtils.emptyToDash(item.name)
        val price = item.price ?: ""
        if (price.isNotEmpty()) {
            // For example, currency "USD" and price "12" give "USD 12". A null currency gives "
            // 12", with a leading space.
            helper.valueView.text = TextFormatUtils.emptyToDash(
                "${item.currency ?: ""} $price"
            )
        } else {
            helper.valueView.text = "--"
        }
    }

    /**
     * Looks up both TextViews once, when the holder is created, so convert only assigns their
     * text.
     */
    inner class PMSPriceShowViewHolder(view: View) : BaseViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.item_pms_popu_price_name)
        val valueView: TextView = view.findViewById(R.id.item_pms_popu_price_value)
    }
}
