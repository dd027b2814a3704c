/*
 * Builds a paged demand-list query from the screen's filters, posts it to one of two endpoints,
 * and hands the page or an error to the attached DemandListView. Only one request is live at a
 * time: each load unsubscribes the previous one, and detachView cancels the last. The request runs
 * on the IO scheduler and callbacks arrive on the Android main thread. pageNumber advances only
 * after a successful page, so each load-more builds on the last page that actually arrived.
 */
package com.galrenex.system.pms.ui.demand.a

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.DemandListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.cysator.riverchief.framework.util.dimen.ActivityStack
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription

class DemandListPresenter constructor(dataManager: ApiRepository, eventBus: RxBus)
    : BasePresenter<DemandListView>(dataManager, eventBus) {

    /**
     * Handle of the request in flight, replaced on every load.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        if (subscription != null) subscription!!.unsubscribe()
    }

    /**
     * Page numbers start at 1. A refresh resets to 1; any other load requests the next page and
     * moves to it once that page arrives.
     */
    private var pageNumber = 1


    /**
     * type 1 queries the all endpoint. Type 0 queries the me endpoint with isSubmit Y, and any
     * other type queries the me endpoint with isSubmit N. Empty filter strings are left out of the
     * body, so empty means no filter. For example, with pageNumber 2 and isRefresh false the
     * request asks for page 3. If that fails, pageNumber stays 2, and the next load asks for page
     * 3 again.
     */
    fun loadDemandList(type: Int,//0我提交的，1全部，其他为未提交的
                       isRefresh: Boolean,
                       orderBy: String,//排序   默认空
                       rawDemandNameOrId: String,    //工单标题模糊查询  默认空
                       rawDemandProcessStatusEnums: String,  //工单附带状态  默认空  多个以逗号分隔
                       rawDemandTypes: String,    //工单类型    默认空  多个以逗号分隔
                       priorityIds: String,   //优先级  默认空  多个以逗号分隔
                       productLineId: String,   //产品ID      默认空
                       productId: String,//大版本ID  默认空
                       productManagerId: String,//大版本负责人  默认空
                       createBy: String,    //提交人  默认空
                       startTime: String,    //时间戳
                       endTime: String) {
        // Returns before the unsubscribe below, so without a view any earlier request keeps
        // running.
        if (!isViewAttached) {
            return
        }
        // Cancelling here drops an earlier load's result, so an older page cannot arrive after a
        // newer request.
        RxUtils.unsubscribe(subscription)
        val demandRequest = JSONObject()
        val path: String
        if (isRefresh) {
            pageNumber = 1
        }
        // A refresh requests page 1 directly. Any other load requests the page after the last one
        // received.
        val requestPage = if (isRefresh) 1 else pageNumber + 1
        when (type) {
            1 -> {
                path = "/requirement/v1/rawdemand/page/all"
                demandRequest["isCard "] = "Y"
                demandRequest["isSubmit"] = "Y"
            }
            0 -> {
                path = "/requirement/v1/rawdemand/page/me"
                demandRequest["isCard "] = "Y"
                demandRequest["isSubmit"] = "Y"
            }
            else -> {
                path = "/requirement/v1/rawdemand/page/me"
                demandRequest["isCard "] = "Y"
                demandRequest["isSubmit"] = "N"
            }
        }
        if (orderBy.isNotEmpty()) demandRequest["orderBy"] = orderBy
        if (rawDemandNameOrId.isNotEmpty()) demandRequest["rawDemandNameOrId"] = rawDemandNameOrId
        // Comma lists are sent as JSON arrays, for example "1,3" becomes ["1","3"].
        if (rawDemandProcessStatusEnums.isNotEmpty()) demandRequest["rawDemandProcessStatusEnums"] = rawDemandProcessStatusEnums.split(",")
        if (rawDemandTypes.isNotEmpty()) demandRequest["rawDemandTypes"] = rawDemandTypes.split(",")
        if (priorityIds.isNotEmpty()) demandRequest["priorityIds"] = priorityIds.split(",")
        if (productLineId.isNotEmpty()) demandRequest["productLineId"] = productLineId
        if (productId.isNotEmpty()) demandRequest["productId"] = productId
        if (productManagerId.isNotEmpty()) demandRequest["productManagerId"] = productManagerId
        if (createBy.isNotEmpty()) demandRequest["createBy"] = createBy
        // startTime must parse as a Long. The pattern writes a fixed 00:00:00 time, and parsing
        // that string back gives the start of that day. If either step throws, the error is logged
        // and the filter is omitted.
        if (startTime.isNotEmpty()) {
            try {
                val startTimeS = ActivityStack.formatTime(startTime.toLong(), "yyyy-MM-dd 00:00:00")
                val startTimeForm = ActivityStack.stringToTime(startTimeS, "yyyy-MM-dd HH:mm:ss")
                demandRequest["startTime"] = startTimeForm
            } catch (e: Exception) {
                Logger.error(e.message)
            }
        }
        // Works like the start filter, but the fixed 23:59:59 time covers the whole end day.
        if (endTime.isNotEmpty()) {
            try {
                val endTimeS = ActivityStack.formatTime(endTime.toLong(), "yyyy-MM-dd 23:59:59")
                val endTimeForm = ActivityStack.stringToTime(endTimeS, "yyyy-MM-dd HH:mm:ss")
                demandRequest["endTime"] = endTimeForm
            } catch (e: Exception) {
                Logger.error(e.message)
            }
        }
        // These keys are set for every type and overwrite any earlier value under the same key.
        // Sorting is descending, with 10 records per page.
        demandRequest["isCard"] = "Y"
        demandRequest["orderDirection"] = "desc"
        demandRequest["pageNumber"] = requestPage
        demandRequest["pageSize"] = 10
        Logger.log("getDemandList jsonObject==${demandRequest.toJSONString()}")
        // subscribeOn runs the call on IO, and observeOn delivers the callbacks on the main
        // thread.
        subscription = repository
                .fetchDemandList(path, demandRequest)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<DemandListBean>() {

                    override fun onCompleted() {
                    }

                    // Errors with a null message reach the view with an empty message.
                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("getDemandList  onError==" + e.message)
                            if (e.message != null) {
                                view!!.showDemandListError(getErrorMessage(e))
                            } else {
                                view!!.showDemandListError("")
                            }
                        }
                    }

                    // A page counts only when handleResultCode accepts the code and data is
                    // non-null. Anything else shows the server's msg, or an empty string, and
                    // leaves pageNumber unchanged.
                    override fun onNext(t: DemandListBean) {
                        if (view != null) {
                            Logger.log("getDemandList  onNext==" + Gson().toJson(t))
                            if (handleResultCode(t.code) && t.data != null) {
                                pageNumber = requestPage
                                // isLastPage is current >= pages, so page 3 of 3 is last, and an
                                // empty result with pages 0 is last too.
                                view?.showDemandList(t.data.total, t.data.current >= t.data.pages, t.data.records)
                            } else {
                                view?.showDemandListError(t.msg ?: "")
                            }
                        }
                    }
                })
    }

}
