/*
 * Reuses HtmlWebActivity unchanged except for supplying its fallback page title.
 */
package com.zensadex.haha.activity.person;

import com.zensadex.haha.activity.other.HtmlWebActivity;

/**
 * Help-centre web page.
 */
public class ShuashouWebActivity extends HtmlWebActivity {
    @Override
    protected String defaultTitle() {
        return "帮助中心";
    }
}
