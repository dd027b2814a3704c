/*
 * Builds a paged, filtered OC list query and delivers each page to the attached OCManagerView.
 * Each loadOcList call cancels the request still in flight, moves pageNumber to 1 or to the next
 * page, turns the non-empty filter strings into JSON fields and fetches on the io scheduler with
 * results on the Android main thread. pageNumber and pendingNextPage are shared between calls and
 * callbacks, so a next-page request that fails, is not accepted by handleResultCode, has no data,
 * or is cancelled by a later call puts the counter back to the page last shown.
 */
package com.galrenex.system.pms.ui.ocmanage

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.OCListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson

import rx.Subscriber
import rx.Subscription

class OcListPresenter(
        dataManager: ApiRepository,
        eventBus: RxBus
) : BasePresenter<OCManagerView>(dataManager, eventBus) {

    /**
     * The request in flight, kept so the next call can cancel it.
     */
    private var subscription: Subscription? = null
    /**
     * Page last requested, counted from 1.
     */
    private var pageNumber = 1
    /**
     * True while the current request is a next-page one, which raised pageNumber and must give
     * that back if it never finishes.
     */
    private var pendingNextPage = false

    /**
     * 加载OC 列表
     */
    fun loadOcList(isRefresh: Boolean, likeName: String, productLineIds: String, productId: String, areaIds: String, chipFactorys: String, packageTypes: String, characteristics: String, certificationIds: String, categorys: String, productManager: String, projectId: String, projectManager: String) {
        // With no attached view nothing is sent and the counter does not move.
        if (!isViewAttached) {
            return
        }
        // Cancelling drops the old callbacks, so its onError can no longer undo its increment, and
        // it is undone here instead. Example: page 2 is shown and a request for page 3 is still
        // running; another next-page call goes 3 to 2 to 3 and asks for page 3 again instead of 4.
        if (subscription?.isUnsubscribed == false && pendingNextPage) pageNumber--
        RxUtils.unsubscribe(subscription)
        pendingNextPage = !isRefresh
        val jsonObject = JSONObject()
        // The counter moves before the request is sent, and back again when a next page fails. True
        // restarts at page 1, false asks for the next page.
        if (isRefresh){
            pageNumber=1
        }else{
            pageNumber++
        }
        // Every request asks for 15 rows with status "0".
        jsonObject["pageNumber"] = pageNumber
        jsonObject["status"] = "0"
        jsonObject["pageSize"] = 15
        // Comma-separated filters are sent as lists, so "1,2" becomes ["1","2"]; empty filters are
        // left out of the request.
        if (productLineIds.isNotEmpty()){
            jsonObject["productLineIds"] = productLineIds.split(",")
        }
        if (productId.isNotEmpty()){
            jsonObject["productId"] = productId
        }
        if (areaIds.isNotEmpty()){
            jsonObject["areaIds"] = areaIds.split(",")
        }
        if (chipFactorys.isNotEmpty()){
            jsonObject["chipFactorys"] = chipFactorys.split(",")
        }
        if (packageTypes.isNotEmpty()){
            jsonObject["packageTypes"] = packageTypes.split(",")
        }
        if (characteristics.isNotEmpty()){
            jsonObject["characteristics"] = characteristics.split(",")
        }
        if (certificationIds.isNotEmpty()){
            jsonObject["certificationIds"] = certificationIds.split(",")
        }
        if (categorys.isNotEmpty()){
            jsonObject["categorys"] = categorys.split(",")
        }
        if (productManager.isNotEmpty()){
            jsonObject["productManager"] = productManager
        }
        if (projectId.isNotEmpty()){
            jsonObject["projectId"] = projectId
        }
        if (projectManager.isNotEmpty()){
            jsonObject["projectManager"] = projectManager
        }
        // The search text goes under the field name key.
        if (likeName.isNotEmpty()){
            jsonObject["key"] = likeName
        }

        Logger.log("getOCList jsonObject==" + jsonObject.toJSONString())
        // Work runs on an io thread and callbacks on the main thread; the stored subscription is
        // what the next call checks and cancels.
        subscription = repository.fetchOCList(jsonObject)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<OCListBean>() {

                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        if (!isRefresh) pageNumber--
                        if (view != null) {
                            Logger.log("getOCList  onError==" + e.message)
                            // An error with a null message is shown with an empty message.
                            if (e.message != null) {
                                view.showErrorMessage(getErrorMessage(e))
                            } else {
                                view.showErrorMessage("")
                            }
                        }
                    }

                    override fun onNext(bean: OCListBean) {
                        if (view != null) {
                            Logger.log("getOCList  onNext==" + Gson().toJson(bean))
                            val isSuccess = handleResultCode(bean.code)
                            if (isSuccess && bean.data != null) {
                                // The page counts as the last one once current reaches pages; for
                                // example, current 3 of 3 pages gives true, current 2 of 3 gives
                                // false.
                                view.showOcList(bean.data.current >= bean.data.pages,bean.data.total,bean.data.records)
                            } else {
                                // A rejected code or missing data counts as a failure, so a
                                // next-page counter steps back here just as it does in onError.
                                if (!isRefresh) pageNumber--
                                view.showErrorMessage(bean.msg?:"")
                            }
                        }
                    }
                })
    }

}
