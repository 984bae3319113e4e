/*
 * Binds order goods rows in a RecyclerView with name, price, quantity and image, and shows action
 * buttons according to a status string fixed in the constructor. Taps on refund, modify-price and
 * see-comment go to the CheckInterface given to setCheckInterface, which must be set before any of
 * them is tapped.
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

public class ShopListDeatilAdapter extends BaseRecyclerViewAdapter<Good> {

    /**
     * Status code that picks the visible buttons in convert; it is compared with equals, so it
     * must not be null.
     */
    private String mShow;

    private CheckInterface adapterInterface;

    public void setCheckInterface(CheckInterface adapterInterface) {
        this.adapterInterface = adapterInterface;
    }

    public ShopListDeatilAdapter(RecyclerView recyclerView, List<Good> dataList, int itemLayoutId, String status) {
        super(recyclerView, dataList, itemLayoutId);
        mShow = status;
    }

    @Override
    public void convert(ViewHolderHelper helper, final Good good, final int position) {
        helper.setText(R.id.tv_good_name, good.getGname())
                .setText(R.id.tv_good_price, setPrice(good.getGpricetype(), good))
                .setText(R.id.tv_good_quantity, setQuantity(good.getGpricetype(), good))
                .setImage(R.id.iv_good_pic, good.getImg().get(0).getGiimg())
                .setOnClickListener(R.id.layout_refund, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refund passes the row position, while the other two actions pass the
                        // Good itself.
                        adapterInterface.orderRefund(position);
                    }
                }).setOnClickListener(R.id.tv_modify_price, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterInterface.orderModifyPrice(good);
            }
        }).setOnClickListener(R.id.tv_see_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterInterface.orderSeeComment(good);
                    }
                });
        // Only the last row hides its divider.
        if (position == mDataList.size() - 1) {
            helper.setVisible(R.id.view_divider, false);
        } else {
            helper.setVisible(R.id.view_divider, true);
        }
        // Status "0" adds the modify-price button, "2" the refund text and "1" the comment button,
        // each inside the refund layout; any other status hides that layout.
        if (mShow.equals("0")) {
            helper.setVisible(R.id.layout_refund, true);
            helper.setVisible(R.id.tv_modify_price, true);
        } else if (mShow.equals("2")) {
            helper.setVisible(R.id.layout_refund, true);
            helper.setVisible(R.id.tv_refund, true);
        } else if (mShow.equals("1")) {
            helper.setVisible(R.id.layout_refund, true);
            helper.setVisible(R.id.tv_see_comment, true);
        } else {
            helper.setVisible(R.id.layout_refund, false);
        }
    }

    /**
     * Price type "1" shows gprice and any other type shows goldprice, both formatted by
     * Utils.getPrice.
     */
    public String setPrice(String type, Good good) {
        if (type.equals("1")) {
            return Utils.getPrice(good.getGprice());
        } else {
            return Utils.getPrice(good.getGoldprice());
        }
    }

    /**
     * Price type "1" shows the share count, so gshare "3" gives "x3"; any other type gives "x1".
     */
    public String setQuantity(String type, Good good) {
        if (type.equals("1")) {
            return "x" + good.getGshare();
        } else {
            return "x1";
        }
    }

    public interface CheckInterface {
        void orderRefund(int pos);

        void orderModifyPrice(Good good);

        void orderSeeComment(Good good);
    }
}
