/*
 * The shopping tab shows a search entry, a message entry and a swipeable strip of first-level
 * goods categories, with one ShopGoodFragment page per category. On lazyLoad it reuses the
 * categories already held by the main activity. If there are none, it requests them, and onSuccess
 * with id 1303 parses the JSON reply, stores it through SaveInfo and builds the tabs.
 * MyPagerAdapter pairs each page with its category by index, taking the page titles from the
 * category names.
 */
package com.zensadex.haha.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.other.SearchActivity;
import com.zensadex.haha.activity.person.MessageNoticeActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.GoodsTypeOne;
import com.zensadex.haha.fragment.market.ShopGoodFragment;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 购物
 */

public class ShoppingFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = ShoppingFragment.class.getSimpleName();
    @BindView(R.id.layout_shopping)
    LinearLayout layoutShopping;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.layout_my_message)
    LinearLayout layoutMyMessage;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;

    /**
     * Both fields are replaced on every initTabLayout call, so a second category load swaps in a
     * new adapter and new pages.
     */
    private MyPagerAdapter mAdapter;
    private List<Fragment> mFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping;
    }

    @Override
    protected void initView() {
        // Both header buttons are handled in onClick.
        layoutSearch.setOnClickListener(this);
        layoutMyMessage.setOnClickListener(this);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void lazyLoad() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Top padding uses the int stored under key status_bar_height, with 50 passed as the
            // default.
            layoutShopping.setPadding(0, D.getInstance(getActivity()).getInt("status_bar_height", 50), 0, 0);
        }
        // Categories already held by the main activity are used directly. A request is sent only
        // when it has none, and the reply comes back to onSuccess with id 1303.
        if (getMainActivity().getGuangOnes() != null) {
            List<GoodsTypeOne> ones = getMainActivity().getGuangOnes();
            initTabLayout(ones);
        } else {
            QRequest.goodGuangType(callback);
        }
    }

    @Override
    protected void userVisible() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutShopping.setPadding(0, D.getInstance(getActivity()).getInt("status_bar_height", 50), 0, 0);
        }
    }

    /**
     * Builds one ShopGoodFragment per category, index for index, so page i and its title both come
     * from ones.get(i). An empty list gives a pager with no pages.
     */
    private void initTabLayout(List<GoodsTypeOne> ones) {
        mFragments = new ArrayList<>();
        for (int i = 0; i < ones.size(); i++) {
            mFragments.add(ShopGoodFragment.newInstance(ones.get(i)));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, ones);
        viewPager.setAdapter(mAdapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setTextBold(1);
        // Selects the first category tab after the strip is attached to the pager.
        tabLayout.setCurrentTab(0);
        tabLayout.setSnapOnTabClick(true);
        viewPager.setNoScroll(false);
    }

    @Override
    public void onClick(View v) {
        // A bundle is created for every click, though only the search branch fills it.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.layout_search:
                bundle.putString("type", "7");
                // SearchActivity receives type "7" and is started for a result with request code
                // 8868.
                startActivityForResult(SearchActivity.class, bundle, 8868);
                break;
            case R.id.layout_my_message:
                // Opening messages needs login; otherwise the login flow starts with request code
                // 8885.
                if (MainApplication.app.isLogin()) {
                    startActivity(MessageNoticeActivity.class);
                } else {
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        List<GoodsTypeOne> ones;
        switch (id) {
            case 1303:
                L.w(TAG, "GOODS_TYPE_ONE: " + data);
                // The anonymous TypeToken subclass keeps the generic List<GoodsTypeOne> type, so
                // Gson builds typed elements instead of plain maps.
                ones = getGson().fromJson(data, new TypeToken<List<GoodsTypeOne>>() {
                }.getType());
                // A null or empty result leaves the tabs unbuilt. A usable list is saved through
                // SaveInfo before it is shown.
                if (isListNotNull(ones)) {
                    SaveInfo.getInstance(getActivity()).setGuangOnes(ones);
                    initTabLayout(ones);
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

    /**
     * getCount follows fragments while getPageTitle reads typeOnes at the same position. The two
     * lists must therefore keep the same order, and typeOnes must be at least as long as
     * fragments.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<GoodsTypeOne> typeOnes;

        MyPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<GoodsTypeOne> ones) {
            super(fm);
            this.fragments = mFragments;
            this.typeOnes = ones;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return typeOnes.get(position).getGcname();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept alive, nothing is destroyed
        }
    }
}
