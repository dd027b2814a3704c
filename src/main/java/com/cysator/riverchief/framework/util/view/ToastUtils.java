/*
 * Shows a short toast from any caller through one shared instance, using the application object as
 * the Context.
 */
package com.cysator.riverchief.framework.util.view;

import android.widget.Toast;

import com.cysator.riverchief.framework.FrameApplication;

/**
 * 全局短提示
 */
public class ToastUtils {
    private static final ToastUtils instance = new ToastUtils();

    public static ToastUtils getInstance() {
        return instance;
    }

    public void show(String message) {
        Toast.makeText(FrameApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
