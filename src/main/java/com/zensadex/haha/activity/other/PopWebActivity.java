/*
 * Shows the web page for an order's paid-on-behalf option and, when the server asks, a consent
 * dialog. initView reads the "oblid" extra and calls QRequest.payView with it. onSuccess handles
 * only id 2012: it parses the reply into a Popweb, loads its URL into webView and opens showDialog
 * when its open flag is "1". Agreeing keeps the user on the page, while refusing opens SucOrder
 * for the same order and finishes this screen.
 */
package com.zensadex.haha.activity.other;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.tencent.mm.opensdk.utils.Log;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.order.SucOrder;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Popweb;
import com.zensadex.haha.net.QRequest;

import org.json.JSONException;

public class PopWebActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.web_view)
    WebView webView;

    private String isuspay = "";
    /**
     * Order id from the extras; it is sent to payView and later passed to SucOrder as "goodId"
     * when the user refuses.
     */
    private String oblid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pop_web);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("代付说明", true, null);
        // PopupBuyActivity starts this screen with both "isuspay" and "oblid" set; a missing key
        // falls back to an empty string.
        Bundle bundle = getIntent().getExtras();
        isuspay = bundle.getString("isuspay", "");
        oblid = bundle.getString("oblid", "");
        initListener();
        QRequest.payView(oblid, callback);
    }

    private void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_main:
                startActivity(MainActivity.class);
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {

            case 2012:
                Log.w(TAG+ "url", data);
                Popweb popweb = getGson().fromJson(data, Popweb.class);
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(popweb.getUrl());
                // Only the exact string "1" opens the dialog; any other value shows just the page.
                if(popweb.getOpen().equals("1")) {
                    showDialog();
                }
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }


    @Override
    public void onNetError(int id) {
        showNetError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //提示
    public void showDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("您好，如果您申请“哈哈文玩”平台为您代付，平台将会收\n取求购方所出于悬赏金的50%作为代付手续费。\n\n\n\n\n                                             解释权归哈哈文玩所有");
        builder.setPositiveButton("同意",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Agreeing only reports RESULT_OK to a caller that started this screen for a
                // result, and leaves the page open.
                setResult(RESULT_OK);
                dialog.dismiss();
            }});
        builder.setNegativeButton("不同意",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Bundle suc = new Bundle();
                // Uses the same "goodId" key that PopupBuyActivity uses when it opens SucOrder
                // directly.
                suc.putString("goodId", oblid);
                startActivity(SucOrder.class, suc);
                finish();
            }});

        builder.show();
    }
}
