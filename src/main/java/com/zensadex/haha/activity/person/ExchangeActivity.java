/*
 * Screen where the user asks to withdraw money. The user first picks an account kind (WeChat,
 * Alipay or bank card) in a popup dialog. That choice sets type and copies the saved account
 * details from the wallet into the form. Submitting checks the fields in a fixed order, sends one
 * exchangeApply request and shows a loading state. Only the success callback for id 1191 closes
 * the screen, and it returns RESULT_OK. wallet must be loaded in initData before the chooser or
 * bindTypeData runs, because both read from it.
 */
package com.zensadex.haha.activity.person;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.InputMoneyFilter;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.PopupDialog;

import org.json.JSONException;

public class ExchangeActivity extends BaseActivity {
    /**
     * The account-kind chooser dialog now showing, if there is one. It is replaced each time the
     * chooser opens, and the chooser's click listener closes it.
     */
    private PopupDialog popupDialog;
    @BindView(R.id.tv_get_money_way)
    TextView tvGetMoneyWay;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.layout_account_type)
    LinearLayout layoutAccountType;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.layout_bank_name)
    LinearLayout layoutBankName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    /**
     * Account kind: "1" WeChat, "2" Alipay, "3" bank card. An empty string means nothing is chosen
     * yet, and checkContent blocks submitting in that case. Only exchangeListener sets it.
     */
    private String type = "";
    /**
     * Saved payout accounts. They fill the form and the chooser labels, both of which call methods
     * on this object without a null check.
     */
    private User.Wallet wallet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("提现", true, null);
        // Puts the amount field through InputMoneyFilter, which limits what can be typed as a
        // price.
        etPrice.setFilters(new InputFilter[]{new InputMoneyFilter()});
    }

    @Override
    protected void initData() {
        wallet = SaveInfo.getInstance(mContext).getWallet();
        // Fills the real-name field in advance from the logged-in user's profile. The user can
        // still edit it.
        etName.setText(MainApplication.app.getUserInfo().getMname());

    }


    /**
     * Shows the chosen account kind and fills the form from the wallet. For "1" and "2" the bank
     * row is hidden and the bank name is cleared. That matters because the submit step always
     * sends etBankName, so a bank name left over from an earlier "3" choice would otherwise go out
     * with a WeChat or Alipay request. For example, switching from "3" to "2" puts the Alipay
     * account in place and sends an empty bank name.
     */
    private void bindTypeData(String type) {
        switch (type) {
            case "1":
                tvGetMoneyWay.setText(getString(R.string.wechat));
                layoutBankName.setVisibility(View.GONE);
                etAccount.setText(wallet.getWwechat());
                etBankName.setText("");
                break;
            case "2":
                tvGetMoneyWay.setText(getString(R.string.alipay));
                layoutBankName.setVisibility(View.GONE);
                etAccount.setText(wallet.getWalipay());
                etBankName.setText("");
                break;
            case "3":
                tvGetMoneyWay.setText(getString(R.string.bank_card));
                layoutBankName.setVisibility(View.VISIBLE);
                etAccount.setText(wallet.getWbankcard());
                etBankName.setText(wallet.getWbank());
                break;
            // An unknown type leaves the form unchanged.
            default:
                break;
        }
    }

    @OnClick({R.id.tv_exchange,R.id.layout_account_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_exchange://提现申请
                // Nothing is sent unless every check in checkContent passes. The keyboard is
                // hidden first so the loading state can be seen.
                if (checkContent()) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null && imm.isActive()) {
                        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                    }
                    // Arguments go in this order: type, amount, account, bank name. They are the
                    // raw field texts, while checkContent only tested trimmed copies of them.
                    QRequest.exchangeApply(type, etPrice.getText().toString(),etAccount.getText().toString(),etBankName.getText().toString(),callback);
                    showLoading("提交提现申请...");
                }
                break;
            case R.id.layout_account_type:
                // Inflated without a parent, because the view is handed straight to PopupDialog.
                View head = getLayoutInflater().inflate(R.layout.dialog_choose_get_money_way, null);
                head.findViewById(R.id.layout_wechat).setOnClickListener(exchangeListener);
                head.findViewById(R.id.layout_alipay).setOnClickListener(exchangeListener);
                head.findViewById(R.id.layout_bank).setOnClickListener(exchangeListener);
                head.findViewById(R.id.btn_cancel).setOnClickListener(exchangeListener);
                TextView tvWechat = (TextView) head.findViewById(R.id.tv_wechat);
                TextView tvAlipay = (TextView) head.findViewById(R.id.tv_alipay);
                TextView tvBank=(TextView) head.findViewById(R.id.tv_bank);
                // Each choice shows its saved account in brackets, or nothing if none is saved.
                // For example, a saved WeChat account "abc" shows as "(abc)".
                tvWechat.setText(wallet.getWwechat().isEmpty() ? "" : ("(" + wallet.getWwechat() + ")"));
                tvAlipay.setText(wallet.getWalipay().isEmpty() ? "" : ("(" + wallet.getWalipay() + ")"));
                tvBank.setText(wallet.getWbankcard().isEmpty()?"":("("+wallet.getWbankcard()+")"));
                // Closes any earlier chooser before making a new one, so only the current dialog
                // is kept.
                if (popupDialog != null) {
                    popupDialog.dismiss();
                    popupDialog = null;
                }
                popupDialog = new PopupDialog(this, head);
                popupDialog.show();
                break;
            default:
                break;
        }
    }
    /**
     * Shared by the three account rows and the cancel button. Cancel falls through to default and
     * leaves type as it was. Every path then closes the dialog.
     */
    private View.OnClickListener exchangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_wechat:
                    type = "1";
                    bindTypeData(type);
                    break;
                case R.id.layout_alipay:
                    type = "2";
                    bindTypeData(type);
                    break;
                case R.id.layout_bank:
                    type="3";
                    bindTypeData(type);
                    break;
                default:
                    break;

            }
            // popupDialog is assigned right after these listeners are attached and before show, so
            // it is set by the time a click reaches here.
            popupDialog.dismiss();

        }
    };

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Only request id 1191 is handled. Other ids are ignored.
        switch (id) {
            case 1191:
                T.showShort(mContext, "提现申请提交成功");
                // Tells a caller that started this screen for a result that the request was
                // accepted, before the screen closes.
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
     * Checks run in this order: type, amount, account, real name, then bank name for type "3"
     * only. Only the first failure is shown. For example, type "2" with an empty amount shows the
     * amount message, even if the account is empty as well.
     */
    private boolean checkContent() {
        boolean flag = false;
        String price = etPrice.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String account = etAccount.getText().toString().trim();
        if (type.isEmpty()) {
            T.showShort(mContext, "请选择提现账户类型");
        } else if (price.isEmpty()) {
            T.showShort(mContext, "请输入提现金额");
        } else if (account.isEmpty()) {
            T.showShort(mContext, "请输入正确的账号或银行卡号");
        } else if (name.isEmpty()) {
            T.showShort(mContext, "请输入您的真实姓名");
        } else if (type.equals("3") && bankName.isEmpty()) {
            T.showShort(mContext,"请输入开户行");
        } else {
            flag = true;
        }
        return flag;
    }


}
