/*
 * A bottom dialog for switching the chosen good. Its header shows the currently chosen good's
 * image, name and price. Its list is loaded from the network through QRequest.getShopMyGood. On
 * success, the JSON is parsed into Good objects, the one whose gid matches the current good is
 * flagged as chosen, and the adapter's data is replaced. Tapping a row moves the flag to that row,
 * redraws the list and reports the good to the listener without closing the dialog. onCreate must
 * run initView before initData, because the request needs the callback that initView creates.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.LiveChooseGoodAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class ChooseGood2Dialog extends Dialog implements QCallback.OnCallbackListener, OnItemClickListener<Good> {


    @BindView(R.id.lv_good)
    RecyclerView lvGood;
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

    private Context mContext;
    private LiveChooseGoodAdapter adapter;
    private QCallback callback;
    private List<Good> goods;
    private ChooseGoodDialog.OnGoodChooseListener onGoodChooseListener;
    /**
     * Goods are matched to this one by gid. It must not be null when initData runs.
     */
    private Good currentChooseGood;

    public ChooseGood2Dialog(Context context, Good currentGood, ChooseGoodDialog.OnGoodChooseListener onGoodChooseListener) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        this.currentChooseGood = currentGood;
        this.onGoodChooseListener = onGoodChooseListener;
        setContentView(R.layout.dialog_choose_good2);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.trip_mystyle);
        initView();
        initData();
    }

    private void initView() {
        // The choose icon and add-cart button are hidden in the header.
        ivChoose.setVisibility(View.GONE);
        tvAddCart.setVisibility(View.GONE);
        callback = new QCallback(mContext);
        callback.setOnCallbackListener(this);
        lvGood.setLayoutManager(new LinearLayoutManager(mContext));
        // The list starts empty and is filled only when onSuccess replaces the adapter's data.
        adapter = new LiveChooseGoodAdapter(lvGood, new ArrayList<Good>(), R.layout.item_good_live_choose, 0);
        adapter.setOnItemClickListener(this);
    }

    private void initData() {

        GlideLoader.setImageSquare(mContext, currentChooseGood.getGimg(), ivGoodPic);
        tvGoodName.setText(currentChooseGood.getGname());
        tvGoodPrice.setText(Utils.getPrice(currentChooseGood.getGprice()));
        // Requests the list for the logged-in user's mid. The result arrives in onSuccess or
        // onFailure through the callback.
        QRequest.getShopMyGood("1", "1000", MainApplication.app.getUserInfo().getMid(),
                callback);
    }


    @Override
    public void onSuccess(String result, int id) throws JSONException {
        // Gson returns null for a "null" or empty body, which the check below handles by leaving
        // the list as it was.
        goods = new Gson().fromJson(result, new TypeToken<List<Good>>() {
        }.getType());

        if (goods != null) {

            if (goods.size() > 0) {
                for (Good good : goods) {
                    // Flags exactly the goods whose gid equals the current one. For example, with
                    // current gid "7" and list gids "3" and "7", only the second is flagged as
                    // chosen.
                    if (good.getGid().equals(currentChooseGood.getGid())) {
                        good.setChoose(true);
                    } else {
                        good.setChoose(false);
                    }
                }
            }
            adapter.replaceAll(goods);
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Good good, int position) {
        // The loop variable shadows the goods field while iterating over it. Rows exist only after
        // onSuccess has set the field, so it is non-null here.
        for (Good goods : goods) {
            if (good.getGid().equals(goods.getGid())) {
                goods.setChoose(true);
            } else {
                goods.setChoose(false);

            }
        }
        // A full refresh redraws the chosen flag on every row, since the flags on both the old and
        // new choice have changed.
        adapter.notifyDataSetChanged();

        if (onGoodChooseListener != null) {
            onGoodChooseListener.onGoodChoose(good);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Good good, int position) {
        return false;
    }

    /**
     * Refreshes the header and reloads the list for the new good. It needs onCreate to have run
     * first, so that the callback exists.
     */
    public void setCurrentChooseGood(Good currentChooseGood) {
        this.currentChooseGood = currentChooseGood;
        initData();
    }
}
