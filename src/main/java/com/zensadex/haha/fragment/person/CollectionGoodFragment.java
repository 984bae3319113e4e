/*
 * Shows the user's collected goods as a paged list with pull-to-refresh and load-more. A refresh
 * resets page to 1 and sends the first request, and reaching the end of the list increments page
 * and asks for the next one. Replies arrive in onSuccess, where id 1136 builds a fresh adapter and
 * id 1137 appends to the existing one. Every reply, successful or not, ends by stopping the
 * refresh spinner. Tapping an item starts GoodDetailNewActivity with the good's gid under the key
 * id.
 */
package com.zensadex.haha.fragment.person;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodDetailNewActivity;
import com.zensadex.haha.adapter.CollectionGoodAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.List;

import org.json.JSONException;

/**
 * 收藏的商品
 */
public class CollectionGoodFragment extends BaseFragment implements AutoLoadRecyclerView.OnLoadMoreListener, OnItemClickListener<Good> {
    @BindView(R.id.lv_collection)
    AutoLoadRecyclerView lvCollection;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private CollectionGoodAdapter adapter;

    /**
     * Resetting page before the request means a later onLoadMore counts on from 1, whatever page
     * an earlier load-more had reached.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> {
        page = 1;
        QRequest.collectionGood("" + page, callback);
    };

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
        // Passing the same listener used for pull-to-refresh makes the first load and later
        // refreshes take one path.
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        List<Good> goods = getGson().fromJson(data, new TypeToken<List<Good>>() {
        }.getType());
        switch (id) {
            case 1136:
                if (isListNotNull(goods)) {
                    tvNoData.setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
                    // Ten or more items leave load-more on, while a shorter page, say 7 items,
                    // detaches the listener so scrolling no longer calls onLoadMore.
                    lvCollection.setOnLoadMoreListener(goods.size() >= 10 ? this : null);
                    // A blank trailing item is the adapter's footer row.
                    goods.add(new Good());
                    adapter = new CollectionGoodAdapter(lvCollection, goods, R.layout.item_collection_good);
                    adapter.setOnItemClickListener(this);
                    lvCollection.setAdapter(adapter);
                }
                break;
            case 1137:
                if (isListNotNull(goods)) {
                    // Appends to the existing adapter instead of replacing it, so rows already
                    // loaded stay in place.
                    adapter.loadMoreList(goods, new Good());
                    lvCollection.setOnLoadMoreListener(goods.size() < 10 ? null : this);
                }
                break;
        }
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Page is stepped back only for id 1137: if page went from 2 to 3 and that request fails,
        // it returns to 2 and the next onLoadMore asks for 3 again.
        if (id == 1137) --page;
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        if (id == 1137) --page;
        refreshLayout.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        page++;
        QRequest.collectionGoodMore("" + page, callback);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Good good, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", good.getGid());
        startActivity(GoodDetailNewActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Good good, int position) {
        return false;
    }
}
