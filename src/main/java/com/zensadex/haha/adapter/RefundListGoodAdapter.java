/*
 * Each good in a refund list becomes a row showing its name, a formatted price, its quantity
 * prefixed with "x" and its first image. The divider under a row is hidden only on the last row.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.Imgs;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class RefundListGoodAdapter extends BaseRecyclerViewAdapter<Good> {

    private CheckInterface adapterInterface;

    private boolean showRefund;

    public RefundListGoodAdapter(RecyclerView recyclerView, List<Good> dataList, int itemLayoutId, boolean showRefund) {
        super(recyclerView, dataList, itemLayoutId);
        this.showRefund = showRefund;
    }


    public void setCheckInterface(CheckInterface adapterInterface) {
        this.adapterInterface = adapterInterface;
    }

    @Override
    public void convert(ViewHolderHelper holder, Good good, int position) {
        // The image comes from the first element of getImg, cast to Imgs, so a good with an empty
        // image list throws here. The quantity 2 shows as "x2".
        holder.setText(R.id.tv_good_name, good.getGname())
                .setText(R.id.tv_good_price, Utils.getPrice(good.getGprice()))
                .setText(R.id.tv_good_quantity, "x" + good.getGshare())
                .setImage(R.id.iv_good_pic, ((Imgs) good.getImg().get(0)).getGiimg());
        // With three goods, positions 0 and 1 show the divider and position 2 hides it. The else
        // branch restores the divider on recycled rows that were once last.
        if (position == mDataList.size() - 1) {
            holder.setVisible(R.id.view_divider, false);
        } else {
            holder.setVisible(R.id.view_divider, true);
        }

    }

    /**
     * This callback carries only the position of the row it concerns.
     */
    public interface CheckInterface {
        void orderRefund(int position);
    }
}
