/*
 * Extends the application to build the dependency component, expose a static handle to itself and
 * pick the UI language at startup, then keeps a list of open activities so callers can finish all
 * but one. The component is built before the static handle is set, and the language is set after
 * both.
 */
package com.cysator.riverchief.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.multidex.MultiDex;

import com.cysator.riverchief.framework.locale.LocaleManager;
import com.cysator.riverchief.framework.data.AppComponent;
import com.cysator.riverchief.framework.data.AppModule;
import com.cysator.riverchief.framework.data.DaggerAppComponent;
import com.cysator.riverchief.framework.data.NetworkModule;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.dimen.AppConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FrameApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    private static FrameApplication instance;
    private AppComponent appComponent;
    /**
     * Filled through addActivity, which skips an activity already in the list, and emptied through
     * removeActivity.
     */
    private final List<Activity> activities = new ArrayList<>();
    /**
     * Set by callers; finishOtherActivities keeps this one open.
     */
    public Activity currentActivity;

    /**
     * Only stored and read through setExiting and isExiting.
     */
    private boolean exiting = false;

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule())
                .build();

        instance = this;
        initLanguage();
    }


    public static Context getInstance() {
        return instance;
    }

    /**
     * 初始化语言
     */
    private void initLanguage() {
        // Must run before the LocaleManager.getInstance calls below.
        LocaleManager.init(this);

        //如果是第一次启动且存入第一次启动标识
        if (AppConfig.getInstance().isFirstLaunch()) {

            //判断中文/ 英文
            if (TextUtils.equals("zh", Locale.getDefault().getLanguage())) {
                // On first launch the choice comes from the system locale: 2 when its language is
                // "zh", 1 for any other.
                LocaleManager.getInstance().setLanguage(2);
            } else {
                LocaleManager.getInstance().setLanguage(1);
            }

            //存入第一次启动表示
            AppConfig.getInstance().setFirstLaunch(false);
        } else {
            // Later launches restore the language stored in AppConfig.
            LocaleManager.getInstance().setLanguage(AppConfig.getInstance().getLanguage());
        }

    }


    public void addActivity(Activity v) {
        if (activities != null && !activities.contains(v)) {
            activities.add(v);
        }
    }

    public void removeActivity(Activity v) {
        if (activities != null) {
            activities.remove(v);
        }
    }

    public void finishActivitiesExcept(Activity exception) {
        for (Activity activity : activities) {
            Logger.log("FrameApplication", "activity删掉了" + activity.toString());
            // Compares by identity; a null exception finishes every tracked activity.
            if (exception == null || activity != exception) {
                activity.finish();
            }
        }
    }

    /**
     * 结束除了当前以外的所有Activity
     */
    public void finishOtherActivities() {
        finishActivitiesExcept(currentActivity);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public boolean isExiting() {
        return exiting;
    }

    public void setExiting(boolean exiting) {
        this.exiting = exiting;
    }


}
