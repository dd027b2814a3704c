/*
 * Counts started activities to tell when the whole app becomes visible or hidden. The first start
 * after a count of zero calls onForeground on every listener, and the stop that brings the count
 * back to zero calls onBackground. One instance is created and registered with the first
 * Application passed in; later calls return it and ignore their argument.
 */
package com.cysator.riverchief.framework.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听应用进入前台/后台：第一个界面可见时为前台，最后一个界面不可见时为后台
 */
public class ForegroundObserver implements Application.ActivityLifecycleCallbacks {
    private static ForegroundObserver instance;
    private final List<ForegroundListener> listeners = new ArrayList<>();
    private int startedCount = 0;

    public static ForegroundObserver getInstance(Application application) {
        if (instance == null) {
            instance = new ForegroundObserver();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts (0 to 1, foreground), B starts (1 to 2), A stops (2 to 1), then B
        // stops (1 to 0, background).
        if (startedCount++ == 0) {
            for (ForegroundListener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The count is never taken below zero, so a stop with no matching start fires nothing.
        if (startedCount > 0 && --startedCount == 0) {
            for (ForegroundListener listener : listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }
}
