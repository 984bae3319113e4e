/*
 * Offers two store kinds and, when one is tapped, opens StoreSubmitInfoActivity with the choice as
 * the "type" string and then closes itself. No request is made here, so the network callbacks stay
 * empty.
 */
package com.zensadex.haha.activity.store;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;

import org.json.JSONException;

/**
 * Choose a person ("0") or company ("1") store, then fill in the application.
 */
public class StoreTypeActivity extends BaseActivity {
    @BindView(R.id.layout_person_store)
    LinearLayout layoutPersonStore;
    @BindView(R.id.layout_company_store)
    LinearLayout layoutCompanyStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_type);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("选择店铺类型", true, null);
        layoutPersonStore.setOnClickListener(v -> apply("0"));
        layoutCompanyStore.setOnClickListener(v -> apply("1"));
    }

    /**
     * Example: a company tap calls apply("1"), so the next screen reads "1" under the key "type".
     * Calling finish() right after the launch removes this picker, so backing out of the form does
     * not return to it.
     */
    private void apply(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        startActivity(StoreSubmitInfoActivity.class, bundle);
        finish();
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
