/*
 * Queries employees by department and keyword, and passes the result to a StaffSelectView. Only
 * the latest query stays subscribed: each search unsubscribes the previous subscription before
 * storing the new one, and detachView cancels the current one. Results from a superseded or
 * detached search are therefore dropped. The fetch subscribes on the io scheduler, and callbacks
 * are delivered on the main thread.
 */
package com.galrenex.system.pms.ui.staff

import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.OrgEmployeeListBean
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class StaffSelectPresenter(dataManager: ApiRepository, eventBus: RxBus) : BasePresenter<StaffSelectView>(dataManager, eventBus) {

    private var mSubscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        mSubscription?.unsubscribe()
    }

    /**
     * 根据部门和关键字查询联系人
     */
    fun searchEmployees(deptId: String, key: String) {
        // With no view attached, nothing is requested and the earlier subscription is left
        // untouched.
        if (!isViewAttached()) return
        RxUtils.unsubscribe(mSubscription)
        mSubscription = repository.fetchAddressBookEmployees(deptId, key)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : Subscriber<OrgEmployeeListBean>() {
                    override fun onNext(staffBean: OrgEmployeeListBean) {
                        if (view != null) {
                            Logger.log("getAddressEmployeeList  onNext==" + Gson().toJson(staffBean))
                            // handleResultCode decides from the response code whether to show the
                            // data or report msg as an error, with a null msg becoming an empty
                            // string.
                            val isOK = handleResultCode(staffBean.code)
                            if (isOK) {
                                view?.showEmployees(staffBean.data)
                            } else {
                                view?.showError(staffBean.msg ?: "")
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (view != null) {
                            Logger.log("getAddressEmployeeList  onError==" + e.message)
                            // Errors without a message reach the view with an empty message.
                            if (e.message != null) {
                                view?.showError(getErrorMessage(e))
                            } else {
                                view?.showError("")
                            }
                        }
                    }

                    // No action is needed here, because onNext has already updated the view.
                    override fun onCompleted() {

                    }
                })
    }

}
