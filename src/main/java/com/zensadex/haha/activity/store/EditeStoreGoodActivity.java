/*
 * Edits an existing store goods item, loaded by the "id" extra: a details response fills the name,
 * three page URLs, the content value and an image grid, and confirming uploads any new local
 * images and then submits the save. Two lists move together: images feeds the grid adapter and
 * imagePaths holds the same paths in the same order, mixing server URLs and local files, so every
 * add and delete touches both at one index. On confirm, paths are split into local ones to upload
 * (linshiPaths) and existing ones to keep (finalPaths); onPicsComplete then merges the uploaded
 * URLs with the kept ones and sends the save request. The uploads need the token that arrives with
 * response 1220, and a response with id 2044 ends the screen with RESULT_OK.
 */
package com.zensadex.haha.activity.store;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.bean.SecKillV3;
import com.zensadex.haha.adapter.ImageVideoSelectorAdapter;
import com.zensadex.haha.app.Constants;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Editgood;
import com.zensadex.haha.bean.ImageSel;
import com.zensadex.haha.bean.ImgUrl;
import com.zensadex.haha.bean.Imgs;
import com.zensadex.haha.bean.Otherpaynum;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.FullyGridLayoutManager;
import com.zensadex.haha.view.dialog.CameraAlbumDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EditeStoreGoodActivity extends BaseActivity implements View.OnClickListener, QiNiuUtils.OnUploadCompleteListener, ImageVideoSelectorAdapter.OnAddPicClickListener, QiNiuUtils.OnUploadVideoCompleteListener, CameraAlbumDialog.OnCameraAlbumListener, QiNiuUtils.OnUploadPicsCompleteListener {

    @BindView(R.id.btn_confirm)
    ImageView btnConfirm;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.lv_picture)
    RecyclerView lvPicture;
    @BindView(R.id.pic_add)
    ImageView picAdd;
    @BindView(R.id.please_see)
    TextView pleaseSee;
    @BindView(R.id.account_see)
    TextView accountSee;
    @BindView(R.id.evaluate_see)
    TextView evaluateSee;

    /**
     * Adapter list for the image grid; index i matches index i of imagePaths.
     */
    private List<ImageSel> images = new ArrayList<>();
    /**
     * Paths behind the grid: server URLs from the details response and local files from the camera
     * or the gallery.
     */
    private List<String> imagePaths = new ArrayList<>();
    /**
     * Local files picked out on confirm for upload; cleared and refilled on each confirm.
     */
    List<String> linshiPaths = new ArrayList<>();
    /**
     * Goods name sent with the save; set only by check().
     */
    private String eName;
    private String eContent;
    private String eImgs;
    private String imgs;
    private String eEditUrl;
    private PermissionUtil permissionUtil;
    private String id;
    private List<Otherpaynum> list;
    private String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private ImageVideoSelectorAdapter selectorAdapter;
    private List<SecKillV3> times = new ArrayList<>();
    private CameraAlbumDialog cameraDialog;
    /**
     * Name of the last camera photo, reused by the 8858 and 8853 results to rebuild its path.
     */
    private String fileName = "";
    /**
     * Upload token, empty until response 1220 arrives.
     */
    private String token = "";
    private String videoUrl = "";//视频链接地址
    private String coverUrl = "";//视频封面链接地址
    private String imageUrls = "";
    /**
     * Page URLs handed to GoodDetailEditActivity by the three "see" buttons.
     */
    private String editUrl;
    private String editUrl2;
    private String editUrl3;
    /**
     * Content value and the two page URLs below go unchanged into the save request unless a detail
     * editor returns a new value.
     */
    private String gcontent;
    private String account_url;
    private String evaluate_url;
    private String gid;
    private String gname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edite_store_good);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("编辑商品", true, null);
        lvPicture.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // Starts the token request and the details request together; both answers arrive in
        // onSuccess, and each one dismisses the loading dialog.
        QRequest.getQiNiuToken(callback);
        permissionUtil = new PermissionUtil(this);
        // getExtras() returns null for an intent with no extras, so the caller must pass a bundle;
        // a missing "id" becomes "".
        id= getIntent().getExtras().getString("id","");
        QRequest.editGoods(id, callback);
        showLoading("正在请求，请稍后");
        initListener();
    }

    private void initListener() {
        picAdd.setOnClickListener(this);
        pleaseSee.setOnClickListener(this);
        accountSee .setOnClickListener(this);
        evaluateSee .setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The adapter gets the same images list object that later adds and removes change, so a
        // setList or notify call is enough to refresh the grid.
        selectorAdapter = new ImageVideoSelectorAdapter(this, this, false);
        selectorAdapter.setList(images);
        lvPicture.setAdapter(selectorAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_confirm:
                //发布或者保存商品
                if(check()){
                    // Both lists are cleared first, so pressing confirm again does not upload or
                    // keep the same path twice.
                    linshiPaths.clear();
                    finalPaths.clear();
                    for (String path : imagePaths) {
                        if(path.isEmpty()) continue;
                        // Any path containing "/storage/" is treated as a local file still to
                        // upload; anything else, such as a URL from the details response, is kept
                        // as is.
                        if (path.indexOf("/storage/") != -1) {//本地的缓存图片
                            linshiPaths.add(path);
                        } else {
                            finalPaths.add(path);
                        }
                    }
                    // The uploaded URLs come back in onPicsComplete, which submits the save.
                    QiNiuUtils.init(mContext).uploadPics(this,linshiPaths,token, this);
                }
                break;
            case R.id.please_see:
                // Each of the three buttons opens the same editor with its own URL, and the
                // request code (1003, 1234 or 1235) tells onActivityResult which value the result
                // replaces.
                Bundle bundle=new Bundle();
                bundle.putString("url",editUrl);
                startActivityForResult(GoodDetailEditActivity.class,bundle,1003);
                break;
            case R.id.account_see:
                Bundle bundle1=new Bundle();
                bundle1.putString("url",editUrl2);
                startActivityForResult(GoodDetailEditActivity.class,bundle1,1234);
                break;
            case R.id.evaluate_see:
                Bundle bundle2=new Bundle();
                bundle2.putString("url",editUrl3);
                startActivityForResult(GoodDetailEditActivity.class,bundle2,1235);
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1220:
                dismissLoading();
                token = new JSONObject(data).optString("token");
                break;
            // optString gives "" for a missing key, so absent details leave empty strings rather
            // than nulls.
            case 2040:
                Log.w(TAG,data);
                JSONObject jss = new JSONObject(data);
                gid=jss.optString("gid");
                gname=jss.optString("gname");
                name.setText(gname);
                editUrl=jss.optString("editurl");
                editUrl2=jss.optString("editurl2");
                editUrl3=jss.optString("editurl3");
                gcontent=jss.optString("gcontent");
                account_url=jss.optString("account_url");
                evaluate_url=jss.optString("evaluate_url");
                // The same JSON is also read through Gson to get the image list as Imgs objects.
                Editgood num = getGson().fromJson(data, Editgood.class);
                List<Imgs> is=num.getImgs();
               List<String> urls=new ArrayList<>();
                List<ImgUrl> imgUrls=new ArrayList<>();
                for (int i = 0; i <is.size() ; i++) {
                    Log.w(TAG+"url",""+is.size());
                    Log.w(TAG+"url", is.get(i).getGiimg());
                    urls.add(is.get(i).getGiimg());
                    imgUrls.add(new ImgUrl(is.get(i).getGiimg()));
                }
                // Each image URL is appended to both images and imagePaths, keeping their indexes
                // in step.
                if (urls.size()> 0) {
                    for (String path : urls) {
                        Log.w(TAG+"url",path);
                        images.add(new ImageSel("", path));
                        imagePaths.add(path);
                    }
                    selectorAdapter.setList(images);
                }
                break;
            case 2044:
                Log.w(TAG,data);
                // The caller sees RESULT_OK and the screen closes.
                setResult(RESULT_OK);
                finish();
                break;
        }
        // Runs for every response id, including those not listed above.
        dismissLoading();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        dismissLoading();
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        dismissLoading();
        showNetError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAddPicClick(int type, int positions) {
        switch (type) {
            // The dialog is built once and reused; it is not shown while the activity is
            // finishing.
            case 0://点击添加图片item
                if (cameraDialog == null) {
                    cameraDialog = new CameraAlbumDialog(this, this);
                }
                if (!isFinishing()) cameraDialog.show();

                break;
            // Removes the same index from both lists so the grid and the path list stay aligned;
            // an index outside the lists throws IndexOutOfBoundsException.
            case 1://点击删除，positions为索引
                L.w(TAG,"positions: "+positions);
                images.remove(positions);
                switch(positions){
                    case 0:
                        imagePaths.remove(0);
                        break;
                    default:
                        imagePaths.remove(positions);
                        break;
                }
                selectorAdapter.notifyItemRemoved(positions);
                break;
        }
    }

    @Override
    public void onAddVideoClick(int type, int position) {
    }

    @Override
    public void onCamera() {
        // Proceeds only if FileUtils.createAllDocument() returns true; the millisecond timestamp
        // prefix gives each photo its own file name.
        if (FileUtils.createAllDocument()) {
            fileName = System.currentTimeMillis() + "release_good.jpg";
            FileUtils.startActionCamera(this, new File(Constants.IMAGE_PATH, fileName));
        }
    }

    @Override
    public void onUploadComplete(String url) {
        // Receives the URL of the single-picture upload started by result 8853.
        coverUrl = url;
        L.w(TAG, "coverUrl: " + url);
        dismissUploading();
    }
    /**
     * Existing image URLs kept on confirm; onPicsComplete adds them after the new uploads.
     */
    List<String> finalPaths = new ArrayList<>();
    @Override
    public void onPicsComplete(List<String> urls) {
        dismissUploading();
        Log.w(TAG,"imageUrls: "+urls.toString());
        String[] result;
        // Drops any query part of each kept URL: "a.jpg?x=1" split on "?" gives result[0] "a.jpg",
        // and a URL with no "?" passes through whole.
        for (int i = 0; i <finalPaths.size() ; i++) {
            String str = finalPaths.get(i);
            Log.w(TAG+" url",str);
            result = str.split("\\?");
            Log.w(TAG+" url",result[0]);
            // Appends to the uploaded list itself, so the new uploads come first and the kept
            // images follow, e.g. two new and three kept give five URLs in that order.
            urls.add(result[0]);
        }
        // The comma-joined URLs, eName from check() and the current page values make up the save
        // request, whose answer comes back with id 2044.
        imageUrls= StringUtils.joinWithCommas(urls);
        QRequest.editGoodsSave(gid, eName, imageUrls, editUrl, account_url, evaluate_url, gcontent, callback);
        showLoading("正在提交，请稍后");
            }

    @Override
    public void onAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//通过选择图片、视频等
                .theme(R.style.picture_default_style)//设置主题样式
                .maxSelectNum(9 - imagePaths.size())//设置选择图片的数量
                .imageSpanCount(3)//设置每行显示图片的数量
                .selectionMode(PictureConfig.MULTIPLE)//设置多选或者单选PictureConfig.MULTIPLE or SINGLE
                .isCamera(false)//是否在选择页面中显示拍摄入口
                .isZoomAnim(true)//设置图片选择、预览页面的放大缩小效果
                .glideOverride(160, 160)//设置加载到页面的图片的分辨率（宽、高）单位像素
                .isGif(true)//设置是否显示Gif
                .forResult(188);
    }

    @Override
    public void onUploadFail() {
        dismissLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling an editor keeps the old value.
        if (resultCode==RESULT_OK){
            String path;
            switch (requestCode){
                case 1003:
                    // The "result" extra from GoodDetailEditActivity becomes the new content
                    // value.
                    String content=data.getExtras().getString("result");
                    if (!content.equals(0)){
                        gcontent = content;
                    }
                    break;
                case 1004:
                    finish();
                    break;
                case 1234:
                    String account_url=data.getExtras().getString("result");
                    if (!account_url.equals(0)){
                        this.account_url = account_url;
                    }
                    break;
                case 1235:
                    String evaluate_url=data.getExtras().getString("result");
                    if (!evaluate_url.equals(0)){
                        this.evaluate_url = evaluate_url;
                    }
                    break;
                case 188://相册选取的图片
                    List<String> pathList = new ArrayList<>();
                    // The path of each picked item is added to both lists in picking order.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        pathList.add(media.getPath());
                    }
                    if (pathList.size() > 0) {
                        imagePaths.addAll(pathList);
                        for (String path1 : pathList) {
                            images.add(new ImageSel("", path1));
                        }
                        selectorAdapter.setList(images);
                    }
                    break;
                case 8858:
                    // The camera result appends the file named by fileName to both lists, the same
                    // way a gallery pick does.
                    path = FileUtils.IMAGE_PATH + "/" + fileName;
                    imagePaths.add(path);
                    images.add(new ImageSel("", path));
                    selectorAdapter.setList(images);
                    break;
                case 8853:
                    //上传到七牛云存储上
                    path = FileUtils.IMAGE_PATH + "/" + fileName;
                    // This result uploads the captured file on its own, and its URL arrives in
                    // onUploadComplete.
                    QiNiuUtils.init(mContext).uploadPic(path, token, this);
                    showLoading("上传图片...");
                    break;
            }
        }
    }

    /**
     * Returns true only when the name is non-empty and at least one image path is held; eName is
     * updated as soon as the name passes, even if the image check then fails.
     */
    public boolean check() {
        boolean ch = false;
        String strName=name.getText().toString();
        if (strName.equals("")) {
            T.showShort(mContext, "请输入商品名称");
            ch = false;
        }
        else {
            eName = strName;
            if (imagePaths.size() == 0) {
                T.showShort(mContext, "请上传商品图片");
            } else {
                ch = true;
            }
        }
        return ch;
    }

    @Override
    public void onVideoFail() {

    }

    @Override
    public void onVideoComplete(String url) {
        L.w(TAG,"videoUrl: "+url);
        videoUrl = url;
        // After the video URL is stored, every path in imagePaths is uploaded with this activity
        // as the listener.
        QiNiuUtils.init(mContext).uploadPictures( this,imagePaths, token, this);
    }
}
