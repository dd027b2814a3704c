/*
 * Sends three kinds of message requests to the repository and reports each outcome to the attached
 * MessageView: a type change for one message id, clearing unread state up to a creation time, and
 * loading the message list page by page. Every request runs its network work on the io scheduler
 * and delivers results on the Android main thread. Each callback acts only while a view is
 * present. Each request kind keeps its own Subscription, which is passed to RxUtils.unsubscribe
 * before a new request of that kind starts. The list request also shares pageNumber and
 * loadingMore across calls, so consecutive calls walk through pages in order.
 */
package com.galrenex.system.pms.ui.message

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.bean.MessageListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class MessagePresenter(dataManager: ApiRepository, eventBus: RxBus) :
    BasePresenter<MessageView>(dataManager, eventBus) {

    /**
     * There is one subscription per request kind, so starting a list load leaves a pending type
     * change or clear request alone.
     */
    private var listSubscription: Subscription? = null
    private var changeTypeSubscription: Subscription? = null
    private var clearSubscription: Subscription? = null

    /**
     * Holds the page of the most recent list request. It is raised before the request is sent and
     * lowered again when that request fails or is replaced.
     */
    private var pageNumber = 1
    /**
     * True when the latest list request asked for a following page rather than a reset. The next
     * call reads it to decide whether to undo that increment.
     */
    private var loadingMore = false


    /**
     * Releases all three requests after the base detach. Each is null-checked because a kind that
     * was never started has no subscription.
     */
    override fun detachView() {
        super.detachView()
        if (listSubscription != null) {
            listSubscription!!.unsubscribe()
        }
        if (changeTypeSubscription != null) {
            changeTypeSubscription!!.unsubscribe()
        }
        if (clearSubscription != null) {
            clearSubscription!!.unsubscribe()
        }
    }

    fun changeMessageType(id: String) {
        if (!isViewAttached) {
            return
        }

        // A second call replaces the pending request instead of running beside it.
        RxUtils.unsubscribe(changeTypeSubscription)
        val jsonObject = JSONObject()
        jsonObject["id"] = id
        jsonObject["type"] = 2
        changeTypeSubscription = repository.changeMessageType(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onCompleted() {}
                // Errors with a null message reach the view with an empty message.
                override fun onError(e: Throwable) {
                    view?.run {
                        Logger.log("changeMsgType  onError==" + e.message)
                        if (e.message != null) {
                            val errorMessage = getErrorMessage(e)
                            showError(errorMessage)
                        } else {
                            showError("")
                        }
                    }
                }

                override fun onNext(t: CommonBean) {
                    view?.run {
                        Logger.log("changeMsgType  onNext==" + Gson().toJson(t))
                        // Only an exact true from handleResultCode counts as success. Any other
                        // result sends the server's msg, or an empty string when it is null, to
                        // showError.
                        val succeed = handleResultCode(t.code) == true
                        if (succeed) {
                            onRefreshFinished()
                        } else {
                            showError(t.msg ?: "")
                        }
                    }
                }
            })
    }

    fun clearAllUnread(createTime: Long) {
        if (!isViewAttached) {
            return
        }

        RxUtils.unsubscribe(clearSubscription)
        val jsonObject = JSONObject()
        jsonObject["createTime"] = createTime
        jsonObject["serviceId"] = "pms"
        Logger.log("jsonObject==" + jsonObject.toJSONString())
        clearSubscription = repository.changeMessageStateTime(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onCompleted() {}
                // Unlike changeMessageType, failures here go to showMessage rather than showError,
                // on both the error path and the failed-code path.
                override fun onError(e: Throwable) {
                    view?.run {
                        Logger.log("clearAllUnread  onError==" + e.message)
                        if (e.message != null) {
                            val errorMessage = getErrorMessage(e)
                            showMessage(errorMessage)
                        } else {
                            showMessage("")
                        }
                    }
                }

                override fun onNext(t: CommonBean) {
                    view?.run {
                        Logger.log("clearAllUnread  onNext==" + Gson().toJson(t))
                        val succeed = handleResultCode(t.code) == true
                        if (succeed) {
                            onMarkAllReadSuccess()
                        } else {
                            showMessage(t.msg ?: "")
                        }
                    }
                }
            })
    }

    /**
     * Loads one page of 15 records filtered by title. A reset starts over at page 1; otherwise the
     * next page is requested. The result goes to onRecordsLoaded or onListError.
     */
    fun loadMessageList(reset: Boolean, title: String = "") {
        if (!isViewAttached) {
            return
        }


        // If a follow-up page is still pending when a new call arrives, its increment is undone
        // before it is dropped, so no page is skipped. Example: page 2 is shown and a load-more
        // sets pageNumber to 3. A second load-more then arrives before the answer: this line
        // brings it back to 2, and the increment below sets 3 again.
        if (listSubscription?.isUnsubscribed == false && loadingMore) pageNumber--
        RxUtils.unsubscribe(listSubscription)

        val jsonObject = JSONObject()


        // The page number moves before the request is sent. A reset requests page 1, and each
        // later call asks for the next page: 1, then 2, then 3. A failed page moves it back.
        if (reset) pageNumber = 1 else pageNumber++
        loadingMore = !reset

        jsonObject["pageNumber"] = pageNumber
        jsonObject["pageSize"] = 15
        jsonObject["appServiceId"] = "PMS"
        jsonObject["title"] = title
        jsonObject["msgCode"] = "app"
        Logger.log("getMessageList  jsonObject==" + jsonObject.toJSONString())
        listSubscription = repository.fetchMessageList(jsonObject)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<MessageListBean>() {
                override fun onCompleted() {}
                override fun onError(e: Throwable) {
                    if (!reset) pageNumber--
                    view?.run {
                        Logger.log("getMessageList  onError==" + e.message)
                        val errorMessage = if (e.message != null) getErrorMessage(e) else ""
                        onListError(errorMessage)
                    }
                }

                override fun onNext(t: MessageListBean) {
                    view?.run {
                        Logger.log("getMessageList  onNext==" + Gson().toJson(t))
                        val succeed = handleResultCode(t.code) == true
                        // A success code with no data is treated as a failure and reported through
                        // onListError.
                        if (succeed && t.data != null) {
                            val data = t.data
                            // last becomes true once the current page reaches the page count.
                            // Current 3 of 3 pages gives true, and current 1 with 0 pages for an
                            // empty result also gives true.
                            val last = data.current >= data.pages
                            val records = data.records
                            onRecordsLoaded(last, records)
                        } else {
                            if (!reset) pageNumber--
                            onListError(t.msg ?: "")
                        }
                    }
                }
            })
    }
}
