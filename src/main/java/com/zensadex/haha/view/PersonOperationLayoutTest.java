/*
 * Inflates the same layout_order_type as OrderView, with the same ids, but reports taps to its own
 * listener instead of starting screens. PersonOperationLayoutTest_ViewBinding wires each of the
 * five cells to onViewClicked, which maps the tapped cell to one listener method. There is no
 * login check, and nothing in this class writes the badge views. Taps have no effect until
 * setOnPersonOperationListener has been called.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zensadex.haha.R;

/**
 * 订单状态布局
 */

public class PersonOperationLayoutTest extends LinearLayout {

    @BindView(R.id.tv_badge_pay)
    TextView tvBadgePay;
    @BindView(R.id.layout_pay)
    RelativeLayout layoutPay;
    @BindView(R.id.tv_badge_receive)
    TextView tvBadgeReceive;
    @BindView(R.id.layout_receive)
    RelativeLayout layoutReceive;
    @BindView(R.id.tv_badge_comment)
    TextView tvBadgeComment;
    @BindView(R.id.layout_comment)
    RelativeLayout layoutComment;
    @BindView(R.id.tv_badge_refund)
    TextView tvBadgeRefund;
    @BindView(R.id.layout_refund)
    RelativeLayout layoutRefund;
    @BindView(R.id.tv_badge_all)
    TextView tvBadgeAll;
    @BindView(R.id.layout_order_all)
    RelativeLayout layoutOrderAll;

    /**
     * Used only by init to inflate the layout; click handling does not read it.
     */
    private Context mContext;
    /**
     * Null until set; each case in onViewClicked checks it, so taps arriving earlier are dropped.
     */
    private OnPersonOperationListener onPersonOperationListener;

    public PersonOperationLayoutTest(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PersonOperationLayoutTest(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PersonOperationLayoutTest(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * inflate returns this view, so bind fills this instance and, through
     * PersonOperationLayoutTest_ViewBinding, gives the five cells their click listeners.
     */
    private void init(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_order_type, this);
        ButterKnife.bind(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Callbacks follow this mapping rather than the cell names: pay calls onCart, receive onPurse,
     * comment onCollection, refund onResale and the all-orders cell onOrder. Listener
     * implementations must go by this mapping.
     */
    @OnClick({R.id.layout_pay, R.id.layout_receive, R.id.layout_comment, R.id.layout_refund, R.id.layout_order_all})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.layout_pay:
                if (onPersonOperationListener != null) {
                    onPersonOperationListener.onCart();
                }
                break;
            case R.id.layout_receive:
                if (onPersonOperationListener != null) {
                    onPersonOperationListener.onPurse();
                }
                break;
            case R.id.layout_comment:
                if (onPersonOperationListener != null) {
                    onPersonOperationListener.onCollection();
                }
                break;
            case R.id.layout_refund:
                if (onPersonOperationListener != null) {
                    onPersonOperationListener.onResale();
                }
                break;
            case R.id.layout_order_all:
                if (onPersonOperationListener != null) {
                    onPersonOperationListener.onOrder();
                }
                break;
        }
    }


    public void setOnPersonOperationListener(OnPersonOperationListener onPersonOperationListener) {
        this.onPersonOperationListener = onPersonOperationListener;
    }
    /**
     * Its methods share names with PersonOperationLayout.OnPersonOperationListener, but it is a
     * distinct nested type that only this class's setter accepts.
     */
    public interface OnPersonOperationListener {
        void onOrder();

        void onCollection();

        void onCart();

        void onPurse();

        void onResale();
    }
}
