/*
 * Loads one employee's detail by id on an IO thread and hands it to an attached
 * EmployeeAddressView on the main thread. A load is ignored when no view is attached and replaces
 * any request still pending. detachView cancels the pending request. A response whose code
 * handleResultCode accepts goes to showEmployee. Any other code, and any thrown error, goes to
 * showError with the message or an empty string.
 */
package com.galrenex.system.pms.ui.personDetail

import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.AddressEmployeeDetailBean
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EmployeeAddressPresenter(dataManager: ApiRepository, eventBus: RxBus) :
    BasePresenter<EmployeeAddressView>(dataManager, eventBus) {

    /**
     * The one request in flight, kept so that it can be cancelled.
     */
    private var subscription: Subscription? = null

    override fun detachView() {
        super.detachView()
        subscription?.unsubscribe()
    }

    fun loadEmployeeAddress(empId: String) {
        if (!isViewAttached()) {
            return
        }
        // Cancelling first means only the response for the latest employee id reaches the view.
        RxUtils.unsubscribe(subscription)
        subscription = repository
            .fetchEmployeeDetail(empId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<AddressEmployeeDetailBean>() {
                override fun onCompleted() {
                }

                override fun onNext(t: AddressEmployeeDetailBean) {
                    view?.run {
                        Logger.log("getAddressEmployeeDretail  onNext==${Gson().toJson(t)}")
                        t.run {
                            // Only a true result passes the data on; otherwise the message falls
                            // back to an empty string when null.
                            if (handleResultCode(code) == true) {
                                showEmployee(t.data)
                            } else {
                                showError(msg ?: "")
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    view?.run {
                        Logger.log("getAddressEmployeeDretail  onError==${e.message}")
                        // An error is always shown, with an empty message when it has none.
                        showError(if (e.message != null) getErrorMessage(e) else "")
                    }
                }
            })
    }
}
