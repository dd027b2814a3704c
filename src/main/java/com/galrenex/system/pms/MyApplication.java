/*
 * Application subclass that, at startup, turns off framework logging and starts Umeng analytics
 * when AppConfig enables it. It then forwards foreground and background changes to registered
 * AppStateListener objects. The forwarding is registered with ForegroundObserver only when the
 * current process name matches the main process name, so in other processes listeners added here
 * are kept but never called. Listeners are held in one list owned by this instance and called in
 * the order they were added.
 */
package com.galrenex.system.pms;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.cysator.riverchief.framework.FrameApplication;
import com.cysator.riverchief.framework.util.ForegroundObserver;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.dimen.ActivityStack;
import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.galrenex.pms.prd.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends FrameApplication {
    //存放应用状态监听器
    private final List<AppStateListener> appStateListeners = new ArrayList<>();

    //通过pid获取进程名称
    private String getProcessNameByPid(Context context, int pid) {
        // Scans the running processes for the given pid. Returns null when the system gives no
        // list or no entry matches; TextUtils.equals in onCreate then treats null as matching only
        // a null main name.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfos = activityManager.getRunningAppProcesses();
        if (runningAppProcessInfos == null) return null;
        for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfos) {
            if (runningAppProcessInfo.pid == pid) {
                return runningAppProcessInfo.processName;
            }
        }
        return null;
    }

    //监听应用前后台切换并分发给已注册的监听器
    private void dispatchAppState() {
        // Registers one anonymous listener per call; onCreate calls this at most once per process
        // start, so each change reaches every AppStateListener once.
        ForegroundObserver.getInstance(this).addListener(new ForegroundObserver.ForegroundListener() {
            @Override
            public void onForeground() {
                for (AppStateListener listener : appStateListeners) {
                    listener.onForeground();
                }
            }

            @Override
            public void onBackground() {
                for (AppStateListener listener : appStateListeners) {
                    listener.onBackground();
                }
            }
        });
    }

    //初始化友盟统计
    public void initAnalytics() {
        // Passes the Umeng app key from the uAppAppKey string resource, the channel "example", the
        // phone device type, and no push secret.
        UMConfigure.init(this, getString(R.string.uAppAppKey), "example", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    //添加应用状态监听器
    public void addAppStateListener(AppStateListener listener) {
        if (listener == null) return;
        // The contains check stops duplicates by equals, so adding the same listener twice still
        // gives one call per event.
        if (!appStateListeners.contains(listener)) appStateListeners.add(listener);
    }

    //移除应用状态监听器
    public void removeAppStateListener(AppStateListener listener) {
        if (listener == null) return;
        // Removes the first equal entry; since duplicates are never stored, the listener gets no
        // further events.
        appStateListeners.remove(listener);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.setEnabled(false);
        if (AppConfig.getInstance().isAnalyticsEnabled()) {
            initAnalytics();
        }
        //只在主进程中注册前后台监听
        int pid = android.os.Process.myPid();
        // Returns before registering when this is not the main process, including when the lookup
        // above gives null and the main process name is non-null.
        if (!TextUtils.equals(getProcessNameByPid(this, pid), ActivityStack.getMainProcessName(FrameApplication.getInstance())))
            return;
        dispatchAppState();
    }

    /**
     * 应用状态监听
     */
    public interface AppStateListener {
        void onForeground();

        void onBackground();
    }
}
