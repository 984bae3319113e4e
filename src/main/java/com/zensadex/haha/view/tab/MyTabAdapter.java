/*
 * Binds tab titles to TextViews and tracks which bound TextView shows each position, so the
 * selected tab can be disabled in place without rebinding.
 */
package com.zensadex.haha.view.tab;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public class MyTabAdapter extends BaseRecyclerViewAdapter<String>{
    /**
     * Indexed by adapter position; holds the tab currently bound there, or null when that view was
     * recycled or never bound.
     */
    private List<MyTab> tabs = new ArrayList<>();
    private int selectedPosition = 0;

    public MyTabAdapter(RecyclerView recyclerView, List<String> dataList, int itemLayoutId) {
        super(recyclerView, dataList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, String string, int position) {
        TextView tv = (TextView) helper.getConvertView().findViewById(R.id.tv_tab);
        tv.setText(string);
        if (position == selectedPosition) {
            tv.setEnabled(false);
        } else {
            tv.setEnabled(true);
        }
        // RecyclerView reuses views, so drop any older entry holding this TextView; otherwise a
        // view rebound from position 2 to 7 would still be toggled as tab 2.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i) != null && tabs.get(i).getTv() == tv) {
                tabs.set(i, null);
            }
        }
        while (tabs.size() <= position) {
            tabs.add(null);
        }
        tabs.set(position, new MyTab(tv, string));
    }

    public void setSelectedItem(int position) {
        selectedPosition = position;
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i) != null) {
                tabs.get(i).getTv().setEnabled(i != position);
            }
        }
    }
}
