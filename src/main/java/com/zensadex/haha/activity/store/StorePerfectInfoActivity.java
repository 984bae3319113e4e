/*
 * Shows a store's logo, name, introduction and service phone, and in the editable mode lets the
 * user change them and save them. The "type" extra selects editable or read-only mode. initData
 * starts two requests, and their responses reach onSuccess, which tells them apart by id to fill
 * token and the views. Text fields are edited in EditActivity and come back through
 * onActivityResult. The logo comes from the camera or the album, passes through the system crop
 * screen, and is then uploaded; the returned address lands in url, and saving needs every field
 * and url to be non-empty.
 */
package com.zensadex.haha.activity.store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.other.EditActivity;
import com.zensadex.haha.app.Constants;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Store;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.BitmapUtils;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.PopupDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 完善商户信息
 */
public class StorePerfectInfoActivity extends BaseActivity implements View.OnClickListener,
        QiNiuUtils.OnUploadCompleteListener {

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_store_logo)
    CircularImage ivStoreLogo;
    @BindView(R.id.layout_store_logo)
    RelativeLayout layoutStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.layout_store_name)
    RelativeLayout layoutStoreName;
    @BindView(R.id.tv_store_intro)
    TextView tvStoreIntro;
    @BindView(R.id.layout_store_intro)
    RelativeLayout layoutStoreIntro;
    @BindView(R.id.layout_store_tel)
    RelativeLayout layoutStoreTel;
    @BindView(R.id.tv_store_tel)
    TextView tvStoreTel;
    @BindView(R.id.right)
    ImageView right;
    @BindView(R.id.nick_name_right)
    ImageView nickNameRight;
    @BindView(R.id.text_view_intro)
    TextView textViewIntro;
    @BindView(R.id.sex_right)
    ImageView sexRight;
    @BindView(R.id.bir_right)
    ImageView birRight;

    /**
     * Logo source dialog. It is replaced on each logo tap and set to null on cancel, so the
     * btn_cancel case relies on it being shown.
     */
    private PopupDialog popupDialog;
    /**
     * Screen mode from the "type" extra; only "store_info_perfect" makes the rows editable.
     */
    private String type;
    /**
     * Store id passed to shopInfo. It is read without a default, so it is null when the extra is
     * absent.
     */
    private String mid;
    /**
     * Upload token, filled from the 1220 response. An upload started before that response arrives
     * is handed the empty string.
     */
    private String token = "";

    /**
     * Created in initView and used by the camera and album buttons to ask for PERMISSIONS before
     * opening either source.
     */
    private PermissionUtil permissionUtil;
    //店铺LOGO
    private String url = "";
    //检查读写相机权限
    private String[] PERMISSIONS = {
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_perfect_info);
        // Binding fills the @BindView fields from the layout just set, so it must follow
        // setContentView; initView and initListener dereference those fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_store_info),true,null);
        // A missing "type" becomes "", which initType treats as read-only. getExtras() itself must
        // be non-null, so the screen has to be started with extras.
        type = getIntent().getExtras().getString("type","");
        mid = getIntent().getExtras().getString("mid");
        initType(type);
        initListener();
        permissionUtil = new PermissionUtil(this);
    }

    /**
     * The save button and every row share this activity's onClick, which dispatches on the view
     * id.
     */
    private void initListener() {
        tvSave.setOnClickListener(this);
        layoutStoreName.setOnClickListener(this);
        layoutStoreLogo.setOnClickListener(this);
        layoutStoreIntro.setOnClickListener(this);
        layoutStoreTel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Both requests report through the same callback, and onSuccess tells them apart by id.
        QRequest.getQiNiuToken(callback);
        QRequest.shopInfo(mid,callback);
    }

    @Override
    public void onClick(View v) {
        // A new bundle is made per click. Only the three EditActivity cases fill it, each with the
        // field kind and the current text as the starting content.
        Bundle args = new Bundle();
        switch (v.getId()) {
            case R.id.tv_save: //保存
                // checkContent shows its own message for the first empty field, and then nothing
                // is sent. The saved values are the raw view texts, not the trimmed ones
                // checkContent tested.
                if (checkContent()) {
                    QRequest.saveShop(url,tvStoreName.getText().toString(),
                            tvStoreIntro.getText().toString(),tvStoreTel.getText().toString(),callback);

                    showLoading("正在保存...");
                }
                break;

            case R.id.layout_store_logo: //店铺LOGO
                // The dialog's three buttons route back into this same onClick, landing in the
                // btn_camera, btn_album and btn_cancel cases.
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_portrait_layout, null);
                dialogView.findViewById(R.id.btn_camera).setOnClickListener(this);
                dialogView.findViewById(R.id.btn_album).setOnClickListener(this);
                dialogView.findViewById(R.id.btn_cancel).setOnClickListener(this);

                // Any earlier dialog is dismissed first, so two never stay on screen at once.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }

                popupDialog = new PopupDialog(this, dialogView);
                popupDialog.show();

                break;
            case R.id.layout_store_name: //店铺名称
                args.putString("type", "edit_store_name");
                args.putString("default_content", tvStoreName.getText().toString());
                // Request codes 8881, 8880 and 8882 must match the onActivityResult cases that
                // copy input_content back into the name, intro and phone views.
                startActivityForResult(EditActivity.class, args, 8881);
                break;
            case R.id.layout_store_intro: //店铺简介
                args.putString("type", "edit_store_intro");
                args.putString("default_content", tvStoreIntro.getText().toString());
                startActivityForResult(EditActivity.class, args, 8880);
                break;
                
            case R.id.layout_store_tel: //店铺服务电话
                args.putString("type", "edit_store_tel");
                args.putString("default_content", tvStoreTel.getText().toString());
                startActivityForResult(EditActivity.class, args, 8882);
                break;

            case R.id.btn_cancel: //取消
                popupDialog.dismiss();
                popupDialog = null;
                break;

            case R.id.btn_camera: //拍摄LOGO
                // The camera opens only once the permissions are granted, writing to
                // store_logo.jpg under IMAGE_PATH, the same path the 8858 case reads back. Denial
                // does nothing.
                permissionUtil.check(new PermissionUtil.OnPermissionRequestListener() {
                    @Override
                    public void onGranted(int requestCode) {
                        FileUtils.startActionCamera(StorePerfectInfoActivity.this, new File(Constants.IMAGE_PATH, "store_logo.jpg"));
                    }

                    @Override
                    public void onDenied(int requestCode) {

                    }
                }, 1212, PERMISSIONS);

                // The dialog closes as soon as the check is started, whether or not permission is
                // later granted.
                popupDialog.dismiss();
                break;

            case R.id.btn_album: //相册选取
                permissionUtil.check(new PermissionUtil.OnPermissionRequestListener() {
                    @Override
                    public void onGranted(int requestCode) {
                        FileUtils.startAlbum(StorePerfectInfoActivity.this);
                    }

                    @Override
                    public void onDenied(int requestCode) {

                    }
                }, 1213, PERMISSIONS);

                popupDialog.dismiss();
                break;
        }
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {
        switch (id) {
            // The token is kept for uploadPic; optString yields "" when the field is absent.
            case 1220:
                token = new JSONObject(result).optString("token");
                break;
            case 1603:
                // The record fills the views and seeds url with the existing logo, so a store that
                // already has one can be saved without a new upload.
                Store store = getGson().fromJson(result, Store.class);
                bindData(store);
                break;
            // Ids 1604 and 2043 both confirm a save and return RESULT_OK. Only 2043 dismisses the
            // loading view, and it also opens MainActivity before finishing.
            case 1604:
                T.showShort(mContext, "店铺信息保存成功");
                setResult(RESULT_OK);
                finish();
                break;
            case 2043:
                dismissLoading();
                T.showShort(mContext, "店铺信息保存成功");
                setResult(RESULT_OK);
                startActivity(MainActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Failures for id 1603 show nothing, whatever the code; every other id shows its message.
        if (id == 1603) {
            if (code.equals("201")) {

            }
        } else {
            showError(msg);
        }
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * Editable mode shows the four arrow icons and enables the rows. Any other type hides the
     * icons, disables the rows so their clicks are not delivered, and removes the save button.
     */
    private void initType(String type) {
        if (type.equals("store_info_perfect")) {
            right.setVisibility(View.VISIBLE);
            birRight.setVisibility(View.VISIBLE);
            nickNameRight.setVisibility(View.VISIBLE);
            sexRight.setVisibility(View.VISIBLE);
            layoutStoreIntro.setEnabled(true);
            layoutStoreName.setEnabled(true);
            layoutStoreLogo.setEnabled(true);
            layoutStoreTel.setEnabled(true);
        } else {
            right.setVisibility(View.INVISIBLE);
            birRight.setVisibility(View.INVISIBLE);
            nickNameRight.setVisibility(View.INVISIBLE);
            sexRight.setVisibility(View.INVISIBLE);
            layoutStoreIntro.setEnabled(false);
            layoutStoreName.setEnabled(false);
            layoutStoreLogo.setEnabled(false);
            layoutStoreTel.setEnabled(false);
            tvSave.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The camera case decodes the full-size shot downsampled and writes it to
            // store_logo_cropped.jpg. It then deletes the original and sends the smaller file to
            // crop.
            case 8858:
                if (resultCode == RESULT_OK) //拍照
                {
                    FileInputStream fis = null;
                    try {
                        String imgPath = Constants.IMAGE_PATH + "/store_logo.jpg";
                        fis = new FileInputStream(imgPath);

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inTempStorage = new byte[100 * 1024];
                        options.inPurgeable = true;
                        options.inInputShareable = true;
                        // inSampleSize 4 shrinks each side by four, so a 4000x3000 photo decodes
                        // to about 1000x750 before being compressed.
                        options.inSampleSize = 4;

                        //保存到本地
                        imgPath = BitmapUtils.compressBitmapToFile(BitmapFactory.decodeStream(fis, null, options), "store_logo_cropped.jpg");

                        //删除原文件
                        BitmapUtils.deleteFile(Constants.IMAGE_PATH + "/store_logo.jpg");

                        if (Build.VERSION.SDK_INT >= 24) {
                            cropPhoto(new File(imgPath));
                        } else {
                            cropPhoto(Uri.fromFile(new File(imgPath)));
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;

            // Album picks arrive as a Uri in data and go straight to crop.
            case 8857:
                if (resultCode == RESULT_OK) {
                    cropPhoto(data.getData());
                }
                break;
            // The crop screen returns the bitmap in the "data" extra because return-data is true.
            // It is saved to storeLogo.jpg and uploaded with the current token, and
            // onUploadComplete later sets url.
            case 8856:
                if (resultCode == RESULT_OK) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        try {
                            Bitmap bitmap = extras.getParcelable("data");
                            File file = BitmapUtils.saveFile(bitmap,"storeLogo.jpg",this);
                            //上传图片
                            QiNiuUtils.init(mContext).uploadPic(file.getPath(), token,StorePerfectInfoActivity.this);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 8881:
                if (resultCode == RESULT_OK) //店铺名称
                {
                    String userName = data.getExtras().getString("input_content");
                    tvStoreName.setText(userName);
                }
                break;
            case 8880:
                if (resultCode == RESULT_OK) //店铺简介
                {
                    String userIntro = data.getExtras().getString("input_content");
                    tvStoreIntro.setText(userIntro);
                }
                break;
            case 8882:
                if (resultCode == RESULT_OK) //店铺服务电话
                {
                    String userTel = data.getExtras().getString("input_content");
                    tvStoreTel.setText(userTel);
                }
                break;
        }
    }

    private void bindData(Store store){
        GlideLoader.setPortrait(mContext, store.getSimg(), ivStoreLogo);
        tvStoreName.setText(store.getSname());
        tvStoreIntro.setText(store.getScontent());
        tvStoreTel.setText(store.getStel());
        // The server's logo address is kept so checkContent passes without a new upload.
        url = store.getSimg();
    }
    /**
     * 调用系统裁剪图片
     * @param uri
     */
    public void cropPhoto(Uri uri) {
        // The result comes back under 8856, where the inline bitmap is saved and uploaded.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // return-data asks the crop screen to put the bitmap in the result's "data" extra, which
        // the 8856 case reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 8856);
    }

    /**
     * Same crop request, used from API 24 on. It takes a File and converts it to a content Uri
     * through FileUtils so the crop app can read it.
     */
    public void cropPhoto(File f) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileUtils.getImageContentUri(mContext, f), "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 8856);
    }
    @Override
    public void onUploadComplete(String url) {
        // The uploaded address replaces any earlier logo url and becomes what saveShop sends.
        this.url = url;
        GlideLoader.setPortrait(mContext, url, ivStoreLogo);
    }

    @Override
    public void onUploadFail() {

    }

    /**
     * Checks name, intro, phone, then logo url, in that order; the first empty one shows its
     * message and returns false. Trimming makes whitespace-only text count as empty, while url is
     * tested untrimmed.
     */
    private boolean checkContent() {
        boolean isTrue = false;
        String name = tvStoreName.getText().toString().trim();
        String intro = tvStoreIntro.getText().toString().trim();
        String tel = tvStoreTel.getText().toString().trim();
        if (name.isEmpty()) {
            T.showShort(mContext, "请填写店铺名称");
            return isTrue;
        }
        if (intro.isEmpty()) {
            T.showShort(mContext, "请填写店铺介绍");
            return isTrue;
        }
        if (tel.isEmpty()) {
            T.showShort(mContext, "请填写店铺服务电话");
            return isTrue;
        }
        if (url.isEmpty()) {
            T.showShort(mContext, "请上传您的店铺Logo");
            return isTrue;
        }
        isTrue = true;
        return isTrue;
    }
}
