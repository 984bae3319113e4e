/*
 * Runs a live broadcast screen: it previews the front camera through a streaming manager and
 * pushes the stream to a publish URL once one is supplied. initData builds the streaming profile,
 * then the camera setting, then the manager, which prepare links to both. The two pages in the
 * view pager (a release page and an operation page) call back into the public setters, startLive,
 * scaleScreen and closeLive. The last streaming state is kept in a field, and streaming starts
 * only while that field is READY. Back press and the exit dialog end the broadcast by sending a
 * close request; the activity finishes when that request reports id 2001.
 */
package com.zensadex.haha.activity.live;

import android.content.DialogInterface;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MediaStreamingManager;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingSessionListener;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.PagerAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.fragment.live.LiveOperationFragment;
import com.zensadex.haha.fragment.live.LiveReleaseFragment;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyViewPager;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Listens to the streaming manager for state changes and for session events such as a restart or
 * preview size choice.
 */
public class LiveActivity extends BaseActivity implements StreamingStateChangedListener, StreamingSessionListener {
    private static final String TAG = LiveActivity.class.getSimpleName();

    /**
     * These text fields start as empty strings, so their getters return "" rather than null until
     * a page sets them.
     */
    private String liveUrl = "";
    private String brId = "";
    private String shareUrl = "";
    private String coverUrl = "";
    private String liveTitle = "";

