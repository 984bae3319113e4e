/*
 * Shows a user's recorded broadcasts in a three-column grid fed through refreshList, and lets the
 * user play or delete them. A tap opens the play screen with the Live object. A delete asks for
 * confirmation first, sends the request, and on success with id 1906 removes the row at the
 * position remembered by onLiveDelete. Failures only show a message and leave the list as it was.
 */
package com.zensadex.haha.fragment.person;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.live.LivePlayActivity;
import com.zensadex.haha.adapter.PersonLiveAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Live;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 个人中心录播视频列表
 */
public class PersonLiveFragment extends BaseFragment implements PersonLiveAdapter.OnPersonLiveListener, OnItemClickListener<Live> {

  @BindView(R.id.lv_video)
  MyRecyclerView lvVideo;

  private PersonLiveAdapter adapter;
  /**
   * Position of the entry whose deletion is pending; it is set before the dialog opens and read in
   * onSuccess.
   */
  private int position;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_person_video;
  }

  @Override
  protected void initView() {
    GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
    lvVideo.setLayoutManager(manager);

    adapter = new PersonLiveAdapter(lvVideo, new ArrayList<Live>(), R.layout.item_person_short_video);
    adapter.setOnItemClickListener(this);
    adapter.setOnPersonLiveListener(this);
  }

  @Override
  protected void initData() {

  }

  @Override
  public void onSuccess(String data, int id) throws JSONException {
    switch (id) {
      case 1906:
        T.showShort(getActivity(), "录播视频删除成功");
        // Removes by the stored position, so the row removed is the one onLiveDelete recorded
        // last.
        adapter.removeAt(position);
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

  public void refreshList(List<Live> lives) {
    // Ignored until initView has created the adapter.
    if (adapter != null)
      adapter.replaceAll(lives);
  }

  @Override
  public void onItemClick(ViewGroup parent, View view, Live live, int position) {
    Bundle bundle = new Bundle();
    // A broadcast still running plays live (1); an ended one plays back (2).
    bundle.putString("type", live.getBrstate() == 1 ? "1" : "2");
    bundle.putSerializable("live", live);
    startActivity(LivePlayActivity.class, bundle);
  }

  @Override
  public boolean onItemLongClick(ViewGroup parent, View view, Live live, int position) {
    return false;
  }

  @Override
  public void onLiveDelete(final Live live, int position) {
    // Saved before confirming, because the dialog callback carries no position and the response
    // arrives later.
    this.position = position;
    DialogUtils.showAlert(getActivity(), "温馨提示", "确定要删除该视频吗？", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // bbid is converted to text by string concatenation before it is sent.
        QRequest.liveDelete("" + live.getBbid(), callback);
        getBaseActivity().showHomeLoading("正在删除...");
      }
    }).show();
  }
}
