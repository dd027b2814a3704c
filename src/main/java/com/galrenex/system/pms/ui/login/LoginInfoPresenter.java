/*
 * After a login succeeds, fetches tenant info and then user info, copies the returned values into
 * AppConfig, and tells the view through onUserInfoLoaded that it may continue. loadTenantInfo is
 * the entry point; loadUserInfo runs only from its success branch, so user info is never requested
 * without a tenant id above zero. Each branch that still has a view ends in
 * onUserInfoLoaded(false), including both error paths, so the caller proceeds whether or not the
 * info arrived. Requests run on the io scheduler and deliver on the main thread, and starting a
 * request first unsubscribes the one before it.
 */
package com.galrenex.system.pms.ui.login;

import android.text.TextUtils;

import com.cysator.riverchief.framework.base.ApiRepository;
import com.cysator.riverchief.framework.base.BasePresenter;
import com.cysator.riverchief.framework.bean.TenantInforBean;
import com.cysator.riverchief.framework.bean.UserInforBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.RxUtils;
import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.google.gson.Gson;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * The type bound lets the callbacks call onUserInfoLoaded on any view type derived from
 * LoginView2.
 */
public class LoginInfoPresenter<T extends LoginView2> extends BasePresenter<T> {

    /**
     * Handle for the in-flight tenant request, replaced on each loadTenantInfo call.
     */
    private Subscription tenantSubscription;

    public LoginInfoPresenter(ApiRepository repository, RxBus bus) {
        super(repository, bus);
    }

    /**
     * Handle for the in-flight user info request, replaced on each loadUserInfo call.
     */
    private Subscription userInfoSubscription;

    /**
     * 加载用户信息
     */
    private void loadUserInfo(String authType) {
        // With no view attached the method returns without any callback.
        if (!isViewAttached()) {
            return;
        }
        // 取消现有
        RxUtils.unsubscribe(userInfoSubscription);
        // Because the previous handle was just unsubscribed, only the newest request can deliver
        // results.
        userInfoSubscription = repository.getUserInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<UserInforBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is still reported as finished so the login flow moves on to
                        // the resource tree.
                        if (getView() != null) {
                            Logger.log("login getUserInfor onError==" + e.getMessage());
                            getView().onUserInfoLoaded(false);
                        }
                    }

                    @Override
                    public void onNext(UserInforBean userInforBean) {
                        if (getView() != null) {
                            // The whole response is serialized with Gson only for this log line.
                            Logger.log("login getUserInfor onNext==" + new Gson().toJson(userInforBean));
                            UserInforBean.DataBean info = userInforBean.getData();
                            if (info != null) {
                                // Fields are written only when non-empty, so an empty value leaves
                                // whatever AppConfig already holds.
                                if (!TextUtils.isEmpty(info.getDeptName())) {
                                    AppConfig.getInstance().setDeptName(info.getDeptName());
                                }
                                if (!TextUtils.isEmpty(info.getDeptId())) {
                                    AppConfig.getInstance().setDeptId(info.getDeptId());
                                }
                                if (!TextUtils.isEmpty(info.getPostName())) {
                                    AppConfig.getInstance().setPostName(info.getPostName());
                                }
                                if (!TextUtils.isEmpty(info.getGender())) {
                                    AppConfig.getInstance().setGender(info.getGender());
                                }
                                // The picture is the exception: an empty value clears it to an
                                // empty string rather than keeping an earlier one.
                                if (!TextUtils.isEmpty(info.getPicture())) {
                                    AppConfig.getInstance().setPicture(info.getPicture());
                                } else {
                                    AppConfig.getInstance().setPicture("");
                                }
                                if (!TextUtils.isEmpty(info.getName())) {
                                    AppConfig.getInstance().setUserName(info.getName());
                                }
                                if (!TextUtils.isEmpty(info.getCnPostName())) {
                                    AppConfig.getInstance().setCnPostName(info.getCnPostName());//中文职位
                                }
                                if (!TextUtils.isEmpty(info.getEnPostName())) {
                                    AppConfig.getInstance().setEnPostName(info.getEnPostName());//英文职位
                                }
                                if (!TextUtils.isEmpty(info.getCnPositionLevelName())) {
                                    AppConfig.getInstance().setCnPositionLevelName(info.getCnPositionLevelName());//中文级别
                                }
                                if (!TextUtils.isEmpty(info.getEnPositionLevelName())) {
                                    AppConfig.getInstance().setEnPositionLevelName(info.getEnPositionLevelName());//英文级别
                                }
                            }
                            // Called even when the response had no data.
                            getView().onUserInfoLoaded(false);
                        }
                    }
                });
    }

    public void loadTenantInfo(String authType) {
        if (!isViewAttached()) {
            return;
        }
        // 取消现有
        RxUtils.unsubscribe(tenantSubscription);
        tenantSubscription = repository.fetchTenantInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<TenantInforBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // As with user info, a failed tenant request still lets the view continue.
                        if (getView() != null) {
                            Logger.log("login getTenantInfor onError==" + e.getMessage());
                            getView().onUserInfoLoaded(false);
                        }
                    }

                    @Override
                    public void onNext(TenantInforBean tenantInforBean) {
                        if (getView() != null) {
                            Logger.log("login getTenantInfor onNext==" + new Gson().toJson(tenantInforBean));
                            // The tenant id must be present and above zero; null or 0 skips user
                            // info and goes straight to onUserInfoLoaded.
                            if (tenantInforBean.getData() != null
                                    && tenantInforBean.getData().getTenantId() != null
                                    && tenantInforBean.getData().getTenantId() > 0) {
                                TenantInforBean.DataBean dataBean = tenantInforBean.getData();
                                Integer tenantId = dataBean.getTenantId();
                                if (tenantId != null && tenantId > 0) {
                                    AppConfig.getInstance().setTenantId(tenantId);
                                    // Phone number and email are written unconditionally, even
                                    // when null, replacing what LoginPresenter stored from the
                                    // login response; name and logo are kept when empty.
                                    AppConfig.getInstance().setPhoneNumber(dataBean.getPhoneNumber());
                                    AppConfig.getInstance().setEmail(dataBean.getEmail());
                                    String tenantName = dataBean.getTenantName();
                                    if (!TextUtils.isEmpty(tenantName)) {
                                        AppConfig.getInstance().setTenantName(tenantName);
                                    }
                                    if (!TextUtils.isEmpty(dataBean.getTenantLogo())) {
                                        AppConfig.getInstance().setTenantLogo(dataBean.getTenantLogo());
                                    }
                                }
                                // User info is requested only after the tenant values are stored.
                                loadUserInfo(authType);

                            } else {
                                getView().onUserInfoLoaded(false);
                            }
                        }
                    }
                });
    }
}
