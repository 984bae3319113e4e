/*
 * Binds a list of picture URL strings, one per row, into iv_picture through setGoodsThumb, as used
 * for each post's picture strip.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;

import java.util.List;

public class DiscussPictureAdapter extends BaseRecyclerViewAdapter<String> {
    public DiscussPictureAdapter(RecyclerView view, List<String> dataList, int layoutId) {
        super(view, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, String s, int position) {
        helper.setGoodsThumb(R.id.iv_picture, s);
    }
}
