/*
 * Binds DiscussComment items into rows. Each row shows the author, a floor label built from the
 * serial number with a date, the like count and state, and either the comment text or its picture.
 * Up to three replies are handed to a DiscussReplyAdapter on a nested list, and a "check all"
 * label shows when replies may be cut off. Tapping the like count goes to
 * OnCommentOperationListener, but only for comments not yet liked.
 */
package com.zensadex.haha.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tb.emoji.SmileyParser;
import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.DiscussComment;
import com.zensadex.haha.bean.DiscussReply;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyRecyclerView;

import java.util.List;

public class DiscussCommentAdapter extends BaseRecyclerViewAdapter<DiscussComment> {
    /**
     * Emoji parser instance from SmileyParser.getInstance. It turns comment text into the
     * CharSequence set on the content view.
     */
    private SmileyParser parser = SmileyParser.getInstance();

    private OnCommentOperationListener onCommentOperationListener;

    public DiscussCommentAdapter(RecyclerView view, List<DiscussComment> dataList, int layoutId) {
        super(view, dataList, layoutId);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolderHelper helper, final DiscussComment comment, final int position) {
        switch (helper.getLayoutId()) {
            // Only item_discuss_comment rows are bound. Other layout ids are left unchanged.
            case R.layout.item_discuss_comment:
                MyRecyclerView lvReply = (MyRecyclerView) helper.getConvertView().findViewById(R.id.lv_comment_reply);
                lvReply.setLayoutManager(new LinearLayoutManager(mContext));
                helper.setText(R.id.tv_comment_name, comment.getMname())
                        .setText(R.id.tv_comment_time, "第" + comment.getSerial() + "楼 | " + DateUtils.getStandardDate(comment.getCreatetime()))
                        .setText(R.id.tv_comment_content, parser.strToSmiley(comment.getCmcontent()));
                helper.setHead(R.id.iv_comment_head, comment.getMimg());
                TextView tvZan = (TextView) helper.getConvertView().findViewById(R.id.tv_comment_zan_num);
                // The like count is shown as plain text. Utils.setZan then styles the same
                // TextView from the comment's liked flag.
                tvZan.setText(comment.getParisesum() + "");
                Utils.setZan(comment.getIsparise(), tvZan);
                String url = comment.getCmimg();
                // A picture and text are exclusive. With an empty cmimg the text shows and the
                // picture hides, otherwise the reverse. Both branches set both views so that
                // recycled rows don't keep the previous state.
                if (url.isEmpty()) {
                    helper.setVisible(R.id.iv_comment_picture, false);
                    helper.setVisible(R.id.tv_comment_content, true);
                } else {
                    helper.setVisible(R.id.iv_comment_picture, true);
                    helper.setVisible(R.id.tv_comment_content, false);
                    helper.setImage(R.id.iv_comment_picture, comment.getCmimg());
                }
                List<DiscussReply> replies = comment.getReplies();
                // A null or empty reply list hides both the reply block and the "check all" label.
                if (replies == null || replies.size() <= 0) {
                    helper.setVisible(R.id.layout_comment_reply, false);
                    helper.setVisible(R.id.tv_check_all_reply, false);
                } else {
                    helper.setVisible(R.id.layout_comment_reply, true);
                    // subList(0, 3) caps the nested list at three replies. With 5 replies, three
                    // are shown. With 2, all are shown.
                    List<DiscussReply> _replies = replies.size() > 3 ? replies.subList(0, 3) : replies;
                    DiscussReplyAdapter replyAdapter = new DiscussReplyAdapter(lvReply, _replies, R.layout.item_discuss_reply_outside);
                    // The label shows when the shown list has three items, which includes exactly
                    // three replies. Its number is getReplycount, not the list size.
                    if (_replies.size() >= 3) {
                        helper.setText(R.id.tv_check_all_reply, String.format(mContext.getString(R.string.check_all_reply), comment.getReplycount()));
                        helper.setVisible(R.id.tv_check_all_reply, true);
                    } else {
                        helper.setVisible(R.id.tv_check_all_reply, false);
                    }
                }
                helper.setOnClickListener(R.id.tv_comment_zan_num, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An already liked comment only gets a short toast. Otherwise the listener
                        // is told with isZan true, so this row never asks to unlike.
                        if (comment.getIsparise()) {
                            T.showShort(mContext, "您已经赞过该评论");
                        } else {
                            if (onCommentOperationListener != null) {
                                onCommentOperationListener.onZanComment(comment, position, true);
                            }
                        }
                    }
                });
                break;
        }
    }

    public void setOnCommentOperationListener(OnCommentOperationListener onCommentOperationListener) {
        this.onCommentOperationListener = onCommentOperationListener;
    }

    public interface OnCommentOperationListener {
        void onZanComment(DiscussComment comment, int position, boolean isZan);
    }
}
