/*
 * Lists the users the current user has collected. The refresh listener, run both by lazyLoad and
 * by pull-to-refresh, always asks collectionList for page 1. onSuccess handles only id 1174 and
 * rebuilds the whole adapter from the parsed users each time. The fragment registers no load-more
 * listener, so the list holds a single response. Tapping a row starts PersonCenterActivity,
 * passing the user's getMid value under the key id.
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
import com.zensadex.haha.activity.person.PersonCenterActivity;
import com.zensadex.haha.adapter.CollectionPersonAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.List;

import org.json.JSONException;

/**
 * 收藏的用户
 */
public class CollectionPersonFragment extends BaseFragment implements OnItemClickListener<User> {
    @BindView(R.id.lv_collection)
    AutoLoadRecyclerView lvCollection;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * The first argument is fixed at 1, so a refresh always reloads from the start.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> QRequest.collectionList(1, "4", callback);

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
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        if (id == 1174) {
            List<User> list = getGson().fromJson(data, new TypeToken<List<User>>() {
            }.getType());
            // When this check fails, nothing is rebuilt and the list keeps its previous adapter,
            // but the spinner below still stops.
            if (isListNotNull(list)) {
                // An empty list still gets an adapter: the empty-state text shows, and the adapter
                // receives only the appended blank User.
                tvNoData.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                tvNoData.setText("暂无收藏的用户");
                // A blank trailing item is the adapter's footer row.
                list.add(new User());
                CollectionPersonAdapter adapter = new CollectionPersonAdapter(lvCollection, list, R.layout.item_collection_person);
                adapter.setOnItemClickListener(this);
                lvCollection.setAdapter(adapter);
            }
        }
        // Runs for every id, including ones this method ignores, so a reply with another id still
        // ends the refresh.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        refreshLayout.stopRefresh();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, User item, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getMid());
        startActivity(PersonCenterActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, User item, int position) {
        return false;
    }
}
