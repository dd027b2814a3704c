/*
 * Loads one requirement's detail on a background thread and hands it to the attached
 * DemandInforView on the main thread. The view receives either the loaded data or an error with a
 * message and code. Only one request is tracked at a time: a new load cancels the previous one,
 * and detachView cancels the current one.
 */
package com.galrenex.system.pms.ui.demand.detail.infor

import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.DemandDetailBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription

/**
 * 需求信息
 */
class DemandInforPresenter(
    dataManager: ApiRepository,
    eventBus: RxBus
) : BasePresenter<DemandInforView>(dataManager, eventBus) {


    private var subscription: Subscription? = null
    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    /**
     * 加载需求信息
     */
    fun loadDemandInfor(demandID: String) {
        // Calls made while no view is attached start no request.
        if (!isViewAttached) return
        // Unsubscribing first means only the latest demandID's response reaches the view.
        RxUtils.unsubscribe(subscription)
        subscription = repository.fetchDemandDetail(demandID)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<DemandDetailBean>() {
                override fun onCompleted() {

                }

                override fun onNext(demandDetailBean: DemandDetailBean) {
                    // The view is read once into a local, so the null check and the callbacks
                    // below use the same reference.
                    val view = view
                    if (null != view) {
                        Logger.log("getDemandInfor  onNext==" + Gson().toJson(demandDetailBean))
                        // Data is delivered only when handleResultCode accepts the code and the
                        // data is non-null. Every other response reports its own msg (empty if
                        // null) and its code.
                        if (handleResultCode(demandDetailBean.getCode())) {
                            if (demandDetailBean.getData() != null) {
                                view.onDemandInforLoaded(demandDetailBean.getData()!!)
                            } else {
                                view.onDemandInforError(demandDetailBean.getMsg() ?: "", demandDetailBean.getCode())
                            }

                        } else {
                            view.onDemandInforError(demandDetailBean.getMsg() ?: "", demandDetailBean.getCode())
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    val view = view
                    if (null != view) {
                        Logger.log("getDemandInfor  onError==" + e.message)
                        // Errors report code 0, with an empty message when theirs is null.
                        if (null != e.message) {
                            view.onDemandInforError(getErrorMessage(e), 0)
                        } else {
                            view.onDemandInforError("", 0)
                        }
                    }

                }
            })
    }


}
