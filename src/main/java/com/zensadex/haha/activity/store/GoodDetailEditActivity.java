/*
 * Reuses HtmlWebActivity unchanged except for the string it returns from defaultTitle();
 * everything else is inherited.
 */
package com.zensadex.haha.activity.store;

import com.zensadex.haha.activity.other.HtmlWebActivity;

/**
 * Web editor of a good's description or requirements; the page hands back the saved text as "result".
 */
public class GoodDetailEditActivity extends HtmlWebActivity {
    @Override
    protected String defaultTitle() {
        return "编辑详情";
    }
}
