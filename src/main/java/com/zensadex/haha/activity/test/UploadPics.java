/*
 * Lets the user release a goods item built from a video passed in through startIntent, plus up to
 * nine pictures, a category, two descriptions, two prices, a count, a can-sell flag and sec-kill
 * times. Selections come back through onActivityResult and the adapter and dialog callbacks, and
 * check validates them before anything is sent. Releasing is a chain of steps. First comes a token
 * request. Next the video upload, with the cover frame extracted and uploaded right after that
 * upload is started. When the video completes, the pictures are uploaded. When the pictures
 * complete, a release request is built from the collected URLs and the current field values.
 */
package com.zensadex.haha.activity.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.SortActivity;
import com.zensadex.haha.activity.three.ChooseTimeActivity;
import com.zensadex.haha.activity.three.bean.SecKillV3;
import com.zensadex.haha.adapter.ImageVideoSelectorAdapter;
import com.zensadex.haha.app.Constants;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.ImageSel;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.BitmapUtils;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.InputMoneyFilter;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.FullyGridLayoutManager;
import com.zensadex.haha.view.QuantityView;
import com.zensadex.haha.view.dialog.CameraAlbumDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPics extends BaseActivity implements ImageVideoSelectorAdapter.OnAddPicClickListener,
        QiNiuUtils.OnUploadVideoCompleteListener,
        CameraAlbumDialog.OnCameraAlbumListener,
        QiNiuUtils.OnUploadPicsCompleteListener {
    @BindView(R.id.tv_good_type)
    TextView tvGoodType;
    @BindView(R.id.et_good_describe1)
    EditText etGoodDescribe1;
    @BindView(R.id.et_good_describe2)
    EditText etGoodDescribe2;
    @BindView(R.id.lv_picture)
    RecyclerView lvPicture;
    @BindView(R.id.et_sec_kill_price)
    EditText etSecKillPrice;
    @BindView(R.id.iv_can_sell)
    ImageView ivCanSell;
    @BindView(R.id.et_good_old_price)
    EditText etGoodOldPrice;
    @BindView(R.id.q_layout)
    QuantityView qLayout;
    @BindView(R.id.tv_sec_kill_time)
    TextView tvSecKillTime;
    private ImageVideoSelectorAdapter selectorAdapter;
    /**
     * Items shown by the adapter: index 0 is the video added in initData and each later entry is a
     * picture, so a picture's index here is one more than its index in imagePaths.
     */
    private List<ImageSel> images = new ArrayList<>();
    /**
     * Local paths of the chosen pictures only; its size caps further album picks, it must be
     * non-empty for check to pass, and it is the list uploaded after the video.
     */
    private List<String> imagePaths = new ArrayList<>();
    private CameraAlbumDialog cameraDialog;
    /**
     * Sec-kill time slots last returned by the result with code 8844; the list is handed to
     * ChooseTimeActivity each time that screen is opened.
     */
    private List<SecKillV3> times = new ArrayList<>();
    /**
     * Name of the camera output file, set in onCamera and read back when the result with code 8853
     * arrives.
     */
    private String fileName = "";
    /**
     * Token from the response with id 1220, reused for the video, the cover and the picture
     * uploads.
     */
    private String token = "";
    /**
     * Category ids taken from the result with code 8879; an empty gtcid makes check fail.
     */
    private String gcid = "";
    private String gtcid = "";
    /**
     * Sent as the can-sell value, either "1" (the starting value) or "0", and flipped by each tap
     * on layout_can_sell.
     */
    private String canSell = "1";
    private String videoPath = "";
    private String coverPath = "";
    /**
     * Text form of times; empty means no time has been chosen and fails check, otherwise it is
     * shown in tvSecKillTime and sent with the release.
     */
    private String secTimes = "";

    private String videoUrl = "";   //返回的视频链接
    private String coverUrl = "";   //返回的视频封面链接
    private String imageUrls = "";  //返回的所有图片链接


    /**
     * The path is stored under "path", the key initData reads; an absent or empty path makes the
     * new screen close at once.
     */
    public static void startIntent(Activity activity, String videoPath) {
        Intent mIntent = new Intent(activity, UploadPics.class);
        Bundle mBundle = new Bundle();
        mBundle.putString("path", videoPath);
        mIntent.putExtras(mBundle);
        activity.startActivity(mIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_release);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_release), true, null);
        lvPicture.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));

        // Only the sec-kill price gets InputMoneyFilter; the original-price field is left
        // unfiltered.
        etSecKillPrice.setFilters(new InputFilter[]{new InputMoneyFilter()});
        initAdapter();
    }

    @Override
    protected void initData() {
        videoPath = getIntent().getStringExtra("path");
        // Without a video path nothing can be released, so the screen shows a toast and closes.
        if (videoPath == null || videoPath.isEmpty()) {
            T.showShort(this, "请选择商品的视频");
            finish();
        } else {
            // The video becomes the first grid item and is never added to imagePaths, which gives
            // the one-place offset used when a picture is removed.
            images.add(new ImageSel("", videoPath));
        }
    }

    private void initAdapter() {
        selectorAdapter = new ImageVideoSelectorAdapter(this, this, false);
        // The adapter gets the same list object that later steps add to, and setList is called
        // again after each addition.
        selectorAdapter.setList(images);
        lvPicture.setAdapter(selectorAdapter);
    }

    @OnClick({R.id.layout_good_type, R.id.layout_can_sell, R.id.layout_time, R.id.btn_sure_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_good_type:
                Bundle bundle = new Bundle();
                bundle.putString("type", "search_home_store");
                // Request code 8879 is matched in onActivityResult to read the chosen category.
                startActivityForResult(SortActivity.class, bundle, 8879);
                break;
            case R.id.layout_can_sell:
                // Starting from "1", one tap shows ic_choose_un and sets "0"; a second tap shows
                // ic_choose and restores "1".
                if (canSell.equals("0")) {
                    ivCanSell.setImageResource(R.mipmap.ic_choose);
                    canSell = "1";
                } else {
                    ivCanSell.setImageResource(R.mipmap.ic_choose_un);
                    canSell = "0";
                }
                break;
            case R.id.layout_time:
                ChooseTimeActivity.startIntentForResult(this, times);
                break;
            case R.id.btn_sure_release:
                // Nothing is uploaded unless every field passes check; the uploading indicator
                // stays up until onPicsComplete dismisses it.
                if (check()) {
                    QRequest.getQiNiuToken(callback);    //获取七牛token
                    showUploading();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 10006:
                startActivity(UploadPics.class);
                finish();
                break;
            case 1220:
                JSONObject jsonObject = new JSONObject(data);
                token = jsonObject.optString("token");
                // The object key is the current millisecond time followed by video.mp4, so
                // releases made at different moments get different keys.
                String key = System.currentTimeMillis() + "video.mp4";
                QiNiuUtils.init(this).uploadVideo(mContext, videoPath, key, token, this);
                // The cover is handled after the video upload call returns and uses the same
                // token; its result only lands in coverUrl, and the later steps do not wait for
                // it.
                getVideoFirstImage();   //获取视频第一帧图片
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
    public void onAddPicClick(int type, int positions) {
        switch (type) {
            case 0:
                // Type 0 opens the camera or album dialog, which is created once and reused, and
                // it is not shown while the activity is finishing.
                if (cameraDialog == null) {
                    cameraDialog = new CameraAlbumDialog(this, this);
                }
                if (!isFinishing())
                    cameraDialog.show();
                break;
            case 1:
                L.w(TAG, "positions: " + positions);
                images.remove(positions);
                // Because images holds the video at index 0, a picture at adapter position p sits
                // at imagePaths index p - 1; tapping position 2 removes images[2] and
                // imagePaths[1].
                imagePaths.remove(positions - 1);
                selectorAdapter.notifyItemRemoved(positions);
                break;
        }
    }

    @Override
    public void onAddVideoClick(int type, int position) {

    }


    @Override
    public void onCamera() {
        // The camera is started only when createAllDocument reports success, and the file name is
        // kept for the 8853 result.
        if (FileUtils.createAllDocument()) {
            fileName = System.currentTimeMillis() + "release_good.jpg";
            FileUtils.startActionCamera(this, new File(Constants.IMAGE_PATH, fileName));
        }
    }

    @Override
    public void onAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)   //主题样式
                .maxSelectNum(9 - imagePaths.size())    //最大图片选择数量
                .imageSpanCount(3)                      //每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)  //多选 or 单选
                .isCamera(false)                        //是否显示拍照按钮
                .isZoomAnim(true)                       //图片列表点击 缩放效果
                .glideOverride(160, 160)                //glide 加载宽高
                .isGif(true)                            //是否显示gif图片
                .forResult(188);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:   //相册
                    List<String> pathList = new ArrayList<>();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia m : selectList) {
                        pathList.add(m.getPath());
                    }
                    // An empty selection leaves both lists untouched; otherwise each path is added
                    // to imagePaths and images in the same order, so the two lists stay aligned.
                    if (pathList.size() > 0) {
                        imagePaths.addAll(pathList);
                        for (String path : pathList) {
                            images.add(new ImageSel("", path));
                        }
                        selectorAdapter.setList(images);
                    }
                    break;
                case 8853:  //相机
                    // The camera path is built from FileUtils.IMAGE_PATH and fileName, added to
                    // both lists, and then the adapter is refreshed.
                    String path = FileUtils.IMAGE_PATH + "/" + fileName;
                    imagePaths.add(path);
                    images.add(new ImageSel("", path));
                    selectorAdapter.setList(images);
                    break;
                case 8844:
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The result is cast from Serializable and replaces times even when
                        // isListNotNull then rejects it; in that case secTimes and the label keep
                        // their old values.
                        times = (List<SecKillV3>) extras.getSerializable("result");
                        if (isListNotNull(times)) {
                            secTimes = StringUtils.timeToString(times);
                            tvSecKillTime.setText(secTimes);
                        }
                    }
                    break;
                case 8879:
                    Bundle mExtras = data.getExtras();
                    if (mExtras != null) {
                        // type is only the category text shown on screen; gcid and gtcid come from
                        // the same result extras and default to empty.
                        String type = mExtras.getString("input_content", "");
                        gcid = data.getExtras().getString("gcid", "");
                        gtcid = data.getExtras().getString("gtcid", "");
                        tvGoodType.setText(type);
                        L.w(TAG, gcid + " " + gtcid);
                    }
                    break;
            }
        }
    }

    /**
     * 获取视频第一帧图片
     */
    private void getVideoFirstImage() {
        try {
            // Takes the frame at time 0, saves it as a timestamped cover.jpg and uploads it with
            // the current token.
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            Bitmap bitmap = media.getFrameAtTime(0);
            String coverName = System.currentTimeMillis() + "cover.jpg";
            File file = BitmapUtils.saveFile(bitmap, coverName, mContext);
            coverPath = file.getPath();
            QiNiuUtils.init(this).uploadPic(coverPath, token, new QiNiuUtils.OnUploadCompleteListener() {
                @Override
                public void onUploadComplete(String url) {
                    coverUrl = url;
                    L.w(TAG, "coverUrl: " + url);
                }

                @Override
                public void onUploadFail() {

                }
            });
        } catch (IOException e) {
            // An IOException skips the cover entirely, leaving coverPath and coverUrl at their
            // previous values.
            e.printStackTrace();
        }

    }

    private boolean check() {
        // Checks run in the order below, and only the first one that fails shows its toast; isPass
        // becomes true only when all of them pass. The two description prompts are built from each
        // EditText's hint.
        boolean isPass = false;
        String person = etGoodDescribe1.getText().toString();
        String worker = etGoodDescribe2.getText().toString();
        String secKillPrice = etSecKillPrice.getText().toString().trim();
        String oldPrice = etGoodOldPrice.getText().toString().trim();
        int num = qLayout.getNum();

        if (gtcid.isEmpty()) {
            T.showShort(this, "请选择商品分类");
        } else if (person.isEmpty()) {
            T.showShort(this, "请" + etGoodDescribe1.getHint().toString());
        } else if (worker.isEmpty()) {
            T.showShort(this, "请输入" + etGoodDescribe2.getHint().toString());
        } else if (secKillPrice.isEmpty()) {
            T.showShort(this, "请输入商品秒杀价");
        } else if (oldPrice.isEmpty()) {
            T.showShort(this, "请输入商品原价");
        } else if (num == 0) {
            T.showShort(this, "商品的数量不能为0");
        } else if (secTimes.isEmpty()) {
            T.showShort(this, "请选择商品的秒杀时间");
        } else if (videoPath.isEmpty()) {
            T.showShort(this, "请选择视频");
        } else if (imagePaths.size() == 0) {
            T.showShort(this, "请选择商品图片");
        } else {
            isPass = true;
        }

        return isPass;
    }

    @Override
    public void onVideoComplete(String url) {
        L.w(TAG, "videoUrl: " + url);
        // The picture upload starts only after the video upload succeeds, and it reuses the same
        // token.
        videoUrl = url;
        QiNiuUtils.init(mContext).uploadPictures(this,imagePaths, token, this);
    }

    @Override
    public void onVideoFail() {
        // A failed video or picture upload only shows the network error, and no later step of the
        // chain runs.
        showNetError();
    }

    @Override
    public void onPicsComplete(List<String> urls) {
        dismissUploading();
        L.w(TAG, "imageUrls: " + urls.toString());
        imageUrls = StringUtils.joinWithCommas(urls);
        // The request reads the text fields and the count as they are now, not as check saw them,
        // and it sends coverUrl as it stands at this moment.
        QRequest.goodReleaseNew(gcid, gtcid, etGoodDescribe1.getText().toString(),
                etGoodDescribe2.getText().toString(), imageUrls, etSecKillPrice.getText().toString(),
                canSell, etGoodOldPrice.getText().toString(), qLayout.getNum() + "", secTimes,
                coverUrl, videoUrl, callback);
        showHomeLoading("正在发布...");
    }

    @Override
    public void onUploadFail() {
        showNetError();
    }
}
