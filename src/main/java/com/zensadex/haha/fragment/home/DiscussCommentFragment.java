/*
 * Shows the comments of one discussion in a list inside a scroll view and pages through them. The
 * discussion id comes from the hosting DiscussDetailActivity and a type string comes from the
 * arguments. Both are passed to QRequest, and the replies come back to onSuccess, onFailure or
 * onNetError, which branch on a request id. The comment list, the page counter, and the last
 * clicked comment with its position are shared between the click handlers and the response
 * handler. This lets a like or a returning comment screen update the entry at mPosition later.
 */
package com.zensadex.haha.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.discuss.DiscussCommentActivity;
import com.zensadex.haha.activity.discuss.DiscussDetailActivity;
import com.zensadex.haha.adapter.DiscussCommentAdapter;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.DiscussComment;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.L;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.AutoLoadScrollView;
import com.zensadex.haha.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class DiscussCommentFragment extends BaseFragment
        implements AutoLoadRecyclerView.OnLoadMoreListener, OnItemClickListener<DiscussComment>, DiscussCommentAdapter.OnCommentOperationListener {

    private static final String TAG = DiscussCommentFragment.class.getSimpleName();

    @BindView(R.id.lv_list)
    MyRecyclerView lvList;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private DiscussCommentAdapter adapter;
    private String id;
    private List<DiscussComment> comments;
    private String type;
    private DiscussComment currentComment;
    /**
     * Index into comments of the entry last clicked or liked. The like and reply branches of
     * onSuccess write to this slot.
     */
    private int mPosition = 0; // 当前点击的评论索引


    /**
     * The type travels in the arguments bundle so it survives re-creation. initView falls back to
     * "1" when the key is absent, but leaves type null if there are no arguments at all.
     */
    public static DiscussCommentFragment newInstance(String type) {

        Bundle args = new Bundle();
        args.putString("type", type);

        DiscussCommentFragment fragment = new DiscussCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discuss_comment;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
          type = bundle.getString("type", "1");
        }

        // The host must be a DiscussDetailActivity; any other host makes this cast throw
        // ClassCastException.
        id = ((DiscussDetailActivity)getActivity()).getId();
        lvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        scrollView.setOnLoadMoreListener(this);

        // The adapter starts empty, and rows appear only when the first page arrives and
        // replaceAll runs.
        adapter = new DiscussCommentAdapter(lvList, new ArrayList<DiscussComment>(), R.layout.item_discuss_comment);
        adapter.setOnItemClickListener(this);
        adapter.setOnCommentOperationListener(this);
    }

    @Override
    protected void initData() {
        // Setting page to 1 makes onSuccess treat the next list response as a fresh list rather
        // than an appended page.
        page = 1;
        QRequest.discussCommentList(page, id, type, callback);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1805:
                L.d(TAG, "DISCUSS_COMMENT_LIST: " + data);
                // The first page replaces the adapter contents, and later pages are appended. A
                // page of 10 or more is taken to mean more may follow, so the label shows a
                // loading message. A shorter later page removes the load-more listener and ends
                // paging. For example, pages of 10, 10 and 4 give 24 rows and stop after the
                // third.
                if (page == 1) {
                    comments = getGson().fromJson(data, new TypeToken<List<DiscussComment>>(){}.getType());
                    if (isListNotNull(comments)) {
                        if (!isListHasData(comments)) {
                            tvNoData.setText("暂无评论");
                        } else {
                            tvNoData.setText("已加载全部评论");
                        }

                        if (comments.size() >= 10) {
                            scrollView.setOnLoadMoreListener(this);
                            tvNoData.setText("正在加载更多评论...");
                        }
                        adapter.replaceAll(comments);
                    }
                } else {
                    List<DiscussComment> moreComments = getGson().fromJson(data, new TypeToken<List<DiscussComment>>(){}.getType());
                    if (isListNotNull(moreComments)) {
                        // The local list is kept in step with the adapter because the like and
                        // reply branches index into comments, not into the adapter.
                        comments.addAll(moreComments);
                        adapter.addAll(moreComments);

                        if (moreComments.size() < 10) {
                            scrollView.setOnLoadMoreListener(null);
                            tvNoData.setText("已加载全部评论");
                        } else {
                            tvNoData.setText("正在加载更多评论...");
                        }
                    }
                }
                break;
            case 1809:  // 评论点赞 刷新列表
                comments.get(mPosition).setIsparise(1);
                // The new count comes from currentComment, the object saved at like time, and is
                // written to the entry at mPosition. For example, 4 likes become 5.
                comments.get(mPosition).setParisesum(currentComment.getParisesum()+1);
                adapter.replaceAll(comments);
                break;
            case 1807:  // 获取评论回复
                DiscussComment comment = getGson().fromJson(data, DiscussComment.class);
                if (comment != null) {
                    L.w(TAG, "getReplies" + comment.getReplies().toString());
                    L.w(TAG, "getReplycount" + comment.getReplycount());
                    // Only replies and reply count are copied from the fetched comment; the other
                    // fields of the list entry stay as they were.
                    comments.get(mPosition).setReplies(comment.getReplies());
                    comments.get(mPosition).setReplycount(comment.getReplycount());
                }
                adapter.replaceAll(comments);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Only a failed later page of the list rolls page back, so the next scroll asks for the
        // same page again. For example, if page 3 fails, page returns to 2 and the next load-more
        // requests 3. Page 1 is never decremented.
        if (id == 1805 && page > 1) --page;
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        if (id == 1805 && page > 1) --page;
        showNetError();
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request is sent, and the failure handlers undo it.
        page++;
        QRequest.discussCommentList(page, ((DiscussDetailActivity)getActivity()).getId(), type, callback);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, DiscussComment comment, int position) {
        mPosition = position;
        currentComment = comment;
        Bundle bundle = new Bundle();

        // The discussion id is stored on the comment before it is serialized into the bundle, so
        // the comment screen receives both together.
        comment.setDpid(id);
        bundle.putSerializable("discuss_comment", comment);

        // onActivityResult matches 8848 to refetch this one comment when the comment screen
        // returns RESULT_OK.
        startActivityForResult(DiscussCommentActivity.class, bundle, 8848);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, DiscussComment comment, int position) {
        return false;
    }

    /**
     * Reloads from page 1 for callers outside this fragment, using the id read in initView.
     */
    public void refreshCommentList() {
        page = 1;
        QRequest.discussCommentList(page, id, type, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8848:
                    // Uses currentComment, saved in onItemClick, so the refetched comment is the
                    // one that was opened.
                    QRequest.discussCommentDetail(1, currentComment.getCmid(), currentComment.getSerial()+"", callback);
                    break;
            }
        }
    }

    @Override
    public void onZanComment(DiscussComment comment, int position, boolean isZan) {
        mPosition = position;
        currentComment = comment;
        // The list entry is not changed here. The like flag and count are set only when the
        // response is handled in onSuccess.
        QRequest.zan(comment.getCmid(), "1", callback);
        getBaseActivity().showLoading("");
    }
}
