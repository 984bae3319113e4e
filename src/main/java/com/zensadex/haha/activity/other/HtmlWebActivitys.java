/*
 * Same web screen, with its own fixed title used when the caller passes no title extra.
 */
package com.zensadex.haha.activity.other;

/**
 * Web page of a task order; the page hands back the order id to pay as "result".
 */
public class HtmlWebActivitys extends HtmlWebActivity {
    @Override
    protected String defaultTitle() {
        return "订单详情";
    }
}
