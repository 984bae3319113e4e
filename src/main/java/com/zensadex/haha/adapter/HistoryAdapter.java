/*
 * Binds a list of history strings, one per row, into the tv_history TextView with no other
 * formatting.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;

import java.util.List;

public class HistoryAdapter extends BaseRecyclerViewAdapter<String> {
    public HistoryAdapter(RecyclerView view, List<String> dataList, int layoutId) {
        super(view, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, String s, int position) {
        helper.setText(R.id.tv_history,s);
    }
}
