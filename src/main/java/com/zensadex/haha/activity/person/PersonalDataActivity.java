/*
 * Shows the signed-in user's profile and lets each row be edited, sending every change to the
 * server and applying it locally once a success reply arrives. The rows are filled from
 * MainApplication's cached User in initData. Clicks on the row layouts open a popup, a date
 * picker, an address dialog or another activity. Values being changed wait in mSex, mDate, mArea
 * and mUrl so that onSuccess, which switches on the reply id, can write them into the cached User
 * and the views. A new portrait goes through a permission check, a camera-or-album dialog,
 * cropping in onActivityResult, a token reply and an upload before modifyPortrait is sent.
 */
package com.zensadex.haha.activity.person;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.EditActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.area.model.ProvinceModel;
import com.zensadex.haha.area.view.SelectAddressDialog;
import com.zensadex.haha.area.view.inter.SelectAddressInterface;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.PopupDialog;
import com.zensadex.haha.view.dialog.CameraAlbumDialog;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the rows and popup buttons, as the upload listener for the
 * portrait file, and as the permission listener for the portrait check.
 */
public class PersonalDataActivity extends BaseActivity implements View.OnClickListener, QiNiuUtils.OnUploadCompleteListener, PermissionUtil.OnPermissionRequestListener {

    public static final String TAG = PersonalDataActivity.class.getSimpleName();

