/*
 * Formats timestamps given in seconds with SimpleDateFormat in the China locale, multiplying by
 * 1000 to make a Date. Text that cannot be parsed gives an empty string.
 */
package com.zensadex.haha.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化，服务器时间为秒级时间戳
 */
public class DateUtils {

    /**
     * 距今时间：刚刚、x分钟前、x小时前、x天前，超过 30 天显示日期
     */
    public static String getStandardDate(String timeStamp) {
        long t;
        try {
            // trim allows surrounding spaces, and null or non-numeric text is caught and returns
            // empty.
            t = Long.parseLong(timeStamp.trim());
        } catch (Exception e) {
            return "";
        }
        // For example, a timestamp 7200 seconds old gives 7200 / 3600 = 2 hours. An age of 30 days
        // or more falls through to the date. A time in the future makes diff negative and takes
        // the first branch.
        long diff = System.currentTimeMillis() / 1000 - t;
        if (diff < 60) return "刚刚";
        if (diff < 3600) return diff / 60 + "分钟前";
        if (diff < 86400) return diff / 3600 + "小时前";
        if (diff < 86400 * 30) return diff / 86400 + "天前";
        return format("yyyy-MM-dd", t);
    }

    public static String getStandardDate(int timeStamp) {
        return getStandardDate(String.valueOf(timeStamp));
    }

    /**
     * 秒级时间戳转为 yyyy-MM-dd HH:mm
     */
    public static String stampToDateMinute(String timeStamp) {
        try {
            return format("yyyy-MM-dd HH:mm", Long.parseLong(timeStamp.trim()));
        } catch (Exception e) {
            return "";
        }
    }

    public static String stampToDateMinute(int timeStamp) {
        return stampToDateMinute(String.valueOf(timeStamp));
    }

    /**
     * 秒数转为 时:分:秒，如 3725 为 01:02:05
     */
    public static String formatLongToTimeStr(long seconds) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String getCurrentTime() {
        // Gives fourteen digits, from year to second, in the device's time zone.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date());
    }

    private static String format(String pattern, long seconds) {
        // Makes a new formatter per call, so no SimpleDateFormat, which has mutable state, is
        // shared.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
    }
}
