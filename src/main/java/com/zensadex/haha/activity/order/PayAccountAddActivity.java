/*
 * Lets the user add a payout account: they type an account name and number, pick a platform from a
 * list fetched from the server, and save it through QRequest.payAccountSave. Every network reply
 * comes back through onSuccess, onFailure or onNetError, and onSuccess acts on the response id:
 * one branch opens the platform picker and another confirms the save and closes the screen.
 * Separately, results from onActivityResult are uploaded through QiNiuUtils, and each finished
 * upload fills the next of five picture slots, using the shared counter pic. Leaving the screen
 * goes through giveUpEdit, which asks for confirmation when some fields hold text.
 */
package com.zensadex.haha.activity.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.app.Constants;
import com.zensadex.haha.area.model.ProvinceModel;
import com.zensadex.haha.area.view.inter.SelectAddressInterface;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Address;
import com.zensadex.haha.bean.PlatPay;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.BitmapUtils;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.PopupDialog;

import java.util.List;

import org.json.JSONException;

/**
 * <h1><b>添加收款账号</b></h1></p>
 */

public class PayAccountAddActivity extends BaseActivity implements View.OnClickListener, QiNiuUtils.OnUploadCompleteListener {

    /**
     * Used only to log the raw JSON of the platform list.
     */
    private static final String TAG = PayAccountAddActivity.class.getSimpleName();

    @BindView(R.id.et_num)
    EditText etNum;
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

    int index = 0;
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
    private View head;
    private PopupDialog popupDialog;
    private Address address;
    private String areaId = "";
    private String mapname;
    private String mapid;
    private String mapnum;
    /**
     * Parsed platform list from the latest reply; the dialog listeners look items up by position,
     * so its order must match the names array built from it.
     */
    private List<PlatPay> listp;
    //	平台分类选择
    String selectedId;
    /**
     * selectedId and selectedName hold the dialog's pending pick; only the confirm button copies
     * them into maptid and the platform label.
     */
    String selectedName;
    private List<ProvinceModel> provinces;
    private String inType;
    /**
     * Kept in step with cbDefault by its listener: 1 when checked, 0 when not.
     */
    private int isDefault = 0;
    private boolean isAddAddress = false;
    /**
     * URLs of uploaded pictures, one per slot; onUploadComplete fills only the first five.
     */
    private String picOneUrl = "";
    private String picTwoUrl = "";
    private String picThreeUrl = "";
    private String picFourUrl = "";
    private String picFiveUrl = "";
    private String picSixUrl = "";
    private String picSevenUrl = "";
    /**
     * Passed as the upload token on every QiNiuUtils.uploadPic call.
     */
    private String token = "";
    /**
     * Platform id; it is set only by the dialog's confirm button, and check() refuses null or
     * empty, so no save request goes out without a confirmed platform.
     */
    private String maptid;
    private String[] maptids;

