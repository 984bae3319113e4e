/*
 * Runs the login screen for a phone number or a WeChat or QQ account. A phone number of exactly 11
 * trimmed characters enables the next button, which opens InputCodeActivity under request code
 * 8866; a RESULT_OK from it posts LOGIN and closes this screen. A third-party tap asks UMShareAPI
 * for platform info, and onComplete sends the returned openid to QRequest. Server replies come
 * back through onSuccess, onFailure or onNetError. On success the user and tokens are stored and
 * RongIM is connected, and only a RongIM success finishes the activity with RESULT_OK.
 */
package com.zensadex.haha.activity.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.KeyboardUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.PerfectInfoActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.ActivityManager;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InputPhoneActivity extends BaseActivity implements UMAuthListener{

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Holds the openid from the most recent onComplete, so onFailure can pass it to
     * PerfectInfoActivity; it stays empty until a third-party authorization has completed.
     */
    private String openId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_phone);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("", true, null).setBackgroundColor(R.color.color_white);
        ActivityManager.getInstance().addActivity(InputPhoneActivity.this);
        etPhone.addTextChangedListener(textWatcher);
        // Sets isNeedAuthOnGetUserInfo(true) on a new config for the application-context
        // UMShareAPI before any getPlatformInfo call can use it.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this.getApplicationContext()).setShareConfig(config);
    }

    @Override
    protected void initData() {
        // Prefills the last saved account, or an empty string if none is stored. Setting the text
        // fires textWatcher, so the button and delete icon match the prefilled value.
        String lastAccount = D.get().getString("last_account", "");
        etPhone.setText(lastAccount);
        if(!lastAccount.isEmpty()){
            // Puts the cursor after the prefilled text; this is skipped when the text is empty.
            etPhone.setSelection(lastAccount.length());
        }
    }

    @OnClick({R.id.iv_delete, R.id.btn_next, R.id.btn_wechat, R.id.btn_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                etPhone.setText("");
                // Reopens the keyboard, since the watcher hides it whenever the field reaches 11
                // characters.
                KeyboardUtils.showSoftInput(this);
                break;
            case R.id.btn_next:
                String phone = etPhone.getText().toString().trim();
                if(phone.isEmpty()) {
                    T.showShort(mContext, "请输入手机号码");
                    return;
                }
				Bundle bundle = new Bundle();
				bundle.putString("mobile", phone);
				// The code 8866 must match the case in onActivityResult; any other code is passed
				// on to UMShareAPI there.
				startActivityForResult(InputCodeActivity.class, bundle, 8866);
                break;
            case R.id.btn_wechat:
                UMShareAPI.get(this.getApplicationContext()).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
                // The loading dialog is dismissed in onError and onCancel; onComplete does not
                // dismiss it.
                showLoading("正在验证...");
                break;
            case R.id.btn_qq:
                UMShareAPI.get(this.getApplicationContext()).getPlatformInfo(this, SHARE_MEDIA.QQ, this);
                showLoading("正在验证...");
                break;
        }
    }

    @Override
	public void onSuccess(String data, int id) throws JSONException {
		// Parses the same response twice, once into User for the application and once as
		// JSONObject to read token, rc_token and mid, which come back as empty strings if absent.
		JSONObject js = new JSONObject(data);
        User user = getGson().fromJson(data, User.class);
        MainApplication.app.setUserInfo(user);
		String token = js.optString("token");
		String rcToken = js.optString("rc_token");

		Utils.setToken(mContext, token, rcToken);
		JPushInterface.setAlias(mContext, Integer.parseInt(js.optString("mid")), js.optString("mid"));
		// The login counts as finished only once RongIM connects; a RongIM failure shows an error
		// and leaves this screen open.
		connectRongCloud(rcToken);
	}

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Code 205 on request id 10007 or 10008 opens PerfectInfoActivity with the stored openId
        // and 2 or 3. Code 205 with any other id shows nothing, and every other code shows msg.
        if(code.equals("205")){
            switch (id){
                case 10007:
                    showError("微信授权成功，请完善账号信息");
                    PerfectInfoActivity.startIntentForResult(this, openId, 2);
                    break;
                case 10008:
                    showError("QQ授权成功，请完善账号信息");
                    PerfectInfoActivity.startIntentForResult(this, openId, 3);
                    break;
            }
        } else {
            showError(msg);
        }
    }

    @Override
	public void onNetError(int id) {
		showNetError();
	}


	private void connectRongCloud(String token) {
		RongIM.connect(token, new RongIMClient.ConnectCallback() {
			@Override
			public void onTokenIncorrect() {
				L.w("连接融云Token 错误", "--onTokenIncorrect");
				showError("登录失败");
			}

			@Override
			public void onSuccess(String userid) {
				L.i(TAG + "连接融云", "--onSuccess:user_id=" + userid);
                T.showShort(mContext, "登录成功");
                AppEvent.post(AppEvent.Message.LOGIN, null);
                // RESULT_OK here, like the 8866 path, tells the caller that a login happened.
                setResult(Activity.RESULT_OK);
                finish();
			}

			@Override
			public void onError(RongIMClient.ErrorCode e) {
				L.e("连接融云", "--onError" + e);
				showError("登录失败");
			}
		});
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
			case 8866:
				if(resultCode == Activity.RESULT_OK){
					AppEvent.post(AppEvent.Message.LOGIN, null);
					setResult(Activity.RESULT_OK);
					finish();
				}
				break;
			default:
				// Forwards all other results to UMShareAPI, which needs them to complete
				// third-party authorization and call back onComplete, onError or onCancel.
				UMShareAPI.get(this.getApplicationContext()).onActivityResult(requestCode, resultCode, data);
				break;
		}
	}

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field rather than s and trims only the ends. Inner characters still count,
            // so " 12345678901 " enables the button but "123 4567 8901" does not.
            String str = etPhone.getText().toString().trim();
            btnNext.setEnabled(str.length() == 11);
            if(str.length() == 11){
                KeyboardUtils.hideSoftInput(InputPhoneActivity.this);
            }
            // Hides the delete icon only when the trimmed text is empty, so a field holding only
            // spaces also hides it.
            ivDelete.setVisibility(str.isEmpty() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
        L.e(TAG, StringUtils.map2json(map));
        // The openid is stored before the request so onFailure can read it if the server returns
        // 205.
        openId = map.get("openid");
        switch (share_media){
            case QQ:
                QRequest.qqInfo(openId, callback);
                break;
            case WEIXIN:
                QRequest.wechatInfo(openId, callback);
                break;
        }
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
        switch (share_media){
            case QQ:
                showError("QQ授权失败");
                break;
            case WEIXIN:
                showError("微信授权失败");
                break;
        }
        dismissLoading();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int action) {
        showError("取消授权");
        dismissLoading();
    }
}
