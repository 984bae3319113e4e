/*
 * Settings screen. A push switch mirrors the user's stored misreceive flag and sends each change
 * to the server; rows open address management, feedback, or web pages whose URLs come from server
 * replies; and a button logs out after confirmation. Requests go through QRequest with the shared
 * callback, and replies return to onSuccess, onFailure or onNetError tagged with a numeric id. For
 * the switch ids 1152 and 1151, success updates the user info held by MainApplication.app, while a
 * failure or network error calls toggleSwitch with the argument that the other id uses on success.
 */
package com.zensadex.haha.activity.person;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.WebActivity;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.SwitchButton;

import org.json.JSONException;
import org.json.JSONObject;

public class SystemSetActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.sw_push)
    SwitchButton swPush;
    @BindView(R.id.layout_feed_back)
    RelativeLayout layoutFeedBack;
    @BindView(R.id.layout_use_help)
    RelativeLayout layoutUseHelp;
    @BindView(R.id.layout_contact_us)
    RelativeLayout layoutContactUs;
    @BindView(R.id.layout_address)
    RelativeLayout layoutAddress;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_logout)
    Button btnLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_set);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_system_set), true, null);
        initListener();
    }

    private void initListener() {
        layoutContactUs.setOnClickListener(this);
        layoutFeedBack.setOnClickListener(this);
        layoutUseHelp.setOnClickListener(this);
        layoutAddress.setOnClickListener(this);
        btnLogout.setOnClickListener(this);

        // A null flag leaves the switch in its layout state. Only the exact string "1" counts as
        // on; "0" or any other value turns it off.
        if (MainApplication.app.getUserInfo().getMisreceive() != null) {
            if (MainApplication.app.getUserInfo().getMisreceive().equals("1")) {
                swPush.setState(true);
            } else {
                swPush.setState(false);
            }
        }

        // The listener is attached after the stored state is applied, so the initial setState
        // cannot reach it and send a request.
        swPush.setOnStateChangedListener(new SwitchButton.OnStateChangedListener() {
            @Override
            public void toggleToOn() {
                //推送开
                QRequest.saveMisreceive("1", callback);

            }

            // Turning the switch off uses a separate request method and passes "0".
            @Override
            public void toggleToOff() {
                //推送关
                QRequest.saveMisreceiveOff("0", callback);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Prefixes the version with "v", so "2.3.1" becomes "v2.3.1".
        tvVersion.setText("v" + Utils.getVersion());
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1153:
                // optString returns "" when "ccontent" is absent, while malformed data makes the
                // JSONObject constructor throw a JSONException out of this method.
                String urlUs = new JSONObject(data).optString("ccontent");
                Bundle bundle = new Bundle();
                bundle.putString("load_title", getString(R.string.title_contact_us));
                bundle.putString("load_url", urlUs);
                // WebActivity receives the page title and URL under "load_title" and "load_url".
                startActivity(WebActivity.class, bundle);
                break;
            case 1107:
                String urlUse = new JSONObject(data).optString("ccontent");
                Bundle bundle1 = new Bundle();
                bundle1.putString("load_title", getString(R.string.title_use_help));
                bundle1.putString("load_url", urlUse);
                startActivity(WebActivity.class, bundle1);
                break;

            case 1152:
                // The argument 1 here and 4 under 1151 are used the other way round by the failure
                // handlers: a failed 1152 gets 4 and a failed 1151 gets 1.
                swPush.toggleSwitch(1);
                // The flag is changed on the held UserInfo object, and that same object is then
                // passed back to setUserInfo, so the setter runs with the new value.
                MainApplication.app.getUserInfo().setMisreceive("0");
                MainApplication.app.setUserInfo(MainApplication.app.getUserInfo());
                break;
            case 1151:
                swPush.toggleSwitch(4);
                MainApplication.app.getUserInfo().setMisreceive("1");
                MainApplication.app.setUserInfo(MainApplication.app.getUserInfo());
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // The message is shown for every failed id, but the switch is touched only for the two
        // push ids.
        showError(msg);
        switch (id) {
            case 1152:
                swPush.toggleSwitch(4);
                break;
            case 1151:
                swPush.toggleSwitch(1);
                break;
        }
    }

    @Override
    public void onNetError(int id) {
        showNetError();
        // Network errors get the same switch handling as server failures.
        switch (id) {
            case 1152:
                swPush.toggleSwitch(4);
                break;
            case 1151:
                swPush.toggleSwitch(1);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_address:
                Bundle bundle = new Bundle();
                // AddressActivity is started with "in_type" set to "0".
                bundle.putString("in_type", "0");
                startActivity(AddressActivity.class, bundle);
                break;
            case R.id.layout_feed_back:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.layout_use_help:
                // The page opens only after the reply reaches onSuccess; showLoading with an empty
                // message covers the wait.
                QRequest.getUseHelp(callback);
                showLoading("");
                break;
            case R.id.layout_contact_us:
                QRequest.getAboutUs(callback);
                showLoading("");
                break;

            case R.id.btn_logout:
                DialogUtils.showAlert(mContext, "退出登录",
                        "确定要退出登录吗？", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // Saved user info is cleared before the LOGOUT event is posted, and RESULT_OK
                    // tells the calling screen that this one closed through logout.
                    SaveInfo.clearUserInfo();
                    AppEvent.post(AppEvent.Message.LOGOUT, null);
                    setResult(RESULT_OK);
                    finish();
                }).show();
                break;
        }
    }
}
