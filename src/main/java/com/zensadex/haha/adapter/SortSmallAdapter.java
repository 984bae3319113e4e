/*
 * Binds each second-level goods type to a row that shows its name, with its image loaded through
 * the helper's goods-thumbnail loader; this plain recycler adapter has no footer handling.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.GoodsTypeTwo;

import java.util.List;

public class SortSmallAdapter extends BaseRecyclerViewAdapter<GoodsTypeTwo> {


    public SortSmallAdapter(RecyclerView recyclerView, List<GoodsTypeTwo> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);

    }

    @Override
    public void convert(ViewHolderHelper helper, GoodsTypeTwo sort, int posi) {
        helper.setText(R.id.tv_sort, sort.getGtcname());
        helper.setGoodsThumb(R.id.iv_photo, sort.getGtcimg());


    }


}
