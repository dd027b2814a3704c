package com.galrenex.system.pms.ui.main

import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.MessageNumberBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 首页：未读消息数
 */
class MainPresenter(repository: ApiRepository, bus: RxBus) : BasePresenter<MainView>(repository, bus) {
    private var countSubscription: Subscription? = null

    fun loadMessageCount() {
        RxUtils.unsubscribe(countSubscription)
        countSubscription = repository.fetchMessageCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Subscriber<MessageNumberBean>() {
                override fun onCompleted() {}

                override fun onError(e: Throwable) {
                    Logger.log("fetchMessageCount onError==" + e.message)
                }

                override fun onNext(t: MessageNumberBean) {
                    if (handleResultCode(t.code) == true) {
                        view?.showUnreadCount(t.data?.unread ?: 0)
                    }
                }
            })
    }

    override fun detachView() {
        RxUtils.unsubscribe(countSubscription)
        super.detachView()
    }
}
