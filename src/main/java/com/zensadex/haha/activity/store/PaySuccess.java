/*
 * Shows a payment-succeeded screen whose only action returns to the caller with RESULT_OK. It
 * loads no data, and every network callback is empty.
 */
package com.zensadex.haha.activity.store;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;

import org.json.JSONException;

/**
 * Payment succeeded page; back_order closes it with RESULT_OK.
 */
public class PaySuccess extends BaseActivity {
    @BindView(R.id.back_order)
    TextView backOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("支付成功", true, null);
        // backOrder must already be bound when initView runs, or this call throws
        // NullPointerException. RESULT_OK has to be set before finish(); leaving with the system
        // back key instead returns the default RESULT_CANCELED.
        backOrder.setOnClickListener(v -> {
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
    }

    @Override
    public void onNetError(int id) {
    }
}
