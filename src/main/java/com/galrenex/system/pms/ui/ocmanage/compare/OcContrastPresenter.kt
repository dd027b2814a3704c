/*
 * Fetches comparison details for a set of OC ids and passes them to the attached OcContrastView.
 * loadContrastInfo posts busiType "OC" with the ids on the io scheduler and handles the reply on
 * the Android main thread, showing the data on success and an error message otherwise. The stored
 * subscription is cancelled in detachView so no reply is handled once the view is gone.
 */
package com.galrenex.system.pms.ui.ocmanage.compare

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.OCContrastInforBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.google.gson.Gson

import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers

class OcContrastPresenter(dataManager: ApiRepository, eventBus: RxBus) : BasePresenter<OcContrastView>(dataManager, eventBus){
    /**
     * Latest comparison request, cancelled when the view detaches.
     */
    private var subscription: Subscription? = null
    override fun detachView() {
        super.detachView()
        if (subscription != null) {
            subscription!!.unsubscribe()
        }
    }

    /**
     * 加载OC 对比信息
     */
    fun loadContrastInfo(ocIDs: List<String>){
        // With no attached view nothing is sent.
        if (!isViewAttached) {
            return
        }
        val jsonObject = JSONObject()
        jsonObject["busiType"] = "OC"
        // The ids go out as a JSON array; an empty list is still sent.
        jsonObject["busiIds"] = ocIDs

        Logger.log("getOcContrastInfo  jsonObject==" + jsonObject.toJSONString())
        subscription = repository.fetchOCContrastInfo(jsonObject)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<OCContrastInforBean>() {


                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("getOcContrastInfo  onError==" + e.message)
                            // An error with a null message is shown with an empty message.
                            if (e.message != null) {
                                view.showError(getErrorMessage(e))
                            } else {
                                view.showError("")
                            }
                        }
                    }

                    override fun onNext(infoBean: OCContrastInforBean) {
                        if (view != null) {
                            Logger.log("getOcContrastInfo  onNext==" + Gson().toJson(infoBean))
                            // Data is shown only when handleResultCode accepts the code and data
                            // is present; otherwise the server msg, or an empty string if it is
                            // null, is shown.
                            val isSuccess = handleResultCode(infoBean.code)
                            if (isSuccess && infoBean.data != null) {
                                view.showContrastInfo(infoBean.data)
                            } else {
                                view.showError(infoBean.msg?:"")
                            }
                        }
                    }
                })
    }

}
