/*
 * Shows a user's short videos in a three-column grid fed through refreshList, and lets the user
 * play or delete them. A tap opens the player with the video's svid as "id". A delete asks for
 * confirmation, sends the request, and on success with id 1906 removes the row at the position
 * remembered by onShortVideoDelete. Failures only show a message and leave the list untouched.
 */
package com.zensadex.haha.fragment.person;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.shortvideo.SVPlayActivity;
import com.zensadex.haha.adapter.PersonSVAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.ShortVideo;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 个人中心短视频列表
 */
public class PersonShortVideoFragment extends BaseFragment implements OnItemClickListener<ShortVideo>, PersonSVAdapter.OnPersonShortVideoListener {

  @BindView(R.id.lv_video)
  MyRecyclerView lvVideo;

  private PersonSVAdapter adapter;
  /**
   * Position of the video whose deletion is pending; it is set before the dialog opens and read in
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

    adapter = new PersonSVAdapter(lvVideo, new ArrayList<ShortVideo>(), R.layout.item_person_short_video);
    adapter.setOnPersonShortVideoListener(this);
    adapter.setOnItemClickListener(this);
  }

  @Override
  protected void initData() {

  }

  @Override
  public void onSuccess(String data, int id) throws JSONException {
    switch (id) {
      case 1906:
        T.showShort(getActivity(), "小视频删除成功");
        // Removes by the stored position, so the row removed is the one onShortVideoDelete
        // recorded last.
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

  public void refreshList(List<ShortVideo> shortVideos) {
    // Does nothing until initView has created the adapter.
    if (adapter != null)
      adapter.replaceAll(shortVideos);
  }

  @Override
  public void onItemClick(ViewGroup parent, View view, ShortVideo shortVideo, int position) {
    Bundle bundle = new Bundle();
    bundle.putString("id", shortVideo.getSvid());
    startActivity(SVPlayActivity.class, bundle);
  }

  @Override
  public boolean onItemLongClick(ViewGroup parent, View view, ShortVideo shortVideo, int position) {
    return false;
  }

  @Override
  public void onShortVideoDelete(final ShortVideo shortVideo, int position) {
    // Saved before confirming, because the dialog callback carries no position and the response
    // arrives later.
    this.position = position;
    DialogUtils.showAlert(getActivity(), "温馨提示", "确定要删除该视频吗？", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The request goes out only after the user confirms; cancelling sends nothing.
        QRequest.videoDelete(shortVideo.getSvid(), callback);
        getBaseActivity().showHomeLoading("正在删除...");
      }
    }).show();
  }
}
