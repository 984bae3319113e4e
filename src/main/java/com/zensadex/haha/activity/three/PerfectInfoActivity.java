/*
 * Runs the profile-completion step after sign-up: it collects nickname, avatar, sex and birthday,
 * and, when a third-party openid is passed in, a phone number and SMS code, then submits them and
 * logs the user in. The avatar path runs from a permission check to the camera/album dialog, then
 * through crop results in onActivityResult, a QiNiu token request, the upload, and finally
 * onUploadComplete, which stores the avatar URL. The finish button validates in check(), then asks
 * for a token again. The token reply in onSuccess uses the shared QiNiuNum flag to tell an avatar
 * upload ("0") from a final submit ("1"), and type picks which register call is made. A reply with
 * id 10011 saves the user and finishes at once; any other reply id saves the user and finishes
 * only after RongCloud connects.
 */
package com.zensadex.haha.activity.three;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.zensadex.haha.R;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.net.QiNiuUtils;
import com.zensadex.haha.util.CountTimer;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.FileUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.dialog.CameraAlbumDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.io.File;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfectInfoActivity extends BaseActivity implements CameraAlbumDialog.OnCameraAlbumListener, QiNiuUtils.OnUploadCompleteListener, PermissionUtil.OnPermissionRequestListener {

	/**
	 * Values for type. They pick the submit call in onSuccess and the fields check() requires:
	 * PHONE needs avatar and birthday, while the others need phone and code.
	 */
	public static final int PHONE = 0x01;
	public static final int WECHAT = 0x02;
	public static final int QQ = 0x03;
	/**
	 * Requested before the camera/album dialog opens; onGranted and onDenied report the result of
	 * request 8854.
	 */
	private String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
	@BindView(R.id.btn_finish)
	Button btnFinish;
	@BindView(R.id.cb_female)
	RadioButton cbFemale;
	@BindView(R.id.cb_male)
	RadioButton cbMale;
	@BindView(R.id.et_code)
	EditText etCode;
	@BindView(R.id.et_name)
	EditText etName;
	@BindView(R.id.et_phone)
	EditText etPhone;
	@BindView(R.id.iv_head)
	CircularImage ivHead;
	@BindView(R.id.layout_code)
	RelativeLayout layoutCode;
	@BindView(R.id.layout_phone)
	RelativeLayout layoutPhone;
	@BindView(R.id.rg_sex)
	RadioGroup radioGroup;
	@BindView(R.id.tv_birthday)
	TextView tvBirthday;
	@BindView(R.id.tv_get_code)
	TextView tvGetCode;
	private DatePickerDialog birthdayDialog;
	private CountTimer timer;
	private int data, type;
	private CameraAlbumDialog cameraDialog;
	/**
	 * mDate stays empty until a birthday is picked, then holds yyyy-MM-dd; fileName names the
	 * camera photo so request 8858 can find it again.
	 */
	private String mDate = "", mSex, fileName = "", cropPath = "", openId = "";
	String nickname, phone, code;
	private Uri cropUri;
	private PermissionUtil permissionUtil;

	/**
	 * Launches with request code 8866; the caller gets RESULT_OK only when login completes.
	 */
	public static void startIntentForResult(Activity activity, String openId, int type) {
		Intent intent = new Intent(activity, PerfectInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("openid", openId);
		bundle.putInt("type", type);
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 8866);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_perfect_info);
	}

	@Override
	protected void initView() {
		getCustomTitle().setCustomTitle("", true, null)
			.setBackgroundColor(R.color.color_white);
		// Assumes the intent carries extras, which startIntentForResult always adds.
		openId = getIntent().getExtras().getString("openid", "");
		type = getIntent().getExtras().getInt("type", PHONE);
		permissionUtil = new PermissionUtil(this);
	}

	@Override
	protected void initData() {
		GlideLoader.setPortrait(this, "", ivHead);
		// Phone and code rows appear only for third-party sign-up, when an openid was given.
		layoutCode.setVisibility(openId.isEmpty() ? View.GONE : View.VISIBLE);
		layoutPhone.setVisibility(openId.isEmpty() ? View.GONE : View.VISIBLE);
	}

	@OnClick({R.id.iv_head, R.id.tv_get_code, R.id.tv_birthday, R.id.btn_finish})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.iv_head:
				permissionUtil.check(this, 8854, PERMISSIONS);
				break;
			case R.id.tv_get_code:
				String phone = etPhone.getText().toString();
				// Only exactly 11 characters passes; for example, a 10-digit number shows the
				// error and sends no request.
				if (phone.isEmpty() || phone.length() != 11) {
					T.showShort(this, "请输入正确的手机号码");
				} else {
					QRequest.getCode(phone, callback);
					// The timer is kept so onDestroy can cancel it.
					timer = new CountTimer(tvGetCode, 0);
					timer.start();
				}
				break;
			case R.id.tv_birthday:
				Calendar calendar = Calendar.getInstance();
				birthdayDialog = new DatePickerDialog(mContext, (view12, year, monthOfYear, dayOfMonth) -> {
					String mMouth, mDay;
					// monthOfYear is zero-based, so 2 becomes "03" and 11 becomes "12"; day 5
					// becomes "05", giving for example "1990-03-05".
					if (monthOfYear < 9) {
						mMouth = "0" + (monthOfYear + 1);
					} else {
						mMouth = String.valueOf(monthOfYear + 1);
					}
					if (dayOfMonth <= 9) {
						mDay = "0" + dayOfMonth;
					} else {
						mDay = String.valueOf(dayOfMonth);
					}
					mDate = String.valueOf(year) + "-" + mMouth + "-" + mDay;
					tvBirthday.setText(mDate);

				}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
				// Showing a dialog on a finishing activity would fail, so it is skipped then.
				if (!isFinishing()) {
					birthdayDialog.show();
				}
				break;
			case R.id.btn_finish:
				if (check()) {
					// Marks the coming token reply (id 1220) as the final submit, not an avatar
					// upload.
					QiNiuNum = "1";
					QRequest.getQiNiuToken(callback);
					showUploading();
				}
				break;
		}
	}

	@Override
	public void onSuccess(String data, int id) throws JSONException {
		switch (id) {
			// QiNiu upload token
			case 1220:
				// Avatar case: cropPath was set by the crop result (8856) just before the token
				// was requested.
				if (QiNiuNum.equals("0")) {
					token = new JSONObject(data).optString("token");
					QiNiuUtils.init(this).uploadPic(cropPath, token, this);
				} else {
					dismissUploading();
					// A checked male button gives "1"; female or no choice gives "0".
					mSex = radioGroup.getCheckedRadioButtonId() == R.id.cb_male ? "1" : "0";
					switch (type) {
						case PHONE:
							QRequest.perfectInfo(touxiangUrl, etName.getText().toString(), mSex, mDate, callback);
							break;
						case WECHAT:
							QRequest.wechatRegister(openId, etPhone.getText().toString(), etCode.getText().toString(), touxiangUrl, etName.getText().toString(), mSex, mDate, callback);
							break;
						case QQ:
							QRequest.qqRegister(openId, etPhone.getText().toString(), etCode.getText().toString(), touxiangUrl, etName.getText().toString(), mSex, mDate, callback);
							break;
					}
					showLoading("正在提交...");
				}
				break;
			// profile completed
			case 10011:
				Log.w(TAG + "完善信息", "onSuccess");
				// Saves the user globally, stores both tokens, connects RongCloud, remembers the
				// phone cached by check() as last account, and sets the push alias to mid, which
				// must parse as an int or parseInt throws.
				User user = getGson().fromJson(data, User.class);
				MainApplication.app.setUserInfo(getGson().fromJson(data, User.class));
				String token = user.getToken();
				String rcToken = user.getRc_token();
				Utils.setToken(this, token, rcToken);
				RongCloudEvent.connectRongCloud(rcToken);
				D.getInstance(this).putString("last_account", phone);
				JPushInterface.setAlias(this, Integer.parseInt(user.getMid()), user.getMid());
				T.showShort(mContext, "登录成功");
				sendBroadcast("com.zensadex.haha.ACTION_USER_LOGIN");
				setResult(RESULT_OK);
				finish();
				break;
			// Third-party register replies: here finishing and the RESULT_OK result wait for the
			// RongCloud connect callback. An empty or non-numeric mid makes parseInt throw.
			default: {
				JSONObject jsonObject = new JSONObject(data);
				MainApplication.app.setUserInfo(getGson().fromJson(data, User.class));
				String tokens = jsonObject.optString("token");
				String rcTokens = jsonObject.optString("rc_token");
				Utils.setToken(mContext, tokens, rcTokens);
				D.get().putString("last_account", etPhone.getText().toString());
				JPushInterface.setAlias(mContext, Integer.parseInt(jsonObject.optString("mid")), jsonObject.optString("mid"));
				connectRongCloud(rcTokens);
			}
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
	public void onGranted(int id) {
		// Same actions as onCamera and onAlbum below, through a fresh anonymous listener.
		cameraDialog = new CameraAlbumDialog(mContext, new CameraAlbumDialog.OnCameraAlbumListener() {
			@Override
			public void onCamera() {
				// The timestamped name is kept in fileName so that request 8858 rebuilds the same
				// path.
				fileName = DateUtils.getCurrentTime() + " user_head.jpg";
				if (FileUtils.createAllDocument()) {
					FileUtils.startActionCamera(PerfectInfoActivity.this, new File(FileUtils.IMAGE_PATH, fileName));
				}
			}

			@Override
			public void onAlbum() {
				FileUtils.startAlbum(PerfectInfoActivity.this);
			}
		});
		if (!isFinishing()) {
			cameraDialog.show();
		}
	}

	@Override
	public void onDenied(int id) {
		T.showShort(mContext, "未获得必要权限，请打开设置自行获取");
	}

	@Override
	public void onCamera() {
		fileName = DateUtils.getCurrentTime() + " user_head.jpg";
		if (FileUtils.createAllDocument()) {
			FileUtils.startActionCamera(this, new File(FileUtils.IMAGE_PATH, fileName));
		}
	}

	@Override
	public void onAlbum() {
		FileUtils.startAlbum(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored, so the avatar stays unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// cropped image ready
				case 8856:
					cropPath = FileUtils.getPathFromUri(this, cropUri);
					QiNiuNum = "0";
					QRequest.getQiNiuToken(callback);
					showLoading("正在更换头像...");
					break;
				// picked from album
				case 8857:
					// The album result carries the picked image as its data Uri.
					String path = FileUtils.getPathFromUri(mContext, data.getData());
					cropUri = FileUtils.cropPhoto(this, path);
					break;
				// taken with camera
				case 8858:
					String cameraPath = FileUtils.IMAGE_PATH + "/" + fileName;
					cropUri = FileUtils.cropPhoto(this, cameraPath);
					break;
			}
		}
	}

	/**
	 * Rebuilds nickname, phone and code from the fields on each call, shows the first failing rule
	 * as a toast, and returns true only when every rule for the current type holds.
	 */
	private boolean check() {
		boolean isTrue = false;
		nickname = etName.getText().toString().trim();
		phone = etPhone.getText().toString().trim();
		code = etCode.getText().toString().trim();
		// A blank nickname or the placeholder text is rejected.
		if (nickname.isEmpty() || nickname.equals("未设置")) {
			T.showShort(this, "请输入昵称");
		} else if (type == PHONE) {
			if (touxiangUrl.equals("")) {
				T.showShort(this, "请上传头像");
			} else if (mDate.equals("")) {
				T.showShort(this, "请选择生日");
			} else {
				isTrue = true;
			}
		} else {
			if (phone.isEmpty() || phone.length() != 11) {
				T.showShort(this, "请输入正确的手机号");
			} else if (code.isEmpty()) {
				T.showShort(this, "请输入验证码");
			} else {
				isTrue = true;
			}
		}
		return isTrue;
	}

	/**
	 * Only onSuccess finishes the screen. A token error or connection error leaves it open and says
	 * that the login failed.
	 */
	private void connectRongCloud(String token) {
		RongIM.connect(token, new RongIMClient.ConnectCallback() {
			@Override
			public void onTokenIncorrect() {
				L.w("连接融云Token 错误", "--onTokenIncorrect");
				showError("登录失败");
			}
			@Override
			public void onSuccess(String userid) {
				L.i(TAG + "连接融云", "--onSuccess:" + "user_id=" + userid);
				T.showShort(mContext, "登录成功");
				sendBroadcast("com.zensadex.haha.ACTION_USER_LOGIN");
				setResult(RESULT_OK);
				finish();
			}
			@Override
			public void onError(RongIMClient.ErrorCode e) {
				L.e("连接融云", "--onError" + e);
				showError("登录失败");
			}
		});
	}

	@Override
	public void onUploadComplete(String url) {
		dismissUploading();
		mSex = radioGroup.getCheckedRadioButtonId() == R.id.cb_male ? "1" : "0";
		// A non-empty touxiangUrl is what satisfies the avatar rule in check() for PHONE sign-up.
		touxiangUrl = url;
		GlideLoader.setPortrait(this, touxiangUrl, ivHead);
	}

	@Override
	public void onUploadFail() {
		// Closes the dialog shown when the avatar change started.
		dismissLoading();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (cameraDialog != null) {
			cameraDialog.dismiss();
			cameraDialog = null;
		}
		if (birthdayDialog != null) {
			birthdayDialog.dismiss();
			birthdayDialog = null;
		}
	}

	/**
	 * touxiangUrl stays empty until an upload completes; QiNiuNum "0" means avatar upload and "1"
	 * means submit; token holds the last upload token.
	 */
	private String touxiangUrl = "", QiNiuNum = "0", token = "";
}
