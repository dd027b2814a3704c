// Stand-in for the ldf calendar library (not served by any registry here), written from the app's callers.
package com.ldf.calendar.component;

/** How a calendar is shown: a month or a week, starting on Sunday or Monday. */
public class CalendarAttr {
    private CalendarType calendarType = CalendarType.MONTH;
    private WeekArrayType weekArrayType = WeekArrayType.Sunday;

    public CalendarType getCalendarType() {
        return calendarType;
    }

    public WeekArrayType getWeekArrayType() {
        return weekArrayType;
    }

    public enum CalendarType { MONTH, WEEK }

    public enum WeekArrayType { Sunday, Monday }
}
