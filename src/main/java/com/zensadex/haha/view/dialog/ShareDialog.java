/*
 * Bottom-sheet menu of share targets plus report and copy-link actions. Each tap on a bound row
 * goes through onViewClicked to the matching OnShareListener method, and the dialog then closes.
 * The constructor sets up the views and the click binding; onCreate only sizes, positions and
 * animates the window.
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

/**
 * 动态分享弹窗
 */

public class ShareDialog extends Dialog {
    private Context mContext;

    @BindView(R.id.layout_qq_friend)
    LinearLayout layoutQqFriend;
    @BindView(R.id.layout_qq_zone)
    LinearLayout layoutQqZone;
    @BindView(R.id.layout_wechat_friend)
    LinearLayout layoutWechatFriend;
    @BindView(R.id.layout_wechat_circle)
    LinearLayout layoutWechatCircle;
    @BindView(R.id.layout_weibo)
    LinearLayout layoutWeibo;
    @BindView(R.id.layout_report)
    LinearLayout layoutReport;
    @BindView(R.id.layout_copy_link)
    LinearLayout layoutCopyLink;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private OnShareListener onShareListener;

    public ShareDialog(Context context, OnShareListener onShareListener) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.onShareListener = onShareListener;
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, once the content view exists, to stretch the sheet to full width at
        // the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.trip_mystyle);
    }

    /**
     * ButterKnife wires all eight ids to this method during the bind call in the constructor.
     */
    @OnClick({R.id.layout_qq_friend, R.id.layout_qq_zone, R.id.layout_wechat_friend,
            R.id.layout_wechat_circle, R.id.layout_weibo, R.id.layout_report, R.id.layout_copy_link,
            R.id.tv_cancel})
    public void onViewClicked(View view) {
        // tv_cancel has no case, so it only reaches dismiss. Every tap closes the dialog, and a
        // null listener means the tap does nothing else.
        switch (view.getId()) {
            case R.id.layout_qq_friend:
                if (onShareListener != null) onShareListener.onQQFriend();
                break;
            case R.id.layout_qq_zone:
                if (onShareListener != null) onShareListener.onQQZone();
                break;
            case R.id.layout_wechat_friend:
                if (onShareListener != null) onShareListener.onWechatFriend();
                break;
            case R.id.layout_wechat_circle:
                if (onShareListener != null) onShareListener.onWechatCircle();
                break;
            case R.id.layout_weibo:
                if (onShareListener != null) onShareListener.onWeibo();
                break;
            case R.id.layout_report:
                if (onShareListener != null) onShareListener.onReport();
                break;
            case R.id.layout_copy_link:
                if (onShareListener != null) onShareListener.onCopyLink();
                break;
        }
        dismiss();
    }

    /**
     * One callback per row action; cancel has none because it only dismisses.
     */
    public interface OnShareListener {
        void onQQFriend();

        void onQQZone();

        void onWechatFriend();

        void onWechatCircle();

        void onWeibo();

        void onReport();

        void onCopyLink();
    }
}
