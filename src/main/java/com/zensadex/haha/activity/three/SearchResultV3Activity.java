/*
 * Shows a paged, two-column grid of search results for a keyword passed in by startIntent, with
 * pull-to-refresh and load-more. onRefresh and onLoadMore send the keyword and page number to the
 * search request. onSuccess either replaces the grid or appends to it depending on page, and
 * onPageInfo ends loading once the last page has been fetched. Tapping a result opens its detail
 * screen; tapping the search bar closes this screen.
 */
package com.zensadex.haha.activity.three;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.adapter.SearchResultV3Adapter;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.interfaces.OnItemClickListener;
import com.zensadex.haha.base.adapter.interfaces.OnLoadMoreListener;
import com.zensadex.haha.bean.Pagenation;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SearchResultV3Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener, QCallback.OnPaginationListener, OnItemClickListener<ShortVideoV3> {

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.lv_good)
    RecyclerView lvGood;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;

    private SearchResultV3Adapter adapter;

    /** 搜索 */
    private String keyword = "";

    public static void startIntent(Activity activity, String keyword) {
        Intent intent = new Intent(activity, SearchResultV3Activity.class);
        Bundle bundle = new Bundle();
        // initView reads the keyword from this "keyword" extra; an empty string is used if the key
        // is absent.
        bundle.putString("keyword", keyword);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_v3);
    }

    @Override
    protected void initView() {
        // getExtras() is used without a null check, so this screen depends on being started with a
        // bundle, as startIntent always provides.
        keyword = getIntent().getExtras().getString("keyword", "");
        getCustomTitle().setCustomTitle("", true, null);
        refreshLayout.setOnRefreshListener(this);
        lvGood.setLayoutManager(new GridLayoutManager(this, 2));
        // 2列 间距dp1
        lvGood.addItemDecoration(new GridSpacingItemDecoration(2, getDimen(R.dimen.dp1), true));
        callback.setOnPaginationListener(this);
        initAdapter();
    }

    @Override
    protected void initData() {
        // The keyword is shown in the search bar, and then the first page is requested through
        // onRefresh.
        tvSearch.setText(keyword);
        refreshLayout.startRefresh(this);
    }

    private void initAdapter() {
        adapter = new SearchResultV3Adapter(this, new ArrayList<>());
        adapter.setLoadingView(R.layout.abs_footer_loading);
        adapter.setLoadEndView(R.layout.abs_footer_end);
        adapter.setLoadFailedView(R.layout.abs_footer_failed);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
        lvGood.setAdapter(adapter);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 10012:
                List<ShortVideoV3> videoV3List = getGson().fromJson(data, new TypeToken<List<ShortVideoV3>>() {
                }.getType());
                // On page 1 the results replace the grid and the empty text shows when none came
                // back; later pages are appended. A null list is ignored.
                if (isListNotNull(videoV3List)) {
                    if (page == 1) {
                        adapter.setNewData(videoV3List);
                        tvNoData.setVisibility(isListHasData(videoV3List) ? View.GONE : View.VISIBLE);
                    } else {
                        adapter.setLoadMoreData(videoV3List);
                    }
                }
                break;
        }
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Any failed request, whatever its id, shows the message and marks the footer failed, so
        // the next load-more can retry.
        showError(msg);
        refreshLayout.stopRefresh();
        loadFailed(adapter);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
        refreshLayout.stopRefresh();
        loadFailed(adapter);
    }

    @Override
    public void onPageInfo(String pageInfo, int id) {
        switch (id) {
            case 10012:
                Pagenation pagenation = new Gson().fromJson(pageInfo, Pagenation.class);
                // Once page reaches the total page count, the footer switches to its end state and
                // loading stops.
                if (pagenation.getTotalPage() <= page) {
                    loadEnd(adapter);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        QRequest.videoListSearch(keyword, page, callback);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // A reload requests the same page again, and a normal load-more requests the next page.
        if (!isReload) {
            page++;
        }
        QRequest.videoListSearch(keyword, page, callback);
    }

    @OnClick(R.id.layout_search)
    public void onViewClicked() {
        // Closes the results screen instead of opening a new search.
        finish();
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, ShortVideoV3 data, int position) {
        VideoDetailActivity.startIntent(this, data);
    }
}
