/*
 * Shows the outcome of a store application in one of three states, chosen by the "type" extra: "0"
 * pending review, "1" approved, "2" rejected. initView reads the extras, and initData sets the
 * title, status texts, button label and failure-reason panel for that state. onClick then picks
 * the next step from the button's current label. The approved and rejected paths request a page
 * address through spliUrl. onSuccess turns the returned data into a tokened URL and opens it in
 * HtmlWebActivity, and an OK result from the completion page leads on to StoresActivity.
 */
package com.zensadex.haha.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.utils.Log;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.other.HtmlWebActivity;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.StoreAuth;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.ObservableScrollView;

import org.json.JSONException;

public class StoreResultActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_describe)
    TextView tvStatusDescribe;
    @BindView(R.id.btn_button)
    Button btnButton;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.layout_fail_reason)
    LinearLayout layoutFailReason;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;

    /**
     * Application state from the intent, "0", "1" or "2"; any other value leaves the views as the
     * layout defines them.
     */
    private String type;
    /**
     * Only read when type is "2", to show the rejection reason.
     */
    private StoreAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_result);
    }

    @Override
    protected void initView() {
        // Defaulting to an empty string keeps the equals checks in initData from failing when the
        // extra is absent.
        type = getIntent().getExtras().getString("type","");
        auth = (StoreAuth) getIntent().getExtras().getSerializable("store_auth");

        initListener();
    }

    private void initListener() {
        btnButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        if (type.equals("0")){
            //待审核
            getCustomTitle().setCustomTitle(getString(R.string.title_verify_wait),true,this);

            tvStatus.setText(getString(R.string.submit_success));
            tvStatusDescribe.setText(getString(R.string.submit_success_msg));
            btnButton.setText(getString(R.string.btn_know));
            layoutFailReason.setVisibility(View.GONE);
        }else if (type.equals("1")){
            //审核通过
            getCustomTitle().setCustomTitle(getString(R.string.title_verify_success),true,this);

            tvStatus.setText(getString(R.string.auth_success));
            tvStatusDescribe.setText(getString(R.string.auth_success_msg));
            btnButton.setText(getString(R.string.btn_perfect_info));
            layoutFailReason.setVisibility(View.GONE);

        }else if (type.equals("2")){
            //审核失败
            getCustomTitle().setCustomTitle(getString(R.string.title_verify_fail),true,this);

            tvStatus.setText(getString(R.string.auth_fail));
            tvStatusDescribe.setText(getString(R.string.auth_fail_msg));
            btnButton.setText(getString(R.string.btn_to_apply));
            layoutFailReason.setVisibility(View.VISIBLE);

            // For this state the "store_auth" extra must hold a StoreAuth, because its reason is
            // read here without a null check.
            tvFailReason.setText(auth.getSareason());
        }
    }

    @Override
    public void onClick(View view) {
        Bundle bundle=new Bundle();
        switch (view.getId()){
            // The title bar's back button and the hardware back key both start MainActivity with
            // type "main_submit".
            case R.id.btn_title_left:
                bundle.putString("type","main_submit");
                startActivity(MainActivity.class,bundle );
                break;
            case R.id.btn_button:
                // The action is chosen by comparing the button's current label with the three
                // labels initData may set, so those label strings act as the screen state; if a
                // label changes in one place but not the other, the click matches no branch and
                // does nothing.
                if (btnButton.getText().toString().equals(getString(R.string.btn_know))){
                    //知道了
                    bundle.putString("type","main_submit");
                    startActivity(MainActivity.class,bundle );
                }else if (btnButton.getText().toString().equals(getString(R.string.btn_perfect_info))){
                    //完善店铺信息
                    showLoading("正在请求，请稍后");
                    spliUrl("completeinformation", 3007);
                }else if (btnButton.getText().toString().equals(getString(R.string.btn_to_apply))){
                    //重新去开店申请
                    showLoading("正在请求，请稍后");
                    spliUrl("shopapply", 3005);
                    finish();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Responses are matched by the ids passed to spliUrl in onClick: 3005 opens the shop
        // application page and 3007 the store-information page, each with the URL that
        // Utils.tokenUrl builds from the response data.
        switch (id){
            case 3005:
                Log.w(TAG+"shopapply", data);
                String url = Utils.tokenUrl(data);
                Bundle bundle3 = new Bundle();
                bundle3.putString("url", url);//url
                bundle3.putString("title", "开店申请");
                startActivityForResult(HtmlWebActivity.class, bundle3, 1101);
                break;
            case 3007:
                Log.w(TAG+"completeinformation", data);
                String url2 = Utils.tokenUrl(data);
                Bundle bundle4 = new Bundle();
                bundle4.putString("url", url2);//url
                bundle4.putString("title", "完善店铺信息");
                // Request code 1004 is the one onActivityResult acts on; the 1101 result from the
                // application page has no case there.
                startActivityForResult(HtmlWebActivity.class, bundle4, 1004);
                break;
        }
        // The loading dialog shown in onClick is closed here for both ids; failures are reported
        // through onFailure or onNetError instead.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the store-information page (1004) moves on to StoresActivity and
        // closes this screen; any other result leaves it open.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 1004:
                    startActivity(StoresActivity.class);
                    finish();
                    break;
            }
        }
    }

    /**
     * Back does not call super, so this screen is not finished here; it only starts MainActivity
     * with the same bundle as the title back button.
     */
    @Override
    public void onBackPressed() {
        Bundle bundle=new Bundle();
        bundle.putString("type","main_submit");
        startActivity(MainActivity.class,bundle );
    }
}
