/*
 * Edits the unit name, unit price and a "no bargaining" checkbox for a product being put on sale.
 * newInstance packs the starting values into arguments, initData unpacks them into the views
 * through setSingle, and the caller reads the edited values back through the three getters. The
 * checkbox maps to the "isbargain" value: checked means "0" and unchecked means "1", both when
 * filling and when reading.
 */
package com.zensadex.haha.fragment.release;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.util.InputMoneyFilter;
import com.zensadex.haha.util.L;

import org.json.JSONException;

/**
 * 商品发售-单价
 */

public class GoodReleaseSingleFragment extends BaseFragment {
    public static final String TAG = "GoodReleaseSingleFragment";

    @BindView(R.id.et_unit) EditText etUnit;
    @BindView(R.id.et_single_price) EditText etSinglePrice;
    /**
     * Checked means bargaining is refused, stored as "0".
     */
    @BindView(R.id.cb_no_mercy) CheckBox cbNoMercy;
    @BindView(R.id.layout_no_mercy) RelativeLayout layoutNoMercy;

    /**
     * Starting values from the arguments, defaulting to empty strings when a key is missing.
     */
    private String unit, price, mercy;
    public static GoodReleaseSingleFragment newInstance(String unit, String price, String mercy) {
        Bundle bundle = new Bundle();
        bundle.putString("gunit", unit);
        bundle.putString("gprice", price);
        bundle.putString("isbargain", mercy);
        GoodReleaseSingleFragment fragment = new GoodReleaseSingleFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_release_single;
    }

    @Override
    protected void initView() {
        // Makes the whole row a tap target by flipping the checkbox on each click.
        layoutNoMercy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbNoMercy.isChecked()) {
                    cbNoMercy.setChecked(false);
                } else {
                    cbNoMercy.setChecked(true);
                }
            }
        });
        cbNoMercy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
            }
        });
        // Money input is restricted by InputMoneyFilter.
        etSinglePrice.setFilters(new InputFilter[]{new InputMoneyFilter()});
    }
    @Override
    protected void initData() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            unit = bundle.getString("gunit", "");
            price = bundle.getString("gprice", "");
            mercy = bundle.getString("isbargain", "");
            L.d(TAG, "bundle" + unit + " " + price + " " + mercy);
            // Arguments exist only when the fragment was built with newInstance. Without them, the
            // views keep their layout defaults.
            setSingle(unit, price, mercy);
        }
    }

    /**
     * 重置输入框和勾选状态
     */
    @Override
    protected void userBehind() {
        // Clears both fields and unticks the checkbox, the same state as setSingle("", "", "1").
        etSinglePrice.setText("");
        etUnit.setText("");
        cbNoMercy.setChecked(false);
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

    public String getSinglePrice() {
        // Returns the raw text, which may be empty. Nothing here checks that it is a valid price.
        String sPrice = etSinglePrice.getText().toString();
        return sPrice;
    }

    public String getUnit() {
        String sUnit = etUnit.getText().toString();
        return sUnit;
    }

    public String getNoMercy() {
        // Inverse of setSingle. A starting mercy of "0" comes back as "0", and any other value,
        // including "", comes back as "1".
        if (cbNoMercy.isChecked()) {
            return "0";
        } else {
            return "1";
        }
    }

    public void setSingle(String unit, String price, String mercy) {
        etUnit.setText(unit);
        etSinglePrice.setText(price);
        // Only the exact string "0" ticks the box. For example, "1", "" or "00" leave it unticked.
        if (mercy.equals("0")) {
            cbNoMercy.setChecked(true);
        } else {
            cbNoMercy.setChecked(false);
        }
    }
}
