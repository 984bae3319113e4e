/*
 * Each live entry becomes a row showing its background image and a readable creation time. A tap
 * on the delete icon goes to an optional OnPersonLiveListener, along with the entry and the
 * position the row was bound at.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Live;
import com.zensadex.haha.util.DateUtils;

import java.util.List;

public class PersonLiveAdapter extends BaseRecyclerViewAdapter<Live> {

    private OnPersonLiveListener onPersonLiveListener;

    public PersonLiveAdapter(RecyclerView recyclerView, List<Live> dataList, int itemLayoutId) {
        super(recyclerView, dataList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolderHelper holder, Live live, int position) {
        // The time label is made visible explicitly on every bind. The numeric creation time
        // becomes a String by concatenation before DateUtils formats it.
        holder.setImage(R.id.iv_bg, live.getBbimg())
                .setText(R.id.tv_time, DateUtils.getStandardDate(live.getBbcreatetime() + ""))
                .setVisible(R.id.tv_time, true);
        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on delete is ignored.
                if (onPersonLiveListener != null)
                    onPersonLiveListener.onLiveDelete(live, position);
            }
        });

    }

    public void setOnPersonLiveListener(OnPersonLiveListener onPersonLiveListener) {
        this.onPersonLiveListener = onPersonLiveListener;
    }

    /**
     * This is a callback for a delete request. It receives the Live item and the position captured
     * when the row was last bound.
     */
    public interface OnPersonLiveListener {
        void onLiveDelete(Live live, int position);
    }
}
