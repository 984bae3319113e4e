/*
 * Lists background music tracks, either the full catalogue (type "0", with an optional search
 * keyword) or the collected tracks (type "1"), with paging driven by the scroll view's load-more
 * listener. Tapping a row marks it chosen and plays it through the app-wide player, which stops
 * when the fragment pauses. Choosing "use" on a track reuses a local file or downloads it with
 * DownloadManager, then opens SVRecordActivity with the track and its local path. Liking or
 * unliking a track flips its flag in place and asks the parent BGMListActivity to refresh both of
 * its lists.
 */
package com.zensadex.haha.fragment.release;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.shortvideo.BGMListActivity;
import com.zensadex.haha.activity.shortvideo.SVRecordActivity;
import com.zensadex.haha.adapter.BGMListAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.BGM;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.Player;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.AutoLoadScrollView;
import com.zensadex.haha.view.MyRecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * bgm列表
 */

public class BGMListFragment extends BaseFragment implements AutoLoadRecyclerView.OnLoadMoreListener, OnItemClickListener<BGM>, BGMListAdapter.OnBGMUseListener{
  private static final String TAG = BGMListFragment.class.getSimpleName();
  @BindView(R.id.lv_list) MyRecyclerView lvList;
  @BindView(R.id.scroll_view) AutoLoadScrollView scrollView;
  @BindView(R.id.tv_no_data) TextView tvNoData;

  private BGMListAdapter adapter;
  private List<BGM> bgms;
  /**
   * The host activity, cast in initView, so this fragment must be hosted by BGMListActivity.
   */
  private BGMListActivity parent;
  /**
   * "0" selects the catalogue and "1" the collection. Any other value makes initData, onLoadMore
   * and refreshList send no request.
   */
  private String type;
  /**
   * Kept so that load-more pages after a search reuse the same keyword.
   */
  private String keyword = "";
  private BGM bgm;
  /**
   * Row index shared by onBGMUse and onCollect. The like/unlike success handlers update the row
   * stored here, so it must still refer to the row that sent the request.
   */
  private int position;

  private String bgmName = "";
  /**
   * Local file path built in onBGMUse and attached to the track in startVideoIntent.
   */
  private String bgmPath = "";

  private Player player;

  /**
   * Tracks whether the download-complete receiver is registered, so it is registered at most once
   * and is unregistered only when registered.
   */
  private boolean receiverRegistered;

