/*
 * Records a short video as a series of segments from a filtered camera preview, with optional
 * background music, and passes the merged file to the release screen. Recording is started and
 * stopped either by holding the touch button or by tapping the click button, and each stop appends
 * that segment's output path to shortVideos. While recording, a MyThread ticker raises the shared
 * progress counter about 100 times a second. The handler draws that counter, enables next at 1000
 * and stops recording at the bar's maximum. On next, the music is cut to the recorded length as
 * AAC, a worker thread merges the segments with it, and the handler opens the release screen and
 * finishes. Pausing the activity closes the current segment, and resuming starts a new one.
 */
package com.zensadex.haha.activity.shortvideo;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.release.SVReleaseActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.BGM;
import com.zensadex.haha.bean.ShortVideo;
import com.zensadex.haha.shortvideo.DisplayUtil;
import com.zensadex.haha.shortvideo.Mp4ParseUtil;
import com.zensadex.haha.shortvideo.TransAacHandlerPure;
import com.zensadex.haha.shortvideo.beauty.core.MediaType;
import com.zensadex.haha.shortvideo.beauty.filter.GPUImageFilter;
import com.zensadex.haha.shortvideo.beauty.filter.MagicCameraDisplay;
import com.zensadex.haha.shortvideo.beauty.utils.MagicFilterFactory;
import com.zensadex.haha.shortvideo.camera.CameraInterface;
import com.zensadex.haha.shortvideo.view.TouchButton;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.Player;
import com.zensadex.haha.util.ScreenUtils;
import com.zensadex.haha.util.T;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SVRecordActivity extends BaseActivity implements TouchButton.OnHoldListener {
    private static final String TAG = SVRecordActivity.class.getSimpleName();
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.gl_surface_view)
    GLSurfaceView glSurfaceView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.layout_switch_camera)
    LinearLayout layoutSwitchCamera;
    @BindView(R.id.layout_switch)
    LinearLayout layoutSwitch;
    @BindView(R.id.layout_beauty)
    LinearLayout layoutBeauty;
    @BindView(R.id.tv_beauty)
    TextView tvBeauty;
    @BindView(R.id.layout_filter)
    LinearLayout layoutFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.layout_record_way)
    LinearLayout layoutRecordWay;
    @BindView(R.id.tv_record_touch)
    TextView tvRecordTouch;
    @BindView(R.id.tv_record_click)
    TextView tvRecordClick;
    @BindView(R.id.btn_record_touch)
    TouchButton btnRecordTouch;
    @BindView(R.id.btn_record_click)
    ImageView btnRecordClick;
    @BindView(R.id.layout_record_bottom)
    RelativeLayout layoutRecordBottom;
    /**
     * Created in initSurface and used for every recording, filter and camera call; after each stop
     * its output path is read as that segment's file.
     */
    private MagicCameraDisplay mMagicCameraDisplay;
    /**
     * Merge target, rebuilt from the current time on each tap of next, so every tap writes a new
     * file name.
     */
    private String resultPath = "";
    private boolean beauty = false;
    private boolean filter = false;
    private boolean mIsRecording = false;//是否正在录制
    private boolean resumeRecording = false;//暂停时正在录制，恢复后接着录
    private boolean isPlayBGM = false;//是否播放背景音乐了
    private boolean isTouch = true;//是否是触摸录制
    private MyThread progressThread;
    private static final int BGM_GET_SUCCESS = 1;
    private static final int BGM_GET_FAIL = 2;
    private static final int VIDEO_GET_SUCCESS = 3;
    private static final int SWITCH_RECORD_WAY = 4;//切换录制方式
    private static final int PROGRESS_CHANGE = 5;
    private String bgmPath = "";
    private BGM bgm;
    private String aacPath = "";
    /**
     * Segments in recording order; appendMp4List merges them in this order, and deleteVideos
     * removes their files when the screen is left or destroyed.
     */
    private List<ShortVideo> shortVideos = new ArrayList<>();
    private Player player;//背景音乐
    private String videoPath = "";//每次录制的视频地址
    private int recordWayPostion = 0;//录制方式（0触摸，1点击）
    private int progress = 0;//进度值
    /**
     * Copied from the progress bar's maximum each time recording starts; the ticker stops counting
     * there and the handler stops recording on reaching it.
     */
    private int progressMax;
    /**
     * Whole seconds floored from the cumulative progress, so 1234 ticks give 12.
     */
    private int videoSeconds = 0;//录制的视频时长

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sv_record);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            layoutTop.setPadding(0, D.getInstance(mContext).getInt("status_bar_height", 50), 0, 0);
        }
        getCustomTitle().setCustomTitle("", true, backListener).setBackgroundColor(R.color.transparent)
                .setBackButton(R.mipmap.back_white);
        // Hold events from the touch button reach startRecording and stopRecording through onHold.
        btnRecordTouch.setOnHoldListener(this);
        initSurface();//surfaceview
        // recordWayPostion is still 0 here, so the layout is placed for touch recording and the
        // animator runs from and to the same value.
        initPosition(recordWayPostion);
    }

    @Override
    protected void initData() {
        // The chosen music arrives as a serializable BGM under the key bgm; without it bgmPath
        // stays empty and the music branches in startRecording and next are skipped.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bgm = (BGM) bundle.getSerializable("bgm");
            if (bgm != null) {
                bgmPath = bgm.getPath();
            }
        }
        player = MainApplication.app.getPlayer();
    }

    /**
     * 初始化surfaceView
     */
    private void initSurface() {
        // A failed open only shows a toast; the display and the delayed filter are still set up.
        if (!CameraInterface.getInstance().openCamera(MediaType.MEDIA_RECORD)) {
            T.showShort(mContext, "您的相机不可用, 请检查相机是否被禁用");
        }
        mMagicCameraDisplay = new MagicCameraDisplay(this, glSurfaceView, MediaType.MEDIA_RECORD);
        float previewRate = DisplayUtil.getScreenRate(this);
        CameraInterface.getInstance().setPreviewRate(previewRate);
        //初始化滤镜
        new Handler().postDelayed(() -> {
            // Runs 500 ms after setup on a Handler bound to this thread; factory index 3 is also
            // what switchFilter's off branch restores.
            GPUImageFilter mFilter = MagicFilterFactory.getFilters(3, mContext);
            mMagicCameraDisplay.setFilter(mFilter);
        }, 500);
    }

    /**
     * Pixel sizes filled by initPosition on each call.
     */
    int textViewWidth = 0;
    int screenW = 0;
    int layoutRecordWidth = 0;

    /**
     * 初始化录制方式的位置
     */
    private void initPosition(int position) {
        screenW = ScreenUtils.getScreenW(mContext);
        textViewWidth = ScreenUtils.dp2px(mContext, 60);
        layoutRecordWidth = ScreenUtils.dp2px(mContext, 140);
        // With a 1080 px screen at density 3, the label is 180 px and the layout 420 px, so touch
        // shifts the layout by (1080 - 180) / 2 = 450 px and click by 540 - (420 - 90) = 210 px.
        int touchTranslation = (screenW - textViewWidth) / 2;//触摸录制移动的距离
        int clickTranslation = screenW / 2 - (layoutRecordWidth - textViewWidth / 2);//点击录制移动的距离

        // The enabled state marks the label that can still be tapped; the current way's label is
        // disabled, and isTouch records the way for the handler.
        if (position == 0) {
            tvRecordTouch.setEnabled(false);
            tvRecordClick.setEnabled(true);
            layoutRecordWay.setTranslationX(touchTranslation);
            isTouch = true;
        } else {
            tvRecordTouch.setEnabled(true);
            tvRecordClick.setEnabled(false);
            layoutRecordWay.setTranslationX(clickTranslation);
            isTouch = false;
        }

        // The start value comes from recordWayPostion before it is updated, so the slide runs from
        // the old way's offset to the new one; this overrides the direct setTranslationX above
        // once it starts.
        ValueAnimator animator = ValueAnimator.ofFloat(recordWayPostion == 0 ? touchTranslation : clickTranslation, position == 0 ? touchTranslation : clickTranslation);
        animator.addUpdateListener(animation -> {
            float animatorValue = (float) animation.getAnimatedValue();
            layoutRecordWay.setTranslationX(animatorValue);
        });
        animator.setInterpolator(new AccelerateDecelerateInterpolator()); //动画进度
        animator.setDuration(500); //设置时间
        animator.setTarget(layoutRecordWay);
        animator.start();

        // Sent after the same 500 ms as the animation, so the record buttons are swapped only when
        // the slide ends.
        handler.sendEmptyMessageDelayed(SWITCH_RECORD_WAY, 500);
        // Must stay after the animator is built, or the slide would start from the new offset.
        recordWayPostion = position;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                default:
                    break;
                case BGM_GET_SUCCESS:
                    // Each merge runs on a thread of its own, so a second tap on next merges again.
                    new Thread(thread).start();
                    break;
                case BGM_GET_FAIL:
                    // 音频解析失败
                    dismissLoading();
                    T.showShort(mContext, "音频解析失败，请重新选择背景音乐");
                    break;
                case VIDEO_GET_SUCCESS:
                    // 视频解析成功
                    dismissLoading();
                    //跳转到发布页面
                    Bundle bundle = new Bundle();
                    // The release screen receives the merged path under result and the music,
                    // possibly null, under bgm.
                    bundle.putString("result", resultPath);
                    bundle.putSerializable("bgm", bgm);
                    startActivity(SVReleaseActivity.class, bundle);
                    // finish leads to onDestroy, whose deleteVideos removes the segment files; the
                    // merged file at resultPath is not in shortVideos and stays.
                    finish();
                    break;
                case SWITCH_RECORD_WAY://切换录制方式
                    if (isTouch) {//触摸
                        btnRecordClick.setVisibility(View.GONE);
                        btnRecordTouch.setVisibility(View.VISIBLE);
                    } else {//点击
                        btnRecordClick.setVisibility(View.VISIBLE);
                        btnRecordTouch.setVisibility(View.GONE);
                    }
                    break;
                case PROGRESS_CHANGE://进度
                    // The thresholds count all segments together, since progress is never reset
                    // between them.
                    progressBar.setProgress(progress);
                    if (progress >= 1000) {//至少10秒
                        tvNext.setEnabled(true);
                    }
                    // Stopping here closes the last segment at the bar's maximum, and the ticker
                    // stops adding once progress reaches it.
                    if (progress >= progressMax) {
                        //停止录制
                        stopRecording();
                    }
                    break;
            }
        }
    };
    /**
     * Used only as a Runnable: its run merges shortVideos with aacPath into resultPath on the
     * calling thread, then reports VIDEO_GET_SUCCESS.
     */
    private Thread thread = new Thread() {
        @Override
        public void run() {
            super.run();
            Mp4ParseUtil.appendMp4List(shortVideos, aacPath, resultPath);
            handler.sendEmptyMessage(VIDEO_GET_SUCCESS);
        }
    };

    @OnClick({R.id.tv_next, R.id.layout_switch_camera, R.id.layout_beauty, R.id.layout_filter, R.id.tv_record_touch, R.id.tv_record_click, R.id.btn_record_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // A running segment is closed first so it is in shortVideos and counted in
                // videoSeconds before the merge.
                if (mIsRecording) {
                    stopRecording();
                }
                resultPath = FileUtils.VIDEO_PATH + "/" + "VIDEO" + System.currentTimeMillis() + ".mp4";
                if (!bgmPath.isEmpty()) {
                    //合并时间与视频一样，截取bgm的前多少秒
                    String bgmName = new File(bgmPath).getName();
                    // Swaps the last four characters for the AAC extension, e.g. song.mp3 becomes
                    // song.aac.
                    String aacName = bgmName.substring(0, bgmName.length() - 4) + ".aac";
                    // The music is cut from 0 to videoSeconds * 1000 ms, so 12 recorded seconds
                    // give the first 12000 ms; success then starts the merge through
                    // BGM_GET_SUCCESS, failure hides the dialog with a toast.
                    aacPath = FileUtils.AAC_PATH + "/" + aacName;

                    //音频解析
                    getAacFromMp3(bgmPath, aacPath, videoSeconds * 1000);

                    showLoading("正在合成...");
                } else {
                    // Without music, aacPath is not set here and the merge starts after 500 ms
                    // with no loading dialog shown.
                    handler.sendEmptyMessageDelayed(BGM_GET_SUCCESS, 500);
                }
                break;
            case R.id.layout_switch_camera:
                mMagicCameraDisplay.switchCamera();
                break;
            case R.id.layout_beauty:
                //开启美颜
                switchBeauty(beauty);
                break;
            case R.id.layout_filter:
                //开启滤镜
                switchFilter(filter);
                break;
            case R.id.tv_record_touch:
                initPosition(0);
                break;
            case R.id.tv_record_click:
                initPosition(1);
                break;
            case R.id.btn_record_click:
                // The same button toggles, with mIsRecording deciding whether this tap starts or
                // stops.
                if (!mIsRecording) {
                    setClickRecordButton(true);
                } else {
                    setClickRecordButton(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Recording shows the start image at 94 dp with a 38 dp bottom margin; stopping returns to the
     * normal image at 70 dp with a 50 dp margin.
     */
    private void setClickRecordButton(boolean toRecord) {
        if (toRecord) {
            //录制中，切换图标
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = ScreenUtils.dp2px(mContext, 94);
            params.height = ScreenUtils.dp2px(mContext, 94);
            params.bottomMargin = ScreenUtils.dp2px(mContext, 38);
            btnRecordClick.setLayoutParams(params);
            btnRecordClick.setImageResource(R.mipmap.record_button_start);
            startRecording();
            // Disabled for 300 ms so a quick second tap cannot stop the segment that just started.
            btnRecordClick.setEnabled(false);
            btnRecordClick.postDelayed(() -> btnRecordClick.setEnabled(true), 300);
        } else {
            //录制结束，切换图标
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = ScreenUtils.dp2px(mContext, 70);
            params.height = ScreenUtils.dp2px(mContext, 70);
            params.bottomMargin = ScreenUtils.dp2px(mContext, 50);
            btnRecordClick.setLayoutParams(params);
            btnRecordClick.setImageResource(R.mipmap.record_button_normal);
            stopRecording();
        }
    }

    @Override
    public void onHold(boolean hold) {
        if (hold) {
            startRecording();
        } else {
            stopRecording();
        }
    }

    /**
     * 开始录制
     */
    private void startRecording() {
        // The flag guard makes repeated calls do nothing while a segment is running.
        if (!mIsRecording) {
            mIsRecording = true;
            mMagicCameraDisplay.startRecording();
            startProgress();
            // The first segment starts the music, later ones resume it, so the track keeps pace
            // with the total recorded time.
            if (!bgmPath.isEmpty()) {
                if (isPlayBGM) {
                    player.resume();
                } else {
                    //播放背景音乐
                    player.play(1, bgmPath);
                    isPlayBGM = true;
                }
            }
            // The way switch and effect controls are hidden while recording and shown again by
            // stopRecording.
            layoutRecordBottom.setVisibility(View.GONE);
            layoutSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * 结束录制
     */
    private void stopRecording() {
        // Does nothing unless a segment is running, so the several callers may call it freely.
        if (mIsRecording) {
            mIsRecording = false;
            mMagicCameraDisplay.stopRecording();
            // Music and ticker pause together with the recorder, keeping progress in step with
            // recorded footage.
            player.pause();
            progressThread.pauseThread();
            // progress grows by about 100 per second, so dividing by 100 gives whole seconds
            // across all segments.
            videoSeconds = progress / 100;
            L.d(TAG, "视频时长：" + videoSeconds);
            if (mMagicCameraDisplay != null) {
                videoPath = mMagicCameraDisplay.getMediaOutPath();
                L.d(TAG, "视频dsfdsfdsfsdfsdf时长：" + "getMediaOutPath");
            }
            // The path read from the display after its stop becomes the next segment in the list.
            shortVideos.add(new ShortVideo(videoPath));
            L.w(TAG, shortVideos.toString());

            layoutRecordBottom.setVisibility(View.VISIBLE);
            layoutSwitch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 开始进度
     */
    private void startProgress() {
        // Read on every start so the ticker and handler compare against the bar's current maximum.
        progressMax = progressBar.getMax();
        L.d(TAG, "progressBar: " + progressMax);
        // One ticker lives for the whole screen; later segments resume it instead of starting a
        // new thread.
        if (progressThread != null) {
            progressThread.resumeThread();
        } else {
            progressThread = new MyThread();
            progressThread.start();
        }
    }

    /**
     * 美颜
     */
    private void switchBeauty(boolean isOn) {
        // Beauty and filter exclude each other: each switch clears the other flag and resets the
        // other label to off.
        if (!isOn) {
            //开美颜
            beauty = true;
            filter = false;
            GPUImageFilter mFilter = MagicFilterFactory.getFilters(1, this);
            mMagicCameraDisplay.setBeauty(mFilter);
            tvBeauty.setText(getString(R.string.beauty_on));
            tvFilter.setText(getString(R.string.filter_off));
        } else {
            //关美颜
            beauty = false;
            filter = false;
            // Turning beauty off goes through the int overload with the same index 3 used as the
            // default filter.
            mMagicCameraDisplay.setFilter(3);
            tvBeauty.setText(getString(R.string.beauty_off));
            tvFilter.setText(getString(R.string.filter_off));
        }
    }

    /**
     * 滤镜
     */
    private void switchFilter(boolean isOn) {
        if (!isOn) {
            //开滤镜
            filter = true;
            beauty = false;
            // Factory index 5 is the filter applied when filtering is on; off returns to index 3.
            GPUImageFilter mFilter = MagicFilterFactory.getFilters(5, this);
            mMagicCameraDisplay.setFilter(mFilter);
            tvFilter.setText(getString(R.string.filter_on));
            tvBeauty.setText(getString(R.string.beauty_off));
        } else {
            //关滤镜
            filter = false;
            beauty = false;
            GPUImageFilter mFilter = MagicFilterFactory.getFilters(3, this);
            mMagicCameraDisplay.setFilter(mFilter);
            tvFilter.setText(getString(R.string.filter_off));
            tvBeauty.setText(getString(R.string.beauty_off));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A segment closed by onPause is followed here by a new one.
        if (resumeRecording) {
            // The flag is cleared before starting so the pending restart happens once.
            resumeRecording = false;
            startRecording();
        }
        if (mMagicCameraDisplay != null) {
            mMagicCameraDisplay.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        CameraInterface.getInstance().onPause();
        // The segment is closed and kept, with the progress and music paused, and onResume
        // starts the next one.
        if (mIsRecording) {
            stopRecording();
            resumeRecording = true;
        }
        // Music is paused even when nothing was recording.
        player.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the camera again and stops the recorder if a segment is still marked as
        // running.
        CameraInterface.getInstance().onPause();
        if (mIsRecording) {
            mMagicCameraDisplay.stopRecording();
        }
        player.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onCloseCamera();
        // Segment files are removed when the screen goes away, whether or not they were merged.
        deleteVideos();
        player.pause();
        if (progressThread != null) {
            // The interrupt ends the ticker's loop, including a wait in its onPause.
            progressThread.interrupt();
        }
    }

    private void onCloseCamera() {
        // The shared camera is destroyed first, then the display if one was created.
        CameraInterface.getInstance().onDestroy();
        if (mMagicCameraDisplay != null) {
            mMagicCameraDisplay.onDestroy();
        }
    }

    private void getAacFromMp3(String srcPath, String dstPath, long endTime) {
        // Transcodes srcPath from 0 to endTime ms into dstPath; only success and failure act, both
        // relayed to the handler so the UI work runs on its thread.
        TransAacHandlerPure transAacHandler = new TransAacHandlerPure(srcPath, dstPath, 0, endTime,
                new TransAacHandlerPure.OnProgressListener() {
                    @Override
                    public void onStart() {
                        L.d(TAG, "onStart");
                    }

                    @Override
                    public void onProgress(int max, int progress) {
                        L.d(TAG, "onProgress " + progress + " " + max);
                    }

                    @Override
                    public void onSuccess() {
                        L.d(TAG, "onSuccess");
                        handler.sendEmptyMessage(BGM_GET_SUCCESS);
                    }

                    @Override
                    public void onFail() {
                        L.d(TAG, "onFail");
                        handler.sendEmptyMessage(BGM_GET_FAIL);
                    }
                });

        // The conversion runs asynchronously; onViewClicked shows the loading dialog after this
        // returns.
        transAacHandler.start();
    }

    /**
     * Ticker for the progress counter; it shares progress and progressMax with the activity and is
     * paused and resumed by stopRecording and startProgress.
     */
    private class MyThread extends Thread {
        private final Object lock = new Object();
        private boolean pause = false;

        /**
         * Call this on pause.
         */
        void pauseThread() {
            // Only sets the flag; run sees it on its next step and blocks in onPause.
            pause = true;
        }

        /**
         * Call this on resume.
         */
        void resumeThread() {
            // The flag is cleared before notifying so the woken loop finds it false and resumes
            // counting.
            pause = false;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        /**
         * Blocks until resumed.
         */
        void onPause() {
            synchronized (lock) {
                try {
                    // The wait is released by resumeThread's notifyAll. If it is interrupted, the
                    // flag is kept so that the loop ends.
                    lock.wait();
                } catch (InterruptedException e) {
                    interrupt();
                }
            }
        }

        @Override
        public void run() {
            super.run();
            try {
                // Each loop step either blocks while paused or adds one tick and sleeps 10 ms, so
                // progress grows by about 100 per second of recording. onDestroy's interrupt ends it.
                while (!isInterrupted()) {
                    // After a wait ends, continue rechecks both the interrupt and the flag before
                    // counting.
                    if (pause) {
                        onPause();
                        continue;
                    }
                    try {
                        // Each tick adds 1 and waits 10 ms, so 1000 ticks take about ten seconds;
                        // once progressMax is reached nothing is added.
                        if (progress < progressMax) {
                            progress += 1;
                            handler.sendEmptyMessage(PROGRESS_CHANGE);
                            Thread.sleep(10);
                        }
                    } catch (InterruptedException e) {
                        // An interrupt during the sleep ends the loop.
                        break;
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The title bar's back button goes through the same confirmation as the system back key.
     */
    private View.OnClickListener backListener = v -> showBackDialog();

    @Override
    public void onBackPressed() {
        showBackDialog();
    }

    /**
     * 显示返回Dialog
     */
    private void showBackDialog() {
        // Confirming deletes the recorded segments, closes the dialog and leaves the screen;
        // cancelling keeps everything.
        DialogUtils.showAlert(mContext, "温馨提示", "确认取消录制并退出当前页面吗？",
                (dialog, which) -> {
                    deleteVideos();
                    dialog.dismiss();
                    finish();
                }).show();
    }

    /**
     * 删除视频
     */
    private void deleteVideos() {
        // Files are deleted on a separate thread, each by its stored path; an empty list deletes
        // nothing.
        new Thread(new Runnable() {
            public void run() {
                if (shortVideos != null && shortVideos.size() > 0) {
                    for (ShortVideo shortVideo : shortVideos) {
                        FileUtils.deleteFile(shortVideo.getPath());
                    }
                }
            }
        }).start();
    }
}
