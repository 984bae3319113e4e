/*
 * Bottom-sheet list of comments on one short video, with paging, posting, replying, liking and
 * deleting. Every request goes through QRequest with a single QCallback. Results come back to
 * onSuccess, onFailure, onNetError and onPageInfo, which tell requests apart by a numeric id.
 * Fields such as page, position, isZan and comment carry state from a user action to its later
 * response, so only the most recent like or delete is tracked.
 */
package com.zensadex.haha.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.DiscussCommentAdapter;
import com.zensadex.haha.adapter.SVCommentAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.interfaces.OnItemClickListener;
import com.zensadex.haha.base.adapter.interfaces.OnLoadMoreListener;
import com.zensadex.haha.bean.DiscussComment;
import com.zensadex.haha.bean.Pagenation;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.T;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 评论弹框
 */
public class ShortVideoCommentDialog extends Dialog implements QCallback.OnCallbackListener,
        QCallback.OnPaginationListener, CommentInputDialog.OnCommentReleaseListener,
        OnItemClickListener<DiscussComment>, OnLoadMoreListener, CommentOperationDialog.OnCommentOperationListener,
        DiscussCommentAdapter.OnCommentOperationListener {
    private static final String TAG = ShortVideoCommentDialog.class.getSimpleName();
    @BindView(R.id.iv_dismiss)
    ImageView ivDismiss;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.lv_comment)
    RecyclerView lvComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.layout_comment)
    RelativeLayout layoutComment;
    private Context mContext;
    /**
     * 1-based page of the comment list; refreshList resets it to 1 and onLoadMore moves it
     * forward.
     */
    private int page = 1;
    private String id;                   //短视频id
    private QCallback callback;
    private SVCommentAdapter adapter;
    /**
     * Together with position, records the last like request so the 1809 response knows which row
     * to change and in which direction.
     */
    private boolean isZan = false;
    private int position;
    private int totalComment;
    /**
     * The comment last tapped. Reply and delete act on it, so onItemClick must set it before those
     * callbacks run.
     */
    private DiscussComment comment;

    public ShortVideoCommentDialog(Context context, String id, int totalComment) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.id = id;
        this.totalComment = totalComment;

        setContentView(R.layout.dialog_short_video_comment);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.trip_mystyle);
        // Order matters: initData calls refreshList, which needs the callback from initListener
        // and the adapter from initAdapter to handle the result.
        initListener();
        initAdapter();
        initData();
    }

    private void initListener() {
        callback = new QCallback(mContext);
        callback.setOnCallbackListener(this);
        callback.setOnPaginationListener(this);
    }

    private void initData() {
        // Shows the count passed to the constructor until onPageInfo replaces it with the count
        // from the server.
        tvCommentNum.setText(String.format(mContext.getResources().getString(R.string.short_video_comment_num), totalComment));
        refreshList();
    }

    private void initAdapter() {
        adapter = new SVCommentAdapter(mContext, new ArrayList<DiscussComment>());
        adapter.setLoadEndView(R.layout.abs_footer_end);
        adapter.setLoadingView(R.layout.abs_footer_loading);
        adapter.setLoadFailedView(R.layout.abs_footer_failed);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnCommentOperationListener(this);
        lvComment.setAdapter(adapter);
    }


    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1904:
                // 1904 is a page of comments. Page 1 replaces the list and later pages append to
                // it; a null parse leaves the list unchanged.
                List<DiscussComment> commentList = new Gson().fromJson(data, new TypeToken<List<DiscussComment>>() {
                }.getType());
                if (commentList != null) {
                    if (page == 1) {
                        adapter.setNewData(commentList);
                    } else {
                        adapter.setLoadMoreData(commentList);
                    }
                }
                progressBar.setVisibility(View.GONE);
                break;
            // After a new comment or reply, the whole list reloads from page 1 instead of
            // inserting the item locally.
            case 1806:
                T.showShort(mContext, "评论成功");
                refreshList();
                break;
            case 1808:
                T.showShort(mContext, "回复成功");
                refreshList();
                break;
            // 1809 is a like toggle. The row at the stored position changes its flag and count in
            // the direction given by isZan; for example, a count of 4 that is liked becomes 5 with
            // flag 1.
            case 1809:
                if (isZan) {
                    T.showShort(mContext, "点赞成功");
                    adapter.getAllData().get(position).setIsparise(1);
                    adapter.getAllData().get(position).setParisesvsum(adapter.getAllData().get(position).getParisesvsum() + 1);
                    adapter.notifyItemChanged(position);
                } else {
                    T.showShort(mContext, "取消点赞成功");
                    adapter.getAllData().get(position).setIsparise(0);
                    adapter.getAllData().get(position).setParisesvsum(adapter.getAllData().get(position).getParisesvsum() - 1);
                    adapter.notifyItemChanged(position);
                }
                break;

            // 10016 is a confirmed delete; it removes the row at the position stored by
            // onItemClick.
            case 10016:
                T.showShort(mContext, "删除成功");
                adapter.remove(position);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Only list loads switch the footer to its failed view; for any other failed request this
        // just hides the spinner.
        if (id == 1904 && adapter != null) adapter.loadFailed();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onNetError(int id) {
        if (id == 1904 && adapter != null) adapter.loadFailed();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageInfo(String pageInfo, int id) {
        if (id == 1904) {
            Pagenation pagenation = new Gson().fromJson(pageInfo, Pagenation.class);
            // When total pages are at most the current page, the footer shows its end view. For
            // example, totalPage 3 on page 3 stops further loading.
            if (pagenation.getTotalPage() <= page && adapter != null) adapter.loadEnd();

            tvCommentNum.setText(String.format(mContext.getResources()
                    .getString(R.string.short_video_comment_num), pagenation.getCommentcount()));

            // Passes the server's comment count out so the caller can update its own counter.
            if (onCommentNumRefreshListener != null)
                onCommentNumRefreshListener.onCommentRefresh(pagenation.getCommentcount() + "");
        }
    }

    @OnClick({R.id.tv_comment, R.id.iv_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_comment:
                // The input dialog is built once and reused; type 0 with an empty hint sets it up
                // for a new top-level comment.
                if (commentDialog != null) {
                    commentDialog.setTypeAndHintText(0, "");
                    commentDialog.show();
                } else {
                    commentDialog = new CommentInputDialog(mContext, this);
                    commentDialog.setTypeAndHintText(0, "");
                    commentDialog.show();
                }
                break;
            case R.id.iv_dismiss:
                dismiss();
                break;
        }
    }

    @Override
    public void onTextComment(String content) {
        // A successful post comes back as id 1806, which reloads the list.
        QRequest.commentRelease(id, "2", content, "", callback);
    }

    @Override
    public void onTextReply(String content) {
        // Replies to the comment saved by onItemClick; success comes back as id 1808.
        QRequest.replyRelease(comment.getCmid(), comment.getDpid(), content, "2", callback);
    }

    public void refreshList(){
        page = 1;
        QRequest.videoCommentList(page, id, callback);
    }
    @Override
    public void onLoadMore(boolean isReloading) {
        // A retry after a failed load keeps the same page number; only a fresh load-more moves on
        // to the next page.
        if (!isReloading)page++;
        QRequest.videoCommentList(page, id, callback);
    }

    @Override
    public void onZanComment(DiscussComment comment, int position, boolean isZan) {
        this.isZan = isZan;
        this.position = position;
        // Row data changes only when the 1809 response arrives, using the isZan and position
        // stored just above.
        QRequest.zan(comment.getCmid(), "4", callback);
    }

    public interface OnCommentNumRefreshListener {
        void onCommentRefresh(String num);
    }

    private OnCommentNumRefreshListener onCommentNumRefreshListener;

    public void setOnCommentNumRefreshListener(OnCommentNumRefreshListener onCommentNumRefreshListener) {
        this.onCommentNumRefreshListener = onCommentNumRefreshListener;
    }

    private CommentInputDialog commentDialog;
    private CommentOperationDialog operationDialog;

    @Override
    public void onItemClick(ViewHolder holder, DiscussComment data, int position) {
        // The author of the tapped comment gets the operation dialog, whose reply and delete
        // choices return here; other users go straight to the reply input.
        comment = data;
        this.position = position;
        //当前用户判断
        if ((data.getMid() + "").equals(MainApplication.app.getUserInfo().getMid())) {
            operationDialog = new CommentOperationDialog(mContext, this);
            DialogUtils.show(mContext, operationDialog);
        } else {
            showCommentInputDialog();
        }
    }

    @Override
    public void onReplyComment() {
        showCommentInputDialog();
    }

    /**
     * 删除评论操作
     */
    @Override
    public void onDeleteComment() {
        QRequest.deleteComment(comment.getCmid(), callback);
        // The loading message appears only when the context is a BaseActivity.
        if (mContext instanceof BaseActivity) ((BaseActivity) mContext).showHomeLoading("正在删除...");
    }


    private void showCommentInputDialog() {
        if (commentDialog != null) {
            // Type 1 with a hint of "回复 " plus the author's name puts the shared input dialog in
            // reply mode for the saved comment.
            commentDialog.setTypeAndHintText(1,
                    "回复 " + comment.getMname());
            DialogUtils.show(mContext, commentDialog);
        } else {
            commentDialog = new CommentInputDialog(mContext, this);
            commentDialog.setTypeAndHintText(1,
                    "回复 " + comment.getMname());
            DialogUtils.show(mContext, commentDialog);
        }
    }
}
