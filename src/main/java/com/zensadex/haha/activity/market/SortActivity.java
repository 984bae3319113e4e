/*
 * Shows a two-level category picker: a vertical tab strip of top-level categories beside a
 * vertical pager whose pages are SortListFragment instances built from each category's second
 * level. The "type" extra read in initView decides whether the search bar is shown and whether
 * goods or shop categories are loaded in initData. Categories come from the SaveInfo cache when it
 * has them, otherwise from a QRequest call whose result returns through onSuccess. Tabs and pager
 * are built from one list and mirror each other's selection through listeners.
 */
package com.zensadex.haha.activity.market;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.GoodsTypeOne;
import com.zensadex.haha.fragment.market.SortListFragment;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.view.VerticalViewPager;

import java.util.List;

import org.json.JSONException;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;
import q.rorbin.verticaltablayout.widget.TabView;

public class SortActivity extends BaseActivity {

    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.tab_layout)
    VerticalTabLayout tabLayout;
    @BindView(R.id.view_pager)
    VerticalViewPager viewPager;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    private List<GoodsTypeOne> ones;
    private String type;  // search_home_haha    search_home_store

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_choose_sort), true, null);

        // getExtras() has to be non-null, so the activity must be started with extras; a missing
        // "type" key yields the empty string, which shows the search bar and takes the shop branch
        // in initData.
        type = getIntent().getExtras().getString("type", "");

        initSortType(type);
    }

    private void initSortType(String type) {
        // 这是店铺分类选择
        if(type.equals("search_home_store")){
            searchLayout.setVisibility(View.GONE);
        } else {
            searchLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Reads the type stored by initView, so it depends on initView having run first; every
        // value other than "search_home_haha" is treated as shop categories.
        if (type.equals("search_home_haha")) {
            ones = SaveInfo.getInstance(mContext).getGoodsTypeOnes();
            // A null cache sends the request over the network instead; onSuccess does not write
            // the fetched list back to SaveInfo.
            if (ones != null) {
                initTabLayout(ones);
            } else {
                QRequest.goodType(callback);
            }
        } else {
            ones = SaveInfo.getInstance(mContext).getShopTypeOnes();
            if (ones != null) {
                initTabLayout(ones);
            } else {
                QRequest.shopType(callback);
            }
        }

    }

    private void initTabLayout(List<GoodsTypeOne> ones) {
        // Two adapter instances over the same list, so the tab count and page count agree; each
        // builds its titles or fragments on demand from that list.
        tabLayout.setTabAdapter(new MyFragmentContentAdapter(getSupportFragmentManager(), ones));
        viewPager.setAdapter(new MyFragmentContentAdapter(getSupportFragmentManager(), ones));

        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                // Passing false switches the page without a scroll animation.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });

        // setOnPageChangeListener replaces any page listener set earlier rather than adding
        // another one.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes the pager instead of
                // tapping a tab.
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Both ids parse the same JSON array of GoodsTypeOne; when isListNotNull rejects the
        // result, no adapters are set and the picker stays empty. Any other id is ignored.
        switch (id) {
            case 1200:
                ones = getGson().fromJson(data, new TypeToken<List<GoodsTypeOne>>() {
                }.getType());
                if (isListNotNull(ones)) {
                    initTabLayout(ones);
                }
                break;

            case 1306:
                ones = getGson().fromJson(data, new TypeToken<List<GoodsTypeOne>>() {
                }.getType());
                if (isListNotNull(ones)) {
                    initTabLayout(ones);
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
     * Returns null until initView has stored the extra.
     */
    public String getType() {
        return type;
    }

    private class MyFragmentContentAdapter extends FragmentPagerAdapter implements TabAdapter {
        private List<GoodsTypeOne> typeOnes;

        private MyFragmentContentAdapter(FragmentManager fm, List<GoodsTypeOne> ones) {
            super(fm);
            typeOnes = ones;
        }

        @Override
        public Fragment getItem(int i) {
            // Each call creates a new fragment from the category at position i, passing its
            // second-level list, its name and its image.
            return SortListFragment.newInstance(typeOnes.get(i).getTwoclass(), typeOnes.get(i).getGcname(), typeOnes.get(i).getGcimg());
        }

        @Override
        public int getCount() {
            return typeOnes.size();
        }

        @Override
        public ITabView.TabBadge getBadge(int position) {
            return null;
        }

        @Override
        public ITabView.TabIcon getIcon(int position) {
            return null;
        }

        @Override
        public ITabView.TabTitle getTitle(int position) {
            // Titles use text size 14 normally and 16 when selected.
            return new ITabView.TabTitle.Builder()
                    .setContent(typeOnes.get(position).getGcname())
                    .setTextSize(14)
                    .setTextSizeSel(16)
                    .setTextColor(getResources().getColor(R.color.home_text), getResources().getColor(R.color.content_text))
                    .build();
        }

        @Override
        public int getBackground(int position) {
            return 0;
        }

        /**
         * Left empty without calling super, so pages that leave the pager are never detached and
         * stay in the fragment manager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return typeOnes.get(position).getGcname();
        }
    }

}
