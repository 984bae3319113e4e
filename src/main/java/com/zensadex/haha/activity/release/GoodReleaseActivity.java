/*
 * Collects a product listing (category, two descriptions, sale and original price, quantity, sell
 * flag, time slots, one video and pictures) and publishes it after uploading its media. The video
 * path comes in the launching intent and is entry 0 of images, with pictures after it, so images
 * and imagePaths stay offset by one place. Pressing release runs check() and requests an upload
 * token. onSuccess then starts the video upload and the cover-frame upload. onVideoComplete
 * uploads the pictures, and onPicsComplete sends every field and URL through
 * QRequest.goodReleaseNew; the publish-success case opens GoodReleaseResultActivity.
 */
package com.zensadex.haha.activity.release;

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

/**
 * Description:商品发布界面
 */

public class GoodReleaseActivity extends BaseActivity implements ImageVideoSelectorAdapter.OnAddPicClickListener,
        QiNiuUtils.OnUploadVideoCompleteListener, CameraAlbumDialog.OnCameraAlbumListener, QiNiuUtils.OnUploadPicsCompleteListener {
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
    /**
     * Adapter's backing list: index 0 holds the video entry added in initData and every picture
     * follows it, so imagePaths entry i sits at images index i + 1.
     */
    private List<ImageSel> images = new ArrayList<>();
    /**
     * Local paths of chosen pictures only, in the same order as images from index 1; uploaded in
     * onVideoComplete and counted against the album limit.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Time slots last returned by ChooseTimeActivity; handed back to it when it is reopened and
     * turned into secTimes.
     */
    private List<SecKillV3> times = new ArrayList<>();
    /**
     * Name of the pending camera photo, kept so the camera result can rebuild the same path.
     */
    private String fileName = "";
    private CameraAlbumDialog cameraDialog;
    /**
     * Set from the token response before any upload starts, and reused for the video, cover and
     * picture uploads.
     */
    private String token = "";
    /**
     * Category ids returned by SortActivity; check() requires gtcid, and both ids go into the
     * publish request.
     */
    private String gcid = "";
    private String gtcid = "";
    /**
     * Starts as "1"; each tap on layout_can_sell flips it between "1" and "0" and swaps the icon.
     */
    private String canSell = "1";
    private String videoPath = "";
    private String coverPath = "";
    /**
     * Text form of times from StringUtils.timeToString; check() treats an empty value as no slot
     * chosen.
     */
    private String secTimes = "";

    /**
     * Remote URLs filled in by the upload callbacks and sent in the publish request; coverUrl is
     * set only by the cover upload's own listener and stays empty until it succeeds.
     */
    private String videoUrl = "";
    private String coverUrl = "";
    private String imageUrls = "";

    private ImageVideoSelectorAdapter selectorAdapter;

    /**
     * Puts the local video path under the key "path", which initData requires.
     */
    public static void startIntent(Activity context, String vPath) {
        Intent intent = new Intent(context, GoodReleaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("path", vPath);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_release);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_release), true, null);
        // Four-column grid for the media list; InputMoneyFilter restricts what the sale-price
        // field accepts.
        lvPicture.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        etSecKillPrice.setFilters(new InputFilter[]{new InputMoneyFilter()});
        initAdapter();
    }

    @Override
    protected void initData() {
        // A missing or empty path closes the screen with a toast; otherwise the video becomes the
        // first list entry, which the index offset in onAddPicClick depends on.
        videoPath = getIntent().getExtras().getString("path", "");
        if (videoPath == null || videoPath.isEmpty()) {
            T.showShort(this, "请选择商品的视频");
            finish();
        } else {
            images.add(new ImageSel("", videoPath));
        }
    }

    private void initAdapter() {
        selectorAdapter = new ImageVideoSelectorAdapter(this, this, false);
        selectorAdapter.setList(images);
        lvPicture.setAdapter(selectorAdapter);
    }

    /**
     * Handles the four click targets wired in GoodReleaseActivity_ViewBinding; release starts the
     * upload chain only when check() passes, and shows the progress indicator straight away.
     */
    @OnClick({R.id.layout_good_type, R.id.layout_can_sell, R.id.layout_time, R.id.btn_sure_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_good_type:
                Bundle bundle = new Bundle();
                bundle.putString("type", "search_home_store");
                // The category name and ids come back to onActivityResult under this same code,
                // 0x22AF.
                startActivityForResult(SortActivity.class, bundle, 0x22AF);
                break;
            case R.id.layout_can_sell:
                if (canSell.equals("0")) {
                    ivCanSell.setImageResource(R.mipmap.ic_choose);
                    canSell = "1";
                } else {
                    ivCanSell.setImageResource(R.mipmap.ic_choose_un);
                    canSell = "0";
                }
                break;
            case R.id.layout_time:
                // Passes the current slots, so the chooser receives the previous selection.
                ChooseTimeActivity.startIntentForResult(this, times);
                break;
            case R.id.btn_sure_release:
                if (check()) {
                    QRequest.getQiNiuToken(callback);
                    showUploading();
                }
                break;
        }
    }

    /**
     * The token case starts the video upload and cover extraction; the publish case opens the
     * result screen and closes this one.
     */
    @Override
    public void onSuccess(String response, int id) throws JSONException {
        switch (id) {
            case 1220://获取七牛的token
                JSONObject object = new JSONObject(response);
                token = object.optString("token");
                // A millisecond-count prefix gives each upload its own key, for example a count
                // followed by video.mp4.
                String vName = System.currentTimeMillis() + "video.mp4";
                QiNiuUtils.init(this).uploadVideo(mContext, videoPath, vName, token, this);
                // Must run after token is assigned above, because the cover upload reads that
                // field.
                getVideoFirstImage();//获取视频的第一帧的
                break;
            case 10006://商品发布成功
                startActivity(GoodReleaseResultActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String error, String errCode, int id) throws JSONException {
        showError(error);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }


    /**
     * Position 0 opens the camera/album dialog. Position 1 deletes the entry at positions, which
     * is an index into images, so the matching imagePaths index is one lower: images index 3 is
     * imagePaths index 2.
     */
    @Override
    public void onAddPicClick(int postion, int positions) {
        switch (postion) {
            case 0:
                // The dialog is created once and reused, and it is not shown while the activity is
                // finishing.
                if (cameraDialog == null) {
                    cameraDialog = new CameraAlbumDialog(this, this);
                }
                if (!isFinishing()) {
                    cameraDialog.show();
                }
                break;
            case 1:
                L.w(TAG, "positions: " + positions);
                images.remove(positions);
                imagePaths.remove(positions - 1);
                selectorAdapter.notifyItemRemoved(positions);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAddVideoClick(int postion, int positions) {

    }

    @Override
    public void onCamera() {
        // Writes under Constants.IMAGE_PATH only if FileUtils.createAllDocument() succeeds; the
        // name is stored in fileName for the camera result.
        if (FileUtils.createAllDocument()) {
            fileName = System.currentTimeMillis() + "release_good.jpg";
            FileUtils.startActionCamera(this, new File(Constants.IMAGE_PATH, fileName));
        }
    }


    @Override
    public void onAlbum() {
        //相册
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)// 主题样式设置
                .maxSelectNum(9 - imagePaths.size())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .isCamera(false)
                .isZoomAnim(true)
                .glideOverride(160, 160)
                .isGif(true)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled screen changes nothing. Each picture source
        // appends to imagePaths and images together, which keeps the one-place offset.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8844:
                    // 秒杀时间选择结果回调
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // times is replaced, but secTimes and the label change only when the
                        // returned list is non-empty.
                        times = (List<SecKillV3>) bundle.getSerializable("result");
                        if (isListNotNull(times)) {//当时间段存在的时候
                            secTimes = StringUtils.timeToString(times);
                            tvSecKillTime.setText(secTimes);
                        }
                    }
                    break;
                case 8853://拍照
                    // Rebuilds the photo path from the fileName stored in onCamera.
                    String path = FileUtils.IMAGE_PATH + "/" + fileName;
                    imagePaths.add(path);
                    images.add(new ImageSel("", path));
                    selectorAdapter.setList(images);
                    break;
                case 188://选取图片
                    List<String> pathList = new ArrayList<>();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        pathList.add(media.getPath());
                    }
                    // An empty selection leaves both lists untouched.
                    if (pathList.size() > 0) {
                        imagePaths.addAll(pathList);
                        for (String str : pathList) {
                            ImageSel imageSel = new ImageSel("", str);
                            images.add(imageSel);
                        }
                        selectorAdapter.setList(images);
                    }
                    break;
                case 0x22AF:
                    Bundle bu = data.getExtras();
                    if (bu != null) {
                        String name = bu.getString("input_content", "");
                        // The ids come from the same extras as the displayed name; a missing key
                        // gives an empty string, which check() rejects for gtcid.
                        gcid = data.getExtras().getString("gcid", "");
                        gtcid = data.getExtras().getString("gtcid", "");
                        tvGoodType.setText(name);
                        L.w(TAG, gcid + " " + gtcid);
                    }
                    break;
            }
        }
    }

    /**
     * 获取视频的第一个封面的路径并上传
     */
    private void getVideoFirstImage() {
        try {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            // Takes the frame near time 0 microseconds; by default MediaMetadataRetriever returns
            // the closest sync frame.
            Bitmap frameAtTime = media.getFrameAtTime(0);
            String cName = System.currentTimeMillis() + "cover.jpg";
            File file = BitmapUtils.saveFile(frameAtTime, cName, mContext);
            coverPath = file.getPath();//封面的路径
            // Uses the token already fetched. Success only stores coverUrl, and failure does
            // nothing, which leaves coverUrl empty.
            QiNiuUtils.init(this).uploadPic(coverPath, token, new QiNiuUtils.OnUploadCompleteListener() {
                @Override
                public void onUploadComplete(String downUrl) {
                    coverUrl = downUrl;
                    L.w(TAG, "coverUrl: " + downUrl);
                }

                @Override
                public void onUploadFail() {

                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 商品的发布属性的校验
     */
    private boolean check() {
        // Runs the rules in a fixed order and toasts only the first failure: category, both
        // descriptions, both prices, non-zero quantity, time slots, video, at least one picture.
        // Descriptions are tested untrimmed, so spaces alone pass; prices are trimmed.
        String describe1 = etGoodDescribe1.getText().toString();
        String describe2 = etGoodDescribe2.getText().toString();
        String secKillPrice = etSecKillPrice.getText().toString().trim();
        String oldPrice = etGoodOldPrice.getText().toString().trim();
        int goodNum = qLayout.getNum();
        if (gtcid.isEmpty()) {
            T.showShort(this, "请选择商品分类");
            return false;
        } else if (describe1.isEmpty()) {
            // The prompt reuses the field's hint text.
            T.showShort(this, "请" + etGoodDescribe1.getHint().toString());
            return false;
        } else if (describe2.isEmpty()) {
            T.showShort(this, "请输入" + etGoodDescribe2.getHint().toString());
            return false;
        } else if (secKillPrice.isEmpty()) {
            T.showShort(this, "请输入商品秒杀价");
            return false;
        } else if (oldPrice.isEmpty()) {
            T.showShort(this, "请输入商品原价");
            return false;
        } else if (goodNum == 0) {
            T.showShort(this, "商品的数量不能为0");
            return false;
        } else if (secTimes.isEmpty()) {
            T.showShort(this, "请选择商品的秒杀时间");
            return false;
        } else if (videoPath.isEmpty()) {
            T.showShort(this, "请选择视频");
            return false;
        } else if (imagePaths.size() == 0) {
            T.showShort(this, "请选择商品图片");
            return false;
        }
        return true;
    }

    /**
     * Pictures upload only after the video succeeds, with the same token; the result arrives in
     * onPicsComplete or onUploadFail.
     */
    @Override
    public void onVideoComplete(String downUrl) {
        L.w(TAG, "videoUrl: " + downUrl);
        videoUrl = downUrl;
        //上传视频成功之后，再上传图片
        QiNiuUtils.init(mContext).uploadPictures(this, imagePaths, token, this);
    }

    /**
     * Shows an error; the picture upload and the publish request never start.
     */
    @Override
    public void onVideoFail() {
        showError("视频上传失败");
    }

    /**
     * Joins the picture URLs with commas and sends the publish request. The field values are read
     * again from the views, the quantity is sent as a string, and the stored coverUrl and videoUrl
     * go with them.
     */
    @Override
    public void onPicsComplete(List<String> downUrls) {
        dismissUploading();
        L.w(TAG, "imageUrls: " + downUrls.toString());
        imageUrls = StringUtils.joinWithCommas(downUrls);
        QRequest.goodReleaseNew(gcid, gtcid, etGoodDescribe1.getText().toString(), etGoodDescribe2.getText().toString(),
                imageUrls, etSecKillPrice.getText().toString(), canSell, etGoodOldPrice.getText().toString(), qLayout.getNum() + "",
                secTimes, coverUrl, videoUrl, callback);
        showHomeLoading("正在发布...");
    }

    /**
     * Only hides the progress indicator; pressing release again restarts from the token request.
     */
    @Override
    public void onUploadFail() {
        dismissUploading();
    }
}
