/*
 * Renders each discussion comment as one line made of the commenter's name, a full-width colon and
 * the comment text, with the name and colon tinted in the theme colour.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.DiscussComment;

import java.util.List;

public class LiveCommentAdapter extends BaseRecyclerViewAdapter<DiscussComment> {

    public LiveCommentAdapter(RecyclerView recyclerView, List<DiscussComment> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
    }


    @Override
    public void convert(ViewHolderHelper helper, DiscussComment comment, int position) {
        String result = comment.getMname()+"："+comment.getCmcontent();
        SpannableStringBuilder builder=new SpannableStringBuilder(result);
        ForegroundColorSpan yellowSpan=new ForegroundColorSpan(mContext.getResources().getColor(R.color.theme_color));
        // The span end is the name length plus one so that the colon is tinted too; for example a
        // three-character name gives a span from 0 to 4, covering indices 0 to 3, which are the
        // name and the colon.
        builder.setSpan(yellowSpan,0, comment.getMname().length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_name,builder);
    }
}
