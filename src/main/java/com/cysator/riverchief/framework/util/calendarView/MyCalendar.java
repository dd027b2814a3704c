/*
 * View that holds the seed date, view type and selected row for one pager page. showDate and
 * switchCalendarType replace their value and call invalidate so the page redraws.
 */
package com.cysator.riverchief.framework.util.calendarView;

import android.content.Context;
import android.view.View;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.model.CalendarDate;

/**
 * One page of the calendar pager: the month or week around its seed date.
 */
public class MyCalendar extends View {
    /**
     * The seed date starts as a new CalendarDate, and the view stays in month mode until
     * switchCalendarType is called.
     */
    private CalendarDate seedDate = new CalendarDate();
    private CalendarAttr.CalendarType calendarType = CalendarAttr.CalendarType.MONTH;
    private int selectedRowIndex = 0;

    public MyCalendar(Context context) {
        super(context);
    }

    public void showDate(CalendarDate date) {
        seedDate = date;
        invalidate();
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void switchCalendarType(CalendarAttr.CalendarType type) {
        calendarType = type;
        invalidate();
    }

    public int getSelectedRowIndex() {
        return selectedRowIndex;
    }
}
