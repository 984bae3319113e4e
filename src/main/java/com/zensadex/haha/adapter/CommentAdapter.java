/*
 * Shows one review per row: nickname, time to the minute, text, avatar, a read-only star score and
 * a nine-picture grid that is hidden when the review has no pictures. Everything comes straight
 * from the Comment, and the adapter keeps no state of its own.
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

//===========
//评论适配器
//===========

public class CommentAdapter extends BaseRecyclerViewAdapter<Comment> {

    public CommentAdapter(RecyclerView recyclerView, List<Comment> dataList, int layoutId) {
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
        // The rating bar is display-only here, so taps cannot change the shown score.
        bar.setClickable(false);

        // escore must parse as a float, so "4.5" gives four and a half stars; a null or
        // non-numeric score throws.
        bar.setStar(Float.parseFloat(comment.getEscore()));

        //评论图片
        NineGridView lvNineGrid = (NineGridView) helper.getConvertView().findViewById(R.id.nine_layout);
        // A null list and an empty list both hide the grid. Visibility is set on both branches so
        // a recycled row does not keep the previous comment's pictures.
        if (comment.getImgs() == null || comment.getImgs().size() == 0){
            lvNineGrid.setVisibility(View.GONE);
        }else {
            lvNineGrid.setVisibility(View.VISIBLE);
            lvNineGrid.setPicture(comment.getImgs());
        }
    }
}
