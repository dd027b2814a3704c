/*
 * Asks the repository for the latest app version and turns the reply into a call on the view: a
 * forced or optional update prompt, a plain continue, or a failure message. The request runs on an
 * IO thread and reports on the Android main thread. Each new request first cancels the stored
 * subscription, so at most one is live. Version and package URL are cached in AppConfig only for
 * an optional release and blanked for the other statuses, so only a pending optional update stays
 * cached.
 */
package com.galrenex.system.pms.ui.welcome;

import com.cysator.riverchief.framework.base.ApiRepository;
import com.cysator.riverchief.framework.bean.VersionBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.RxUtils;
import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.google.gson.Gson;
import com.galrenex.system.pms.ui.login.LoginInfoPresenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

class VersionPresenter extends LoginInfoPresenter<WelcomeView> {
    /**
     * Holds the in-flight version request so that a repeat request or detachView can cancel it;
     * null until the first request.
     */
    private Subscription versionSubscription;

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling here stops onNext or onError from reaching a screen that has already gone
        // away.
        if (versionSubscription != null) {
            versionSubscription.unsubscribe();
        }

    }
    VersionPresenter(ApiRepository apiRepository, RxBus rxBus) {
        super(apiRepository, rxBus);
    }

    /**
     * 版本检查响应：<br>
     *    - status=2 → 强制更新；status=1 → 普通更新； <br>
     *    - 其他状态码 → 清空新版本缓存，直接进入下一步。
     */
    void requestVersion(int versionCode) {
        fetchVersionInfo();
    }

    private void fetchVersionInfo() {
        // With no view attached there is nobody to notify, so no request is sent.
        if (!isViewAttached()) {
            return;
        }
        // Drops any earlier request so that a retry cannot deliver two answers.
        RxUtils.unsubscribe(versionSubscription);
        // The work is subscribed on an IO thread and observed on the main thread, so every view
        // call below runs on the UI thread.
        this.versionSubscription = this.repository.getAppVersion()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<VersionBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("getAppVersion error==" + e.getMessage());
                        // The view can be detached while the request is in flight; the failure is
                        // then only logged.
                        if (VersionPresenter.this.getView() == null) return;
                        VersionPresenter.this.getView().onVersionCheckFailed(getFallbackMessage(e));
                    }

                    @Override
                    public void onNext(VersionBean versionBean) {
                        Logger.log("getAppVersion onNext==" + new Gson().toJson(versionBean));
                        if (VersionPresenter.this.getView() == null) return;
                        int code=versionBean.getCode();
                        // handleResultCode comes from the parent presenter; when it returns null,
                        // no view method is called at all.
                        Boolean isSuccess=VersionPresenter.this.handleResultCode(code);
                        VersionBean.DataBean versionData = versionBean.getData();
                        if(isSuccess!=null){
                            if (isSuccess && versionData!=null) {
                                Integer statusCode = versionData.getStatus();
                                String updateMessage = versionData.getDescription();
                                // Forced update: nothing is cached, and the view is told the
                                // update is forced.
                                if (statusCode.intValue() == 2) {
                                    AppConfig.getInstance().setNewVersionCode("");
                                    AppConfig.getInstance().setNewApkUrl("");
                                    VersionPresenter.this.getView().onVersionChecked(true, versionData.getCurrentVersion(), versionData.getPackageFileUrl(), updateMessage);
                                } else if (statusCode.intValue() == 1) {
                                    // Optional update: the version and package URL are stored
                                    // before the view is told, e.g. status 1 with version "2.1"
                                    // stores "2.1" and its URL.
                                    AppConfig.getInstance().setNewVersionCode(versionData.getCurrentVersion());
                                    AppConfig.getInstance().setNewApkUrl(versionData.getPackageFileUrl());
                                    VersionPresenter.this.getView().onVersionChecked(false, versionData.getCurrentVersion(), versionData.getPackageFileUrl(), updateMessage);
                                } else{
                                    // Any other status, such as 0, means no update; blanking both
                                    // values keeps no earlier optional update in the cache.
                                    AppConfig.getInstance().setNewVersionCode("");
                                    AppConfig.getInstance().setNewApkUrl("");
                                    VersionPresenter.this.getView().proceedToNext();
                                }
                            } else {
                                // A failed result code and a missing data block both end here,
                                // showing the server's own message.
                                VersionPresenter.this.getView().onVersionCheckFailed(versionBean.getMsg());
                            }
                        }
                    }
                });
    }
}
