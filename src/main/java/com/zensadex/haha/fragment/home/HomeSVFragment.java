/*
 * Shows a vertical swipe feed of short videos. One overlay view holds the cover, the replay icon,
 * the author info and the like, comment and share controls; it is moved onto whichever page the
 * pager settles on and rebound to that page's ShortVideo. Pull-to-refresh requests page 1, which
 * replaces the list and builds a new adapter of blank pages; later pages are appended once the
 * user reaches two items before the end of what has been loaded. Follow, like and comment actions
 * first check login, then send a QRequest with the inherited callback, and onSuccess dispatches on
 * the request id to update both the bound ShortVideo and the overlay. Sharing hands a UMWeb,
 * rebuilt on every bind, to a Umeng ShareAction for the chosen platform.
 */
package com.zensadex.haha.fragment.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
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
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.ShortVideo;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.VerticalViewPager;
import com.zensadex.haha.view.dialog.ShareDialog;
import com.zensadex.haha.view.dialog.ShortVideoCommentDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 首页小视频
 */
public class HomeSVFragment extends BaseFragment implements ViewPager.PageTransformer, ShareDialog.OnShareListener, ShortVideoCommentDialog.OnCommentNumRefreshListener {

    /**
     * Log tag for L.d debug output.
     */
    private static final String TAG = HomeSVFragment.class.getSimpleName();

