/*
 * Restricts an EditText to decimal amounts by checking the whole text an edit would produce and
 * rejecting edits that break the decimal rules.
 */
package com.zensadex.haha.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只能一个小数点，最多两位小数
 */
public class InputMoneyFilter implements InputFilter {
    private final int digits;

    public InputMoneyFilter() {
        this(2);
    }

    protected InputMoneyFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the would-be text. With dest "12.3" and "4" typed at the end it is "12.34": point
        // 2, two decimals, accepted. "12.345" has three, and returning "" drops the edit, while
        // null keeps it.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
        if (result.startsWith(".")) return "";
        int point = result.indexOf('.');
        if (point >= 0 && (result.indexOf('.', point + 1) >= 0 || result.length() - point - 1 > digits)) return "";
        return null;
    }
}
