/*
 * Lists liked videos as read-only lines on the order confirmation screen, each with the goods name
 * and picture, the video price and a fixed quantity of one. The refund area is hidden and the
 * divider is dropped after the last row.
 */
package com.zensadex.haha.activity.three.adapter;

import android.content.Context;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class OrderConfirmLikeAdapter extends CommonBaseAdapter<ShortVideoV3> {

    public OrderConfirmLikeAdapter(Context context, List<ShortVideoV3> datas) {
        super(context, datas, false);
    }

    @Override
    protected void convert(ViewHolder holder, ShortVideoV3 data, int position) {
        holder.setText(R.id.tv_good_name, data.getGoods().getGname())
                .setImageThumb(R.id.iv_good_pic, data.getGoods().getGimg())
                .setVisible(R.id.layout_refund, false);

        holder.setText(R.id.tv_good_price, Utils.getPriceWithUnit(data.getVgprice()));
        // Each liked video counts as exactly one unit here, so the quantity text is fixed.
        holder.setText(R.id.tv_good_quantity, "x1");
        // The divider is set both ways because rows are recycled. With 3 items, positions 0 and 1
        // show it and position 2 hides it.
        if (position == mDatas.size() - 1) holder.setVisible(R.id.view_divider, false);
        else holder.setVisible(R.id.view_divider, true);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_good_order;
    }
}
