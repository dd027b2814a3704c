/*
 * ViewPager whose height follows the tallest of its attached page views and whose touch paging is
 * off until setScanScroll(true) is called. onMeasure measures twice so the pager can size itself
 * to its pages, and both touch methods hand events to ViewPager only while scrolling is enabled.
 */
package com.galrenex.system.pms.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class WrapContentHeightViewPager extends ViewPager {
    /**
     * False by default, so a new pager ignores swipes.
     */
    private boolean isScanScroll = false;

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (isScanScroll) {
            return super.onInterceptTouchEvent(ev);
        }
        // Not intercepting lets the child views receive the whole gesture.
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass lets ViewPager create and lay out its page views, so the loop below has
        // children to measure.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An unspecified height lets each attached page report its natural height; pages that
            // are not attached do not count.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > maxHeight) {
                maxHeight = h;
            }
        }

        // The height is then fixed to the tallest page; for example, pages of 200 and 350 px give
        // 350 px.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isScanScroll) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    //是否可以左右滑动界面
    public void setScanScroll(boolean isScanScroll) {
        this.isScanScroll = isScanScroll;
    }
}
