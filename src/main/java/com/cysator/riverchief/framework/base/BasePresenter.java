/*
 * Base presenter that holds a view of type T, the ApiRepository and the RxBus. attachView
 * subscribes to four bus event types and forwards each one to the matching BusView callback on the
 * main thread. detachView clears the view and cancels those subscriptions. getErrorMessage turns a
 * failed request into text and prefers the server's msg field. handleResultCode maps a response
 * code to success, failure, or a forced return to login for 401 and 406.
 */
package com.cysator.riverchief.framework.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.app.AppHolder;
import com.cysator.riverchief.framework.data.RefreshEvent;
import com.cysator.riverchief.framework.data.SaveEvent;
import com.cysator.riverchief.framework.data.SessionChangedEvent;
import com.cysator.riverchief.framework.data.UpdateEvent;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.cysator.riverchief.framework.util.RxUtils;
import com.cysator.riverchief.framework.util.dimen.AppConfig;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BasePresenter<T extends BusView> {
    protected ApiRepository repository;
    protected RxBus bus;

    private T view;
    private Subscription saveSubscription;
    private Subscription refreshSubscription;
    private Subscription updateSubscription;
    private Subscription sessionSubscription;
    private Subscription pendingSubscription;

    public BasePresenter(ApiRepository repository, RxBus bus) {
        this.repository = repository;
        this.bus = bus;
    }

    public void attachView(T view) {
        this.view = view;
        // Each earlier subscription is cancelled before resubscribing, so calling attachView twice
        // does not deliver an event twice.
        RxUtils.unsubscribe(saveSubscription);
        saveSubscription = bus.observeType(SaveEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<SaveEvent>() {
                    @Override
                    public void call(SaveEvent event) {
                        // The event goes to whichever view is attached when it arrives on the main
                        // thread.
                        getView().onSaveEvents(event.types);
                    }
                });
        RxUtils.unsubscribe(sessionSubscription);
        sessionSubscription = bus.observeType(SessionChangedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<SessionChangedEvent>() {
                    @Override
                    public void call(SessionChangedEvent event) {
                        getView().onSessionChanged();
                    }
                });
        RxUtils.unsubscribe(refreshSubscription);
        refreshSubscription = bus.observeType(RefreshEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<RefreshEvent>() {
                    @Override
                    public void call(RefreshEvent event) {
                        getView().onRefresh();
                    }
                });
        RxUtils.unsubscribe(updateSubscription);
        updateSubscription = bus.observeType(UpdateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UpdateEvent>() {
                    @Override
                    public void call(UpdateEvent event) {
                        getView().onUpdateEvents(event.types);
                    }
                });
    }

    /**
     * If the throwable has no message, that empty or null message is returned as it is. For an
     * HttpException whose error body is JSON with a non-empty msg, that msg is returned, so a body
     * {"msg":"denied"} gives "denied". Otherwise getFallbackMessage supplies the text.
     */
    public String getErrorMessage(Throwable throwable) {
        String errorMessage;
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            if (throwable instanceof HttpException) {
                HttpException httpException = (HttpException) throwable;
                if (httpException.response() != null) {
                    Response response = httpException.response();

                    if (response != null) {
                        ResponseBody responseBody = response.errorBody();
                        if (responseBody != null) {
                            try {
                                // ResponseBody.string() consumes the body, so it can be read only
                                // once.
                                String string = responseBody.string();
                                // A body that is not a JSON object makes this step throw, and the
                                // catch lets control fall through to the fallback.
                                JSONObject jsonObject = JSON.parseObject(string);
                                if (jsonObject.keySet().contains("msg")) {
                                    String msg = jsonObject.getString("msg");
                                    if (!TextUtils.isEmpty(msg)) {
                                        return msg;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }


                }
            }
            // Reached when the throwable is not an HttpException, has no error body, or the body
            // has no non-empty msg.
            errorMessage = getFallbackMessage(throwable);
            if (!TextUtils.isEmpty(errorMessage)) {
                return errorMessage;
            }
        }
        return throwable.getMessage();
    }

    public String getFallbackMessage(Throwable throwable) {
        String errorMessage = throwable.getMessage();
        if (!TextUtils.isEmpty(errorMessage)) {
            try {
                FrameApplication application = (FrameApplication) AppHolder.getApplication();
                if (application != null) {
                    // Language type 1 gives the English text and any other value the Chinese one.
                    // The original message is replaced only when the application can be obtained;
                    // otherwise it is returned unchanged.
                    if (AppConfig.getInstance().getLanguageType() == 1) {
                        errorMessage = "The network went wrong, please try again later~";
                    } else {
                        errorMessage = "网络开小差，请稍候再试~";

                    }
                    return errorMessage;
                }
            } catch (Exception e) {
                Logger.log(e.getMessage());
            }


        }
        return errorMessage;
    }

    public T getView() {
        return view;
    }

    public void detachView() {
        view = null;
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
        if (sessionSubscription != null) {
            sessionSubscription.unsubscribe();
        }
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
        if (updateSubscription != null) {
            updateSubscription.unsubscribe();
        }
        if (pendingSubscription != null) {
            pendingSubscription.unsubscribe();
        }
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * A code of 0 returns true and clears the exiting flag. A code of 401 or 406 returns null
     * after starting login. Any other code returns false and clears the flag.
     */
    public Boolean handleResultCode(int dataCode) {
        Logger.log("isSucceed   dataCode==" + dataCode);
        FrameApplication application = null;
        try {
            application = (FrameApplication) AppHolder.getApplication();
        } catch (Exception e) {
            Logger.log(e.getMessage());

        }
        // Read before the branches, so when several 401 or 406 codes arrive in a row only the
        // first starts login. The flag stays set until a later code other than 401 or 406 clears
        // it.
        boolean isExiting = application != null && application.isExiting();
        if (dataCode == 0) {
            if (application != null)
                application.setExiting(false);
            return true;
        } else if (dataCode == 401 || dataCode == 406) {
            if (!isExiting) {
                Context context = FrameApplication.getInstance();
                if (context == null) {
                    // With no application instance, null is returned and login is not started.
                    return null;
                }
                if (application == null)
                    return null;
                application.setExiting(true);
                application.finishActivitiesExcept(null);
                Intent intent = new Intent();
                intent.setAction("jump.action.galrenex.pms.login");
                intent.putExtra("islogin", true);
                intent.putExtra("isInvalid", true);
                // NEW_TASK is required because the start uses the application context rather than
                // an activity, and CLEAR_TASK empties the task the login screen opens into.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                AppConfig.getInstance().setLoggedIn(false);
                context.startActivity(intent);
                Logger.log("isSucceed   startActivity==login");
            }
            return null;
        }

        if (application != null)
            application.setExiting(false);
        return false;
    }
}
