/*
 * Plays a live stream or a replay in a PLVideoView and layers live-room features over it: a
 * scrolling comment list, floating hearts, a follow button, a buyer ticker, a goods dialog and
 * social sharing. The intent's "type" extra picks the mode: "1" plays the pull-stream URL and
 * shows the overlay, while any other value plays the replay URL with the overlay hidden. Once the
 * player is prepared, two java.util.Timers drive a heart task and a comment-polling task, and
 * their work reaches the UI through View.post, the Handler or the network callback. Network
 * replies arrive in onSuccess keyed by request id, and the Handler sequences the buyer animation
 * and the goods dialog. onPause cancels and drops both timers, and the next onPrepared rebuilds
 * them.
 */
package com.zensadex.haha.activity.live;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.LiveCommentAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.DiscussComment;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.Live;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.HeartLayoutTimeTask;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.ScreenUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.LiveBottomLayout;
import com.zensadex.haha.view.dialog.ChooseGood3Dialog;
import com.zensadex.haha.view.dialog.ShareDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import tyrantgit.widget.AbstractPathAnimator;
import tyrantgit.widget.HeartLayout;

/**
 * 播放Activity
 */
public class LivePlayActivity extends BaseActivity implements IMediaController, PLMediaPlayer.OnPreparedListener, ShareDialog.OnShareListener,
        PLMediaPlayer.OnInfoListener, PLMediaPlayer.OnCompletionListener, PLMediaPlayer.OnVideoSizeChangedListener, PLMediaPlayer.OnErrorListener,
        View.OnKeyListener, LiveBottomLayout.OnLiveOperationListener {
    private static final String TAG = LivePlayActivity.class.getSimpleName();
    /**
     * What codes the Handler below switches on; SHOW_WHO_BOUGHT + 1 (1237) is used as a fourth
     * code that starts the buyer animation.
     */
    public static final int HEART_SPEED = 1234;
    public static final int SHOW_CHOOSE_GOOD_DIALOG = 1235;
    public static final int SHOW_WHO_BOUGHT = 1236;

    @BindView(R.id.heart_layout)
    HeartLayout heartLayout;
    @BindView(R.id.dialog_loading)
    LinearLayout dialogLoading;
    @BindView(R.id.video_player)
    PLVideoView videoPlayer;
    @BindView(R.id.layout_live_operation)
    RelativeLayout layoutLiveOperation;
    @BindView(R.id.iv_live_cover)
    CircularImage ivLiveCover;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_bought)
    TextView tvBought;
    @BindView(R.id.iv_close_live)
    ImageView ivCloseLive;
    @BindView(R.id.lv_live_comment)
    RecyclerView lvLiveComment;
    @BindView(R.id.tipTextView)
    TextView tipTextView;
    @BindView(R.id.layout_live_bottom)
    LiveBottomLayout layoutLiveBottom;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;

    private LiveCommentAdapter adapter;
    /**
     * Tells scaleScreen which way to go next: true shrinks the video, false restores it. Each call
     * site flips it right after scaling, so a shrink and a restore always come in pairs.
     */
    private boolean isScale = true;
    private Live live;
    private String type;
    private Animation animation;
    private InputMethodManager imm;
    /**
     * Time of the last accepted Enter press in onKey; 0 means no press yet, so the first press is
     * never debounced.
     */
    private long mTimeStampFirst = 0;
    private Good good;
    /**
     * Running copy of every comment received so far, kept next to the adapter so the last entry's
     * id can be read after each poll.
     */
    private List<DiscussComment> comments = new ArrayList<>();
    private ChooseGood3Dialog dialog;
    private Timer heartTimer = new Timer(), commentTimer = new Timer();
    private AbstractPathAnimator.Config config;
    private UMWeb web;
    /**
     * Id of the newest comment shown, sent with each poll; it starts empty so the first poll
     * carries no id.
     */
    private String lastCommentId = "";

    private HeartLayoutTimeTask heartTask = createHeartTask();

    /**
     * Each timer tick hops onto the UI thread through heartLayout.post, because the Timer runs
     * tasks on its own background thread. Hearts are added only in live mode ("1").
     */
    private HeartLayoutTimeTask createHeartTask() {
        return new HeartLayoutTimeTask() {
            @Override
            public void run() {
                heartLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // 心形点点
                        if (type.equals("1")) {
                            heartLayout.addHeart(Utils.randomColor());
                        }
                    }
                });
            }
        };
    }

    private TimerTask commentTask = createCommentTask();

    /**
     * The comment poll runs on the commentTimer thread and only issues the request; the reply is
     * handled in onSuccess.
     */
    private TimerTask createCommentTask() {
        return new TimerTask() {
            @Override
            public void run() {
                getCommentList();
            }
        };
    }
    /**
     * Adds a 6 dp gap under every comment row.
     */
    private RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = ScreenUtils.dp2px(mContext, 6);
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HEART_SPEED:
                    // Sent 1000 ms after onHeart asks for a 150 ms period, so the burst of hearts
                    // from a tap returns to the normal 250 ms rate.
                    heartTask.setPeriod(250);
                    break;
                case SHOW_CHOOSE_GOOD_DIALOG:
                    // Built 200 ms after onGood starts shrinking the video. Dismissing it runs the
                    // matching restore and flips isScale back, leaving the video full size for the
                    // next tap.
                    dialog = new ChooseGood3Dialog(mContext, live.getMid() + "", good);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            scaleScreen(isScale);
                            isScale = !isScale;
                        }
                    });
                    dialog.show();
                    break;
                case SHOW_WHO_BOUGHT:
                    // The listener only makes tvBought visible when the animation starts; the
                    // animation itself starts on the following message (SHOW_WHO_BOUGHT + 1).
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            tvBought.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    handler.sendEmptyMessage(SHOW_WHO_BOUGHT + 1);
                    break;
                case SHOW_WHO_BOUGHT + 1:
                    tvBought.startAnimation(animation);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_play);
    }

    @Override
    protected void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // type defaults to "2" (replay) when the extras have no "type" key.
            type = bundle.getString("type", "2"); // 1 直播，2 回看
            live = (Live) bundle.getSerializable("live");
        }
        // On Lollipop and later the overlay is pushed down by the stored status-bar height, with
        // 50 px used when none was saved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutLiveOperation.setPadding(0, D.getInstance(mContext).getInt("status_bar_height", 50), 0, 0);
        }
        // The activity acts as its own media controller, so the player reports to the logging-only
        // IMediaController methods below, and dialogLoading is shown while buffering.
        videoPlayer.setMediaController(this);
        videoPlayer.setBufferingIndicator(dialogLoading);
        videoPlayer.setOnPreparedListener(this);
        videoPlayer.setOnInfoListener(this);
        videoPlayer.setOnCompletionListener(this);
        videoPlayer.setOnVideoSizeChangedListener(this);
        videoPlayer.setOnErrorListener(this);
        videoPlayer.setDisplayAspectRatio(2);
        initListener();
    }

    private void initListener() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lvLiveComment.setLayoutManager(manager);
        lvLiveComment.addItemDecoration(decoration);
        // Enter presses in the bottom bar's comment field reach onKey, which posts the comment.
        layoutLiveBottom.getEtComment().setOnKeyListener(this);
        layoutLiveBottom.setOnLiveOperationListener(this);
        layoutLiveBottom.setLiveType("1");
        // The adapter starts with an empty list and grows through addAll as polls return comments.
        adapter = new LiveCommentAdapter(lvLiveComment, new ArrayList<>(),
                R.layout.item_live_comment);
    }

    @Override
    protected void initData() {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.live_buy_translate);
        // Live mode fills the header, plays the pull stream and builds the share card later used
        // by all four share targets. Replay mode hides the live overlay and plays the stored
        // replay URL.
        if (type.equals("1")) { // 直播
            bindData();
            videoPlayer.setVideoPath(live.getPullflow());
            web = new UMWeb(live.getShareurl());
            web.setTitle(live.getMnickname() + "的直播");
            web.setThumb(new UMImage(mContext, live.getBrimg()));  // 缩略图
            web.setDescription(live.getBrtitle());
        } else { // 回看
            layoutLiveOperation.setVisibility(View.GONE);
            videoPlayer.setVideoPath(live.getBburl());
        }
    }

    private void bindData() {
        // The viewer count starts at 0 and is replaced by "looksum" on the first poll reply.
        tvCustomerNum.setText("0人正在观看");
        GlideLoader.setPortrait(mContext, live.getMimg(), ivLiveCover);
        tvLiveTitle.setText(live.getMnickname());
        setTvFocus(live.getIsfollow());
    }

    @OnClick({2131755566, 2131755568, 2131755574})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_focus: // 关注
                if (live.getIsfollow()) { // 取消关注
                    QRequest.focusDelete(live.getMid() + "", callback);
                    showLoading("取消关注...");
                } else {
                    QRequest.focus(live.getMid() + "", callback);
                    showLoading("正在关注...");
                }
                break;
            case R.id.iv_close_live: // 退出
                finish();
                break;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(String data, int id) throws JSONException {
        // Dispatches network replies by request id: 2003 carries the poll payload (viewers,
        // comments, buyers, goods), 1806 follows a posted comment, and 2006/2007 follow a follow
        // or unfollow request.
        switch (id) {
            case 2003:
                JSONObject js = new JSONObject(data);
                tvCustomerNum.setText(js.optString("looksum") + "人正在观看");
                List<DiscussComment> discussComments = getGson().fromJson(js.optString("commentlist"), new TypeToken<List<DiscussComment>>() {
                }.getType());
                // New comments are appended to both the local list and the adapter. The view then
                // scrolls to the last row and remembers that row's cmid for the next poll.
                if (isListNotNull(comments)) {
                    comments.addAll(discussComments);
                    adapter.addAll(discussComments);
                    if (comments.size() > 0) {
                        lvLiveComment.scrollToPosition(comments.size() - 1);
                        lastCommentId = comments.get(comments.size() - 1).getCmid();
                    }
                }
                List<String> buyer = getGson().fromJson(js.optString("buyname"), new TypeToken<List<String>>() {
                }.getType());
                // One buyer gives "A正在购买"; ["A","B","C"] gives "A等3人正在购买". An empty list matches
                // neither branch, so no ticker is shown.
                if (isListNotNull(buyer)) {
                    if (buyer.size() == 1) {
                        tvBought.setText(buyer.get(0) + "正在购买");
                        handler.sendEmptyMessage(SHOW_WHO_BOUGHT);
                    } else if (buyer.size() > 1) {
                        tvBought.setText(buyer.get(0) + "等" + buyer.size() + "人正在购买");
                        handler.sendEmptyMessage(SHOW_WHO_BOUGHT);
                    }
                }
                // The goods detail is refreshed on every poll and pushed into an open goods
                // dialog, so the dialog shows the latest data.
                good = getGson().fromJson(js.optString("goodsdetails"), Good.class);
                if (dialog != null) {
                    dialog.bindGoodData(good);
                }
                break;
            case 1806:
                T.showShort(this, "评论发布成功");
                // Polls right away so the user's new comment appears without waiting for the next
                // 5000 ms tick.
                getCommentList();
                break;
            case 2006:
                T.showShort(mContext, "关注成功");
                setTvFocus(true);
                break;
            case 2007:
                T.showShort(mContext, "取消关注成功");
                setTvFocus(false);
                break;
        }
    }

    /**
     * Keeps live.isfollow in step with the button, so the next tap on tv_focus sends the opposite
     * request (unfollow when 1, follow when 0).
     */
    private void setTvFocus(boolean isFocus) {
        if (isFocus) {
            live.setIsfollow(1);
            tvFocus.setText("已关注");
            tvFocus.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            tvFocus.setBackgroundResource(R.drawable.button_bg_white_corner);
        } else {
            live.setIsfollow(0);
            tvFocus.setText("关注");
            tvFocus.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            tvFocus.setBackgroundResource(R.drawable.button_bg_gradient_corner);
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

    @Override
    public void setMediaPlayer(IMediaController.MediaPlayerControl mediaPlayerControl) {
        L.d(TAG, "setMediaPlayer");
    }

    @Override
    public void show() {
        L.d(TAG, "show");
    }

    @Override
    public void show(int timeout) {
        L.d(TAG, "show1");
    }

    @Override
    public void hide() {
        L.d(TAG, "hide");
    }

    @Override
    public boolean isShowing() {
        L.d(TAG, "isShowing");
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        L.d(TAG, "setEnabled");
    }

    @Override
    public void setAnchorView(View view) {
        L.d(TAG, "setAnchorView");
    }

    @Override
    public void onCompletion(PLMediaPlayer plMediaPlayer) {
        L.d(TAG, "onCompletion");
        // Only a finished replay ends with the exit dialog; in live mode completion is just
        // logged.
        if (type.equals("2")) {
            DialogUtils.showAlertExit(mContext, "温馨提示", "直播回看结束", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).show();
        }
    }

    @Override
    public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
        L.d(TAG, "onError: " + errorCode);
        // Playback is stopped before the dialog, whose only action closes the activity.
        videoPlayer.stopPlayback();
        DialogUtils.showAlertExit(mContext, "温馨提示", "直播播放失败，可以退出选择其他直播观看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).show();
        return false;
    }

    @Override
    public boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(PLMediaPlayer plMediaPlayer, int extra) {
        L.d(TAG, "onPrepared");
        // Prepare is where the overlay and timers start, so nothing polls or animates until the
        // stream is ready to play.
        plMediaPlayer.start();
        if (type.equals("1")) {
            layoutLiveOperation.setVisibility(View.VISIBLE);
        }
        // onPause cancels and nulls both timers, and a cancelled java.util.Timer cannot take new
        // tasks, so fresh timers are made here when playback is prepared again.
        if (heartTimer == null) {
            heartTimer = new Timer();
        }
        if (commentTimer == null) {
            commentTimer = new Timer();
        }
        // The first heart and the first poll come 1000 ms after prepare. Hearts then come every
        // 250 ms (4 per second), and comments are polled every 5000 ms.
        // A TimerTask can be scheduled only once, so fresh tasks replace the previous ones.
        heartTask.cancel();
        commentTask.cancel();
        heartTask = createHeartTask();
        commentTask = createCommentTask();
        heartTimer.scheduleAtFixedRate(heartTask, 1000, 250);
        commentTimer.scheduleAtFixedRate(commentTask, 1000, 5000);
        // Heart motion settings are written into the heart layout's animator config, which affects
        // hearts added after this point.
        config = heartLayout.getAnimator().getmConfig();
        config.animLength = 300;     // 心形漂移长度
        config.animLengthRand = 500; // 心形漂移长度随机变化值
        config.animDuration = 2000;  // 心心上升周期
        // An immediate poll, so the first comments don't wait for the timer's 1000 ms start delay.
        getCommentList();
    }

    @Override
    public void onVideoSizeChanged(PLMediaPlayer plMediaPlayer, int width, int height) {
        L.d(TAG, "onVideoSizeChanged");
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Both the key-down and key-up of one Enter press reach this listener. The 800 ms window
        // accepts the first and drops the other: presses at 0, 500 and 900 ms send at 0 and 900
        // only.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            long  iCurTime =  System.currentTimeMillis();
            if (mTimeStampFirst  != 0 && iCurTime - mTimeStampFirst  <= 800) {
                return false;
            } else {
                mTimeStampFirst  = iCurTime;
            }
            String content = layoutLiveBottom.getEtComment().getText().toString().trim();
            // Whitespace-only input is trimmed to empty and only produces a toast. A sent comment
            // clears the field, and its reply (1806) triggers a fresh poll.
            if (content.isEmpty()) {
                T.showShort(mContext, "请输入评论内容");
            } else {
                QRequest.commentRelease(live.getBrid() + "", "3", content, "", callback);
                layoutLiveBottom.getEtComment().setText("");
            }
        }
        // Returning false leaves the key event unconsumed, so the text field still receives it.
        return false;
    }

    @Override
    public void onGood() {
        // Shrinks the video first and opens the goods dialog 200 ms later; the dialog's dismiss
        // listener restores the size.
        scaleScreen(isScale);
        isScale = !isScale;
        handler.sendEmptyMessageDelayed(SHOW_CHOOSE_GOOD_DIALOG, 200);
    }

    @Override
    public void onShare() {
        ShareDialog dialog = new ShareDialog(mContext, this);
        dialog.show();
    }

    @Override
    public void onHeart() {
        // Asks for a 150 ms heart period after a tap. Each tap queues its own HEART_SPEED message,
        // which sets 250 ms again one second later.
        heartTask.setPeriod(150);
        handler.sendEmptyMessageDelayed(HEART_SPEED, 1000);
    }


    public void scaleScreen(boolean isScale) {
        // Size is read before animating, and the new layout params are applied only when the
        // animation ends. Example: 1080x1920 shrinks to 360x640 pinned to the top centre, and the
        // next call triples that back to 1080x1920.
        final int width = videoPlayer.getWidth();
        final int height = videoPlayer.getHeight();
        if (isScale) {
            // 缩小
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_small);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.width = width * 1 / 3;
                    params.height = height * 1 / 3;
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    videoPlayer.setLayoutParams(params);
                }
            });
            videoPlayer.startAnimation(animation);
        } else {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_large);
            animation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {

                }

                @Override
                public void onAnimationRepeat(Animation arg0) {

                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.width = width * 3;
                    params.height = height * 3;
                    videoPlayer.setLayoutParams(params);
                }
            });
            videoPlayer.startAnimation(animation);
        }
    }

    private void getCommentList() {
        // Polls only in live mode, so in replay mode the comment timer fires without making
        // requests.
        if (type.equals("1")) {
            QRequest.liveCommentList(live.getBrid() + "", lastCommentId, callback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops both timer threads while paused. Setting the fields to null lets
        // onPrepared tell that new timers are needed.
        if (commentTimer != null) {
            commentTimer.cancel();
            commentTimer = null;
        }
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity goes away.
        videoPlayer.stopPlayback();
    }


    /**
     * Only a successful share gives feedback (a toast); start, error and cancel are ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            T.showShort(mContext, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMeng share SDK, which receives the outcome of the QQ/WeChat
        // share screens through this callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onQQFriend() {
        // Each share target sends the same UMWeb card built in initData (title, thumbnail,
        // description and share URL), differing only in platform.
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
        // 暂未支持
    }

    @Override
    public void onReport() {
        // 暂未支持
    }

    @Override
    public void onCopyLink() {
        // 暂未支持
    }
}
