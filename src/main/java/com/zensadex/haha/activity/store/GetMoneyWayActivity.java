/*
 * Lets a store choose how withdrawals are paid out (WeChat "1", Alipay "2" or bank card "3") and
 * saves the name, account and bank name. initView takes the Store passed under "shop", and
 * initData fills the form from its saved pay type. Tapping the method label opens a popup whose
 * rows are handled by onClick, which updates the labels and getMoneyWay. save checks the input and
 * sends it, and onSuccess for request 1615 closes the screen with RESULT_OK.
 */
package com.zensadex.haha.activity.store;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Store;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.PopupDialog;

import org.json.JSONException;

/**
 * 提现方式设置
 */

public class GetMoneyWayActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_get_money_way)
    TextView tvGetMoneyWay;
    @BindView(R.id.layout_bank_name)
    LinearLayout layoutBankName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.tv_account_title)
    TextView tvAccountTitle;

    private PopupDialog popupDialog;
    private Store store;
    /**
     * This code goes to saveGetMoneyWay as is. It starts as "3" and stays there if the store's
     * saved type is not "1", "2" or "3".
     */
    private String getMoneyWay = "3";   //提现方式 1微信 2支付宝 3银行卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_money_way);
    }

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            store = (Store) extras.getSerializable("shop");
        }
        getCustomTitle().setCustomTitle(getString(R.string.title_get_money_way), true, null);
    }

    @Override
    protected void initData() {
        if (store.getSpaytype().equals("1")) {
            tvGetMoneyWay.setText(getString(R.string.wechat));
            getMoneyWay = "1";
            layoutBankName.setVisibility(View.GONE);
        } else if (store.getSpaytype().equals("2")) {
            tvGetMoneyWay.setText(getString(R.string.alipay));
            getMoneyWay = "2";
            layoutBankName.setVisibility(View.GONE);
        } else if (store.getSpaytype().equals("3")) {
            tvGetMoneyWay.setText(getString(R.string.bank_card));
            etBankName.setText(store.getSbank());
            getMoneyWay = "3";
            layoutBankName.setVisibility(View.VISIBLE);
        }
        etName.setText(store.getSrealname());
        etAccount.setText(store.getSbankcard());
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1615:
                T.showShort(mContext, "保存成功");
                setResult(RESULT_OK);
                finish();
                break;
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

    /**
     * Checks run in order, and the first empty field stops the save with a toast: name, then
     * account, then (bank card only) bank name.
     */
    public void save(View view) {
        String name = etName.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        if (name.isEmpty()) {
            T.showShort(mContext, getString(R.string.input_real_name_hint));
        } else if (account.isEmpty()) {
            T.showShort(mContext, "请输入您的账号");
        } else {
            // For WeChat or Alipay any leftover bank-name text is replaced with "". For example,
            // with way "1" and "ICBC" still typed, "" is sent.
            if (getMoneyWay.equals("3")) {
                if (bankName.isEmpty()) {
                    T.showShort(mContext, getString(R.string.input_card_num_hint));
                    return;
                }
            } else bankName = "";
            QRequest.saveGetMoneyWay(getMoneyWay, name, account, bankName, callback);
            // The loading indicator is shown right after the request is queued. It is cleared by
            // the base class's handling of the result.
            showLoading("正在保存...");
        }
    }

    @OnClick(R.id.tv_get_money_way)
    public void onViewClicked() {
        View view1 = getLayoutInflater().inflate(R.layout.dialog_choose_get_money_way, null);
        view1.findViewById(R.id.layout_wechat).setOnClickListener(this);
        view1.findViewById(R.id.layout_alipay).setOnClickListener(this);
        view1.findViewById(R.id.layout_bank).setOnClickListener(this);
        view1.findViewById(R.id.btn_cancel).setOnClickListener(this);

        // Dismisses any earlier popup before making the new one, so only one is on screen.
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialog(this, view1);
        popupDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_wechat:
                tvGetMoneyWay.setText(getString(R.string.wechat));
                layoutBankName.setVisibility(View.GONE);
                tvAccountTitle.setText(getString(R.string.wechat_account));
                etAccount.setHint(getString(R.string.input_wechat_num_hint));
                etBankName.setText("");
                getMoneyWay = "1";
                break;
            case R.id.layout_alipay:
                tvGetMoneyWay.setText(getString(R.string.alipay));
                layoutBankName.setVisibility(View.GONE);
                tvAccountTitle.setText(getString(R.string.alipay_account));
                etAccount.setHint(getString(R.string.input_alipay_num_hint));
                etBankName.setText("");
                getMoneyWay = "2";
                break;
            case R.id.layout_bank:
                tvGetMoneyWay.setText(getString(R.string.bank_card));
                layoutBankName.setVisibility(View.VISIBLE);
                tvAccountTitle.setText(getString(R.string.card_num));
                etAccount.setHint(getString(R.string.input_card_num_hint));
                getMoneyWay = "3";
                break;
        }
        popupDialog.dismiss();
    }
}
