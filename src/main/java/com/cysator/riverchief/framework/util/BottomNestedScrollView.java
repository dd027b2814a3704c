/*
 * Adds no behaviour over NestedScrollView. Each constructor only forwards its arguments, so
 * scrolling, nested scroll dispatch and state saving all come from the library class.
 */
package com.cysator.riverchief.framework.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 页面滚动容器：列表放在大标题下方一起滚动，滚动位置供标题栏切换样式
 */
public class BottomNestedScrollView extends NestedScrollView {

    public BottomNestedScrollView(Context context) {
        super(context);
    }

    public BottomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
