/*
 * Binds one comment record per row. convert reads the record's comment content, shows or hides the
 * delete and reply buttons, and fills the avatar, name and reformatted time. It then renders an
 * optional quoted comment with its author in bold, prefixes the text with highlighted @ mentions,
 * and decides whether an expand/collapse toggle is needed. The record's open flag chooses between
 * three-line and expanded display. The view holder registers five child views for click callbacks,
 * so the hosting screen handles unfold, avatar, row, delete and reply taps.
 */
package com.galrenex.system.pms.ui.demand.detail.comment

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.library.YLCircleImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cysator.riverchief.framework.bean.DemandCommentListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.galrenex.pms.prd.R
import com.galrenex.system.pms.util.adapter.SecureViewUtils
import com.galrenex.system.pms.util.TextFormatUtils
import kotlin.random.Random

class DemandPageCommentAdapter :
    BaseQuickAdapter<DemandCommentListBean.DataBean.RecordsBean, DemandPageCommentAdapter.DemandCommentListBeanViewHolder>(R.layout.item_demand_pager_comment) {

    override fun convert(
        helper: DemandCommentListBeanViewHolder,
        item: DemandCommentListBean.DataBean.RecordsBean
    ) {
        // A record without commentContentVO clears the row's views and returns.
        val commentContentVO = item.commentContentVO ?: run {
            SecureViewUtils.loadAvatar(mContext, (0..4).random(Random), "", "", "", helper.avatarText, helper.avatar)
            helper.name.text = ""
            helper.time.text = ""
            helper.content.text = ""
            helper.referenceContent.visibility = View.GONE
            helper.deleteButton.visibility = View.GONE
            helper.callButton.visibility = View.GONE
            helper.unfold.visibility = View.GONE
            return
        }

        val createUserVO = commentContentVO.createUserVO
        // A null deleteFlag counts as false, so the delete button needs both a true flag and a
        // true result from TextFormatUtils.isInCommaList for its key.
        val deleteFlag = commentContentVO.deleteFlag ?: false
        if (TextFormatUtils.isInCommaList("Demand_Delete_Comment")&& deleteFlag) {
            helper.deleteButton.visibility = View.VISIBLE
        } else {
            helper.deleteButton.visibility = View.GONE
        }
        // The reply button depends only on this key check, not on anything in the comment itself.
        if (TextFormatUtils.isInCommaList("Demand_Common_Reply")) {
            helper.callButton.visibility = View.VISIBLE
        } else {
            helper.callButton.visibility = View.GONE
        }

        // Avatar and name come from the creator, and are cleared when the comment has none.
        if (createUserVO != null) {
            SecureViewUtils.loadAvatar(
                mContext,
                (0..4).random(Random), // 随机 0-4
                createUserVO.image ?: "",
                createUserVO.userName ?: "",
                createUserVO.gender ?: "",
                helper.avatarText,
                helper.avatar
            )
            helper.name.text = createUserVO.userName
        } else {
            SecureViewUtils.loadAvatar(mContext, (0..4).random(Random), "", "", "", helper.avatarText, helper.avatar)
            helper.name.text = ""
        }
        // A missing time becomes empty. If ActivityStack.formatDate throws, the message is logged
        // and the unconverted string is shown, so a failed conversion never stops the row from
        // binding.
        var createTime = commentContentVO.createTime ?: ""
        try {
            createTime = ActivityStack.formatDate(createTime, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd  HH:mm")
        } catch (e: Exception) {
            Logger.log(e.message)
        }
        helper.time.text = createTime


        // Collects each mention label, so the whole run to highlight can be joined after the loop.
        val showSpeakName = ArrayList<String>()

        // The quoted block shows only when both the referenced content and its author exist.
        // Otherwise it is hidden, so a recycled row does not keep old quoted text.
        val referenceContentVO = item.referenceContentVO
        if (referenceContentVO != null) {
            val createUserVO1 = referenceContentVO.createUserVO
            if (createUserVO1 != null) {
                var speakName = createUserVO1.userName ?: ""
                helper.referenceContent.visibility = View.VISIBLE
                speakName += ": "
                var referenceContent = speakName + (referenceContentVO.content ?: "")
                // speakName is the prefix of referenceContent, so this index is 0. For example,
                // userName "Li" gives "Li: text", with bold over the first 4 characters.
                val speakIndexOf = referenceContent.indexOf(speakName)
                // 设置评论人加粗
                val builder = SpannableString(referenceContent)
                if (speakIndexOf >= 0) {
                    builder.setSpan(
                        StyleSpan(Typeface.BOLD),
                        speakIndexOf,
                        speakIndexOf + speakName.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                helper.referenceContent.text = builder
            } else {
                helper.referenceContent.visibility = View.GONE
            }
        } else {
            helper.referenceContent.visibility = View.GONE
        }


        var atNames = ""
        val reminderUserVOList = commentContentVO.reminderUserVOList
        // Reminder users with a null or empty name are skipped, so they add nothing to the prefix
        // or to the highlight.
        if (reminderUserVOList != null && reminderUserVOList.size > 0) {
            var reminderUserVOListSize = reminderUserVOList.size
            for (i in 0 until reminderUserVOListSize) {
                val reminderUserVO = reminderUserVOList[i]
                val userName = reminderUserVO.userName ?: ""
                if (userName.isNotEmpty()) {
                    showSpeakName.add("@" + userName + " ")
                    atNames += "@" + userName + " "
                }
            }
        }
        val text = atNames + (commentContentVO.content ?: "")
        if (showSpeakName.size > 0) {
            var speakNameAll = ""
            for (i in showSpeakName.indices) { //拼接要高亮的@人文本
                speakNameAll += showSpeakName[i]
            }
            // speakNameAll equals atNames, which starts text, so the span begins at 0. For
            // example, mentions "A" and "B" give "@A @B ", coloured over its 6 characters before
            // the comment body.
            val speakIndexOf = text.indexOf(speakNameAll)
            // 设置@人高亮
            val builder = SpannableString(text)
            if (speakIndexOf >= 0) {
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext,
                            R.color.blue_1e6
                        )
                    ),
                    speakIndexOf,
                    speakIndexOf + speakNameAll.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            helper.content.text = builder
        } else {
            // Without mentions the plain content is set, replacing any span left over from a
            // recycled row.
            helper.content.text = commentContentVO.content ?: ""
        }



        // item.open is read here but never changed in this adapter. Expanded rows allow up to 99
        // lines.
        if (item.open) {
            helper.content.maxLines = 99
            helper.unfold.text = mContext.getString(R.string.put_away)
        } else {
            helper.content.maxLines = 3
            helper.unfold.text = mContext.getString(R.string.unfold)
        }

        // The toggle appears when the text's single-line width exceeds three rows of usable width.
        // If dp2px(31f) returns 93, a 1080px screen gives (1080 - 93) * 3 = 2961px, and any text
        // measuring wider than that shows unfold.
        if (helper.content.paint.measureText(helper.content.text.toString()) > (ActivityStack.getScreenWidth(
                mContext
            ) - ActivityStack.dp2px(31f)) * 3
        ) {
            helper.unfold.visibility = View.VISIBLE
        } else {
            helper.unfold.visibility = View.GONE
        }


    }

    /**
     * Looks up the nine child views once per holder, so convert reuses them on every rebind.
     */
    inner class DemandCommentListBeanViewHolder(view: View) : BaseViewHolder(view) {
        val avatar: YLCircleImageView
        val avatarText: TextView
        val name: TextView
        val time: TextView
        val content: TextView
        val unfold: TextView
        val referenceContent: TextView
        val deleteButton: ImageView
        val callButton: ImageView
        init {
            // These five ids are reported through the adapter's item-child click listener. The
            // delete and reply ids are the same views held as deleteButton and callButton.
            addOnClickListener(R.id.item_demand_comment_unfold)
            addOnClickListener(R.id.item_demand_head_group)
            addOnClickListener(R.id.item_demand_comment_group)
            addOnClickListener(R.id.item_demand_comment_delect)
            addOnClickListener(R.id.item_demand_comment_call)

            avatar = view.findViewById(R.id.item_demand_comment_head)
            avatarText = view.findViewById(R.id.item_demand_comment_head_tv)
            name = view.findViewById(R.id.item_demand_comment_name)
            time = view.findViewById(R.id.item_demand_comment_time)
            content = view.findViewById(R.id.item_demand_comment_content_3line)
            unfold = view.findViewById(R.id.item_demand_comment_unfold)
            referenceContent = view.findViewById(R.id.item_demand_comment_reference_content)
            deleteButton = view.findViewById(R.id.item_demand_comment_delect)
            callButton = view.findViewById(R.id.item_demand_comment_call)
        }
    }
}
