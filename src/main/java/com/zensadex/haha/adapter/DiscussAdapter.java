/*
 * Binds a paged list of Discuss posts, plus a footer row, into a RecyclerView. convert switches on
 * the row's layout id. Post rows get text and counters, a horizontal strip of pictures, and the
 * collect state. Taps on share, collect, reply or any picture are passed to one optional
 * OnDiscussOperationListener, together with the post and the row position it had when bound.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Discuss;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyRecyclerView;

import java.util.List;

/**
 * 晒吧适配器
 */
public class DiscussAdapter extends LoadMoreRecyclerViewAdapter<Discuss> {
    /**
     * Optional receiver for row actions. While it is null, every click handler in convert does
     * nothing.
     */
    private OnDiscussOperationListener onDiscussOperationListener;

    public DiscussAdapter(RecyclerView view, List<Discuss> dataList, int layoutId) {
        super(view, dataList, layoutId);
    }

    /**
     * Footer rows are filled by the inherited layoutFooterStatus. Any layout id other than the
     * footer and item_discuss is left unbound.
     */
    @Override
    public void convert(ViewHolderHelper helper, final Discuss discuss, final int position) {
        switch (helper.getLayoutId()) {
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_discuss:
                // Share, collect and reply counts go into format strings from resources. The
                // create time is turned into a String before DateUtils.getStandardDate formats it.
                helper.setText(R.id.tv_name, discuss.getMname()).setHead(R.id.iv_head, discuss.getMimg())
                        .setText(R.id.tv_content, discuss.getDpcontent())
                        .setText(R.id.tv_share, String.format(mContext.getString(R.string.dis_share), discuss.getDpshare()))
                        .setText(R.id.tv_collect, String.format(mContext.getString(R.string.dis_collect), discuss.getCollectionsum()))
                        .setText(R.id.tv_reply, String.format(mContext.getString(R.string.dis_replay), discuss.getCommentcount()))
                        .setText(R.id.tv_time, DateUtils.getStandardDate(discuss.getCreatetime() + ""));
                MyRecyclerView lvPicture = (MyRecyclerView) helper.getConvertView().findViewById(R.id.lv_picture);
                // A new horizontal manager and picture adapter are made each time the row is
                // bound, so a recycled row gets the current post's picture URLs rather than the
                // previous post's.
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                lvPicture.setLayoutManager(manager);
                DiscussPictureAdapter adapter = new DiscussPictureAdapter(lvPicture, discuss.getDpimgurl(), R.layout.item_discuss_picture);
                // A picture tap is reported as a reply to the row, whatever the picture's index.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, Object o, int pictureIndex) {
                        if (onDiscussOperationListener != null) {
                            onDiscussOperationListener.onReply(discuss, position);
                        }
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, Object o, int position) {
                        return false;
                    }
                });
                // Utils.setCollectionDiscuss styles the collect label from the post's current
                // collected flag.
                TextView tvCollect = (TextView) helper.getConvertView().findViewById(R.id.tv_collect);
                Utils.setCollectionDiscuss(discuss.getIscollection(), tvCollect);
                helper.setOnClickListener(R.id.tv_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDiscussOperationListener != null) {
                            onDiscussOperationListener.onShare(discuss, position);
                        }
                    }
                });
                // The collected flag is read at click time and passed on, so the listener can tell
                // whether this tap should collect or uncollect. The post and position come from
                // this bind.
                helper.setOnClickListener(R.id.tv_collect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDiscussOperationListener != null) {
                            onDiscussOperationListener.onCollect(discuss.getIscollection(), position, discuss);
                        }
                    }
                });

                helper.setOnClickListener(R.id.tv_reply, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onDiscussOperationListener != null) {
                            onDiscussOperationListener.onReply(discuss, position);
                        }
                    }
                });
                break;
        }
    }

    public void setOnDiscussOperationListener(OnDiscussOperationListener onDiscussOperationListener) {
        this.onDiscussOperationListener = onDiscussOperationListener;
    }

    /**
     * Callbacks for a post row. position is the adapter index captured when the row was bound, and
     * is not re-read at click time.
     */
    public interface OnDiscussOperationListener {
        void onCollect(boolean isCollection, int position, Discuss discuss);

        void onShare(Discuss discuss, int position);

        void onReply(Discuss discuss, int position);
    }
}