    /**
     * Area picker callback: shows the area text and keeps its id in areaId.
     */
    private SelectAddressInterface addressInterface = new SelectAddressInterface() {
        @Override
        public void setAreaString(String area, String id) {
            tvLocation.setText(area);
            areaId = id;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payaccount_add);
    }


    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("添加收款账号", true, this);
        // The token request starts while the view is being set up, so it is under way before any
        // picture is picked.
        QRequest.getQiNiuToken(callback);
        permissionUtil = new PermissionUtil(this);
        addListener();
    }

    @Override
    protected void initData() {

    }

    private String maid = "";
    private String maname = "";
    private String gender = "0";
    private String pid = "";

    /**
     * 控件添加监听
     */
    private void addListener() {
        // All of these clicks reach onClick, but only the title's left button, btnSave and
        // platForm have cases there; the rest fall to default.
        addPic.setOnClickListener(this);
        platForm.setOnClickListener(this);
        box2.setOnClickListener(this);
        box1.setOnClickListener(this);
        layoutChooseArea.setOnClickListener(this);
        layoutDefault.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        cbDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    isDefault = 1;
                } else {
                    isDefault = 0;
                }
            }
        });

    }


    /**
     * Button点击事件触发处
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_title_left:
                giveUpEdit();
                break;
            case R.id.btn_save:

                // check() also copies the trimmed name and number into mapname and mapnum, so it
                // must run before payAccountSave reads them.
                if (check()) {
                    QRequest.payAccountSave(mapname, maptid, "", mapnum,callback);
                    showLoading("正在保存...");

                }
                break;

            case R.id.plat_from:
                // The list is fetched again on every tap; the dialog opens only when the reply
                // reaches onSuccess.
                QRequest.payWayTypeList(callback);
                showLoading("获取平台列表...");
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 2026:
                T.showShort(this, "账号保存成功");
                // RESULT_OK lets the starting screen tell a save apart from a back press.
                setResult(RESULT_OK);
                finish();


                break;

            case 2028:
                Log.w(TAG, data);
                // If the parsed list is empty, no dialog is shown and maptid stays as it was.
                listp = getGson().fromJson(data, new TypeToken<List<PlatPay>>() {
                }.getType());
                if (listp.size() > 0) {

                    // names is built in the same order as listp, so the index a tap reports maps
                    // to the matching PlatPay.
                    final String[] names = new String[listp.size()];
                    for (int i = 0; i < listp.size(); i++) {
                        PlatPay platPay = listp.get(i);
                        names[i] = platPay.getMaptname();
                    }


                    // A checked item of -1 means nothing is preselected when the dialog opens.
                    AlertDialog dialog = new AlertDialog.Builder(this).setTitle("请选择平台")// 设置对话框标题
                            .setSingleChoiceItems(names, -1, new DialogInterface.OnClickListener() {// 设置单选项
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    selectedName = names[which];
                                    // The chosen platform's own id is saved as maptid.
                                    selectedId = listp.get(which).getMaptid();
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {// 设置取消按钮

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel leaves maptid and the platform label unchanged.
                                    dialog.dismiss();
                                }
                            }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // If nothing was tapped, this uses whatever selectedId and
                                    // selectedName hold from earlier, starting at null, which
                                    // the check before saving refuses.
                                    maptid = selectedId;
                                    platForm.setText(selectedName);
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog.show();
                }


                break;


            default:
                break;
        }
    }

    private PermissionUtil permissionUtil;
    private String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * One-based number of the picture slot to fill next, 1 to 5; onActivityResult reads it to
     * choose a file path and onUploadComplete advances it.
     */
    private int pic = 1;
    private String imgs = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick, are dropped without uploading.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // 拍照与相册选择成功
                case 8857:
                    // Turns the returned content Uri into a file path for the uploader; this
                    // branch shows no loading indicator.
                    String filePath = BitmapUtils.getRealFilePath(mContext, data.getData());
                    QiNiuUtils.init(mContext).uploadPic(filePath, token, this);
                    break;
                case 8858:
                    // The file path follows the slot number, e.g. pic == 3 uploads
                    // Constants.IMAGE_PATH + "/pic3"; any other value of pic uploads nothing.
                    if (pic == 1) {
                        String picturePath = Constants.IMAGE_PATH + "/pic1";
                        QiNiuUtils.init(mContext).uploadPic(picturePath, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 2) {
                        String picturePath = Constants.IMAGE_PATH + "/pic2";
                        QiNiuUtils.init(mContext).uploadPic(picturePath, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 3) {
                        String picturePath = Constants.IMAGE_PATH + "/pic3";
                        QiNiuUtils.init(mContext).uploadPic(picturePath, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 4) {
                        String picturePath = Constants.IMAGE_PATH + "/pic4";
                        QiNiuUtils.init(mContext).uploadPic(picturePath, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 5) {
                        String picturePath = Constants.IMAGE_PATH + "/pic5";
                        QiNiuUtils.init(mContext).uploadPic(picturePath, token, this);
                        showLoading("上传图片...");
                    }

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 七牛照片上传回调函数
     *
     * @param url 保存成功后的网络地址
     */
    @Override
    public void onUploadComplete(String url) {


        // Worked trace: with pic == 1, the URL is shown in pic1, pic2 is revealed as the next
        // empty slot and pic becomes 2. At slot 5 pic is not advanced, so a further upload
        // replaces picture five.
        if (pic == 1) {
            pic1.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, url, pic1);
            pic = 2;
            pic2.setVisibility(View.VISIBLE);
            picOneUrl = url;
        } else if (pic == 2) {
            pic2.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, url, pic2);
            pic = 3;
            pic3.setVisibility(View.VISIBLE);
            picTwoUrl = url;
        } else if (pic == 3) {
            pic3.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, url, pic3);
            pic = 4;
            pic4.setVisibility(View.VISIBLE);
            picThreeUrl = url;
        } else if (pic == 4) {
            pic4.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, url, pic4);
            pic = 5;
            pic5.setVisibility(View.VISIBLE);
            picFourUrl = url;
        } else if (pic == 5) {
            pic5.setVisibility(View.VISIBLE);
            GlideLoader.setImage(mContext, url, pic5);
            picFiveUrl = url;


        }
        // Runs after every completed upload, including ones started from the 8857 branch, which
        // showed no indicator.
        dismissLoading();
    }

    /**
     * 七牛照片上传失败回调函数
     */
    @Override
    public void onUploadFail() {
        // pic is not advanced on failure, so the next upload fills the same slot again.
        T.showLong(mContext, "图片上传失败，请检查网络并重新选择图片");
        dismissLoading();
    }


    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // The same handler serves every request, whatever its id.
        showError(msg);

    }


    @Override
    public void onNetError(int id) {
        showNetError();
    }


    /**
     * Checks name, then number, then platform; the first gap shows a dialog and returns false, and
     * fields checked before it have already been copied into mapname or mapnum.
     */
    private boolean check() {
        String strName = etName.getText().toString().trim();
        if (strName.isEmpty()) {
            Utils.showDialog(this, "请输入账号名称");
            return false;
        } else {
            mapname = strName;
        }

        String strNum = etNum.getText().toString().trim();
        if (strNum.isEmpty()) {
            Utils.showDialog(this, "请输入平台账号");
            return false;
        } else {
            mapnum = strNum;
        }

        // A platform is missing both when no dialog was ever confirmed (null) and when the
        // confirmed value is empty.
        if (maptid == null || maptid.equals("")) {
            Utils.showDialog(this, "请选择平台");
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        // The back key goes through giveUpEdit instead of the default handling, so leaving by back
        // and by the title button behave the same.
        giveUpEdit();
    }


    /**
     * 放弃编辑
     */
    private void giveUpEdit() {
        // Only name, phone and address count as edits; e.g. if just the account number is typed,
        // the screen closes without asking.
        String strName = etName.getText().toString().trim();
        String strPhone = etPhone.getText().toString().trim();

        String strAddress = etAddress.getText().toString().trim();

        if (strName.isEmpty() && strPhone.isEmpty() && strAddress.isEmpty()) {
            finish();
        } else {
            // Confirming dismisses the dialog and finishes, discarding the typed text; any other
            // choice stays on the screen.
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
