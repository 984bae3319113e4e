/*
 * Reads a Redpacket from the intent and shows its elprice with a currency suffix. The open button
 * sends QRequest.redpackageGet with the packet's elid and shows a loading dialog. A success reply
 * with id 1192 shows a toast and closes the screen, while failures and network errors are only
 * reported.
 */
package com.zensadex.haha.activity.other;

import android.os.Bundle;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Redpacket;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.T;

import org.json.JSONException;

/**
 * Red packet passed as "redpacket": shows its amount; opening it claims it into the wallet.
 */
public class RedpacketActivity extends BaseActivity {
    private Redpacket redpacket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket);
    }

    @Override
    protected void initView() {
        // The extra must be present; without it redpacket is null and the next line throws.
        redpacket = (Redpacket) getIntent().getExtras().getSerializable("redpacket");
        ((TextView) findViewById(R.id.tv_price)).setText(redpacket.getElprice() + "元");
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        findViewById(R.id.btn_open).setOnClickListener(v -> {
            // The reply is handled in onSuccess according to its request id.
            QRequest.redpackageGet(redpacket.getElid(), callback);
            showLoading("");
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // The loading dialog is dismissed for any id, but only 1192 closes the screen.
        dismissLoading();
        if (id == 1192) {
            T.showShort(mContext, "红包已存入钱包");
            finish();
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
}
