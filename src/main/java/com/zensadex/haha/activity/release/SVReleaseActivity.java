/*
 * Previews a recorded, picked or drafted video in a loop and lets the user title it, toggle a
 * topic flag, save it to the draft folder or publish it. Publishing is a chain of callbacks. The
 * release click asks for an upload token, and the token response uploads the cover frame. The
 * cover callback stores coverUrl and uploads the video, and the video callback sends the release
 * request, whose success opens MainActivity. The fields token, coverUrl, videoTitle and activityId
 * carry state between these steps, so each must be set before a later step reads it; local files
 * are removed after a release or when the page is destroyed, with exceptions decided in
 * deleteVideoAndImage and onDestroy.
 */
package com.zensadex.haha.activity.release;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.BGM;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.BitmapUtils;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.ScreenUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.CircularImage;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：发布短视频-短视频预览页面
 */

public class SVReleaseActivity extends BaseActivity implements QiNiuUtils.OnUploadVideoCompleteListener, QiNiuUtils.OnUploadCompleteListener {

    private static final String TAG = SVReleaseActivity.class.getSimpleName();

    @BindView(R.id.vv_preview)
    VideoView vvPreview;
    @BindView(R.id.et_video_title)
    EditText etVideoTitle;
    @BindView(R.id.layout_add_activity)
    LinearLayout layoutAddActivity;
    @BindView(R.id.layout_draft)
    LinearLayout layoutDraft;
    @BindView(R.id.layout_release)
    LinearLayout layoutRelease;
    @BindView(R.id.tv_bgm_name)
    TextView tvBgmName;
    @BindView(R.id.iv_bgm_cover)
    CircularImage ivBgmCover;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;

    /**
     * Sent as the topic id with the release request; the topic button switches it between an empty
     * string and "1".
     */
    private String activityId = ""; //话题id
    /**
     * Filled from the token response and reused by both the cover upload and the later video
     * upload.
     */
    private String token = ""; //七牛云token
    /**
     * Captured on the draft or release click; onVideoComplete sends this saved value, so edits
     * made to the text box during the upload do not change the title that is released.
     */
    private String videoTitle = ""; //视频标题
    /**
     * Set in onUploadComplete, which then uploads the video; the release request sends it with
     * the video URL.
     */
    private String coverUrl = ""; //视频封面远程URL
    /**
     * Comes from the "result" extra; its folder prefix decides in deleteVideoAndImage and
     * onDestroy whether the video file is removed.
     */
    private String videoPath = ""; //视频文件路径
    /**
     * Set by getVideoFirstImage and stays empty if saving the first frame fails.
     */
    private String coverPath = ""; //封面本地路径
    private String draftPath = FileUtils.DRAFT_PATH; //草稿箱路径

