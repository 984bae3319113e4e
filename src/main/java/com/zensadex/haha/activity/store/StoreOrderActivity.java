/*
 * Shows a store's orders on five pager pages and keeps a row of tab labels and three count badges
 * in step with them. initView builds the fragment list and the label list in the same order, so
 * one index picks both a page and its label; initListener needs both lists, so it runs last. The
 * selected tab is marked by disabling its label, both on clicks and on swipes. initData asks the
 * server for counts, and a reply with code 1150 fills the withdraw, receive and comment badges.
 */
package com.zensadex.haha.activity.store;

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
import com.zensadex.haha.fragment.storeorder.StoreOrderAllFragment;
import com.zensadex.haha.fragment.storeorder.StoreOrderCommentFragment;
import com.zensadex.haha.fragment.storeorder.StoreOrderPayFragment;
import com.zensadex.haha.fragment.storeorder.StoreOrderReceiveFragment;
import com.zensadex.haha.fragment.storeorder.StoreOrderShipFragment;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class StoreOrderActivity extends BaseActivity implements View.OnClickListener {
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

    private String type, orderType;
    /**
     * fragments and textViews are parallel: index i of one matches index i of the other, and
     * setTabLayoutItem and the click handler depend on that.
     */
    private List<Fragment> fragments;
    private List<TextView> textViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_order_manage), true, null);
        // Both lists must exist before initListener runs: it hands fragments to the adapter and
        // ends in initType, which walks textViews.
        fragments = getFragments();
        textViews = getTabLayout();
        initListener();
    }

    private void initListener() {
        tvOrderAll.setOnClickListener(this);
        tvOrderComment.setOnClickListener(this);
        tvOrderPay.setOnClickListener(this);
        tvOrderReceive.setOnClickListener(this);
        tvOrderWithdraw.setOnClickListener(this);
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabLayoutItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 5 is more than the 4 neighbours any of the five pages can have, so all five
        // page fragments are created and kept, and none is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setNoScroll(false);
        // The pager already sits on page 0, so setCurrentItem does not change the page and no
        // onPageSelected arrives. The explicit setTabLayoutItem inside initType is what marks the
        // first tab.
        initType("0");


    }


    @Override
    protected void initData() {
        refreshBadge();
    }

    @Override
    public void onClick(View view) {
        // The withdraw label leads to page 2 and the receive label to page 3, following list order
        // rather than the order of the cases. Pages change without animation. The tab is marked
        // here as well, because onPageSelected fires only when the page actually changes.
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
    public void onSuccess(String json, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1150:
                // status1 drives the withdraw badge, status2 the receive badge and status3 the
                // comment badge. A count of "0" hides its badge; any other value is shown as sent,
                // and a missing count throws on equals. The all and pay badges are never set here.
                Status status = getGson().fromJson(json, Status.class);
                if (status.getStatus1().equals("0")) {
                    tvBadgeWithdraw.setVisibility(View.GONE);
                } else {
                    tvBadgeWithdraw.setVisibility(View.VISIBLE);
                    tvBadgeWithdraw.setText(status.getStatus1());
                }
                if (status.getStatus2().equals("0")) {
                    tvBadgeReceive.setVisibility(View.GONE);
                } else {
                    tvBadgeReceive.setVisibility(View.VISIBLE);
                    tvBadgeReceive.setText(status.getStatus2());
                }
                if (status.getStatus3().equals("0")) {
                    tvBadgeComment.setVisibility(View.GONE);
                } else {
                    tvBadgeComment.setVisibility(View.VISIBLE);
                    tvBadgeComment.setText(status.getStatus3());
                }
                break;
        }

    }

    /**
     * Failures and network errors are ignored, so the badges keep whatever they last showed.
     */
    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {

    }

    @Override
    public void onNetError(int requestCode) {

    }

    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new StoreOrderAllFragment());
        fragments.add(new StoreOrderPayFragment());
        fragments.add(new StoreOrderShipFragment());
        fragments.add(new StoreOrderReceiveFragment());
        fragments.add(new StoreOrderCommentFragment());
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

    /**
     * Only the strings "0" to "4" select a page; any other value leaves both the page and the tabs
     * unchanged.
     */
    private void initType(String str) {
        switch (str) {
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
     * Disables exactly the label at currentItem and enables the rest; for example, 2 disables only
     * the withdraw label. An index outside 0 to 4 leaves every label enabled.
     */
    private void setTabLayoutItem(int currentItem) {
        for (int i = 0; i < textViews.size(); i++) {
            if (i == currentItem) {
                textViews.get(i).setEnabled(false);
            } else {
                textViews.get(i).setEnabled(true);
            }
        }
    }

    /**
     * 刷新未读数
     */
    public void refreshBadge() {
        // Public so the counts can be requested again. The badges change only when a reply with
        // code 1150 reaches onSuccess.
        QRequest.orderStatus(callback);
    }


}
