/*
 * Lists the orders related to an item whose id arrives in the launching intent, loading them page
 * by page into a recycler list that refreshes and loads more. A pull or the opening refresh resets
 * page to 1 and requests; onLoadMore advances page and requests; replies come back through the
 * inherited callback into onSuccess, onFailure or onNetError, keyed by request id. The shared page
 * counter and orders list carry the paging state: successful replies merge pages into orders, and
 * failed ones step page back. Row actions either fetch customer-service details for a chat or open
 * another order screen with the order's id.
 */
package com.zensadex.haha.activity.store;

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
import com.zensadex.haha.activity.order.AuditedOrderActivity;
import com.zensadex.haha.activity.order.OrderDetailFinishActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.adapter.OrderOneAdapter;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.TabEntity;
import com.zensadex.haha.fragment.person.CollectionDiscussFragment;
import com.zensadex.haha.fragment.person.CollectionGoodFragment;
import com.zensadex.haha.fragment.person.CollectionPersonFragment;
import com.zensadex.haha.fragment.person.CollectionSVFragment;
import com.zensadex.haha.fragment.person.CollectionStoreFragment;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class AboutOrderActivity extends BaseActivity implements OnItemClickListener<Order>, AutoLoadRecyclerView.OnLoadMoreListener, OrderOneAdapter.OnGoodOperationListener {

    private String TAG = AboutOrderActivity.class.getSimpleName();
    @BindView(R.id.tabLayout) CommonTabLayout tabLayout;
    @BindView(R.id.tv_no_data) TextView tvNoData;
    @BindView(R.id.refresh_layout) MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.lv_good) AutoLoadRecyclerView lvgood;
    @BindView(R.id.view_pager) ViewPager viewPager;
    /**
     * Read only by initTitleBar, which pairs each title with the entry at the same index in
     * selectId and unSelectId, so the three arrays must keep the same length.
     */
    private String[] mTitles = {"商品", "店铺", "小视频", "用户", "讨论"};
    private int[] unSelectId = {0, 0, 0, 0, 0};
    private int[] selectId = {0, 0, 0, 0, 0};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private OrderOneAdapter adapter;
    /**
     * Item id taken from the intent in initView and sent with every page request.
     */
    private String gid;
    /**
     * All orders loaded so far across pages, ending with one blank Order after a non-empty load;
     * onItemClick indexes it by row position.
     */
    private List<Order> orders;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
    }

    @Override
    protected void initView() {
        // The launching intent must carry extras with an "id" string, since they are read here
        // without a check.
        gid = getIntent().getExtras().getString("id");
        getCustomTitle().setCustomTitle("相关订单", true, null);
        lvgood.setOnLoadMoreListener(this);
        adapter = new OrderOneAdapter(lvgood, new ArrayList<Order>(), R.layout.item_order_one_buy);
        adapter.setOnItemClickListener(this);
        adapter.setOnGoodOperationListener(this);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(refreshListener);
        // Registers the page-1 loader for pull gestures and also hands it to startRefresh for the
        // opening load.
        refreshLayout.startRefresh(refreshListener);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A refresh always restarts at page 1, so the merge in onSuccess replaces the list
            // instead of extending it.
            page = 1;
            QRequest.aboutOrderList(page+"", "10",gid, callback);
        }
    };
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            // Replies 2030 (the orders) and 2022 (the support contact) are parsed. Every reply
            // stops the refresh.
            case 2030:// 关联订单列表
                Log.w(TAG, data);
                // Kept so that a later page can be appended to the pages already shown.
                List<Order> previous = orders;
                orders = getGson().fromJson(data, new TypeToken<List<Order>>() {
                }.getType());
                Log.w("OrderOneFragment", "orders的size=" + (orders == null ? 0 : orders.size()));
                if (isListNotNull(orders)) {
                    // Example: page 2 returns 10 orders while previous holds 10 plus the blank one
                    // (11); removing the blank leaves 10, appending gives 20, and the blank added
                    // below makes 21.
                    if (page > 1 && isListHasData(previous)) {
                        // Drop the trailing blank Order, then keep the earlier pages before this one.
                        previous.remove(previous.size() - 1);
                        previous.addAll(orders);
                        orders = previous;
                    }
                    if (isListHasData(orders)) {
                        tvNoData.setVisibility(View.GONE);
                        // The blank Order goes last on every non-empty load, which is why the
                        // merge above removes exactly one trailing element first.
                        orders.add(new Order());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    // Every parsed reply builds a fresh adapter and attaches its listeners again.
                    // It is then filled with all orders loaded so far.
                    adapter = new OrderOneAdapter(lvgood, new ArrayList<Order>(), R.layout.item_order_one_buy);
                    adapter.setOnItemClickListener(this);
                    adapter.setOnGoodOperationListener(this);
                    lvgood.setOnLoadMoreListener(this);
                    adapter.replaceAll(orders);
                }
                break;
            // Reply to the request sent from onService; it closes the loading dialog that request
            // opened and starts a chat with the returned id, name and image.
            case 2022://客服信息
                dismissLoading();
                GoodService service = getGson().fromJson(data, GoodService.class);
                RongCloudEvent.startServiceChat(this, service.getRcid(), service.getUname(), service.getImg(), null);
                break;
        }
        // Runs for both handled ids and for any other id.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Only a failed later page is rolled back, so the next load-more asks for the same page
        // again: a failure on page 3 sets page to 2, and onLoadMore raises it back to 3.
        if (id == 2030 && page > 1) --page;
        dismissLoading();
        refreshLayout.stopRefresh();

    }

    @Override
    public void onNetError(int id) {
        // Connection errors get the same rollback and cleanup as server failures.
        if (id == 2030 && page > 1) --page;
        dismissLoading();
        refreshLayout.stopRefresh();
    }

    /**
     * Builds one tab per title and keeps tabs and pager in step both ways: picking a tab moves the
     * pager, and a page change selects the tab.
     */
    private void initTitleBar() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], selectId[i], unSelectId[i]));
        }
        tabLayout.setTabData(mTabEntities);
        //指示器动画
        tabLayout.setIndicatorAnimEnable(true);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Passing false jumps straight to the page without a scroll animation.
                viewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabReselect(int position) { }
        });
        //viewPager的配置
        com.zensadex.haha.adapter.PagerAdapter adapter = new com.zensadex.haha.adapter.PagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        //预加载数据
        viewPager.setOffscreenPageLimit(5);
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request; onFailure and onNetError step it back if the
        // request fails.
        page++;
        QRequest.aboutOrderList(page+"", "10",gid, callback);
    }
    /**
     * Each call creates new fragment instances, in the same order as mTitles.
     */
    private ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new CollectionGoodFragment());
        fragments.add(new CollectionStoreFragment());
        fragments.add(new CollectionSVFragment());
        fragments.add(new CollectionPersonFragment());
        fragments.add(new CollectionDiscussFragment());
        return fragments;
    }

    @Override
    public void onService(Order order, int position) {
        // Only a logged-in user gets the service lookup, which is answered as id 2022; otherwise
        // the phone login screen opens with request code 8885.
        if (MainApplication.app.isLogin()) {
            QRequest.getRcin(order.getOblid(), callback);
            showLoading("获取客服...");
        } else
            startActivityForResult(InputPhoneActivity.class, 8885);
    }

    @Override
    public void onFinish(Order order, int position) {
        // Passes the order's id to AuditedOrderActivity under the "id" key, with request code
        // 1007.
        Bundle bundles = new Bundle();
        bundles.putString("id", order.getOblid());
        startActivityForResult(AuditedOrderActivity.class, bundles, 1007);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Order order, int position) {
        // Reads the order from orders by position instead of using the order argument, so position
        // must index the list as last merged.
        Order order1 = orders.get(position);
        Log.w(TAG, order1.getOblid());
        Bundle bundle = new Bundle();
        bundle.putString("id", order1.getOblid());
        startActivityForResult(OrderDetailFinishActivity.class, bundle, 8865);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Order order, int position) {
        return false;
    }
}
