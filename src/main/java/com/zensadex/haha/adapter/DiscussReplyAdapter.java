/*
 * Renders DiscussReply items as "name：content" text. The name is tinted with color_reply_name, and
 * the text passes through the emoji parser. Which views are filled depends on whether the row uses
 * the outside or the inside reply layout.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.tb.emoji.SmileyParser;
import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.DiscussReply;
import com.zensadex.haha.util.DateUtils;

import java.util.List;

public class DiscussReplyAdapter extends BaseRecyclerViewAdapter<DiscussReply> {
    private SmileyParser parser = SmileyParser.getInstance();

    public DiscussReplyAdapter(RecyclerView view, List<DiscussReply> dataList, int layoutId) {
        super(view, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, DiscussReply discussReply, int position) {
        // The name comes first, followed by a full-width colon and the content. The span range in
        // the next step relies on this order.
        String reply = discussReply.getMname() + "：" + discussReply.getCmcontent();
        SpannableStringBuilder span = new SpannableStringBuilder(reply);
        // 回复者名字着色
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_reply_name));
        // The span covers indices 0 up to the name's length. For name "Li" and content "hi", the
        // text is "Li：hi" and only indices 0–1 are tinted. EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at either edge from taking the color.
        span.setSpan(colorSpan, 0, discussReply.getMname().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The outside layout shows only the text. The inside layout also shows the time via
        // stampToDateMinute. Other layouts get nothing bound.
        switch (helper.getLayoutId()) {
            case R.layout.item_discuss_reply_outside:
                helper.setText(R.id.tv_comment_reply, parser.strToSmiley(span));
                break;
            case R.layout.item_discuss_reply_inside:
                helper.setText(R.id.tv_reply_content, parser.strToSmiley(span))
                        .setText(R.id.tv_reply_time, DateUtils.stampToDateMinute(discussReply.getCreatetime()));
                break;
        }
    }
}
