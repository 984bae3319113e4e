/*
 * Adds or edits an account: the user enters a name, picks a gender with two checkboxes, picks a
 * platform from a server-supplied list and attaches up to five verification images. initView reads
 * the account fields and a JSON image list from the Intent extras, shows the stored images, sets
 * the title and requests an upload token. initData then fills the form in edit mode and requests
 * the platform list. Each image, from the camera or the album, is uploaded with that token, and
 * each finished upload fills the slot counted by pic and moves it on. Save validates through
 * check, builds the imgs JSON from the uploaded URLs and sends it with the name, gender, platform
 * id and account id; replies arrive in onSuccess, keyed by request id.
 */
package com.zensadex.haha.activity.person;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.OrderConfirmActivity;
import com.zensadex.haha.app.Constants;
import com.zensadex.haha.area.model.ProvinceModel;
import com.zensadex.haha.area.view.SelectAddressDialog;
import com.zensadex.haha.area.view.inter.SelectAddressInterface;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Address;
import com.zensadex.haha.bean.Imgs;
import com.zensadex.haha.bean.Platform;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.BitmapUtils;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.PopupDialog;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for every bound control and bottom-sheet button, and as the
 * upload listener, so onClick dispatches on view id and onUploadComplete dispatches on pic.
 */
public class OtherPayEditActivity extends BaseActivity implements View.OnClickListener,QiNiuUtils.OnUploadCompleteListener {
    private static final String TAG = AddressAddActivity.class.getSimpleName();
    @BindView(R.id.cb_default)
    CheckBox cbDefault;
    @BindView(R.id.layout_default)
    RelativeLayout layoutDefault;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.layout_choose_area)
    RelativeLayout layoutChooseArea;
    @BindView(R.id.add_pic)
    ImageView addPic;
    @BindView(R.id.plat_from)
    TextView platForm;
    @BindView(R.id.box2)
    CheckBox box2;
    @BindView(R.id.box1)
    CheckBox box1;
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
    /**
     * Set by addressInterface when an area is chosen in the area dialog.
     */
    private String areaId = "";
    /**
     * Holds 1 or 0 to mirror cbDefault; both the checkbox listener and the layout_default click
     * write it.
     */
    private int isDefault = 0;
    /**
     * Compared through "1".equals, so a null value takes the plain finish branch after a
     * successful save.
     */
    private String inType;//1从购买进入
    private Address address;
    /**
     * True when a non-empty maid arrived in the extras, meaning an existing account is being
     * edited; initData prefills the form only in that case.
     */
    private boolean isAddAddress = false;
    private View head;
    private PopupDialog popupDialog;
    private PermissionUtil permissionUtil;
    /**
     * URLs of uploaded images for slots one to five, written by onUploadComplete and read by the
     * save step in slot order.
     */
    private String picOneUrl = "";//图片1
    private String picTwoUrl= "";//图片2
    private String picThreeUrl= "";//存储图片3
    private String picFourUrl= "";//图片4
    private String picFiveUrl= "";//图片5
    private String picSixUrl= "";//图片6
    private String picSevenUrl= "";//存储的图片7
    /**
     * Filled by the 1220 reply and passed to every upload, so an upload started before that reply
     * is sent with an empty string.
     */
    private String token = "";
    /**
     * Account id from the extras; a non-empty value selects edit mode and is sent back with the
     * save.
     */
    private String maid = "";
    private String maname = "";
    /**
     * "0" when box1 is checked, "1" when box2 is checked.
     */
    private String gender = "0";
    /**
     * Platform id; an empty value blocks save in check. The platform dialog sets it to the chosen
     * row's index as text, so the third row gives "2".
     */
    private String pid = "";
    private String pname = "";
    /**
     * JSON array of {"url": ...} objects. It starts as the extra, and save replaces it only when
     * pic is 2 to 5, so with no new upload the original list is sent again.
     */
    private String imgs = "";
    /**
     * Next image slot, counted from 1. So 1 means nothing has been uploaded yet, which check()
     * rejects unless the account already has stored images. The save step writes pic minus one
     * URLs, and onUploadComplete stops advancing it at 5.
     */
    private int pic =1;//代表第几张图片
    /**
     * Null until the 2019 reply arrives; a platform click does nothing while it is null.
     */
    private List<Platform> listp;
    /**
     * Last row tapped in the platform dialog. As a field it keeps its value between openings, so
     * pressing OK without tapping reuses the earlier index, which is 0 at first.
     */
    int platIndex;
    /**
     * Null until the 1102 reply arrives; passed as it is to SelectAddressDialog.
     */
    private List<ProvinceModel> provinces;

    /**
     * Checked before both the camera and the album action, under request code 1212.
     */
    private String[] PERMISSIONS = new String[]{
            "android.permission.CAMERA",//use camera
            "android.permission.WRITE_EXTERNAL_STORAGE",//write storage
            "android.permission.READ_EXTERNAL_STORAGE"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otherpay_add);
    }

    @Override
    protected void initView() {
        // Precondition: the Intent must carry extras, because getExtras returns null otherwise.
        // pname and gender have no default, and gender must be present in edit mode since initData
        // calls equals on it.
        Bundle bundle = getIntent().getExtras();
        maid = bundle.getString("maid", "");
        maname = bundle.getString("maname", "");
        pid = bundle.getString("pid", "");
        pname = bundle.getString("pname");
        gender = bundle.getString("gender");
        imgs = bundle.getString("imgs", "");

        Gson g = new Gson();
        // Gson returns null for an empty string, which is the default when no imgs extra is given.
        List<Imgs> imgsList = g.fromJson(imgs, new TypeToken<List<Imgs>>() {
        }.getType());
        if (isListNotNull(imgsList)) {
            // The size picks how many of pic1 to pic5 are shown, capped at five, so a list of
            // seven shows the first five. Showing stored images leaves pic at 1, so the next
            // upload fills pic1 again.
            int size = imgsList.size();
            if (size == 1) {
                pic1.setVisibility(View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(0).getUrl(), pic1);
            }
            if (size == 2) {
                pic1.setVisibility(View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(0).getUrl(), pic1);
                pic2.setVisibility(View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(1).getUrl(), pic2);
            }
            if (size == 3) {
                pic1.setVisibility(View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(0).getUrl(), pic1);
                pic2.setVisibility(View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(1).getUrl(), pic2);
                pic3.setVisibility(View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(2).getUrl(), pic3);
            }
            if (size == 4) {
                pic1.setVisibility(View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(0).getUrl(), pic1);
                pic2.setVisibility(View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(1).getUrl(), pic2);
                pic3.setVisibility(View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(2).getUrl(), pic3);
                pic4.setVisibility(View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(3).getUrl(), pic4);
            }
            if (size >= 5) {
                pic1.setVisibility(View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(0).getUrl(), pic1);
                pic2.setVisibility(View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(1).getUrl(), pic2);
                pic3.setVisibility( View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(2).getUrl(), pic3);
                pic4.setVisibility(View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(3).getUrl(), pic4);
                pic5.setVisibility(View.VISIBLE);
                GlideLoader.setPortrait(mContext, imgsList.get(4).getUrl(), pic5);
            }
        }
        // The title and edit mode are chosen by whether maid is non-empty.
        if (!maid.equals("") && maid != null) {
            getCustomTitle().setCustomTitle("编辑代购账号", true, this);
            isAddAddress = true;
        } else {
            getCustomTitle().setCustomTitle("添加代购账号", true, this);
        }
        // The reply arrives in onSuccess as 1220 and fills token.
        QRequest.getQiNiuToken(callback);//获取七牛token
        permissionUtil = new PermissionUtil(this);
        // Listeners are attached after permissionUtil exists, because the camera and album clicks
        // use it.
        initListener();

    }

    /**
     * 监听
     */
    private void initListener() {
        addPic.setOnClickListener(this);
        platForm.setOnClickListener(this);
        box2.setOnClickListener(this);
        box1.setOnClickListener(this);
        layoutChooseArea.setOnClickListener(this);
        layoutDefault.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        // Keeps isDefault in step when the checkbox itself is toggled, not only through its row.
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
        // Edit-mode prefill of name, gender boxes and platform label. pid keeps its extra value,
        // so save can pass check without reopening the platform dialog.
        if (isAddAddress) {
            etName.setText(maname);
            if (gender.equals("0")) {
                box1.setChecked(true);
                box2.setChecked(false);
            } else {
                box1.setChecked(false);
                box2.setChecked(true);
            }
            platForm.setText(pname);
        }
        // Platform list request; the reply arrives as 2019 and fills listp.
        QRequest.selPlat(callback);
        showLoading("正在获取信息，请稍后...");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The title's back button takes the same confirm-before-leaving path as the back key.
            case R.id.btn_title_left:
                giveUpEdit();
                break;
            case R.id.layout_choose_area:
                // The dialog reports the chosen area and id through addressInterface; provinces
                // may still be null if the 1102 reply has not come.
                SelectAddressDialog addressDialog = new SelectAddressDialog(OtherPayEditActivity.this, addressInterface, 3, provinces);
                addressDialog.showDialog();
                break;

            case R.id.layout_default:
                // setChecked also fires the checkbox listener, which writes the same isDefault
                // value, so the two paths agree.
                if (!cbDefault.isChecked()) { //没有选中，修改成选中
                    cbDefault.setChecked(true);
                    isDefault = 1;
                } else { //选中了，修改成没有选中
                    cbDefault.setChecked(false);
                    isDefault = 0;
                }
                break;
            case R.id.btn_save:
                if (check()) {
                    // pic is one past the last uploaded slot, so two uploads leave pic at 3 and
                    // the list gets two URLs. At pic 1, imgs keeps its extra value.
                    if (pic == 2) {
                        imgs = "[{\"url\":\"" + picOneUrl + "\"}]";
                    }
                    if (pic == 3) {
                        imgs = "[{\"url\":\"" + picOneUrl + "\"},{\"url\":\"" + picTwoUrl + "\"}]";
                    }
                    if (pic == 4) {
                        imgs = "[{\"url\":\"" + picOneUrl + "\"},{\"url\":\"" + picTwoUrl + "\"},{\"url\":\"" + picThreeUrl + "\"}]";
                    }
                    if (pic == 5) {
                        // pic stays at 5 after the fifth upload, so a non-empty picFiveUrl is what
                        // shows that the fifth upload completed.
                        if (picFiveUrl.equals("")) {
                            imgs = "[{\"url\":\"" + picOneUrl + "\"},{\"url\":\"" + picTwoUrl + "\"},{\"url\":\"" + picThreeUrl + "\"},{\"url\":\"" + picFourUrl + "\"}]";
                        } else {
                            imgs = "[{\"url\":\"" + picOneUrl + "\"},{\"url\":\"" + picTwoUrl + "\"},{\"url\":\"" + picThreeUrl + "\"},{\"url\":\"" + picFourUrl + "\"},{\"url\":\"" + picFiveUrl + "\"}]";
                        }
                    }
                    // maname was just set by check to the trimmed name field.
                    QRequest.accountSave(maname, gender, imgs, pid, maid, callback);
                    showLoading("正在保存...");
                }
                break;
            case R.id.box1:
                // The two boxes act as one choice: each click sets gender and unchecks the other
                // box.
                gender = "0";
                box1.setChecked(true);
                box2.setChecked(false);
                break;
            case R.id.box2:
                gender = "1";
                box1.setChecked(false);
                box2.setChecked(true);
                break;
            case R.id.plat_from://平台
                if (listp == null) {
                    break;
                }
                // ss follows listp's order, so the dialog's row index maps straight back to listp.
                String[] ss = new String[listp.size()];
                for (int i = 0; i < listp.size(); i++) {
                    Platform platform = listp.get(i);
                    ss[i] = platform.getPname();
                }
                // -1 opens the list with no row preselected.
                AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请选择代购账号").setSingleChoiceItems(ss, -1,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                platIndex = which;
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // pid becomes the row index as text, not a field of the Platform,
                                // and the label shows the chosen name.
                                pid = platIndex + "";
                                platForm.setText(ss[platIndex]);
                                dialog.dismiss();

                            }
                        }).create();
                dialog.show();
                break;
            case R.id.add_pic://点了添加按钮
                // The bottom sheet is inflated fresh on each open, and its three buttons route
                // back to this onClick. Any earlier popupDialog is dismissed first so only one is
                // showing.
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
                // On grant, picks the capture file for the current slot. pic moves on only when
                // the upload completes.
                permissionUtil.check(new PermissionUtil.OnPermissionRequestListener() {
                    @Override
                    public void onGranted(int i) {
                        //激活相机
                        if (pic==1){
                            // The capture file is named otherpaypic followed by the slot number,
                            // and the 8858 result reads the same name, so pic must not change
                            // between capture and result.
                            FileUtils.startActionCamera(OtherPayEditActivity.this, new File(Constants.IMAGE_PATH, "otherpaypic1"));
                        }else if(pic==2){
                            FileUtils.startActionCamera(OtherPayEditActivity.this, new File(Constants.IMAGE_PATH, "otherpaypic2"));
                        }else if(pic==3){
                            FileUtils.startActionCamera(OtherPayEditActivity.this, new File(Constants.IMAGE_PATH, "otherpaypic3"));
                        }else if(pic==4){
                            FileUtils.startActionCamera(OtherPayEditActivity.this, new File(Constants.IMAGE_PATH, "otherpaypic4"));
                        }else if(pic==5){
                            FileUtils.startActionCamera(OtherPayEditActivity.this, new File(Constants.IMAGE_PATH, "otherpaypic5"));
                        }else if(pic==6){
                            FileUtils.startActionCamera(OtherPayEditActivity.this, new File(Constants.IMAGE_PATH, "otherpaypic6"));
                        }else if(pic==7){
                            FileUtils.startActionCamera(OtherPayEditActivity.this, new File(Constants.IMAGE_PATH, "otherpaypic7"));
                        }
                    }

                    @Override
                    public void onDenied(int i) {
                    }
                }, 1212, PERMISSIONS);
                // The sheet is dismissed straight after the permission check is started, whatever
                // the grant outcome.
                popupDialog.dismiss();
                break;
            case R.id.btn_album:
                // The album result comes back as 8857 with a content Uri rather than a file in
                // IMAGE_PATH.
                permissionUtil.check(new PermissionUtil.OnPermissionRequestListener() {
                    @Override
                    public void onGranted(int i) {
                        //激活相册
                        FileUtils.startAlbum(OtherPayEditActivity.this);
                    }

                    @Override
                    public void onDenied(int i) {
                    }
                }, 1212, PERMISSIONS);
                popupDialog.dismiss();
                break;
        }
    }

    /**
     * Receives the area text and id chosen in SelectAddressDialog.
     */
    private SelectAddressInterface addressInterface = new SelectAddressInterface() {
        @Override
        public void setAreaString(String area, String id) {
            tvLocation.setText(area);
            areaId = id;
        }
    };

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Request ids: 1220 upload token, 1102 province tree for the area dialog, 2019 platform
        // list, 2015 account save.
        switch (id) {
            case 1220://获取七牛token
                // optString yields an empty string when the key is missing, leaving token empty
                // for uploads.
                token = new JSONObject(data).optString("token");
                break;
            case 1102://省市区详细
                provinces = getGson().fromJson(data, new TypeToken<List<ProvinceModel>>() {
                }.getType());
                break;
            case 2019://平台列表
                listp = getGson().fromJson(data, new TypeToken<List<Platform>>() {
                }.getType());
                break;
            case 2015://代购账号修改保存
                T.showShort(mContext, "收货地址保存成功");
                // The save reply is parsed as an Address and forwarded to OrderConfirmActivity
                // only when inType is "1".
                Address address = getGson().fromJson(data, Address.class);
                if ("1".equals(inType)) {
                    setResult(RESULT_OK);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address", address);
                    startActivity(OrderConfirmActivity.class, bundle);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, so a cancelled capture or pick leaves pic
        // and the slots unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Camera result: uploads the capture file for the current slot, the same path that
                // btn_camera passed to the camera.
                case 8858://获取到图片
                    if (pic == 1) {//第一张
                        String pic1 = Constants.IMAGE_PATH + "/otherpaypic1";
                        QiNiuUtils.init(mContext).uploadPic(pic1, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 2) {//第二张
                        String pic1 = Constants.IMAGE_PATH + "/otherpaypic2";
                        QiNiuUtils.init(mContext).uploadPic(pic1, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 3) {//第三张
                        String pic1 = Constants.IMAGE_PATH + "/otherpaypic3";
                        QiNiuUtils.init(mContext).uploadPic(pic1, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 4) {//第四张
                        String pic1 = Constants.IMAGE_PATH + "/otherpaypic4";
                        QiNiuUtils.init(mContext).uploadPic(pic1, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 5) {//第五张
                        String pic1 = Constants.IMAGE_PATH + "/otherpaypic5";
                        QiNiuUtils.init(mContext).uploadPic(pic1, token, this);
                        showLoading("上传图片...");
                    }
                    break;
                case 8857://获取到图片
                    // Album result: the Uri is resolved to a file path before upload. No loading
                    // dialog is shown here, though onUploadComplete still dismisses one.
                    Uri uri = data.getData();
                    String path = BitmapUtils.getRealFilePath(mContext, uri);
                    QiNiuUtils.init(mContext).uploadPic(path, token, this);
                    break;
            }
        }
    }

    @Override
    public void onUploadComplete(String s) {//七牛图片上传
        // Shows the returned URL in the current slot, stores it, moves pic on and reveals the next
        // slot. At pic 5 it only overwrites picFiveUrl, so a sixth image replaces the fifth.
        if (pic == 1) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, s, pic1);
            pic = 2;
            pic2.setVisibility(View.VISIBLE);
            picOneUrl = s;
        } else if (pic == 2) {
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, s, pic2);
            pic = 3;
            pic3.setVisibility(View.VISIBLE);
            picTwoUrl = s;
        } else if (pic == 3) {
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, s, pic3);
            pic = 4;
            pic4.setVisibility(View.VISIBLE);
            picThreeUrl = s;
        } else if (pic == 4) {
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, s, pic4);
            pic = 5;
            pic5.setVisibility(View.VISIBLE);
            picFourUrl = s;
        } else if (pic == 5) {
            pic5.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, s, pic5);
            picFiveUrl = s;
        }

        dismissLoading();
    }

    @Override
    public void onUploadFail() {
        // pic is left unchanged, so the next image retries the same slot.
        T.showLong(mContext, "图片上传失败，请检查网络并重新选择图片");
        dismissLoading();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Every request failure, whatever its id, shows the server message.
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        // Network errors are shown the same way for every request id.
        showNetError();
    }

    /**
     * 检查数据的合法性
     */
    private boolean check() {
        //验证账号名称
        String strName = etName.getText().toString().trim();
        String strDetailLocation = etAddress.getText().toString().trim();
        // Checked in order: name, then platform, then images; the first failure shows a dialog and
        // returns false. With stored imgs, save passes without any new upload.
        if (strName.isEmpty()) {
            Utils.showDialog(this, "请输入账号名称");
        } else {
            // Stored here so the save call sends the trimmed name.
            maname = strName;
            if (pid.equals("")) {
                Utils.showDialog(this, "请选择平台");
            } else if (pic == 1 && imgs.isEmpty()) {
                Utils.showDialog(mContext, "请至少传入1张验证图片");
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        //返回
        giveUpEdit();
    }

    /**
     * 放弃编辑地址提示
     */
    private void giveUpEdit() {
        //如果编辑了按钮，提示是否保存，没有编辑内容，直接返回
        String strName = etName.getText().toString().trim();
        String strPhone = etPhone.getText().toString().trim();
        String strAddress = etAddress.getText().toString().trim();


        // Only the name, phone and address fields count as edits, so changed images, gender or
        // platform alone let the screen close without the prompt.
        if (strName.isEmpty() && strPhone.isEmpty() && strAddress.isEmpty()) {
            finish();
        } else {

            // Confirming dismisses the dialog and finishes without saving; cancelling keeps the
            // screen open.
            DialogUtils.showAlert(mContext, "取消编辑", "确定清除当前页面编辑的数据并退出此页吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                    finish();
                }
            }).show();

        }
    }
}
