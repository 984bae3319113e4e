/*
 * Bottom sheet with four release options (good, short video, live, discussion) plus a cancel row.
 * Each option calls the matching OnMainReleaseListener method when a listener is set. Any click,
 * cancel included, ends by dismissing the dialog.
 */
package com.zensadex.haha.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zensadex.haha.R;

public class MainReleaseDialog extends Dialog {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.layout_good)
    LinearLayout layoutGood;

    @BindView(R.id.layout_short_video)
    LinearLayout layoutShortVideo;

    @BindView(R.id.layout_live)
    LinearLayout layoutLive;

    @BindView(R.id.layout_discuss)
    LinearLayout layoutDiscuss;


    private Context mContext;
    private OnMainReleaseListener onMainReleaseListener;

    /**
     * Inflation and view binding happen in the constructor, so the click bindings exist before the
     * dialog is shown.
     */
    public MainReleaseDialog(Context context, OnMainReleaseListener onMainReleaseListener) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.onMainReleaseListener = onMainReleaseListener;
        setContentView(R.layout.dialog_main_release);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.trip_mystyle);
    }

    @OnClick({R.id.layout_good, R.id.layout_short_video, R.id.layout_live,
            R.id.tv_cancel, R.id.layout_discuss})
    public void onViewClicked(View view) {
        // tv_cancel has no case here, so it only reaches the dismiss below.
        switch (view.getId()) {
            case R.id.layout_good:
                if (onMainReleaseListener != null) {
                    onMainReleaseListener.onReleaseGood();
                }
                break;
            case R.id.layout_short_video:
                if (onMainReleaseListener != null) {
                    onMainReleaseListener.onReleaseShortVideo();
                }
                break;
            case R.id.layout_live:
                if (onMainReleaseListener != null) {
                    onMainReleaseListener.onReleaseLive();
                }
                break;
            case R.id.layout_discuss:
                if (onMainReleaseListener != null) {
                    onMainReleaseListener.onReleaseDiscuss();
                }
                break;
        }
        // Runs after every branch, so the dialog closes even when no listener is set.
        dismiss();
    }

    /**
     * Implemented by the opener. Each option row calls one method, and cancel calls none.
     */
    public interface OnMainReleaseListener {
        void onReleaseGood();
        void onReleaseShortVideo();
        void onReleaseLive();
        void onReleaseDiscuss();
    }
}
