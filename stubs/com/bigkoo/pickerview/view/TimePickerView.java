// Stand-in for Android-PickerView (not served by any registry here), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * A dialog: the builder's custom layout (its buttons call {@link #returnData} and {@link #dismiss}) above a
 * platform DatePicker, plus a TimePicker when the type asks for hours or minutes. Without a custom layout
 * the dialog has its own OK and Cancel buttons.
 */
@SuppressWarnings("deprecation") // the API 21 spellings of TimePicker's hour and minute accessors
public class TimePickerView {
    private final TimePickerBuilder b;
    private final AlertDialog dialog;
    private final LinearLayout root;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
        root = new LinearLayout(b.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (b.layoutRes != 0) {
            View custom = LayoutInflater.from(b.context).inflate(b.layoutRes, root, false);
            root.addView(custom);
            if (b.customListener != null) b.customListener.customLayout(custom);
        }
        datePicker = new DatePicker(b.context);
        if (b.startDate != null) datePicker.setMinDate(b.startDate.getTimeInMillis());
        if (b.endDate != null) datePicker.setMaxDate(b.endDate.getTimeInMillis());
        root.addView(datePicker);
        boolean withTime = b.type.length > 4 && (b.type[3] || b.type[4]);
        timePicker = withTime ? new TimePicker(b.context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            root.addView(timePicker);
        }
        Calendar c = b.date != null ? b.date : Calendar.getInstance();
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (timePicker != null) {
            timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(c.get(Calendar.MINUTE));
        }
        AlertDialog.Builder db = new AlertDialog.Builder(b.context).setView(root);
        if (b.layoutRes == 0) {
            db.setPositiveButton(android.R.string.ok, (d, w) -> returnData());
            db.setNegativeButton(android.R.string.cancel, null);
        }
        dialog = db.create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /** Hands the picked date (time of day 00:00 unless the type shows time) to the OnTimeSelectListener. */
    public void returnData() {
        if (b.listener == null) return;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (timePicker != null) {
            c.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
            c.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        }
        b.listener.onTimeSelect(c.getTime(), root);
    }
}
