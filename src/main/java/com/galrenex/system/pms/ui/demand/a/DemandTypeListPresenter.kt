/*
 * Loads the demand type list for DemandTypeListView with a fixed request body. At most one request
 * is live, and it is cancelled when the view detaches. The network call runs on IO and the
 * callbacks arrive on the main thread. A response is shown only if handleResultCode accepts its
 * code and data is non-null; otherwise the server's msg, or an empty string, is shown as an error.
 */
package com.galrenex.system.pms.ui.demand.a

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.DemandTypeListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription

class DemandTypeListPresenter constructor(dataManager: ApiRepository, eventBus: RxBus)
    : BasePresenter<DemandTypeListView>(dataManager, eventBus) {

    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        if (subscription != null) subscription!!.unsubscribe()
    }

    /**
     * Does nothing without an attached view. Otherwise it cancels the previous request before
     * starting a new one.
     */
    fun loadDemandTypeList() {
        if (!isViewAttached) {
            return
        }
        RxUtils.unsubscribe(subscription)
        // The body is the same on every call: isAuth true, an empty type name filter, and status
        // Y.
        val typePostJson = JSONObject()
        typePostJson["isAuth"] = true
        typePostJson["rawDemandTypeName"] = ""
        typePostJson["status"] = "Y"
        subscription = repository
                .fetchDemandTypeList(typePostJson)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<DemandTypeListBean>() {

                    override fun onCompleted() {
                    }

                    // Errors with a null message reach the view with an empty message.
                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("getDemandTypeList  onError==" + e.message)
                            if (e.message != null) {
                                view!!.showDemandTypeListError(getErrorMessage(e))
                            } else {
                                view!!.showDemandTypeListError("")
                            }
                        }
                    }

                    // The data list goes to the view unchanged.
                    override fun onNext(t: DemandTypeListBean) {
                        if (view != null) {
                            Logger.log("getDemandTypeList  onNext==" + Gson().toJson(t))
                            if (handleResultCode(t.code) && t.data != null) {
                                view?.showDemandTypes(t.data)
                            } else {
                                view?.showDemandTypeListError(t.msg ?: "")
                            }
                        }
                    }
                })
    }

}
