/*
 * Lets the user add or edit an account on a chosen platform: they enter a name, pick a platform
 * and gender, and attach verification images, and then the screen uploads the images and saves the
 * account. initView and initData request the upload token, the platform list and, when it is not
 * cached, the area list. Their replies arrive in onSuccess by request id and fill token, listp and
 * provinces. Pictures come from the album or the camera through onActivityResult and are appended
 * to the parallel lists images, which selectorAdapter shows, and imagePaths, which are uploaded.
 * Saving runs check() and uploads imagePaths with the token; onPicsComplete then sends
 * accountSave, and its 2015 reply finishes the screen with RESULT_OK.
 */
package com.zensadex.haha.activity.person;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.bean.SecKillV3;
import com.zensadex.haha.adapter.ImageVideoSelectorAdapter;
import com.zensadex.haha.app.Constants;
import com.zensadex.haha.area.model.ProvinceModel;
import com.zensadex.haha.area.view.SelectAddressDialog;
import com.zensadex.haha.area.view.inter.SelectAddressInterface;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Address;
import com.zensadex.haha.bean.ImageSel;
import com.zensadex.haha.bean.Platform;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.FullyGridLayoutManager;
import com.zensadex.haha.view.PopupDialog;
import com.zensadex.haha.view.dialog.CameraAlbumDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the upload, camera/album and adapter callbacks itself, so it passes this to
 * QiNiuUtils, CameraAlbumDialog and ImageVideoSelectorAdapter.
 */
