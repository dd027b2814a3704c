package com.cysator.riverchief.framework.util.calendarView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The calendar's pager; seedPosition is the page that shows the seed date.
 */
public class MyMonthPager extends ViewPager {
    public static int seedPosition = 1000;

    public MyMonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
