/*
 * Drives the comment tab of a demand's detail screen. It loads the demand's participants and loads
 * the comment list with a page counter. It also posts new comments and deletes comments, all
 * through the repository. Each request is built as a JSON object or an id, runs on the io
 * scheduler and is delivered on the Android main thread, then passes through handleResultCode
 * before the attached DemandCommentView is told what to show. Each kind of request keeps its own
 * Subscription field, which is cancelled before a replacement starts, and detachView cancels them
 * all.
 */
package com.galrenex.system.pms.ui.demand.detail.comment

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.bean.DemandCommentListBean
import com.cysator.riverchief.framework.bean.ParticipantBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class CommentPresenter(dataManager: ApiRepository, eventBus:RxBus): BasePresenter<DemandCommentView>(dataManager, eventBus) {
    /**
     * Each field holds the latest request of one kind so it can be cancelled on a repeat call or
     * on detach.
     */
    private var pageSubscription: Subscription? = null
    /**
     * Shared by sendComment and deleteComment, so starting either one cancels the other if it is
     * still running.
     */
    private var commentSubscription: Subscription? = null
    private var participantsSubscription: Subscription? = null
    // only released on detach, never assigned here
    private var extraSubscription: Subscription? = null
    /**
     * Page requested by loadDemandComments. It starts at 1, is reset to 1 on refresh and is raised
     * by one on every other call before the request is built.
     */
    private var pageNumber = 1

    override fun detachView() {
        // The parent detach runs first, then every pending request is cancelled so no callback
        // arrives for a view that is gone.
        super.detachView()
        participantsSubscription?.unsubscribe()
        pageSubscription?.unsubscribe()
        commentSubscription?.unsubscribe()
        extraSubscription?.unsubscribe()
    }

    /**
     * 获取需求详情参与人
     */
    fun getDemandParticipants(demandID: String){
        // Returns without a request when no view is attached, since every result is only ever
        // shown on the view.
        if(! isViewAttached()) return
        // Cancels any earlier participant request so only the newest response reaches the view.
        RxUtils.unsubscribe(participantsSubscription)
        // The request runs on the io scheduler and its callbacks run on the main thread, where the
        // view can be touched.
        participantsSubscription = repository.fetchParticipant(demandID).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(rx.schedulers.Schedulers.io()).
                subscribe(object : Subscriber<ParticipantBean>() {
                    override fun onCompleted() {}
                    override fun onError(e: Throwable) {
                        // The view may have been detached while the request ran, so every callback
                        // checks it again before use.
                        if(getView() != null){
                            Logger.log("getDemandDetailParticipants  onError==" + e.message)
                            // Errors with a null message are shown with an empty message.
                            if (e.message != null) {
                                val errorMessage: String = getErrorMessage(e)
                                getView().showToast(errorMessage)
                            } else {
                                getView().showToast("")
                            }
                        }
                    }

                    override fun onNext(bean: ParticipantBean) {
                        if(getView() != null){
                            Logger.log("getDemandDetailParticipants  onNext==" + Gson().toJson(bean))
                            // The participants are shown only when the code passes
                            // handleResultCode and data is present. Otherwise the server message,
                            // or an empty string when it is null, is shown as a toast.
                            val handResultCode = handleResultCode(bean.code)
                            if (handResultCode && bean.data != null) {
                                getView().showParticipants(bean.data.userBasicVos)
                            }else{
                                getView().showToast(bean.msg ?: "")
                            }
                        }
                    }


                })
    }

    /**
     * 发表、回复评论
     */
    fun sendComment(
            demandId: String,
            demanName:String,
            commentId: String,
            content:String,
            reminder:List<Int>,
            participants:List<ParticipantBean.DataBean.UserBasicVosBean>
    ){
        if(! isViewAttached()) return
        RxUtils.unsubscribe(commentSubscription)
        // businessId and businessName tie the comment to the demand. commentId, content, reminder
        // and participants are passed through unchanged.
        val jsonObject = JSONObject()
        jsonObject.put("businessId",demandId) //需求id
        jsonObject.put("businessName",demanName) //需求名称
        jsonObject.put("businessType", "REQUIREMENT") //固定值，需求的业务类型
        jsonObject.put("commentId", commentId)
        jsonObject.put("content", content)
        jsonObject.put("reminder", reminder)
        jsonObject.put("participants", participants)

        Logger.log("sendDemandComment  jsonObject==" + jsonObject.toJSONString())
        // Sent with sendToPath. A network error or a rejected code goes to showWarning, while
        // success calls showEmptyView.
        commentSubscription = repository.sendToPath(
                jsonObject,
                "/infrastructure/comment"
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(rx.schedulers.Schedulers.io()).
                subscribe(object : Subscriber<CommonBean>() {
                    override fun onCompleted() {}
                    override fun onError(throwable: Throwable) {
                        if(getView() != null){
                            Logger.log("sendDemandComment  onError==" + throwable.message)
                            if (throwable.message != null) {
                                val errorMessage: String = getErrorMessage(throwable)
                                getView().showWarning(errorMessage)
                            } else {
                                getView().showWarning("")
                            }
                        }
                    }

                    override fun onNext(bean: CommonBean) {
                        if(getView() != null){
                            Logger.log("sendDemandComment  onNext==" + Gson().toJson(bean))
                            val handResultCode = handleResultCode(bean.code)
                            if (handResultCode) {
                                getView().showEmptyView()
                            }else{
                                getView().showWarning(bean.msg ?: "")
                            }
                        }
                    }

                })
    }

    /**
     * 获取需求评论列表
     */
    fun loadDemandComments(isRefresh: Boolean, demandId: String){
        if(! isViewAttached()) return
        RxUtils.unsubscribe(pageSubscription)
        val jsonObject = JSONObject()
        jsonObject.put("businessId", demandId)
        jsonObject.put("businessType", "REQUIREMENT")
        // Example: a refresh sends pageNumber 1, and the two non-refresh calls after it send 2 and
        // then 3.
        if (isRefresh) {
            pageNumber = 1
        } else {
            pageNumber++
        }
        jsonObject.put("pageNumber", pageNumber)
        jsonObject.put("pageSize", 100000)

        Logger.log("getDemandPageComment  jsonObject==" + jsonObject.toJSONString())
        pageSubscription = repository.fetchDemandCommentList(jsonObject).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(rx.schedulers.Schedulers.io()).
                subscribe(object : Subscriber<DemandCommentListBean>(){
                    override fun onCompleted() {}

                    override fun onError(throwable: Throwable) {
                        if(getView() != null){
                            Logger.log("getDemandPageComment  onError==" + throwable.message)
                            if (throwable.message != null) {
                                val errorMessage: String = getErrorMessage(throwable)
                                getView().showError(errorMessage)
                            } else {
                                getView().showError("")
                            }
                        }
                    }

                    override fun onNext(bean: DemandCommentListBean) {
                        if(getView() != null){
                            Logger.log("getDemandPageComment  onNext==" + Gson().toJson(bean))
                            val handResultCode = handleResultCode(bean.code)
                            if (handResultCode && bean.data != null) {
                                // Missing counters default to 0.
                                val total: Int = bean.data.total ?: 0
                                val current: Int = bean.data.current ?: 0
                                val pages: Int = bean.data.pages ?: 0
                                // The page is the last one when current reaches pages. Current 2
                                // of 3 pages gives false and current 3 of 3 gives true. A response
                                // with neither field gives 0 >= 0, which is also true.
                                val isLastPage: Boolean = current >= pages
                                // A null records list is passed on as an empty list, so the view
                                // always receives a list.
                                getView().showCommentList(total, isLastPage, bean.data.records ?: ArrayList())
                            }else{
                                getView().showError(bean.msg ?: "")
                            }
                        }
                    }


                })

    }

    /**
     * 删除评论
     */
    fun deleteComment(
            demandName: String,
            demandId: String,
            participants: List<ParticipantBean.DataBean.UserBasicVosBean>
    ){
        if(! isViewAttached()) return
        // Uses the same field as sendComment, so a pending send is cancelled here.
        RxUtils.unsubscribe(commentSubscription)
        val jsonObject = JSONObject()
        jsonObject.put("businessName", demandName)
        // The demandId parameter is sent under the key id.
        jsonObject.put("id", demandId)
        jsonObject.put("participants", participants)
        Logger.log("delectDemandComment  jsonObject==" + jsonObject.toJSONString())
        // Posted with postToPath, unlike sendComment, which uses sendToPath.
        commentSubscription = repository.postToPath(
                jsonObject,
                "/infrastructure/comment/delete"
        ).observeOn(AndroidSchedulers.mainThread()).
                subscribeOn(rx.schedulers.Schedulers.io()).
                subscribe(object : Subscriber<CommonBean>() {
                    override fun onCompleted() {}
                    // Both the error text and a rejected code's message are handed to
                    // showReplySuccess. Success only calls stopRefreshing.
                    override fun onError(throwable: Throwable) {
                        if(getView() != null){
                            Logger.log("delectDemandComment  onError==" + throwable.message)
                            if (throwable.message != null) {
                                val errorMessage: String = getErrorMessage(throwable)
                                getView().showReplySuccess(errorMessage)
                            } else {
                                getView().showReplySuccess("")
                            }
                        }
                    }

                    override fun onNext(bean: CommonBean) {
                        if(getView() != null){
                            Logger.log("delectDemandComment  onNext==" + Gson().toJson(bean))
                            val handResultCode = handleResultCode(bean.code)
                            if (handResultCode) {
                                getView().stopRefreshing()
                            }else{
                                getView().showReplySuccess(bean.msg ?: "")
                            }
                        }
                    }


                })

    }
}