    private PagerAdapter adapter;
    private List<Fragment> fragments;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.view_pager)
    MyViewPager viewPager;
    @BindView(R.id.cameraPreview_surfaceView)
    GLSurfaceView glSurfaceView;
    @BindView(R.id.cameraPreview_afl)
    AspectFrameLayout afl;
    @BindView(R.id.tv_beauty)
    TextView tvBeauty;

    private MediaStreamingManager mMediaStreamingManager;
    private StreamingProfile mProfile;
    /**
     * Holds the last state reported to onStateChanged; it is null until the first report.
     */
    private StreamingState state;
    private CameraStreamingSetting setting;

    /**
     * Stays null until a page calls setChooseGood; this class only stores it.
     */
    private Good chooseGood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
    }

    @Override
    protected void initView() {
        Utils.controlViewPagerSpeed(mContext, viewPager, 500);
        afl.setShowMode(AspectFrameLayout.SHOW_MODE.FULL);
        // Page 0 is the release fragment and page 1 the operation fragment; onBackPressed and
        // deleteOneFragment depend on this order.
        fragments = getFragments();
        initViewPager();
    }

    private void initViewPager() {
        adapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of 2 keeps both fragments alive, so neither is rebuilt when the
        // user swipes between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setNoScroll(false);
    }

    @Override
    protected void initData() {
        // The profile is made first, so prepare gets it.
        initStreamingProfile();
        // initCameraSetting also creates the manager, so setLiveUrl, startLive and the click
        // handlers need initData to have run first.
        initCameraSetting();
    }

    /**
     * Only sets up the profile here; the publish URL is added later by setLiveUrl.
     */
    public void initStreamingProfile() {
        /**
         * config StreamingProfile
         * 设置直播的音视频参数
         */
        mProfile = new StreamingProfile();
        mProfile.setVideoQuality(20)
                .setAudioQuality(11)
                .setEncodingSizeLevel(3)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY);
    }

    /**
     * Builds the front-camera setting, then creates the manager on the aspect layout and GL
     * surface and prepares it with this setting and mProfile. prepare needs mProfile to be built
     * already.
     */
    private void initCameraSetting() {
        /**
         * config CameraStreamingSetting: front camera, continuous focus, built-in face beauty
         */
        setting = new CameraStreamingSetting();
        // The filter chosen here is the state that the beauty button later toggles.
        setting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT)
                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
                .setContinuousFocusModeEnabled(true)
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM)
                .setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9)
                .setBuiltInFaceBeautyEnabled(true) // Using sdk built in face beauty algorithm
                .setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(1.0f, 1.0f, 0.8f)) // sdk built in face beauty settings
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY); // set the beauty on/off initial state

        /**
         * create the streaming manager with the preview views and software codecs
         */
        mMediaStreamingManager = new MediaStreamingManager(this, afl, glSurfaceView, AVCodecType.SW_VIDEO_WITH_SW_AUDIO_CODEC);

        /**
         * config MediaStreamingManager with the camera and streaming settings
         * 配置Manager的相关属性
         */
        mMediaStreamingManager.prepare(setting, mProfile);
        /**
         * set the StreamingStateChangedListener for the StreamingManager
         */
        mMediaStreamingManager.setStreamingStateListener(this);

        /**
         * set the StreamingSessionListener for the StreamingManager
         */
        mMediaStreamingManager.setStreamingSessionListener(this);
    }

    /**
     * The null check covers the time before initCameraSetting has built the manager.
     */
    @Override
    protected void onResume() {
        super.onResume();
        /**
         * when activity resumes, also resume the Manager
         */
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        /**
         * when activity pauses, also pause the Manager
         */
        if (mMediaStreamingManager != null) {
            mMediaStreamingManager.pause();
        }
    }

    /**
     * Both buttons change the shared setting first and then push the new value to the manager, so
     * setting always records the current camera and filter.
     */
    @OnClick({R.id.btn_switch_camera, R.id.btn_beauty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_switch_camera: //转换摄像头
                L.w(TAG, "onViewClicked");
                // Toggles the requested camera: front goes to back, and anything else goes to
                // front.
                if (setting.getReqCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    setting.setCameraId(Camera.CameraInfo.CAMERA_FACING_BACK);
                } else {
                    setting.setCameraId(Camera.CameraInfo.CAMERA_FACING_FRONT);
                }
                mMediaStreamingManager.switchCamera(setting.getCameraFacingId());
                break;
            case R.id.btn_beauty: //美颜
                // Flips between the beauty filter and none, and updates the label to match before
                // the manager applies the filter.
                if (setting.getVideoFilterType() == CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY) {
                    setting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE);
                    tvBeauty.setText(getString(R.string.beauty_off));
                } else {
                    setting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);
                    tvBeauty.setText(getString(R.string.beauty_on));
                }
                /**
                 * apply the video filter type to the manager
                 */
                mMediaStreamingManager.setVideoFilterType(setting.getVideoFilterType());
                break;
        }
    }

    /**
     * Copies each listed state into the state field and logs it; a state missing from this switch
     * leaves the field unchanged.
     */
    @Override
    public void onStateChanged(StreamingState streamingState, Object extra) {
        switch (streamingState) {
            case PREPARING:
                L.d(TAG, "PREPARING");
                state = StreamingState.PREPARING;
                break;
            case READY:
                L.d(TAG, "READY");
                state = StreamingState.READY;
                break;
            case CONNECTING:
                L.d(TAG, "CONNECTING");
                state = StreamingState.CONNECTING;
                break;
            case STREAMING:
                L.d(TAG, "STREAMING");
                state = StreamingState.STREAMING;
                break;
            case SHUTDOWN:
                L.d(TAG, "SHUTDOWN");
                state = StreamingState.SHUTDOWN;
                break;
            case IOERROR:
                L.d(TAG, "IOERROR");
                state = StreamingState.IOERROR;
                break;
            case OPEN_CAMERA_FAIL:
                L.d(TAG, "OPEN_CAMERA_FAIL");
                state = StreamingState.OPEN_CAMERA_FAIL;
                break;
            case DISCONNECTED:
                L.d(TAG, "DISCONNECTED");
                state = StreamingState.DISCONNECTED;
                break;
        }
    }

    /**
     * Only request id 2001 is handled here, and it closes the screen; other ids are ignored.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 2001://直播发布/关闭 成功
                finish();
                break;
        }
    }

    /**
     * With id 2001 the screen closes only when the code is "201"; for any other code it stays
     * open.
     */
    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        switch (id) {
            case 2001://直播发布/关闭 失败
                if (code.equals("201"))
                    finish();
                break;
        }
        // Runs for every failure, whatever the id, so the message is also shown when the screen is
        // closing.
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * Returns false and takes no action of its own.
     */
    @Override
    public boolean onRecordAudioFailedHandled(int i) {
        return false;
    }

    /**
     * Starts streaming again only if the last reported state is READY; it returns false whether or
     * not it started.
     */
    @Override
    public boolean onRestartStreamingHandled(int i) {
        if (state == StreamingState.READY && mMediaStreamingManager != null) {
            mMediaStreamingManager.startStreaming();
        }

        return false;
    }

    /**
     * Returns null, so no preview size is chosen in this class.
     */
    @Override
    public Camera.Size onPreviewSizeSelected(List<Camera.Size> list) {
        return null;
    }

    /**
     * Returns 0, so no frame rate is chosen in this class.
     */
    @Override
    public int onPreviewFpsSelected(List<int[]> list) {
        return 0;
    }

    /**
     * Builds a new list on each call; initView calls it once and hands the result to the adapter.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new LiveReleaseFragment());
        fragments.add(new LiveOperationFragment());
        return fragments;
    }

    public MyViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Moves to the operation page and calls setNoScroll(true), the reverse of the false set in
     * initViewPager.
     */
    public void deleteOneFragment() {
        viewPager.setCurrentItem(1);
        viewPager.setNoScroll(true);
    }

    /**
     * True shrinks the preview to one third of its current size, and false enlarges it threefold.
     * The new size is set only when the animation ends, so the view keeps its old bounds while the
     * animation runs.
     */
    public void scaleScreen(boolean isScale) {
        // The width and height are read when the method is called, not when the animation ends;
        // for example, 1080x1920 becomes 360x640 when shrunk, and 360x640 becomes 1080x1920 when
        // enlarged.
        final int width = glSurfaceView.getWidth();
        final int height = glSurfaceView.getHeight();
        Animation animation;
        if (isScale) {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_small);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // New params replace the old ones. MATCH_PARENT is overwritten at once by the
                    // fixed size, and the view is centred horizontally.
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    lp.width = width / 3;
                    lp.height = height / 3;
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    glSurfaceView.setLayoutParams(lp);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            glSurfaceView.startAnimation(animation);
        } else {
            animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_large);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
                    lp.width = width * 3;
                    lp.height = height * 3;
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    glSurfaceView.setLayoutParams(lp);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            glSurfaceView.startAnimation(animation);
        }
    }

    /**
     * If the state is not READY this does nothing and nothing is queued, so the caller must wait
     * for READY before starting.
     */
    public void startLive() {
        if (state == StreamingState.READY && mMediaStreamingManager != null) {
            mMediaStreamingManager.startStreaming();
        }
    }


    public Good getChooseGood() {
        return chooseGood;
    }

    public void setChooseGood(Good chooseGood) {
        this.chooseGood = chooseGood;
    }

    /**
     * On the operation page a back press asks for confirmation; on the release page, or with no
     * pager, it finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (viewPager != null) {
            if (viewPager.getCurrentItem() == 1) {
                showExitDialog();//显示退出直播dialog
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * The confirm button sends the close request and dismisses the dialog; the activity is not
     * finished here but waits for the request's response.
     */
    public void showExitDialog() {
        DialogUtils.showAlert(this, "温馨提示", "确认要退出直播吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                closeLive();
                dialog.dismiss();
            }
        }).show();
    }

    /**
     * Needs initData to have run first, because both mProfile and the manager are used here.
     */
    public void setLiveUrl(String liveUrl) {
        try {
            this.liveUrl = liveUrl;
            // The field is assigned before this call, so it holds the new URL even if the URL is
            // rejected and the exception is only printed.
            mProfile.setPublishUrl(liveUrl);
            mMediaStreamingManager.setStreamingProfile(mProfile);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public String getBrId() {
        return brId;
    }

    public void setBrId(String brId) {
        this.brId = brId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    /**
     * Sends the release request with "1" and three empty strings, then shows the loading text
     * while the response is awaited.
     */
    public void closeLive() {
        QRequest.liveRelease("1", "", "", "", callback);
        showLoading("关闭直播...");
    }
}
