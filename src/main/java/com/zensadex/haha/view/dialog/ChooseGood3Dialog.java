/*
 * Shows a bottom sheet with one good's picture, name and price above a list of goods fetched for
 * the given id, and lets the user add goods to the shopping cart. The constructor inflates and
 * binds the views. onCreate then sets up the window, builds the request callback and adapter in
 * initView, and starts the list request and header binding in initData. Every network reply comes
 * back through onSuccess, which switches on the request id. currentChooseGood is the shared state
 * that decides which good the liveAddCartAfter follow-up names, so each add-to-cart path sets it
 * before calling joinShopCart.
 */
package com.zensadex.haha.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.adapter.LiveChooseGoodAdapter;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ChooseGood3Dialog extends Dialog implements QCallback.OnCallbackListener, OnItemClickListener<Good>,
        LiveChooseGoodAdapter.OnChooseGoodAddCartListener {

    private Context mContext;

    private QCallback callback;

    private LiveChooseGoodAdapter adapter;

    private String id;

    /**
     * The good shown in the header or last added from a row. The 1503 branch of onSuccess reads it
     * to build the liveAddCartAfter request.
     */
    private Good currentChooseGood;

    private List<Good> goods;

    @BindView(R.id.iv_good_pic)
    ImageView ivGoodPic;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.lv_good)
    RecyclerView lvGood;

    /**
     * The content view is set and ButterKnife binds here rather than in onCreate, so the bound
     * fields are non-null by the time initView and bindGoodData run. The good passed in must be
     * non-null, because bindGoodData reads its getters directly.
     */
    public ChooseGood3Dialog(Context context, String id, Good good) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.id = id;
        currentChooseGood = good;
        setContentView(R.layout.dialog_choose_good3);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.trip_mystyle);
        // initView must run first: it creates callback, which initData passes to the list request.
        initView();
        initData();
    }

    private void initView() {
        // The choose icon is hidden and the add-cart text is shown instead, so rows add to the
        // cart through the adapter's onAddCart.
        ivChoose.setVisibility(View.GONE);
        tvAddCart.setVisibility(View.VISIBLE);

        callback = new QCallback(mContext);
        callback.setOnCallbackListener(this);

        lvGood.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with an empty list, and rows arrive later through replaceAll in
        // onSuccess. The trailing 1 differs from the 0 that ChooseGoodDialog passes for the same
        // row layout.
        adapter = new LiveChooseGoodAdapter(lvGood, new ArrayList<>(),
                R.layout.item_good_live_choose, 1);
        adapter.setOnItemClickListener(this);
        adapter.setOnChooseGoodAddCartListener(this);
    }

    private void initData() {
        // Requests goods for the constructor's id with the fixed arguments "1" and "10000". The
        // reply arrives later in onSuccess, so the header is bound at once from the given good
        // instead of waiting for it.
        QRequest.getShopMyGood("1", "10000", id, callback);

        bindGoodData(currentChooseGood);
    }

    /**
     * Public, so a caller can switch the header to another good. Doing so also changes which good
     * the 1503 follow-up uses.
     */
    public void bindGoodData(Good good) {
        currentChooseGood = good;
        GlideLoader.setImageSquare(mContext, good.getGimg(), ivGoodPic);
        tvGoodName.setText(good.getGname());
        tvGoodPrice.setText(Utils.getPrice(good.getGprice()));
    }


    @Override
    public void onItemClick(ViewGroup parent, View view, Good good, int position) {
        // Opens the detail screen for the tapped good, passing its gid under the key "id".
        Bundle bundle = new Bundle();
        bundle.putString("id", good.getGid());
        Utils.startActivity(mContext, GoodDetailActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Good good, int position) {
        return false;
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1612:
                // Gson returns null for a JSON null body, so the check keeps the adapter's current
                // rows in that case.
                goods = new Gson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                if (goods != null) {
                    adapter.replaceAll(goods);
                }
                break;
            case 1503:
                // Sends a further request for currentChooseGood's gid through the same callback,
                // so its reply also lands in this switch.
                QRequest.liveAddCartAfter(currentChooseGood.getGid(), callback);
                break;
            case 2005:
                // The toast says the good was added to the cart.
                T.showShort(mContext, "加入购物车成功");
                break;
        }
    }

    /**
     * Failures and network errors leave the dialog as it is and show no message.
     */
    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    @Override
    public void onAddCart(Good good, int position) {
        // Stores the row's good before sending the request, so the 1503 branch of onSuccess works
        // on this same good.
        currentChooseGood = good;
        QRequest.joinShopCart(good.getGid(), "1", callback);
    }

    @OnClick(R.id.iv_choose)
    public void onViewClicked() {
        // Sends the same cart request that onAddCart sends for a row, but for the header good.
        QRequest.joinShopCart(currentChooseGood.getGid(), "1", callback);
    }

}