public class OtherPayAddActivity extends BaseActivity implements View.OnClickListener, QiNiuUtils.OnUploadCompleteListener,
        ImageVideoSelectorAdapter.OnAddPicClickListener, QiNiuUtils.OnUploadVideoCompleteListener,
        CameraAlbumDialog.OnCameraAlbumListener, QiNiuUtils.OnUploadPicsCompleteListener {

    private static final String TAG = AddressAddActivity.class.getSimpleName();
    private View head;

    @BindView(R.id.lv_pictures)
    RecyclerView lvPicture;

    @BindView(R.id.img_one_man)
    ImageView imgOneMan;
    @BindView(R.id.img_two_man)
    ImageView imgTwoMan;
    @BindView(R.id.img_one_woman)
    ImageView imgOneWoman;
    @BindView(R.id.img_two_woman)
    ImageView imgTwoWoman;

    @BindView(R.id.rel_man)
    RelativeLayout relMan;
    @BindView(R.id.rel_woman)
    RelativeLayout relWoman;

    @BindView(R.id.add_pic)
    ImageView addPic;
    @BindView(R.id.pic1)
    ImageView pic1;
    @BindView(R.id.pic2)
    ImageView pic2;
    @BindView(R.id.pic3)
    ImageView pic3;
    @BindView(R.id.pic4)
    ImageView pic4;
    @BindView(R.id.pic5)
    ImageView pic5;
    @BindView(R.id.pic6)
    ImageView pic6;
    @BindView(R.id.pic7)
    ImageView pic7;



    @BindView(R.id.plat_from)
    TextView platForm;

    @BindView(R.id.box2)
    CheckBox box2;
    @BindView(R.id.box1)
    CheckBox box1;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.layout_choose_area)
    RelativeLayout layoutChooseArea;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.btn_save)
    Button btnSave;

    @BindView(R.id.layout_default)
    RelativeLayout layoutDefault;

    private PopupDialog popupDialog;
    private List<ProvinceModel> provinces;
    private Address address;
    private String inType;

    int pidValue = 0;
    private String areaId = "";
    private int isDefault = 0;
    private boolean isAddAddress = false;

    private String picOneUrl = "";
    private String picTwoUrl = "";
    private String picThreeUrl = "";
    private String picFourUrl = "";
    private String picFiveUrl = "";
    private String picSixUrl = "";
    private String picSevenUrl = "";

    /**
     * Upload token taken from the 1220 reply and passed to every QiNiuUtils upload call; it stays
     * empty until that reply arrives.
     */
    private String token = "";
    /**
     * Account id from the launching intent; empty selects the add title, and the value goes
     * unchanged into accountSave.
     */
    private String maid = "";
    /**
     * Trimmed account name, copied from etName by check() once the name is non-empty.
     */
    private String maname = "";
    /**
     * Gender code sent to accountSave: "0" for rel_man, which is the default, and "1" for
     * rel_woman.
     */
    private String gender = "0";
    /**
     * Selected platform, stored as text holding its 1-based position in listp; empty until the
     * platform dialog is confirmed, and check() refuses to save while it is empty.
     */
    private String pid = "";
    private String imgs = "";
    private int picCount = 1;


    private String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Items shown by selectorAdapter, kept index-aligned with imagePaths, so every add and every
     * remove touches both lists at the same position.
     */
    private List<ImageSel> images = new ArrayList<>();

    /**
     * Local file paths of the chosen images, which the save step uploads; its size also caps how
     * many more pictures the album may return.
     */
    private List<String> imagePaths = new ArrayList<>();

    private List<SecKillV3> times = new ArrayList<>();
    private PermissionUtil permissionUtil;
    private CameraAlbumDialog cameraDialog;
    /**
     * Name of the last camera capture file, kept so that onActivityResult can rebuild its path
     * after the camera returns.
     */
    private String fileName = "";
    private String videoPath = "";
    private String coverPath = "";
    private String secTimes = "";
    private String videoUrl = "";
    private String coverUrl = "";
    private String imageUrls = "";
    /**
     * Platforms from the 2019 reply; null until then, and the platform picker does nothing while
     * it is null.
     */
    private List<Platform> listp;
    private ImageVideoSelectorAdapter selectorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode shifts the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_otherpay_add);
    }

    @Override
    protected void initView() {
        // A missing extra yields an empty maid, which selects the add title; any other value
        // selects the edit title.
        maid = getIntent().hasExtra("maid") ? getIntent().getStringExtra("maid") : "";
        if (maid.equals("") || maid == null) {
            getCustomTitle().setCustomTitle("添加代购账号", true, this);

        } else {
            getCustomTitle().setCustomTitle("编辑代购账号", true, this);
        }

        // Shows the picture grid with four columns per row.
        lvPicture.setLayoutManager(new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        // The reply arrives in onSuccess as id 1220 and supplies the upload token.
        QRequest.getQiNiuToken(callback);
        permissionUtil = new PermissionUtil(this);
        initListener();
    }

    private void initListener() {
        addPic.setOnClickListener(this);
        platForm.setOnClickListener(this);
        box2.setOnClickListener(this);
        box1.setOnClickListener(this);
        layoutChooseArea.setOnClickListener(this);
        layoutDefault.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        relMan.setOnClickListener(this);
        relWoman.setOnClickListener(this);
        // Keeps isDefault at 1 or 0 in step with the checkbox, whether it is toggled directly or
        // through layout_default.
        cbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The adapter gets the same images list that this activity edits, so later changes only
        // need setList or a notify call.
        selectorAdapter = new ImageVideoSelectorAdapter(this, this,false);
        selectorAdapter.setList(images);
        lvPicture.setAdapter(selectorAdapter);
        // The platform list reply arrives in onSuccess as id 2019.
        QRequest.selPlat(callback);
        showLoading("获取平台列表...");
        // The area dialog needs the provinces: cached ones, else the list arrives as id 1102.
        provinces = SaveInfo.getInstance(mContext).getAreas();
        if (provinces == null) {
            QRequest.area(callback);
        }
    }

    String platName;
    int platIndex;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The title's back button shares the discard check with onBackPressed.
            case R.id.btn_title_left:
                giveUpEdit();
                break;
            case R.id.layout_choose_area:
                // The chosen area's text and id come back through addressInterface.
                SelectAddressDialog addressDialog = new SelectAddressDialog(this, addressInterface,3, provinces);
                addressDialog.showDialog();
                break;
            case R.id.layout_default:
                // Tapping the row toggles the checkbox; the listener from initListener also
                // updates isDefault, so the assignments here agree with it.
                if (!cbDefault.isChecked()) {
                    cbDefault.setChecked(true);
                    isDefault = 1;
                    return;
                }
                cbDefault.setChecked(false);
                isDefault = 0;
                break;
            case R.id.btn_save://SAVE
                // check() shows a dialog for the first missing field and returns false, so nothing
                // is uploaded until a name, a platform and at least one image are present.
                if (check()) {

                    if (picCount == 2) {
                        imgs = picOneUrl;
                    }
                    if (picCount == 3) {
                        imgs = picOneUrl + "," + picTwoUrl;
                    }
                    if (picCount == 4) {
                        imgs = picOneUrl + "," + picTwoUrl + "," + picThreeUrl;
                    }

                    if (picCount == 5) {
                        if (picFiveUrl.equals("")) {
                            imgs = picOneUrl + "," + picTwoUrl + "," + picThreeUrl + "," + picFourUrl;
                        } else {
                            imgs = picOneUrl + "," + picTwoUrl + "," + picThreeUrl + "," + picFourUrl + "," + picFiveUrl;
                        }
                    }
                    // Uploading is the first half of saving; onPicsComplete receives the resulting
                    // URLs and sends the account request.
                    QiNiuUtils.init(mContext).uploadPics(this, imagePaths,token, this);
                }
                break;
            case R.id.rel_man:
                // The male and female rows act as a radio pair: each sets gender, checks its own
                // box, clears the other and swaps which of the two icons is visible.
                gender = "0";
                box1.setChecked(true);
                box2.setChecked(false);
                imgOneWoman.setVisibility(View.GONE);
                imgTwoWoman.setVisibility(View.VISIBLE);
                imgOneMan.setVisibility(View.VISIBLE);
                imgTwoMan.setVisibility(View.GONE);
                break;

            case R.id.rel_woman:
                gender = "1";
                box1.setChecked(false);
                box2.setChecked(true);
                imgOneWoman.setVisibility(View.VISIBLE);
                imgTwoWoman.setVisibility(View.GONE);
                imgOneMan.setVisibility(View.GONE);
                imgTwoMan.setVisibility(View.VISIBLE);
                break;

            case R.id.plat_from:
                if (listp == null) {
                    break;
                }
                // Builds the dialog labels from listp in order, so dialog index i maps to
                // listp.get(i).
                final String[] ss = new String[listp.size()];
                for (int i = 0; i < listp.size(); i++) {
                    Platform data = listp.get(i);
                    ss[i] = data.getPname();
                }
                if (!pid.equals("")) {
                    pidValue = Integer.parseInt(pid);
                }

                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("请选择代购账号")
                        .setSingleChoiceItems(ss, -1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                platName = ss[i];
                                // Stored 1-based so that 0 means nothing has been picked yet;
                                // choosing the third entry gives platIndex 3 and, on confirm, pid
                                // "3".
                                platIndex = i+1;
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();


                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                // Confirming without ever picking leaves pid and the label
                                // untouched; a pick made in an earlier opening stays in platName
                                // and platIndex and is applied again.
                                if (platIndex > 0) {
                                    pid = platIndex + "";
                                    platForm.setText(platName);
                                }
                                arg0.dismiss();
                            }
                        }).create();
                dialog.show();
                break;
            case R.id.add_pic://ADD PIC
                // The dialog is created lazily and reused, and it is not shown while the activity
                // is finishing.
                if (cameraDialog == null)
                    cameraDialog = new CameraAlbumDialog(this, this);
                if (!isFinishing()) {
                    cameraDialog.show();
                }
                break;
        }
    }

    /**
     * Callback from SelectAddressDialog that shows the chosen area text and keeps its id in
     * areaId.
     */
    private SelectAddressInterface addressInterface = new SelectAddressInterface() {

        @Override
        public void setAreaString(String area, String id) {
            tvLocation.setText(area);
            areaId = id;
        }
    };

    /**
     * Handles replies by request id: 1102 fills provinces, 1220 sets token, 2015 closes the screen
     * with RESULT_OK after a save, and 2019 fills listp; other ids are ignored.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1102:// 获取所有地区列表
                provinces = getGson().fromJson(data, new TypeToken<List<ProvinceModel>>() {
                }.getType());
                break;

            case 1220://获取 token
                token = new JSONObject(data).optString("token");
                break;

            case 2015://添加/更新代购账号信息结果
                setResult(RESULT_OK);
                finish();
                break;
            case 2019:
                Log.w(TAG, data);
                listp = getGson().fromJson(data, new TypeToken<List<Platform>>() {
                }.getType());
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Failures for any request id show the message; the id is not checked.
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * Validates the name, then the platform, then the images, and stops at the first failure with
     * a dialog; maname is set as soon as the name is non-empty, even when a later check fails.
     */
    private boolean check() {
        String strName = etName.getText().toString().trim();
        etAddress.getText().toString().trim();
        if (strName.isEmpty()) {
            Utils.showDialog(this, "请输入账号名称");
        } else {
            maname = strName;
            if (pid.equals("")) {
                Utils.showDialog(this, "请选择平台");
            } else if (imagePaths.size() == 0) {
                Utils.showDialog(mContext, "请至少传入1张验证图片");
            } else {
                return true;
            }
        }

        return false;
    }


    /**
     * 点击返回摁钮
     */
    @Override
    public void onBackPressed() {
        // Routes the hardware back button through the same discard confirmation as the title's
        // back button.
        giveUpEdit();
    }

    @Override
    public void onCamera() {
        // Opens the camera only when the document directories can be created; otherwise the tap
        // does nothing.
        if (FileUtils.createAllDocument()) {
            // A millisecond timestamp prefix keeps each capture's file name distinct.
            fileName = System.currentTimeMillis() + "release_good.jpg";
            File file = new File(Constants.IMAGE_PATH, fileName);
            FileUtils.startActionCamera(this, file);

        }
    }

    @Override
    public void onAlbum() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9 - imagePaths.size())
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .isCamera(false)
                .isZoomAnim(true)
                .glideOverride(160, 160)// glide 加载宽高
                .isGif(true)// 是否显示gif图片
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so nothing is added to the lists.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<String> pathList = new ArrayList<>();
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        pathList.add(media.getPath());
                    }
                    // Appends the album picks to both lists in the same order, which keeps them
                    // index-aligned.
                    if (pathList.size() > 0) {
                        imagePaths.addAll(pathList);
                        for (String path : pathList) {
                            images.add(new ImageSel("", path));
                        }
                        selectorAdapter.setList(images);
                    }
                    break;
                // Uploads the camera file at once; its URL comes back through onUploadComplete.
                case 8853://photo
                    String path = FileUtils.IMAGE_PATH + "/" + fileName;
                    QiNiuUtils.init(mContext).uploadPic(path, token, this);
                    showLoading("上传图片...");
                    break;
                // Adds the camera file to both lists like an album pick, so it is uploaded with
                // the others on save.
                case 8858:
                    String paths = FileUtils.IMAGE_PATH + "/" + fileName;
                    imagePaths.add(paths);
                    images.add(new ImageSel("", paths));
                    selectorAdapter.setList(images);
                    break;
            }
        }
    }

    /**
     * Adapter callback: type 0 asks to add and opens the same camera/album dialog as add_pic, and
     * type 1 deletes the item at positions.
     */
    @Override
    public void onAddPicClick(int type, int positions) {
        switch (type) {
            case 0://添加
                if (cameraDialog == null)
                    cameraDialog = new CameraAlbumDialog(this, this);
                if (!isFinishing()) {
                    cameraDialog.show();
                }
                break;
            case 1://删除
                L.w(TAG, "positions: " + positions);
                // Removes the same index from images and imagePaths so the two lists stay aligned;
                // for example, deleting position 2 of five items leaves four in each.
                images.remove(positions);
                if (positions == 0) {
                    imagePaths.remove(0);
                } else {
                    imagePaths.remove(positions);
                }

                selectorAdapter.notifyItemRemoved(positions);
                break;
        }
    }

    @Override
    public void onVideoComplete(String url) {
        L.w(TAG, "videoUrl: " + url);
        videoUrl = url;
        // After a video upload, the images are uploaded next, and their URLs arrive through
        // onPicsComplete.
        QiNiuUtils.init(mContext).uploadPictures(this, imagePaths, token, this);
    }

    @Override
    public void onUploadComplete(String url) {
        // Keeps the URL of the single-picture upload in coverUrl.
        coverUrl = url;
        L.w(TAG, "coverUrl: " + url);
    }

    /**
     * Last step before the save request: joins the uploaded URLs with StringUtils.joinWithCommas
     * and sends them with maname, gender, pid and maid; the reply arrives as id 2015.
     */
    @Override
    public void onPicsComplete(List<String> urls) {
        dismissUploading();
        L.w(TAG, "imageUrls: " + urls.toString());
        imageUrls = StringUtils.joinWithCommas(urls);
        QRequest.accountSave(maname, gender, imageUrls, pid, maid, callback);
        showLoading("正在保存...");
    }

    @Override
    public void onUploadFail() {
        T.showLong(mContext, "图片上传失败，请检查网络并重新选择图片");
        dismissLoading();
    }

    @Override
    public void onVideoFail() {

    }

    @Override
    public void onAddVideoClick(int type, int position) {

    }


    /**
     * Leaves at once when the name, phone and address are all blank; otherwise it asks for
     * confirmation first. Chosen images and the platform are not part of this check.
     */
    private void giveUpEdit() {
        String strName = etName.getText().toString().trim();
        String strPhone = etPhone.getText().toString().trim();
        String strAddress = etAddress.getText().toString().trim();

        if (strName.isEmpty() && strPhone.isEmpty() && strAddress.isEmpty()) {
            finish();
        } else {
            DialogUtils.showAlert(mContext, "取消编辑",
                    "确定清除当前页面编辑的数据并退出此页吗？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    }).show();
        }
    }
}
