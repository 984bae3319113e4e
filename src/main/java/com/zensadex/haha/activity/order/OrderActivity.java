/*
 * Shows the user's orders as five tabs (all, pay, withdraw, receive, comment) over a MyViewPager,
 * with count badges on four of them. Setup runs through initView: it reads the "order_type" extra,
 * builds the fragment list and the tab list, then initListener attaches click and page listeners
 * and picks the starting tab through initType. Tab clicks and page swipes both end in
 * setTabLayoutItem, which disables the tab at the given index and enables the rest. initData asks
 * for order counts through QRequest, and a reply tagged 1150 is parsed as a Status whose four
 * values drive the pay, withdraw, receive and comment badges.
 */
package com.zensadex.haha.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Status;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OrderActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_order_all)
    TextView tvOrderAll;
    @BindView(R.id.tv_badge_all)
    TextView tvBadgeAll;
    @BindView(R.id.layout_all)
    RelativeLayout layoutAll;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_badge_pay)
    TextView tvBadgePay;
    @BindView(R.id.layout_pay)
    RelativeLayout layoutPay;
    @BindView(R.id.tv_order_withdraw)
    TextView tvOrderWithdraw;
    @BindView(R.id.tv_badge_withdraw)
    TextView tvBadgeWithdraw;
    @BindView(R.id.layout_withdraw)
    RelativeLayout layoutWithdraw;
    @BindView(R.id.tv_order_receive)
    TextView tvOrderReceive;
    @BindView(R.id.tv_badge_receive)
    TextView tvBadgeReceive;
    @BindView(R.id.layout_receive)
    RelativeLayout layoutReceive;
    @BindView(R.id.tv_order_comment)
    TextView tvOrderComment;
    @BindView(R.id.tv_badge_comment)
    TextView tvBadgeComment;
    @BindView(R.id.layout_comment)
    RelativeLayout layoutComment;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    /**
     * The same list that the PagerAdapter receives in initListener.
     */
    private List<Fragment> fragments;
    /**
     * Tab labels indexed like pager pages: 0 all, 1 pay, 2 withdraw, 3 receive, 4 comment;
     * setTabLayoutItem relies on this order.
     */
    private List<TextView> textViews;

    /**
     * Holds the "order_type" extra; returned by getOrderType.
     */
    private String orderType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
    }

    @Override
    protected void initView() {
        // A missing "order_type" key yields "", which initType matches to no case, so no tab
        // starts out selected.
        orderType = getIntent().getExtras().getString("order_type","");
        getCustomTitle().setCustomTitle(getString(R.string.title_my_order), true, null);
        fragments = getFragments();
        textViews = getTabLayout();
        // textViews must be filled before this call, because initListener ends with initType,
        // which loops over textViews.
        initListener();
    }

    private void initListener() {
        tvOrderAll.setOnClickListener(this);
        tvOrderComment.setOnClickListener(this);
        tvOrderPay.setOnClickListener(this);
        tvOrderReceive.setOnClickListener(this);
        tvOrderWithdraw.setOnClickListener(this);
        // The adapter takes the fragments list built in initView, so getFragments must have run
        // first.
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps the tab state in step with the page now shown.
                setTabLayoutItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // With a limit of 5, up to five pages on either side of the current one stay alive, so the
        // pages of all five tabs are kept rather than rebuilt on each switch.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setNoScroll(false);
        // Sets the comment tab's label from code, replacing whatever text the layout gave it.
        tvOrderComment.setText("待评价");
        // Runs last, after the adapter is set and textViews is filled, so both the tab state and
        // the page can be moved.
        initType(orderType);
    }

    @Override
    protected void initData() {
        refreshBadge();
    }

    @Override
    public void onClick(View view) {
        // Tab ids map to pages in textViews order, so withdraw is 2 and receive is 3 even though
        // their cases appear in another order. setCurrentItem with false switches at once, without
        // the smooth scroll.
        switch (view.getId()) {
            case R.id.tv_order_all:
                setTabLayoutItem(0);
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.tv_order_pay:
                setTabLayoutItem(1);
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.tv_order_receive:
                setTabLayoutItem(3);
                viewPager.setCurrentItem(3, false);
                break;
            case R.id.tv_order_comment:
                setTabLayoutItem(4);
                viewPager.setCurrentItem(4, false);
                break;
            case R.id.tv_order_withdraw:
                setTabLayoutItem(2);
                viewPager.setCurrentItem(2, false);
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // For reply 1150 each Status value is a count string: "0" hides the badge, anything else
        // is shown as its text. For example, status1 "3" shows "3" on the withdraw badge. The
        // all-orders badge is never touched here.
        switch (id){
            case 1150:
                Status status=getGson().fromJson(data,Status.class);
                if (status.getStatus0().equals("0")){
                    tvBadgePay.setVisibility(View.GONE);
                }else {
                    tvBadgePay.setVisibility(View.VISIBLE);
                    tvBadgePay.setText(status.getStatus0());
                }
                if (status.getStatus1().equals("0")){
                    tvBadgeWithdraw.setVisibility(View.GONE);
                }else {
                    tvBadgeWithdraw.setVisibility(View.VISIBLE);
                    tvBadgeWithdraw.setText(status.getStatus1());
                }
                if (status.getStatus2().equals("0")){
                    tvBadgeReceive.setVisibility(View.GONE);
                }else {
                    tvBadgeReceive.setVisibility(View.VISIBLE);
                    tvBadgeReceive.setText(status.getStatus2());
                }
                if (status.getStatus3().equals("0")){
                    tvBadgeComment.setVisibility(View.GONE);
                }else {
                    tvBadgeComment.setVisibility(View.VISIBLE);
                    tvBadgeComment.setText(status.getStatus3());
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        return fragments;
    }

    private List<TextView> getTabLayout() {
        List<TextView> textViews = new ArrayList<>();
        textViews.add(tvOrderAll);
        textViews.add(tvOrderPay);
        textViews.add(tvOrderWithdraw);
        textViews.add(tvOrderReceive);
        textViews.add(tvOrderComment);
        return textViews;
    }

    private void initType(String type) {
        switch (type) {
            case "0":
                setTabLayoutItem(0);
                viewPager.setCurrentItem(0, false);
                break;
            case "1":
                setTabLayoutItem(1);
                viewPager.setCurrentItem(1, false);
                break;
            case "2":
                setTabLayoutItem(2);
                viewPager.setCurrentItem(2, false);
                break;
            case "3":
                setTabLayoutItem(3);
                viewPager.setCurrentItem(3, false);
                break;
            case "4":
                setTabLayoutItem(4);
                viewPager.setCurrentItem(4, false);
                break;
        }
    }

    /**
     * A disabled view does not deliver clicks, so tapping the current tab does nothing. A position
     * outside 0 to 4 leaves every tab enabled.
     */
    private void setTabLayoutItem(int position) {
        for (int i = 0; i < textViews.size(); i++) {
            if (i == position) {
                textViews.get(i).setEnabled(false);
            } else {
                textViews.get(i).setEnabled(true);
            }
        }

    }

    /**
     * Public, so the badge counts can be requested again after initData; QRequest is given this
     * activity's shared callback.
     */
    public void refreshBadge(){
        QRequest.orderStatus(callback);
    }

    public String getOrderType() {
        return orderType;
    }
}
