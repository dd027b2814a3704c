/*
 * Declares the callbacks used to drive the comment screen: messages, stopping a refresh, the empty
 * state, the participant list, one page of comments with its page number and last-page flag, and
 * the reply result.
 */
package com.galrenex.system.pms.ui.demand.detail.comment

import com.cysator.riverchief.framework.base.BusView
import com.cysator.riverchief.framework.bean.DemandCommentListBean
import com.cysator.riverchief.framework.bean.ParticipantBean

interface DemandCommentView : BusView {


    fun showToast(text: String)

    fun showWarning(desc: String)

    fun showError(desc: String)

    fun stopRefreshing()

    fun showEmptyView()

    fun showParticipants(items: List<ParticipantBean.DataBean.UserBasicVosBean>?)

    fun showCommentList(pageNo: Int, last: Boolean, records: List<DemandCommentListBean.DataBean.RecordsBean>?)

    fun showReplySuccess(result: String?)

}
