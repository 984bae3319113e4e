/*
 * Shows the goods linked to one short video (image, name, video price and struck-through original
 * price) above a paged list of the video's comments, and lets the user post a comment, reply to
 * one, or like one. initData sends the video-detail request and starts the first comment page
 * together. Every reply comes back through the shared callback, where the id picks the branch, and
 * stopRefresh runs for every id. One CommentInputDialog is created on first use and reused after
 * that; its onTextComment and onTextReply callbacks send the post requests. The position and
 * comment fields carry the row last clicked or liked from the adapter callbacks to onSuccess and
 * onTextReply.
 */
package com.zensadex.haha.activity.three;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.adapter.DiscussCommentAdapter;
import com.zensadex.haha.adapter.SVCommentAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.interfaces.OnItemClickListener;
import com.zensadex.haha.base.adapter.interfaces.OnLoadMoreListener;
import com.zensadex.haha.bean.DiscussComment;
import com.zensadex.haha.bean.Pagenation;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.dialog.CommentInputDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CommentDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener, QCallback.OnPaginationListener, OnItemClickListener<DiscussComment>,
        CommentInputDialog.OnCommentReleaseListener, DiscussCommentAdapter.OnCommentOperationListener {

    @BindView(R.id.lv_list)
    AutoLoadRecyclerView lvList;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_good)
    RelativeLayout layoutGood;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.iv_good_pic)
    ImageView ivGoodPic;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_old)
    TextView tvGoodOld;

    private ShortVideoV3 videoV3;        //小视频详情
    /**
     * Video id taken from the intent extra "id", defaulting to an empty string when absent; every
     * request in this screen sends it.
     */
    private String svid = "";
    private SVCommentAdapter adapter;
    private CommentInputDialog commentDialog;
    /**
     * Set only by onItemClick; onTextReply reads its ids to address the reply.
     */
    private DiscussComment comment;
    /**
     * Row index written by both onItemClick and onZanComment; the 1809 branch reads it when that
     * reply arrives.
     */
    private int position;

    /**
     * Only the video id is passed; the detail and the comments are fetched by this screen.
     */
    public static void startIntent(Activity activity, String svid) {
        Intent intent = new Intent(activity, CommentDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", svid);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("咨询详情", true, null);
        svid = getIntent().getExtras().getString("id", "");
        refreshLayout.setOnRefreshListener(this);
        callback.setOnPaginationListener(this);
        lvList.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }

    @Override
    protected void initData() {
        // Both requests are in flight at once, and the header and the list are filled
        // independently by their own onSuccess branches.
        QRequest.videoDetail(svid, callback);
        showLoading("");
        refreshLayout.startRefresh(this);
    }

    private void bindData(ShortVideoV3 videoV3) {
        GlideLoader.setImageSquare(this, videoV3.getGoods().getGimg(), ivGoodPic);
        tvGoodName.setText(videoV3.getGoods().getGname());
        tvGoodPrice.setText(Utils.getPriceWithUnit(videoV3.getVgprice()));
        tvGoodOld.setText(Utils.getPriceWithUnit(videoV3.getGoods().getGoldprice()));
        // Setting the flags replaces the paint's existing flags with strike-through plus
        // anti-aliasing, so the original price is shown crossed out.
        tvGoodOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    private void initAdapter() {
        adapter = new SVCommentAdapter(mContext, new ArrayList<>());
        adapter.setLoadEndView(R.layout.abs_footer_end);
        adapter.setLoadingView(R.layout.abs_footer_loading);
        adapter.setLoadFailedView(R.layout.abs_footer_failed);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnCommentOperationListener(this);
        lvList.setAdapter(adapter);
    }

    @OnClick({R.id.layout_good, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_good:
                // If the detail is not loaded yet, tapping the header requests it again instead of
                // opening the detail screen.
                if (videoV3 != null) {
                    VideoDetailActivity.startIntent(this, videoV3);
                } else {
                    T.showShort(this, "获取小视频信息失败，请重试");
                    QRequest.videoDetail(svid, callback);
                }
                break;
            case R.id.tv_comment:
                // The dialog is built once and reused. Type 0 with an empty hint is used here,
                // while onItemClick uses type 1 with a hint built from the commenter's name.
                if (commentDialog != null) {
                    commentDialog.setTypeAndHintText(0, "");
                    commentDialog.show();
                } else {
                    commentDialog = new CommentInputDialog(mContext, this);
                    commentDialog.setTypeAndHintText(0, "");
                    commentDialog.show();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1806:
                T.showShort(mContext, "评论成功");
                // Reloads from page 1 to show the new comment instead of inserting it locally.
                refreshLayout.startRefresh(this);
                break;
            case 1808:
                T.showShort(mContext, "回复成功");
                refreshLayout.startRefresh(this);
                break;
            case 1809:
                T.showShort(mContext, "点赞成功");
                // Updates the liked row locally by setting its flag to 1 and raising its count by
                // one, for example 4 to 5, then redraws only that row.
                adapter.getAllData().get(position).setIsparise(1);
                adapter.getAllData().get(position).setParisesvsum(adapter.getAllData().get(position).getParisesvsum() + 1);
                adapter.notifyItemChanged(position);
                break;
            case 1904:
                List<DiscussComment> commentList = new Gson().fromJson(data, new TypeToken<List<DiscussComment>>() {
                }.getType());
                // A null parse result leaves the list as it was.
                if (commentList != null) {
                    if (page == 1) {
                        adapter.setNewData(commentList);
                        tvNoData.setVisibility(isListHasData(commentList) ? View.GONE : View.VISIBLE);
                    } else {
                        adapter.setLoadMoreData(commentList);
                    }
                }
                break;
            case 1905:
                // If parsing yields null, videoV3 stays null, so a tap on the header falls back to
                // requesting the detail again.
                videoV3 = getGson().fromJson(data, ShortVideoV3.class);
                if (videoV3 != null) {
                    bindData(videoV3);
                }
                break;
        }
        // Stops the indicator for every id, including the post and like replies.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Only id 1904 moves the list footer to its failed state; the error message is shown for
        // any id.
        if (id == 1904 && adapter != null) {
            adapter.loadFailed();
        }
        refreshLayout.stopRefresh();
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        if (id == 1904 && adapter != null) {
            adapter.loadFailed();
        }
        refreshLayout.stopRefresh();
        showNetError();
    }

    @Override
    public void onPageInfo(String pageInfo, int id) {
        if (id == 1904) {
            Pagenation pagenation = new Gson().fromJson(pageInfo, Pagenation.class);
            // Example: with totalPage 2, a reply for page 2 ends the list, while page 1 leaves
            // loading open.
            if (pagenation.getTotalPage() <= page) {
                loadEnd(adapter);
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        QRequest.videoCommentList(page, svid, callback);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // A reload requests the current page again; only a fresh load-more moves the counter on,
        // for example from 3 to 4.
        if (!isReload) {
            page++;
        }
        QRequest.videoCommentList(page, svid, callback);
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, DiscussComment data, int position) {
        this.comment = data;
        this.position = position;
        // The clicked comment is kept so onTextReply can address the reply to it.
        if (commentDialog != null) {
            commentDialog.setTypeAndHintText(1, "回复 " + data.getMname());
            commentDialog.show();
        } else {
            commentDialog = new CommentInputDialog(mContext, this);
            commentDialog.setTypeAndHintText(1, "回复 " + data.getMname());
            commentDialog.show();
        }
    }

    @Override
    public void onZanComment(DiscussComment comment, int position, boolean isZan) {
        this.position = position;
        // Only the index is kept here; the row changes once the 1809 success branch runs.
        QRequest.zan(comment.getCmid(), "4", callback);
    }

    @Override
    public void onTextComment(String content) {
        // Posts the text as a new comment on the current video id.
        QRequest.commentRelease(svid, "2", content, "", callback);
    }

    @Override
    public void onTextReply(String content) {
        // Builds the reply from the ids of the comment last clicked in onItemClick.
        QRequest.replyRelease(comment.getCmid(), comment.getDpid(), content, "2", callback);
    }
}
