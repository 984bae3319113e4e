/*
 * Each option becomes a row of text. The option's isChoose flag toggles the check icon and
 * switches the text between the theme color and the content color.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.PopupChoo;

import java.util.List;

public class PopupChoosesAdapter extends BaseRecyclerViewAdapter<PopupChoo> {

    public PopupChoosesAdapter(RecyclerView recyclerView, List<PopupChoo> dataList, int itemLayoutId) {
        super(recyclerView, dataList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolderHelper holder, PopupChoo popupChoo, int position) {
        holder.setText(R.id.tv_content, popupChoo.getContent());
        // Each branch sets both the visibility and the color, so a recycled row always matches the
        // current option's chosen state.
        if (popupChoo.isChoose()) {
            holder.setVisible(R.id.iv_choose, true);
            holder.setTextColor(R.id.tv_content, R.color.theme_color);
        } else {
            holder.setVisible(R.id.iv_choose, false);
            holder.setTextColor(R.id.tv_content, R.color.content_text);
        }
    }
}
