/*
 * Shows the user's wallet detail entries as a paged list. initData requests page 1, and each
 * response with id 1190 either replaces the list (page 1) or appends to it (later pages). Each
 * response also updates the footer text and turns the scroll view's load-more listener on or off.
 * onLoadMore advances the shared page counter and requests the next page, and both failure
 * callbacks roll that counter back.
 */
package com.zensadex.haha.fragment.person;

import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.WalletDetailAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.WalletDetail;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.AutoLoadScrollView;
import com.zensadex.haha.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 钱包明细
 */

public class WalletDetailFragment extends BaseFragment implements AutoLoadRecyclerView.OnLoadMoreListener {
  private static final String TAG = WalletDetailFragment.class.getSimpleName();

  /**
   * The inflated layout must contain lv_list, scroll_view and tv_no_data, since these bindings are
   * required and binding fails without them.
   */
  @BindView(R.id.lv_list) MyRecyclerView lvList;
  @BindView(R.id.scroll_view) AutoLoadScrollView scrollView;
  @BindView(R.id.tv_no_data) TextView tvNoData;

  private WalletDetailAdapter adapter;
  /**
   * Holds every entry loaded so far. Only a first-page response assigns it, so later pages append
   * to the list that the first page created.
   */
  private List<WalletDetail> details;

  @Override protected int getLayoutId() {
    return R.layout.fragment_discuss_comment;
  }

  @Override protected void initView() {
    lvList.setLayoutManager(new LinearLayoutManager(getActivity()));
    adapter = new WalletDetailAdapter(lvList, new ArrayList<WalletDetail>(), R.layout.item_wallet_detail);
  }

  @Override protected void initData() {
    page = 1;
    QRequest.walletDetail(page, callback);
  }

  @Override public void onSuccess(String data, int id) throws JSONException {
    switch (id) {
      case 1190:
        // Page 1 replaces whatever the adapter held, which also makes a reload from initData start
        // the list over.
        if (page == 1) {
          details = getGson().fromJson(data, new TypeToken<List<WalletDetail>>(){}.getType());
          if (isListNotNull(details)) {
            if (!isListHasData(details)) {
              tvNoData.setText("暂无明细");
            } else {
              tvNoData.setText("已加载全部数据");
            }
            // A first page of 20 or more entries overrides the text set just above and enables
            // load-more. For example, 20 entries show the loading text, 7 show the all-loaded
            // text, and 0 show the empty text.
            if (details.size() >= 20) {
              scrollView.setOnLoadMoreListener(this);
              tvNoData.setText("正在加载更多数据...");
            }
            adapter.replaceAll(details);
          }
        } else {
          List<WalletDetail> more = getGson().fromJson(data, new TypeToken<List<WalletDetail>>(){}.getType());
          if (isListNotNull(more)) {
            // The page is appended to both the local list and the adapter so the two stay in step.
            details.addAll(more);
            adapter.addAll(more);
            // A short page ends paging. For example, a second page of 12 entries removes the
            // listener, so no third request is made.
            if (more.size() < 20) {
              scrollView.setOnLoadMoreListener(null);
              tvNoData.setText("已加载全部数据");
            } else {
              tvNoData.setText("正在加载更多数据...");
            }
          }
        }
        break;
      default:
        break;
    }
  }

  @Override public void onFailure(String msg, String code, int id) throws JSONException {
    // Undoes the increment from onLoadMore so the next scroll retries the same page. Page 1 is
    // never decremented, so the counter stays at least 1.
    if (id == 1190 && page > 1) --page;
    showError(msg);
  }

  @Override public void onNetError(int id) {
    if (id == 1190 && page > 1) --page;
    showNetError();
  }

  /**
   * Runs only while the scroll view holds this listener, which a full first page turns on and a
   * short later page turns off.
   */
  @Override public void onLoadMore() {
    page++;
    QRequest.walletDetail(page, callback);
  }
}
