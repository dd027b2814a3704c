/*
 * Fetches product common data and product name lists off the main thread and hands results or
 * error messages to the attached ProductSelectView. Each load cancels its own previous
 * subscription first, so only the newest request of that kind reports back, and detachView cancels
 * both. A response counts as success only when handleResultCode accepts its code and its data is
 * non-null. Otherwise the server msg, or an empty string, goes to the matching error callback.
 * Loads are ignored while no view is attached.
 */
package com.galrenex.system.pms.ui.product

import com.alibaba.fastjson.JSONObject
import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.ProductCommonDataBean
import com.cysator.riverchief.framework.bean.PruductListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ProductSelectPresenter(dataManager: ApiRepository, eventBus: RxBus) : BasePresenter<ProductSelectView>(dataManager, eventBus) {

  /**
   * Holds the in-flight common data request so the next load or detachView can cancel it.
   */
  private var commonDataSubscription: Subscription? = null

  private var productListSubscription: Subscription? = null

  override fun detachView() {
    super.detachView()
    // Cancelling stops pending responses from calling a detached view; the callbacks also check
    // view for null.
    commonDataSubscription?.unsubscribe()
    productListSubscription?.unsubscribe()
  }

  fun loadProductCommonData(isOnlyLine: Boolean, urlPath: String, lineId: String, productName: String) {
    if (!isViewAttached()) {
      return
    }
    // Without this, a slow earlier response could arrive after a newer one and overwrite what the
    // view shows.
    RxUtils.unsubscribe(commonDataSubscription)
    // subscribeOn runs the request on the IO scheduler, and observeOn delivers onNext and onError
    // on the main thread for view updates.
    commonDataSubscription = repository.fetchProductCommonData(urlPath, lineId, productName)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : Subscriber<ProductCommonDataBean>() {
          // Nothing to do here; results arrive only through onNext.
          override fun onCompleted() {
          }

          override fun onError(e: Throwable) {
            if (view != null) {
              Logger.log("getProductCommonDatas  onError==" + e.message)
              // An error with a null message reaches the view's error callback with an empty
              // message.
              if (e.message != null) {
                view.showProductCommonError(getErrorMessage(e))
              } else {
                view.showProductCommonError("")
              }
            }
          }

          override fun onNext(t: ProductCommonDataBean) {
            if (view != null) {
              Logger.log("getProductCommonDatas  onNext==" + Gson().toJson(t))
              val success = handleResultCode(t.code)
              // For example, an accepted code with null data still goes to the error path, showing
              // t.msg or an empty string.
              when (success && t.data != null) {
                true -> {
                  // isOnlyLine is passed back unchanged so the view can tell which kind of query
                  // this result answers.
                  view.showProductCommonData(isOnlyLine, t.data)
                }
                false -> {
                  view.showProductCommonError(t.msg ?: "")
                }
              }
            }
          }
        })
  }

  /**
   * isModule 区分查询生产线还是查询模块信息
   */
  fun loadProductList(isOnlyLine: Boolean, code: String = "", id: String = "", isModule: Boolean = false) {
    // The code and id default to empty strings, and those are sent as they are.
    if (!isViewAttached()) {
      return
    }
    RxUtils.unsubscribe(productListSubscription)
    val jsonObject = JSONObject()
    jsonObject.put("isOnlyLine", isOnlyLine)
    jsonObject.put("code", code)  //线体CODE
    jsonObject.put("id", id)//线体ID
    // The mapping is inverted: isModule true sends "0", while the default false sends "1".
    jsonObject.put("module", if (isModule) "0" else "1")
    // Logs the full request body before sending.
    Logger.log("jsonObject==" + jsonObject.toJSONString())
    productListSubscription = repository.fetchProductNameList(jsonObject)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : Subscriber<PruductListBean>() {
          override fun onCompleted() {
          }

          override fun onError(e: Throwable) {
            if (view != null) {
              Logger.log("getProductList  onError==" + e.message)
              if (e.message != null) {
                view.showProductListError(getErrorMessage(e))
              } else {
                view.showProductListError("")
              }
            }
          }

          override fun onNext(t: PruductListBean) {
            if (view != null) {
              Logger.log("getProductList  onNext==" + Gson().toJson(t))
              val success = handleResultCode(t.code)
              when (success && t.data != null) {
                true -> {
                  // Unlike the common data path, isOnlyLine is not passed back to the view here.
                  view.showProductList(t.data)
                }
                false -> {
                  view.showProductListError(t.msg ?: "")
                }
              }
            }
          }
        })
  }
}
