/*
 * Renders a store's reviews on a plain BaseRecyclerViewAdapter, so unlike the paged collection
 * lists it has no footer row. Each row shows the reviewer's nickname, avatar, text and
 * minute-precision time, a star score that cannot be edited, and the review's pictures in a
 * nine-grid.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Comment;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.view.NineGridView;
import com.zensadex.haha.view.RatingBar;

import java.util.List;

//==============
//查看商家评论适配器
//==============

public class CommentNoMoreAdapter extends BaseRecyclerViewAdapter<Comment>{

    public CommentNoMoreAdapter(RecyclerView recyclerView, List<Comment> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, Comment comment, int position) {
        helper.setText(R.id.tv_name, comment.getMnickname())
                .setText(R.id.tv_time, DateUtils.stampToDateMinute(comment.getCreatetime()))
                .setText(R.id.tv_content, comment.getEcontent())
                .setHead(R.id.iv_head, comment.getMimg());
        //评分
        RatingBar bar = (RatingBar) helper.getConvertView().findViewById(R.id.rating_bar);
        // Clicks are turned off so the stars only display the saved score.
        bar.setClickable(false);

        // parseFloat turns the score text into stars, so "3" gives three stars; a null or
        // non-numeric escore throws.
        bar.setStar(Float.parseFloat(comment.getEscore()));

        //评论图片
        NineGridView lvNineGrid = (NineGridView) helper.getConvertView().findViewById(R.id.nine_layout);
        // The grid is hidden for a missing or empty picture list and shown otherwise. Both
        // branches set visibility so the state from a recycled row is always overwritten.
        if (comment.getImgs() == null || comment.getImgs().size() == 0){
            lvNineGrid.setVisibility(View.GONE);
        }else {
            lvNineGrid.setVisibility(View.VISIBLE);
            lvNineGrid.setPicture(comment.getImgs());
        }
    }
}
