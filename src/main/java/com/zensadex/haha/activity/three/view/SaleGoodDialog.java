/*
 * Bottom dialog for editing one value of a sale item. When type is SEC_KILL_PRICE it shows a
 * filtered text field holding the current price; for any other type it shows a quantity picker
 * holding the current stock. The confirm button sends the edited value as a string to an optional
 * listener, and the close icon dismisses.
 */
package com.zensadex.haha.activity.three.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.util.InputMoneyFilter;
import com.zensadex.haha.view.QuantityView;

public class SaleGoodDialog extends Dialog {
    private static final String TAG = SaleGoodDialog.class.getSimpleName();
    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.et_sec_kill_price)
    EditText etSecKillPrice;
    @BindView(R.id.q_layout)
    QuantityView qLayout;
    @BindView(R.id.tv_sure)
    Button tvSure;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Any type other than 1 takes the stock path, not only STOCK.
     */
    public static final int SEC_KILL_PRICE = 1; //秒杀价格
    public static final int STOCK = 2; //库存
    private Context mContext;
    private int type;
    /**
     * Initial value: the price text for the price type, or an integer string for stock.
     */
    private String content;
    private OnGoodSaleOperationListener onGoodSaleOperationListener;

    public SaleGoodDialog(Context context, int type, String content) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.type = type;
        this.content = content;
        setContentView(R.layout.dialog_good_sale);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.trip_mystyle);
        initView();
    }

    /**
     * Exactly one of the two inputs is visible, so the visibility checks below decide which one
     * receives content.
     */
    private void initView() {
        tvTitle.setText(type == SEC_KILL_PRICE ? "秒杀价格" : "库存");
        qLayout.setVisibility(type == SEC_KILL_PRICE ? View.GONE : View.VISIBLE);
        etSecKillPrice.setVisibility(type == SEC_KILL_PRICE ? View.VISIBLE : View.GONE);
        if (etSecKillPrice.getVisibility() == View.VISIBLE) {
            etSecKillPrice.setText(content);
        }
        if (qLayout.getVisibility() == View.VISIBLE) {
            // For stock, content must parse as an int; a value such as "12.5" or "abc" throws
            // NumberFormatException while the dialog is being created.
            qLayout.setNum(Integer.parseInt(content));
        }

        ivDismiss.setOnClickListener(v -> dismiss());
        // setFilters replaces any filters already on the price field.
        etSecKillPrice.setFilters(new InputFilter[]{new InputMoneyFilter()});
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        if (type == SEC_KILL_PRICE) {
            if (onGoodSaleOperationListener != null) {
                onGoodSaleOperationListener.onModifyPrice(etSecKillPrice.getText().toString());
            }
        } else {
            if (onGoodSaleOperationListener != null) {
                onGoodSaleOperationListener.onModifyStock(qLayout.getNum() + "");
            }
        }
    }

    public void setOnGoodSaleOperationListener(OnGoodSaleOperationListener onGoodSaleOperationListener) {
        this.onGoodSaleOperationListener = onGoodSaleOperationListener;
    }

    public interface OnGoodSaleOperationListener {
        void onModifyPrice(String newPrice);
        void onModifyStock(String stock);
    }
}
