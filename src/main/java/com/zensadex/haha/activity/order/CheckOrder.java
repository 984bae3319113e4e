/*
 * Shows a screen with a fixed order-review title whose back_main view opens MainActivity and
 * closes this screen. It makes no requests, so the data and network callbacks are left empty.
 */
package com.zensadex.haha.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.base.BaseActivity;

import org.json.JSONException;

/**
 * Order submitted for checking; back_main returns to MainActivity.
 */
public class CheckOrder extends BaseActivity {
    @BindView(R.id.back_main)
    TextView backMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_order);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("订单审核", true, null);
        // Finishing right after starting MainActivity removes this screen from the back stack, so
        // pressing back there does not return here.
        backMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(MainActivity.class);
                finish();
            }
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
