/*
 * Each reply becomes a row showing only the replier's name and the reply text. This adapter adds
 * no click handling and shows no other fields.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.DiscussReply;

import java.util.List;

public class SVReplyAdapter extends BaseRecyclerViewAdapter<DiscussReply> {

    public SVReplyAdapter(RecyclerView recyclerView, List<DiscussReply> dataList, int itemLayoutId) {
        super(recyclerView, dataList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolderHelper holder, DiscussReply discussReply, int position) {
        // The row contents are limited to the mname and cmcontent of each DiscussReply.
        holder.setText(R.id.tv_name, discussReply.getMname())
                .setText(R.id.tv_content, discussReply.getCmcontent());
    }
}
