/*
 * Lets code reach the running Application by casting what FrameApplication.getInstance returns;
 * getApp is only an alias for getApplication.
 */
package com.cysator.riverchief.framework.app;

import android.app.Application;

import com.cysator.riverchief.framework.FrameApplication;

/**
 * 全局取得 Application
 */
public class AppHolder {
    public static Application getApplication() {
        return (Application) FrameApplication.getInstance();
    }

    public static Application getApp() {
        return getApplication();
    }
}
