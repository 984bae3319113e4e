/*
 * Shows a vertical, one-item-per-page short-video feed. initView attaches a ViewPagerLayoutManager
 * to the RecyclerView and registers its paging callbacks. initData asks QRequest.videoList for
 * page 1, and a 1902 response builds a VideoAdapter from the parsed list. onInitComplete and
 * onPageSelected play the video in the first visible child. onPageRelease stops the video in child
 * 0 or 1, depending on scroll direction.
 */
package com.zensadex.haha.fragment.home;

import android.media.MediaPlayer;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.BindView;

import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.VideoAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.ShortVideo;
import com.zensadex.haha.net.QRequest;

import java.util.List;

import org.json.JSONException;

public class HomeSV2Fragment extends BaseFragment {
    @BindView(R.id.lv_video)
    RecyclerView lvVideo;
    private VideoAdapter adapter;
    /**
     * Must be created and attached before setListener runs, and initView does both in that order.
     */
    private ViewPagerLayoutManager mLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_sv2;
    }

    @Override
    protected void initView() {
        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        lvVideo.setLayoutManager(mLayoutManager);

        setListener();
    }

    @Override
    protected void initData() {
        page = 1;
        QRequest.videoList(page, callback);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1902:
                List<ShortVideo> shortVideos = getGson().fromJson(data, new TypeToken<List<ShortVideo>>() {
                }.getType());
                if (isListNotNull(shortVideos)) {
                    // Each successful response creates a new adapter and replaces the old one on
                    // the list.
                    adapter = new VideoAdapter(getActivity(), shortVideos);
                    lvVideo.setAdapter(adapter);
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    private void setListener() {
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                // 初始化首个视频播放
                playVideo();
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e(TAG, "释放位置:" + position + " 下一页:" + isNext);
                // getChildAt counts visible children, not adapter positions. Moving forward
                // releases child 0, the page leaving at the top. Moving back releases child 1. For
                // example, swiping from item 4 to item 5 stops item 4, which is child 0.
                int index = 0;
                if (isNext) {
                    index = 0;
                } else {
                    index = 1;
                }
                // Releases the video only when the position is at most getDataCount() - 1.
                if (position <= adapter.getDataCount() - 1) {
                    releaseVideo(index);// 释放播放视频页
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // 播放视频
                playVideo();
            }
        });
    }

    private void releaseVideo(int pos) {
        View itemView = lvVideo.getChildAt(pos);
        VideoView videoView = itemView.findViewById(R.id.video_player);
        ImageView imgThumb = itemView.findViewById(R.id.iv_cover);
        ImageView imgPlay = itemView.findViewById(R.id.iv_play_again);

        // Stops playback, shows the cover at full opacity and hides the replay icon, so a released
        // page shows its thumbnail when it scrolls back into view.
        videoView.stopPlayback();
        imgThumb.animate().alpha(1.0F).start();
        imgPlay.animate().alpha(0.0F).start();
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        // Child 0 is taken as the current page, since the paging layout shows one item at a time.
        View itemview = lvVideo.getChildAt(0);
        final VideoView videoView = itemview.findViewById(R.id.video_player);
        ImageView imgPlay = itemview.findViewById(R.id.iv_play_again);
        final ImageView imgThumb = itemview.findViewById(R.id.iv_cover);
        ProgressBar progressBar = itemview.findViewById(R.id.progress_bar);
        // A one-element array lets the anonymous listener store the player in a captured final
        // variable.
        final MediaPlayer[] mediaPlayer = new MediaPlayer[1];

        videoView.start();
        progressBar.setVisibility(View.GONE);

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                mediaPlayer[0] = mp;
                // Sets looping on each info event so the clip repeats, and fades the cover out
                // over 200 ms once playback reports info. Returning false leaves the event
                // unhandled.
                mp.setLooping(true);
                imgThumb.animate().alpha(0f).setDuration(200).start();
                return false;
            }
        });
    }
}
