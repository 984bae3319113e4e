/*
 * Holds the four views of one bottom-bar tab so callers can set its label, icon, badge and click
 * handling together. It only stores the references handed to the constructor.
 */
package com.zensadex.haha.view.bottom;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * One tab of BottomBar: its text, icon, badge and clickable layout.
 */
public class Bottom {
    private TextView tv;
    private ImageView iv;
    private ImageView ivBadge;
    private RelativeLayout layout;

    public Bottom(TextView tv, ImageView iv, ImageView ivBadge, RelativeLayout layout) {
        this.tv = tv;
        this.iv = iv;
        this.ivBadge = ivBadge;
        this.layout = layout;
    }

    public TextView getTv() {
        return tv;
    }

    public ImageView getIv() {
        return iv;
    }

    public ImageView getIvBadge() {
        return ivBadge;
    }

    public RelativeLayout getLayout() {
        return layout;
    }
}
