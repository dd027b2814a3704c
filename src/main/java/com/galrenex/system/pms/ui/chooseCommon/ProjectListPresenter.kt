/*
 * Loads a paged project list for a ProjectListView, optionally filtered by name, at twenty records
 * per page. pageNumber is state shared across calls: a refresh restarts at page 1, any other call
 * moves on one page, and onError undoes a failed move so the same page is asked for again. Only
 * one project request is held at a time, and detachView cancels it.
 */
package com.galrenex.system.pms.ui.chooseCommon

import com.cysator.riverchief.framework.base.ApiRepository
import com.cysator.riverchief.framework.base.BasePresenter
import com.cysator.riverchief.framework.bean.ProjectListBean
import com.cysator.riverchief.framework.util.Logger
import com.cysator.riverchief.framework.util.RxBus
import com.cysator.riverchief.framework.util.RxUtils
import com.google.gson.Gson
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class ProjectListPresenter(dataManager: ApiRepository, eventBus: RxBus) :
    BasePresenter<ProjectListView>(dataManager, eventBus) {

    private var projectSubscription: Subscription? = null

    /**
     * The number of the page last requested. It starts at 1 and only loadProjects changes it.
     */
    private var pageNumber = 1
    override fun detachView() {
        super.detachView()
        projectSubscription?.unsubscribe()
    }


    fun loadProjects(isRefresh:Boolean,likeName:String) {
        if (!isViewAttached) return
        RxUtils.unsubscribe(projectSubscription)
        val params = com.alibaba.fastjson.JSONObject()
        // For example, after pages 1 and 2 have loaded, a load-more call sends pageNumber 3, while
        // a refresh sends 1 whatever came before.
        if(isRefresh){
            pageNumber =1
        }else{
            pageNumber++
        }
        params.put("pageNumber", pageNumber)
        params.put("pageSize", 20)
        params.put("type", 5)
        // An empty likeName adds no filter key, so the unfiltered list is requested.
        if(likeName.isNotEmpty()){
            params.put("likeName", likeName)
        }

        projectSubscription = repository.fetchProjectList(params)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(object : Subscriber<ProjectListBean>() {
                override fun onNext(beanList: ProjectListBean) {
                    view?.run {
                        Logger.log("getProjects  onNext==" + Gson().toJson(beanList))
                        if (handleResultCode(beanList.code) && beanList.data != null) {
                            var current =beanList.data!!.current
                            var pages =beanList.data!!.pages
                            // current at or past pages marks the last page, for example current 3
                            // of 3. A result with pages 0 also counts as last whenever current is
                            // not negative.
                            var isLastPage =  current>=pages
                            showProjects(isLastPage, beanList.data!!.records)
                        } else {
                            showErrorMessage(beanList.msg ?: "")
                        }
                    }
                }

                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    // Rolling back allows a retry of the failed page: if page 4 fails, pageNumber
                    // returns to 3 and the next load-more asks for 4 again.
                    if (!isRefresh) {
                        pageNumber--
                    }
                    view?.run {
                        Logger.log("getProjects  onError==" + e.message)
                        showErrorMessage(if (e.message != null) getErrorMessage(e) else "")
                    }

                }
            })
    }

}
