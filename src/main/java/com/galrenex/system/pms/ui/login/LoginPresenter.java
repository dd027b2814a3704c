/*
 * Sends a password-grant login request carrying the RSA-encrypted password. On success it stores
 * the access token, token type, saved credentials and basic user details in AppConfig, then hands
 * off to the inherited loadTenantInfo, which reports through onUserInfoLoaded. Failures reported
 * here go to showLoginError. detachView also unsubscribes the login request.
 */
package com.galrenex.system.pms.ui.login;

import android.content.Context;
import android.text.TextUtils;

import com.cysator.riverchief.framework.base.ApiRepository;
import com.cysator.riverchief.framework.bean.LoginBean;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.RxUtils;
import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.galrenex.pms.prd.R;
import com.galrenex.system.pms.util.adapter.SecureViewUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Fixes the view type to LoginView2, the interface through which LoginActivity receives these
 * callbacks.
 */
public class LoginPresenter extends LoginInfoPresenter<LoginView2> {

    /**
     * 登录
     */
    private Subscription loginSubscription;

    public LoginPresenter(ApiRepository repository, RxBus bus) {
        super(repository, bus);
    }

    /**
     * The base detach runs first, then the pending login request is unsubscribed so its callbacks
     * stop.
     */
    @Override
    public void detachView() {
        super.detachView();
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
    }

    /**
     * 登录
     *
     * @param username
     * @param password
     * @param authType
     */
    public void login(Context context, String username, String password, String authType) {
        // Nothing is sent and no view callback runs when no view is attached.
        if (!isViewAttached()) {
            return;
        }
        // 取消现有
        RxUtils.unsubscribe(loginSubscription);
        // Form parameters for the token request; the map is built fresh on each call.
        Map<String, String> params = new HashMap<>();
        String pwd = password;
        try {
            pwd = SecureViewUtils.encryptRsa(password);
        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
        params.put("grant_type", "password");
        // Spaces are removed from the username and from the encrypted password value, so, for
        // example, a b c is sent as abc.
        params.put("username", username.replaceAll(" ", ""));
        params.put("password", pwd.replaceAll(" ", ""));
        params.put("scope", "ui");
        params.put("client_id", "YOUR_CLIENT_ID");
        params.put("client_secret", "YOUR_CLIENT_SECRET");

        if (!TextUtils.isEmpty(authType)) {
            if (TextUtils.equals("prd", "prd")) {
                params.put("auth_type", authType);
            } else {
                if (username.contains("@")) {
                    params.put("auth_type", authType);
                }
            }
        }
        params.put("auth_type", "rsa_area");
        // The log copy masks the password; params itself is sent unchanged.
        Map<String, String> logParams = new HashMap<>(params);
        logParams.put("password", "***");
        Logger.log("login   jsonObject==" + logParams.toString());
        // The request runs on the io scheduler and its results arrive on the main thread.
        loginSubscription = repository.login(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<LoginBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error message containing 400, such as an HTTP 400 response message,
                        // is shown as the incorrect username or password text; any other error
                        // uses getFallbackMessage.
                        if (getView() != null) {
                            Logger.log("login onError==" + e.getMessage());
                            //账号密码错误
                            //错误code==400
                            String erroStr = e.getMessage();
                            String errMsg = "";
                            if (erroStr != null && erroStr.contains("400")) {
                                errMsg = context.getString(R.string.username_pasword_incorrect);
                            } else {
                                errMsg = getFallbackMessage(e);
                            }
                            getView().showLoginError(errMsg);
                        }
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        if (getView() != null) {
                            Logger.log("login onNext==" + loginBean.getCode());
                            int code = loginBean.getCode();
                            // handleResultCode gives three outcomes: null stops here with no view
                            // call, true continues with the token data, and false shows the
                            // response message.
                            Boolean resultCode = handleResultCode(code);
                            if (resultCode == null) {
                                return;
                            }
                            if (getView() != null) {
                                if (resultCode) {
                                    LoginBean.DataBean dataBean = loginBean.getData();
                                    // A success code without data is still reported as a login
                                    // error with the response message.
                                    if (dataBean != null) {
                                        AppConfig.getInstance().setAccessToken(dataBean.getAccess_token());
                                        AppConfig.getInstance().setTokenType(dataBean.getToken_type());
                                        LoginBean.DataBean.UserInfoBean userInfo = dataBean.getUserInfo();
                                        // The account and password saved here are the method
                                        // arguments with spaces removed, the values
                                        // restoreCredentials reads back into the form.
                                        AppConfig.getInstance().setLoginAccount(username.replaceAll(" ", ""));
                                        AppConfig.getInstance().setLoginPassword(password.replaceAll(" ", ""));
                                        // User details are stored only when the response includes
                                        // them.
                                        if (userInfo != null) {
                                            AppConfig.getInstance().setUserId(userInfo.getId());
                                            AppConfig.getInstance().setUserName(userInfo.getUsername());
                                            AppConfig.getInstance().setPhoneNumber(userInfo.getPhoneNumber());
                                            AppConfig.getInstance().setEmail(userInfo.getEmail());
                                        }
                                        // A successful login continues into the tenant and user
                                        // info chain, which ends in onUserInfoLoaded on the view.
                                        loadTenantInfo(authType);
                                    } else {
                                        getView().showLoginError(loginBean.getMsg());
                                    }
                                } else {
                                    getView().showLoginError(loginBean.getMsg());
                                }
                            }
                        }
                    }
                });
    }
}
