/*
 * Shows discussion categories as tabs over a swipeable pager, with one DiscussListFragment per
 * category. lazyLoad and userVisible both set the parent's title style and request the category
 * list through QRequest.discussType. onSuccess for id 1801 parses the JSON into types, saves it
 * through SaveInfo, puts a "热门" entry with an empty id at the front, and then builds the pager.
 * userVisible requests again only while types is still null, so the list is fetched once and then
 * kept for the fragment's lifetime.
 */
package com.zensadex.haha.fragment.home;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.DiscussType;
import com.zensadex.haha.fragment.HomeFragment;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.view.MyViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 发现页
 */
public class HomeDiscussFragment extends BaseFragment {
    private static final String TAG = HomeDiscussFragment.class.getSimpleName();

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    private HomeFragment parentFragment;
    @BindView(R.id.fragment_home_discuss)
    LinearLayout fragmentHomeDiscuss;
    /**
     * Category list shown as tabs. After a successful load, index 0 is the added "热门" entry, so
     * tab positions are one more than the server's list positions.
     */
    private List<DiscussType> types;

    private MyPagerAdapter mAdapter;
    private List<Fragment> mFragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_discuss;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= 21) {
            fragmentHomeDiscuss.setPadding(0,
                    D.getInstance(getActivity()).getInt("status_bar_height", 50),
                    0, 0);
        }

        // The parent must be a HomeFragment, or this cast throws ClassCastException. A null parent
        // would make the later setTitleBlack calls throw.
        parentFragment = (HomeFragment) getParentFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {
        parentFragment.setTitleBlack();
        QRequest.discussType(callback);
    }

    @Override
    protected void userVisible() {
        parentFragment.setTitleBlack();

        // The request is made only when no category list has been parsed yet, so showing the page
        // again does not rebuild the tabs.
        if (types == null) {
            QRequest.discussType(callback);
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1801:
                L.w(TAG, "DISCUSS_TYPE: " + data);
                types = getGson().fromJson(data, new TypeToken<List<DiscussType>>() {
                }.getType());
                if (isListNotNull(types)) {
                    // The list is saved before the "热门" entry is inserted. For example, a server
                    // list [A, B] is saved as [A, B] and shown as tabs 热门, A, B at positions 0, 1
                    // and 2.
                    SaveInfo.getInstance(getActivity()).setDiscussTypes(types);
                    types.add(0, new DiscussType("", "热门"));
                    initTabLayout(types);
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * Creates one fragment per entry in list order, so pager position i shows fragment i under the
     * title ones.get(i). Calling this again replaces both the fragment list and the adapter.
     */
    private void initTabLayout(List<DiscussType> ones) {
        mFragments = new ArrayList<>();

        for (int i = 0; i < ones.size(); i++) {
            mFragments.add(DiscussListFragment.newInstance(ones.get(i)));
        }

        mAdapter = new MyPagerAdapter(getChildFragmentManager(), mFragments, ones);
        // 设置适配器
        viewPager.setAdapter(mAdapter);
        // 将tabLayout和ViewPager关联起来。
        tabLayout.setViewPager(viewPager);
        // 设置文字加粗
        tabLayout.setTextBold(1);
        // 默认显示第几个。
        tabLayout.setCurrentTab(0);
        // 点击标签时直接切换，不做滑动动画。
        tabLayout.setSnapOnTabClick(true);
        // 设置是否可以左右滑动，true为禁止。
        viewPager.setNoScroll(false);
    }

    /**
     * Pairs two parallel lists by index. getCount uses the fragment list's size, so the title list
     * must be at least that long or getPageTitle goes out of bounds.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> fragments;
        private List<DiscussType> typeOnes;

        MyPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<DiscussType> ones) {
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
            return typeOnes.get(position).getPtname();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * Leaving out the superclass call means pages are never detached when they scroll out of
         * range, so every category fragment stays in the child fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面，保留已创建的Fragment
        }
    }

}
