/*
 * Shows a full-screen vertical feed of short videos, one page per item, and plays the visible
 * page's clip with ExoPlayer while handling like, comment, share and buy actions on it.
 * Pull-to-refresh and reaching the last page send the list requests. Their replies come back
 * through onSuccess, onFailure or onNetError keyed by request id, which replace or append adapter
 * data and clear the isRequest guard. Page callbacks from the layout manager drive playback by
 * finding the item view at a position and preparing, pausing, resuming or stopping that view's own
 * player. currentPosition and mPosition are shared by page callbacks, dialogs and EventBus events
 * to pick the video an action targets, and a delayed background check can lead to an update
 * download once storage permission is granted.
 */
package com.zensadex.haha.activity.three;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.OrderConfirmActivity;
import com.zensadex.haha.activity.other.SearchActivity;
import com.zensadex.haha.activity.person.MessageNoticeActivity;
import com.zensadex.haha.activity.three.adapter.HomeVideoListAdapter;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.activity.three.view.CountDownDialog;
import com.zensadex.haha.activity.three.view.GuideDialog;
import com.zensadex.haha.activity.three.view.QuantityV3Dialog;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.bean.Store;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.CacheDataSourceFactory;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.DownloadService;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.util.ScreenUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.SecKillButton;
import com.zensadex.haha.view.dialog.ShareDialog;
import com.zensadex.haha.view.dialog.ShortVideoCommentDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页的主要界面，包括视频列表展示，搜索，登录，打开私人中心等操作功能
 */

