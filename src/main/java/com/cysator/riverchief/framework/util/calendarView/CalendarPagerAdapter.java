/*
 * Feeds a ViewPager calendar that switches between month and week layouts. getCount reports
 * Integer.MAX_VALUE so the pager can hold a practically unbounded run of pages, and a short list
 * of MyCalendar views is reused by taking the page position modulo the list size. A page's date is
 * seedDate shifted by that page's distance from MyMonthPager.seedPosition, counted in months or
 * weeks according to calendarType. setPrimaryItem stores the settled page in currentPosition, and
 * the switch methods read it to rebase seedPosition and seedDate before changing type.
 */
package com.cysator.riverchief.framework.util.calendarView;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.model.CalendarDate;

import java.util.ArrayList;

public class CalendarPagerAdapter extends PagerAdapter {

    /**
     * Reused page views: with three of them, pages 10, 13 and 16 all use calendars.get(1).
     */
    private ArrayList<MyCalendar> calendars;
    private CalendarAttr.CalendarType calendarType;
    private CalendarAttr.WeekArrayType weekArrayType;
    private CalendarDate seedDate;
    private int currentPosition;
    private int rowIndex;
    private CalendarHelper weekPager;
    private OnCalendarTypeChangeListener mTypeChangeListener;

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == (View) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Log.e("ldf", "instantiateItem");
        if (position < 2) {
            return null;
        }
        MyCalendar pagerCalendar = calendars.get((position) % calendars.size());
        if (calendarType == CalendarAttr.CalendarType.MONTH) {
            // With seedPosition 1000, page 1002 shows the month two after seedDate, pinned to day
            // 1.
            CalendarDate monthPager = seedDate.modifyMonth(position - MyMonthPager.seedPosition);
            monthPager.setDay(1);
            pagerCalendar.showDate(monthPager);

            throw null;
        } else {
            // Week pages move by whole weeks from the same seed, and weekArrayType picks whether
            // the helper's next-date or previous-date method is applied.
            CalendarDate monthPager = seedDate.modifyWeek(position - MyMonthPager.seedPosition);
            if (weekArrayType == CalendarAttr.WeekArrayType.Sunday) {
                weekPager.getNextDate(monthPager);
            } else {
                weekPager.getPreviousDate(monthPager);
            }

            throw null;
        }

    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Log.e("ldf", "setPrimaryItem   position==" + position);
        super.setPrimaryItem(container, position, object);
        // Read by switchToMonth and switchToWeek to find the page currently in view.
        currentPosition = position;
    }

    public ArrayList<MyCalendar> getCalendars() {
        return calendars;
    }

    public CalendarHelper getWeekPager() {
        return weekPager;
    }


    //切换到月视图
    public void switchToMonth() {
        //重置起点坐标
        if (calendars == null || calendars.size() <= 0) {
            return;
        }
        // Nothing happens when already in month mode, so the listener is told only on a real
        // change.
        if (calendarType != CalendarAttr.CalendarType.MONTH) {
            mTypeChangeListener.onTypeChanged(CalendarAttr.CalendarType.MONTH);
            calendarType = CalendarAttr.CalendarType.MONTH;
            // Making the current page the new seed position gives it offset 0, so it keeps the
            // seed date read from its own view below.
            MyMonthPager.seedPosition = currentPosition;

            CalendarDate date = null;
            date = calendars.get((currentPosition) % 3).getSeedDate();

            seedDate = date;

            calendars.get((currentPosition) % 3).switchCalendarType(calendarType);
            throw null;
        }
    }

    /**
     * The argument is stored even when no calendars exist, but a real switch replaces it with the
     * view's selected row.
     */
    public void switchToWeek(int rowIndex) {
        this.rowIndex = rowIndex;
        if (calendars == null || calendars.size() <= 0) {
            return;
        }
        if (calendarType != CalendarAttr.CalendarType.WEEK) {
            mTypeChangeListener.onTypeChanged(CalendarAttr.CalendarType.WEEK);
            calendarType = CalendarAttr.CalendarType.WEEK;
            MyMonthPager.seedPosition = currentPosition;

            MyCalendar calendar = calendars.get((currentPosition) % 3);

            seedDate = calendar.getSeedDate();
            this.rowIndex = calendar.getSelectedRowIndex();

            calendars.get((currentPosition) % 3).switchCalendarType(calendarType);
            throw null;
        }


    }


    public interface OnCalendarTypeChangeListener {

        //切换日历的类型
        void onTypeChanged(CalendarAttr.CalendarType type);

    }
}
