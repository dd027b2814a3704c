/*
 * Lists the attached files of one attachment form item, showing each file's name and type icon. A
 * delete icon is shown unless the adapter is built in detail mode. Taps on the file row and on the
 * delete icon are registered as child clicks, which NewDemandAdapter turns into onFileDelect
 * calls. NewDemandAdapter builds this adapter with the default, so the delete icon is visible
 * there.
 */
package com.galrenex.system.pms.ui.demand.creat

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.DemandFormInforBean
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.TextFormatUtils

class NewDemandFileAdapter /**
 * @param isDetail true表示从需求单详情进行编辑，此时不能进行删除
 */
@JvmOverloads constructor(private val isDetail: Boolean = false) : BaseQuickAdapter<DemandFormInforBean.DataBean.FormItemInfoVosBean.FileListBean, NewDemandFileAdapter.NewDemandFileViewHolder>(R.layout.item_new_demand_file) {

    override fun convert(helper: NewDemandFileViewHolder, item: DemandFormInforBean.DataBean.FormItemInfoVosBean.FileListBean) {
        val fileName = item.fileName
        helper.nameText.text = fileName ?: ""
        // A null file name becomes empty for both the label and TextFormatUtils.setFileIcon.
        TextFormatUtils.setFileIcon(fileName ?: "", helper.typeImage)
        // Visibility is set in both branches because holders are recycled between items.
        if (isDetail) {
            helper.deleteImage.visibility = View.GONE
        } else {
            helper.deleteImage.visibility = View.VISIBLE
        }
    }

    inner class NewDemandFileViewHolder(view: View) : BaseViewHolder(view) {
        internal var typeImage: ImageView = itemView.findViewById(R.id.item_new_demand_file_type_img)
        internal var nameText: TextView = itemView.findViewById(R.id.item_new_demand_file_name)
        internal var deleteImage: ImageView = itemView.findViewById(R.id.item_new_demand_file_delect)

        /**
         * Both ids feed the item child click listener; the host tells a delete apart from a row
         * tap by the delete id.
         */
        init {
            addOnClickListener(R.id.item_new_demand_file_parent)
            addOnClickListener(R.id.item_new_demand_file_delect)
        }
    }
}
