/*
 * Paged list of collected users showing avatar and nickname. The base class's load-more footer is
 * drawn when the row's layout is the footer layout.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.User;

import java.util.List;

/**
 * 收藏人
 */
public class CollectionPersonAdapter extends LoadMoreRecyclerViewAdapter<User> {

    public CollectionPersonAdapter(RecyclerView recyclerView, List<User> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, User user, int position) {
        switch (helper.getLayoutId()) {
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_collection_person:
                helper.setHead(R.id.iv_head, user.getMimg())
                        .setText(R.id.tv_username, user.getMnickname());
                // The level badge is hidden when desurl is empty and otherwise shown and loaded
                // from it; a null desurl would throw on isEmpty. Visibility is set on both paths
                // so recycled rows stay correct.
                String levelUrl = user.getDesurl();
                if (levelUrl.isEmpty()) {
                    helper.setVisible(R.id.iv_level, false);
                } else {
                    helper.setVisible(R.id.iv_level, true)
                            .setLevel(R.id.iv_level, levelUrl);
                }
                break;
        }
    }
}
