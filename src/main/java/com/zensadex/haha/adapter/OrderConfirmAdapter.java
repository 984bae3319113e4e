/*
 * Binds each store on an order confirmation screen to a row with its name, a store image and a
 * nested list of its items. The type string given at construction picks what that nested list
 * holds: "calculate_like" shows the store's small videos through OrderConfirmLikeAdapter, and any
 * other value shows its goods through OrderConfirmGoodAdapter.
 */
package com.zensadex.haha.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.adapter.OrderConfirmLikeAdapter;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;
import com.zensadex.haha.bean.Store;
import com.zensadex.haha.view.MyRecyclerView;

import java.util.List;

public class OrderConfirmAdapter extends CommonBaseAdapter<Store> {

    /**
     * Set once in the constructor and read on every bind; it must not be null, since a switch on a
     * null string throws NullPointerException.
     */
    private String type;

    public OrderConfirmAdapter(Context context, List<Store> datas, String type) {
        super(context, datas,false);
        this.type = type;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_order_store_good;
    }

    @Override
    protected void convert(ViewHolder holder, Store data, int position) {
        holder.setText(R.id.tv_store_name, data.getSname());
        // sid 0 gets the app logo as its image; every other store gets the store_person image.
        if (data.getSid() == 0) {
            holder.setBackgroundRes(R.id.iv_store_type, R.mipmap.logo);
        } else {
            holder.setBackgroundRes(R.id.iv_store_type, R.mipmap.store_person);
        }
        MyRecyclerView lvGood = (MyRecyclerView)holder.getConvertView().findViewById(R.id.lv_good);
        lvGood.setLayoutManager(new LinearLayoutManager(mContext));
        switch (type) {
            case "calculate_like":
                OrderConfirmLikeAdapter likeAdapter = new OrderConfirmLikeAdapter(mContext,data.getSmallvideo());
                lvGood.setAdapter(likeAdapter);
                break;
            default:
                OrderConfirmGoodAdapter goodAdapter = new OrderConfirmGoodAdapter(mContext, data.getGoods());
                lvGood.setAdapter(goodAdapter);
                break;
        }
    }
}
