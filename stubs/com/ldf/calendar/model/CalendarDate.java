// Stand-in for the ldf calendar library (not served by any registry here), written from the app's callers.
package com.ldf.calendar.model;

import java.util.Calendar;

/** A day; month counts from 1. */
public class CalendarDate {
    public int year;
    public int month;
    public int day;

    /** Today. */
    public CalendarDate() {
        this(Calendar.getInstance());
    }

    private CalendarDate(Calendar c) {
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    private Calendar toCalendar() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    /** A new date this many months away (the day is clamped to the target month's length). */
    public CalendarDate modifyMonth(int offset) {
        Calendar c = toCalendar();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, offset);
        CalendarDate d = new CalendarDate(c);
        d.day = Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return d;
    }

    /** A new date this many weeks away. */
    public CalendarDate modifyWeek(int offset) {
        Calendar c = toCalendar();
        c.add(Calendar.DAY_OF_MONTH, 7 * offset);
        return new CalendarDate(c);
    }

    public void setDay(int day) {
        this.day = day;
    }
}
