/*
 * Fetches several kinds of selection data for a ChooseCommonView, each through its own repository
 * call and its own load method. Every load method does nothing without an attached view, keeps one
 * Subscription per kind of data, runs the request on the io scheduler and delivers the result on
 * the Android main thread. A response is shown only when handleResultCode accepts its code and its
 * data is non-null. Otherwise, and on any error, the message goes to an error callback that
 * differs from method to method. detachView cancels whatever subscriptions are still held.
 */
package com.galrenex.system.pms.ui.chooseCommon

import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.CommonInterfaceBean
import com.cysator.riverchief.framework.bean.CommonInterfaceGroupBean
import com.cysator.riverchief.framework.bean.CommonMutilpleDatasBean
import com.cysator.riverchief.framework.bean.CommonPmsValuesBean
import com.cysator.riverchief.framework.bean.OCCharacterListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class CommonDataPresenter(dataManager: ApiRepository, eventBus: RxBus) :
    BasePresenter<ChooseCommonView>(dataManager, eventBus) {

    /**
     * There is one Subscription per kind of request, so a new load of one kind replaces only its
     * own pending request, and detachView can cancel whatever is still in flight.
     */
    private var attributeSubscription: Subscription?=null
    private var interfaceSubscription: Subscription?=null
    private var groupSubscription: Subscription?=null
    private var ocCharacterSubscription: Subscription?=null
    private var multipleDataSubscription: Subscription?=null

    override fun detachView() {
        // The five fields are unsubscribed with safe calls, so kinds that were never loaded, and
        // are still null, are skipped.
        super.detachView()
        //取消所有网络请求
        attributeSubscription?.unsubscribe()
        interfaceSubscription?.unsubscribe()
        groupSubscription?.unsubscribe()
        ocCharacterSubscription?.unsubscribe()
        multipleDataSubscription?.unsubscribe()

    }


    /**
     * Loads interface items for the given urlPath and code. Success goes to showInterfaceItems and
     * any failure goes to showDataError.
     */
    fun loadCommonInterface(urlPath: String,code:String) {
        // With no attached view the call returns at once, so no request is started.
        if (!isViewAttached) return
        // The previous subscription is handed to RxUtils.unsubscribe before the field is
        // overwritten. Without this the old reference would be lost and detachView could no longer
        // cancel it.
        RxUtils.unsubscribe(interfaceSubscription)
        // The request runs on the io scheduler, while onNext and onError are delivered on the
        // Android main thread, where the view may be touched.
        interfaceSubscription = repository.fetchCommonInterface(urlPath,code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<CommonInterfaceBean>() {
                override fun onNext(beanList: CommonInterfaceBean) {
                    // view can be null if detachView ran before the response arrived. In that case
                    // the response is dropped and not even logged.
                    view?.run {
                        Logger.log("getCommonDataByInteface  onNext==" + Gson().toJson(beanList))
                        // Both conditions must hold: a code accepted by handleResultCode with null
                        // data still takes the error branch, and a null msg is shown as an empty
                        // string.
                        if (handleResultCode(beanList.code) && beanList.data != null) {
                            showInterfaceItems(beanList.data)
                        } else {
                            showDataError(beanList.msg ?: "")
                        }
                    }
                }

                // onCompleted is left empty, so all handling happens in onNext and onError.
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    view?.run {
                        Logger.log("getCommonDataByInteface  onError==" + e.message)
                        // An error whose message is null is reported with an empty message.
                        if (e.message != null) {
                            showDataError(getErrorMessage(e))
                        } else {
                            showDataError("")
                        }
                    }

                }
            })
    }


    /**
     * Loads the values for one PMS attribute. The default empty attributeValue leaves that key out
     * of the request body, so loadPmsValues("12") sends only attributeId 12, while
     * loadPmsValues("12", "A") also sends attributeValue A.
     */
    fun loadPmsValues(attributeId: String,attributeValue: String="") {
        if (!isViewAttached) return
        RxUtils.unsubscribe(attributeSubscription)
        val params = com.alibaba.fastjson.JSONObject()
        params.put("attributeId",attributeId)
        if(attributeValue.isNotEmpty()){
            params.put("attributeValue",attributeValue)
        }

        attributeSubscription = repository.fetchPmsValues(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<CommonPmsValuesBean>() {
                override fun onNext(beanList: CommonPmsValuesBean) {
                    view?.run {
                        Logger.log("getCommonDatas  onNext==" + Gson().toJson(beanList))
                        if (handleResultCode(beanList.code) && beanList.data != null) {
                            showPmsValues(beanList.data)
                        } else {
                            // Rejected or empty responses and failed requests are both reported
                            // through showInterfaceError here, not through showDataError as in
                            // loadCommonInterface.
                            showInterfaceError(beanList.msg ?: "")
                        }
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    view?.run {
                        Logger.log("getCommonDatas  onError==" + e.message)
                        if (e.message != null) {
                            showInterfaceError(getErrorMessage(e))
                        } else {
                            showInterfaceError("")
                        }
                    }

                }
            })
    }


    /**
     * Loads interface groups for urlPath and code. Results go to showInterfaceGroups and failures
     * go to showLoadError.
     */
    fun loadCommonGroupData(urlPath: String,code:String) {
        if (!isViewAttached) return
        RxUtils.unsubscribe(groupSubscription)
        groupSubscription = repository.fetchCommonInterfaceGroup(urlPath,code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<CommonInterfaceGroupBean>() {
                override fun onNext(beanList: CommonInterfaceGroupBean) {
                    view?.run {
                        Logger.log("getCommonGroupDataByInteface  onNext==" + Gson().toJson(beanList))
                        if (handleResultCode(beanList.code) && beanList.data != null) {
                            // The !! relies on the null check in the condition just above.
                            showInterfaceGroups(beanList.data!!)
                        } else {
                            showLoadError(beanList.msg ?: "")
                        }
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    view?.run {
                        Logger.log("getCommonGroupDataByInteface  onError==" + e.message)
                        if (e.message != null) {
                            showLoadError(getErrorMessage(e))
                        } else {
                            showLoadError("")
                        }
                    }

                }
            })
    }

    /**
     * Loads a multi-value data list from urlPath alone, with no code argument. Errors are reported
     * through showSaveError.
     */
    fun loadMultipleDataList(urlPath: String) {
        if (!isViewAttached) return
        RxUtils.unsubscribe(multipleDataSubscription)
        multipleDataSubscription = repository.fetchCommonDatas(urlPath)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<CommonMutilpleDatasBean>() {
                override fun onNext(beanList: CommonMutilpleDatasBean) {
                    view?.run {
                        Logger.log("getMultipleDataList  onNext==" + Gson().toJson(beanList))
                        if (handleResultCode(beanList.code) && beanList.data != null) {
                            showMultipleItems(beanList.data!!)
                        } else {
                            showSaveError(beanList.msg ?: "")
                        }
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    view?.run {
                        Logger.log("getMultipleDataList  onError==" + e.message)
                        if (e.message != null) {
                            showSaveError(getErrorMessage(e))
                        } else {
                            showSaveError("")
                        }
                    }

                }
            })
    }

    /**
     * Loads the OC character list for a code. Results go to showCharacterList and failures go to
     * showPmsError.
     */
    fun loadOcCharacterList(code:String) {
        if (!isViewAttached) return
        RxUtils.unsubscribe(ocCharacterSubscription)
        ocCharacterSubscription = repository.fetchOCCharacterList(code)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<OCCharacterListBean>() {
                override fun onNext(beanList: OCCharacterListBean) {
                    view?.run {
                        Logger.log("getOCCharacterList  onNext==" + Gson().toJson(beanList))
                        if (handleResultCode(beanList.code) && beanList.data != null) {
                            showCharacterList(beanList.data!!)
                        } else {
                            showPmsError(beanList.msg ?: "")
                        }
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    view?.run {
                        Logger.log("getOCCharacterList  onError==" + e.message)
                        if (e.message != null) {
                            showPmsError(getErrorMessage(e))
                        } else {
                            showPmsError("")
                        }
                    }

                }
            })
    }




}
