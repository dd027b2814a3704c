/*
 * Binds each product list entry to a checkbox row, with the item's code as the label and its
 * select flag as the checked state. The holder registers the row's parent view for the adapter's
 * child-click callback, so taps are handled outside this adapter.
 */
package com.galrenex.system.pms.ui.product

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.PruductListBean
import com.galrenex.pms.prd.R

class ProductSelectLineAdapter : BaseQuickAdapter<PruductListBean.DataBean, ProductSelectLineAdapter.ProductSelectLineViewHolder>(R.layout.item_product_select_line) {

  /**
   * Both values are rewritten on every bind, so a recycled row always shows the current item's
   * state rather than whatever the previous item left behind.
   */
  override fun convert(helper: ProductSelectLineViewHolder, item: PruductListBean.DataBean) {
    helper.checkBox.text = item.code
    helper.checkBox.isChecked = item.select
  }

  inner class ProductSelectLineViewHolder(view: View) : BaseViewHolder(view) {
    val checkBox: CheckBox

    init {
      // Routes taps on the parent view to the adapter's item child click listener.
      addOnClickListener(R.id.item_product_select_parent)
      checkBox = view.findViewById(R.id.item_product_select_line_tv)
    }

  }

}
