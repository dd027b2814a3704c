/*
 * Sends a request that adds participants to a raw demand and reports the outcome to an attached
 * AddDemandParticipantView. addParticipants builds a JSON body from the demand id and participant
 * ids and posts it through the repository on an IO thread. The result comes back on the Android
 * main thread. One subscription field is shared by all calls, so each new request first
 * unsubscribes the previous one. Nothing is sent if no view is attached, and callbacks do nothing
 * once the view is gone.
 */
package com.galrenex.system.pms.ui.staff.demand

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscription
import rx.Subscriber

/**
 * 添加需求参与者页面 presenter
 */
class AddDemandParticipantPresenter (dataManager: ApiRepository, eventBus: RxBus) : BasePresenter<AddDemandParticipantView>(dataManager, eventBus) {
    /**
     * Holds the in-flight add request, or null before the first call; it is replaced on each call.
     */
    private var subscription: Subscription? = null

    fun addParticipants(rawDemandId: String, participantIds: List<Int>) {
        if (!isViewAttached) {
            return
        }
        // Cancels an earlier add request still running, so only the latest request can report to
        // the view.
        RxUtils.unsubscribe(subscription)
        val jsonObject = JSONObject()
        // The body has the shape {"id": rawDemandId, "participants": [...]}; for example, demand
        // "42" with ids [3, 7] sends a two-element participants list.
        jsonObject["id"] = rawDemandId
        jsonObject["participants"] = participantIds

        Logger.log("addDemandParticipant  jsonObject==" + jsonObject.toJSONString())
        subscription = repository.sendToPath(
            jsonObject,
            "/requirement/v1/rawdemand/add/participant"
        )
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onCompleted() {
                }

                // An error with a null message is reported to the view with an empty message.
                override fun onError(e: Throwable) {
                    view?.let{
                        Logger.log("addDemandParticipant  onError==" + e.message)
                        if (e.message != null) {
                            view?.onAddError(getErrorMessage(e))
                        } else {
                            view?.onAddError("")
                        }
                    }
                }

                override fun onNext(result: CommonBean) {
                    view?.let{
                        Logger.log("addDemandParticipant  onNext==" + Gson().toJson(result))
                        // A response that arrives can still count as a failure when
                        // handleResultCode rejects result.code; onAddError then gets the server
                        // msg, or an empty string if msg is null.
                        if (handleResultCode(result.code)){
                            view?.onAddSuccess()
                        } else {
                            view?.onAddError(result.msg ?: "")
                        }
                    }
                }
            })
    }

}
