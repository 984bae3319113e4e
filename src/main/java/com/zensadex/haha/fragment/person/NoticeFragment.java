/*
 * Shows a paged list of notices with pull-to-refresh, fetching 20 per page under request id 1180
 * and opening a detail screen for a tapped notice. Every refresh, whether from the swipe gesture,
 * initData or refreshList, resets page to 1 and requests with the current noticeType. Reaching the
 * end of the list calls onLoadMore, which advances page. onSuccess, onFailure and onNetError each
 * stop the refresh spinner, and the two failure paths roll page back so a failed page is fetched
 * again.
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
import com.zensadex.haha.activity.discuss.DiscussDetailActivity;
import com.zensadex.haha.activity.three.CommentDetailActivity;
import com.zensadex.haha.adapter.NoticeAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Notice;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.L;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 通知
 */
public class NoticeFragment extends BaseFragment implements AutoLoadRecyclerView.OnLoadMoreListener, OnItemClickListener<Notice> {

  private static final String TAG = NoticeFragment.class.getSimpleName();
  @BindView(R.id.lv_list)
  AutoLoadRecyclerView lvList;
  @BindView(R.id.refresh_layout)
  MySwipeRefreshLayout refreshLayout;
  @BindView(R.id.tv_no_data)
  TextView tvNoData;
  /**
   * Sent with every list request; it stays empty until refreshList sets it.
   */
  private String noticeType = "";

  private NoticeAdapter adapter;
  private List<Notice> notices;
  /**
   * Shared by the swipe gesture, initData and refreshList, so every refresh restarts from page 1.
   */
  private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      page = 1;
      QRequest.noticeList(page, noticeType, callback);
    }
  };

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_abs_list;
  }

  @Override
  protected void initView() {
    refreshLayout.setOnRefreshListener(refreshListener);

    // The adapter starts empty and is filled only in onSuccess; the page size of 20 is the same
    // threshold onSuccess uses to decide on load-more.
    adapter = new NoticeAdapter(lvList, new ArrayList<Notice>(), R.layout.item_notice);
    adapter.setPageSize(20);
    adapter.setOnItemClickListener(this);
  }

  @Override
  protected void initData() {
    tvNoData.setText("暂无通知消息~");
    refreshLayout.startRefresh(refreshListener);
    isFirstLoad = false;
  }

  @Override
  public void onSuccess(String data, int id) throws JSONException {
    switch (id) {
      case 1180:
        // Page 1 replaces the whole list; later pages are appended.
        if (page == 1) {
          notices = getGson().fromJson(data, new TypeToken<List<Notice>>(){}.getType());
          if (notices != null) {
            // A full first page of 20 turns load-more on; a shorter one leaves the listener
            // unchanged.
            if (notices.size() >= 20)
              lvList.setOnLoadMoreListener(this);
            // When there is data, a blank Notice is appended after the real items and the no-data
            // text is hidden.
            if (isListHasData(notices)) {
              notices.add(new Notice());
              tvNoData.setVisibility(View.GONE);
            } else {
              tvNoData.setVisibility(View.VISIBLE);
            }
            adapter.replaceAll(notices);
          }
        } else {
          List<Notice> more = getGson().fromJson(data, new TypeToken<List<Notice>>(){}.getType());
          if (more != null) {
            // Example: a later page of 12 items switches load-more off, while a page of 20 keeps
            // it on.
            if (more.size() < 20)
              lvList.setOnLoadMoreListener(null);
            else
              lvList.setOnLoadMoreListener(this);
            // The new items are handed over with a blank Notice, as on the first page.
            adapter.loadMoreList(more, new Notice());
            L.d(TAG, notices.size() + "");
          }
        }
        break;
    }
    refreshLayout.stopRefresh();
  }

  @Override
  public void onFailure(String msg, String code, int id) throws JSONException {
    // Undoes the increment from onLoadMore so the next load-more asks for the same page. For
    // example, a failed page 3 sets page back to 2, and the next scroll requests 3 again. Page 1
    // is never decremented.
    if (id == 1180 && page > 1) page--;
    showError(msg);
    refreshLayout.stopRefresh();
  }

  @Override
  public void onNetError(int id) {
    // Same rollback as onFailure, applied to a network error.
    if (id == 1180 && page > 1) page--;
    showNetError();
    refreshLayout.stopRefresh();
  }

  @Override
  public void onLoadMore() {
    page++;
    QRequest.noticeList(page, noticeType, callback);
  }

  @Override
  public void onItemClick(ViewGroup parent, View view, Notice notice, int position) {
    Bundle bundle = new Bundle();
    bundle.putString("id", notice.getGid());
    // Types 1 and 3 open the discussion detail with the gid as "id", types 2 and 4 open the
    // comment detail with the gid, and any other type does nothing.
    switch (notice.getType()) {
      case "1":
        startActivity(DiscussDetailActivity.class, bundle);
        break;
      case "2":
        CommentDetailActivity.startIntent(getBaseActivity(), notice.getGid());
        break;
      case "3":
        startActivity(DiscussDetailActivity.class, bundle);
        break;
      case "4":
        CommentDetailActivity.startIntent(getBaseActivity(), notice.getGid());
        break;
    }
  }

  @Override
  public boolean onItemLongClick(ViewGroup parent, View view, Notice notice, int position) {
    return false;
  }

  /**
   * Switches the notice filter and reloads from page 1. It uses refreshLayout, so the view must
   * already be bound.
   */
  public void refreshList(String type) {
    this.noticeType = type;
    refreshLayout.startRefresh(refreshListener);
  }
}
