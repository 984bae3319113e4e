/*
 * Short-video search results are shown in a load-more list. Each bound row is handled according to
 * its layout id. The footer layout gets its loading status from the base class's
 * layoutFooterStatus. The video layout shows the author's avatar and nickname, the title, the
 * cover, the time, the collect and comment counts, a follow label and the collect state. Taps on
 * collect, comment, share and follow go to an optional OnShortVideoOperationListener. Collect
 * sends the negated collected flag as the requested state, while the other taps pass only the
 * video and its position.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.ShortVideo;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class SearchSVAdapter extends LoadMoreRecyclerViewAdapter<ShortVideo> {

    private OnShortVideoOperationListener onShortVideoOperationListener;

    public SearchSVAdapter(RecyclerView recyclerView, List<ShortVideo> dataList, int itemLayout) {
        super(recyclerView, dataList, itemLayout);
    }

    @Override
    public void convert(ViewHolderHelper holder, ShortVideo shortVideo, int position) {
        // The row type is chosen by layout id, not by position. A layout id that matches neither
        // case binds nothing.
        switch (holder.getLayoutId()) {
            case R.layout.abs_footer_layout: {
                // The footer row does not use the item passed in. Only its load status is set.
                layoutFooterStatus(holder);
                break;
            }
            case R.layout.item_short_video: {
                // The collect count uses the dis_collect format string and the comment count uses
                // sv_comment. The numeric createtime becomes a String by concatenation before
                // DateUtils formats it.
                holder.setHead(R.id.iv_head, shortVideo.getMimg())
                        .setText(R.id.tv_name, shortVideo.getMnickname())
                        .setText(R.id.tv_content, shortVideo.getSvtitle())
                        .setImage(R.id.iv_cover, shortVideo.getCover())
                        .setText(R.id.tv_time, DateUtils.getStandardDate(shortVideo.getCreatetime() + ""))
                        .setText(R.id.tv_collect, String.format(mContext.getString(R.string.dis_collect), shortVideo.getCollectionsum()))
                        .setText(R.id.tv_reply, String.format(mContext.getString(R.string.sv_comment), shortVideo.getCommentcount()));
                // The follow label text is set in both branches, so a recycled row never shows
                // another author's follow state.
                if (shortVideo.getIsfollow()) {
                    holder.setText(R.id.tv_focus, "已关注");
                } else {
                    holder.setText(R.id.tv_focus, "关注");
                }

                TextView tvCollect = holder.getConvertView().findViewById(R.id.tv_collect);
                // The collect label's look is refreshed from getIscollection on every bind.
                Utils.setCollectionDiscuss(shortVideo.getIscollection(), tvCollect);

                holder.setOnClickListener(R.id.tv_collect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The requested state is the opposite of the bound flag. A video that is
                        // not collected (false) sends true.
                        if (onShortVideoOperationListener != null)
                            onShortVideoOperationListener.onCollect(shortVideo, position, !shortVideo.getIscollection());
                    }
                });
                holder.setOnClickListener(R.id.tv_reply, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onShortVideoOperationListener != null)
                            onShortVideoOperationListener.onComment(shortVideo, position);
                    }
                });
                holder.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onShortVideoOperationListener != null)
                            onShortVideoOperationListener.onShare(shortVideo, position);
                    }
                });
                holder.setOnClickListener(R.id.tv_focus, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No target state is passed for follow. Only the video and the position
                        // captured at bind time are sent.
                        if (onShortVideoOperationListener != null)
                            onShortVideoOperationListener.onFocus(shortVideo, position);
                    }
                });
                break;
            }
        }
    }

    public void setOnShortVideoOperationListener(OnShortVideoOperationListener onShortVideoOperationListener) {
        this.onShortVideoOperationListener = onShortVideoOperationListener;
    }

    /**
     * These are the four operations a result row can report. Only onCollect carries a desired
     * state; the others carry the video and its bound position.
     */
    public interface OnShortVideoOperationListener {
        void onCollect(ShortVideo shortVideo, int position, boolean isCollect);

        void onComment(ShortVideo shortVideo, int position);

        void onShare(ShortVideo shortVideo, int position);

        void onFocus(ShortVideo shortVideo, int position);
    }

}
