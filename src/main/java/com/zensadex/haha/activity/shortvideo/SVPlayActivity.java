/*
 * Shows one short video's detail page and the actions on it. initView reads the video id from the
 * intent, initData requests the detail, and onSuccess parses the reply into the shared video field
 * and binds it to the views. The same onSuccess also applies confirmed like and follow toggles to
 * that field and the counters on screen. onViewClicked routes taps to the profile, the follow and
 * like requests, the comment dialog and the share dialog; when the user is not logged in, actions
 * that need login open InputPhoneActivity instead. The share dialog calls back into the on*
 * methods, which send the UMWeb built in bindData through ShareAction.
 */
package com.zensadex.haha.activity.shortvideo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.person.PersonCenterActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.ShortVideo;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.ScreenUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.dialog.ShareDialog;
import com.zensadex.haha.view.dialog.ShortVideoCommentDialog;

import org.json.JSONException;

public class SVPlayActivity extends BaseActivity implements ShortVideoCommentDialog.OnCommentNumRefreshListener, ShareDialog.OnShareListener {

    private static final String TAG = SVPlayActivity.class.getSimpleName();

    @BindView(R.id.iv_head)
    CircularImage ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.layout_video)
    View layoutVideo;

    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.tv_heart_num)
    TextView tvHeartNum;
    @BindView(R.id.layout_heart)
    LinearLayout layoutHeart;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.layout_share)
    LinearLayout layoutShare;
    @BindView(R.id.iv_play_again)
    ImageView ivPlayAgain;

    /**
     * Video id from the "id" extra. It is an empty string when the extras lack that key, and stays
     * null when the intent has no extras at all.
     */
    private String id;

    /**
     * Set only by a successful detail reply and null until then, so each click case that reads it
     * checks for null first. setCollect, setTvFocus and onCommentRefresh update it in place, so
     * the next tap sends the opposite request.
     */
    private ShortVideo video;
    /**
     * Created on the first comment tap and reused afterwards, so it keeps the svid and comment
     * count it was built with.
     */
    private ShortVideoCommentDialog commentDialog;
    /**
     * Share payload built in bindData and passed to every ShareAction below.
     */
    private UMWeb web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_play);
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pads the top layout by the status bar height so its content starts below the status
            // bar on API 21 and later.
            layoutTop.setPadding(0, ScreenUtils.getStatusBar(), 0, 0);
        }
        getCustomTitle().setCustomTitle("", true, null).setBackgroundColor(R.color.transparent)
                .setBackButton(R.mipmap.back_white);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("id", "");
        }
    }

    @Override
    protected void initData() {
        // The reply comes back through callback into onSuccess, onFailure or onNetError, and each
        // of them hides the progress bar again.
        QRequest.videoDetail(id, callback);
        progressBar.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    private void bindData(ShortVideo video) {
        tvName.setText(video.getMnickname());
        tvContent.setText(video.getSvtitle());
        GlideLoader.setPortrait(mContext, video.getMimg(), ivHead);

        Utils.setShortVideoHeart(video.getIscollection(), ivHeart);
        // Appending "" turns the count into a String; TextView.setText(int) would treat a bare int
        // as a resource id.
        tvCommentNum.setText(video.getCommentcount() + "");
        tvHeartNum.setText(video.getCollectionsum() + "");

        setTvFocus(video.getIsfollow());

        web = new UMWeb(video.getShareurl());
        web.setTitle(video.getMnickname() + "分享的小视频");
        web.setThumb(new UMImage(this, video.getCover()));
        web.setDescription(video.getSvtitle());
    }


    @Override
    public void onSuccess(String data, int requestId) throws JSONException {
        switch (requestId) {
            case 1905:
                // Gson returns null for empty input, so binding happens only when a ShortVideo was
                // actually parsed.
                video = getGson().fromJson(data, ShortVideo.class);
                if (video != null) {
                    bindData(video);
                }
                break;
            case 1810:
                T.showShort(mContext, "添加喜欢成功");
                // Flips the like state locally and adjusts the counter instead of reloading the
                // detail.
                setCollect(true);
                break;
            case 1812:
                T.showShort(mContext, "取消喜欢成功");
                setCollect(false);
                break;
            case 2006:
                T.showShort(mContext, "添加关注成功");
                setTvFocus(true);
                break;
            case 2007:
                T.showShort(mContext, "取消关注成功");
                setTvFocus(false);
                break;
        }
        // Runs for every request id, including ones the switch does not list.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String msg, String code, int requestId) throws JSONException {
        showError(msg);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNetError(int requestId) {
        showNetError();
        progressBar.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_head, R.id.tv_focus, R.id.layout_video, R.id.layout_share, R.id.layout_heart,
            R.id.layout_comment, R.id.iv_play_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                if (video == null) break;
                Bundle bundle = new Bundle();
                bundle.putString("id", video.getMid());
                startActivity(PersonCenterActivity.class, bundle);
                break;
            case R.id.tv_focus:
                if (MainApplication.app.isLogin()) {
                    if (video == null) break;
                    // Chooses unfollow or follow from the current flag. The flag changes only when
                    // the reply reaches onSuccess, so a second tap before then sends the same
                    // request again.
                    if (video.getIsfollow()) {
                        QRequest.focusDelete(video.getMid(), callback);
                        showLoading("取消关注...");
                    } else {
                        QRequest.focus(video.getMid(), callback);
                        showLoading("正在关注...");
                    }
                } else {
                    // The result of this login screen arrives in onActivityResult under request
                    // code 8885.
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }
                break;
            case R.id.layout_video:
                pause();
                break;
            case R.id.layout_share:
                ShareDialog shareDialog = new ShareDialog(this, this);
                shareDialog.show();
                break;
            case R.id.layout_heart:
                if (MainApplication.app.isLogin()) {
                    if (video == null) break;
                    if (video.getIscollection()) {
                        // Like requests use the video's svid, while follow requests use the
                        // author's mid.
                        QRequest.collectDelete(video.getSvid(), "2", callback);
                        showLoading("取消喜欢...");
                    } else {
                        QRequest.collect(video.getSvid(), "2", callback);
                        showLoading("正在喜欢...");
                    }
                } else {
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }
                break;
            case R.id.layout_comment:
                if (MainApplication.app.isLogin()) {
                    // Reopens the existing dialog, so the comment state survives between openings.
                    if (commentDialog != null) {
                        commentDialog.show();
                    } else {
                        if (video == null) break;
                        commentDialog = new ShortVideoCommentDialog(mContext, video.getSvid(), video.getCommentcount());
                        // The dialog reports new comment counts back through onCommentRefresh.
                        commentDialog.setOnCommentNumRefreshListener(this);
                        commentDialog.show();
                    }
                } else {
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }
                break;
            case R.id.iv_play_again:
                start();
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void setCollect(boolean isCollect) {
        if (isCollect) {
            video.setIscollection(1);
            Utils.setShortVideoHeart(true, ivHeart);
            video.setCollectionsum(video.getCollectionsum() + 1);
            tvHeartNum.setText(video.getCollectionsum() + "");
        } else {
            video.setIscollection(0);
            Utils.setShortVideoHeart(false, ivHeart);
            video.setCollectionsum(video.getCollectionsum() - 1);
            tvHeartNum.setText(video.getCollectionsum() + "");
        }
    }

    /**
     * Also stores the flag in video, so the next tap on the follow button picks the right request;
     * the followed and unfollowed states use different text, color and background.
     */
    private void setTvFocus(boolean isFocus) {
        if (isFocus) {
            video.setIsfollow(1);
            tvFocus.setText("已关注");
            tvFocus.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color));
            tvFocus.setBackgroundResource(R.drawable.button_bg_white_corner);
        } else {
            video.setIsfollow(0);
            tvFocus.setText("关注");
            tvFocus.setTextColor(ContextCompat.getColor(mContext, R.color.color_white));
            tvFocus.setBackgroundResource(R.drawable.button_bg_gradient_corner);
        }
    }

    /**
     * Hides the cover, the progress bar and the replay button.
     */
    public void start() {
        ivCover.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        ivPlayAgain.setVisibility(View.GONE);
    }

    /**
     * Shows the replay button; tapping it calls start, which hides it again.
     */
    public void pause() {
        ivPlayAgain.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pause();
    }

    @Override
    public void onCommentRefresh(String num) {
        tvCommentNum.setText(num);
        // Keeps the stored count in step with the dialog. num must be an integer string, for
        // example "12" becomes 12.
        video.setCommentcount(Integer.parseInt(num));
    }

    /**
     * Of these callbacks, only onResult does anything: it shows a toast when a share completes.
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
        // Passes activity results on to the share SDK so it receives replies from the platform
        // apps it opened.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWechatFriend() {
        // Each share method differs only in its SHARE_MEDIA target: WeChat friend, QQ, QZone or
        // WeChat Moments.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void onQQFriend() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(shareListener).share();
    }

    @Override
    public void onQQZone() {
        new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(shareListener).share();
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

    }

    @Override
    public void onCopyLink() {

    }
}
