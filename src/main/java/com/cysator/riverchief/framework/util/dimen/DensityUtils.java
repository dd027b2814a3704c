/*
 * Converts dp to pixels by delegating to ActivityStack.dp2px.
 */
package com.cysator.riverchief.framework.util.dimen;

/**
 * dp 转 px
 */
public class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dpValue) {
        return ActivityStack.dp2px(dpValue);
    }
}
