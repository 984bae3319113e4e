/*
 * Shows search results in five tabs, one SearchOtherFragment per category, with the tab bar and
 * the pager kept in step in both directions. The keyword and type come from the launching extras:
 * the type picks the starting tab, and the keyword fills the search bar and is exposed to the
 * fragments through getKeyword. When the activity receives a new intent, onNewIntent rereads both
 * values, moves to the tab for the type and refreshes that fragment's list. Tapping the search bar
 * only closes this screen.
 */
package com.zensadex.haha.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.TabEntity;
import com.zensadex.haha.fragment.other.SearchOtherFragment;

import java.util.ArrayList;

import org.json.JSONException;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private String type = "";
    private String keyword = "";

    private ArrayList<Fragment> fragments;
    /**
     * Tab titles in the same order as the fragments from getFragments and the type mapping in
     * initType; each icon array holds one 0 per tab.
     */
    private String[] mTitles = {"视频", "直播", "讨论", "用户", "商品"};
    private int[] unSelectId = {0, 0, 0, 0, 0};
    private int[] selectId = {0, 0, 0, 0, 0};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type", "");
            keyword = bundle.getString("keyword", "");
        }
        getCustomTitle().setCustomTitle("", true, null);
        fragments = getFragments();
        initTitleBar();
    }

    @Override
    protected void initData() {
        if (keyword.isEmpty()) {
            tvSearch.setText(getString(R.string.input_interesting_hint));
        } else {
            tvSearch.setText(keyword);
        }
    }

    @OnClick({R.id.layout_search})
    public void onViewClicked() {
        finish();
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

    private void initTitleBar() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], selectId[i], unSelectId[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setIndicatorAnimEnable(true);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The pager moves without animation, and its page listener below sets the tab, so
                // either control drives the other.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A limit of 5 with five pages keeps every fragment alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(5);

        // Runs after the adapter is set, so the pages exist when setCurrentItem selects one.
        initType(type);
    }

    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // This order must match mTitles and initType: type "1" is index 0, up to type "5" at index
        // 4.
        fragments.add(SearchOtherFragment.newInstance("1"));
        fragments.add(SearchOtherFragment.newInstance("2"));
        fragments.add(SearchOtherFragment.newInstance("3"));
        fragments.add(SearchOtherFragment.newInstance("4"));
        fragments.add(SearchOtherFragment.newInstance("5"));
        return fragments;
    }

    /**
     * Returns the keyword from the latest intent, or an empty string if none was given.
     */
    public String getKeyword() {
        return keyword;
    }

    /**
     * Maps type "1" to "5" onto tabs 0 to 4. Any other value, including the empty default, leaves
     * the pager on its current page.
     */
    private void initType(String type) {
        switch (type) {
            case "1":
                viewPager.setCurrentItem(0, false);
                break;
            case "2":
                viewPager.setCurrentItem(1, false);
                break;
            case "3":
                viewPager.setCurrentItem(2, false);
                break;
            case "4":
                viewPager.setCurrentItem(3, false);
                break;
            case "5":
                viewPager.setCurrentItem(4, false);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            type = bundle.getString("type", "");
            keyword = bundle.getString("keyword", "");
        }
        if (keyword.isEmpty()) {
            tvSearch.setText(getString(R.string.input_interesting_hint));
        } else {
            tvSearch.setText(keyword);
        }
        initType(type);
        ((SearchOtherFragment) fragments.get(viewPager.getCurrentItem())).refreshList();
    }
}
