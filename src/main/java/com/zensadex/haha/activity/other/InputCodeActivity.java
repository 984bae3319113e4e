/*
 * Runs the verification-code login for the phone number passed as the mobile extra. Opening the
 * screen requests a code and starts a countdown on the get-code text, and each tap repeats both.
 * Once the code view holds four characters, the keyboard is hidden and a login request is sent. A
 * successful login stores the user and tokens, connects to the chat service, remembers the number
 * as the last account and registers a push alias. It then sends a login broadcast and finishes
 * with RESULT_OK. The countdown is cancelled when the screen is destroyed.
 */
package com.zensadex.haha.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.KeyboardUtils;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.PerfectInfoActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.CountTimer;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.CodeView;

import org.json.JSONException;

public class InputCodeActivity extends BaseActivity {
    @BindView(R.id.tv_phone) TextView tvPhone;
    @BindView(R.id.tv_get_code) TextView tvGetCode;
    @BindView(R.id.tv_toast_wrong) TextView tvToastWrong;
    @BindView(R.id.code_view) CodeView codeView;
    private String phone;
    private CountTimer timer;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_code);
    }

    @Override protected void initView() {
        getCustomTitle().setCustomTitle("", true, null)
                .setBackgroundColor(R.color.color_white);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            phone = bundle.getString("mobile");
        }

        initListener();
    }

    private void initListener() {

        tvGetCode.setOnClickListener(view -> getCode());
        codeView.setInputCompleteListener(new CodeView.InputCompleteListener() {
            @Override public void inputComplete() {
                // Only an exactly four-character code triggers login; the completion callback with
                // any other length does nothing.
                if (codeView.getTextContent().length() == 4) {
                    KeyboardUtils.hideSoftInput(InputCodeActivity.this);
                    QRequest.login(phone, codeView.getTextContent(), callback);
                    showLoading("正在登录...");
                }
            }

            @Override public void deleteContent() {

            }
        });
    }

    @Override protected void initData() {
        getCode();
        tvPhone.setText(StringUtils.dividerPhone(phone));
    }

    @Override public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1006://获取验证码
                T.showShort(this, "验证码已发送，请注意查收");
                break;
            case 1001://登录
                User user = getGson().fromJson(data, User.class);
                // The cached user comes from a second parse of the same JSON, so it is a separate
                // object from user.
                MainApplication.app.setUserInfo(getGson().fromJson(data, User.class));
                String token = user.getToken();
                String rcToken = user.getRc_token();
                // 保存并连接
                Utils.setToken(this, token, rcToken);

                RongCloudEvent.connectRongCloud(rcToken);
                D.getInstance(this)
                        .putString("last_account", phone);
                // 打开提醒alias
                JPushInterface.setAlias(this, Integer.parseInt(user.getMid()), user.getMid());

                // A nickname that is null, empty or the placeholder 未设置 counts as unset and opens
                // the profile completion screen with an empty openid, type 1 and request code
                // 8866; this screen still finishes below.
                if (user.getMnickname() == null || user.getMnickname()
                        .isEmpty() || user.getMnickname()
                        .equals("未设置")) {
                    Intent intent = new Intent(this, PerfectInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("openid", "");
                    bundle.putInt("type", 1);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 8866);
                }

                T.showShort(mContext,"登录成功");
                sendBroadcast("com.zensadex.haha.ACTION_USER_LOGIN");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
    }

    @Override public void onNetError(int id) {
        showNetError();
    }

    private void getCode() {
        QRequest.getCode(phone, callback);
        // The countdown starts as soon as the request is queued, without waiting for the server to
        // confirm.
        timer = new CountTimer(tvGetCode, 1);
        timer.start();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown from updating the text view after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
