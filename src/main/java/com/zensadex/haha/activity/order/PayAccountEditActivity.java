/*
 * Edits an existing payout account. The launching intent supplies its id, type id, name, type name
 * and number, and the form shows them. Saving sends the edited name and number with the chosen
 * type id. The type-list fetch and the save both reply through one shared callback, and onSuccess
 * tells them apart by request id. The type picker works only once the list has been stored in
 * listp, and a separate image path uploads pictures into up to five preview slots in order, driven
 * by the pic counter.
 */
package com.zensadex.haha.activity.order;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
 * 收款账号管理--编辑
 */
public class PayAccountEditActivity extends BaseActivity implements View.OnClickListener, QiNiuUtils.OnUploadCompleteListener {
    private static final String TAG = PayAccountEditActivity.class.getSimpleName();

    @BindView(R.id.add_pic)
    ImageView addPic;
    /**
     * These preview slots are filled one after another by onUploadComplete, and each upload also
     * reveals the next slot.
     */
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
    @BindView(R.id.et_num)
    EditText etNum;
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
    private String areaId = "";
    private PopupDialog popupDialog;
    private List<ProvinceModel> provinces;

    private int isDefault = 0;
    private boolean isAddAddress = false;
    private Address address;
    private String picOneUrl = "";
    private String picTwoUrl = "";
    private String picThreeUrl = "";
    private String picFourUrl = "";
    private String picFiveUrl = "";
    private String picSixUrl = "";
    private String picSevenUrl = "";
    private String maid = "";
    private String maname = "";
    private String gender = "0";
    private String pid = "";
    private String pname = "";
    private String imgs = "";
    private PermissionUtil permissionUtil;
    @BindView(R.id.layout_default)
    RelativeLayout layoutDefault;
    private View head;
    private String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Shows the chosen area text and keeps its id in areaId, so the label and the id change
     * together.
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

    /**
     * Holds the account types from reply 2028. It stays null until that reply arrives, and while
     * it is null the type picker does not open.
     */
    private List<PlatPay> listp;

    /**
     * check() overwrites mapname and mapnum with the trimmed inputs and the type picker overwrites
     * maptid, so payAccountSave sends the edited values rather than the ones from the intent.
     */
    private String mapid;
    private String maptid;
    private String inType;
    private String mapname;
    private String maptname;
    private String mapnum;

    @Override
    protected void initView() {
        // getExtras() is used without a null check, so the intent must carry extras. Any missing
        // key falls back to an empty string, which check() then rejects for maptid.
        Bundle extras = getIntent().getExtras();
        mapid = extras.getString("mapid", "");
        maptid = extras.getString("maptid", "");
        // The account name is read from the key pname.
        mapname = extras.getString("pname", "");
        maptname = extras.getString("maptname", "");
        mapnum = extras.getString("mapnum", "");
        getCustomTitle().setCustomTitle("编辑收款账号", true, this);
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
    }

