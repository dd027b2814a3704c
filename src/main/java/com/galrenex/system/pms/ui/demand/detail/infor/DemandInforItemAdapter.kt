/*
 * Binds each requirement item to one of three row layouts chosen by its type: a stacked title and
 * content for text areas, a file block for attachments, and a side-by-side title and value for
 * everything else. On every bind convert shows the chosen group and hides the other two, because
 * holders are reused across items. Attachment values are parsed into file beans and shown through
 * a nested NewDemandFileAdapter. Clicks on that nested list are forwarded to the
 * OnSonItemClickListener given at construction.
 */
package com.galrenex.system.pms.ui.demand.detail.infor

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.DemandDetailBean
import com.cysator.riverchief.framework.bean.DemandFormInforBean
import com.cysator.riverchief.framework.util.Logger
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.ui.demand.creat.NewDemandFileAdapter

class DemandInforItemAdapter(private val sonItemClickListener: OnSonItemClickListener) :
    BaseQuickAdapter<DemandDetailBean.DataBean.RawDemandItemVosBean, DemandInforItemAdapter.DemandInforItemViewHolder>(R.layout.item_deman_infor_common) {


    override fun convert(
        helper: DemandInforItemViewHolder,
        item: DemandDetailBean.DataBean.RawDemandItemVosBean
    ) {
        // Elvis binds tighter than ==, so a null type compares as "" and falls through to the
        // side-by-side layout.
        if (item.getType() ?: "" == "TEXTAREA") {//纵向显示
            helper.getHorizontalGroup().visibility = View.GONE
            helper.getVerticalGroup().visibility = View.VISIBLE
            helper.getFileGroup().visibility = View.GONE
            helper.getVerticalTitle().text = item.getRawDemandItemName() ?: ""
            helper.getVerticalContent().text = item.getAttributeValue().emptyToDash()

        } else if (item.getType() ?: "" == "ATTACHMENT") {//文件
            helper.getHorizontalGroup().visibility = View.GONE
            helper.getVerticalGroup().visibility = View.GONE
            helper.getFileGroup().visibility = View.VISIBLE
            helper.getFileTitle().text = item.getRawDemandItemName() ?: ""
            val fileString = item.getAttributeValue() ?: ""
            // Only a value containing "|" gets a list. A bare name such as "n1", an empty value or
            // a null value hides the whole file group.
            if (fileString.isNotEmpty() && fileString.contains("|")) {
                try {
                    helper.getFileList().visibility = View.VISIBLE
                    // Entries are comma-separated, and each is either "url|name" or a bare name.
                    // For example, "u1|n1,n2" yields one bean with url u1 and name n1, and a
                    // second bean with only name n2.
                    val fileStringArr = fileString.split(",")

                    //文件
                    val fileBeanList =
                        mutableListOf<DemandFormInforBean.DataBean.FormItemInfoVosBean.FileListBean>()
                    for (temp in fileStringArr) {
                        val fileBean = DemandFormInforBean.DataBean.FormItemInfoVosBean.FileListBean()
                        if (temp.contains("|")) {
                            val tempArr = temp.split("|")
                            // Splitting a string that contains "|" always gives at least two
                            // parts, so url and name come from the first two parts and any later
                            // parts are ignored. The entry "u|" gives url u and an empty name.
                            if (tempArr.size > 1) {
                                fileBean.setFileUrl(tempArr[0])
                                fileBean.setFileName(tempArr[1])
                            }

                        } else
                            fileBean.setFileName(temp)

                        fileBeanList.add(fileBean)
                    }

                    //显示文件列表
                    val newDemandFileAdapter = NewDemandFileAdapter(true)
                    // The click position indexes fileBeanList, the same list handed to setNewData,
                    // so positions match. A missing url is passed as "" and a missing name as
                    // "--", while a name split out as "" stays empty.
                    newDemandFileAdapter.setOnItemChildClickListener { _, _, position ->
                        val fileInfo = fileBeanList[position]
                        val fileUrl = fileInfo.getFileUrl() ?: ""
                        val fileName = fileInfo.getFileName() ?: "--"
                        sonItemClickListener.onFileClick(fileUrl,fileName)
                    }
                    newDemandFileAdapter.setNewData(fileBeanList)
                    // A fresh layout manager and adapter are set on each bind, replacing whatever
                    // the reused holder showed for an earlier item.
                    helper.getFileList().layoutManager = LinearLayoutManager(mContext)
                    helper.getFileList().adapter = newDemandFileAdapter

                } catch (ex: Exception) {
                    // Any failure while parsing or binding is only logged. The file group was
                    // already made visible, so the title still shows.
                    Logger.log(ex.message)
                }

            } else {
                helper.getFileGroup().visibility = View.GONE
            }


        } else {
            helper.getHorizontalGroup().visibility = View.VISIBLE
            helper.getVerticalGroup().visibility = View.GONE
            helper.getFileGroup().visibility = View.GONE
            helper.getHorizontalTitle().text = item.getRawDemandItemName() ?: ""
            helper.getHorizontalContent().text = item.getAttributeValue().emptyToDash()
        }

    }

    /**
     * Null and "" both become "--", while whitespace-only text is shown as is.
     */
    private fun String?.emptyToDash(): String {
        val temp = this ?: "--"
        return if (temp.isEmpty()) "--" else temp
    }

    /**
     * 列表项Holder
     */
    inner class DemandInforItemViewHolder(view: View) : BaseViewHolder(view) {
        private val bottomLine = view.findViewById<TextView>(R.id.item_demand_infor_bottom_line)//灰色横线

        private val horizontalGroup = view.findViewById<LinearLayout>(R.id.item_demand_infor_horizontal_group)//横向布局
        private val horizontalTitle = view.findViewById<TextView>(R.id.item_demand_infor_horizontal_title)//横向标题
        private val horizontalContent = view.findViewById<TextView>(R.id.item_demand_infor_horizontal_content)//横向内容

        private val verticalGroup = view.findViewById<LinearLayout>(R.id.item_demand_infor_vertical_group)//纵向布局
        private val verticalTitle = view.findViewById<TextView>(R.id.item_demand_infor_vertical_title)//纵向标题
        private val verticalContent = view.findViewById<TextView>(R.id.item_demand_infor_vertical_contenxt)//纵向内容

        /**
         * This field holds the whole file layout, which getFileGroup returns. The title TextView
         * is fileTitleView.
         */
        private val fileTitle = view.findViewById<LinearLayout>(R.id.item_demand_infor_file_group)//文件布局
        private val fileTitleView = view.findViewById<TextView>(R.id.item_demand_infor_file_title)//文件标题
        private val fileList = view.findViewById<RecyclerView>(R.id.item_demand_infor_file_list)//文件内容

        fun getHorizontalGroup(): LinearLayout = horizontalGroup

        fun getHorizontalTitle(): TextView = horizontalTitle

        fun getHorizontalContent(): TextView = horizontalContent

        fun getVerticalGroup(): LinearLayout = verticalGroup

        fun getVerticalTitle(): TextView = verticalTitle

        fun getVerticalContent(): TextView = verticalContent

        fun getFileGroup(): LinearLayout = fileTitle

        fun getFileTitle(): TextView = fileTitleView

        fun getFileList(): RecyclerView = fileList
    }

    /**
     * 文件点击监听
     */
    interface OnSonItemClickListener {
        /**
         * fileUrl is "" for attachments listed by name only.
         */
        fun onFileClick(fileUrl: String, fileName: String)
    }
}
