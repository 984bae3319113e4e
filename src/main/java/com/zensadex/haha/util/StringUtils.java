/*
 * Small static string helpers: MD5 hex digests, phone number checks and masking, a minutes:seconds
 * clock, a colored span, list joining and a Gson map dump. None of them hold state.
 */
package com.zensadex.haha.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.google.gson.Gson;
import com.zensadex.haha.activity.three.bean.SecKillV3;

import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * 32 位小写十六进制 MD5
     */
    public static String MD5(String s) {
        try {
            // Hashes the UTF-8 bytes. b & 0xff widens each signed byte to 0..255, so a byte of -1
            // prints as ff, and 16 bytes give 32 characters. A null input also ends in the
            // RuntimeException.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static boolean isPhone(String phone) {
        // Matches exactly 11 digits starting with 1; null gives false instead of throwing.
        return phone != null && Pattern.matches("^1\\d{10}$", phone);
    }

    /**
     * 手机号中间四位隐藏，如 138****5678
     */
    public static String cutDownPhoneNum(String phone) {
        // Null and strings shorter than 11 come back unchanged. Longer ones keep everything from
        // index 7, so a 12-digit value shows five digits after the stars.
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static String hidePhone(String phone) {
        return cutDownPhoneNum(phone);
    }

    /**
     * 手机号分段显示，如 138 1234 5678
     */
    public static String dividerPhone(String phone) {
        // Only values of exactly 11 characters are split; anything else is returned as is.
        if (phone == null || phone.length() != 11) return phone;
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    /**
     * 秒数转为 分:秒，如 75 为 01:15
     */
    public static String getMinSecFromSeconds(int seconds) {
        // Minutes are not wrapped into hours: 3725 seconds gives 62:05.
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * 整段文字用主题色显示
     */
    public static SpannableString setMarkTextColor(String text) {
        SpannableString ss = new SpannableString(text);
        ss.setSpan(new ForegroundColorSpan(0xFFFF5A5F), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    /**
     * 逗号连接，如 a,b,c
     */
    public static String joinWithCommas(List<String> list) {
        return join(list, ",");
    }

    /**
     * 每个商品的图片（逗号连接）之间用 | 分隔，如 a,b|c
     */
    public static String joinWithBars(List<String> list) {
        return join(list, "|");
    }

    /**
     * 秒杀时间段的开始时间，逗号连接
     */
    public static String timeToString(List<SecKillV3> times) {
        StringBuilder sb = new StringBuilder();
        for (SecKillV3 time : times) {
            // The comma goes before every item but the first; an empty list gives an empty string.
            if (sb.length() > 0) sb.append(",");
            sb.append(time.getStstarttime());
        }
        return sb.toString();
    }

    public static String map2json(Map<String, String> map) {
        return new Gson().toJson(map);
    }

    private static String join(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        // A null list yields an empty string, and null items are appended as the text "null". For
        // example, ["a","b"] with "|" gives a|b.
        for (int i = 0; list != null && i < list.size(); i++) {
            if (i > 0) sb.append(separator);
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
