/*
 * Fragment for setting up a live broadcast: it gathers a title, a chosen product and a cropped
 * cover image, uploads the cover, then publishes the broadcast. Pressing start checks the inputs
 * and asks for an upload token. onSuccess handles request 1220 by uploading the local cover with
 * that token. When the upload finishes, onUploadComplete sends the publish request, and onSuccess
 * handles its reply (2001) by passing the stream values to the live activity. The fields
 * coverPath, strTitle, choosGood, coverUrl and cropUri carry state between these callbacks, and
 * onActivityResult fills coverPath from the camera, album and crop steps.
 */
package com.zensadex.haha.fragment.live;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.PopupDialog;
import com.zensadex.haha.view.dialog.ChooseGoodDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * 直播发布
 *
 */
public class LiveReleaseFragment extends BaseFragment implements ChooseGoodDialog.OnGoodChooseListener, QiNiuUtils.OnUploadCompleteListener {
    private static final String TAG = LiveReleaseFragment.class.getSimpleName();
    @BindView(R.id.iv_live_cover)
    ImageView ivLiveCover;
    @BindView(R.id.layout_upload_cover)
    RelativeLayout layoutUploadCover;
    @BindView(R.id.et_live_title)
    EditText etLiveTitle;
    @BindView(R.id.layout_choose_live_good)
    LinearLayout layoutChooseLiveGood;
    @BindView(R.id.btn_start_live)
    Button btnStartLive;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;

    private PopupDialog popupDialog;
    private ChooseGoodDialog dialog;//选择商品弹窗

    private Uri cropUri;

    private Good choosGood;
    private String coverPath = ""; //直播封面路径
    private String strTitle = ""; //直播标题
    private String coverUrl = ""; //直播封面远程地址

    private String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_release;
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("", true, null)
                .setBackButton(R.mipmap.back_white)
                .setBackgroundColor(R.color.transparent);

        // On API 21 and above, the top layout is pushed down by the stored status bar height, or
        // by 50 if no height was saved, so its content clears the status bar under the transparent
        // title.
        if (Build.VERSION.SDK_INT >= 21)
            layoutTop.setPadding(0, D.getInstance(getActivity()).getInt("status_bar_height", 50), 0, 0);
    }

    @Override
    protected void initData() {
        GlideLoader.setImageSquare(getActivity(), "", ivLiveCover);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // The body is parsed before the switch, so a malformed reply throws JSONException for
        // either request id.
        JSONObject js = new JSONObject(data);
        switch (id) {
            case 1220: //七牛上传凭证
                String token = js.optString("token");
                // This fragment is the upload listener, so the result comes back through
                // onUploadComplete or onUploadFail.
                QiNiuUtils.init(getActivity()).uploadPic(coverPath, token, this);
                break;

            case 2001: //发布直播
                L.w(TAG, "LIVE_RELEASE: " + data);
                // The fragment is removed first, and then the publish values go to the activity;
                // optString gives an empty string for any missing key.
                getLiveActivity().deleteOneFragment();
                getLiveActivity().setLiveUrl(js.optString("rtmp"));
                getLiveActivity().setBrId(js.optString("brid"));
                getLiveActivity().setShareUrl(js.optString("shareurl"));
                // coverUrl was set in onUploadComplete before the publish request was sent, so
                // here it holds the uploaded address.
                getLiveActivity().setCoverUrl(coverUrl);
                getLiveActivity().setLiveTitle(strTitle);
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

    @OnClick({R.id.layout_upload_cover, R.id.layout_choose_live_good, R.id.btn_start_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_upload_cover://上传封面
                View head = getActivity().getLayoutInflater().inflate(R.layout.dialog_portrait_layout, null);
                head.findViewById(R.id.btn_camera).setOnClickListener(coverListener);
                head.findViewById(R.id.btn_album).setOnClickListener(coverListener);
                head.findViewById(R.id.btn_cancel).setOnClickListener(coverListener);

                // Any earlier popup is dismissed so that only one is open, and each click inflates
                // a fresh view for the new dialog.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialog(getActivity(), head);
                popupDialog.show();
                break;

            case R.id.layout_choose_live_good://选择商品
                // After the first click, the product dialog is created once and reused, so it
                // keeps its state between openings.
                if (dialog != null) {
                    dialog.show();
                    break;
                }
                dialog = new ChooseGoodDialog(getActivity(), this);
                dialog.show();
                break;

            case R.id.btn_start_live:
                // The title is trimmed, so a title of only spaces counts as empty. The checks run
                // as title, then product, then cover; the first one that fails shows a toast and
                // returns without sending a request.
                strTitle = etLiveTitle.getText().toString().trim();
                if (strTitle.isEmpty()) {
                    T.showShort(getActivity(), "请输入直播标题");
                    return;
                }
                if (choosGood == null) {
                    T.showShort(getActivity(), "请选择直播商品");
                    return;
                }
                if (coverPath.isEmpty()) {
                    T.showShort(getActivity(), "请选择直播封面");
                    return;
                }
                // Only the token is requested here; the publish request is sent after the cover
                // upload completes.
                QRequest.getQiNiuToken(callback);
                break;
        }
    }

    /**
     * 封面选择弹窗按钮
     */
    private View.OnClickListener coverListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_camera://相机
                    popupDialog.dismiss();
                    // The camera writes to the fixed file live_cover.jpg, and the 8858 branch
                    // rebuilds the same path to crop it, so the two names must match.
                    FileUtils.startActionCamera(LiveReleaseFragment.this, new File(FileUtils.IMAGE_PATH, "live_cover.jpg"));
                    break;

                case R.id.btn_album://相册
                    popupDialog.dismiss();
                    FileUtils.startAlbum(LiveReleaseFragment.this);
                    break;

                // Only cancel clears the reference; camera and album just dismiss the popup.
                case R.id.btn_cancel:
                    popupDialog.dismiss();
                    popupDialog = null;
                    break;
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored, so any earlier coverPath stays as it was.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case 8858:  //打开相机
                    String path = FileUtils.IMAGE_PATH + "/live_cover.jpg";
                    cropUri = FileUtils.cropPhoto(LiveReleaseFragment.this, path);
                    break;

                case 8857:  //打开相册
                    // If the album result has no Uri, no crop is started and the cover is left
                    // unchanged.
                    Uri uri = data.getData();
                    if (uri != null) {
                        cropUri = FileUtils.cropPhoto(LiveReleaseFragment.this, uri); //打开裁剪
                    }
                    break;

                case 8856:  //裁剪完成
                    L.d(TAG, cropUri.toString());
                    // cropUri, saved when the crop was started, is turned into a file path; this
                    // is the path checked on start and uploaded later.
                    coverPath = FileUtils.getPathFromUri(getActivity(), cropUri);
                    L.d(TAG, "coverPath " + coverPath);
                    GlideLoader.setImageSquare(getActivity(), coverPath, ivLiveCover);
                    break;
            }
    }

    @Override
    public void onGoodChoose(Good good) {
        // The product is stored for the start checks and is also passed to the live activity right
        // away, before any publishing.
        choosGood = good;
        dialog.dismiss();
        getLiveActivity().setChooseGood(choosGood);
    }

    @Override
    public void onUploadComplete(String url) {
        coverUrl = url;
        // The publish request uses the title saved on start, the product's gid and the uploaded
        // address; the loading indicator appears after the request is sent.
        QRequest.liveRelease("0", strTitle, choosGood.getGid(), url, callback);
        getBaseActivity().showLoading("正在发布...");
    }

    @Override
    public void onUploadFail() {

    }
}
