package com.cysator.riverchief.framework.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 底部列表：选择页的结果列表，放在下拉刷新布局里，用法同 RecyclerView
 */
public class BottomNestedRecyclerView extends RecyclerView {

    public BottomNestedRecyclerView(Context context) {
        super(context);
    }

    public BottomNestedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNestedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
