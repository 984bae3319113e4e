/*
 * Two-tab message screen. A pager holds a MessageOneFragment at position 0 and a
 * MessageListFragment at position 1, and the two text tabs above it mirror the page:
 * tvHelpMessages is page 0 and tvBuyMessages is page 1. The selected tab gets white text on
 * rgb(255,129,0), and the other gets the reverse. Tapping a tab restyles both tabs and moves the
 * pager, while swiping the pager restyles them through setSelectedItem. initView has to build the
 * page list before the adapter is created.
 */
package com.zensadex.haha.fragment;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.fragment.message.MessageOneFragment;
import com.zensadex.haha.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MessageNewFragment extends BaseFragment {


    /**
     * These fields are filled by MessageNewFragment_ViewBinding, which also routes taps on both
     * tabs to OnViewClicked.
     */
    @BindView(R.id.tv_buy_messages)
    TextView tvBuyMessages;
    @BindView(R.id.tv_help_messages)
    TextView tvHelpMessages;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;

    /**
     * List order sets the pager positions: index 0 pairs with the help tab and index 1 with the
     * buy tab.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_new;
    }

    @Override
    protected void initView() {
        // This must run before initListener, which hands this list to the adapter; with the order
        // reversed, the adapter would receive null.
        fragments = getFragments();
        initListener();
    }

    private void initListener() {
        // Starting styles mark the help tab as selected, to match the pager's first page, 0. The
        // buy tab keeps whatever styling the layout gives it until the first switch.
        tvHelpMessages.setTextColor(Color.rgb(255, 255, 255));
        tvHelpMessages.setBackgroundColor(Color.rgb(255, 129, 0));
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        PagerAdapter adapter = new PagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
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

    @Override
    public void onSuccess(String data, int id) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    @OnClick({R.id.tv_help_messages, R.id.tv_buy_messages})
    public void OnViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_help_messages:
                tvHelpMessages.setTextColor(Color.rgb(255, 255, 255));
                tvHelpMessages.setBackgroundColor(Color.rgb(255, 129, 0));
                tvBuyMessages.setTextColor(Color.rgb(255, 129, 0));
                tvBuyMessages.setBackgroundColor(Color.rgb(255, 255, 255));
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_buy_messages:
                tvHelpMessages.setTextColor(Color.rgb(255, 129, 0));
                tvHelpMessages.setBackgroundColor(Color.rgb(255, 255, 255));
                tvBuyMessages.setTextColor(Color.rgb(255, 255, 255));
                tvBuyMessages.setBackgroundColor(Color.rgb(255, 129, 0));
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * Only positions 0 and 1 change any colors. Any other position leaves both tabs as they were,
     * though the adapter only has two pages.
     */
    private void setSelectedItem(int position) {
        if (position == 0) {
            tvHelpMessages.setTextColor(Color.rgb(255, 255, 255));
            tvHelpMessages.setBackgroundColor(Color.rgb(255, 129, 0));
            tvBuyMessages.setTextColor(Color.rgb(255, 129, 0));
            tvBuyMessages.setBackgroundColor(Color.rgb(255, 255, 255));
        } else if (position == 1) {
            tvHelpMessages.setTextColor(Color.rgb(255, 129, 0));
            tvHelpMessages.setBackgroundColor(Color.rgb(255, 255, 255));
            tvBuyMessages.setTextColor(Color.rgb(255, 255, 255));
            tvBuyMessages.setBackgroundColor(Color.rgb(255, 129, 0));
        }
    }

    /**
     * Each call builds fresh page instances. initView calls it once each time the view is set up.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new MessageOneFragment());
        fragments.add(new MessageListFragment());
        return fragments;
    }


}
