/*
 * Each short video becomes a row showing its cover image and its collection count. A tap on the
 * delete icon goes to an optional OnPersonShortVideoListener, along with the video and its bound
 * position.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.ShortVideo;

import java.util.List;

public class PersonSVAdapter extends BaseRecyclerViewAdapter<ShortVideo> {

    private OnPersonShortVideoListener onPersonShortVideoListener;

    public PersonSVAdapter(RecyclerView recyclerView, List<ShortVideo> dataList, int itemLayoutId) {
        super(recyclerView, dataList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolderHelper holder, ShortVideo shortVideo, int position) {
        ImageView ivBg = holder.getConvertView().findViewById(R.id.iv_bg);
        // Glide loads the cover URL from getCover straight into the iv_bg view, which is found
        // inside the row.
        Glide.with(mContext).load(shortVideo.getCover()).into(ivBg);
        // The count label is made visible on every bind. The collection sum becomes text by
        // concatenation, so 12 shows as "12".
        holder.setVisible(R.id.tv_zan, true).setText(R.id.tv_zan, shortVideo.getCollectionsum() + "");

        holder.setOnClickListener(R.id.iv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap on delete does nothing.
                if (onPersonShortVideoListener != null)
                    onPersonShortVideoListener.onShortVideoDelete(shortVideo, position);
            }
        });
    }

    public void setOnPersonShortVideoListener(OnPersonShortVideoListener onPersonShortVideoListener) {
        this.onPersonShortVideoListener = onPersonShortVideoListener;
    }

    /**
     * This is a delete callback. It receives the ShortVideo and the position captured at bind
     * time, not the row's current adapter position.
     */
    public interface OnPersonShortVideoListener {
        void onShortVideoDelete(ShortVideo shortVideo, int position);
    }
}
