// Stand-in for the ldf calendar library (not served by any registry here), written from the app's callers.
package calendar.common.utils;

import java.util.Calendar;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    /** Days in a month counted from 1; 0 and 13 roll into the neighbouring years. */
    public static int getMonthDays(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
