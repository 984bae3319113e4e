/*
 * Shows a paged, pull-to-refresh list of goods in which at most one good is marked as chosen, and
 * attaches a list of times returned from another screen to the good last acted on. Both refresh
 * and load-more call QRequest.goodList with the inherited page counter. The shared callback routes
 * replies to onSuccess, failures to onFailure or onNetError, and paging metadata to onPageInfo,
 * each filtered on id 1202. The position field carries the row index from the adapter's choose
 * callbacks to onActivityResult, so one of those callbacks has to run before a result is applied.
 */
package com.zensadex.haha.activity.three;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.adapter.GoodAdapter;
import com.zensadex.haha.activity.three.bean.ChooseTime;
import com.zensadex.haha.activity.three.bean.GoodsV3;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.base.adapter.interfaces.OnLoadMoreListener;
import com.zensadex.haha.bean.Pagenation;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.L;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ChooseGoodActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener, QCallback.OnPaginationListener, GoodAdapter.OnGoodChooseOperationListener {

    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.lv_list)
    RecyclerView lvList;

    private GoodAdapter adapter;
    /**
     * Index of the good last passed to onChooseTime or onGoodChoose; it starts at -1 and is read
     * when a result comes back in onActivityResult.
     */
    private int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abs_list);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("选择商品", true, null).setRightTitle("下一步");
        refreshLayout.setOnRefreshListener(this);
        lvList.setLayoutManager(new LinearLayoutManager(this));
        // Without this registration the callback would not report paging metadata to onPageInfo,
        // and the list would never be marked as ended.
        callback.setOnPaginationListener(this);
        initAdapter();
    }

    @Override
    protected void initData() {
        // Hands this activity to the refresh layout as its listener; onRefresh is what resets page
        // to 1 and sends the request.
        refreshLayout.startRefresh(this);
    }

    private void initAdapter() {
        // Starts empty; rows arrive only through setNewData or setLoadMoreData in onSuccess.
        adapter = new GoodAdapter(this, new ArrayList<>());
        adapter.setLoadEndView(R.layout.abs_footer_end);
        adapter.setLoadingView(R.layout.abs_footer_loading);
        adapter.setLoadFailedView(R.layout.abs_footer_failed);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnGoodChooseOperationListener(this);
        lvList.setAdapter(adapter);
    }

    @OnClick(R.id.tv_title_right)
    public void onViewClicked() {
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1202:
                List<GoodsV3> goodList = getGson().fromJson(data, new TypeToken<List<GoodsV3>>() {
                }.getType());
                // If parsing yields null, the adapter is left untouched and only the refresh
                // indicator is stopped below.
                if (isListNotNull(goodList)) {
                    // Page 1 replaces the whole list and decides whether the no-data label shows;
                    // later pages append and leave the label as it was.
                    if (page == 1) {
                        adapter.setNewData(goodList);
                        tvNoData.setVisibility(isListHasData(goodList) ? View.GONE : View.VISIBLE);
                    } else {
                        adapter.setLoadMoreData(goodList);
                    }
                }
                break;
        }
        // Runs for every id, including ids the switch does not handle.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        refreshLayout.stopRefresh();
        showError(msg);
        // Only the list request moves the adapter footer to its failed state; the error message is
        // shown for any id.
        if (id == 1202) {
            loadFailed(adapter);
        }
    }

    @Override
    public void onNetError(int id) {
        refreshLayout.stopRefresh();
        showNetError();
        if (id == 1202) {
            loadFailed(adapter);
        }
    }

    @Override
    public void onPageInfo(String pageInfo, int id) {
        if (id == 1202) {
            Pagenation pagenation = new Gson().fromJson(pageInfo, Pagenation.class);
            // Example: with totalPage 3, page 3 marks the list as ended, while page 2 leaves it
            // open.
            if (pagenation.getTotalPage() <= page) {
                loadEnd(adapter);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting the page to 1 makes the next successful reply replace the list rather than
        // append to it.
        page = 1;
        QRequest.goodList(page + "", callback);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // When isReload is true the same page is requested again; otherwise the counter advances
        // first, for example from 2 to 3.
        if (!isReload) {
            page++;
        }
        QRequest.goodList(page + "", callback);
    }

    @Override
    public void onChooseTime(GoodsV3 good, int position) {
        // Only records the index so a later result lands on this good; the selection is not
        // changed.
        this.position = position;
    }

    @Override
    public void onGoodChoose(GoodsV3 good, int position) {
        this.position = position;
        // Clearing every item first keeps a single good chosen. The whole list is redrawn because
        // the previously chosen row could be anywhere.
        for (GoodsV3 v : adapter.getAllData()) {
            v.setChoose(false);
        }
        good.setChoose(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, and the goods stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8844:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        List<ChooseTime> times = (List<ChooseTime>) bundle.getSerializable("result");
                        // A list with no entries does not overwrite times already attached to the
                        // good.
                        if (isListHasData(times)) {
                            L.w(TAG, times.toString());
                            adapter.getAllData().get(position).setChooseTimes(times);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }
}
