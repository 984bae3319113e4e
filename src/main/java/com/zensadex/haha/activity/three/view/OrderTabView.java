/*
 * Draws a five-tab order status bar with an underline that slides under the selected tab and a
 * count badge over each tab. A click or a call to setOrderStatus marks the tab and animates the
 * line from the last tab over 300 ms. After the same delay it hands that tab's status code to the
 * listener. lastPosition and currentPosition carry the selection between calls, and the selected
 * tab stays disabled so it cannot be clicked again. orderType chooses the code sent for the
 * comment tab, and setOrderNum or setStoreOrderNum fill the badges.
 */
package com.zensadex.haha.activity.three.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.bean.Status;
import com.zensadex.haha.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderTabView extends RelativeLayout {
    private Context mContext;
    @BindView(R.id.tv_order_all)
    TextView tvOrderAll;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_order_ship)
    TextView tvOrderShip;
    @BindView(R.id.tv_order_receive)
    TextView tvOrderReceive;
    @BindView(R.id.tv_order_comment)
    TextView tvOrderComment;
    @BindView(R.id.line_order)
    View lineOrder;

    private float tabW;
    private float leftPadding;//游标左边空隙宽度
    private List<TextView> textViews;

    @BindView(R.id.tv_badge_all)
    TextView tvBadgeAll;
    @BindView(R.id.tv_badge_pay)
    TextView tvBadgePay;
    @BindView(R.id.tv_badge_ship)
    TextView tvBadgeShip;
    @BindView(R.id.tv_badge_receive)
    TextView tvBadgeReceive;
    @BindView(R.id.tv_badge_comment)
    TextView tvBadgeComment;

    /**
     * Only the exact value order_mine selects code 3 for the comment tab, and any other string
     * selects 4.
     */
    private String orderType = "order_mine";//order_mine 我的订单 order_store 店铺订单
    private int lastPosition = 0;
    private int currentPosition = 0;

    public OrderTabView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public OrderTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public OrderTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_order_tab, this);
        // inflate with this view as root returns this view, so ButterKnife binds the fields
        // declared here.
        ButterKnife.bind(view);
    }

    /**
     * 布局加载完成后的回调
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // textViews is built only here, so the methods that use it rely on this view having been
        // inflated from XML.
        textViews = getTabLayout();
        initLinePosition();
    }

    private void initLinePosition() {
        lineOrder.setBackgroundColor(ContextCompat.getColor(mContext, R.color.theme_color));
        float screenW = ScreenUtils.getScreenW(mContext);
        float lineW = mContext.getResources().getDimension(R.dimen.dp40);
        // Each tab is a fifth of the screen width, and the 40dp line is centred in it: with a 1080
        // px screen and a 120 px line, tabW is 216 and leftPadding is 48.
        tabW = screenW / 5;
        leftPadding = (tabW - lineW) / 2;
        // lastPosition is still 0, so this animates from 48 to 48 and simply places the line under
        // the first tab.
        setTabLayoutItem(0);
    }

    @OnClick({R.id.tv_order_all, R.id.tv_order_pay, R.id.tv_order_ship, R.id.tv_order_receive, R.id.tv_order_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_all:
                setOrderStatus(0, "");
                break;
            case R.id.tv_order_pay:
                setOrderStatus(1, "0");
                break;
            case R.id.tv_order_ship:
                setOrderStatus(2, "1");
                break;
            case R.id.tv_order_receive:
                setOrderStatus(3, "2");
                break;
            case R.id.tv_order_comment:
                // The comment tab sends 3 for order_mine and 4 otherwise, in step with setOrderNum
                // reading status3 and setStoreOrderNum reading status4.
                if (orderType.equals("order_mine")) {
                    setOrderStatus(4, "3");
                } else {
                    setOrderStatus(4, "4");
                }
                break;
        }
    }

    private List<TextView> getTabLayout() {
        List<TextView> textViews = new ArrayList<>();
        textViews.add(tvOrderAll);
        textViews.add(tvOrderPay);
        textViews.add(tvOrderShip);
        textViews.add(tvOrderReceive);
        textViews.add(tvOrderComment);
        return textViews;
    }

    private void setTabLayoutItem(int position) {
        currentPosition = position;
        // Resets every tab before marking the chosen one, so exactly one tab is highlighted and
        // disabled at a time.
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setTextColor(ContextCompat.getColor(mContext, R.color.home_text));
            textViews.get(i).setEnabled(true);
        }
        textViews.get(position).setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
        textViews.get(position).setEnabled(false);
        // Moves from the last tab's offset to the new one. Going from tab 1 to tab 3 with tabW 216
        // and leftPadding 48, translationX runs from 264 to 696.
        ValueAnimator animator = ValueAnimator.ofFloat(lastPosition * tabW + leftPadding, position * tabW + leftPadding);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatorValue = (float) animation.getAnimatedValue();
                lineOrder.setTranslationX(animatorValue);
            }
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(300);
        animator.setTarget(lineOrder);
        animator.start();
        invalidate();
        // Set right after start, so a quick second selection animates from this tab's offset even
        // if the line has not arrived yet.
        lastPosition = position;
    }

    public void setOrderType(String type) {
        this.orderType = type;
    }

    /**
     * position must be 0 to 4, or the list lookup throws. The 300 ms delay equals the line
     * animation, and the listener is read when the delay ends, so a listener set in the meantime
     * still gets the call.
     */
    public void setOrderStatus(final int position, final String orderStatus) {
        setTabLayoutItem(position);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (onOrderTabClickListener != null) {
                    onOrderTabClickListener.onTabClick(orderStatus);
                }
            }
        }, 300);
    }

    /**
     * Badge counts come from status0 to status3, and each must be non-null. A badge whose text is
     * exactly 0 is hidden, and the all badge is always hidden.
     */
    public void setOrderNum(Status num) {
        String pay = num.getStatus0();
        String ship = num.getStatus1();
        String receive = num.getStatus2();
        String comment = num.getStatus3();
        tvBadgePay.setText(pay);
        tvBadgeShip.setText(ship);
        tvBadgeReceive.setText(receive);
        tvBadgeComment.setText(comment);

        tvBadgeAll.setVisibility(View.GONE);
        tvBadgePay.setVisibility(pay.equals("0") ? View.GONE : View.VISIBLE);
        tvBadgeShip.setVisibility(ship.equals("0") ? View.GONE : View.VISIBLE);
        tvBadgeReceive.setVisibility(receive.equals("0") ? View.GONE : View.VISIBLE);
        tvBadgeComment.setVisibility(comment.equals("0") ? View.GONE : View.VISIBLE);
    }

    /**
     * Works like setOrderNum, except that the comment badge reads status4, matching the code 4
     * that non-mine orders send for that tab.
     */
    public void setStoreOrderNum(Status num) {
        String pay = num.getStatus0();
        String ship = num.getStatus1();
        String receive = num.getStatus2();
        String comment = num.getStatus4();
        tvBadgePay.setText(pay);
        tvBadgeShip.setText(ship);
        tvBadgeReceive.setText(receive);
        tvBadgeComment.setText(comment);

        tvBadgeAll.setVisibility(View.GONE);
        tvBadgePay.setVisibility(pay.equals("0") ? View.GONE : View.VISIBLE);
        tvBadgeShip.setVisibility(ship.equals("0") ? View.GONE : View.VISIBLE);
        tvBadgeReceive.setVisibility(receive.equals("0") ? View.GONE : View.VISIBLE);
        tvBadgeComment.setVisibility(comment.equals("0") ? View.GONE : View.VISIBLE);
    }

    private OnOrderTabClickListener onOrderTabClickListener;

    public interface OnOrderTabClickListener {
        void onTabClick(String orderStatus);
    }

    public void setOnOrderTabClickListener(OnOrderTabClickListener onOrderTabClickListener) {
        this.onOrderTabClickListener = onOrderTabClickListener;
    }

    /**
     * Disabling turns off every tab. Enabling turns them all on again but keeps the selected one
     * disabled, as setTabLayoutItem does.
     */
    public void setTabEnabled(boolean isEnabled) {
        for (TextView tv : textViews) {
            tv.setEnabled(isEnabled);
        }
        if (isEnabled) {
            textViews.get(currentPosition).setEnabled(false);
        }
    }
}
