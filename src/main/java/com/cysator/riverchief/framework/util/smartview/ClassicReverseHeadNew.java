/*
 * Customizes the classic header of the SmartRefreshLayout library with pull-to-load-more wording
 * instead of refresh wording. On XML inflation it sets the state labels, smaller text sizes and a
 * labelled last-load time. setLastUpdateTime depends on the label and date format that applyTexts
 * prepares.
 */
package com.cysator.riverchief.framework.util.smartview;

import android.content.Context;
import android.util.AttributeSet;

import com.cysator.riverchief.framework.R;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 重写的ClassicsHeader  为了更改提示文字和字体大小
 */

public class ClassicReverseHeadNew extends ClassicsHeader {

    /**
     * Label placed before the last-load time. applyTexts fills it and setLastUpdateTime reads it.
     */
    private String lastUpdateText = "";

    /**
     * Keeps the base class refresh labels and sizes, because only the XML constructors call
     * applyTexts.
     */
    public ClassicReverseHeadNew(Context context) {
        super(context);
    }

    public ClassicReverseHeadNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTexts(context);
    }

    public ClassicReverseHeadNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        applyTexts(context);
    }

    /**
     * Writes directly to the views that super() created, so it has to run after the super call.
     */
    private void applyTexts(Context context) {
        mTextPulling = context.getString(R.string.drop_to_load_more);
        // The refreshing state shows the same loading label as the loading state.
        mTextRefreshing = context.getString(R.string.refresh_loading);
        mTextLoading = context.getString(R.string.refresh_loading);
        mTextRelease = context.getString(R.string.release_hand_load);
        mTextFinish = context.getString(R.string.load_complete);
        mTextFailed = context.getString(R.string.load_failure);
        mTextSecondary = context.getString(R.string.refresh_hand_to_next);

        // With the leading space, a time of 5 March 14:07 is shown after the label as " 03-05
        // 14:07".
        mTextUpdate = " MM-dd HH:mm";
        lastUpdateText = context.getString(R.string.load_more_time_last);
        mLastUpdateFormat = new SimpleDateFormat(mTextUpdate, Locale.getDefault());
        // Uses the current time until a real load time is set.
        String text = lastUpdateText + mLastUpdateFormat.format(mLastTime != null ? mLastTime : new Date());
        mLastUpdateText.setText(text);

        mTitleText.setTextSize(14);
        mLastUpdateText.setTextSize(10);
    }

    /**
     * Updates the displayed time using the prepared label and format, and stores it under the base
     * class key outside the layout editor. The date must be non-null, because it is formatted and
     * its getTime() is saved.
     */
    @Override
    public ClassicsHeader setLastUpdateTime(Date lastUpdateTime) {
        mLastTime = lastUpdateTime;
        String text = lastUpdateText + mLastUpdateFormat.format(lastUpdateTime);
        mLastUpdateText.setText(text);
        if (mShared != null && !isInEditMode()) {
            mShared.edit().putLong(KEY_LAST_UPDATE_TIME, lastUpdateTime.getTime()).apply();
        }
        return this;
    }


}