  public static BGMListFragment newInstance(String type) {
    Bundle bundle = new Bundle();
    bundle.putString("type", type);
    BGMListFragment fragment = new BGMListFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected int getLayoutId() {
    return R.layout.fragment_bgm_list;
  }

  @Override protected void initView() {
    parent = (BGMListActivity) getActivity();
    Bundle bundle = getArguments();
    if (bundle != null) {
      // A missing "type" key falls back to "0", the catalogue.
      type = bundle.getString("type", "0");
    }
    lvList.setLayoutManager(new LinearLayoutManager(getActivity()));

    player = MainApplication.app.getPlayer();
    adapter = new BGMListAdapter(lvList, new ArrayList<BGM>(), R.layout.item_bgm, type);
    adapter.setOnItemClickListener(this);
    adapter.setOnBGMUseListener(this);
  }

  @Override protected void initData() {
    page = 1;
    if (type.equals("0")) {
      // The first page of the catalogue uses the current keyword, which is empty until searchList
      // sets one.
      QRequest.videoBgmList(page, keyword, callback);
    } else if(type.equals("1")) {
      QRequest.collectList(page, "1", callback);
    }
  }

  @Override public void onSuccess(String data, int id) throws JSONException {
    switch (id) {
      case 1903:
        L.w(TAG, "VIDEO_BGM_LIST: " + data);
        if (page == 1) {
          bgms = getGson().fromJson(data, new TypeToken<List<BGM>>(){}.getType());
          if (isListNotNull(bgms)) {
            if (!isListHasData(bgms)) {
              tvNoData.setText("暂无背景音乐");
            } else {
              tvNoData.setText("已加载全部音乐");
            }
            // A first page of 10 or more tracks overrides the text above and enables load-more.
            // For example, 10 tracks enable paging, while 4 tracks show the all-loaded text.
            if (bgms.size() >= 10) {
              scrollView.setOnLoadMoreListener(this);
              tvNoData.setText("正在加载更多音乐...");
            }
            adapter.replaceAll(bgms);
          }
        } else {
          List<BGM> moreBgms = getGson().fromJson(data, new TypeToken<List<BGM>>(){}.getType());
          if (isListNotNull(moreBgms)) {
            bgms.addAll(moreBgms);
            adapter.addAll(moreBgms);
            // A later page with fewer than 10 tracks, e.g. 6, removes the listener and ends
            // paging.
            if (moreBgms.size() < 10) {
              scrollView.setOnLoadMoreListener(null);
              tvNoData.setText("已加载全部音乐");
            } else {
              tvNoData.setText("正在加载更多音乐...");
            }
          }
        }
        break;
      // The collection response is handled exactly like the catalogue response.
      case 1811:
        L.w(TAG, "COLLECT_LIST: " + data);
        if (page == 1) {
          bgms = getGson().fromJson(data, new TypeToken<List<BGM>>(){}.getType());
          if (isListNotNull(bgms)) {
            if(!isListHasData(bgms)) {
              tvNoData.setText("暂无背景音乐");
            } else {
              tvNoData.setText("已加载全部音乐");
            }
            if (bgms.size() >= 10) {
              scrollView.setOnLoadMoreListener(this);
              tvNoData.setText("正在加载更多音乐...");
            }
            adapter.replaceAll(bgms);
          }
        } else {
          List<BGM> moreBgms = getGson().fromJson(data, new TypeToken<List<BGM>>(){}.getType());
          if (isListNotNull(moreBgms)) {
            bgms.addAll(moreBgms);
            adapter.addAll(moreBgms);
            if (moreBgms.size() < 10) {
              scrollView.setOnLoadMoreListener(null);
              tvNoData.setText("已加载全部音乐");
            } else {
              tvNoData.setText("正在加载更多音乐...");
            }
          }
        }
        break;
      case 1810:
        T.showShort(getActivity(), "喜欢成功");
        // Marks the stored row as liked and redraws only that row. The parent then reloads both of
        // its lists so the other tab reflects the change.
        bgms.get(position).setIscollection(1);
        adapter.notifyItemChanged(position);
        parent.refreshCollectionList();
        parent.refreshAllList();
        break;
      case 1812:
        T.showShort(getActivity(), "取消喜欢成功");
        bgms.get(position).setIscollection(0);
        adapter.notifyItemChanged(position);
        parent.refreshCollectionList();
        parent.refreshAllList();
        break;
      default:
        break;
    }
  }

  @Override public void onFailure(String msg, String code, int id) throws JSONException {
    // Only the two list requests roll the page back, so a failed like request leaves paging
    // untouched. Page 1 is never decremented.
    if ((id == 1903 || id == 1811) && page > 1) --page;
    showError(msg);
  }

  @Override public void onNetError(int id) {
    if ((id == 1903 || id == 1811) && page > 1) --page;
    showNetError();
  }

  @Override public void onLoadMore() {
    page++;
    if (type.equals("0")) {
      QRequest.videoBgmList(page, keyword, callback);
    } else if(type.equals("1")) {
      QRequest.collectList(page, "1", callback);
    }
  }

  @Override public void onItemClick(ViewGroup parent, View view, BGM bgm, int position) {
    // Highlights the tapped row, then plays its URL through the shared player. Type 1 is passed to
    // play.
    adapter.setBGMChoose(position);
    player.play(1, bgm.getVburl());
  }

  @Override public boolean onItemLongClick(ViewGroup parent, View view, BGM bgm, int position) {
    return false;
  }

  @Override public void onPause() {
    super.onPause();
    // Stops playback when the fragment leaves the foreground, so the preview does not keep playing
    // behind the recording screen.
    player.stop();
  }

  @Override public void onDestroy() {
    // Covers a download that never finished, so the receiver is not left registered after the
    // fragment is gone.
    if (receiverRegistered && getActivity() != null) {
      getActivity().unregisterReceiver(receiver);
      receiverRegistered = false;
    }
    super.onDestroy();
  }

  @Override public void onBGMUse(BGM bgm, int position) {
    this.bgm = bgm;
    this.position = position;
    // The file name joins uploader and title. For example, uploader "ann" and title "rain" give
    // "ann-rain.mp3" under FileUtils.BGM_PATH.
    bgmName = bgm.getVbuser() + "-" + bgm.getVbtitle() + ".mp3";
    bgmPath = FileUtils.BGM_PATH + "/" + bgmName;
    File file = new File(bgmPath);
    // An existing file skips the download and opens recording at once.
    if (file.exists()) {
      startVideoIntent();
    } else {
      DownloadManager.Request request = new DownloadManager.Request(Uri.parse(bgm.getVburl()));
      // The download is saved under the public "/HAHA/bgm/" directory with the same file name.
      request.setDestinationInExternalPublicDir("/HAHA/bgm/", bgmName);
      DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
      if (downloadManager != null) {
        downloadManager.enqueue(request);
      }
      // Registers the receiver only once, even if "use" is tapped again while a download is
      // pending.
      if (!receiverRegistered) {
        getActivity().registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        receiverRegistered = true;
      }
      // The loading dialog stays up until the receiver dismisses it.
      getBaseActivity().showLoading("正在下载...");
    }
  }

  @Override public void onCollect(boolean isCollect, BGM item, int position) {
    this.position = position;
    // The current like state picks the call: a liked track is unliked and an unliked track is
    // liked. The result arrives as id 1812 or 1810.
    if (isCollect) {
      QRequest.collectDelete(item.getVbid() + "", "1", callback);
      getBaseActivity().showLoading("取消喜欢...");
    } else {
      QRequest.collect(item.getVbid() + "", "1", callback);
      getBaseActivity().showLoading("正在喜欢...");

    }
  }

  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      // Unregisters on the first completion broadcast, so later broadcasts do not open the
      // recording screen again.
      if (receiverRegistered) {
        context.unregisterReceiver(this);
        receiverRegistered = false;
      }
      getBaseActivity().dismissLoading();
      startVideoIntent();
    }
  };

  private void startVideoIntent() {
    // Relies on bgm and bgmPath having been set by onBGMUse. The track travels to SVRecordActivity
    // serialized under "bgm", carrying its local path.
    bgm.setPath(bgmPath);
    Bundle bundle = new Bundle();
    bundle.putSerializable("bgm", bgm);
    startActivity(SVRecordActivity.class, bundle);
  }

  public void refreshList(String type) {
    // Uses the argument, not the field, to choose which list to reload from page 1. The current
    // keyword is kept.
    page = 1;
    if (type.equals("0")) {
      QRequest.videoBgmList(page, keyword, callback);
    } else if(type.equals("1")) {
      QRequest.collectList(page, "1", callback);
    }
  }

  public void searchList(String keyword) {
    this.keyword = keyword;
    // Always reloads the catalogue from page 1, and later pages reuse the stored keyword.
    page = 1;
    QRequest.videoBgmList(page, keyword, callback);
  }
}
