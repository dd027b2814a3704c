package com.cysator.riverchief.framework.util.smartview;

import android.content.Context;
import android.util.AttributeSet;

import com.cysator.riverchief.framework.R;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 重写的ClassicsHeader  为了更改提示文字和字体大小
 */

public class ClassicHeadNew extends ClassicsHeader {

    /**
     * Stays empty with the one-argument constructor, because that constructor skips applyTexts.
     */
    private String lastUpdateText = "";

    /**
     * Unlike the other constructors, this one keeps the superclass texts and text sizes.
     */
    public ClassicHeadNew(Context context) {
        super(context);
    }

    public ClassicHeadNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTexts(context);
    }

    public ClassicHeadNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyTexts(context);
    }

    private void applyTexts(Context context) {
        t = context.getString(R.string.drop_to_refresh);
        u = context.getString(R.string.refreshing);
        v = context.getString(R.string.refresh_loading);
        w = context.getString(R.string.release_hand_refresh);
        x = context.getString(R.string.refresh_complete);
        y = context.getString(R.string.refresh_failure);
        A = context.getString(R.string.refresh_hand_to_next);

        // The format string starts with a space so the time stands apart from the prefix, for
        // example " 03-15 14:30".
        z = " MM-dd HH:mm";
        lastUpdateText = context.getString(R.string.refresh_time_last);
        l = new SimpleDateFormat(z, Locale.getDefault());
        String text = lastUpdateText + l.format(new Date());
        d.setText(text);

        c.setTextSize(14);
        d.setTextSize(10);
    }

    @Override
    public ClassicsHeader w(Date lastUpdateTime) {
        b = lastUpdateTime;
        String text = lastUpdateText + l.format(lastUpdateTime);
        d.setText(text);
        if (g != null && !isInEditMode()) {
            g.edit().putLong(a_5, lastUpdateTime.getTime()).apply();
        }
        return this;
    }


}
