/*
 * Bottom-sheet dialog where the user picks an amount of a GoodsV3 item to add to the cart or buy
 * at once, and the amount goes as a string to an OnQuantityDialogListener. The constructor sets
 * the layout and binds views. onCreate sizes the window and calls initView, which picks the button
 * label from type and the input widget from the good's price type. On click the amount comes from
 * the QuantityView for price type "1" or from the decimal EditText for "0", and the dialog then
 * dismisses.
 */
package com.zensadex.haha.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.bean.GoodsV3;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.InputOnePointFilter;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.QuantityView;

/**
 * 商品数量弹窗
 */
public class QuantityDialog extends Dialog {
    /**
     * Values for the type argument; any other value leaves the button with the label the layout
     * gives it.
     */
    public static final int ADD_CART = 1;     //加入购物车
    public static final int BUY_NOW = 2;      //立即购买
    private Context mContext;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.quantity_view)
    QuantityView quantityView;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.layout_price_type_single)
    RelativeLayout layoutPriceTypeSingle;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.et_unit_num)
    EditText etUnitNum;
    @BindView(R.id.layout_price_type_total)
    RelativeLayout layoutPriceTypeTotal;
    private GoodsV3 good;
    private String priceType = "";
    private int type;
    private OnQuantityDialogListener onQuantityDialogListener;

    public QuantityDialog(@NonNull Context context, GoodsV3 good, int type) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.good = good;
        this.type = type;
        // Kept as a string so the checks below compare it against "1" and "0".
        priceType = ""+good.getGpricetype();

        // Views are bound here, before onCreate, so every field is set by the time initView runs.
        setContentView(R.layout.dialog_quantity);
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

    private void initView() {
        if (type == ADD_CART) {
            btnBuyNow.setText("加入购物车");
            btnBuyNow.setBackgroundResource(R.drawable.button_add_cart);
        }else if (type == BUY_NOW){
            btnBuyNow.setText("立即购买");
            btnBuyNow.setBackgroundResource(R.drawable.button_buy_now);
        }

        // Price type "1" shows the whole-count widget. Any other value shows the unit input, but
        // the click handler only reads that input for "0".
        if (priceType.equals("1")) {
            layoutPriceTypeSingle.setVisibility(View.GONE);
            layoutPriceTypeTotal.setVisibility(View.VISIBLE);
        }else{
            tvUnit.setText(good.getGunit());
            layoutPriceTypeTotal.setVisibility(View.GONE);
            layoutPriceTypeSingle.setVisibility(View.VISIBLE);
        }

        //限制整数和一位小数
        etUnitNum.setFilters(new InputFilter[]{new InputOnePointFilter()});

        tvGoodsName.setText(good.getGname());
        tvGoodsPrice.setText(Utils.getPriceWithUnit(good.getGprice()));
        // Uses the first image, so the good needs at least one image or get(0) throws.
        GlideLoader.setImageSquare(mContext, good.getImgs().get(0).getGiimg(), ivHead);
        btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is chosen by comparing the button's label, which initView set from
                // type.
                if (btnBuyNow.getText().toString().equals("加入购物车")){
                    if (priceType.equals("1")) {
                        if (onQuantityDialogListener != null) {
                            onQuantityDialogListener.onAddCart("" + quantityView.getNum());
                        }
                    }else if (priceType.equals("0")){
                        String num = etUnitNum.getText().toString();
                        // Rejects empty input or a lone dot and returns before dismiss, so the
                        // dialog stays open for another try.
                        if (num.isEmpty() | num.equals(".")) {
                            T.showShort(mContext, "请输入数字");
                            return;
                        }

                        // Completes partial decimals: ".5" becomes "0.5" and "3." becomes "3.0".
                        if (num.startsWith(".")) {
                            num = "0" + num;
                        }

                        if (num.endsWith(".")) {
                            num = num + "0";
                        }

                        if (onQuantityDialogListener != null) {
                            onQuantityDialogListener.onAddCart(num);
                        }
                    }
                }else if (btnBuyNow.getText().toString().equals("立即购买")){
                    if (priceType.equals("1")) {
                        if (onQuantityDialogListener != null) {
                            onQuantityDialogListener.onBuyNow(quantityView.getNum()+"");
                        }
                    }else if (priceType.equals("0")){
                        String num = etUnitNum.getText().toString();
                        if (num.isEmpty() | num.equals(".")) {
                            T.showShort(mContext, "请输入数字");
                            return;
                        }

                        if (num.startsWith(".")) {
                            num = "0" + num;
                        }

                        if (num.endsWith(".")) {
                            num = num + "0";
                        }

                        if (onQuantityDialogListener != null) {
                            onQuantityDialogListener.onBuyNow(num);
                        }
                    }
                }
                // Also reached when neither label nor price type matched, so the dialog closes
                // without calling the listener in that case.
                dismiss();
            }
        });
    }

    public void setOnQuantityDialogListener(OnQuantityDialogListener onQuantityDialogListener) {
        this.onQuantityDialogListener = onQuantityDialogListener;
    }

    /**
     * Gets the amount as text: a whole count such as "3" from the QuantityView, or a completed
     * decimal such as "0.5" from the input.
     */
    public interface OnQuantityDialogListener {
        void onAddCart(String num);

        void onBuyNow(String num);
    }
}
