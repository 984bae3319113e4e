/*
 * Lets the user change the account phone number. The get-code button checks the number, starts a
 * countdown on itself and requests a verification code, while the save button checks the number
 * and code and submits them. A successful change writes the new number into the cached user info,
 * sets RESULT_OK and closes the screen, and onDestroy stops any running countdown.
 */
package com.zensadex.haha.activity.person;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.CountTimer;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;

import org.json.JSONException;

/**
 * @name : ModifyPhoneActivity
 */

public class ModifyPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private CountTimer timer;

    /**
     * Number from the last submit, kept so the success callback can write it into the user info.
     */
    private String Mphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_modify_phone), true, null);
        initListener();
    }

    @Override
    protected void initData() {

    }

    private void initListener() {
        tvSave.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Checks run in order (empty number, number format, empty code), and only the
                // first one that fails is shown.
                if (TextUtils.isEmpty(phone)) {
                    T.showShort(mContext, getString(R.string.input_phone_hint));
                } else if (StringUtils.isPhone(etPhone.getText().toString().trim()) == false) {
                    T.showShort(mContext, getString(R.string.input_phone_right_hint));
                } else if (TextUtils.isEmpty(code)) {
                    T.showShort(mContext, getString(R.string.input_code_hint));
                } else {
                    Mphone = phone;
                    QRequest.modifyPhone(phone, code, callback);
                }
            }
        });

        tvGetCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                T.showShort(mContext, getString(R.string.input_phone_hint));
            } else if (StringUtils.isPhone(phone) == false) {
                T.showShort(mContext, getString(R.string.input_phone_right_hint));
            } else {
                // Each valid tap makes and starts a new CountTimer before sending the code
                // request.
                timer = new CountTimer(tvGetCode, 1);
                timer.start();
                QRequest.getCode(phone, callback);
            }
        });

    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1006:
                T.showShort(mContext, "验证码已发送，请注意查收");
                break;
            case 1101:
                T.showShort(mContext, "修改成功");
                // Changes the cached user object and passes it back to setUserInfo; RESULT_OK then
                // tells the calling screen that the number changed.
                MainApplication.app.getUserInfo().setMtel(Mphone);
                MainApplication.app.setUserInfo(MainApplication.app.getUserInfo());
                setResult(RESULT_OK);
                finish();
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
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep running against the button of a destroyed
        // screen.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
