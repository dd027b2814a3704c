/*
 * Thin wrapper over android.util.Log with one global switch. A null tag falls back to "PMS", and a
 * null message is printed as the text "null" because String.valueOf is applied first.
 */
package com.cysator.riverchief.framework.util;

import android.util.Log;

/**
 * 日志：log 为调试级别，error 为错误级别；setEnabled(false) 后不输出
 */
public class Logger {

    private static final String TAG = "PMS";

    /**
     * Volatile, so a setEnabled call on one thread is seen by logging on any other thread.
     */
    private static volatile boolean enabled = true;

    private Logger() {
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void log(String msg) {
        if (enabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(tag == null ? TAG : tag, String.valueOf(msg));
        }
    }

    public static void log(String tag, int value) {
        if (enabled) {
            Log.d(tag == null ? TAG : tag, String.valueOf(value));
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag == null ? TAG : tag, String.valueOf(msg));
        }
    }
}
