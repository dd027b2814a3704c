/*
 * Fetches two things from the repository for an attached FilterSettingView and hands each result
 * to it: the priority list and a flag that decides whether priority is shown. Each request does
 * its work on the io scheduler and reports on the Android main thread. Each load has its own
 * subscription field, so the two run independently and a new call of one cancels only its own
 * earlier request.
 */
package com.galrenex.system.pms.ui.filterSettingActivity

import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.bean.PriorityListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FilterSettingPresenter(dataManager: ApiRepository, eventBus: RxBus) :
    BasePresenter<FilterSettingView>(dataManager, eventBus) {
    /**
     * Held so the next loadPriorityList call can unsubscribe a request still in flight, which
     * keeps only the latest result; showHideSubscription does the same for loadPriorityShowHide.
     */
    private var priorityListSubscription: Subscription? = null
    private var showHideSubscription: Subscription? = null

    fun loadPriorityList() {
        // Nothing is requested without an attached view, since every result and error is delivered
        // to it.
        if (!isViewAttached()) {
            return
        }
        RxUtils.unsubscribe(priorityListSubscription)
        priorityListSubscription =
            repository.fetchPriorityList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<PriorityListBean>() {
                    override fun onCompleted() {
                    }

                    // Failures are logged and, if the view is still there, turned into text by
                    // getErrorMessage before reaching showListError.
                    override fun onError(e: Throwable) {
                        if (getView() != null) {
                            Logger.log("getPriorityList  onError==${e.message}")
                            // Errors with a null message reach the view's error callback with an
                            // empty message.
                            if (e.message != null) {
                                getView().showListError(getErrorMessage(e))
                            } else {
                                getView().showListError("")
                            }
                        }
                    }

                    override fun onNext(t: PriorityListBean) {
                        if (getView() != null) {
                            Logger.log("getPriorityList  onNext==${Gson().toJson(t)}")
                            // A result reaches showPriorityList only when handleResultCode accepts
                            // its code and data is non-null; otherwise the server's msg is shown
                            // as an error, or an empty string when msg is null.
                            if (handleResultCode(t.code) && t.data != null) {
                                getView().showPriorityList(t.data)
                            } else {
                                getView().showListError(t.msg ?: "")
                            }
                        }
                    }
                })
    }

    fun loadPriorityShowHide() {
        if (!isViewAttached()) {
            return
        }
        RxUtils.unsubscribe(showHideSubscription)
        showHideSubscription =
            repository.fetchPriorityAuth()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<CommonBean>() {
                    override fun onCompleted() {
                    }

                    // This is the same error path as the priority list, but routed to
                    // showVisibleError, and the message is empty when the throwable carries none.
                    override fun onError(e: Throwable) {
                        if (getView() != null) {
                            Logger.log("getPriorityShowHide  onError==${e.message}")
                            if (e.message != null) {
                                getView().showVisibleError(getErrorMessage(e))
                            } else {
                                getView().showVisibleError("")
                            }
                        }
                    }

                    override fun onNext(t: CommonBean) {
                        if (getView() != null) {
                            Logger.log("getPriorityShowHide  onNext==${Gson().toJson(t)}")
                            if (handleResultCode(t.code) && t.data != null) {
                                // data is untyped here, so an accepted result whose data is not a
                                // Boolean changes nothing and shows no error.
                                if (t.data is Boolean) {
                                    getView().setPriorityVisible(t.data as Boolean)
                                }
                            } else {
                                getView().showVisibleError(t.msg ?: "")
                            }
                        }
                    }
                })
    }
}
