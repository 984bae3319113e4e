/*
 * Shows a static order-detail screen whose only action, the back_order button, closes it with
 * RESULT_OK. initView reads the order id from the intent extras, but initData sends no request, so
 * onSuccess has nothing to handle. The failure and network-error callbacks still show their
 * messages.
 */
package com.zensadex.haha.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;

import org.json.JSONException;

/**
 * 审核订单(审核中 未审核)
 */
public class AuditingOrderActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back_order)
    TextView backOrder;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_auditing_order);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_order_detail), true, null);
        // As in AuditedOrderActivity, the launching intent must carry extras; a bundle without
        // "id" falls back to the empty string.
        id = getIntent().getExtras().getString("id", "");

        initListener();
    }

    private void initListener() {
        backOrder.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_order:
                // Returns RESULT_OK, the same result the audit screen sets after a successful
                // review.
                setResult(RESULT_OK);
                finish();
                break;

        }
    }


    @Override
    public void onSuccess(String data, int id) throws JSONException {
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
    }
}
