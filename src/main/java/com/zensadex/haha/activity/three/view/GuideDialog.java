/*
 * Tap-to-close hint dialog whose text depends on type. Type 1 picks the first message, and any
 * other value picks the second. The window is stretched over the whole screen, and the root
 * layout's click listener dismisses it.
 */
package com.zensadex.haha.activity.three.view;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensadex.haha.R;

/**
 * First-visit hint over a screen: type 1 the video home, type 2 the like list. A tap closes it.
 */
public class GuideDialog extends Dialog {
    @BindView(R.id.layout_dialog)
    FrameLayout layoutDialog;

    public GuideDialog(Context context, int type) {
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_guide);
        ButterKnife.bind(this);
        // Matching the parent in both directions makes layoutDialog cover the screen, so a tap
        // anywhere lands on it and closes the dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ((TextView) findViewById(R.id.tv_guide)).setText(type == 1 ? "上下滑动切换视频，点击抢购下单" : "左滑商品可删除");
        layoutDialog.setOnClickListener(v -> dismiss());
    }
}