    /**
     * Null when the caller passes no "bgm" extra, as the album pick and the draft list do; the
     * music cover and name are then hidden.
     */
    private BGM bgm; //音乐对象

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sv_release);
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutTop.setPadding(0, ScreenUtils.getStatusBar(), 0, 0);
        }
        getCustomTitle().setCustomTitle("", true, null).setBackgroundColor(R.color.transparent).setBackButton(R.mipmap.back_white);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Falls back to an empty string when the extra is missing.
            videoPath = bundle.getString("result", "");
            bgm = (BGM) bundle.getSerializable("bgm");
            if (bgm != null) {
                GlideLoader.setPortrait(mContext, bgm.getVbimg(), ivBgmCover);
                tvBgmName.setText(bgm.getVbtitle());
            } else {
                ivBgmCover.setVisibility(View.GONE);
                tvBgmName.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initData() {
        //播放视频
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs half a second after initData on the main thread, so the synchronous
                // getVideoFirstImage call below has already finished before the player opens the
                // same file.
                vvPreview.setMediaController(null);
                vvPreview.setVideoPath(videoPath);
                vvPreview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        vvPreview.start();
                    }
                });
                vvPreview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Restarting on completion makes the preview loop, with no media
                        // controller shown.
                        vvPreview.start();
                    }
                });

            }
        }, 500);

        getVideoFirstImage();
    }

    @OnClick({R.id.layout_add_activity, R.id.layout_draft, R.id.layout_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_add_activity: //添加话题
                // The selected state is the toggle: a first tap selects the layout and sets
                // activityId to "1", a second tap clears both back to unselected and "".
                if (layoutAddActivity.isSelected()) {
                    layoutAddActivity.setSelected(false);
                    activityId = "";
                } else {
                    layoutAddActivity.setSelected(true);
                    activityId = "1";
                }
                break;
            case R.id.layout_draft: //存草稿箱
                // Trimmed, so a title made only of spaces counts as empty and is refused.
                videoTitle = etVideoTitle.getText().toString().trim();
                if (videoTitle.isEmpty()) {
                    T.showShort(mContext, "请输入想要说的话");
                } else {
                    // The draft file is named after the title, so a video titled abc is stored as
                    // abc.mp4 in the draft folder; the helper's returned message is shown as is.
                    String result = FileUtils.saveFile(new File(videoPath), draftPath, videoTitle + ".mp4");
                    T.showShort(mContext, result);
                }
                break;
            case R.id.layout_release: //发布视频
                videoTitle = etVideoTitle.getText().toString().trim();
                if (videoTitle.isEmpty()) {
                    T.showShort(mContext, "请输入想要说的话");
                } else {
                    //上传视频和封面
                    QRequest.getQiNiuToken(callback);
                    // The token request answers through onSuccess with id 1220, which starts the
                    // upload chain while the loading message shows.
                    showLoading("正在上传...");
                }
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1220: //获取七牛云token成功
                // The token is kept in a field because both the cover upload here and the video
                // upload in onUploadComplete need it; optString yields an empty string if the key
                // is absent.
                JSONObject jsonData = new JSONObject(data);
                token = jsonData.optString("token");
                //上传视频封面
                QiNiuUtils.init(this).uploadPic(coverPath, token, this);
                break;
            // The recorded or draft video and the cover are deleted before MainActivity opens with
            // the release-success type flag.
            case 1901: //发布短视频成功
                T.showShort(mContext, "小视频发布成功，快去看看吧~");
                deleteVideoAndImage();
                Bundle bundle = new Bundle();
                bundle.putString("type", "main_video_release_success");
                startActivity(MainActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Any failed request, whether the token request or the release, ends here and only shows
        // the message.
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * 获取视频第一帧截图保存至本地
     */
    private void getVideoFirstImage() {
        try {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            // Takes the frame at time 0 as the cover image.
            Bitmap bitmap = media.getFrameAtTime(0);

            // The cover file name comes from the current time in milliseconds, so each visit
            // writes a new file.
            File file1 = BitmapUtils.saveFile(bitmap, System.currentTimeMillis() + ".jpg", mContext);

            // If saveFile throws IOException this line is skipped, coverPath stays empty, and that
            // empty path later goes to the cover upload.
            coverPath = file1.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        L.w(TAG, "videoPath: " + videoPath);
        L.w(TAG, "coverPath: " + coverPath);
    }

    @Override
    public void onVideoComplete(String url) {
        // Reached only after the cover upload, so coverUrl is already set; the release request
        // answers through onSuccess with id 1901.
        L.w(TAG, url);
        //发布视频
        QRequest.videoRelease(videoTitle, url, coverUrl, activityId, callback);
        showLoading("正在提交...");
    }

    @Override
    public void onVideoFail() {
        showError("视频上传失败");
    }

    /**
     * 返回键监听
     */
    @Override
    public void onBackPressed() {
        // Back never closes the page directly; only confirming the dialog finishes it, after which
        // onDestroy decides which files to remove.
        showBackDialog();
    }

    /**
     * 提示对话框
     */
    private void showBackDialog() {
        DialogUtils.showAlert(mContext, "温馨提示", "确认放弃发布该视频并退出当前页面吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A rotation keeps the files for the new page, and a draft stays in the draft folder
        // until it is released.
        if (!isChangingConfigurations() && !videoPath.startsWith(draftPath)) {
            deleteVideoAndImage();
        }
    }

    /**
     * 删除本地视频和封面文件
     */
    private void deleteVideoAndImage() {
        // A video picked from the album is the user's own file and stays.
        if (videoPath.startsWith(FileUtils.VIDEO_PATH) || videoPath.startsWith(draftPath)) {
            // After a draft is released, this removes it from the draft folder as well.
            FileUtils.deleteFile(videoPath);
        }
        // The cover is always a temporary frame written by getVideoFirstImage, so it is removed in
        // every case.
        FileUtils.deleteFile(coverPath);
    }

    @Override
    public void onUploadComplete(String url) {
        // Stored before the video upload starts so onVideoComplete can send it; the video is
        // uploaded with the same token under a name of the current milliseconds plus video.mp4.
        coverUrl = url;
        //上传视频
        QiNiuUtils.init(this).uploadVideo(mContext, videoPath, System.currentTimeMillis() + "video.mp4", token, this);
    }

    @Override
    public void onUploadFail() {
        showError("封面上传失败");
    }
}
