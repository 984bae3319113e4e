/*
 * Runs the control layer shown over a live broadcast. A 4000 ms countdown ends in onFinish, which
 * takes the broadcast id from the host activity, starts the live and starts two timers: one adds a
 * floating heart every 250 ms and one polls the comment list every 5 s. Network replies reach
 * onSuccess keyed by request id: 2003 updates the viewer count, comments and buyer banner, 1806
 * confirms a posted comment and 2004 confirms a product change. A Handler runs the delayed UI work
 * on its own looper: restoring heart speed, opening the product dialog and animating the buyer
 * banner. onPause cancels both timers and nulls them so a later onFinish builds new ones.
 */
package com.zensadex.haha.fragment.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.LiveCommentAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.DiscussComment;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.HeartLayoutTimeTask;
import com.zensadex.haha.util.MyCountTimer;
import com.zensadex.haha.util.ScreenUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.LiveBottomLayout;
import com.zensadex.haha.view.dialog.ChooseGood2Dialog;
import com.zensadex.haha.view.dialog.ChooseGoodDialog;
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
 * Serves as the listener for the countdown, the Enter key in the comment box, the bottom bar
 * actions, product choice in the dialog and the share dialog's platform buttons.
 */
public class LiveOperationFragment extends BaseFragment implements MyCountTimer.OnFinishCountDownListener, View.OnKeyListener, LiveBottomLayout.OnLiveOperationListener, ChooseGoodDialog.OnGoodChooseListener, ShareDialog.OnShareListener {

    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.iv_live_cover)
    CircularImage ivLiveCover;
    @BindView(R.id.tv_live_title)
    TextView tvLiveTitle;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_customer_num)
    TextView tvCustomerNum;
    @BindView(R.id.layout_live_bottom)
    LiveBottomLayout layoutLiveBottom;
    @BindView(R.id.layout_live_operation)
    RelativeLayout layoutLiveOperation;
    @BindView(R.id.heart_layout)
    HeartLayout heartLayout;
    @BindView(R.id.lv_live_comment)
    RecyclerView lvLiveComment;
    @BindView(R.id.iv_close_live)
    ImageView ivCloseLive;
    @BindView(R.id.tv_bought)
    TextView tvBought;

    private static final String TAG = LiveOperationFragment.class.getSimpleName();
    /**
     * Handler message id, not a speed: when it arrives the heart period is set back to 250.
     */
    public static final int HEART_SPEED = 1234;
    /**
     * Created here, nulled by onPause and recreated by onFinish when null.
     */
    private Timer heartTimer = new Timer();
    private Timer commentTimer = new Timer();
    /**
     * Set from the host activity in onFinish; sent with every comment poll, comment post and
     * product change.
     */
    private String brId = "";
    /**
     * Sent with each comment poll and set to the cmid of the newest item in comments after a 2003
     * reply.
     */
    private String lastCommentId = "";

    private InputMethodManager imm;
    /**
     * Time of the last accepted Enter press, used for the 800 ms gap; 0 means none has been
     * accepted yet.
     */
    private long mTimeStampFirst = 0;
    private List<DiscussComment> comments = new ArrayList<>();
    private LiveCommentAdapter adapter;
    private UMWeb web;
    private Animation animation;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_operation;
    }

    @Override
    protected void initView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, the top padding takes the stored status_bar_height value, with
            // 50 passed as the fallback argument.
            layoutLiveOperation.setPadding(0, D.getInstance(getActivity()).getInt("status_bar_height", 50), 0, 0);
        }
        imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lvLiveComment.setLayoutManager(manager);
        lvLiveComment.addItemDecoration(decoration);
        // Routes key presses in the comment box to onKey, where Enter posts the comment.
        layoutLiveBottom.getEtComment().setOnKeyListener(this);
        layoutLiveBottom.setOnLiveOperationListener(this);
    }

    @Override
    protected void initData() {
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.live_buy_translate);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void lazyLoad() {
        // Shows the countdown in tvCountDown and calls back onFinish on this fragment when it
        // ends.
        MyCountTimer myCountTimer = new MyCountTimer(4000, tvCountDown, this);
        myCountTimer.start();
        bindData();
    }

    private void bindData() {
        layoutLiveBottom.setLiveType("0");
        tvCustomerNum.setText("0人正在观看");
        GlideLoader.setPortrait(getActivity(), MainApplication.app.getUserInfo().getMimg(), ivLiveCover);
        tvLiveTitle.setText(MainApplication.app.getUserInfo().getMnickname());

        // The adapter gets its own empty list; a 2003 reply adds new comments both to it and to
        // the comments field.
        adapter = new LiveCommentAdapter(lvLiveComment, new ArrayList<DiscussComment>(), R.layout.item_live_comment);
    }

    @Override
    protected void userVisible() {

    }

    @OnClick({R.id.iv_close_live, R.id.iv_live_cover})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_live:
                getLiveActivity().showExitDialog();
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 2003:
                JSONObject js = new JSONObject(data);
                tvCustomerNum.setText(js.optString("looksum") + "人正在观看");
                // commentlist arrives as a JSON array string and is parsed into DiscussComment
                // objects with Gson.
                List<DiscussComment> discussComments = getGson().fromJson(js.optString("commentlist"), new TypeToken<List<DiscussComment>>() {
                }.getType());
                if (isListNotNull(comments)) {
                    comments.addAll(discussComments);
                    adapter.addAll(discussComments);
                    lvLiveComment.scrollToPosition(comments.size() - 1);
                    if (comments.size() > 0) {
                        lvLiveComment.scrollToPosition(comments.size() - 1);
                        // Example: if comments ends with an item whose cmid is "c3", the next poll
                        // sends "c3" as lastCommentId.
                        lastCommentId = comments.get(comments.size() - 1).getCmid();
                    }
                }

                List<String> buyer = getGson().fromJson(js.optString("buyname"), new TypeToken<List<String>>() {
                }.getType());
                if (isListNotNull(buyer)) {
                    // Example: buyname ["A"] gives "A正在购买"; ["A","B","C"] gives "A等3人正在购买". Either
                    // case sends SHOW_WHO_BOUGHT to run the banner animation.
                    if (buyer.size() == 1) {
                        tvBought.setText(buyer.get(0) + "正在购买");
                        handler.sendEmptyMessage(SHOW_WHO_BOUGHT);
                    } else if (buyer.size() > 1) {
                        tvBought.setText(buyer.get(0) + "等" + buyer.size() + "人正在购买");
                        handler.sendEmptyMessage(SHOW_WHO_BOUGHT);
                    }
                }
                break;
            case 1806:
                T.showShort(getActivity(), "评论发布成功");
                break;
            case 2004:
                T.showShort(getActivity(), "修改解说商品成功");
                // good was stored by onGoodChoose before the request was sent, so it is the
                // product this reply confirms.
                getLiveActivity().setChooseGood(good);
                dialog.setCurrentChooseGood(good);
                break;
            default:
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

    @Override
    public void onFinish() {
        // Read only here, since the broadcast id is taken once the countdown has ended.
        brId = getLiveActivity().getBrId();
        getLiveActivity().startLive();
        layoutLiveOperation.setVisibility(View.VISIBLE);

        // onPause leaves both timers null, so they are rebuilt before scheduling.
        if (heartTimer == null) {
            heartTimer = new Timer();
        }
        if (commentTimer == null) {
            commentTimer = new Timer();
        }
        // Both start after 1000 ms; hearts then repeat every 250 ms and comment polls every 5000
        // ms.
        heartTimer.scheduleAtFixedRate(heartTask, 1000, 250);
        commentTimer.scheduleAtFixedRate(commentTask, 1000, 5000);
        // Adjusts the heart animator's animLength, animLengthRand and animDuration; config is a
        // field, set only here.
        config = heartLayout.getAnimator().getmConfig();
        config.animLength = 300;
        config.animLengthRand = 500;
        config.animDuration = 2000;
    }


    private HeartLayoutTimeTask heartTask = new HeartLayoutTimeTask() {
        @Override
        public void run() {
            // Timer tasks run on the timer's thread, so the heart is added through a post to the
            // view.
            heartLayout.post(new Runnable() {
                @Override
                public void run() {
                    heartLayout.addHeart(Utils.randomColor());
                }
            });
        }
    };

    private TimerTask commentTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the timer thread every 5 s while the timer is live.
            getCommentList();
        }
    };


    private RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Adds a 6 dp gap below every comment row.
            outRect.bottom = ScreenUtils.dp2px(getActivity(), 6);
        }
    };

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // On Enter the keyboard is hidden first, then the press is accepted only after an 800 ms
        // gap.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            long iCurTime = System.currentTimeMillis();
            //屏蔽快速点击
            if (mTimeStampFirst == 0 || iCurTime - mTimeStampFirst > 800) {
                // Example: presses at 1000, 1500 and 1900 ms; 1000 is accepted, 1500 is dropped
                // (500 ≤ 800), 1900 is accepted (900 > 800).
                mTimeStampFirst = iCurTime;
                String content = layoutLiveBottom.getEtComment().getText().toString().trim();
                if (content.isEmpty()) {
                    T.showShort(getActivity(), "请输入评论内容");
                } else {
                    QRequest.commentRelease(brId, "3", content, "", callback);
                    // The box is cleared right after the request is sent, before any reply.
                    layoutLiveBottom.getEtComment().setText("");
                }
            }
        }
        // Returning false leaves the key event to the view's default handling.
        return false;
    }

    public static final int SHOW_CHOOSE_GOOD_DIALOG = 1235;
    public static final int SHOW_WHO_BOUGHT = 1236;
    private boolean isScale = true;
    private ChooseGood2Dialog dialog;
    private Good good;

    @Override
    public void onGood() {
        // isScale flips on open and again on dismiss, so the pair passes opposite values: true on
        // open (now false), then false on dismiss (now true).
        getLiveActivity().scaleScreen(isScale);
        isScale = !isScale;
        // The 200 ms delay lets the screen scale before the dialog opens.
        handler.sendEmptyMessageDelayed(SHOW_CHOOSE_GOOD_DIALOG, 200);

    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case HEART_SPEED:
                    heartTask.setPeriod(250);
                    break;
                case SHOW_CHOOSE_GOOD_DIALOG:
                    // The dialog is reused; its dismiss listener, set once at creation, still
                    // fires on every later dismiss.
                    if (dialog != null) {
                        dialog.setCurrentChooseGood(getLiveActivity().getChooseGood());
                        dialog.show();
                    } else {
                        dialog = new ChooseGood2Dialog(getActivity(), getLiveActivity().getChooseGood(), LiveOperationFragment.this);
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                getLiveActivity().scaleScreen(isScale);
                                isScale = !isScale;
                            }
                        });
                        dialog.show();
                    }
                    break;
                case SHOW_WHO_BOUGHT:
                    // The listener is set again on each banner message and only makes tvBought
                    // visible when the animation starts.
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
                    // Message 1237, handled below, starts the banner animation with the listener
                    // just set.
                    handler.sendEmptyMessage(1237);
                    break;
                case 1237:
                    tvBought.startAnimation(animation);
                    break;
            }
        }
    };

    @Override
    public void onShare() {
        // Builds the shared page once per share dialog; each platform method below shares this web
        // object.
        web = new UMWeb(getLiveActivity().getShareUrl());
        web.setTitle(MainApplication.app.getUserInfo().getMnickname() + "的直播");
        web.setThumb(new UMImage(getActivity(), getLiveActivity().getCoverUrl()));
        web.setDescription(getLiveActivity().getLiveTitle());
        ShareDialog dialog = new ShareDialog(getActivity(), LiveOperationFragment.this);
        dialog.show();
    }

    @Override
    public void onHeart() {
        // Each tap sets the heart period to 150 and schedules HEART_SPEED 1000 ms later, which
        // sets it back to 250; rapid taps each schedule their own reset.
        heartTask.setPeriod(150);
        handler.sendEmptyMessageDelayed(HEART_SPEED, 1000);
    }

    private AbstractPathAnimator.Config config;

    @Override
    public void onGoodChoose(Good good) {
        this.good = good;
        // good is kept for the 2004 reply; a loading view is shown while the request runs.
        QRequest.liveModifyGood(good.getGid(), brId, callback);
        getBaseActivity().showHomeLoading("正在修改...");
    }


    private void getCommentList() {
        // Asks only for comments after lastCommentId; replies come back to onSuccess as id 2003.
        QRequest.liveCommentList(brId, lastCommentId, callback);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling and nulling stops both timers; onFinish creates new Timer objects when they
        // are null.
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
    public void onReport() {

    }

    @Override
    public void onCopyLink() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Umeng share API so it can finish the share flow and
        // call shareListener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Only a successful share gives feedback, as a toast; start, error and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            T.showShort(getActivity(), "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void onQQFriend() {
        // Shares the web page built in onShare to the chosen SHARE_MEDIA platform, with results
        // reported to shareListener.
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();

    }

    @Override
    public void onQQZone() {
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void onWechatFriend() {
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void onWechatCircle() {
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void onWeibo() {

    }
}
