/*
 * Bottom dialog that shows one product's name, price and image from a ShortVideoV3 and lets the
 * user pick a quantity whose maximum is the given stock. On the buy button it closes and hands the
 * chosen count, as a string, to an optional listener.
 */
package com.zensadex.haha.activity.three.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.QuantityView;

public class QuantityV3Dialog extends Dialog {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.layout_user)
    RelativeLayout layoutUser;
    @BindView(R.id.quantity_view)
    QuantityView quantityView;
    @BindView(R.id.btn_buy_now)
    Button btnBuyNow;
    private ShortVideoV3 good;
    private int stock;

    private Context mContext;
private OnQuantityDialogListener onQuantityDialogListener;
    /**
     * The layout is set and bound here, before show, so the fields exist when onCreate fills them.
     */
    public QuantityV3Dialog(@NonNull Context context, ShortVideoV3 good, int stock) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.good = good;
        this.stock = stock;
        setContentView(R.layout.dialog_quantity_v3);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen width, height of the content, anchored to the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.trip_mystyle);
        initView();
    }

    /**
     * Runs from onCreate, so good and its goods must be non-null by the first show; the picker's
     * maximum is the stock given to the constructor.
     */
    private void initView() {
        tvGoodsName.setText(good.getGoods().getGname());
        tvGoodsPrice.setText(Utils.getPriceWithUnit(good.getVgprice()));
        GlideLoader.setImageSquare(mContext, good.getGoods().getGimg(), ivHead);
        quantityView.setMax(stock);
    }


    /**
     * Dismisses first, then reports; with no listener set the tap only closes the dialog. A count
     * of 3 arrives as "3".
     */
    @OnClick({R.id.btn_buy_now})
    public void onViewClicked() {
        if (isShowing()) {
            dismiss();
        }
        if (onQuantityDialogListener != null){
            onQuantityDialogListener.onBuyNow(quantityView.getNum()+"");
        }
    }

    public void setOnQuantityDialogListener(OnQuantityDialogListener onQuantityDialogListener) {
        this.onQuantityDialogListener = onQuantityDialogListener;
    }

    public interface OnQuantityDialogListener{
        void onAddCart(String goodNum);
        void onBuyNow(String goodNum);
    }
}
