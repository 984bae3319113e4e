/*
 * Shows a paged list of live rooms with pull-to-refresh and load-more. lazyLoad creates the
 * adapter and starts a refresh. The refresh listener resets page to 1 and calls QRequest.liveList,
 * and onLoadMore raises page and sends the same request. Responses with id 2002 replace the list
 * for page 1 and append to it for later pages. Failures move page back by one so the next
 * load-more asks for the same page again. Tapping an item opens LivePlayActivity with that Live.
 */
package com.zensadex.haha.fragment.home;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.live.LivePlayActivity;
import com.zensadex.haha.adapter.LiveHomeAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Live;
import com.zensadex.haha.fragment.HomeFragment;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HomeLiveFragment extends BaseFragment implements AutoLoadRecyclerView.OnLoadMoreListener, OnItemClickListener<Live> {
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.lv_list)
    AutoLoadRecyclerView lvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.fragment_home_live)
    LinearLayout fragmentHomeLive;
    private HomeFragment parentFragment;
    private LiveHomeAdapter adapter;
    /**
     * Items from the most recent first-page response.
     */
    private List<Live> lives;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_live;
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= 21) {
            fragmentHomeLive.setPadding(0,
                    D.getInstance(getActivity()).getInt("status_bar_height", 50),
                    0, 0);
        }

        refreshLayout.setOnRefreshListener(refreshListener);
        lvList.setOnLoadMoreListener(this);
        parentFragment = (HomeFragment) getParentFragment();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {
        parentFragment.setTitleBlack();

        // The adapter is created here, before the refresh starts, so it already exists when the
        // first 2002 response arrives.
        adapter = new LiveHomeAdapter(lvList, new ArrayList<Live>(), R.layout.item_home_live);
        adapter.setOnItemClickListener(this);

        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    protected void userVisible() {
        parentFragment.setTitleBlack();
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 2002:
                // Page 1 means this response answers a refresh, so the whole list is replaced
                // instead of extended.
                if (page == 1) {
                    lives = getGson().fromJson(data, new TypeToken<List<Live>>() {
                    }.getType());
                    if (isListNotNull(lives)) {
                        // An empty first page shows the no-data text and clears the list. A
                        // non-empty one hides the text and adds a blank Live at the end, so three
                        // rooms give the adapter four items.
                        if (!isListHasData(lives)) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                            lives.add(new Live());
                        }
                        adapter.replaceAll(lives);
                    }
                } else {
                    List<Live> moreLives = getGson().fromJson(data, new TypeToken<List<Live>>() {
                    }.getType());
                    if (isListNotNull(moreLives)) {
                        // Later pages are appended through loadMoreList, which also takes a blank
                        // Live.
                        adapter.loadMoreList(moreLives, new Live());
                    }
                }
                break;
        }

        // Runs after every success, whatever the id, so the spinner stops after both refreshes and
        // load-mores.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Undoes the increment from onLoadMore. If page 3 fails, page goes back to 2 and the next
        // load-more asks for 3 again. Page never drops below 1.
        if (id == 2002 && page > 1) --page;
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        if (id == 2002 && page > 1) --page;
        showNetError();
        refreshLayout.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request is sent. The failure handlers undo it if the request
        // fails.
        ++page;
        QRequest.liveList(page, callback);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, final Live live, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        // putSerializable requires Live to implement Serializable.
        bundle.putSerializable("live", live);
        startActivity(LivePlayActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Live live, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    /**
     * A field initializer, so it is set during construction and is already non-null when initView
     * registers it.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            QRequest.liveList(page, callback);
        }
    };
}
