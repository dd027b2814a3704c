/*
 * Binds attachment rows for an EOL detail entry: convert picks the icon from the file name through
 * TextFormatUtils.setFileIcon and shows the name. Taps reach the item child click listener that
 * EOLDetailAdapter attaches, which reads the tapped file by position.
 */
package com.galrenex.system.pms.ui.information.detail.eol

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.EOLDetailBean
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.TextFormatUtils

class EOLDetailFileAdapter :BaseQuickAdapter<EOLDetailBean.DataBean.DynamicVOListBean.FileBaseVoListBean,EOLDetailFileAdapter.EOLDetailViewHolder>(R.layout.item_eol_detail_file) {
    override fun convert(helper: EOLDetailViewHolder, item: EOLDetailBean.DataBean.DynamicVOListBean.FileBaseVoListBean) {
        TextFormatUtils.setFileIcon(item.fileName,helper.icon)
        helper.fileName.text=item.fileName
    }

    inner class EOLDetailViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val icon:ImageView=itemView.findViewById(R.id.item_eol_detail_file_img)
        val fileName:TextView=itemView.findViewById(R.id.item_eol_detail_file_filename)

        init {
            // Registers the row's parent view for item child clicks; without it the attachment
            // listener in EOLDetailAdapter receives no taps.
            addOnClickListener(R.id.item_eol_detail_file_parent)
        }
    }
}
