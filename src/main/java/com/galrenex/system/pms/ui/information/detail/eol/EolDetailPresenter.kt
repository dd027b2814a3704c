/*
 * Fetches an EOL detail record by id on an IO thread and hands the result to the attached
 * EOLDetailView on the main thread, either as detail data or as a message. The single subscription
 * field holds the running request. loadDetail cancels any earlier request before starting a new
 * one, and detachView unsubscribes it so callbacks stop after the view goes away.
 */
package com.galrenex.system.pms.ui.information.detail.eol

import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.EOLDetailBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EolDetailPresenter(dataManager: ApiRepository, eventBus: RxBus) :
    BasePresenter<EOLDetailView>(dataManager, eventBus) {
    private var subscription: Subscription? = null
    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun loadDetail(id: String) {
        // With no view attached this returns at once, so a call before attachView or after
        // detachView starts no request.
        if(!isViewAttached) return
        // cancel a request that is still running
        RxUtils.unsubscribe(subscription)
        // Work runs on Schedulers.io() and results arrive on the Android main thread, so the view
        // methods below may touch widgets.
        subscription = repository.fetchEolDetail(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<EOLDetailBean>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable) {
                    view?.let {
                        Logger.log("getEOLDetailDetail  onError==" + e.message)
                        // Errors without a message are shown with an empty message.
                        if (e.message != null) {
                            val msg = getErrorMessage(e)
                            it.showMessage(msg)
                        } else {
                            it.showMessage("")
                        }
                    }
                }

                override fun onNext(t: EOLDetailBean) {
                    view?.let {
                        Logger.log("getEOLDetailDetail  onNext==" + Gson().toJson(t))
                        // Data is shown only when handleResultCode accepts the code and data is
                        // non-null; a null data with an accepted code still falls through to the
                        // message branch, with the server's msg or an empty string.
                        if (handleResultCode(t.code) && t.data != null) {
                            it.showEolDetail(t.data!!)
                        } else {
                            it.showMessage(t.msg ?: "")
                        }
                    }
                }

            })
    }
}
