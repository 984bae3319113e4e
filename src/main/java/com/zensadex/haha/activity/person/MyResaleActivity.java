/*
 * Shows the user's resale goods list with pull-to-refresh, paged load-more, tap to open an item's
 * detail screen and long-press to remove an item after confirmation. Every request goes through
 * QRequest with the shared callback, and the results come back to onSuccess keyed by request id,
 * where the local goods list and the adapter are updated together. The inherited page counter is
 * reset on refresh, advanced on load-more and stepped back when a load-more request fails. The
 * position field holds the long-pressed row until the delete response arrives.
 */
package com.zensadex.haha.activity.person;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.adapter.CollectionGoodAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MyResaleActivity extends BaseActivity implements AutoLoadRecyclerView.OnLoadMoreListener, OnItemClickListener<Good> {
    @BindView(R.id.lv_resale)
    AutoLoadRecyclerView lvResale;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    private CollectionGoodAdapter adapter;
    /**
     * Row index of the last long-pressed item, read when the delete response arrives; a later
     * long-press before that response would overwrite it.
     */
    private int position;
    /**
     * Mirror of the adapter's rows, including the trailing blank Good, so that indexes from clicks
     * and deletes line up with it.
     */
    private List<Good> goods;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_resale);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("我的转售", true, null);
        refreshLayout.setOnRefreshListener(refreshListener);
        lvResale.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        adapter = new CollectionGoodAdapter(lvResale, new ArrayList<Good>(), R.layout.item_collection_good);
        adapter.setOnItemClickListener(this);
        // Uses the same listener as a manual pull, so the first load takes the same page-1 path.
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1171: // next page of the resale list
                List<Good> tems = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                // For example, with 3 real goods plus the blank one (size 4), a new page is
                // inserted at index 3; with an empty list it goes in at 0.
                if (isListNotNull(tems)) {
                    if (goods != null) {
                        // Keep goods in step with the adapter: new items go before the trailing blank Good.
                        goods.addAll(Math.max(goods.size() - 1, 0), tems);
                    }
                    adapter.loadMoreList(tems, new Good());
                }
                break;
            case 1170: // first page of the resale list
                goods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                // The blank Good is added only when data exists, so an empty result shows the
                // no-data text without any extra row.
                if (isListNotNull(goods)) {
                    if (isListHasData(goods)) {
                        tvNoData.setVisibility(View.GONE);
                        goods.add(new Good());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter.replaceAll(goods);
                }
                break;
            case 1172: // item removed from the resale list
                // Removed from the mirror list and the adapter at the same index so the two stay
                // aligned.
                goods.remove(position);
                adapter.removeAt(position);
                if (isListHasData(goods)) {
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Runs for every id, including ids the switch does not handle, so the spinner and the
        // delete-loading state always end here.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Undoes the increment from onLoadMore, so that if page 2 fails, page returns to 1 and the
        // next load-more asks for page 2 again.
        if (id == 1171) --page;
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        if (id == 1171) --page;
        showNetError();
        refreshLayout.stopRefresh();
    }


    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Reset to 1 so a pull always reloads from the first page, whatever was loaded before.
            page = 1;
            QRequest.resaleList("" + page, callback);
        }
    };

    @Override
    public void onLoadMore() {
        // Incremented before the request is sent, which is why the failure paths step it back.
        page++;
        QRequest.resaleListMore("" + page, callback);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, final Good good, int position) {
        Bundle bundle = new Bundle();
        // The id is read from the mirror list at the clicked index, not from the good argument, so
        // the two lists must stay aligned.
        bundle.putString("id", goods.get(position).getGid());
        startActivity(GoodDetailActivity.class, bundle);

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, final Good good, int position) {
        // Saved here because the confirm callback only sends the gid, and the response handler
        // needs the row index.
        this.position = position;
        DialogUtils.showAlert(mContext, "温馨提示", "确认从转售列表中移除该商品吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                QRequest.resaleDelete(good.getGid(), callback);
                showLoading("删除转售...");
            }
        }).show();
        return false;
    }


}
