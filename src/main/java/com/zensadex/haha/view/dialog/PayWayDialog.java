/*
 * Bottom sheet showing a formatted price and two payment choices, and passing the chosen one to an
 * OnPayListener. The choice is kept in payWay: "0" when the iv_wechat_pay item is selected and "1"
 * for iv_alipay. Each selection swaps the two check icons, and the default is "0". Pay now hands
 * payWay to the listener and dismisses, while cancel only dismisses.
 */
package com.zensadex.haha.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensadex.haha.R;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;

public class PayWayDialog extends Dialog implements View.OnClickListener {
    public static final String TAG = "PayWayDialog";

    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.layout_alipay)
    RelativeLayout layoutAlipay;
    @BindView(R.id.iv_wechat_pay)
    ImageView ivWechatPay;
    @BindView(R.id.layout_wechat_pay)
    RelativeLayout layoutWechatPay;
    @BindView(R.id.btn_pay_now)
    Button btnPayNow;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private Context mContext;
    private String price;

    /**
     * Empty until initView sets the default. The pay button refuses an empty value with a toast.
     */
    private String payWay = "";

    private OnPayListener onPayListener;

    /**
     * Unlike the three-argument constructor, this one and the next set no content view, bind no
     * views and leave price and the listener unset.
     */
    public PayWayDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected PayWayDialog(@NonNull Context context, boolean cancelable,
                           @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    /**
     * Inflates dialog_pay_way, binds the fields, and keeps price for initData and the listener for
     * the pay button.
     */
    public PayWayDialog(@NonNull Context context, String price, OnPayListener onPayListener) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.price = price;
        this.onPayListener = onPayListener;
        setContentView(R.layout.dialog_pay_way);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.trip_mystyle);

        initView();
        initData();
    }

    private void initView() {
        btnPayNow.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        layoutAlipay.setOnClickListener(this);
        layoutWechatPay.setOnClickListener(this);
        // The icons get their own listeners that repeat their rows' onClick cases, so tapping
        // either the row or its icon selects the same method.
        ivWechatPay.setOnClickListener(v -> {
            ivWechatPay.setBackgroundResource(R.mipmap.ic_choose);
            ivAlipay.setBackgroundResource(R.mipmap.ic_choose_un);
            payWay = "0";
        });
        ivAlipay.setOnClickListener(v -> {
            ivWechatPay.setBackgroundResource(R.mipmap.ic_choose_un);
            ivAlipay.setBackgroundResource(R.mipmap.ic_choose);
            payWay = "1";
        });

        // The default choice is "0", the value the iv_wechat_pay selection sets. The icon
        // backgrounds are not changed here, so the initial check mark comes from the layout.
        payWay = "0";
    }

    private void initData() {
        // Shows the constructor's price string as formatted by Utils.getPrice.
        tvPayPrice.setText(Utils.getPrice(price));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // Dismisses only while the dialog is showing, here and after paying.
                if (isShowing()) {
                    dismiss();
                }
                break;
            case R.id.layout_alipay:
                ivWechatPay.setBackgroundResource(R.mipmap.ic_choose_un);
                ivAlipay.setBackgroundResource(R.mipmap.ic_choose);
                payWay = "1";
                break;
            case R.id.layout_wechat_pay:
                ivWechatPay.setBackgroundResource(R.mipmap.ic_choose);
                ivAlipay.setBackgroundResource(R.mipmap.ic_choose_un);
                payWay = "0";
                break;
            case R.id.btn_pay_now:
                if (payWay.isEmpty()) {
                    T.showShort(mContext, "请选择支付方式");
                } else {
                    if (onPayListener != null) {
                        // The listener receives "0" or "1" and is called before the dialog is
                        // dismissed.
                        onPayListener.onPay(payWay);
                    }
                    if (isShowing()) {
                        dismiss();
                    }
                }
                break;
        }
    }

    public interface OnPayListener {
        void onPay(String payWay);
    }
}
