/*
 * A WebView whose three constructors just forward to WebView, so all loading, scrolling and script
 * handling is the platform's.
 */
package com.cysator.riverchief.framework.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 页面内嵌的 WebView（activity_common_web）
 */
public class ScrollWebview extends WebView {

    public ScrollWebview(Context context) {
        super(context);
    }

    public ScrollWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollWebview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
