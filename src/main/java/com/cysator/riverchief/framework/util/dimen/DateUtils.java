/*
 * Static date helpers that forward unchanged to ActivityStack's date methods, so both entry points
 * format and parse the same way. Patterns follow whatever ActivityStack accepts, and the parsing
 * methods let its ParseException reach the caller.
 */
package com.cysator.riverchief.framework.util.dimen;

import java.text.ParseException;
import java.util.Date;

/**
 * 日期格式化（与 ActivityStack 的日期方法相同）
 */
public class DateUtils {

    private DateUtils() {
    }

    /**
     * 毫秒时间戳转字符串
     */
    public static String formatTime(long millis, String pattern) {
        return ActivityStack.formatTime(millis, pattern);
    }

    public static String dateFormat(Date date, String pattern) {
        return ActivityStack.dateToString(date, pattern);
    }

    /**
     * 字符串转毫秒时间戳；无法解析时抛出 ParseException
     */
    public static long date2TimeStamp(String time, String pattern) throws ParseException {
        return ActivityStack.stringToTime(time, pattern);
    }

    /**
     * 日期字符串换格式；无法解析时抛出 ParseException
     */
    public static String formatDate(String time, String fromPattern, String toPattern) throws ParseException {
        return ActivityStack.formatDate(time, fromPattern, toPattern);
    }
}
