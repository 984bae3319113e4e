/*
 * Same decimal rules as the money filter, but allows only one decimal digit.
 */
package com.zensadex.haha.util;

/**
 * 数量输入：只能一个小数点，最多一位小数
 */
public class InputOnePointFilter extends InputMoneyFilter {
    public InputOnePointFilter() {
        super(1);
    }
}
