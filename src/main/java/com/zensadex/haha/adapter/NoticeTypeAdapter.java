/*
 * Shows notice-type tags as selectable text views and keeps one selected position. convert records
 * each bound TextView with its position stored as a tag, and selects the view if that position
 * matches. setSelectedTextView updates the position and re-marks every recorded view by comparing
 * tags, so the highlight changes without a rebind.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Tag;

import java.util.ArrayList;
import java.util.List;

public class NoticeTypeAdapter extends BaseRecyclerViewAdapter<Tag> {
    /**
     * Each TextView ever bound is kept once; when a reused view is bound again, its position tag
     * is updated instead of a duplicate being added.
     */
    private List<TextView> tvs = new ArrayList<>();
    /**
     * Starts at 0, so the first tag is selected until setSelectedTextView is called.
     */
    private int selectedPosition = 0;

    public NoticeTypeAdapter(RecyclerView recyclerView, List<Tag> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, Tag hsname, int position) {
        TextView textView = (TextView) helper.getConvertView().findViewById(R.id.tv_tag);
        textView.setText(hsname.getHsname());
        // The position is stored under the tv_tag key so that setSelectedTextView can tell which
        // recorded view currently holds which position.
        textView.setTag(R.id.tv_tag, position);
        if (!tvs.contains(textView)) {
            tvs.add(textView);
        }
        if (position == selectedPosition) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }

    /**
     * Selects only the view bound at adapter position, and deselects all others.
     */
    public void setSelectedTextView(int position) {
        // The position is stored so that views bound later also pick up the selection in convert.
        selectedPosition = position;
        for (int i = 0; i < tvs.size(); i++) {
                // Boxing the position lets equals compare it with the stored Integer tag; a view
                // without a tag compares false and is deselected.
                tvs.get(i).setSelected(Integer.valueOf(position).equals(tvs.get(i).getTag(R.id.tv_tag)));
        }
    }
}
