package com.galrenex.system.pms.ui.information.more

import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.EOLPruductMoreListBean
import com.cysator.riverchief.framework.bean.InforNotifiMoreInforListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Loads the "more" lists: every project item of a sample-sending notice, or every EOL (flag true)
 * or replacement (flag false) product of an EOL notice.
 */
class DetailMorePresenter(dataManager: ApiRepository, eventBus: RxBus) :
    BasePresenter<InforNotifiDetailView>(dataManager, eventBus) {

    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun loadEolDetailMoreProduct(id: String, flag: Boolean) {
        if (!isViewAttached) return
        RxUtils.unsubscribe(subscription)
        subscription = repository.fetchEolProductList(id, flag)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<EOLPruductMoreListBean>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    view?.let {
                        Logger.log("getEolProductList  onError==" + e.message)
                        if (e.message != null) {
                            it.showEolError(getErrorMessage(e))
                        } else {
                            it.showEolError("")
                        }
                    }
                }

                override fun onNext(t: EOLPruductMoreListBean) {
                    view?.let {
                        Logger.log("getEolProductList  onNext==" + Gson().toJson(t))
                        if (handleResultCode(t.code) && t.data != null) {
                            it.showEolProducts(t.data)
                        } else {
                            it.showEolError(t.msg ?: "")
                        }
                    }
                }
            })
    }

    fun loadInforNotifiDetailMoreInfor(id: String) {
        if (!isViewAttached) return
        RxUtils.unsubscribe(subscription)
        subscription = repository.fetchInforNotifiMoreInfoList(id)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<InforNotifiMoreInforListBean>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    view?.let {
                        Logger.log("getInforNotifiMoreInfoList  onError==" + e.message)
                        if (e.message != null) {
                            it.showInforError(getErrorMessage(e))
                        } else {
                            it.showInforError("")
                        }
                    }
                }

                override fun onNext(t: InforNotifiMoreInforListBean) {
                    view?.let {
                        Logger.log("getInforNotifiMoreInfoList  onNext==" + Gson().toJson(t))
                        if (handleResultCode(t.code) && t.data != null) {
                            it.showInforDetails(t.data)
                        } else {
                            it.showInforError(t.msg ?: "")
                        }
                    }
                }
            })
    }
}
