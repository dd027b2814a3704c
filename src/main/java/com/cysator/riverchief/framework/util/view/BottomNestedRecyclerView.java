package com.cysator.riverchief.framework.util.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表：放在可滚动的页面或刷新控件里，用法与 RecyclerView 相同
 */
public class BottomNestedRecyclerView extends RecyclerView {

    public BottomNestedRecyclerView(Context context) {
        super(context);
    }

    public BottomNestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNestedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
