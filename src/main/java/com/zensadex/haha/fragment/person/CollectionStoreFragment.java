/*
 * Shows the user's favourited stores in a pull-to-refresh list that loads further pages as the
 * user scrolls. A refresh resets the page counter to 1 and requests the first page. Replies come
 * back through the shared callback and are told apart by request id in onSuccess: 1129 rebuilds
 * the adapter, 1130 appends a further page, and 1127 removes a cancelled store. The long-pressed
 * row's position is kept in a field so that the cancel reply knows which row to drop. Failures
 * roll back the page counter only for load-more.
 */
package com.zensadex.haha.fragment.person;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.store.StoreOtherActivity;
import com.zensadex.haha.adapter.CollectionStoreAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Store;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.List;

import org.json.JSONException;

/**
 * 收藏的店铺
 */

public class CollectionStoreFragment extends BaseFragment implements AutoLoadRecyclerView.OnLoadMoreListener, OnItemClickListener<Store> {
    @BindView(R.id.lv_collection)
    AutoLoadRecyclerView lvCollection;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private CollectionStoreAdapter adapter;
    private List<Store> stores;
    /**
     * Index of the row last long-pressed. It is set before the cancel request is sent and read
     * when that request's success (id 1127) arrives.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(refreshListener);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {
        // The first load goes through the same listener as a manual pull, so both paths reset the
        // page and request page 1.
        refreshLayout.startRefresh(refreshListener);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Paging restarts at the first page because a refresh replaces the whole list.
            page = 1;
            QRequest.collectionStore("" + page, callback);
        }
    };

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1129:
                stores = getGson().fromJson(data, new TypeToken<List<Store>>(){}.getType());
                if (isListNotNull(stores)) {
                    if (isListHasData(stores)) {
                        // Load-more is enabled only when the first page holds 10 or more stores.
                        // For example, 7 stores leave it off, so no second page is ever requested.
                        if (stores.size() >= 10) {
                            lvCollection.setOnLoadMoreListener(this);
                        }
                        tvNoData.setVisibility(View.GONE);
                        // When there is data, a blank Store is added as an extra trailing entry,
                        // matching the blank Store passed to loadMoreList for later pages.
                        stores.add(new Store());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText(getString(R.string.no_collection_store));
                    }
                    // The adapter is rebuilt on each first-page reply, so rows from earlier pages
                    // are dropped on refresh.
                    adapter = new CollectionStoreAdapter(lvCollection, stores, R.layout.item_collection_store);
                    adapter.setOnItemClickListener(this);
                }
                break;
            case 1130:
                List<Store> moreStores = getGson().fromJson(data, new TypeToken<List<Store>>(){}.getType());
                if (isListNotNull(moreStores)) {
                    adapter.loadMoreList(moreStores, new Store());
                    // A page of fewer than 10 stores ends paging by removing the listener, while a
                    // full page keeps it.
                    if (moreStores.size() < 10) {
                        lvCollection.setOnLoadMoreListener(null);
                    } else {
                        lvCollection.setOnLoadMoreListener(this);
                    }
                }
                break;
            case 1127:
                // The row is removed from both the backing list and the adapter at the saved
                // position, so the two stay in step.
                stores.remove(position);
                adapter.notifyItemRemoved(position);
                break;
        }
        // This runs for every id, so the refresh spinner stops whichever request finished.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Undoes the increment from onLoadMore so a retry asks for the same page. For example, if
        // page 3 fails, page drops back to 2 and the next scroll requests 3 again.
        if (id == 1130) --page;
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        if (id == 1130) --page;
        refreshLayout.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent; onFailure and onNetError undo it for id
        // 1130.
        page++;
        QRequest.collectionStoreMore("" + page, callback);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, final Store store, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("mid", store.getMid());
        // The store id is sent as a string by concatenating it with "".
        bundle.putString("sid", "" + store.getSid());    //店铺ID
        startActivity(StoreOtherActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, final Store store, int position) {
        // Saved here so the 1127 reply removes this same row.
        this.position = position;
        DialogUtils.showAlert(getBaseActivity(), "温馨提示", "确认从喜欢列表中移除该店铺吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The cancel request is sent only after the user confirms, and the dialog is
                // dismissed first.
                QRequest.collectionStoreCancel("" + store.getSid(), callback);
                getBaseActivity().showLoading("取消喜欢...");
            }
        }).show();
        return false;
    }
}
