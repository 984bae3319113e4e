/*
 * Edits a single total price and a "no bargaining" checkbox for a product being put on sale.
 * newInstance packs the starting price and bargain flag into arguments, and initView installs the
 * money filter and text watcher before filling the views through setTotal. A text watcher greys
 * out the currency label while the price is blank. The caller reads the result back through
 * getTotalPrice and getNoMercy, where a checked box means "0".
 */
package com.zensadex.haha.fragment.release;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.util.InputMoneyFilter;

import org.json.JSONException;

/**
 * 商品发售-定价
 */

public class GoodReleaseTotalFragment extends BaseFragment{

  /**
   * Currency label whose colour tracks whether a price has been entered.
   */
  @BindView(R.id.tv_rmb) TextView tvRmb;
  @BindView(R.id.et_total_price) EditText etTotalPrice;
  @BindView(R.id.cb_no_mercy) CheckBox cbNoMercy;

  /**
   * Starting values from the arguments, defaulting to empty strings when a key is missing.
   */
  private String price, mercy;



  public static GoodReleaseTotalFragment newInstance(String price, String mercy) {
    Bundle bundle = new Bundle();
    bundle.putString("gprice", price);
    bundle.putString("isbargain", mercy);
    GoodReleaseTotalFragment fragment = new GoodReleaseTotalFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_good_release_total;
  }

  @Override protected void initView() {
      cbNoMercy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          }
      });
      etTotalPrice.setFilters(new InputFilter[]{
              new InputMoneyFilter()
      });
      // The watcher is added before setTotal runs below, so a prefilled price also sets the label
      // colour right away.
      etTotalPrice.addTextChangedListener(textWatcher);
      Bundle bundle = getArguments();
      if (bundle != null) {
          price = bundle.getString("gprice", "");
          mercy = bundle.getString("isbargain", "");
          // Arguments are read here in initView, so the views are already filled before initData
          // runs.
          setTotal(price, mercy);
      }
  }

  @Override protected void initData() {
      // Clears the base class's isFirstLoad flag. Nothing in this fragment loads data from the
      // network.
      isFirstLoad = false;
  }

    @Override
    protected void userBehind() {
        // Unticks the box and clears the price. The watcher then turns the label grey.
        cbNoMercy.setChecked(false);
        etTotalPrice.setText("");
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

    public String getTotalPrice() {
        // Returns the raw text, which may be empty.
        String tPrice = etTotalPrice.getText().toString();
        return tPrice;
    }

    public String getNoMercy() {
        // Inverse of setTotal. A starting mercy of "0" reads back as "0", and anything else reads
        // back as "1".
        if (cbNoMercy.isChecked()) {
            return "0";
        } else {
            return "1";
        }
    }

    public void setTotal(String price, String mercy) {
        etTotalPrice.setText(price);
        // Only the exact string "0" ticks the box.
        if (mercy.equals("0")) {
            cbNoMercy.setChecked(true);
        } else {
            cbNoMercy.setChecked(false);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
          // Reads the field rather than s and trims it, so whitespace alone counts as empty. For
          // example, "  " gives color_cc, and "12.5" gives home_text.
          String content = etTotalPrice.getText().toString().trim();
          if (content.isEmpty()) {
              tvRmb.setTextColor(getResources().getColor(R.color.color_cc));
          } else {
              tvRmb.setTextColor(getResources().getColor(R.color.home_text));
          }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };

}
