/*
 * Loads a demand's dynamic list from the repository on an IO thread and hands the result to the
 * attached view on the main thread. The single subscription field holds the current request.
 * Starting a new load ends the previous subscription, and detaching the view ends it as well. A
 * response whose code passes handleResultCode and has non-null data goes to showDynamicList. Every
 * other response, and any stream error, goes to showError.
 */
package com.galrenex.system.pms.ui.demand.detail.dynamic

import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.DemandDynamicListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DemandDynamicPresenter constructor(
    dataManager: ApiRepository,
    eventBus: RxBus
) : BasePresenter<DemandDynamicView>(dataManager, eventBus) {

    /**
     * Holds only the latest request, so it can be ended on reload or detach.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        // Stops the pending request once the view is detached.
        subscription?.unsubscribe()
    }

    /**
     * 需求动态详情
     */
    fun loadDynamicList(demandID: String) {
        // With no attached view there is nothing to show a result, so no request is started.
        if (!isViewAttached()) {
            return
        }
        // Ends the previous subscription before replacing it, so an earlier load cannot overwrite
        // a newer one.
        RxUtils.unsubscribe(subscription)
        subscription = repository
            .fetchDemandDynamicList(demandID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<DemandDynamicListBean>() {
                override fun onNext(t: DemandDynamicListBean) {
                    view?.also {
                        Logger.log("getDemandDynamicList  onNext==" + Gson().toJson(t))

                        // A success code with null data is still treated as a failure and shows
                        // the server msg, or an empty string.
                        if (handleResultCode(t.code) && t.data != null) {
                            it.showDynamicList(t.data!!)
                        } else {
                            it.showError(t.msg ?: "")
                        }
                    }
                }

                override fun onCompleted() {

                }

                override fun onError(e: Throwable?) {
                    // If the view has already gone, the error is dropped silently.
                    view?.also {
                        Logger.log("getDemandDynamicList  onError==" + e?.message)
                        // Errors with a null message are shown with an empty string.
                        if (e?.message != null) {
                            it.showError(getErrorMessage(e))
                        } else {
                            it.showError("")
                        }
                    }
                }
            })
    }


}
