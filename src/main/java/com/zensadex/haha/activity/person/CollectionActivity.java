/*
 * Lists the user's collected goods in a paged, pull-to-refresh list, where the user can open a
 * good, ask for service, resell it or cancel a like. A refresh resets the page counter to 1, and
 * onLoadMore raises it. Each 1228 response is merged with the pages already loaded and passed
 * whole to MarketGoodAdapter through replaceAll. The adapter's operation callbacks record the
 * tapped position in mPosition before sending their request. The 1213 response then updates that
 * good and reloads from page 1.
 */
package com.zensadex.haha.activity.person;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodDetailNewActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.adapter.MarketGoodAdapter;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.TabEntity;
import com.zensadex.haha.fragment.person.CollectionDiscussFragment;
import com.zensadex.haha.fragment.person.CollectionGoodFragment;
import com.zensadex.haha.fragment.person.CollectionPersonFragment;
import com.zensadex.haha.fragment.person.CollectionSVFragment;
import com.zensadex.haha.fragment.person.CollectionStoreFragment;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CollectionActivity extends BaseActivity implements View.OnClickListener, MarketGoodAdapter.OnGoodOperationListener, AutoLoadRecyclerView.OnLoadMoreListener, OnItemClickListener<Good> {
    @BindView(R.id.lv_good)
    AutoLoadRecyclerView lvgood;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.tabLayout)
    CommonTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private String TAG = CollectionActivity.class.getSimpleName();
    private MarketGoodAdapter adapter;
    /**
     * Holds every loaded page plus one trailing blank Good. Example: page 1 with 10 goods gives 11
     * items; page 2 with 10 more is merged to 20, and the new blank makes 21.
     */
    private List<Good> goods;
    /**
     * Written by every operation callback, so a later tap overwrites the position before an
     * earlier response arrives.
     */
    private int mPosition = 0;
    /**
     * Read in parallel with selectId and unSelectId by the same index in initTitleBar, so those
     * arrays need at least as many entries.
     */
    private String[] mTitles = {"商品", "店铺", "小视频", "用户", "讨论"};
    private int[] unSelectId = {0, 0, 0, 0, 0};
    private int[] selectId = {0, 0, 0, 0, 0};
    private ArrayList<Fragment> fragments;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_my_collect),true, null);
        // Starts with an empty list; each successful load replaces its contents through
        // replaceAll.
        adapter = new MarketGoodAdapter(lvgood, new ArrayList<Good>());
        adapter.setOnItemClickListener(this);
        adapter.setOnGoodOperationListener(this);
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {

        }
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(refreshListener);
        // The first load is given the same listener that handles a pull, so both reset the page to
        // 1.
        refreshLayout.startRefresh(refreshListener);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resetting first makes the next response replace the list rather than merge, since
            // merging needs page > 1.
            page = 1;
            QRequest.CollectionList(""+page, "", callback,0);
        }
    };

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1228:
                Log.w(TAG, data);
                // The whole response body is parsed as a JSON array of goods.
                List<Good> pageGoods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                // When the check fails, goods and the adapter stay as they were.
                if (isListNotNull(pageGoods)) {
                    // Later pages follow the goods already shown, whose trailing blank Good is dropped.
                    if (page > 1 && goods != null && !goods.isEmpty()) {
                        pageGoods.addAll(0, goods.subList(0, goods.size() - 1));
                    }
                    goods = pageGoods;
                    // A blank Good is appended whenever any goods are loaded, so 10 goods so far
                    // become 11 items in the adapter.
                    if (isListHasData(goods)) {
                        tvNoData.setVisibility(View.GONE);
                        Good empty = new Good();
                        goods.add(empty);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter.replaceAll(goods);
                }
                break;
            case 1213:
                T.showShort(this, "取消喜欢成功");
                // mPosition was saved in onCollect and indexes into goods, the list of loaded pages.
                goods.get(mPosition).setIscollection(false);
                // The count drops by one, for example 8 to 7, and only that row is redrawn before
                // the reload.
                goods.get(mPosition).setCollectioncount(goods.get(mPosition).getCollectioncount() - 1);
                adapter.notifyItemChanged(mPosition);
                // The reload starts over at page 1, so pages beyond the first drop out until they
                // are loaded again.
                refreshLayout.startRefresh(refreshListener);
                break;
        }
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Failures only stop the refresh indicator; the list and the page counter are left
        // unchanged.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        refreshLayout.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request, so when the response arrives page > 1 and the new goods are
        // appended.
        page++;
        QRequest.CollectionList(""+page, "", callback,0);
    }

    /**
     * Builds one tab per title and links tabs and pager both ways: picking a tab jumps the pager
     * without animation, and swiping a page moves the tab. The fragments field must hold the pages
     * before this runs.
     */
    private void initTitleBar() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], selectId[i], unSelectId[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setIndicatorAnimEnable(true);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //点击tab 定位到指定viewpager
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
                //滑动tab
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A limit equal to the tab count keeps all five pages alive when they scroll off screen.
        viewPager.setOffscreenPageLimit(mTitles.length);
    }

    /**
     * 把导航活动内容也包装成Fragment。
     */
    private ArrayList<Fragment> getFragments() {
        // Order must match mTitles, because tab i selects pager page i.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectionGoodFragment());
        fragments.add(new CollectionStoreFragment());
        fragments.add(new CollectionSVFragment());
        fragments.add(new CollectionPersonFragment());
        fragments.add(new CollectionDiscussFragment());
        return fragments;
    }

    @Override
    public void onService(Good good, int position) {
        // When not logged in, InputPhoneActivity is started for a result with request code 8885,
        // and nothing is requested.
        mPosition = position;
        if (MainApplication.app.isLogin()) {
            QRequest.getCustom(good.getGid(), callback);
            showLoading("获取客服...");
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onCollect(Good good, int position) {
        mPosition = position;
        if (MainApplication.app.isLogin()) {
            // Only a good that is already collected sends the cancel request; tapping an
            // uncollected good does nothing.
            if (good.iscollection()) {
                QRequest.collectionGoodCancel(good.getGid(), callback);
                showLoading("取消喜欢...");
            }
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onResale(Good good, int position) {
        mPosition = position;
        // Sent without a login check or a loading dialog.
        QRequest.resale(good.getGid(), callback);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Good good, int position) {
        Bundle bundle = new Bundle();
        // The detail screen receives the good's gid under the key "id".
        bundle.putString("id",good.getGid());
        startActivity(GoodDetailNewActivity.class,bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Good good, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

}
