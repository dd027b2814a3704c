package com.cysator.riverchief.framework.util;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class ClickUtils {

    /**
     * 两次点击的最小间隔（毫秒）
     */
    private static final long MIN_CLICK_INTERVAL = 500;

    /**
     * 0 until the first allowed click.
     */
    private static long lastClickTime = 0;

    private ClickUtils() {
    }

    /**
     * true: the click may go ahead. false: it came within 500 ms of the last allowed click and is
     * refused. One shared clock for all views.
     */
    public static synchronized boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
