/*
 * Shows a product's header and a paged list of its customer comments, with pull-to-refresh for the
 * first page and scroll-triggered loading for later pages. The product arrives as a serialized
 * extra and supplies both the header values and the id used in each request. A refresh resets page
 * to 1 and asks for that page, while a load-more increments page first and then asks for it.
 * Replies reach onSuccess keyed by id: 1206 replaces the list and builds a new adapter, and 1208
 * appends to the existing adapter. A failed 1208 steps page back, so the same page is requested
 * again.
 */
package com.zensadex.haha.activity.market;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.CommentAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Comment;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.Imgs;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.AutoLoadScrollView;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.RatingBar;

import java.util.List;

import org.json.JSONException;

public class GoodCommentActivity extends BaseActivity implements AutoLoadRecyclerView.OnLoadMoreListener {
    @BindView(R.id.iv_good_pic)
    ImageView ivGoodPicture;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_quantity)
    TextView tvGoodQuantity;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.lv_goods_comments)
    MyRecyclerView lvGoodsComments;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.scroll_view)
    AutoLoadScrollView scrollView;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;

    /**
     * Holds the last first-page result; each 1206 reply replaces it.
     */
    private List<Comment> comments;

    private Good good;
    /**
     * Built anew on each non-null first page and null until then; later pages are dropped while it
     * is null.
     */
    private CommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_comment);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_comment_list), true, null);
        // Expects the starting intent to carry a Good under "goods"; everything below, and every
        // request, reads from it.
        good = (Good) getIntent().getExtras().getSerializable("goods");
        L.e("///////////////", good + "**");
        lvGoodsComments.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshListener(refreshListener);
        scrollView.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // Uses the product's first image, so an empty image list would throw here.
        GlideLoader.setImageSquare(mContext, ((Imgs) good.getImgs().get(0)).getGiimg(), ivGoodPicture);
        tvGoodName.setText(good.getGname());
        tvGoodPrice.setText(Utils.getPrice(good.getGprice()));
        ratingBar.setStar(good.getScore());
        ratingBar.setClickable(false);
        // startRefresh receives the same listener object that a pull gesture uses.
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            // first page of comments
            case 1206:
                comments = getGson().fromJson(data, new TypeToken<List<Comment>>() {
                }.getType());
                // A null parse leaves the old adapter and the empty-state text as they were; an
                // empty list still builds an adapter but shows tvNoData.
                if (isListNotNull(comments)) {
                    if (isListHasData(comments)) {
                        tvNoData.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter = new CommentAdapter(lvGoodsComments, comments, R.layout.item_goods_comment);
                }
                break;
            // following pages of comments
            case 1208:
                List<Comment> comments1 = getGson().fromJson(data, new TypeToken<List<Comment>>() {
                }.getType());
                // Appends only if a first page has already built an adapter.
                if (isListNotNull(comments1) && adapter != null) {
                    adapter.addAll(comments1);
                }
                break;
        }
        // Runs for every id, and the failure paths below do the same, so the refresh indicator is
        // stopped on every reply.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Undoes onLoadMore's increment: a failure on page 3 sets page back to 2, so the next
        // scroll asks for 3 again.
        if (id == 1208) --page;
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        if (id == 1208) --page;
        showNetError();
        refreshLayout.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request, which is why failures with id 1208 decrement it.
        page++;
        QRequest.goodsCommentMore(good.getGid(), page + "", callback);
    }

    /**
     * The field initializer runs at construction, so this listener exists before initView
     * registers it; onRefresh reads good at call time, so it must not fire before initView sets
     * it.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            page = 1;
            QRequest.goodsComment(good.getGid(), page + "", callback);
        }
    };
}
