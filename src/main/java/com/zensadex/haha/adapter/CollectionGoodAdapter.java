/*
 * Shows collected goods as a paged list, each with its name, formatted price and thumbnail, plus
 * the footer row that LoadMoreRecyclerViewAdapter provides. convert switches on the row's layout
 * id to tell the footer apart from goods.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.util.Utils;

import java.util.List;

/**
 * 收藏商品
 */
public class CollectionGoodAdapter extends LoadMoreRecyclerViewAdapter<Good> {

    public CollectionGoodAdapter(RecyclerView recyclerView, List<Good> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, Good good, int position) {
        switch (helper.getLayoutId()) {
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_collection_good:
                helper.setText(R.id.tv_good_name, good.getGname())
                        .setText(R.id.tv_good_price, Utils.getPrice(good.getGprice()));
                // The good's own gimg is preferred; when it is empty, the first getImg() entry is
                // used, and that list then must not be empty. gimg must not be null.
                String img = good.getGimg();
                if (!img.isEmpty()) {
                    helper.setGoodsThumb(R.id.iv_good_pic, good.getGimg());
                } else {
                    helper.setGoodsThumb(R.id.iv_good_pic, good.getImg().get(0).getGiimg());
                }
                break;
        }
    }
}
