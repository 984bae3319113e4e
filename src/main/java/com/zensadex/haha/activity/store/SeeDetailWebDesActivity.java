/*
 * Overrides only defaultTitle(), so apart from that string it behaves exactly like
 * HtmlWebActivity.
 */
package com.zensadex.haha.activity.store;

import com.zensadex.haha.activity.other.HtmlWebActivity;

/**
 * Read-only web page of a purchase request's description or requirements.
 */
public class SeeDetailWebDesActivity extends HtmlWebActivity {
    @Override
    protected String defaultTitle() {
        return "查看详情";
    }
}
