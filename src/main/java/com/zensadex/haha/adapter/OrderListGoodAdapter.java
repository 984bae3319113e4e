/*
 * Binds the goods of one order into rows showing name, price and quantity chosen by price type,
 * the first image, and refund and report buttons that call back through CheckInterface. The
 * showRefund flag passed to the constructor shows or hides those controls for every row at once.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class OrderListGoodAdapter extends BaseRecyclerViewAdapter<Good> {

    private CheckInterface adapterInterface;
    private boolean showRefund;

    public OrderListGoodAdapter(RecyclerView recyclerView, List<Good> dataList, int layoutId, boolean showRefund) {
        super(recyclerView, dataList, layoutId);
        this.showRefund = showRefund;
    }

    @Override
    public void convert(ViewHolderHelper helper, final Good good, final int position) {
        // The image comes from the first entry of getImg, so each good needs at least one image.
        // The refund and report handlers call adapterInterface without a null check, so when
        // showRefund is true, setCheckInterface must run first.
        helper.setText(R.id.tv_good_name, good.getGname())
                .setText(R.id.tv_good_price, setPrice(good.getGpricetype(), good))
                .setText(R.id.tv_good_quantity, setQuantity(good.getGpricetype(), good))
                .setImage(R.id.iv_good_pic, good.getImg().get(0).getGiimg())
                .setOnClickListener(R.id.tv_refund, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterInterface.orderRefund(good);
                    }
                })
                .setOnClickListener(R.id.tv_report, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterInterface.orderReport(good);
                    }
                });
        // Only the last row hides its divider; in a three-good list, that is position 2.
        if (position == mDataList.size() - 1) {
            helper.setVisible(R.id.view_divider, false);
        } else {
            helper.setVisible(R.id.view_divider, true);
        }
        helper.setVisible(R.id.layout_refund, showRefund)
                .setVisible(R.id.tv_report, showRefund)
                .setVisible(R.id.tv_refund, showRefund);

    }

    /**
     * 判断商品类型
     */
    public String setPrice(String gpricetype, Good good) {

        // Price type "1" shows gprice. Every other type shows goldprice, with the unit added by
        // getPriceWithUnit.
        if (gpricetype.equals("1")) {
            return Utils.getPriceWithUnit(good.getGprice());
        } else {
            return Utils.getPriceWithUnit(good.getGoldprice());
        }
    }

    /**
     * 判断商品类型
     */
    public String setQuantity(String gpricetype, Good good) {

        // Only type "1" shows the real share count; any other type always reads "x1".
        if (gpricetype.equals("1")) {
            return "x"+good.getGshare();
        } else {
            return "x1";
        }
    }

    public interface CheckInterface {
        void orderRefund(Good good);//退货

        void orderReport(Good good);//举报
    }

    public void setCheckInterface(CheckInterface callback) {
        this.adapterInterface = callback;
    }
}
