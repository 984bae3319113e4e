/*
 * Shows one short product video with its price, flash-sale timing, and like, comment and share
 * actions, and leads into a flash-sale checkout. The video passed in by startIntent supplies only
 * its id at first: initData asks the server for full details, and the 1905 reply replaces videoV3
 * and drives bindData, which builds a looping ExoPlayer and fills the views. Like, comment and
 * share taps read or update videoV3 in place, and their requests go through the same callback,
 * whose id selects the branch in onSuccess. EventBus events open the countdown or quantity dialog.
 * Buying from the quantity dialog requests settlement, and the 10013 reply opens order
 * confirmation. Dialogs and the player are held in fields so that onPause and onDestroy can pause,
 * dismiss and release them.
 */
package com.zensadex.haha.activity.three;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.OrderConfirmActivity;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.activity.three.view.CountDownDialog;
import com.zensadex.haha.activity.three.view.QuantityV3Dialog;
import com.zensadex.haha.activity.three.view.SecKillView;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.bean.Store;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.ScreenUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.SecKillButton;
import com.zensadex.haha.view.dialog.ShareDialog;
import com.zensadex.haha.view.dialog.ShortVideoCommentDialog;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own player listener, comment-count listener, share-target listener and
 * quantity-dialog listener, so each dialog created here calls back into this instance.
 */
