/*
 * Loads an OC detail record and requests a share link for it, passing each result or error to the
 * attached OCDetailView. Each request runs on an io thread and delivers on the main thread, and
 * the latest subscription of each kind is kept in a field so detachView can cancel it. Callbacks
 * check that a view is still attached before using it. A response succeeds only when
 * handleResultCode accepts its code and its data is non-null; otherwise its msg, or an empty
 * string, goes to the matching error method.
 */
package com.galrenex.system.pms.ui.ocmanage.detail

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.OCDetailBean
import com.cysator.riverchief.framework.bean.OCShareLinkBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.google.gson.Gson
import rx.Subscription
import rx.Subscriber

class OCDetailPresenter(dataManager: ApiRepository, eventBus: RxBus) : BasePresenter<OCDetailView>(dataManager, eventBus) {

    /**
     * Holds the latest detail request so detachView can cancel it; each call to getOCDetail
     * replaces it.
     */
    private var detailSubscription: Subscription? = null
    private var shareSubscription: Subscription? = null

    /**
     * Cancels both pending requests after the base detach, so their callbacks stop arriving.
     */
    override fun detachView() {
        super.detachView()
        detailSubscription?.unsubscribe()
        shareSubscription?.unsubscribe()
    }

    //OC详情
    fun getOCDetail(ocID: String) {
        // Returns without making a request when no view is attached, so no callback fires either.
        if (!isViewAttached()) return
        detailSubscription = repository.fetchOCDetail(ocID)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<OCDetailBean>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("getOCDetail  onError==" + e.message)
                            // An error without a message is reported to the view with an empty
                            // string.
                            if (e.message != null) {
                                // An error that carries a message goes through getErrorMessage to
                                // get the text passed to showDetailError.
                                val errorMsg = getErrorMessage(e)
                                view!!.showDetailError(errorMsg)
                            } else {
                                view!!.showDetailError("")
                            }
                        }
                    }

                    override fun onNext(t: OCDetailBean) {
                        if (view != null) {
                            // The whole response is serialized with Gson for the log before its
                            // code is checked.
                            Logger.log("getOCDetail  onNext==" + Gson().toJson(t))
                            // For example, a code that handleResultCode accepts but with null data
                            // still goes to showDetailError, with msg or an empty string when msg
                            // is null.
                            if (handleResultCode(t.code) && t.data != null) {
                                val data = t.data!!
                                view!!.showOCDetail(data)
                            } else {
                                view!!.showDetailError(t.msg ?: "")
                            }
                        }
                    }
                })
    }

    //申请分享链接
    fun getOcShareLink(ocID: String, password: String, period: Int) {
        if (!isViewAttached()) return
        // Builds the request body: the OC id as busiId with busiType OC, the caller's password and
        // period, and NORMAL both as shareEnum and as the single entry of shareTypes. For example,
        // ocID "12" with period 7 gives busiId "12", period 7 and shareTypes ["NORMAL"].
        val parameterJSON = JSONObject()
        parameterJSON["busiId"] = ocID
        parameterJSON["busiType"] = "OC"
        parameterJSON["password"] = password
        parameterJSON["period"] = period
        parameterJSON["shareEnum"] = "NORMAL"
        val jsonArray = JSONArray()
        jsonArray.add("NORMAL")
        parameterJSON["shareTypes"] = jsonArray
        // the password is masked in the logged copy
        val logJSON = JSONObject(LinkedHashMap<String, Any?>(parameterJSON))
        // The copy is a separate map, so overwriting its password leaves the real password in
        // parameterJSON, which is the body sent below.
        logJSON["password"] = "***"
        Logger.log("getOcShareLink  jsonObject==" + logJSON.toJSONString())
        shareSubscription = repository.fetchOCShareLink(parameterJSON)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<OCShareLinkBean>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("getOcShareLink  onError==" + e.message)
                            if (e.message != null) {
                                val errorMsg = getErrorMessage(e)
                                view!!.showShareLinkError(errorMsg)
                            } else {
                                view!!.showShareLinkError("")
                            }
                        }
                    }

                    override fun onNext(t: OCShareLinkBean) {
                        if (view != null) {
                            // Unlike getOCDetail, a successful response is passed to the view
                            // without being logged.
                            if (handleResultCode(t.code) && t.data != null) {
                                val data = t.data!!
                                view!!.onShareLinkLoaded(data)
                            } else {
                                view!!.showShareLinkError(t.msg ?: "")
                            }
                        }
                    }
                })
    }
}
