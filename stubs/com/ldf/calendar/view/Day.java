// Stand-in for the ldf calendar library (not served by any registry here), written from the app's callers.
package com.ldf.calendar.view;

/** One cell of a {@link Week}; the app only passes it on to OnDateClickListener.drawCell. */
public class Day {
}
