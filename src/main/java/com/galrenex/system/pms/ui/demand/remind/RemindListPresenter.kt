/*
 * Fetches the notice list of one demand and passes the result to the attached RemindListView.
 * loadNotices cancels the previous subscription before starting a new one, runs the fetch on the
 * io scheduler and delivers on the main thread. A result whose code passes handleResultCode and
 * whose data is non-null goes to showNotices. Any other result sends its msg to showError, and a
 * failed request sends an error message there too.
 */
package com.galrenex.system.pms.ui.demand.remind

import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.DemandNoticeListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.Subscriber

class RemindListPresenter(dataManager: ApiRepository, eventBus: RxBus)
    : BasePresenter<RemindListView>(dataManager, eventBus) {

    private var noticeSubscription: Subscription? = null

    fun loadNotices(rawDemandId: String) {
        // Without an attached view nothing is fetched, so the view must be attached before this is
        // called.
        if (!isViewAttached) {
            return
        }
        // Ending the earlier subscription stops an older request from delivering after a newer
        // one.
        RxUtils.unsubscribe(noticeSubscription)
        // subscribeOn applies to the upstream wherever it sits in the chain, so the fetch runs on
        // io while the callbacks below run on the main thread.
        noticeSubscription = repository.fetchDemandNoticeList(rawDemandId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(object : Subscriber<DemandNoticeListBean>() {
                    override fun onCompleted() {}

                    override fun onError(e: Throwable) {
                        // Each callback checks view again because the screen may have been
                        // detached before the result arrived.
                        if (view != null) {
                            Logger.log("getDemandNoticeList  onError==" + e.message)
                            // A failure whose message is null is shown with an empty message.
                            if (e.message != null) {
                                view.showError(getErrorMessage(e))
                            } else {
                                view.showError("")
                            }
                        }
                    }

                    override fun onNext(t: DemandNoticeListBean) {
                        if (view != null) {
                            Logger.log("getDemandNoticeList  onNext==" + Gson().toJson(t))
                            val code = t.code
                            // Both conditions are needed; an empty but non-null list still reaches
                            // showNotices, which then shows the empty view.
                            if (handleResultCode(code) && t.data != null) {
                                view.showNotices(t.data)
                            } else {
                                // A null msg is shown as an empty message.
                                view.showError(t.msg ?: "")
                            }
                        }
                    }
                })
    }
}
