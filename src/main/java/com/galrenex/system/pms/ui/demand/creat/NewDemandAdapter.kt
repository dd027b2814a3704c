/*
 * Renders each form item of a demand form as one row. The item's answerType decides which of the
 * row's widgets are shown: a choose text, a read-only text, a single-line or number field, a text
 * area with a counter, or a nested file list. The text inputs write edits straight back into
 * item.values and report each real change, with its old and new value, through editChangeListener.
 * Taps in the nested file list go to fileDelectListener. Each field keeps its current TextWatcher
 * in a view tag, so a recycled row drops the previous item's watcher before its text is reset.
 */
package com.galrenex.system.pms.ui.demand.creat

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.DemandFormInforBean
import com.cysator.riverchief.framework.util.ClickUtils
import com.cysator.riverchief.framework.util.dimen.SharePreferenceUtil
import com.galrenex.pms.prd.R

/**
 * Binds DemandFormInforBean form items into item_demand_form_new rows; isFromDetail only changes
 * the layout of choose-type rows, and only for items flagged isUnEdit.
 */
class NewDemandAdapter /**
 * @param isFromDetail true表示是从需求单详情进行编辑提过来的，此时需要对不可编辑的节点进行展示
 */
    (private val isFromDetail: Boolean = false) : BaseQuickAdapter<DemandFormInforBean.DataBean.FormItemInfoVosBean, NewDemandAdapter.NewDemandViewHplder>(R.layout.item_demand_form_new) {

    // Gets file-row taps forwarded from the nested file adapter; while it is null those taps are
    // ignored.
    private var fileDelectListener: OnDemandFileDelectListener? = null
    // Told about every real text change; while it is null, edits still update item.values but
    // nobody is notified.
    private var editChangeListener: OnDemandEditChangeListener? = null

    override fun convert(helper: NewDemandViewHplder, item: DemandFormInforBean.DataBean.FormItemInfoVosBean) {
        val preferenceUtil = SharePreferenceUtil.getInstance()
        // A stored language of 1 shows formItemEnName, and any other value shows formItemName; a
        // null name shows as empty.
        if (preferenceUtil.getLanguage() == 1) {
            helper.titleView.text = item.formItemEnName ?: ""
        } else {
            helper.titleView.text = item.formItemName ?: ""
        }
        // The required mark shows only for the exact string "Y"; null or any other value hides it.
        helper.requiredMark.visibility =
            if (TextUtils.equals("Y", item.isMustFillIn ?: "")) View.VISIBLE else View.GONE
        //根据不同的answerType来绑定相应的视图
        val answerType = item.answerType
        // Answer types not listed here, including a null type, get no widget binding in this call.
        when (answerType) {
            "ATTACHMENT" -> bindAttachment(helper, item)
            "NUMBER" -> bindNumber(helper, item)
            "FILL_IN_THE_BLANK" -> bindFillInTheBlank(helper, item)
            "TEXTAREA" -> bindTextArea(helper, item)
            "SINGLE_SELECT", "MULTIPLE_SELECT", "SINGLE_SELECT_INTERFACE", "MULTIPLE_SELECT_INTERFACE", "TREE_SELECT", "MULTIPLE_SELECT_INTERFACE_GROUP", "CHOOSING", "DATE" -> bindChooseView(helper, item)
        }
    }

    /**
     * 绑定选择类型节点
     */
    private fun bindChooseView(helper: NewDemandViewHplder, item: DemandFormInforBean.DataBean.FormItemInfoVosBean) {
        // showData, or empty when it is null, decides between the gray please_choose placeholder
        // and the real value.
        val showValue: CharSequence = item.showData ?: ""
        // The read-only branch needs both isFromDetail and item.isUnEdit; the value goes to
        // unEditText and the clickable chooseText is hidden.
        if (isFromDetail && item.isUnEdit) {
            helper.fileGroup.visibility = View.GONE
            helper.inputGroup.visibility = View.VISIBLE
            helper.unEditGroup.visibility = View.VISIBLE
            helper.chooseText.visibility = View.GONE
            helper.inputLine.visibility = View.GONE
            helper.inputLineNumber.visibility = View.GONE
            helper.inputAreaGroup.visibility = View.GONE
            if (showValue.isEmpty()) {
                //没数据时，用"请选择"作为提示，显示灰色字体
                helper.unEditText.text = mContext.getString(R.string.please_choose)
                helper.unEditText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_cc))
            } else {
                helper.unEditText.text = showValue
                helper.unEditText.setTextColor(ContextCompat.getColor(mContext, R.color.drak_22))
            }
        } else {
            // In the editable branch, chooseText carries the value and is registered for child
            // clicks in the holder, so the host can react to a tap on it.
            helper.fileGroup.visibility = View.GONE
            helper.inputGroup.visibility = View.VISIBLE
            helper.chooseText.visibility = View.VISIBLE
            helper.unEditGroup.visibility = View.GONE
            helper.inputLine.visibility = View.GONE
            helper.inputLineNumber.visibility = View.GONE
            helper.inputAreaGroup.visibility = View.GONE
            if (showValue.isEmpty()) {
                //没数据时，用"请选择"作为提示，显示灰色字体
                helper.chooseText.text = mContext.getString(R.string.please_choose)
                helper.chooseText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_cc))
            } else {
                helper.chooseText.text = showValue
                helper.chooseText.setTextColor(ContextCompat.getColor(mContext, R.color.drak_22))
            }
        }
    }

    /**
     * 绑定附件类型
     */
    private fun bindAttachment(helper: NewDemandViewHplder, item: DemandFormInforBean.DataBean.FormItemInfoVosBean) {
        // Attachment rows swap the whole input group for the file group.
        helper.fileGroup.visibility = View.VISIBLE
        helper.inputGroup.visibility = View.GONE
        // A null or empty file list hides the nested list completely.
        if (null != item.fileListBeans && item.fileListBeans!!.size > 0) {
            helper.fileList.visibility = View.VISIBLE
            // A new nested adapter and layout manager are created each time this row is bound.
            val fileAdapter = NewDemandFileAdapter()
            fileAdapter.onItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
                if (ClickUtils.isClickAllowed()) {
                    // A tap on the delete icon counts as a delete; a tap on the other registered
                    // child, the file row itself, reports isDelete false.
                    val isDelete = view.id == R.id.item_new_demand_file_delect
                    // Passes this row's absolute adapter position minus one, plus the file's index
                    // in the nested list; for example, the second file in the row at absolute
                    // position 3 gives (2, 1).
                    fileDelectListener?.onFileDelect(isDelete, helper.absoluteAdapterPosition - 1, position)
                }
            }
            helper.fileList.layoutManager = LinearLayoutManager(mContext)
            fileAdapter.setNewData(item.fileListBeans)
            helper.fileList.adapter = fileAdapter
        } else {
            helper.fileList.visibility = View.GONE
        }
    }

    /**
     * 绑定文本框类型
     */
    private fun bindTextArea(helper: NewDemandViewHplder, item: DemandFormInforBean.DataBean.FormItemInfoVosBean) {
        helper.fileGroup.visibility = View.GONE
        helper.inputGroup.visibility = View.VISIBLE
        helper.unEditGroup.visibility = View.GONE
        helper.chooseText.visibility = View.GONE
        helper.inputLine.visibility = View.GONE
        helper.inputLineNumber.visibility = View.GONE
        helper.inputAreaGroup.visibility = View.VISIBLE
        //复用的输入框上可能还挂着上次绑定的TextWatcher(保存在tag中)，先移除
        val editTextWatch = helper.inputArea.getTag(R.id.item_demand_form_new_input_area)
        if (editTextWatch is TextWatcher) {
            helper.inputArea.removeTextChangedListener(editTextWatch)
        }
        // The text is set before the new watcher is attached, so filling the field during binding
        // never triggers onEditChanged.
        bindEditText(item.values ?: "", item.formItemDesc ?: "", helper.inputArea)
        // The counter shows the current character count over 200; for example, "abc" shows
        // "3/200", and a null value shows "0/200".
        helper.inputAreaSize.text = (item.values ?: "").length.toString() + "/200"
        val editWatch = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val currentValue = text?.toString() ?: ""
                val textLeng = currentValue.length.toString() + "/200"
                helper.inputAreaSize.text = textLeng
                // Only a real change is reported: the callback gets the old item.values (empty if
                // null) and the new text, and then the item is updated, so typing "c" after "ab"
                // reports ("ab", "abc").
                if (!android.text.TextUtils.equals(currentValue, item.values)) {
                    // Unlike the file callback, this passes the absolute adapter position without
                    // subtracting one.
                    editChangeListener?.onEditChanged(helper.absoluteAdapterPosition, item.values ?: "", currentValue)
                    item.values = currentValue
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        helper.inputArea.addTextChangedListener(editWatch)
        // The watcher is stored under the field's own id as the tag key, so the next bind of this
        // holder finds and removes exactly this watcher.
        helper.inputArea.setTag(R.id.item_demand_form_new_input_area, editWatch)
    }

    /**
     * 绑定填空类型
     */
    private fun bindFillInTheBlank(helper: NewDemandViewHplder, item: DemandFormInforBean.DataBean.FormItemInfoVosBean) {
        // Uses the same watcher pattern as bindTextArea, but on the single-line field and without
        // a character counter.
        helper.fileGroup.visibility = View.GONE
        helper.inputGroup.visibility = View.VISIBLE
        helper.unEditGroup.visibility = View.GONE
        helper.chooseText.visibility = View.GONE
        helper.inputLine.visibility = View.VISIBLE
        helper.inputLineNumber.visibility = View.GONE
        helper.inputAreaGroup.visibility = View.GONE
        //复用的输入框上可能还挂着上次绑定的TextWatcher(保存在tag中)，先移除
        val editTextWatch = helper.inputLine.getTag(R.id.item_demand_form_new_input_line)
        if (editTextWatch is TextWatcher) {
            helper.inputLine.removeTextChangedListener(editTextWatch)
        }
        bindEditText(item.values ?: "", item.formItemDesc ?: "", helper.inputLine)
        val editWatch = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val currentValue = text?.toString() ?: ""
                if (!android.text.TextUtils.equals(currentValue, item.values)) {
                    editChangeListener?.onEditChanged(helper.absoluteAdapterPosition, item.values ?: "", currentValue)
                    item.values = currentValue
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        helper.inputLine.addTextChangedListener(editWatch)
        helper.inputLine.setTag(R.id.item_demand_form_new_input_line, editWatch)
    }

    /**
     * 绑定数字类型
     */
    private fun bindNumber(helper: NewDemandViewHplder, item: DemandFormInforBean.DataBean.FormItemInfoVosBean) {
        // Uses the same watcher pattern on the number field; the text is stored into item.values
        // exactly as entered, with no numeric parsing here.
        helper.fileGroup.visibility = View.GONE
        helper.inputGroup.visibility = View.VISIBLE
        helper.unEditGroup.visibility = View.GONE
        helper.chooseText.visibility = View.GONE
        helper.inputLine.visibility = View.GONE
        helper.inputLineNumber.visibility = View.VISIBLE
        helper.inputAreaGroup.visibility = View.GONE
        //复用的输入框上可能还挂着上次绑定的TextWatcher(保存在tag中)，先移除
        val editTextWatch = helper.inputLineNumber.getTag(R.id.item_demand_form_new_input_line_number)
        if (editTextWatch is TextWatcher) {
            helper.inputLineNumber.removeTextChangedListener(editTextWatch)
        }
        bindEditText(item.values ?: "", item.formItemDesc ?: "", helper.inputLineNumber)
        val editWatch = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val currentValue = text?.toString() ?: ""
                if (!android.text.TextUtils.equals(currentValue, item.values)) {
                    editChangeListener?.onEditChanged(helper.absoluteAdapterPosition, item.values ?: "", currentValue)
                    item.values = currentValue
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        helper.inputLineNumber.addTextChangedListener(editWatch)
        helper.inputLineNumber.setTag(R.id.item_demand_form_new_input_line_number, editWatch)
    }

    /**
     * 统一绑定输入框的内容和提示
     */
    private fun bindEditText(value: String, desc: String, editText: EditText) {
        // The hint is set on every bind, so it always belongs to this item even when a value
        // currently covers it.
        if (desc.isEmpty()) {
            // An empty description falls back to the generic please_enter hint.
            editText.hint = mContext.getString(R.string.please_enter)
        } else {
            editText.hint = desc
        }
        // setText replaces any text left in the reused field; a null value has already been turned
        // into an empty string by the caller.
        editText.setText(value)
    }

    // Looks up each widget of the row once, when the holder is created; convert then only switches
    // their visibility and content for each item.
    inner class NewDemandViewHplder(view: View) : BaseViewHolder(view) {
        internal var titleView: TextView = itemView.findViewById(R.id.item_new_demand_title)

        internal var requiredMark: TextView = itemView.findViewById(R.id.item_new_demand_bitian)
        //输入类型布局
        internal var inputGroup: FrameLayout = itemView.findViewById(R.id.item_new_demand_choose_input_group)
        //选择不可编辑布局
        internal var unEditGroup: LinearLayout = itemView.findViewById(R.id.item_demand_form_new_choose_unedit_group)
        internal var unEditText: TextView = itemView.findViewById(R.id.item_demand_form_new_choose_unedit_tv)
        //选择布局(可编辑)
        internal var chooseText: TextView = itemView.findViewById(R.id.item_demand_form_new_choose)
        internal var inputLine: EditText = itemView.findViewById(R.id.item_demand_form_new_input_line)
        internal var inputLineNumber: EditText = itemView.findViewById(R.id.item_demand_form_new_input_line_number)
        internal var inputAreaGroup: LinearLayout = itemView.findViewById(R.id.item_demand_form_new_input_area_group)
        internal var inputArea: EditText = itemView.findViewById(R.id.item_demand_form_new_input_area)
        internal var inputAreaSize: TextView = itemView.findViewById(R.id.item_demand_form_new_input_area_size)

        //文件上传布局
        internal var fileGroup: LinearLayout = itemView.findViewById(R.id.item_demand_form_new_file_group)
        internal var fileList: RecyclerView = itemView.findViewById(R.id.item_demand_form_new_file_list)

        /**
         * Taps on the choose text and on the three buttons are delivered through the adapter's
         * item child click listener, with the row position, for the host to handle.
         */
        init {
            addOnClickListener(R.id.item_demand_form_new_choose)
            addOnClickListener(R.id.item_demand_form_new_imge_bt)
            addOnClickListener(R.id.item_demand_form_new_camera_bt)
            addOnClickListener(R.id.item_demand_form_new_file_bt)
        }

    }

    // Implemented by the host and called from each text watcher with the row position and the
    // value before and after the change.
    interface OnDemandEditChangeListener {
        /**
         * 可编辑时，文本内容修改回调
         */
        fun onEditChanged(position: Int, oldContent: String, newContent: String)
    }

    // The position is the form row (absolute adapter position minus one), and the index is the
    // file's place in that row's file list.
    interface OnDemandFileDelectListener {
        /**
         * 文件点击事件，isDelete表示点击的是否为删除按钮
         */
        fun onFileDelect(isDelete: Boolean, position: Int, index: Int)
    }

    // Replaces any earlier listener; only one edit listener is kept at a time.
    fun setOnDemandEditChangeListener(onDemandEditChangeListener: OnDemandEditChangeListener) {
        editChangeListener = onDemandEditChangeListener
    }

    // Replaces any earlier listener; only one file listener is kept at a time.
    fun setOnDemandFileDelectListener(onDemandFileDelectListener: OnDemandFileDelectListener) {
        fileDelectListener = onDemandFileDelectListener
    }
}
