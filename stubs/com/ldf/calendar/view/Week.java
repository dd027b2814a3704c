// Stand-in for the ldf calendar library (not served by any registry here), written from the app's callers.
package com.ldf.calendar.view;

/** One row of a month view: seven cells, null where the row has no day. */
public class Week {
    public Day[] days = new Day[7];
}
