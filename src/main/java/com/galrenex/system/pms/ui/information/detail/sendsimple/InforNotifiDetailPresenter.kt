/*
 * Loads one notification detail by id on an IO thread and hands the result to the attached
 * InformationDetailView on the Android main thread. Each loadDetail call first cancels the request
 * still held in subscription, so only the latest request can reach the view, and detachView
 * cancels it too. A response counts as a success only when handleResultCode accepts its code and
 * its data is non-null. Any other response, and any error, ends in showError with the server
 * message, an error message or an empty string.
 */
package com.galrenex.system.pms.ui.information.detail.sendsimple

import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.InforNotifiDetailBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscription
import rx.Subscriber

class InforNotifiDetailPresenter(dataManager: ApiRepository,
                                 eventBus: RxBus
) : BasePresenter<InformationDetailView>(dataManager, eventBus) {

    /**
     * Holds the one request in flight. It is replaced on each loadDetail call and cancelled both
     * before a new request and on detach.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun loadDetail(id:String){
        // Nothing is requested while no view is attached, since the result would have nowhere to
        // go.
        if (!isViewAttached) { return }

        // Cancels the earlier request so that a slow old response cannot overwrite the newer one.
        RxUtils.unsubscribe(subscription)
        subscription = repository.fetchInforNotifiDetail(id)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<InforNotifiDetailBean>() {

                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        // The view may have been detached while the request ran, and the error is
                        // then dropped.
                        if (view == null) return
                        Logger.log("getInforNotifiDetail  onError==" + e.message)
                        // An error with no message is shown with an empty message.
                        if (e.message != null) {
                            val err = getErrorMessage(e)
                            view!!.showError(err)
                        } else {
                            view!!.showError("")
                        }
                    }

                    override fun onNext(t: InforNotifiDetailBean) {
                        // Same guard as in onError: a response that arrives after detach is
                        // ignored.
                        if (view == null) return
                        Logger.log("getInforNotifiDetail  onNext==" + Gson().toJson(t))
                        // A code that handleResultCode accepts, but with null data, still goes to
                        // showError, using msg or an empty string when msg is null.
                        val isOK = handleResultCode(t.code)
                        if (isOK&&t.data!=null) {
                            view!!.showDetail(t.data)
                        } else {
                            view!!.showError(t.msg ?: "")
                        }
                    }
                })
    }
}
