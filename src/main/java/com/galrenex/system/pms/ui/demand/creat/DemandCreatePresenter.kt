/*
 * Drives the demand create and edit screen by running six kinds of repository requests (delete,
 * load edit data, load form layout, load product data, save and submit) and reporting each outcome
 * to the attached NewDemandView. Each request method follows the same path: return at once when no
 * view is attached, pass the previous subscription of that kind to RxUtils.unsubscribe, then run
 * the repository call on the io scheduler and deliver results on the Android main thread. A
 * transport error goes to the matching show...Error callback, and an onNext result goes to the
 * success callback only when handleResultCode accepts its code. The subscription fields are the
 * only state the methods share, and detachView releases all of them.
 */
package com.galrenex.system.pms.ui.demand.creat

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.UploadPresenter
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.bean.CommonBean
import com.cysator.riverchief.framework.bean.DemandEditForBean
import com.cysator.riverchief.framework.bean.DemandFormInforBean
import com.cysator.riverchief.framework.bean.ProductCommonDataBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson

import rx.Subscriber
import rx.Subscription

class DemandCreatePresenter constructor(
    dataManager: ApiRepository,
    eventBus: RxBus
) :
    UploadPresenter<NewDemandView>(dataManager, eventBus) {
    /**
     * Each field holds the latest request of one kind, so a repeated call can release the earlier
     * one and detachView can release whatever is still running.
     */
    private var formInfoSubscription: Subscription? = null
    private var productDataSubscription: Subscription? = null

    // Never assigned in this presenter; only released in detachView
    private var pendingSubscription2: Subscription? = null
    private var saveSubscription2: Subscription? = null
    private var submitSubscription: Subscription? = null
    private var demandEditSubscription: Subscription? = null
    private var deleteSubscription: Subscription? = null

    /**
     * The safe-call operator skips kinds that were never started. Unsubscribing after the view
     * goes away keeps late results from reaching it; the view null checks in every callback cover
     * results already on their way.
     */
    override fun detachView() {
        super.detachView()
        formInfoSubscription?.unsubscribe()
        productDataSubscription?.unsubscribe()
        pendingSubscription2?.unsubscribe()
        saveSubscription2?.unsubscribe()
        submitSubscription?.unsubscribe()
        demandEditSubscription?.unsubscribe()
        deleteSubscription?.unsubscribe()
    }

    fun deleteDemand(id:String) {

        // With no view attached nothing is sent and nothing is reported, so a caller gets no
        // callback at all in that case.
        if (!isViewAttached) return
        // The id is sent in a JSON body under the key "id", for example {"id":"42"} for id "42".
        val json = JSONObject().apply {

            put("id",id)        }

        // The reference to the previous delete request is handed off before the field is
        // overwritten by the new one.
        RxUtils.unsubscribe(deleteSubscription)
        // subscribeOn still moves the repository call onto the io scheduler even though it comes
        // after observeOn, because it acts on the subscription upstream; observeOn moves the
        // callbacks to the main thread.
        deleteSubscription = repository.deleteDemand(json)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                // Every outcome is reported from onNext or onError, so completion needs no view
                // update.
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    // The view can be gone by the time the response arrives, so every callback
                    // checks it before use.
                    if (view != null) {
                        Logger.log("delectDemandFrom  onError==" + e.message)
                        // An error with a null message is shown with an empty message.
                        if (e.message != null) {
                            view.showDeleteError(getErrorMessage(e))
                        } else {
                            view.showDeleteError("")
                        }
                    }
                }

                override fun onNext(result: CommonBean) {
                    if (view != null) {
                        Logger.log("delectDemandFrom  onNext==" + Gson().toJson(result))
                        // A code rejected by handleResultCode is a server-side failure: the
                        // response msg is shown, or an empty string when msg is null.
                        if (handleResultCode(result.getCode())) {
                           view.showDeleted()
                        } else {
                            view.showDeleteError(result.msg ?: "")
                        }
                    }
                }
            })

    }

    fun getDemandEditForm(id: String) {
        if (!isViewAttached) return

        // Loading edit data again, for example after returning to the screen, replaces the earlier
        // load of the same kind.
        RxUtils.unsubscribe(demandEditSubscription)
        demandEditSubscription  = repository.fetchDemandEditInfo(id)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<DemandEditForBean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("getDemandEditForm  onError==" + e.message)
                        if (e.message != null) {
                            view.showEditDataError(getErrorMessage(e))
                        } else {
                            view.showEditDataError("")
                        }
                    }
                }

                override fun onNext(result: DemandEditForBean) {
                    if (view != null) {
                        Logger.log("getDemandEditForm  onNext==" + Gson().toJson(result))
                        // There is no null check on result.data here, unlike the form-info and
                        // product calls, so showEditData receives result.data as the response
                        // holds it.
                        if (handleResultCode(result.getCode())) {
                            view.showEditData(result.data)
                        } else {
                            view.showEditDataError(result.msg ?: "")
                        }
                    }
                }
            })
    }

    fun getDemandFormInfor(formId: String) {
        if (!isViewAttached) return

        // formId selects which form layout the repository loads; a new call replaces any earlier
        // form request.
        RxUtils.unsubscribe(formInfoSubscription)
        formInfoSubscription = repository.fetchDemandFormInfo(formId)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<DemandFormInforBean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("getDemandFormInfor  onError==" + e.message)
                        if (e.message != null) {
                            view.showFormError(getErrorMessage(e))
                        } else {
                            view.showFormError("")
                        }
                    }
                }

                override fun onNext(result: DemandFormInforBean) {
                    if (view != null) {
                        Logger.log("getDemandFormInfor  onNext==" + Gson().toJson(result))
                        // Both checks must pass: a success code with null data goes to
                        // showFormError with the response msg, or an empty string when msg is
                        // null.
                        if (handleResultCode(result.getCode()) && result.data != null) {
                            view.showFormData(result.data)
                        } else {
                            view.showFormError(result.msg ?: "")
                        }
                    }
                }
            })
    }

    /**
     * refresh is not sent with the request; it is only passed back to showProductList with the
     * loaded data.
     */
    fun getProductCommonDatas(refresh: Boolean, urlPath: String) {
        if (!isViewAttached) return

        RxUtils.unsubscribe(productDataSubscription)
        // urlPath is the only caller value in this request; the two further arguments are always
        // empty strings here.
        productDataSubscription = repository.fetchProductCommonData(
            urlPath, "", ""
        )
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<ProductCommonDataBean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("getProductCommonDatas  onError==" + e.message)
                        if (e.message != null) {
                            view.showProductListError(getErrorMessage(e))
                        } else {
                            view.showProductListError("")
                        }
                    }
                }

                override fun onNext(result: ProductCommonDataBean) {
                    if (view != null) {
                        Logger.log("getProductCommonDatas  onNext==" + Gson().toJson(result))
                        // As with the form info, a success code with null data is reported through
                        // showProductListError instead of the list.
                        if (handleResultCode(result.getCode()) && result.data != null) {
                            view.showProductList(refresh, result.data)
                        } else {
                            view.showProductListError(result.msg ?: "")
                        }
                    }
                }
            })
    }



    /**
     * 需求单保存接口
     */
    fun saveDemandForm(saveFormId: String, jsonObject: JSONObject, isDraft: Boolean) {
        // Only one save is tracked at a time: a second save releases the first before starting.
        if (!isViewAttached) return

        RxUtils.unsubscribe(saveSubscription2)

        // The full request body is written to the log before it is sent.
        Logger.log("jsonObject==" + jsonObject.toJSONString())
        // saveFormId, the body and the isDraft flag go to the repository unchanged.
        saveSubscription2 = repository.saveRawDemand(saveFormId, jsonObject, isDraft)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("saveDemandForm  onError==" + e.message)
                        if (e.message != null) {
                            view.showSaveError(getErrorMessage(e))
                        } else {
                            view.showSaveError("")
                        }
                    }
                }

                override fun onNext(result: CommonBean) {
                    if (view != null) {
                        Logger.log("saveDemandForm  onNext==" + Gson().toJson(result))
                        if (handleResultCode(result.getCode())) {
                            // On success the response msg is handed to showDemandId as the demand
                            // id; a null msg becomes an empty string.
                            view.showDemandId(result.msg ?: "")
                        } else {
                            view.showSaveError(result.msg ?: "")
                        }
                    }
                }
            })
    }


    /**
     * 需求单提交接口
     */
    fun submitDemandForm(jsonObject: JSONObject, isSubmitted: Boolean) {
        if (!isViewAttached) return

        RxUtils.unsubscribe(submitSubscription)
        // isSubmitted is forwarded unchanged, and the body is not logged here, unlike in the save
        // path.
        submitSubscription = repository.submitRawDemand(jsonObject, isSubmitted)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<CommonBean>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    if (view != null) {
                        Logger.log("submitDemandForm  onError==" + e.message)
                        if (e.message != null) {
                            view.showSubmitError(getErrorMessage(e))
                        } else {
                            view.showSubmitError("")
                        }
                    }
                }

                override fun onNext(result: CommonBean) {
                    if (view != null) {
                        Logger.log("submitDemandForm  onNext==" + Gson().toJson(result))
                        if (handleResultCode(result.getCode())) {
                            // A submit result carries no data to show; an accepted code only
                            // triggers showSubmitted.
                            view.showSubmitted()
                        } else {
                            view.showSubmitError(result.msg ?: "")
                        }
                    }
                }
            })
    }

}
