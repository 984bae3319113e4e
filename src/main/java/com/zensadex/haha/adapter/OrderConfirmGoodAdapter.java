/*
 * Binds each good on the order confirmation screen to a row with its name, first image, price and
 * quantity, hiding the refund controls and the divider under the last row.
 */
package com.zensadex.haha.adapter;

import android.content.Context;

import com.zensadex.haha.R;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class OrderConfirmGoodAdapter extends CommonBaseAdapter<Good> {
    public OrderConfirmGoodAdapter(Context context, List<Good> datas) {
        super(context, datas,false);
    }
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_good_order;
    }
    @Override
    protected void convert(ViewHolder holder, Good data, int position) {
        // The first image is used as the thumbnail, so each good needs at least one entry in
        // getImgs().
        holder.setText(R.id.tv_good_name, data.getGname())
                .setText(R.id.tv_good_quantity, "x" + data.getNumber())
                .setImageThumb(R.id.iv_good_pic, data.getImgs().get(0).getGiimg())
                .setVisible(R.id.layout_refund,false);
        // Price type "0" shows gprice times number as a line total with quantity x1, so gprice
        // "2.5" and number "4" show 10.0; type "1" shows the unit price and number cut to an int,
        // so "3.0" shows x3.
        if (data.getGpricetype().equals("0")) {
            holder.setText(R.id.tv_good_price, Utils.getPriceWithUnit("" + (Double.parseDouble(data.getGprice()) * Double.parseDouble(data.getNumber()))));
            holder.setText(R.id.tv_good_quantity, "x1");
        } else if (data.getGpricetype().equals("1")) {
            holder.setText(R.id.tv_good_price, Utils.getPriceWithUnit(data.getGprice()));
            holder.setText(R.id.tv_good_quantity, "x" + ((int) Double.parseDouble(data.getNumber())));
        }
        // Only the row at index mDatas.size() - 1 hides its divider; every other row sets it
        // visible again.
        if (position == mDatas.size() - 1) {
            holder.setVisible(R.id.view_divider, false);
        } else {
            holder.setVisible(R.id.view_divider, true);
        }
    }
}
