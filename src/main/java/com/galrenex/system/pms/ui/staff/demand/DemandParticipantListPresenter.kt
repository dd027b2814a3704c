/*
 * Loads the participants of a raw demand, filtered by a key, and passes the list or an error to an
 * attached DemandParticipantListView. loadParticipants calls fetchDemandParticipantsDetail on an
 * IO thread and handles the result on the Android main thread. Success requires both an accepted
 * result code and a non-null data field. A shared subscription field lets each new load cancel the
 * one before it, so a fast change of key cannot deliver stale results.
 */
package com.galrenex.system.pms.ui.staff.demand

import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.DemandParticipantsDetailListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscription
import rx.Subscriber

/**
 * 参与者列表页面 presenter
 */
class DemandParticipantListPresenter (dataManager: ApiRepository, eventBus: RxBus) : BasePresenter<DemandParticipantListView>(dataManager, eventBus) {
    /**
     * The current load request; it is replaced on every loadParticipants call after the old one is
     * unsubscribed.
     */
    private var subscription: Subscription? = null

    fun loadParticipants(rawDemandId: String, key: String) {
        if (!isViewAttached) {
            return
        }
        // Cancels the previous load first, so results for an older key cannot overwrite newer
        // ones.
        RxUtils.unsubscribe(subscription)
        subscription = repository.fetchDemandParticipantsDetail(rawDemandId, key)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<DemandParticipantsDetailListBean>() {
                override fun onCompleted() {
                }

                // An error with a null message is reported to the view with an empty message.
                override fun onError(e: Throwable) {
                    view?.let{
                        Logger.log("getDemandParticipantsDetailList  onError==" + e.message)
                        if (e.message != null) {
                            view?.onLoadError(getErrorMessage(e))
                        } else {
                            view?.onLoadError("")
                        }
                    }
                }

                override fun onNext(result: DemandParticipantsDetailListBean) {
                    view?.let{
                        Logger.log("getDemandParticipantsDetailList  onNext==" + Gson().toJson(result))
                        // Both conditions must hold; an accepted code with null data is still sent
                        // to onLoadError, using the server msg or an empty string.
                        if (handleResultCode(result.code) && result.data != null){
                            view?.onParticipantsLoaded(result.data.userDetailsVos)
                        } else {
                            view?.onLoadError(result.msg ?: "")
                        }
                    }
                }
            })
    }

}