    /**
     * Bound by ButterKnife; it also receives the pager through setViewPager once the first page
     * arrives.
     */
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.view_pager)
    VerticalViewPager viewPager;

    /**
     * Holds every loaded video in pager order and stays index-aligned with views, so a pager index
     * reads its ShortVideo here.
     */
    private List<ShortVideo> shortVideos;
    private SVPagerAdapter adapter;
    /**
     * One blank page per video; the adapter displays these, and the overlay is inserted into
     * whichever one is current.
     */
    private List<RelativeLayout> views;

    /**
     * Video currently bound to the overlay. All click handlers and result callbacks read it, so it
     * is null until the first page has settled in transformPage.
     */
    private ShortVideo sv;

    /**
     * Pager index last bound to the overlay; -1 means none, which forces the next settled page to
     * rebind.
     */
    private int mLastloadIndex = -1;

    /**
     * Inflated once and reparented between pages; the fields below are its children, found once in
     * initShortVideoView.
     */
    private View shortVideoView;
    private ImageView ivCover, ivPlay;
    private ProgressBar progressBar;
    private View layoutVideo;
    private CircularImage ivHead;
    private TextView tvFocus, tvName, tvContent;
    private LinearLayout layoutShare, layoutHeart, layoutComment;
    private ImageView ivHeart;
    private TextView tvHeartNum, tvCommentNum;

    /**
     * Share payload for the bound video, set in bindSVData and null before the first bind.
     */
    private UMWeb web;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_short_video;
    }

    @Override
    protected void initView() {
        refreshLayout.setOnRefreshListener(refreshListener);
        initShortVideoView();
    }

    /**
     * Inflated with no parent because transformPage attaches it to the current page later.
     */
    private void initShortVideoView() {
        shortVideoView = View.inflate(getActivity(), R.layout.fragment_short_video_play, null);
        ivCover = (ImageView) shortVideoView.findViewById(R.id.iv_cover);
        ivPlay = (ImageView) shortVideoView.findViewById(R.id.iv_play_again);
        progressBar = (ProgressBar) shortVideoView.findViewById(R.id.progress_bar);

        layoutVideo = shortVideoView.findViewById(R.id.layout_video);
        ivHead = (CircularImage) shortVideoView.findViewById(R.id.iv_head);
        tvFocus = (TextView) shortVideoView.findViewById(R.id.tv_focus);
        tvName = (TextView) shortVideoView.findViewById(R.id.tv_name);
        tvContent = (TextView) shortVideoView.findViewById(R.id.tv_content);
        layoutShare = (LinearLayout) shortVideoView.findViewById(R.id.layout_share);
        ivHeart = (ImageView) shortVideoView.findViewById(R.id.iv_heart);
        tvHeartNum = (TextView) shortVideoView.findViewById(R.id.tv_heart_num);
        layoutHeart = (LinearLayout) shortVideoView.findViewById(R.id.layout_heart);
        tvCommentNum = (TextView) shortVideoView.findViewById(R.id.tv_comment_num);
        layoutComment = (LinearLayout) shortVideoView.findViewById(R.id.layout_comment);

        layoutVideo.setOnClickListener(onClickListener);
        ivHead.setOnClickListener(onClickListener);
        ivHeart.setOnClickListener(onClickListener);
        tvFocus.setOnClickListener(onClickListener);
        layoutShare.setOnClickListener(onClickListener);
        layoutHeart.setOnClickListener(onClickListener);
        layoutComment.setOnClickListener(onClickListener);
    }

    /**
     * One listener for every overlay control, dispatched by view id; all branches act on the video
     * held in sv.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_video:
                    // A visible replay icon means paused, so a tap on the video area hides the
                    // icons through start, and otherwise shows the icon through pause.
                    if (ivPlay.getVisibility() == View.VISIBLE) start();
                    else pause();
                    break;

                case R.id.iv_head:
                    Bundle bundle = new Bundle();
                    bundle.putString("id", sv.getMid());
                    startActivity(PersonCenterActivity.class, bundle);
                    break;
                case R.id.tv_focus:
                    // Users who are not logged in go to InputPhoneActivity with request code 8885,
                    // and the break skips the follow request.
                    if (!MainApplication.app.isLogin()) {
                        startActivityForResult(InputPhoneActivity.class, 8885);
                        break;
                    }
                    // The cached follow flag picks the request; the flag changes only in
                    // setTvFocus after a success response.
                    if (sv.getIsfollow())
                        focusDelete();
                    else
                        focus();
                    break;
                case R.id.layout_share:
                    ShareDialog share = new ShareDialog(getActivity(), HomeSVFragment.this);
                    share.show();
                    break;
                case R.id.iv_heart:
                case R.id.layout_heart:
                    if (!MainApplication.app.isLogin()) {
                        startActivityForResult(InputPhoneActivity.class, 8885);
                        break;
                    }
                    if (sv.getIscollection())
                        collectDelete();
                    else
                        collect();
                    break;
                case R.id.layout_comment:
                    if (!MainApplication.app.isLogin()) {
                        startActivityForResult(InputPhoneActivity.class, 8885);
                        break;
                    }
                    // The dialog starts from the cached count and reports changes back through
                    // onCommentRefresh.
                    ShortVideoCommentDialog commentDialog = new ShortVideoCommentDialog(getActivity(), sv.getSvid(), sv.getCommentcount());
                    commentDialog.setOnCommentNumRefreshListener(HomeSVFragment.this);
                    commentDialog.show();
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        // The first refresh is posted 500 ms later on the looper of the calling thread;
        // isFirstLoad is an inherited flag cleared here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.startRefresh(refreshListener);
            }
        }, 500);
        isFirstLoad = false;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void userVisible() {

    }

    /**
     * Pauses when the fragment goes out of view.
     */
    @Override
    protected void userBehind() {
        pause();
    }

    /**
     * Copies the video at position into sv and the overlay; position must be below
     * shortVideos.size(). Counts are joined with "" because setText(int) would treat the number as
     * a string resource id.
     */
    @SuppressLint("SetTextI18n")
    public void bindSVData(int position) {
        sv = shortVideos.get(position);
        tvName.setText(sv.getMnickname());
        tvContent.setText(sv.getSvtitle());
        GlideLoader.setPortrait(getActivity(), sv.getMimg(), ivHead);
        Utils.setShortVideoHeart(sv.getIscollection(), ivHeart);
        tvCommentNum.setText(sv.getCommentcount() + "");
        tvHeartNum.setText(sv.getCollectionsum() + "");

        setTvFocus(sv.getIsfollow());

        // Rebuilt on every bind so the share actions always send the video now on screen.
        web = new UMWeb(sv.getShareurl());
        web.setTitle(sv.getMnickname() + "分享的小视频");
        web.setThumb(new UMImage(getActivity(), sv.getCover()));
        web.setDescription(sv.getSvtitle());
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1902:
                // Resetting forces a rebind even if the pager stays on the same index: after a
                // refresh on index 0, index 0 holds new data and must be bound again.
                mLastloadIndex = -1;
                L.d(TAG, "VIDEO_LIST: " + data);
                // Page 1 replaces the list and builds a new adapter. Later pages append to the
                // same lists. A null first page changes nothing; a null later page steps page back.
                if (page == 1) {
                    List<ShortVideo> firstPage = getGson().fromJson(data, new TypeToken<List<ShortVideo>>() {
                    }.getType());
                    if (isListNotNull(firstPage)) {
                        shortVideos = firstPage;
                        views = new ArrayList<>();
                        for (ShortVideo shortVideo : shortVideos) {
                            // Each page is an empty RelativeLayout holding a full-size ImageView.
                            RelativeLayout viewItem = new RelativeLayout(getActivity());
                            ImageView ivCover = new ImageView(getActivity());
                            viewItem.addView(ivCover);
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            ivCover.setLayoutParams(lp);
                            views.add(viewItem);
                        }
                        initViewPager();
                    }
                } else {
                    List<ShortVideo> svList = getGson().fromJson(data, new TypeToken<List<ShortVideo>>() {
                    }.getType());
                    if (isListNotNull(svList)) {
                        shortVideos.addAll(svList);
                        for (ShortVideo shortVideo : svList) {
                            RelativeLayout viewItem = new RelativeLayout(getActivity());
                            ImageView ivCover = new ImageView(getActivity());
                            viewItem.addView(ivCover);
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            ivCover.setLayoutParams(lp);
                            views.add(viewItem);
                        }
                        // views is the same list the adapter already holds, so addList mainly
                        // triggers notifyDataSetChanged, letting getCount report the larger size.
                        adapter.addList(views);
                    } else {
                        page--;
                    }
                }
                break;
            // Follow responses go through setTvFocus, which updates both sv and the button.
            case 2006:
                T.showShort(getActivity(), "添加关注成功");
                setTvFocus(true);
                break;
            case 2007:
                T.showShort(getActivity(), "取消关注成功");
                setTvFocus(false);
                break;
            // Like responses change the count locally by one instead of fetching it again.
            case 1810:
                T.showShort(getActivity(), "添加喜欢成功");
                setCollect(true);
                break;
            case 1812:
                T.showShort(getActivity(), "取消喜欢成功");
                setCollect(false);
                break;
        }
        // Runs for every id, including follow and like responses, so the refresh spinner always
        // stops.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Only list requests past page 1 roll the page counter back, so a failed load-more is
        // retried with the same page number next time.
        if (id == 1902 && page > 1) page--;
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        if (id == 1902 && page > 1) page--;
        showNetError();
        refreshLayout.stopRefresh();
    }

    /**
     * Runs on every successful page-1 response; each run installs a new adapter and registers this
     * fragment as the page transformer.
     */
    private void initViewPager() {
        adapter = new SVPagerAdapter(views);
        viewPager.setAdapter(adapter);
        refreshLayout.setViewPager(viewPager);
        viewPager.setPageTransformer(false, this);
    }

    /**
     * Called for every visible page on each scroll step; position 0 means a page is exactly
     * centred. The mLastloadIndex check makes the rebind happen once per settled index.
     */
    @Override
    public void transformPage(View page, float position) {
        L.d(TAG, "transformPage");

        int currentItem = viewPager.getCurrentItem();

        if (position == 0 && currentItem != mLastloadIndex) {

            mLastloadIndex = currentItem;

            // 一. 将播放视图移到当前页面
            //解决 view重复加入问题
            ViewParent parent = shortVideoView.getParent();
            // A View can have only one parent, and addView on a view that still has one throws
            // IllegalStateException, so the overlay is detached first.
            if (parent != null) {
                ((ViewGroup) parent).removeView(shortVideoView);
            }
            ((ViewGroup) page).addView(shortVideoView);
            bindSVData(mLastloadIndex);

            // 二. 当前页剩两条时加载下一页
            if (mLastloadIndex == 10 * this.page - 2) {
                loadMoreVideos();
            }
        }
    }

    /**
     * The page counter moves forward before the request; onSuccess with an empty result, onFailure
     * and onNetError move it back.
     */
    public void loadMoreVideos() {
        page++;
        QRequest.videoList(page, callback);
    }

    /**
     * Pages are the prebuilt views: instantiateItem adds the stored view itself and returns it, so
     * isViewFromObject is a plain identity check.
     */
    public class SVPagerAdapter extends PagerAdapter {

        private List<RelativeLayout> views;

        public SVPagerAdapter(List<RelativeLayout> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            RelativeLayout rl = views.get(position);
            // The page's view id is set to its index.
            rl.setId(position);
            container.addView(rl);
            return rl;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the stored view so that a later instantiateItem can add it again.
            container.removeView(views.get(position));
        }

        /**
         * Swaps the backing list reference and notifies the pager to read the new count.
         */
        public void addList(List<RelativeLayout> views) {
            this.views = views;
            notifyDataSetChanged();
        }
    }

    /**
     * Setting page to 1 sends the response into the replace branch of onSuccess.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            page = 1;
            QRequest.videoList(page, callback);
        }
    };

    // 关注
    private void focus() {
        // Follows the bound video's author (getMid); a success arrives as id 2006 in onSuccess.
        QRequest.focus(sv.getMid(), callback);
        getBaseActivity().showHomeLoading("正在关注...");
    }

    // 取消关注
    private void focusDelete() {
        // Unfollows the bound video's author; a success arrives as id 2007.
        QRequest.focusDelete(sv.getMid(), callback);
        getBaseActivity().showHomeLoading("取消关注...");
    }

    /**
     * Writes the model flag as 1 or 0 along with the button text, colour and background, so the
     * next tap sends the opposite request.
     */
    private void setTvFocus(boolean isFocus) {
        if (isFocus) {
            sv.setIsfollow(1);
            tvFocus.setText("已关注");
            tvFocus.setTextColor(ContextCompat.getColor(getActivity(), R.color.theme_color));
            tvFocus.setBackgroundResource(R.drawable.button_bg_white_corner);
        } else {
            sv.setIsfollow(0);
            tvFocus.setText("关注");
            tvFocus.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_white));
            tvFocus.setBackgroundResource(R.drawable.button_bg_gradient_corner);
        }
    }

    // 喜欢
    private void collect() {
        // Likes the bound video by svid; a success arrives as id 1810.
        QRequest.collect(sv.getSvid(), "2", callback);
        getBaseActivity().showHomeLoading("正在喜欢...");
    }

    // 取消喜欢
    private void collectDelete() {
        // A success arrives as id 1812.
        QRequest.collectDelete(sv.getSvid(), "2", callback);
        getBaseActivity().showHomeLoading("取消喜欢...");
    }

    @SuppressLint("SetTextI18n")
    private void setCollect(boolean isCollect) {
        if (isCollect) {
            sv.setIscollection(1);
            Utils.setShortVideoHeart(true, ivHeart);
            sv.setCollectionsum(sv.getCollectionsum() + 1);
            tvHeartNum.setText(sv.getCollectionsum() + "");
        } else {
            sv.setIscollection(0);
            Utils.setShortVideoHeart(false, ivHeart);
            sv.setCollectionsum(sv.getCollectionsum() - 1);
            tvHeartNum.setText(sv.getCollectionsum() + "");
        }
    }

    /**
     * Public entry that runs the same refresh as a pull gesture.
     */
    public void refreshList() {
        refreshLayout.startRefresh(refreshListener);
    }

    /**
     * start, pause and stop only change visibility: start hides the cover, replay icon and
     * progress bar, while pause and stop show the replay icon that the video-area tap checks.
     */
    private void start() {
        ivCover.setVisibility(View.GONE);
        ivPlay.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    public void pause() {
        ivCover.setVisibility(View.GONE);
        ivPlay.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void stop() {
        ivCover.setVisibility(View.GONE);
        ivPlay.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }


    // 友盟分享监听回调
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Forwards the result to UMShareAPI so the share SDK receives returns from the platform apps;
     * results for request code 8885 also arrive here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * All four share targets send the same web payload, so each needs bindSVData to have run
     * first.
     */
    @Override
    public void onQQFriend() {
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    @Override
    public void onQQZone() {
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QZONE)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    @Override
    public void onWechatFriend() {
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(web)
                .setCallback(shareListener).share();
    }

    @Override
    public void onWechatCircle() {
        new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .setCallback(shareListener).share();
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

    /**
     * Updates the label and the cached count; Integer.parseInt throws NumberFormatException if num
     * is not an integer.
     */
    @Override
    public void onCommentRefresh(String num) {
        tvCommentNum.setText(num);
        sv.setCommentcount(Integer.parseInt(num));
    }

    /**
     * Leaving the screen shows the replay icon again.
     */
    @Override
    public void onPause() {
        super.onPause();
        pause();
    }
}
