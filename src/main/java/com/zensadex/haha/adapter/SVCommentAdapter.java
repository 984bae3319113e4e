/*
 * Comments on a short video are bound through a CommonBaseAdapter using the
 * item_short_video_comment layout. Each row shows the avatar, name, text, time and like count. A
 * VIP badge appears when isv equals 1. A quoted parent comment appears when fcmid is not 0. The
 * heart icon reflects whether the comment is liked. A tap on the heart area goes to onZanComment
 * with the negated liked flag, and the listener must do the actual update and refresh.
 */
package com.zensadex.haha.adapter;

import android.content.Context;

import com.zensadex.haha.R;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;
import com.zensadex.haha.bean.DiscussComment;
import com.zensadex.haha.util.DateUtils;

import java.util.List;

public class SVCommentAdapter extends CommonBaseAdapter<DiscussComment> {

    /**
     * This field is public and can also be set through the setter. When it is null, taps on the
     * heart are ignored.
     */
    public DiscussCommentAdapter.OnCommentOperationListener onCommentOperationListener;

    public SVCommentAdapter(Context context, List<DiscussComment> list) {
        super(context, list, true);
    }

    public void setOnCommentOperationListener(DiscussCommentAdapter.OnCommentOperationListener onCommentOperationListener) {
        this.onCommentOperationListener = onCommentOperationListener;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_short_video_comment;
    }

    @Override
    protected void convert(ViewHolder holder, DiscussComment discussComment, int position) {
        holder.setHead(R.id.iv_head, discussComment.getMimg())
                .setText(R.id.tv_name, discussComment.getMname())
                .setText(R.id.tv_content, discussComment.getCmcontent())
                .setText(R.id.tv_time, DateUtils.getStandardDate(discussComment.getCreatetime()))
                .setText(R.id.tv_heart_num, discussComment.getParisesvsum() + "");
        // The badge shows only when isv is exactly 1. Any other value hides it.
        holder.setVisible(R.id.iv_vip, discussComment.getIsv() == 1);

        // An fcmid of 0 means the comment has no parent, so the quoted block is hidden. Otherwise
        // the block shows the parent's nickname and content.
        if (discussComment.getFcmid() == 0) {
            holder.setVisible(R.id.layout_parent_comment, false);
        } else {
            holder.setVisible(R.id.layout_parent_comment, true);
            holder.setText(R.id.tv_parent_name, discussComment.getFmnickname())
                    .setText(R.id.tv_parent_content, discussComment.getFcmcontent());
        }

        // Both icons are set explicitly, so a recycled row never keeps the heart state of another
        // comment.
        if (!discussComment.getIsparise()) {
            holder.setImageResource(R.id.iv_heart, R.mipmap.heart_ash);
        } else {
            holder.setImageResource(R.id.iv_heart, R.mipmap.collected);
        }
        // The third argument is the requested new state. A comment that is liked now (true) sends
        // false.
        holder.setOnClickListener(R.id.layout_heart, v -> {
            if (onCommentOperationListener != null)
                onCommentOperationListener.onZanComment(discussComment, position, !discussComment.getIsparise());
        });

    }
}