public class HomeVideoListActivity extends BaseActivity implements
    SwipeRefreshLayout.OnRefreshListener,
    ShortVideoCommentDialog.OnCommentNumRefreshListener,
    HomeVideoListAdapter.OnVideoOperationListener,
    ShareDialog.OnShareListener,
    OnViewPagerListener,
    QuantityV3Dialog.OnQuantityDialogListener,
    PermissionUtil.OnPermissionRequestListener {
  @BindView(R.id.tv_no_data)
  TextView tvNoData;
  @BindView(R.id.lv_video)
  RecyclerView lvVideo;
  @BindView(R.id.refresh_layout)
  MySwipeRefreshLayout refreshLayout;
  @BindView(R.id.layout_top)
  LinearLayout layoutTop;
  @BindView(R.id.layout_search)
  LinearLayout layoutSearch;

  private ShareDialog shareDialog;
  private CountDownDialog countDownDialog;
  private QuantityV3Dialog quantityDialog;
  private HomeVideoListAdapter adapter;
  /**
   * Position of the item last shared, liked or commented on; onCommentRefresh and onCopyLink read
   * it later, so it must be set before those dialogs open.
   */
  private int mPosition = -1;
  private UMWeb web;
  /**
   * Page that is currently playing; stays -1 until the first page is laid out, so onPause and
   * onRestart leave players alone before that.
   */
  private int currentPosition = -1;
  /**
   * True while a list request is in flight; loadMoreVideo checks it so repeated bottom hits cannot
   * raise the page number twice for one request.
   */
  private boolean isRequest = false;
  private CacheDataSourceFactory factory;
  private AlertDialog updateDialog, logoutDialog;
  /**
   * Kept in a field because the permission result arrives later in onGranted, which needs the URL
   * chosen in startDownloadService.
   */
  private String downloadUrl = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home_video_list);
  }

  private ShortVideoCommentDialog commentDialog;
  private ViewPagerLayoutManager mLayoutManager;

  @Override
  protected void initView() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      // On API 19 and above the top bar is padded by the status bar height so its content starts
      // below the status bar.
      layoutTop.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
    }

    //初始化LayoutManager
    mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
    // The pager manager snaps one item per screen; its page listener is attached only after a
    // non-empty list arrives in onSuccess.
    lvVideo.setLayoutManager(mLayoutManager);

    refreshLayout.setOnRefreshListener(this);
    initExoPlayer();
    initAdapter();
    registerEventBus();

    // First-run flag: it is written false right after the guide is shown, so later launches skip
    // the guide.
    boolean is = D.getInstance(this).getBoolean("is_first_home_guide", true);
    if (is) {
      GuideDialog dialog = new GuideDialog(this, 1);
      dialog.show();
      D.getInstance(this).putBoolean("is_first_home_guide", false);
    }
  }

  private void initExoPlayer() {
    // One cache-backed data source factory is reused by every playVideo call.
    factory = new CacheDataSourceFactory(mContext);
  }

  private void initAdapter() {
    // Starts empty; login and logout call this again so the old feed is dropped before reloading.
    adapter = new HomeVideoListAdapter(this, new ArrayList<>());
    adapter.setOnVideoOperationListener(this);
    lvVideo.setAdapter(adapter);
  }

  @Override
  protected void initData() {
    // The update check runs on a plain thread that sleeps 3 seconds and then sends its request;
    // the reply arrives through the shared callback.
    new Thread(checkRunnable).start();

    refreshLayout.startRefresh(this);
  }

  @OnClick({R.id.layout_search, R.id.iv_message, R.id.iv_person, R.id.iv_like})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.layout_search:
        Bundle bundle = new Bundle();
        bundle.putString("type", "8");
        startActivity(SearchActivity.class, bundle);
        break;
      case R.id.iv_message:
        if (checkUserLogin()) {
          startActivity(MessageNoticeActivity.class);
        }
        break;
      case R.id.iv_person:
        if (checkUserLogin()) {
          startActivity(PersonActivity.class);
        }
        break;
      case R.id.iv_like:
        if (checkUserLogin()) {
          startActivity(MyLikeListActivity.class);
        }
        break;
    }
  }

  @Override
  public void onSuccess(String data, int id) throws JSONException {
    switch (id) {
      case 10013: { //秒杀单样式下单
        L.w(TAG, data);
        JSONObject js = new JSONObject(data);
        List<Store> stores = getGson().fromJson(js.optString("shop"), new TypeToken<List<Store>>() {
        }.getType());

        // A null or empty shop list stops here with a toast instead of opening order confirmation;
        // break still reaches stopRefresh at the end.
        if (stores == null || stores.size() == 0) {
          T.showShort(this, "该商品不在在售状态或已售罄");
          break;
        }

        String totalPrice = js.optString("allprice");
        String svid = js.optString("svid");
        // Total price and svid from the same reply are passed on with the calculate_single mode.
        OrderConfirmActivity.startIntent(this, stores, totalPrice, svid, "calculate_single");
        break;
      }
      case 1810: //添加或取消喜欢
        T.showShort(this, "添加喜欢成功");
        break;
      case 1812:
        T.showShort(this, "取消喜欢成功");
        break;
      case 1902: //视频列表-刷新OR获取
        L.w(TAG, "视频列表: " + data);
        List<ShortVideoV3> shortVideos = getGson().fromJson(data, new TypeToken<List<ShortVideoV3>>() {
        }.getType());
        // Only a null parse is skipped; an empty but non-null list still replaces the data, shows
        // the no-data text and detaches the page listener, so no playback callbacks fire for an
        // empty feed.
        if (isListNotNull(shortVideos)) {
          adapter.setList(shortVideos);
          tvNoData.setVisibility(isListHasData(shortVideos) ? View.GONE : View.VISIBLE);
          mLayoutManager.setOnViewPagerListener(isListHasData(shortVideos) ? this : null);
        }
        // Cleared even when parsing gave null, so the next refresh or load-more is not blocked.
        isRequest = false;

        break;
      case 1908: //视频列表-加载更多
        L.w(TAG, "视频列表 更多: " + data);
        List<ShortVideoV3> moreVideos = getGson().fromJson(data, new TypeToken<List<ShortVideoV3>>() {
        }.getType());
        if (isListNotNull(moreVideos)) {
          // Appended after existing items; the page number was already raised in loadMoreVideo.
          adapter.loadMoreList(moreVideos);
        }
        isRequest = false;
        break;
      case 10015:
        L.w(TAG, "检查app: " + data);
        JSONObject js = new JSONObject(data);
        String appurl = js.optString("appurl");
        String version = js.optString("appversion");

        // The dialog appears only when the server version passes hasNewVersion against both the
        // installed version and the value stored under is_user_alarm_update; with nothing stored,
        // that value defaults to the installed version, so both checks agree.
        boolean hasNewVersion = Utils.hasNewVersion(Utils.getVersion(), version);
        if (hasNewVersion) {
          String alarmVersion = D.getInstance(this).getString("is_user_alarm_update", Utils.getVersion());
          boolean isRemind = Utils.hasNewVersion(alarmVersion, version);
          showUpdateDialog(isRemind, appurl, version);
        }
        break;
    }
    // Every success id ends here, so the spinner stops even for like or update replies.
    refreshLayout.stopRefresh();
  }

  @Override
  public void onFailure(String msg, String code, int id) throws JSONException {
    refreshLayout.stopRefresh();
    if (id == 1902 || id == 1908) {
      // Rolls back the page raised before the request, never below 1; for example a failed
      // load-more of page 3 returns to 2, and the next bottom hit asks for 3 again.
      if (page > 1) page--;
      isRequest = false;
    } else if (id == 10013) {
      showError(msg);
      // Zeroes the stock of the playing video and rebinds its item.
      adapter.getAllData().get(currentPosition).setVgstock(0);
      adapter.notifyItemChanged(currentPosition);
    }
  }

  @Override
  public void onNetError(int id) {
    refreshLayout.stopRefresh();
    if (id == 1902 || id == 1908) {
      if (page > 1) page--;
      isRequest = false;
    }
  }

  @Override
  public void onRefresh() {
    // Set before the request so a bottom hit during refresh cannot start a load-more; the first
    // item's player is stopped before its data is replaced.
    isRequest = true;
    releaseVideo(0);
    page = 1;
    QRequest.videoList(page, callback);
  }

  private void loadMoreVideo() {
    if (!isRequest) {
      isRequest = true;
      page++;
      QRequest.videoListMore(page, callback);
    }
  }

  //--------------触摸效果-----------

  @Override
  public void onInitComplete() {
    currentPosition = 0;
    L.w(TAG, "ViewPagerLayoutManager: onInitComplete");
    // playVideo does nothing while findViewByPosition returns null, so the 500 ms delay gives the
    // first item time to be laid out.
    lvVideo.postDelayed(() -> playVideo(0), 500);
  }

  @Override
  public void onPageRelease(boolean isNext, int position) {
    L.w(TAG, "ViewPagerLayoutManager: onPageRelease" + position);
    //防止快速上划的畸形状态，即在第一个视频时往上滑了一下然后释放，这在页面之间是不会销毁的，所以需要判断当前 position 不是0
    if (position == 0 && !isNext) {
      return;
    }
    releaseVideo(position);
  }

  @Override
  public void onPageSelected(int position, boolean isBottom) {
    L.w(TAG, "ViewPagerLayoutManager: onPageSelected" + position);
    // Reselecting the same page is ignored, so its player is not prepared again and load-more is
    // not repeated.
    if (currentPosition == position) return;
    currentPosition = position;

    playVideo(currentPosition);

    // isBottom marks the last item of the loaded list, which triggers the next page.
    if (isBottom) {
      loadMoreVideo();
    }

    L.w(TAG, getAllVideos().get(currentPosition).toString());
  }

  //--------------执行视频操作-----------

  private void releaseVideo(int pos) {
    // A page scrolled off and detached returns null here, so nothing is stopped for it.
    View itemView = mLayoutManager.findViewByPosition(pos);
    if (itemView != null) {
      PlayerView videoView = itemView.findViewById(R.id.video_view);
      SimpleExoPlayer player = (SimpleExoPlayer) videoView.getPlayer();
      // stop() moves the player to idle, which the listener added in playVideo uses to fade the
      // cover back in.
      player.stop();
    }
  }

  private void playVideo(int position) {
    View itemView = mLayoutManager.findViewByPosition(position);
    if (itemView != null) {
      PlayerView videoView = itemView.findViewById(R.id.video_view);
      ImageView ivCover = itemView.findViewById(R.id.iv_cover);
      SecKillButton secKillButton = itemView.findViewById(R.id.sec_kill_button);

      SimpleExoPlayer player = (SimpleExoPlayer) videoView.getPlayer();

      // Each play builds a fresh source from the item's URL through the cache factory;
      // LoopingMediaSource repeats the clip without end.
      MediaSource videoSource = new ExtractorMediaSource(Uri.parse(getAllVideos().get(position).getVideourl()),
          factory, new DefaultExtractorsFactory(), null, null);
      LoopingMediaSource loopingSource = new LoopingMediaSource(videoSource);
      player.prepare(loopingSource);

      player.setPlayWhenReady(true);

      // The cover fades out once the player is ready and fades back in 200 ms after it goes idle,
      // such as after releaseVideo stops it.
      player.addListener(new Player.DefaultEventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
          super.onPlayerStateChanged(playWhenReady, playbackState);
          switch (playbackState) {
            case Player.STATE_IDLE:
              ivCover.postDelayed(() -> ivCover.animate().alpha(1f).setDuration(300).start(), 200);
              break;
            case Player.STATE_READY:
              ivCover.animate().alpha(0f).setDuration(300).start();
              break;
            default:
              break;
          }
        }
      });

      secKillButton.setQiangStatus();
    }
  }

  private void pauseVideo(int position) {
    View itemView = mLayoutManager.findViewByPosition(position);
    if (itemView != null) {
      PlayerView videoView = itemView.findViewById(R.id.video_view);
      SimpleExoPlayer player = (SimpleExoPlayer) videoView.getPlayer();
      // Pausing keeps the prepared source, so resumeVideo can continue from the same point by
      // setting play-when-ready back to true.
      player.setPlayWhenReady(false);
    }
  }

  private void resumeVideo(int position) {
    View itemView = mLayoutManager.findViewByPosition(position);
    if (itemView != null) {
      PlayerView videoView = itemView.findViewById(R.id.video_view);
      SimpleExoPlayer player = (SimpleExoPlayer) videoView.getPlayer();
      player.setPlayWhenReady(true);
    }
  }

  //-------------继承 调接口 平台回调-------------

  @Override
  public void onVideoShare(ShortVideoV3 video, int position) {
    mPosition = position;
    // Share content is built once here and kept in web; the share buttons below all send this same
    // object.
    web = new UMWeb(video.getShareurl());
    web.setTitle(video.getGoods().getGname());//标题
    web.setThumb(new UMImage(this, video.getCover()));  //缩略图
    web.setDescription("限时抢购快来看~");//描述

    shareDialog = new ShareDialog(this, this);
    if (!isFinishing()) shareDialog.show();
  }

  @Override
  public void onVideoHeart(ShortVideoV3 video, int position) {
    mPosition = position;
    // mPosition is recorded before the login check, so it moves even when the user is sent to log
    // in.
    if (!checkUserLogin()) return;

    // Updates are optimistic: the flag and count change locally and the item is rebound before the
    // request, e.g. count "12" becomes "13" on like and "11" on unlike; a non-numeric count makes
    // parseInt throw.
    if (video.getIscollection() == 1) {
      int num = Integer.parseInt(video.getCollectionsum());
      video.setIscollection(0);
      video.setCollectionsum(String.valueOf(num - 1));
      // notifyItemChanged with a payload lets the adapter rebind part of the item instead of the
      // whole view.
      adapter.notifyItemChanged(mPosition, "aaaaaaa");
      QRequest.collectDelete(video.getSvid() + "", "2", callback);
    } else {
      int collectNum = Integer.parseInt(video.getCollectionsum());
      video.setIscollection(1);
      video.setCollectionsum(String.valueOf(collectNum + 1));
      adapter.notifyItemChanged(mPosition, "aaaaaaa");
      QRequest.collect(video.getSvid() + "", "2", callback);
    }
  }

  @Override
  public void onVideoComment(ShortVideoV3 video, int position) {
    mPosition = position;
    if (!checkUserLogin()) return;

    // The dialog gets the current comment count and reports new totals back through
    // onCommentRefresh, which writes them to the item at mPosition.
    commentDialog = new ShortVideoCommentDialog(this, video.getSvid() + "", Integer.parseInt(video.getCommentcount()));
    commentDialog.setOnCommentNumRefreshListener(this);
    if (!isFinishing()) commentDialog.show();
  }

  @Override
  public void onCommentRefresh(String num) {
    getAllVideos().get(mPosition).setCommentcount(num);
    adapter.notifyItemChanged(mPosition, "aaaaaaa");
  }

  //--------------分享框操作-----------

  @Override
  public void onQQFriend() {
    L.w(TAG, "onQQFriend");
    // Each share button sends the web object built in the last onVideoShare to one platform;
    // onWeibo has no body, so that button sends nothing.
    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
  }

  @Override
  public void onQQZone() {
    new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();
  }

  @Override
  public void onWechatFriend() {
    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
  }

  @Override
  public void onWechatCircle() {
    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
  }

  @Override
  public void onWeibo() {

  }

  @Override
  public void onReport() {
    T.showShort(this, "举报信息提交成功");
  }

  @Override
  public void onCopyLink() {
    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    // 创建普通字符型ClipData
    ClipData mClipData = ClipData.newPlainText("shareUrl", getAllVideos().get(mPosition).getShareurl());
    // 将ClipData内容放到系统剪贴板里。
    if (cm != null) {
      cm.setPrimaryClip(mClipData);
      T.showShort(this, "链接复制成功");
    }
  }

  //-------------------------------

  private UMShareListener shareListener = new UMShareListener() {
    /**
     * @descrption 分享开始的回调
     * @param share_media 平台类型
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    /**
     * @descrption 分享成功的回调
     * @param share_media 平台类型
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {

    }

    /**
     * @descrption 分享失败的回调
     * @param share_media 平台类型
     * @param throwable   错误原因
     */
    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
    }

    /**
     * @descrption 分享取消的回调
     * @param share_media 平台类型
     */
    @Override
    public void onCancel(SHARE_MEDIA share_media) {
    }
  };

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results are passed on to the share SDK so it can finish shares that returned from a platform
    // app.
    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
  }

  private List<ShortVideoV3> getAllVideos() {
    return adapter.getAllData();
  }

  //点击两次返回键退出应用程序
  @Override
  public void onBackPressed() {
    long iCurTime = System.currentTimeMillis();
    // The first press, or a press more than 1500 ms after the stored one, only records the time
    // and shows a toast; a second press within 1500 ms finishes and exits the process. Presses at
    // 0 and 1000 ms exit, while presses at 0 and 2000 ms show the toast again.
    if (mTimeStampFirst == 0 || iCurTime - mTimeStampFirst > 1500L) {
      mTimeStampFirst = iCurTime;
      T.showShort(mContext, "再按一次退出哈哈文玩");
    } else {
      if (iCurTime - mTimeStampFirst <= 1500L) {
        finish();
        System.exit(0);
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(AppEvent appEvent) {
    switch (appEvent.getMessage()) {
      case COUNT_DOWN_START:
        // Event data is a position; the countdown opens only for the page now playing and only
        // when no countdown dialog is already showing.
        int position = (int) appEvent.getData();
        if (currentPosition == position && (countDownDialog == null || !countDownDialog.isShowing())) {
          countDownDialog = new CountDownDialog(this);
          if (!isFinishing()) countDownDialog.show();
        }
        break;
      case QIANG: //点击抢购
        if (checkUserLogin()) {
          // The quantity dialog opens only for the page now playing and only after the login check
          // passes; the countdown dialog is dismissed in every case.
          int qiangPosition = (int) appEvent.getData();
          if (currentPosition == qiangPosition) {
            quantityDialog = new QuantityV3Dialog(this, getAllVideos().get(qiangPosition), 2);
            quantityDialog.setOnQuantityDialogListener(this);
            if (!isFinishing()) quantityDialog.show();
          }
        }

        // 销毁倒计时弹窗
        DialogUtils.dismiss(countDownDialog);
        break;
      case ORDER_SUBMIT_SINGLE: //更新数量
        // Data is parsed through its string form; stock drops by the ordered number but never
        // below 0, e.g. stock 5 with 2 gives 3, and with 7 gives 0. The size check keeps
        // currentPosition inside the list.
        int number = Integer.parseInt("" + appEvent.getData());
        if (adapter != null && adapter.getAllData().size() > currentPosition) {
          int stock = adapter.getAllData().get(currentPosition).getVgstock();
          adapter.getAllData().get(currentPosition).setVgstock(stock >= number ? stock - number : 0);
        }
        break;
      case ORDER_SUBMIT_LIKE: //订单支付成功
        refreshLayout.startRefresh(this);
        break;
      case LOGOUT: //登出
        // A new empty adapter replaces the old one before reloading, so items from the previous
        // session are not shown; logout also clears stored user info.
        initAdapter();
        refreshLayout.startRefresh(this);
        SaveInfo.clearUserInfo();
        break;
      case LOGIN: //登录
        initAdapter();
        refreshLayout.startRefresh(this);
        break;
    }
  }

  //收到抢购弹窗确定回调
  @Override
  public void onAddCart(String count) {

  }

  @Override
  public void onBuyNow(String count) {
    // Uses the video at currentPosition and shows a loading dialog while the settle request runs.
    QRequest.qiangSettle(adapter.getAllData().get(currentPosition).getSvid() + "", count, callback);
    showLoading("正在结算...");
  }

  private Runnable checkRunnable = () -> {
    try {
      Thread.sleep(3000);
      QRequest.checkApp(callback);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  };

  public void showUpdateDialog(boolean isRemind, String url, String newVersion) {
    if (isRemind) {
      updateDialog = DialogUtils.showUpdate(this, Utils.getVersion(), newVersion,
          (dialog, which) -> {
            // Starting the download goes through the permission check first; the toast appears
            // right after the check is started.
            startDownloadService(url);
            T.showShort(this, "开始下载，请检查状态栏");
          });
      if (!isFinishing()) updateDialog.show();
    }
  }

  public void startDownloadService(String url) {
    downloadUrl = url;
    //先检查权限
    PermissionUtil.getInstance(this).check(this, 1314, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  //权限授予回调
  @Override
  public void onGranted(int id) {
    Intent downloadIntent = new Intent(this, DownloadService.class);
    downloadIntent.putExtra("downloadUrl", downloadUrl);
    startService(downloadIntent);
  }

  //权限拒绝回调
  @Override
  public void onDenied(int id) {

  }

  @Override
  protected void onPause() {
    super.onPause();
    // Only pauses once a page has played; the player keeps its source for onRestart.
    if (currentPosition != -1) {
      pauseVideo(currentPosition);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Bundle bundle = intent.getExtras();
    if (bundle != null) {
      // Only the logout type is handled; its dialog is created once and shown again later if it is
      // not already showing.
      switch (bundle.getString("type", "")) {
        case "com.zensadex.haha.ACTION_USER_LOGOUT":
          if (logoutDialog != null) {
            if (!logoutDialog.isShowing()) logoutDialog.show();
          } else {
            logoutDialog = DialogUtils.showLoginInterrupt(mContext);
            logoutDialog.show();
          }
          break;
      }
    }
  }

  private void dismissAllDialog() {
    DialogUtils.dismiss(commentDialog);
    DialogUtils.dismiss(shareDialog);
    DialogUtils.dismiss(countDownDialog);
    DialogUtils.dismiss(quantityDialog);
    DialogUtils.dismiss(updateDialog);
    DialogUtils.dismiss(logoutDialog);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dismisses every dialog this screen may have opened and drops the keep-screen-on flag that
    // onResume adds.
    dismissAllDialog();
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    if (currentPosition != -1) {
      // Resume happens in onRestart, so returning from another activity continues playback, while
      // the first onResume does not start it.
      resumeVideo(currentPosition);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Keeps the screen awake while this screen is in front during playback.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }
}
