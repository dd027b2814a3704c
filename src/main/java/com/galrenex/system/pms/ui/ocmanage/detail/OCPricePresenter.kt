/*
 * Fetches prices for a list of OC ids and the price show flag, and reports each outcome to the
 * attached OCPriceView. Both requests run on an io thread and deliver on the main thread, and the
 * latest subscription of each kind is kept in a field so detachView can cancel it. A response
 * succeeds only when handleResultCode accepts its code and its data is non-null; otherwise its
 * msg, or an empty string, goes to the matching error method.
 */
package com.galrenex.system.pms.ui.ocmanage.detail

import com.alibaba.fastjson.JSONArray
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.bean.OCPriceListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.google.gson.Gson
import rx.Subscription
import rx.Subscriber

class OCPricePresenter(dataManager: ApiRepository, rxEventBus: RxBus) : BasePresenter<OCPriceView>(dataManager, rxEventBus) {

    private var priceSubscription: Subscription? = null
    private var showFlagSubscription: Subscription? = null

    /**
     * Cancels both pending requests after the base detach, so no callback arrives once the view
     * has left.
     */
    override fun detachView() {
        super.detachView()
        priceSubscription?.unsubscribe()
        showFlagSubscription?.unsubscribe()
    }

    /**
     * Sends the ids as a JSON array in list order, so ["a", "b"] is sent as ["a","b"] and an empty
     * list as []; nothing is sent when no view is attached.
     */
    fun getOCPriceByIds(ocIDs: MutableList<String>) {
        if (!isViewAttached()) return
        val jsonArray = JSONArray()
        jsonArray.addAll(ocIDs)
        Logger.log("getOCPriceByIds  jsonArray==" + jsonArray.toJSONString())
        priceSubscription = repository.fetchOCPriceList(jsonArray)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<OCPriceListBean>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("getOCPriceByIds  onError==" + e.message)
                            // An error without a message is logged and reported to the view with
                            // an empty string.
                            if (e.message != null) {
                                val errorMsg = getErrorMessage(e)
                                view!!.showPriceError(errorMsg)
                            } else {
                                view!!.showPriceError("")
                            }
                        }
                    }

                    override fun onNext(t: OCPriceListBean) {
                        if (view != null) {
                            Logger.log("getOCPriceByIds  onNext==" + Gson().toJson(t))
                            // Passes the price list on only when the code is accepted and data is
                            // present; on failure a null msg becomes an empty string.
                            if (handleResultCode(t.code) && t.data != null) {
                                val data = t.data!!
                                view!!.showPrices(data)
                            } else {
                                view!!.showPriceError(t.msg ?: "")
                            }
                        }
                    }
                })
    }

    /**
     * Requests the flag from a fixed path with no parameters, and returns early when no view is
     * attached.
     */
    fun getOCPriceShowFlag() {
        if (!isViewAttached()) return
        showFlagSubscription = repository.fetchCommonBean("/project/v1/OC/getOCPriceShowFlag")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("getOCPriceShowFlag  onError==" + e.message)
                            if (e.message != null) {
                                val errorMsg = getErrorMessage(e)
                                view!!.showPriceShowFlagError(errorMsg)
                            } else {
                                view!!.showPriceShowFlagError("")
                            }
                        }
                    }

                    override fun onNext(t: CommonBean) {
                        if (view != null) {
                            Logger.log("getOCPriceShowFlag  onNext==" + Gson().toJson(t))
                            if (handleResultCode(t.code) && t.data != null) {
                                val data = t.data!!
                                // The data is cast to Boolean and passed with msg, which falls
                                // back to -- when null, while the failure path below falls back to
                                // an empty string.
                                view!!.showPriceShowFlag(data as Boolean,t.msg?:"--")
                            } else {
                                view!!.showPriceShowFlagError(t.msg ?: "")
                            }
                        }
                    }
                })
    }
}
