/*
 * Fetches a single open flag from the repository on an IO thread and delivers it to an attached
 * OpenFlagView on the main thread. loadOpenFlag does nothing unless a view is attached, and it
 * cancels any earlier request so only one subscription is held at a time. detachView also cancels
 * that subscription. A response that handleResultCode accepts and that carries data becomes a
 * Boolean; a rejected code or null data shows the server message, or an empty string when the
 * message is null.
 */
package com.galrenex.system.pms.ui.ocmanage.filter

import android.text.TextUtils
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OpenFlagPresenter(dataManager: ApiRepository, eventBus: RxBus) :
    BasePresenter<OpenFlagView>(dataManager, eventBus) {

    /**
     * Held only so that a repeated load or detachView can cancel the pending request.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun loadOpenFlag() {
        if (!isViewAttached()) {
            return
        }
        // Drops the earlier request before starting a new one.
        RxUtils.unsubscribe(subscription)
        subscription = repository
            .fetchOCOpenFlag()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onCompleted() {
                }

                override fun onNext(t: CommonBean) {
                    view?.run {
                        Logger.log("getOpenFlag  onNext==${Gson().toJson(t)}")
                        if (handleResultCode(t.code) && t.data != null) {
                            val data = t.data as String
                            // Only the exact string "1" gives true; for example, "0" or "" gives
                            // false.
                            showOpenFlag(TextUtils.equals("1", data))
                        } else {
                            showErrorMessage(t.msg ?: "")
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    view?.run {
                        Logger.log("getOpenFlag  onError==${e.message}")
                        // An error without a message is shown with an empty message.
                        showErrorMessage(if (e.message != null) getErrorMessage(e) else "")
                    }
                }
            })
    }
}
