/*
 * Hosts two order pages in a MyViewPager, with OrderTwoFragment at position 0 and OrderOneFragment
 * at position 1, and tvHelpTitle and tvBuyTitle as their headers. Headers and pager stay in step
 * both ways: a header click calls setSelectedItem and moves the pager, and a swipe reaches
 * setSelectedItem through the page-change listener. The wait and finish titles only swap their own
 * text colors.
 */
package com.zensadex.haha.fragment.order;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.adapter.OrderGoodAdapter;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Status;
import com.zensadex.haha.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 订单二级导航
 *
 */
public class OrderGoodFragment extends BaseFragment {
    protected final String TAG = OrderGoodFragment.class.getSimpleName();
    private String orderType;
    private List<Fragment> fragments;
    private OrderGoodAdapter adapter;
    private List<TextView> textViews;
    private String orderStatus = "";


    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    @BindView(R.id.tv_buy_title)
    TextView tvBuyTitle;//代购tab
    @BindView(R.id.tv_help_titles)
    TextView tvHelpTitle;//帮助
    @BindView(R.id.tv_wait_title)
    TextView tvWaitTitle;
    @BindView(R.id.tv_finish_title)
    TextView tvFinishTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_good;
    }

    @Override
    protected void initView() {
        orderType = "0";
        fragments = getFragments();
        textViews = getTabLayout();
        initListener();
    }


    private void initListener() {
        // These starting colors match setSelectedItem(0), so the first header looks selected
        // before any page event fires.
        tvHelpTitle.setTextColor(Color.rgb(255,255,255));
        tvHelpTitle.setBackgroundColor(Color.rgb(255,129,0));
        tvBuyTitle.setTextColor(Color.rgb(255,129,0));
        tvBuyTitle.setBackgroundColor(Color.rgb(255,255,255));
        tvWaitTitle.setTextColor(Color.rgb(255,129,0));
        tvFinishTitle.setTextColor(Color.rgb(34,34,34));
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header colors in step when the user swipes instead of tapping a
                // header.
                setSelectedItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setNoScroll(false);
    }

    @Override
    protected void initData() {
    }

    /**
     * Casts by position, so it depends on getFragments adding OrderTwoFragment first and
     * OrderOneFragment second. Changing that order makes these casts throw ClassCastException.
     */
    public void initFragmentView() {
        Log.w("OrderGoodFragment", "initFragmentView");
        ((OrderTwoFragment) fragments.get(0)).lazyLoad();
        ((OrderOneFragment) fragments.get(1)).lazyLoad();
    }

    /**
     * This order fixes each page's position, and onViewClicked, setSelectedItem and
     * initFragmentView all rely on it.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrderTwoFragment());
        fragments.add(new OrderOneFragment());
        return fragments;
    }

    /**
     * Same order as the pages: the help header first, the buy header second.
     */
    private List<TextView> getTabLayout() {
        List<TextView> textViews = new ArrayList<>();
        textViews.add(tvHelpTitle);
        textViews.add(tvBuyTitle);
        return textViews;
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1150:
                Status status = getGson().fromJson(data, Status.class);
                break;
        }

    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    @OnClick({R.id.tv_help_titles, R.id.tv_buy_title, R.id.tv_wait_title, R.id.tv_finish_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Colors are updated before the pager moves. When the page actually changes,
            // onPageSelected applies the same coloring again.
            case R.id.tv_help_titles:
                setSelectedItem(0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_buy_title:
                setSelectedItem(1);
                viewPager.setCurrentItem(1);
                break;
            // These two only swap text colors between orange and dark gray; neither moves the
            // pager or sends a request.
            case R.id.tv_wait_title:
                tvWaitTitle.setTextColor(Color.rgb(255,129,0));//帮忙中的订单
                tvFinishTitle.setTextColor(Color.rgb(34,34,34));

                break;
            case R.id.tv_finish_title:
                tvWaitTitle.setTextColor(Color.rgb(34,34,34));
                tvFinishTitle.setTextColor(Color.rgb(255,129,0));
                //已完成的订单
                break;
        }
    }

    /**
     * The selected header gets an orange background with white text, and the other gets a white
     * background with orange text. Positions other than 0 and 1 change nothing.
     */
    private void setSelectedItem(int position) {
        if (position==0){
            tvHelpTitle.setTextColor(Color.rgb(255,255,255));
            tvHelpTitle.setBackgroundColor(Color.rgb(255,129,0));
            tvBuyTitle.setTextColor(Color.rgb(255,129,0));
            tvBuyTitle.setBackgroundColor(Color.rgb(255,255,255));
        }else if (position==1){
            tvHelpTitle.setTextColor(Color.rgb(255,129,0));
            tvHelpTitle.setBackgroundColor(Color.rgb(255,255,255));
            tvBuyTitle.setTextColor(Color.rgb(255,255,255));
            tvBuyTitle.setBackgroundColor(Color.rgb(255,129,0));
        }

    }
}
