/*
 * Holds a tab's TextView and title string, set once in the constructor and exposed only through
 * getters.
 */
package com.zensadex.haha.view.tab;

import android.widget.TextView;

/**
 * One tab of MyTabLayout: its TextView and title.
 */
public class MyTab {
    private TextView tv;
    private String title;

    public MyTab(TextView tv, String title) {
        this.tv = tv;
        this.title = title;
    }

    public TextView getTv() {
        return tv;
    }

    public String getTitle() {
        return title;
    }
}
