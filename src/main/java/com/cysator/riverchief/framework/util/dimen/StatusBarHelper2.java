package com.cysator.riverchief.framework.util.dimen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 沉浸式状态栏下，让标题栏（或状态栏占位 View）避开状态栏
 */
public class StatusBarHelper2 {

    /**
     * Views already moved down, so a second call on the same view (a guide step shown again)
     * does not add the status bar height twice.
     */
    private static final Set<View> APPLIED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private StatusBarHelper2() {
    }

    /**
     * Adds the status bar height to the view's top padding. A view with a fixed height (a title
     * bar, or a status bar placeholder laid out with a fixed or zero height) grows by the same
     * amount, so its content keeps its size; a wrap_content or match_parent view only gets the
     * padding. Each view is adjusted once.
     */
    public static void applyStatusBarPadding(View view, Activity activity) {
        if (view == null || activity == null || APPLIED.contains(view)) {
            return;
        }
        APPLIED.add(view);
        int statusBarHeight = StatusBarHelper.statusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height >= 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }
}
