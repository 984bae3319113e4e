/*
 * A screen that sets its layout and a title from the "my buy center" string resource. initData,
 * bindData and onSuccess have empty bodies, so nothing is requested or shown. The only visible
 * reactions are the error message and the network-error display.
 */
package com.zensadex.haha.activity.person;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Order;

import org.json.JSONException;

public class NeedBuyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_need_buy);

    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_my_buy_center), true, null);
    }

    @Override
    protected void initData() {
    }

    @SuppressLint("SetTextI18n")
    private void bindData(Order o) {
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
}