public class VideoDetailActivity extends BaseActivity implements Player.EventListener,
        ShortVideoCommentDialog.OnCommentNumRefreshListener, ShareDialog.OnShareListener, QuantityV3Dialog.OnQuantityDialogListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.btn_title_left)
    RelativeLayout btnTitleLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.video_view)
    PlayerView videoView;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.layout_heart)
    LinearLayout layoutHeart;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    @BindView(R.id.layout_right)
    LinearLayout layoutRight;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.sec_kill_view)
    SecKillView secKillView;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.layout_right_top)
    LinearLayout layoutRightTop;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.tv_heart_num)
    TextView tvHeartNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.sec_kill_button)
    SecKillButton secKillButton;

    /**
     * Starts as the copy from the intent and is replaced by the parsed detail reply; the handlers
     * below read goods, counts and the share URL from whichever copy is current.
     */
    private ShortVideoV3 videoV3;
    /**
     * Created in bindData and null until then, which is why onPause and onDestroy check it.
     */
    private SimpleExoPlayer player;
    private ShareDialog shareDialog;
    private CountDownDialog countDownDialog;
    private QuantityV3Dialog quantityDialog;
    private ShortVideoCommentDialog commentDialog;

    /**
     * Built on each share tap and read by the share-target callbacks, so those callbacks send
     * whatever payload the last share tap built.
     */
    private UMWeb web;

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * Passes the video as a Serializable extra under the key that initView reads back.
     */
    public static void startIntent(Activity activity, ShortVideoV3 videoV3) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("short_video", videoV3);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
    }

    @Override
    protected void initView() {
        // Pads the top layout down by the status bar height so its content starts below the status
        // bar on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //  设置toolbar的高度
            layoutTop.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
        }
        getCustomTitle()
                .setCustomTitle("", true, null)
                .setBackButton(R.mipmap.back_white)
                .setBackgroundColor(R.color.transparent);

        // Reads the extra put by startIntent; before the detail reply replaces this copy, only its
        // id is used.
        videoV3 = (ShortVideoV3) getIntent().getExtras().getSerializable("short_video");

        // Registers for the AppEvent messages handled in onEvent.
        registerEventBus();

    }

    @Override
    protected void initData() {
        // Requests full details by id; the reply comes back with id 1905, either into onSuccess or
        // into onFailure/onNetError, which close the screen for that id.
        QRequest.videoDetail(videoV3.getSvid() + "", callback);
    }


    /**
     * Builds the player for the video URL and fills the title, price, counter and flash-sale
     * views; it is called on a successful 1905 reply.
     */
    @SuppressLint("SetTextI18n")
    private void bindData(ShortVideoV3 videoV3) {
        // 1. Create a default TrackSelector
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The same bandwidth meter feeds adaptive track selection and the data source factory, so
        // throughput measured while loading informs which track is chosen.
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        TrackSelector trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        LoadControl loadControl = new DefaultLoadControl();
        // 2. Create the player
        player = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector, loadControl);
        videoView.setPlayer(player);
        // 控制栏5分钟后才自动隐藏
        videoView.setControllerShowTimeoutMs(300000);
        // Produces DataSource instances through which media data is loaded.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(mContext,
                Util.getUserAgent(mContext, "com.zensadex.haha"), bandwidthMeter);
        // Produces Extractor instances for parsing the media data.
        ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // This is the MediaSource representing the media to be played.
        MediaSource videoSource = new ExtractorMediaSource(Uri.parse(videoV3.getVideourl()), dataSourceFactory, extractorsFactory, null, null);
        // Wrapping the source in LoopingMediaSource repeats the clip indefinitely instead of
        // playing it once.
        LoopingMediaSource loopingSource = new LoopingMediaSource(videoSource);
        //循环模式播放
        player.prepare(loopingSource);
        // Registering this activity lets onPlayerStateChanged fade out the cover once playback is
        // ready.
        player.addListener(this);
        // Starts playback as soon as enough is buffered, without a user tap.
        player.setPlayWhenReady(true);

        Glide.with(mContext).load(videoV3.getCover()).into(ivCover);

        tvTitle.setText(videoV3.getGoods().getGname());

        tvCommentNum.setText("咨询 " + videoV3.getCommentcount());
        tvHeartNum.setText("喜欢 " + videoV3.getCollectionsum());
        // Only an iscollection value of 1 counts as liked; any other value shows the unliked
        // heart.
        Utils.setShortVideoHeart(videoV3.getIscollection() == 1, ivHeart);

        tvPrice.setText(Utils.getPriceWithUnit(videoV3.getVgprice()));

        tvOldPrice.setText(Utils.getPriceWithUnit(videoV3.getGoods().getGoldprice()));
        // setFlags replaces the paint's flags, so anti-aliasing is set again together with
        // strike-through to show the old price crossed out.
        tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        // 需排序
        Collections.sort(videoV3.getSkilltime());
        // The sort is done in place before both calls, so secKillView sees ascending times whether
        // it reads them from the video or from the list argument.
        secKillView.setVideoV3(videoV3);
        secKillView.setLimitTimes(videoV3.getSkilltime());

        // 秒杀按钮及状态
        secKillButton.setPosition(0);
        secKillButton.setVideo(videoV3);

    }


    /**
     * One handler serves the three right-side buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.layout_share, R.id.layout_heart, R.id.layout_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_share:
                // The share payload is rebuilt on each tap from the current video's URL, goods
                // name and cover, then kept in web for whichever platform the dialog reports.
                web = new UMWeb(videoV3.getShareurl());
                web.setTitle(videoV3.getGoods().getGname());
                web.setThumb(new UMImage(this, videoV3.getCover()));
                web.setDescription("限时抢购快来看~");
                shareDialog = new ShareDialog(this, this);
                // Skipping show on a finishing activity avoids adding a dialog window to an
                // activity that is going away.
                if (!isFinishing()) {
                    shareDialog.show();
                }
                break;
            case R.id.layout_heart:
                // The like toggle is applied to videoV3 before the request returns, so the label
                // updates at once. For example, a count of "12" with iscollection 1 becomes "11"
                // with 0, and a delete request is sent.
                if (checkUserLogin()) {
                    if (videoV3.getIscollection() == 1) {
                        int num = Integer.parseInt(videoV3.getCollectionsum());
                        videoV3.setIscollection(0);
                        videoV3.setCollectionsum(String.valueOf(num - 1));
                        QRequest.collectDelete(videoV3.getSvid() + "", "2", callback);
                    } else {
                        int num = Integer.parseInt(videoV3.getCollectionsum());
                        videoV3.setIscollection(1);
                        videoV3.setCollectionsum(String.valueOf(num + 1));
                        QRequest.collect(videoV3.getSvid() + "", "2", callback);
                    }
                }

                // Runs whether or not the user is logged in; when checkUserLogin fails nothing has
                // changed, so this only redraws the current state.
                tvHeartNum.setText("喜欢 " + videoV3.getCollectionsum());
                Utils.setShortVideoHeart(videoV3.getIscollection() == 1, ivHeart);

                break;
            case R.id.layout_comment:
                if (checkUserLogin()) {
                    // The dialog starts from the current comment count, parsed from its string,
                    // and reports changes back through onCommentRefresh.
                    commentDialog = new ShortVideoCommentDialog(this,
                            videoV3.getSvid() + "", Integer.parseInt(videoV3.getCommentcount()));
                    commentDialog.setOnCommentNumRefreshListener(this);
                    if (!isFinishing()) {
                        commentDialog.show();
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1905:
                // The parsed detail replaces the intent copy; only a non-null result is bound to
                // the player and views.
                videoV3 = getGson().fromJson(data, ShortVideoV3.class);
                if (videoV3 != null) {
                    bindData(videoV3);
                }
                break;
            case 10013:
                L.w(TAG, data);
                JSONObject js2 = new JSONObject(data);
                // The settlement reply holds a shop array, parsed into Store objects, and an
                // allprice string; both go to order confirmation together with the video id and
                // the "calculate_single" mode.
                List<Store> stores = getGson().fromJson(js2.optString("shop"), new TypeToken<List<Store>>() {
                }.getType());
                String totalPrice = js2.optString("allprice");
                OrderConfirmActivity.startIntent(this, stores, totalPrice, videoV3.getSvid() + "", "calculate_single");
                break;
            case 1810:
                T.showShort(this, "添加喜欢成功");
                break;
            case 1812:
                T.showShort(this, "取消喜欢成功");
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        if (id == 1905) {
            showError("视频获取失败，请重试");
            finish();
        } else {
            showError(msg);
        }
    }

    @Override
    public void onNetError(int id) {
        if (id == 1905) {
            showError("视频获取失败，请重试");
            finish();
        } else {
            showNetError();
        }
    }

    /**
     * Delivered on the main thread, so dialogs can be built here directly; messages other than
     * these two are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onEvent(AppEvent appEvent) {

        switch (appEvent.getMessage()) {
            case COUNT_DOWN_START:
                // 去开始倒计时
                countDownDialog = new CountDownDialog(this);
                if (!isFinishing()) {
                    countDownDialog.show();
                }
                break;
            case QIANG:
                // Opens the quantity picker for the current video with the argument 2; choosing
                // buy-now there calls onBuyNow.
                quantityDialog = new QuantityV3Dialog(this, videoV3, 2);
                quantityDialog.setOnQuantityDialogListener(this);
                if (!isFinishing()) {
                    quantityDialog.show();
                }
                break;
        }

    }

    @Override
    public void onAddCart(String count) {

    }

    @Override
    public void onBuyNow(String count) {
        // 立即购买
        // 结算

        QRequest.qiangSettle(videoV3.getSvid() + "", count, callback);
        // The settlement request has already been sent with the chosen count; its reply arrives in
        // onSuccess as id 10013.
        showLoading("正在结算...");

    }

    /**
     * Each share-target callback sends the web payload from the last share tap to one platform,
     * and the result goes to shareListener.
     */
    @Override
    public void onQQFriend() {
        L.w(TAG, "onQQFriend");
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void onQQZone() {
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.QZONE)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void onWechatFriend() {
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void onWechatCircle() {
        new ShareAction(this)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(shareListener)
                .share();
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
        // getSystemService may return null, so the copy and its toast happen only when a clipboard
        // manager is present.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("shareUrl", videoV3.getShareurl());
        if (cm != null) {
            cm.setPrimaryClip(mClipData);
            T.showShort(this, "链接复制成功");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so that shares returning through an activity result
        // can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCommentRefresh(String num) {
        // The dialog reports the new count as a string, shown with the same prefix that bindData
        // uses.
        tvCommentNum.setText("咨询 " + num);
    }


    // exoplayer 播放监听
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // These numbers match ExoPlayer's idle, buffering, ready and ended states in that order;
        // only the ready state has an effect here.
        switch (playbackState) {
            case 1:
                //播放器闲置，暂停或者未准备
                break;
            case 2:
                //正在缓冲
                break;
            case 3:
                //准备播放，开始播放视频
                // 去掉视频封面
                ivCover.animate().alpha(0.0f).setDuration(200).start();
                break;
            case 4:
                //视频播放完成
                break;
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // Only pauses playback; the player keeps its state and is released in onDestroy.
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Each dismiss helper nulls its field after closing, so a repeated call does nothing.
     */
    private void dismissShare() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    private void dismissComment() {
        if (commentDialog != null) {
            commentDialog.dismiss();
            commentDialog = null;
        }
    }

    private void dismissCountDown() {
        if (countDownDialog != null) {
            countDownDialog.dismiss();
            countDownDialog = null;
        }
    }

    private void dismissQuantity() {
        if (quantityDialog != null) {
            quantityDialog.dismiss();
            quantityDialog = null;
        }
    }

    /**
     * Called from onDestroy so that none of the tracked dialogs stays attached to the destroyed
     * activity's window.
     */
    private void dismissAllDialog() {
        dismissComment();
        dismissCountDown();
        dismissQuantity();
        dismissShare();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        dismissAllDialog();

        if (player != null) {
            // Stopping and then releasing frees the player's resources; a released ExoPlayer
            // cannot be used again.
            player.stop();
            player.release();
        }
    }
}
