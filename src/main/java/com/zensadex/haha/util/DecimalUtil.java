/*
 * Parses each string to BigDecimal and returns toPlainString, so the result has no exponent. For
 * example, add of 0.1 and 0.2 gives 0.3 exactly, and multiply of 1.10 and 2 gives 2.20.
 */
package com.zensadex.haha.util;

import java.math.BigDecimal;

/**
 * Exact money arithmetic on decimal strings (an empty or null value counts as 0).
 */
public class DecimalUtil {

    private static BigDecimal of(String value) {
        // Text that is not a number throws NumberFormatException.
        return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    public static String add(String a, String b) {
        return of(a).add(of(b)).toPlainString();
    }

    public static String multiply(String a, String b) {
        return of(a).multiply(of(b)).toPlainString();
    }
}
