/*
 * Fills one wallet history row with the title, a minute-precision time, a signed and coloured
 * amount chosen by pay type, and a coloured status label chosen by state. Every branch sets both
 * text and colour, so a reused row never keeps the previous record's colour.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.WalletDetail;
import com.zensadex.haha.util.DateUtils;

import java.util.List;

public class WalletDetailAdapter extends BaseRecyclerViewAdapter<WalletDetail> {


    public WalletDetailAdapter(RecyclerView recyclerView, List<WalletDetail> dataList, int itemLayoutId) {
        super(recyclerView, dataList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, WalletDetail walletDetail, int position) {

        helper.setText(R.id.tv_title, walletDetail.getAtitle())
                .setText(R.id.tv_time, DateUtils.stampToDateMinute(walletDetail.getCreatetime()));
        // Only "0" counts as money paid out: an aprice of 5 shows as "-5" in red. Any other value,
        // including an unknown one, takes the income branch. A null pay type makes equals throw.
        if (walletDetail.getApaytype().equals("0")) {//支出
            helper.setText(R.id.tv_money, "-" + walletDetail.getAprice())
                    .setTextColor(R.id.tv_money, R.color.color_red);
        } else {//收入
            helper.setText(R.id.tv_money, "+" + walletDetail.getAprice())
                    .setTextColor(R.id.tv_money, R.color.color_green);
        }
        // Only state "0" reads as finished, in green; any other state, even an unlisted one, shows
        // as in progress, in red.
        if (walletDetail.getState().equals("0")) {//完成
            helper.setText(R.id.tv_status, "已完成")
                    .setTextColor(R.id.tv_status, R.color.color_green);
        } else {
            helper.setText(R.id.tv_status, "进行中")
                    .setTextColor(R.id.tv_status, R.color.color_red);
        }
    }

}
