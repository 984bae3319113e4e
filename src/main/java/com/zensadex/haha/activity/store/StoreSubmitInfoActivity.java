/*
 * Collects the details for a store application and submits them, either as an individual (type
 * "0") or as a company (any other type). initData relabels the form for that kind and requests an
 * upload token. Tapping a text row opens EditActivity, whose returned input_content fills that
 * row; tapping a picture row opens a camera-or-album dialog. After the camera or album returns,
 * the image is uploaded with the token, and onUploadComplete stores its URL in frontUrl or
 * behindUrl according to isPerson and isFront. checkContent gates the final shopApply call, whose
 * success opens StoreResultActivity in the pending state.
 */
package com.zensadex.haha.activity.store;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.EditActivity;
import com.zensadex.haha.app.Constants;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.BitmapUtils;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.PopupDialog;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreSubmitInfoActivity extends BaseActivity implements View.OnClickListener,QiNiuUtils.OnUploadCompleteListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.layout_company_name)
    RelativeLayout layoutCompanyName;
    @BindView(R.id.tv_business_or_id_num)
    TextView tvBusinessOrIdNum;
    @BindView(R.id.tv_business_license)
    TextView tvBusinessLicense;
    @BindView(R.id.layout_business_license)
    RelativeLayout layoutBusinessLicense;
    @BindView(R.id.tv_business_or_id)
    TextView tvBusinessOrId;
    @BindView(R.id.iv_company_license)
    ImageView ivCompanyLicense;
    @BindView(R.id.layout_picture_company)
    RelativeLayout layoutPictureCompany;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.layout_upload_front)
    RelativeLayout layoutUploadFront;
    @BindView(R.id.iv_behind)
    ImageView ivBehind;
    @BindView(R.id.layout_upload_behind)
    RelativeLayout layoutUploadBehind;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.layout_picture_person)
    LinearLayout layoutPicturePerson;

    /**
     * Content view of the picture-source dialog, re-inflated each time a picture row is tapped.
     */
    private View head;// 选择图片弹窗
    private PopupDialog popupDialog;

    /**
     * Upload token stored from the 1220 response; it stays empty until that response arrives and
     * is passed as is to every upload.
     */
    private String token = "";
    /**
     * URL of the ID card front for individuals, or of the business licence picture for companies;
     * checkContent requires it in both cases.
     */
    private String frontUrl = "";
    /**
     * URL of the ID card back; only required for individuals.
     */
    private String behindUrl = "";
    private Bitmap bitmap;
    private String picturePath = "";

    private String type = "";
    private boolean isPerson = false;
    /**
     * Which ID card side the next picture is for. It is set by the front and back rows and read
     * both when choosing the camera file and when storing the uploaded URL; the company path
     * ignores it.
     */
    private boolean isFront = false;

    private PermissionUtil permissionUtil;
    /**
     * Permissions checked under request code 1212 before either the camera or the album is opened.
     */
    private String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_submit_info);
    }

    @Override
    protected void initView() {
        type = getIntent().getExtras().getString("type","");


        // "0" selects the individual form; every other value, including the empty default for a
        // missing extra, falls to the company form.
        if (type.equals("0")){
            // 个人
            isPerson = true;
            getCustomTitle().setCustomTitle(getString(R.string.title_input_person_info),true,this);

        }else {
            // 企业
            isPerson = false;

            getCustomTitle().setCustomTitle(getString(R.string.title_input_company_info),true,this);

        }

        initListener();

        // 动态权限工具类
        permissionUtil = new PermissionUtil(this);
    }

    private void initListener() {
        layoutCompanyName.setOnClickListener(this);
        layoutBusinessLicense.setOnClickListener(this);
        layoutUploadFront.setOnClickListener(this);
        layoutUploadBehind.setOnClickListener(this);
        layoutPictureCompany.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The same two text rows serve both kinds: tvCompanyName holds the real name or company
        // name, and tvBusinessLicense the ID number or licence number. Only the picture area
        // switches, between one licence image and the two card sides.
        if (isPerson){
            //个人
            tvName.setText(R.string.real_name);
            tvBusinessOrIdNum.setText(getString(R.string.id_card_num));
            tvBusinessOrId.setText(getString(R.string.id_card_pic));

            layoutPictureCompany.setVisibility(View.GONE);
            layoutPicturePerson.setVisibility(View.VISIBLE);
        }else {
            //企业
            tvName.setText(R.string.company_name);
            tvBusinessOrIdNum.setText(getString(R.string.business_license_num));
            tvBusinessOrId.setText(getString(R.string.business_license));

            layoutPictureCompany.setVisibility(View.VISIBLE);
            layoutPicturePerson.setVisibility(View.GONE);
        }

        // The token is requested once per screen; an upload started before its response arrives
        // uses the empty initial value.
        QRequest.getQiNiuToken(callback);

    }

    @Override
    public void onClick(View view) {
        Bundle bundle=new Bundle();
        switch (view.getId()){
            case R.id.btn_title_left:
                giveUpEdit();
                break;
            case R.id.tv_submit:
                // When a required field is missing, checkContent reports the first one in a toast
                // and nothing is sent.
                if (checkContent()){
                    // 提交申请
                    QRequest.shopApply(type,tvCompanyName.getText().toString(),tvBusinessLicense.getText().toString(),
                            frontUrl,behindUrl,callback);
                    showLoading("正在提交申请...");
                }
                break;
            // Each text row opens EditActivity with its current text as the default. Its request
            // code (8888 real name, 8887 company name, 8886 ID number, 8883 licence number) tells
            // onActivityResult which field to fill.
            case R.id.layout_company_name:
                // 企业名称
                if (isPerson){
                    //个人
                    bundle.putString("type","edit_real_name");
                    bundle.putString("default_content",tvCompanyName.getText().toString());
                    startActivityForResult(EditActivity.class, bundle, 8888);
                }else {
                    //企业
                    bundle.putString("type","edit_company_name");
                    bundle.putString("default_content",tvCompanyName.getText().toString());
                    startActivityForResult(EditActivity.class, bundle, 8887);
                }

                break;
            case R.id.layout_business_license:
                // 营业执照
                if (isPerson){
                    // 个人
                    bundle.putString("type","edit_id_card");
                    bundle.putString("default_content",tvBusinessLicense.getText().toString());
                    startActivityForResult(EditActivity.class, bundle, 8886);
                }else {
                    // 企业
                    bundle.putString("type","edit_business_license");
                    bundle.putString("default_content",tvBusinessLicense.getText().toString());
                    startActivityForResult(EditActivity.class, bundle, 8883);
                }

                break;
            case R.id.layout_picture_company:
                // 营业执照照片
                head = getLayoutInflater().inflate(R.layout.dialog_portrait_layout, null);
                head.findViewById(R.id.btn_camera).setOnClickListener(this);
                head.findViewById(R.id.btn_album).setOnClickListener(this);
                head.findViewById(R.id.btn_cancel).setOnClickListener(this);
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialog(this, head);
                popupDialog.show();
                break;
            case R.id.layout_upload_front:
                // 身份证正面
                isFront = true;

                head = getLayoutInflater().inflate(R.layout.dialog_portrait_layout, null);
                head.findViewById(R.id.btn_camera).setOnClickListener(this);
                head.findViewById(R.id.btn_album).setOnClickListener(this);
                head.findViewById(R.id.btn_cancel).setOnClickListener(this);
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialog(this, head);
                popupDialog.show();
                break;
            case R.id.layout_upload_behind:
                // 身份证反面
                isFront = false;

                head = getLayoutInflater().inflate(R.layout.dialog_portrait_layout, null);
                head.findViewById(R.id.btn_camera).setOnClickListener(this);
                head.findViewById(R.id.btn_album).setOnClickListener(this);
                head.findViewById(R.id.btn_cancel).setOnClickListener(this);
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialog(this, head);
                popupDialog.show();
                break;
            case R.id.btn_camera:
                // The camera writes to a fixed file per slot (user_front.jpg, user_behind.jpg or
                // company_license.jpg under Constants.IMAGE_PATH), and onActivityResult reads the
                // same path back for request code 8858.
                permissionUtil.check(new PermissionUtil.OnPermissionRequestListener() {
                    @Override
                    public void onGranted(int permissionCode) {
                        if (isPerson){
                            // 个人
                            if (isFront){
                                // 身份证正面
                                FileUtils.startActionCamera(StoreSubmitInfoActivity.this,new File(Constants.IMAGE_PATH, "user_front.jpg") );
                            }else {
                                // 身份证反面
                                FileUtils.startActionCamera(StoreSubmitInfoActivity.this,new File(Constants.IMAGE_PATH, "user_behind.jpg") );
                            }
                        }else {
                            // 企业
                            FileUtils.startActionCamera(StoreSubmitInfoActivity.this,new File(Constants.IMAGE_PATH, "company_license.jpg") );
                        }
                    }

                    @Override
                    public void onDenied(int permissionCode) {

                    }
                }, 1212, PERMISSIONS);
                // The dialog is dismissed as soon as the permission check returns, whether or not
                // permission was granted.
                popupDialog.dismiss();
                break;
            case R.id.btn_album:
                permissionUtil.check(new PermissionUtil.OnPermissionRequestListener() {
                    @Override
                    public void onGranted(int permissionCode) {
                        // An album pick has no per-slot file; which slot it fills is decided later
                        // by isPerson and isFront.
                        FileUtils.startAlbum(StoreSubmitInfoActivity.this);
                    }

                    @Override
                    public void onDenied(int permissionCode) {

                    }
                }, 1212, PERMISSIONS);
                popupDialog.dismiss();
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id){
            // The 1220 response carries the upload token as JSON; if the "token" key is missing,
            // optString yields an empty string.
            case 1220:
                // 获取Token
                token = new JSONObject(data).optString("token");
                break;
            // A successful application opens the result screen with type "0", its pending-review
            // state.
            case 1601:
                // 提交申请
                Bundle bundle=new Bundle();
                bundle.putString("type","0");
                startActivity(StoreResultActivity.class,bundle );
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择图片之后的回调
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8857:
                    // An album pick returns a content Uri, which is resolved to a file path before
                    // uploading.
                    String path = BitmapUtils.getRealFilePath(mContext, data.getData());
                    QiNiuUtils.init(mContext).uploadPic(path,token,this);
                    break;
                case 8858:
                    // 拍照图片之后的回调
                    if (isPerson){

                        if(isFront){
                            // 个人正面
                            String frontPath = Constants.IMAGE_PATH + "/user_front.jpg";
                            QiNiuUtils.init(mContext).uploadPic(frontPath,token,this);
                            showLoading("上传图片...");

                        }else {
                            // 个人反面
                            String behindPath = Constants.IMAGE_PATH + "/user_behind.jpg";
                            QiNiuUtils.init(mContext).uploadPic(behindPath,token,this);
                            DialogUtils.showLoading(mContext, "上传图片...");

                        }
                    }else {
                        // 企业
                        String licensePath = Constants.IMAGE_PATH + "/company_license.jpg";
                        QiNiuUtils.init(mContext).uploadPic(licensePath,token,this);
                        showLoading("上传图片...");

                    }

                    break;
                // The ID number (8886) and the licence number (8883) both go into
                // tvBusinessLicense, and the real name (8888) and company name (8887) both go into
                // tvCompanyName.
                case 8883:
                    // 营业执照
                    String bl_str = data.getExtras().getString("input_content");
                    tvBusinessLicense.setText(bl_str);
                    break;
                case 8886:
                    // 身份证号
                    String idCard = data.getExtras().getString("input_content");
                    tvBusinessLicense.setText(idCard);
                    break;
                case 8887:
                    // 企业名称
                    String company_name = data.getExtras().getString("input_content");
                    tvCompanyName.setText(company_name);
                    break;
                case 8888:
                    // 真实姓名
                    String real_name = data.getExtras().getString("input_content");
                    tvCompanyName.setText(real_name);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        giveUpEdit();
    }

    /**
     * 放弃编辑并退出当前页面
     */
    private void giveUpEdit() {
        // The screen closes without a prompt only when both text fields are blank after trimming;
        // uploaded pictures alone do not bring up the confirm dialog.
        String strName = tvCompanyName.getText().toString().trim();
        String strNum = tvBusinessLicense.getText().toString().trim();

        if (strName.isEmpty() && strNum.isEmpty()){
            finish();
        }else {
            DialogUtils.showAlert(mContext, "取消编辑", "确定清除当前页面编辑的数据并退出此页吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    finish();
                }
            }).show();
        }
    }

    @Override
    public void onUploadComplete(String url) {
        // The company licence picture shares frontUrl with the individual's card front, so
        // checkContent can test one field for both kinds.
        if (isPerson){
            // 个人
            if (isFront){
                // 个人正面
                GlideLoader.setImage(mContext,url,ivFront);
                frontUrl = url;
            }else {
                // 个人反面
                GlideLoader.setImage(mContext,url,ivBehind);
                behindUrl = url;
            }
        }else {
            // 企业
            GlideLoader.setImage(mContext,url,ivCompanyLicense);
            frontUrl = url;
        }

        dismissLoading();
    }


    @Override
    public void onUploadFail() {
        // Nothing is stored on failure, so the slot keeps its previous URL until the user picks
        // the picture again.
        T.showLong(mContext,"图片上传失败，请检查网络并重新选择图片");
        dismissLoading();
    }

    /**
     * Checks fields in a fixed order (name, number, first picture, then the back picture for
     * individuals only) and stops at the first missing one, with a message worded for the current
     * kind. It returns true only when every required value is non-empty. For example, a company
     * with a name, number and licence picture passes even though behindUrl is empty.
     */
    public boolean checkContent() {
        boolean is;

        String name = tvCompanyName.getText().toString().trim();
        String num = tvBusinessLicense.getText().toString().trim();

        if (name.isEmpty()){
            if (isPerson){
                T.showShort(mContext,"请填写真实姓名");
            }else {
                T.showShort(mContext,"请填写企业名称");
            }
            is = false;
        }else if (num.isEmpty()){
            if (isPerson){
                T.showShort(mContext,"请填写身份证号");
            }else {
                T.showShort(mContext,"请填写公司营业执照号");
            }
            is = false;
        }else if (frontUrl.isEmpty()){
            if (isPerson){
                T.showShort(mContext,"请上传身份证正面照");
            }else {
                T.showShort(mContext,"请上传企业营业执照");
            }
            is = false;
        }else if (isPerson && behindUrl.isEmpty()){
            T.showShort(mContext,"请上传身份证反面照");
            is = false;
        }else {
            is = true;
        }


        return is;
    }

}