    @BindView(R.id.iv_head)
    CircularImage ivHead;
    @BindView(R.id.layout_head)
    RelativeLayout layoutHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.layout_nickname)
    RelativeLayout layoutNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.layout_sex)
    RelativeLayout layoutSex;
    @BindView(R.id.tv_bir)
    TextView tvBir;
    @BindView(R.id.layout_bir)
    RelativeLayout layoutBir;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.layout_grade)
    RelativeLayout layoutGrade;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.layout_region)
    RelativeLayout layoutRegion;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.layout_name)
    RelativeLayout layoutName;

    /**
     * Sex code sent by btn_male ("1") or btn_female ("0"), read back in onSuccess to pick the
     * label and update the cached user.
     */
    private String mSex;
    /**
     * Last date chosen in the picker, as yyyy-MM-dd, applied to tvBir and the cached user only
     * when the 1134 reply succeeds.
     */
    private String mDate;
    /**
     * Region text handed over by the address dialog, shown in tvRegion only after the 1143 reply
     * succeeds.
     */
    private String mArea = "";
    /**
     * Portrait URL from the finished upload, kept until the 1104 reply writes it into the cached
     * user.
     */
    private String mUrl = "";
    /**
     * Area tree handed to SelectAddressDialog, taken from SaveInfo or, when SaveInfo has none,
     * parsed from the 1102 reply.
     */
    private List<ProvinceModel> provinces;
    /**
     * Initial year for the date picker; mMouth holds a zero-based month and mDay the day, all
     * three set by splitBirthday.
     */
    private int mYear;
    private int mMouth;
    private int mDay;

    private PopupDialog popupDialog;
    private Uri cropUri;
    /**
     * File path of the cropped image, resolved from cropUri and passed to the upload once the
     * token reply arrives.
     */
    private String cropPath = "";
    /**
     * Checked together under request code 8854 before the portrait dialog can open.
     */
    private String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Name of the camera output file under FileUtils.IMAGE_PATH, set in onCamera and reused in
     * onActivityResult to find the shot.
     */
    private String fileName = "";
    private PermissionUtil permissionUtil;
    private CameraAlbumDialog dialog;

    /**
     * Receives the chosen area text and id from the address dialog; the text waits in mArea while
     * only the id goes to the server.
     */
    private SelectAddressInterface addressInterface = new SelectAddressInterface() {
        @Override
        public void setAreaString(String area, String id) {
            mArea = area;
            QRequest.modifyAddress(id, callback);
            showLoading("正在修改...");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_data);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_personal_data), true, null);
        initListener();
        // Must exist before the portrait row is tapped, since onClick calls check on it.
        permissionUtil = new PermissionUtil(this);
    }

    /**
     * Every row sends its clicks to onClick, which tells them apart by view id.
     */
    private void initListener() {
        layoutHead.setOnClickListener(this);
        layoutNickname.setOnClickListener(this);
        layoutSex.setOnClickListener(this);
        layoutBir.setOnClickListener(this);
        layoutGrade.setOnClickListener(this);
        layoutPhone.setOnClickListener(this);
        layoutRegion.setOnClickListener(this);
        layoutName.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        User user = MainApplication.app.getUserInfo();
        bindData(user);
    }

    /**
     * Fills each row from the user, then makes sure the area list is available and seeds the date
     * picker from the stored birthday.
     */
    @SuppressLint("SetTextI18n")
    private void bindData(User user) {
        GlideLoader.setPortrait(mContext, user.getMimg(), ivHead);
        tvNickname.setText(user.getMnickname());
        tvSex.setText(user.getMsex());
        tvBir.setText(user.getMbirthday());
        // The level is shown with an LV prefix, so level 3 becomes "LV3".
        tvGrade.setText("LV" + user.getDeslevel());
        // The number is shown masked here, while the 8867 result in onActivityResult writes the
        // unmasked getMtel value.
        tvPhone.setText(StringUtils.hidePhone(user.getMtel()));
        // An empty province name blanks the row; otherwise the province, city and area names are
        // joined by spaces, e.g. "A", "B", "C" gives "A B C". getPname must not return null
        // because isEmpty is called on it.
        tvRegion.setText(user.getPname().isEmpty() ? "" : user.getPname() + " " + user.getCname() + " " + user.getAname());
        tvName.setText(user.getMname());
        provinces = SaveInfo.getInstance(mContext).getAreas();
        // With no cached areas, the list is requested and filled in by the 1102 reply; until then
        // provinces stays null.
        if (provinces == null) {
            QRequest.area(callback);
        }
        splitBirthday(user.getMbirthday());
    }

    /**
     * Turns a yyyy-MM-dd birthday into the picker fields, e.g. "1990-05-07" gives 1990, 4, 7
     * because Calendar months start at 0. An empty string falls back to today's date. A non-empty
     * one needs three numeric, dash-separated parts, or the split or parse throws.
     */
    private void splitBirthday(String birthday) {
        if (birthday.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            mYear = calendar.get(Calendar.YEAR);
            mMouth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            String[] split = birthday.split("-");
            mYear = Integer.parseInt(split[0]);
            mMouth = Integer.parseInt(split[1]) - 1;
            mDay = Integer.parseInt(split[2]);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the two name rows put extras into this bundle; the other cases leave it unused.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Cancel in the sex popup closes it and drops the reference, so the next tap on
                // the sex row builds a fresh popup.
                popupDialog.dismiss();
                popupDialog = null;
                break;
            case R.id.layout_phone:
                startActivityForResult(ModifyPhoneActivity.class, 8867);
                break;

            case R.id.layout_head:
                // The portrait row only asks for camera and storage access here; the
                // camera-or-album dialog opens in onGranted.
                permissionUtil.check(this, 8854, PERMISSIONS);
                break;

            case R.id.layout_nickname:
                bundle.putString("type", "edit_name");
                bundle.putString("default_content", tvNickname.getText().toString());
                // The editor starts with the current nickname; an OK result under 8889 refreshes
                // tvNickname from the cached user.
                startActivityForResult(EditActivity.class, bundle, 8889);
                break;

            case R.id.layout_sex:
                View sex = getLayoutInflater().inflate(R.layout.dialog_sex_layout, null);
                sex.findViewById(R.id.btn_female).setOnClickListener(this);
                sex.findViewById(R.id.btn_male).setOnClickListener(this);
                sex.findViewById(R.id.btn_cancel).setOnClickListener(this);

                // Any earlier popup is dismissed first so that only one sex popup is on screen.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialog(this, sex);
                popupDialog.show();
                break;

            case R.id.layout_bir:
                DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String monthStr;
                        String dayStr;
                        // monthOfYear is zero-based
                        if (monthOfYear < 9) {
                            // Months 0 to 8 (January to September) get a leading zero, so 4
                            // becomes "05", while 9 to 11 become "10" to "12".
                            monthStr = "0" + (monthOfYear + 1);
                        } else {
                            monthStr = String.valueOf(monthOfYear + 1);
                        }

                        // Days 1 to 9 get a leading zero, so 7 becomes "07".
                        if (dayOfMonth <= 9) {
                            dayStr = "0" + dayOfMonth;
                        } else {
                            dayStr = String.valueOf(dayOfMonth);
                        }
                        // For example, 2000, 4 and 7 give "2000-05-07".
                        mDate = year + "-" + monthStr + "-" + dayStr;
                        // Re-seeding the fields makes the next picker open on the chosen date,
                        // even before the server replies.
                        splitBirthday(mDate);
                        QRequest.modifyBirthday(mDate, callback);
                        showLoading("正在修改...");
                    }
                }, mYear, mMouth, mDay);
                dialog.show();
                break;

            case R.id.layout_grade:
                startActivity(LevelActivity.class);
                break;

            case R.id.layout_region:
                // Opens with the current provinces; the chosen area comes back through
                // addressInterface.
                SelectAddressDialog addressDialog = new SelectAddressDialog(this, addressInterface, 3, provinces);
                addressDialog.showDialog();
                break;
            case R.id.layout_name:
                bundle.putString("type", "edit_real_name");
                bundle.putString("default_content", tvName.getText().toString());
                // The real-name editor starts with the current text; an OK result under 8888
                // refreshes tvName from the cached user.
                startActivityForResult(EditActivity.class, bundle, 8888);
                break;
            case R.id.btn_male:
                // Male sends "1" and female sends "0"; the popup closes without waiting for the
                // reply.
                QRequest.modifySex("1", callback);
                showLoading("正在修改...");
                mSex = "1";
                popupDialog.dismiss();
                break;
            case R.id.btn_female:
                QRequest.modifySex("0", callback);
                showLoading("正在修改...");
                mSex = "0";
                popupDialog.dismiss();
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1220:
                JSONObject js = new JSONObject(data);
                // The reply's token field is passed with cropPath to the upload, whose outcome
                // arrives in onUploadComplete or onUploadFail.
                QiNiuUtils.init(mContext).uploadPic(cropPath, js.optString("token"), this);
                break;

            case 1104:
                T.showShort(mContext, "头像修改成功");
                // The cached user is changed in place and then passed back to setUserInfo; the sex
                // and birthday cases follow the same pattern.
                MainApplication.app.getUserInfo().setMimg(mUrl);
                MainApplication.app.setUserInfo(MainApplication.app.getUserInfo());
                GlideLoader.setPortrait(mContext, mUrl, ivHead);
                dismissUploading();
                break;

            case 1132:
                T.showShort(mContext, "修改成功");
                MainApplication.app.getUserInfo().setMsex(mSex);
                MainApplication.app.setUserInfo(MainApplication.app.getUserInfo());
                // "0" came from btn_female and "1" from btn_male; any other value leaves the label
                // unchanged.
                if (mSex.equals("0")) {
                    tvSex.setText("女");
                } else if (mSex.equals("1")) {
                    tvSex.setText("男");
                }
                break;

            case 1134:
                tvBir.setText(mDate);
                MainApplication.app.getUserInfo().setMbirthday(mDate);
                MainApplication.app.setUserInfo(MainApplication.app.getUserInfo());
                T.showShort(mContext, "修改成功");
                break;

            case 1143:
                T.showShort(mContext, "修改成功");
                // This case requests user info again instead of editing the cached user, and shows
                // mArea directly.
                QRequest.userInfo(callback);
                tvRegion.setText(mArea);
                break;

            case 1128:
                // Replaces the cached user with the parsed reply instead of editing its fields in
                // place.
                MainApplication.app.setUserInfo(getGson().fromJson(data, User.class));
                T.showShort(mContext, "修改成功");
                break;

            case 1102:
                // A TypeToken is needed because Gson cannot recover the list's element type from a
                // plain class.
                provinces = getGson().fromJson(data, new TypeToken<List<ProvinceModel>>() {
                }.getType());
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Runs for every id, so any failure also closes the upload indicator.
        showError(msg);
        dismissUploading();
    }

    @Override
    public void onNetError(int id) {
        // As in onFailure, any network error ends the upload indicator whatever the id.
        showNetError();
        dismissUploading();
    }

    @Override
    public void onGranted(int id) {
        // A new dialog is built on each grant; the camera branch names its output file before
        // launching.
        dialog = new CameraAlbumDialog(mContext, new CameraAlbumDialog.OnCameraAlbumListener() {
            @Override
            public void onCamera() {
                // The timestamp gives each shot its own file name, and the same fileName is read
                // back in onActivityResult under 8858.
                fileName = DateUtils.getCurrentTime() + " user_head.jpg";
                // The camera is launched only when createAllDocument returns true; otherwise the
                // tap does nothing.
                if (FileUtils.createAllDocument()) {
                    FileUtils.startActionCamera(PersonalDataActivity.this, new File(FileUtils.IMAGE_PATH, fileName));
                }
            }

            @Override
            public void onAlbum() {
                FileUtils.startAlbum(PersonalDataActivity.this);
            }
        });
        // Showing a dialog on a finishing activity would fail, because its window is going away.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onDenied(int id) {
        T.showShort(mContext, "未获得必要权限，请打开设置自行获取");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 8858:
                // Rebuilds the camera file's path from fileName and starts cropping it, keeping
                // the uri that cropPhoto returns.
                String path = FileUtils.IMAGE_PATH + "/" + fileName;
                cropUri = FileUtils.cropPhoto(this, path);
                break;

            case 8857:
                // Here the image comes from the result intent's uri, which is turned into a file
                // path before cropping.
                cropUri = FileUtils.cropPhoto(this, FileUtils.getPathFromUri(mContext, data.getData()));
                break;

            case 8856:
                // After cropping, the crop's path is kept for the upload and a token is requested.
                // The upload indicator stays up until the 1104 reply, a failure, a network error
                // or onUploadFail.
                cropPath = FileUtils.getPathFromUri(this, cropUri);
                QRequest.getQiNiuToken(callback);
                showUploading();
                break;

            case 8867:
                if (resultCode == RESULT_OK) {
                    tvPhone.setText(MainApplication.app.getUserInfo().getMtel());
                }
                break;
            case 8888:
                if (resultCode == RESULT_OK) {
                    tvName.setText(MainApplication.app.getUserInfo().getMname());
                }
                break;

            case 8889:
                if (resultCode == RESULT_OK) {
                    tvNickname.setText(MainApplication.app.getUserInfo().getMnickname());
                }
                break;
        }
    }

    @Override
    public void onUploadComplete(String url) {
        // Kept so that the 1104 reply can write the new URL into the cached user and reload
        // ivHead.
        mUrl = url;
        QRequest.modifyPortrait(url, callback);
    }

    @Override
    public void onUploadFail() {
        // The upload indicator is closed without any message, and the portrait stays as it was.
        dismissUploading();
    }
}
