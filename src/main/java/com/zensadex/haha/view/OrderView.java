/*
 * Shows the order-status row: five tappable cells, four of them with a count badge, inflated from
 * layout_order_type into this LinearLayout. Construction inflates the layout and binds the views.
 * onFinishInflate then wires every cell to onClick. onClick sends a logged-out user to the
 * phone-entry screen, and otherwise opens either the order list with a status filter or the refund
 * screen. setOrderNums fills the badges from a Status, and clearAllBadge hides them again. Each
 * cell's filter string matches the Status getter shown on its badge: pay uses "0", receive "2" and
 * comment "3".
 */
package com.zensadex.haha.view;

import android.app.Activity;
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

import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.OrderRefundActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.three.OrderListActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.bean.Status;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.Utils;

/**
 * 订单状态布局
 */

public class OrderView extends LinearLayout implements View.OnClickListener {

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
     * Also cast to Activity in onClick to start the order list, so this view must be created with
     * an Activity context or that cast throws ClassCastException.
     */
    private Context mContext;

    public OrderView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public OrderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public OrderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init(){
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_order_type, this);
        ButterKnife.bind(view);
    }

    /**
     * OrderView_ViewBinding sets no click listeners, so the five cells are wired here, with this
     * view as their shared OnClickListener.
     */
    private void initListener(){
        layoutOrderAll.setOnClickListener(this);
        layoutComment.setOnClickListener(this);
        layoutPay.setOnClickListener(this);
        layoutReceive.setOnClickListener(this);
        layoutRefund.setOnClickListener(this);
    }

    /**
     * Listeners are attached here rather than in init, so they exist only after the framework
     * calls onFinishInflate on finishing inflation of this view from XML.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initListener();
    }

    @Override
    public void onClick(View v) {
        // The login check runs before the id switch, so a logged-out tap on any cell opens
        // InputPhoneActivity and no order screen.
        if (!MainApplication.app.isLogin()){
            Utils.startActivity(mContext, InputPhoneActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.layout_order_all:
                // The all-orders cell passes an empty filter string; the other cells pass the same
                // keys that setOrderNums reads for their badges.
                OrderListActivity.startIntent((Activity) mContext, "");
                break;
            case R.id.layout_pay:
                OrderListActivity.startIntent((Activity) mContext, "0");
                break;
            case R.id.layout_receive:
                OrderListActivity.startIntent((Activity) mContext, "2");
                break;
            case R.id.layout_comment:
                OrderListActivity.startIntent((Activity) mContext, "3");
                break;
            case R.id.layout_refund:
                if (MainApplication.app.isLogin()) {
                    Utils.startActivity(mContext, OrderRefundActivity.class);
                } else {
                    Utils.startActivity(mContext, InputPhoneActivity.class);
                }
                break;
        }
    }

    /**
     * 设置订单个数
     *
     * @param status
     */
    public void setOrderNums(Status status) {
        // Logs the Status, then sets each of the four badges the same way: hidden when its string
        // is exactly "0", otherwise shown with that string as text. For example, getStatus0()
        // returning "3" shows "3" on the pay badge, while "" or "00" would still be shown. Every
        // getter result is dereferenced, so status and its four values must be non-null. The
        // refund badge reads getStatus7(), and tvBadgeAll is not touched.
        L.e("***********", status + "");
        if (status.getStatus0().equals("0")) {
            tvBadgePay.setVisibility(GONE);
        } else {
            tvBadgePay.setVisibility(VISIBLE);
            tvBadgePay.setText(status.getStatus0());
        }

        if (status.getStatus2().equals("0")) {
            tvBadgeReceive.setVisibility(GONE);
        } else {
            tvBadgeReceive.setVisibility(VISIBLE);
            tvBadgeReceive.setText(status.getStatus2());
        }

        if (status.getStatus3().equals("0")) {
            tvBadgeComment.setVisibility(GONE);
        } else {
            tvBadgeComment.setVisibility(VISIBLE);
            tvBadgeComment.setText(status.getStatus3());
        }

        if (status.getStatus7().equals("0")) {
            tvBadgeRefund.setVisibility(GONE);
        } else {
            tvBadgeRefund.setVisibility(VISIBLE);
            tvBadgeRefund.setText(status.getStatus7());
        }

    }

    /**
     * 清空所有订单标记
     */
    public void clearAllBadge(){
        // Writes "0" into the four badges and hides them, the same state setOrderNums gives a
        // Status whose four counts are all "0"; tvBadgeAll keeps its text and visibility.
        tvBadgeRefund.setText("0");
        tvBadgeReceive.setText("0");
        tvBadgePay.setText("0");
        tvBadgeComment.setText("0");

        tvBadgeRefund.setVisibility(GONE);
        tvBadgeReceive.setVisibility(GONE);
        tvBadgePay.setVisibility(GONE);
        tvBadgeComment.setVisibility(GONE);

    }


}
