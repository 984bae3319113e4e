/*
 * Binds another store's goods in a load-more list. The footer layout gets the base footer status,
 * and each good row shows its name, its price formatted by Utils.getPrice and its first image,
 * with no click handling.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class StoreOtherAdapter extends LoadMoreRecyclerViewAdapter<Good> {
    public StoreOtherAdapter(RecyclerView recyclerView, List<Good> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final Good good, final int position) {
        switch (helper.getLayoutId()) {
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_goods_store_other:
                helper.setText(R.id.tv_good_name, good.getGname()).
                        setText(R.id.tv_good_price, Utils.getPrice(good.getGprice())).
                        setImage(R.id.iv_good_pic, good.getImgs().get(0).getGiimg());
                break;
        }

    }



}
