/*
 * RecyclerView subclass that adds no behaviour; the two constructors cover creation in code and
 * from layout XML, so callers set its nested scrolling themselves.
 */
package com.cysator.riverchief.framework.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 页面底部的列表：在布局中代替 RecyclerView，调用方按需关闭其嵌套滚动
 */
public class BottomNestedRecyclerView extends RecyclerView {

    public BottomNestedRecyclerView(Context context) {
        super(context);
    }

    public BottomNestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
