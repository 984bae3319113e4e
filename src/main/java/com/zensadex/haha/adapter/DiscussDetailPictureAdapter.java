/*
 * Binds a list of image URL strings, one per row, into iv_picture through the helper's setImage.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;

import java.util.List;

public class DiscussDetailPictureAdapter extends BaseRecyclerViewAdapter<String> {
    public DiscussDetailPictureAdapter(RecyclerView view, List<String> dataList, int layoutId) {
        super(view, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, String s, int position) {
        helper.setImage(R.id.iv_picture, s);
    }
}
