/*
 * Binds participant rows, each showing a name and a position/department line with the current
 * keyword highlighted, plus an avatar. When built with isDelect true, each row also shows a
 * checkbox whose checked state follows item.selected. Its drawable depends on deleteFlag and
 * isSingleSelect. Otherwise the checkbox group is hidden and a left-margin view is shown in its
 * place. setKeyWords stores the keyword and each bind reads it, while the view holder registers
 * clicks on the row's parent view.
 */
package com.galrenex.system.pms.ui.staff.demand

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.DemandParticipantsDetailListBean
import com.cysator.riverchief.framework.util.dimen.AppConfig
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.TextFormatUtils
import com.galrenex.system.pms.util.adapter.SecureViewUtils

/**
 * 需求参与人员列表 adapter
 */
class DemandParticipantAdapter(
    private val isDelect: Boolean = false,
    private val isSingleSelect: Boolean = true,
) :
    BaseQuickAdapter<DemandParticipantsDetailListBean.DataBean.UserDetailsVosBean, DemandParticipantAdapter.DemandParticipantViewHolder>(
        R.layout.item_address_employee_list
    ) {

    /**
     * Text to highlight in names and info lines; an empty value is passed straight to the
     * highlighter.
     */
    private var keyWords = ""
    /**
     * Read once when the adapter is created, so a language change afterwards does not affect this
     * adapter's rows.
     */
    private val language = AppConfig.getInstance().language
    override fun convert(helper: DemandParticipantViewHolder, item: DemandParticipantsDetailListBean.DataBean.UserDetailsVosBean) {
        //删除
        if (isDelect) {
            helper.checkBoxGroup.visibility = View.VISIBLE
            helper.leftMargin.visibility = View.GONE
            // A deleteFlag of "N" gets the forbid drawable whatever isSingleSelect is; a null flag
            // counts as empty and gets one of the selectable drawables.
            if(TextUtils.equals("N", item.deleteFlag ?: "")){
                helper.checkBox.setButtonDrawable(ContextCompat.getDrawable(mContext, R.mipmap.checklist_forbid))
            }else{
                if(isSingleSelect){
                    helper.checkBox.setButtonDrawable(ContextCompat.getDrawable(mContext, R.drawable.checkbox_ring_select_bg))
                }else{
                    helper.checkBox.setButtonDrawable(ContextCompat.getDrawable(mContext, R.drawable.checkbox_select_bg))
                }
            }
            // Set on every bind so a recycled holder does not keep the checked state of the row it
            // showed before.
            helper.checkBox.isChecked = item.selected
        }else{
            helper.checkBoxGroup.visibility = View.GONE
            helper.leftMargin.visibility = View.VISIBLE
        }

        //名字高亮显示
        TextFormatUtils.highlightKeyword(keyWords, item.name ?: "", helper.name)

        // Builds "position | department", adding the separator only when both parts are non-empty;
        // "Engineer" with "R&D" gives "Engineer | R&D", and an empty position with "R&D" gives
        // just "R&D".
        val info = StringBuffer()
        //登录语言为英文获取英文岗位职级名
        val positionLevelName = if (language == 1) item.positionLevelEnName ?: "" else item.positionLevelName ?: ""
        if (!TextUtils.isEmpty(positionLevelName)) {
            info.append(positionLevelName)
        }
        val deptName = item.deptName ?: ""
        if (!TextUtils.isEmpty(deptName)) {
            if (info.isNotEmpty()) {
                info.append(" | ")
            }
            info.append(deptName)
        }

        //岗位和部门高亮显示
        TextFormatUtils.highlightKeyword(keyWords, info.toString(), helper.departJob)
        SecureViewUtils.loadAvatar(
            mContext,
            0,
            item.headshot ?: "",
            item.name ?: "",
            item.gender ?: "",
            helper.headText,
            helper.headImage
        )
    }

    /**
     * Only stores the keyword and triggers no refresh; rows already on screen keep their old
     * highlighting until convert runs for them again.
     */
    fun setKeyWords(keyWords: String) {
        if (!TextUtils.equals(this.keyWords, keyWords)) {
            this.keyWords = keyWords
        }
    }

    inner class DemandParticipantViewHolder(view: View) : BaseViewHolder(view){
        val checkBoxGroup: FrameLayout = view.findViewById(R.id.item_address_employee_head_tv_checkbox_group)
        val leftMargin: TextView = view.findViewById(R.id.item_address_employee_leftmargin_16dp)
        val headImage: YLCircleImageView = view.findViewById(R.id.item_address_employee_head)
        val checkBox: CheckBox = view.findViewById(R.id.item_address_employee_head_tv_checkbox)
        val headText: TextView = view.findViewById(R.id.item_address_employee_head_tv)
        val name: TextView = view.findViewById(R.id.item_address_employee_name)
        val departJob: TextView = view.findViewById(R.id.item_address_employee_depart_job)
        //父布局
        init {
            // Registers the parent view for the adapter's child-click callback, so the screen
            // handles row taps and checkbox toggling there.
            addOnClickListener(R.id.item_address_employee_parent)
        }
    }
}
