/*
 * Builds paged, filtered queries for two information lists and delivers each result to an
 * InformationView. loadPage cancels any pending request, builds a JSON body from the non-empty
 * filters and sends it to one of two repository calls, chosen by type. Replies arrive on the main
 * thread. One page counter serves both lists and moves forward only when a reply is accepted.
 * detachView cancels both requests.
 */
package com.galrenex.system.pms.ui.information

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.EOLListBean
import com.cysator.riverchief.framework.bean.InforNotifiListBean
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxUtils
import com.cysator.riverchief.framework.util.dimen.DateUtils
import com.google.gson.Gson
import rx.Subscription
import rx.Subscriber

class InformationPresenter(dataManager: ApiRepository, eventBus: RxBus) : BasePresenter<InformationView>(dataManager, eventBus) {

    /**
     * Each list type keeps its own handle so that loadPage and detachView can cancel it. Only one
     * of the two is live at a time.
     */
    private var inforNotifiSubscription: Subscription? = null
    private var eolSubscription: Subscription? = null
    /**
     * One-based index of the last page loaded; it changes when a requested page arrives.
     */
    private var pageNumber: Int = 1

    override fun detachView() {
        super.detachView()
        inforNotifiSubscription?.unsubscribe()
        eolSubscription?.unsubscribe()
    }

    /**
     * Loads a page of the information list: type 0 for notifications, type 1 for EOL records.
     */
    fun loadPage(refresh: Boolean, searchText: String, startTime: String, endTime: String, productLineIds: String
                 , productId: String, productManagerId: String, type: Int) {
        // With no attached view, nothing is sent and no state changes.
        if (!isViewAttached()) {
            return
        }
        // Drops earlier requests so a late reply cannot overwrite this page.
        RxUtils.unsubscribe(inforNotifiSubscription)
        RxUtils.unsubscribe(eolSubscription)
        val jsonObject: JSONObject = JSONObject()
        val requestPage: Int
        if (refresh) {
            requestPage = 1
        } else {
            // After page 3 has loaded, a load-more asks for page 4. A refresh always asks for page
            // 1. Because both types share pageNumber, a load-more right after switching type
            // continues from the other list's count.
            requestPage = pageNumber + 1
        }
        jsonObject.put("pageNumber", requestPage)
        // Each page holds 15 records.
        jsonObject.put("pageSize", 15)
        // Both dates are parsed as numbers in one block. If startTime cannot be parsed, the
        // exception is logged and endTime is dropped as well, but the request is still sent.
        try {
            if (startTime.isNotEmpty()) {
                jsonObject.put("startTime", DateUtils.formatTime(startTime.toLong(), "yyyy/MM/dd"))
            }
            if (endTime.isNotEmpty()) {
                jsonObject.put("endTime", DateUtils.formatTime(endTime.toLong(), "yyyy/MM/dd"))
            }
        } catch (e: Exception) {
            Logger.log(e.message)
        }
        if (productLineIds.isNotEmpty()) {
            // The comma-separated ids become a JSON array: "a,b" is sent as ["a","b"]. The parts
            // are not trimmed.
            jsonObject.put("productLineIds", productLineIds.split(","))
        }
        if (productId.isNotEmpty()) {
            jsonObject.put("productId", productId)
        }
        if (productManagerId.isNotEmpty()) {
            jsonObject.put("productManagerId", productManagerId)
        }
        if (searchText.isNotEmpty()) {
            jsonObject.put("searchText", searchText)
        }
        when {
            type == 0 -> {
                Logger.log("getInforNotifiList jsonObject==" + jsonObject.toJSONString())
                inforNotifiSubscription = repository.fetchInforNotifiList(jsonObject)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(object : Subscriber<InforNotifiListBean>() {
                            override fun onNext(t: InforNotifiListBean) {
                                if (getView() != null) {
                                    Logger.log("getInforNotifiList  onNext==" + Gson().toJson(t))
                                    // The page counter is committed only here. After a rejected
                                    // code or a failed request, pageNumber keeps its old value, so
                                    // the next load-more asks for the same page again.
                                    if (handleResultCode(t.code) && t.data != null) {
                                        val data = t.data
                                        pageNumber = requestPage
                                        // end is true once current reaches pages. Page 3 of 3
                                        // gives true, and page 1 of 0 pages (no results) also
                                        // gives true.
                                        getView()!!.showInforNotifiList(data!!.current >= data!!.pages,  t.data!!.records)
                                    } else {
                                        // A reply with a null msg is shown as an empty error.
                                        getView()!!.showInforNotifiError(t.msg?:"")
                                    }
                                }
                            }

                            override fun onCompleted() {
                            }

                            override fun onError(e: Throwable) {
                                if (getView() != null) {
                                    Logger.log("getInforNotifiList  onError==" + e.message)
                                    // Errors without a message are shown with an empty message.
                                    if (e.message != null) {
                                        getView()!!.showInforNotifiError(getErrorMessage(e))
                                    } else {
                                        getView()!!.showInforNotifiError("")
                                    }
                                }
                            }
                        })
            }
            type == 1 -> {
                Logger.log("getEOLList jsonObject==" + jsonObject.toJSONString())
                eolSubscription = repository.fetchEolList(jsonObject)
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .subscribe(object : Subscriber<EOLListBean>() {
                            override fun onNext(t: EOLListBean) {
                                if (getView() != null) {
                                    Logger.log("getEOLList  onNext==" + Gson().toJson(t))
                                    // The same acceptance and page-commit rule as the notification
                                    // branch applies here to EOL data.
                                    if (handleResultCode(t.code) && t.data != null) {
                                        val data = t.data
                                        pageNumber = requestPage
                                        getView()!!.showEolList(data!!.current >= data!!.pages,  t.data!!.records)
                                    } else {
                                        getView()!!.showEolError(t.msg?:"")
                                    }
                                }
                            }

                            override fun onCompleted() {
                            }

                            override fun onError(e: Throwable) {
                                if (getView() != null) {
                                    Logger.log("getEOLList  onError==" + e.message)
                                    // As in the notification branch, an error without a message is
                                    // shown as an empty string.
                                    if (e.message != null) {
                                        getView()!!.showEolError(getErrorMessage(e))
                                    } else {
                                        getView()!!.showEolError("")
                                    }
                                }
                            }
                        })
            }
        }
    }
}
