/*
 * Controls status bar icon colour and sizes a placeholder view to the status bar height. The
 * height comes from the platform dimension resource when present, and otherwise from a 24dp
 * estimate converted with the display density.
 */
package com.cysator.riverchief.framework.util.dimen;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

/**
 * 状态栏：图标颜色和状态栏高度
 */
public class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * light 为 true 时状态栏图标和文字为深色（用于浅色背景），需要 Android 6.0 及以上
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23; on older versions the call is
        // skipped.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Current flags are read and only the light bit is changed, so other system UI flags
        // already set stay in place.
        int flags = decorView.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 把占位 View 的高度设为状态栏高度
     */
    public static void setStatusBarHeight(View view, Activity activity) {
        if (view == null || activity == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = statusBarHeight(activity);
        // A view created in code may have no layout params yet; a plain ViewGroup.LayoutParams
        // with MATCH_PARENT width is created then.
        if (params == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /**
     * 状态栏高度（像素）；系统未提供时按 24dp 计算
     */
    static int statusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the framework's own dimen by name; 0 means it was not found.
        int resId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            int height = res.getDimensionPixelSize(resId);
            if (height > 0) {
                return height;
            }
        }
        // Example: density 3.0 gives 24 * 3 + 0.5 = 72.5, cast to 72; the +0.5 rounds to the
        // nearest pixel instead of truncating.
        return (int) (24 * res.getDisplayMetrics().density + 0.5f);
    }
}
