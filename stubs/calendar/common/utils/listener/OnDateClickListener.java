// Stand-in for the ldf calendar library (not served by any registry here), written from the app's callers.
package calendar.common.utils.listener;

import android.graphics.Canvas;

import com.ldf.calendar.view.Day;

/** Draws one day cell. */
public interface OnDateClickListener {
    void drawCell(Canvas canvas, Day day);
}