    @Override
    protected void initData() {
        // These fields must already have been filled by initView before this runs.
        etName.setText(mapname);
        etNum.setText(mapnum);
        platForm.setText(maptname);
        QRequest.payWayTypeList(callback);
        showLoading("正在查询信息，请稍后");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This is the title bar back button, wired by passing this listener to setCustomTitle,
            // and it uses the same discard check as the hardware back key.
            case R.id.btn_title_left:
                giveUpEdit();
                break;
            case R.id.btn_save:
                // check() also copies the trimmed name and number into mapname and mapnum, so it
                // must run before the save request is built.
                if (check()) {
                    QRequest.payAccountSave(mapname, maptid, mapid, mapnum, callback);
                    showLoading("正在保存...");
                }
                break;
            case R.id.plat_from:
                if (listp == null) {
                    break;
                }
                // Labels are built in listp order, so a dialog position maps straight back to the
                // same PlatPay.
                final String[] ss = new String[listp.size()];
                for (int i = 0; i < listp.size(); i++) {
                    PlatPay p = listp.get(i);
                    ss[i] = p.getMaptname();
                }

                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setTitle("请选择账号类别")
                        .setSingleChoiceItems(ss, -1, new
                                DialogInterface.OnClickListener() {

                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // The position is stored one higher so that 0 can mean
                                        // nothing was chosen. For example, picking the third entry
                                        // (which 2) gives ii 3.
                                        ii = which + 1;
                                    }
                                })
                        .setNegativeButton("取消", new
                                DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .setPositiveButton("确定", new
                                DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        // 未选择类别时不修改
                                        if (ii > 0) {
                                            // With ii 3 this reads listp index 2 and label ss[2].
                                            // Only the label and maptid change, and nothing is
                                            // sent until the save button is pressed.
                                            maptid = listp.get(ii - 1).getMaptid();
                                            platForm.setText(ss[ii - 1]);
                                        }
                                        dialog.dismiss();
                                    }
                                })
                        .create();
                dialog.show();
                break;
        }
    }

    /**
     * This is a field, so it keeps its value after the dialog closes. Reopening the picker and
     * confirming without a new choice applies the previous pick again.
     */
    int ii;

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 2026:
                T.showShort(PayAccountEditActivity.this, "账号保存成功");
                // RESULT_OK tells the launching screen that the save succeeded before this screen
                // closes.
                setResult(RESULT_OK);
                finish();
                break;
            case 2028:
                listp = getGson().fromJson(data, new TypeToken<List<PlatPay>>() {
                }.getType());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // This branch reads data.getData(), so the result must carry an intent holding a
                // Uri.
                case 8857:
                    // 获取图片的真实路径
                    String filePath = BitmapUtils.getRealFilePath(mContext, data.getData());
                    // 上传至七牛云
                    QiNiuUtils.init(mContext).uploadPic(filePath, token, this);
                    break;
                // Uploads a fixed file under Constants.IMAGE_PATH whose name follows the current
                // slot; for example, pic 3 uploads IMAGE_PATH/pic3. A pic value outside 1 to 5
                // uploads nothing.
                case 8858:
                    if (pic == 1) {
                        String filePath1 = Constants.IMAGE_PATH + "/" + "pic1";
                        QiNiuUtils.init(mContext).uploadPic(filePath1, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 2) {
                        String filePath1 = Constants.IMAGE_PATH + "/" + "pic2";
                        QiNiuUtils.init(mContext).uploadPic(filePath1, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 3) {
                        String filePath1 = Constants.IMAGE_PATH + "/" + "pic3";
                        QiNiuUtils.init(mContext).uploadPic(filePath1, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 4) {
                        String filePath1 = Constants.IMAGE_PATH + "/" + "pic4";
                        QiNiuUtils.init(mContext).uploadPic(filePath1, token, this);
                        showLoading("上传图片...");
                    } else if (pic == 5) {
                        String filePath1 = Constants.IMAGE_PATH + "/" + "pic5";
                        QiNiuUtils.init(mContext).uploadPic(filePath1, token, this);
                        showLoading("上传图片...");
                    }
                    break;
            }

        }
    }

    /**
     * Next preview slot, from 1 to 5. onUploadComplete advances it, and the 8858 branch uses it to
     * choose the file name.
     */
    private int pic = 1;
    private String token = "";

    @Override
    public void onUploadComplete(String url) {
        // Each branch shows the image in the current slot, stores its URL, reveals the next slot
        // and moves pic on. For example, with pic 2 the URL goes to pic2 and picTwoUrl, pic3
        // appears and pic becomes 3.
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
        // Closes the loading dialog that the 8858 branch opened.
        dismissLoading();
    }

    @Override
    public void onUploadFail() {
        // pic is left unchanged, so a retry fills the same slot.
        T.showLong(mContext, "图片上传失败，请检查网络并重新选择图片");
        dismissLoading();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * Shows a dialog for the first problem found and returns false, checking the name, then the
     * number, then the type. Name and number are stored as they pass, so a failure on a later
     * field still leaves the earlier ones updated.
     */
    private boolean check() {
        boolean valid = false;
        String name = etName.getText().toString().trim();
        if (name.isEmpty()) {
            Utils.showDialog(mContext, "请输入账号名称");
            return valid;
        } else {
            mapname = name;
        }
        String phone = etNum.getText().toString().trim();
        if (phone.isEmpty()) {
            Utils.showDialog(mContext, "请输入账号");
            return valid;
        } else {
            mapnum = phone;
        }

        // maptid starts from the intent and changes only through the type picker.
        if (maptid.equals("")) {
            Utils.showDialog(mContext, "请选择平台");
            return valid;
        }

        valid = true;
        return valid;
    }

    /**
     * Sends the back key through the same discard prompt as the title bar button.
     */
    @Override
    public void onBackPressed() {
        giveUpEdit();
    }

    /**
     * 放弃编辑
     */
    private void giveUpEdit() {
        // Only the name, phone and address inputs are read here. If all three are empty after
        // trimming, the screen closes without asking.
        String phone = etName.getText().toString().trim();
        String linkman = etPhone.getText().toString().trim();
        String adress = etAddress.getText().toString().trim();
        if (phone.isEmpty() && linkman.isEmpty() && adress.isEmpty()) {
            finish();
            return;
        }

        // Otherwise the screen closes only after the user confirms in this dialog.
        DialogUtils.showAlert(mContext, "取消编辑", "确定清除当前页面编辑的数据并退出此页吗？", new
                DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                }).show();
    }
}
