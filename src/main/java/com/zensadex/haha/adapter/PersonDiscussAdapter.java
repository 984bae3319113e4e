/*
 * Each discussion post becomes a row showing the author's name and avatar, the body text, the
 * share, collect and reply counts, a readable creation time, a horizontal strip of pictures and
 * the collect state. Every row holds its own picture adapter. Taps on the share, collect and reply
 * labels and on any picture go to one optional listener of type
 * DiscussAdapter.OnDiscussOperationListener, along with the discussion and its bound position. A
 * picture tap goes to onReply, just like the reply label. When no listener is set, the taps do
 * nothing.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Discuss;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyRecyclerView;

import java.util.List;

public class PersonDiscussAdapter extends BaseRecyclerViewAdapter<Discuss> {

    /**
     * This is optional. Each handler reads it when the tap happens, not when the row is bound, so
     * a listener set after binding still receives taps from rows that are already on screen.
     */
    private DiscussAdapter.OnDiscussOperationListener onDiscussOperationListener;

    public PersonDiscussAdapter(RecyclerView recyclerView, List<Discuss> dataList, int itemLayoutId) {
        super(recyclerView, dataList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolderHelper holder, Discuss discuss, int position) {
        // The three counts are placed into format strings from resources. The numeric createtime
        // becomes a String by concatenation before DateUtils formats it.
        holder.setText(R.id.tv_name, discuss.getMname())
                .setHead(R.id.iv_head, discuss.getMimg())
                .setText(R.id.tv_content, discuss.getDpcontent())
                .setText(R.id.tv_share, String.format(mContext.getString(R.string.dis_share), discuss.getDpshare()))
                .setText(R.id.tv_collect, String.format(mContext.getString(R.string.dis_collect), discuss.getCollectionsum()))
                .setText(R.id.tv_reply, String.format(mContext.getString(R.string.dis_replay), discuss.getCommentcount()))
                .setText(R.id.tv_time, DateUtils.getStandardDate(discuss.getCreatetime() + ""));

        MyRecyclerView lvPicture = holder.getConvertView().findViewById(R.id.lv_picture);
        // A new horizontal layout manager and a new DiscussPictureAdapter are built on every bind.
        // This way a recycled row's strip always shows the current discussion's getDpimgurl list
        // and never the list of an earlier discussion.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lvPicture.setLayoutManager(manager);
        DiscussPictureAdapter adapter = new DiscussPictureAdapter(lvPicture, discuss.getDpimgurl(), R.layout.item_discuss_picture);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object obj, int pictureIndex) {
                // Inside this callback, pictureIndex is the tapped picture's index within the strip,
                // and position is the row position. Tapping a picture is handled as a
                // reply.
                if (onDiscussOperationListener != null)
                    onDiscussOperationListener.onReply(discuss, position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object obj, int position) {
                return false;
            }
        });

        // 设置状态
        TextView tvCollect = holder.getConvertView().findViewById(R.id.tv_collect);
        // The collect label's look comes from this discussion's getIscollection flag. It is set on
        // every bind, so a recycled row never keeps the state of another discussion.
        Utils.setCollectionDiscuss(discuss.getIscollection(), tvCollect);

        // The handlers close over the discussion and position of this bind. A tap therefore
        // reports the item the row showed when it was last bound.
        holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDiscussOperationListener != null)
                    onDiscussOperationListener.onShare(discuss, position);
            }
        });
        holder.setOnClickListener(R.id.tv_collect, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This passes the collection flag as it was bound, not a toggled value. The
                // listener decides what the new state should be.
                if (onDiscussOperationListener != null)
                    onDiscussOperationListener.onCollect(discuss.getIscollection(), position, discuss);
            }
        });
        holder.setOnClickListener(R.id.tv_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDiscussOperationListener != null)
                    onDiscussOperationListener.onReply(discuss, position);
            }
        });
    }

    public void setOnDiscussOperationListener(DiscussAdapter.OnDiscussOperationListener onDiscussOperationListener) {
        this.onDiscussOperationListener = onDiscussOperationListener;
    }
}
