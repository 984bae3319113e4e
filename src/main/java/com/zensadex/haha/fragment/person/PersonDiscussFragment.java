/*
 * Lists a user's discussions from a list pushed in through refreshList, opens the discussion
 * detail on tap or reply, and toggles an entry's collected state through QRequest. onCollect
 * remembers the tapped position, then sends either a collect or a collect-delete request; when the
 * user is not logged in, it opens the phone input screen instead. The response returns to
 * onSuccess as id 1810 or 1812, which updates the flag and count of the entry at the remembered
 * position and redraws that row.
 */
package com.zensadex.haha.fragment.person;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.discuss.DiscussDetailActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.adapter.DiscussAdapter;
import com.zensadex.haha.adapter.PersonDiscussAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Discuss;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 个人中心讨论列表
 */
public class PersonDiscussFragment extends BaseFragment implements OnItemClickListener<Discuss>, DiscussAdapter.OnDiscussOperationListener {

  @BindView(R.id.lv_video)
  MyRecyclerView lvDiscuss;

  private PersonDiscussAdapter adapter;
  /**
   * The list last given to refreshList; onSuccess edits its entries by position.
   */
  private List<Discuss> discusses;
  /**
   * Index of the entry whose collect request is pending. A later onCollect overwrites it, so only
   * one pending toggle is tracked.
   */
  private int position;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_person_video;
  }

  @Override
  protected void initView() {
    lvDiscuss.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Created with an empty list; rows appear only after refreshList.
    adapter = new PersonDiscussAdapter(lvDiscuss, new ArrayList<Discuss>(), R.layout.item_discuss);
    adapter.setOnDiscussOperationListener(this);
    adapter.setOnItemClickListener(this);
  }

  @Override
  protected void initData() {

  }

  @Override
  public void onSuccess(String data, int id) throws JSONException {
    switch (id) {
      //讨论--收藏
      case 1810:
        T.showShort(getActivity(), "喜欢成功");
        // Marks the entry collected and raises its count by one, for example from 5 to 6; case
        // 1812 below does the reverse.
        discusses.get(position).setIscollection(1);
        discusses.get(position).setCollectionsum(discusses.get(position).getCollectionsum() + 1);
        adapter.notifyItemChanged(position);
        break;
      //讨论--取消收藏
      case 1812:
        T.showShort(getActivity(), "取消喜欢成功");
        discusses.get(position).setIscollection(0);
        discusses.get(position).setCollectionsum(discusses.get(position).getCollectionsum() - 1);
        adapter.notifyItemChanged(position);
        break;
    }
  }

  @Override
  public void onFailure(String msg, String code, int id) throws JSONException {
    showError(msg);
  }

  @Override
  public void onNetError(int id) {
    showNetError();
  }

  public void refreshList(List<Discuss> discusses) {
    // Stored even when the adapter does not exist yet, in which case this call displays nothing.
    this.discusses = discusses;
    if (adapter != null)
      adapter.replaceAll(this.discusses);
  }

  @Override
  public void onItemClick(ViewGroup parent, View view, Discuss discuss, int position) {
    Bundle bundle = new Bundle();
    bundle.putString("id", discuss.getDpid());
    startActivity(DiscussDetailActivity.class, bundle);
  }

  @Override
  public boolean onItemLongClick(ViewGroup parent, View view, Discuss discuss, int position) {
    return false;
  }

  @Override
  public void onShare(Discuss discuss, int position) {

  }

  @Override
  public void onReply(Discuss discuss, int position) {
    Bundle bundle = new Bundle();
    bundle.putString("id", discuss.getDpid());
    startActivity(DiscussDetailActivity.class, bundle);
  }

  @Override
  public void onCollect(boolean isCollect, int position, Discuss discuss) {
    this.position = position;
    if (MainApplication.app.isLogin()) {
      // isCollect is the current state, so true sends the delete request and false the add
      // request; both use type "3".
      if (isCollect) {
        QRequest.collectDelete(discuss.getDpid(), "3", callback);
        getBaseActivity().showLoading("取消喜欢...");
      } else {
        QRequest.collect(discuss.getDpid(), "3", callback);
        getBaseActivity().showLoading("正在喜欢...");
      }
    } else {
      // When not logged in, opens the phone input screen with request code 8885 instead of sending
      // anything.
      startActivityForResult(InputPhoneActivity.class, 8885);
    }
  }
}
