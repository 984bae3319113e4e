/*
 * Renders a goods-for-sale row for a ShortVideoV3, with the product image and name taken from its
 * nested GoodsV3, the video's own price, and a mark for the collection-pay flag. Each of five
 * tappable views (seckill time, seckill price, stock, can-sell area and delete) passes the row's
 * item and position to the matching OnGoodSaleListener method. The adapter edits nothing itself,
 * so the listener owns every change and every list refresh.
 */
package com.zensadex.haha.activity.three.adapter;

import android.content.Context;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.bean.GoodsV3;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class GoodSaleAdapter extends CommonBaseAdapter<ShortVideoV3> {

    public interface OnGoodSaleListener {
        void onStock(ShortVideoV3 data, int position);

        void onSecKillTime(ShortVideoV3 data, int position);

        void onSecKillPrice(ShortVideoV3 data, int position);

        void onCanSell(ShortVideoV3 data, int position);

        void onDelete(ShortVideoV3 data, int position);
    }

    private OnGoodSaleListener onGoodSaleListener;

    public void setOnGoodSaleListener(OnGoodSaleListener onGoodSaleListener) {
        this.onGoodSaleListener = onGoodSaleListener;
    }

    public GoodSaleAdapter(Context context, List<ShortVideoV3> datas) {
        super(context, datas, true);
    }

    @Override
    protected void convert(ViewHolder holder, ShortVideoV3 data, int position) {
        GoodsV3 goodsV3 = data.getGoods();
        // A null goods skips only the picture and the name. The mark, the price and all click
        // handlers below are still bound.
        if (goodsV3 != null) {
            holder.setImageThumb(R.id.iv_good_pic, goodsV3.getGimg())
                    .setText(R.id.tv_good_name, goodsV3.getGname());
        }

        // Only a value of exactly 1 draws the chosen mark, and any other value, such as 0 or 2,
        // draws the unchosen one.
        holder.setImageResource(R.id.iv_can_sell, data.getIscollectionpay() == 1 ? R.mipmap.perfect_choose : R.mipmap.perfect_choose_un);
        // The price shown is the video's price from getVgprice, not any price held on the nested
        // goods.
        holder.setText(R.id.tv_good_price, Utils.getPriceWithUnit(data.getVgprice()));

        // The handlers are set again on every bind so that the captured data and position match
        // the item now shown in a recycled row.
        holder.setOnClickListener(R.id.tv_sec_kill_time, v -> {
            if (onGoodSaleListener != null) {
                onGoodSaleListener.onSecKillTime(data, position);
            }
        });

        holder.setOnClickListener(R.id.tv_sec_kill_price, v -> {
            if (onGoodSaleListener != null) {
                onGoodSaleListener.onSecKillPrice(data, position);
            }
        });

        holder.setOnClickListener(R.id.tv_stock, v -> {
            if (onGoodSaleListener != null) {
                onGoodSaleListener.onStock(data, position);
            }
        });

        holder.setOnClickListener(R.id.layout_can_sell, v -> {
            if (onGoodSaleListener != null) {
                onGoodSaleListener.onCanSell(data, position);
            }
        });

        holder.setOnClickListener(R.id.tv_delete, v -> {
            if (onGoodSaleListener != null) {
                onGoodSaleListener.onDelete(data, position);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_good_sale;
    }
}
