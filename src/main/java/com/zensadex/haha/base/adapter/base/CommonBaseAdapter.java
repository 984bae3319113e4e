/*
 * Paging list adapter: it binds rows through convert, and when load-more is open and there is at
 * least one row, it adds one footer position after them. The footer is a single FrameLayout that
 * shows the view for the current state. Binding the footer while loading asks the
 * OnLoadMoreListener for a page once, and the caller answers with setLoadMoreData, loadEnd or
 * loadFailed. mLoadRequested keeps repeat binds from asking twice until data or a failure arrives.
 * setNewData opens paging again from the start.
 */
package com.zensadex.haha.base.adapter.base;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.interfaces.OnItemClickListener;
import com.zensadex.haha.base.adapter.interfaces.OnItemLongClickListener;
import com.zensadex.haha.base.adapter.interfaces.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with one row layout and, when load-more is open, a footer that shows the
 * loading view (and asks for the next page as it comes into view), the end view or the failed
 * view (a tap reloads).
 */
public abstract class CommonBaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int STATE_LOADING = 0;
    private static final int STATE_END = 1;
    /**
     * Footer states; loading is the start state and the only one that asks for pages.
     */
    private static final int STATE_FAILED = 2;

    protected Context mContext;
    protected List<T> mDatas;
    private final boolean mOpenLoadMore;
    private int mState = STATE_LOADING;
    /**
     * Set when a page is asked for; cleared by setNewData, setLoadMoreData and loadFailed.
     */
    private boolean mLoadRequested;
    /**
     * One footer view, shared by every footer holder.
     */
    private FrameLayout mFooter;
    private View mLoadingView, mLoadEndView, mLoadFailedView;
    private OnLoadMoreListener mLoadMoreListener;
    private OnItemClickListener<T> mItemClickListener;
    private OnItemLongClickListener<T> mItemLongClickListener;

    public CommonBaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore) {
        mContext = context;
        // A null list is replaced by an empty one; a given list is kept, so the caller's list
        // changes along with this adapter.
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mOpenLoadMore = isOpenLoadMore;
        mFooter = new FrameLayout(context);
        mFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    protected abstract void convert(ViewHolder holder, T data, int position);

    protected abstract int getItemLayoutId();

    @Override
    public int getItemCount() {
        // Example: 10 rows with load-more open gives 11 positions, with the footer at 10. 0 rows
        // gives 0, so an empty list never asks for more.
        return mDatas.size() + (hasFooter() ? 1 : 0);
    }

    private boolean hasFooter() {
        return mOpenLoadMore && mDatas.size() > 0;
    }

    @Override
    public int getItemViewType(int position) {
        return hasFooter() && position == mDatas.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // A view can have only one parent, so the footer leaves any old holder before it is
            // reused.
            if (mFooter.getParent() != null) {
                ((ViewGroup) mFooter.getParent()).removeView(mFooter);
            }
            return new ViewHolder(mContext, mFooter);
        }
        final ViewHolder holder = ViewHolder.create(mContext, getItemLayoutId(), parent);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = holder.getAdapterPosition();
                // The bounds check skips positions past the rows, such as after a removal.
                if (mItemClickListener != null && p >= 0 && p < mDatas.size()) {
                    mItemClickListener.onItemClick(holder, mDatas.get(p), p);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int p = holder.getAdapterPosition();
                return mItemLongClickListener != null && p >= 0 && p < mDatas.size()
                        && mItemLongClickListener.onItemLongClick(holder, mDatas.get(p), p);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // The footer's content is rebuilt from the state on every bind.
            showFooter();
            // The footer coming into view asks once for the next page.
            if (mState == STATE_LOADING && !mLoadRequested && mLoadMoreListener != null) {
                mLoadRequested = true;
                // false marks an ordinary next-page request; a tap on the failed view passes true.
                mLoadMoreListener.onLoadMore(false);
            }
            return;
        }
        convert(holder, mDatas.get(position), position);
    }

    /** A grid gives the footer a whole row. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Takes effect only for a layout manager set before the adapter is attached, and replaces
        // any span lookup already set. Example: with 3 spans the footer takes 3 and each row takes
        // 1.
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) lm;
            glm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? glm.getSpanCount() : 1;
                }
            });
        }
    }

    private void showFooter() {
        // A state whose view was never set leaves the footer empty.
        View view = mState == STATE_END ? mLoadEndView : mState == STATE_FAILED ? mLoadFailedView : mLoadingView;
        mFooter.removeAllViews();
        if (view != null) {
            // A state view still inside a parent must leave it before it can be added.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mFooter.addView(view);
        }
    }

    private View inflate(int layoutId) {
        // The footer is passed only for layout params; the view is not attached here.
        return LayoutInflater.from(mContext).inflate(layoutId, mFooter, false);
    }

    public void setLoadingView(int layoutId) {
        mLoadingView = inflate(layoutId);
    }

    public void setLoadEndView(int layoutId) {
        mLoadEndView = inflate(layoutId);
    }

    /** Tapping the failed view reloads the page (onLoadMore(true)). */
    public void setLoadFailedView(int layoutId) {
        mLoadFailedView = inflate(layoutId);
        mLoadFailedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mState = STATE_LOADING;
                // Marked as asked, so the footer's next bind does not send a second request.
                mLoadRequested = true;
                showFooter();
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(true);
                }
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> listener) {
        mItemLongClickListener = listener;
    }

    /** First page: replaces the rows and opens loading again. */
    public void setNewData(List<T> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        // Example: after loadEnd, a refresh through setNewData sets loading again, so the footer
        // asks for the next page when shown.
        mState = STATE_LOADING;
        mLoadRequested = false;
        notifyDataSetChanged();
    }

    /** Next page: appends the rows. */
    public void setLoadMoreData(List<T> datas) {
        mDatas.addAll(datas);
        // The state stays loading, so if the footer is still in view after the refresh, it asks
        // for the following page.
        mLoadRequested = false;
        notifyDataSetChanged();
    }

    public void loadEnd() {
        // The request flag stays as it was; the end state asks for nothing more until setNewData.
        mState = STATE_END;
        // Redraws the live footer directly, with no adapter refresh.
        showFooter();
    }

    public void loadFailed() {
        mState = STATE_FAILED;
        mLoadRequested = false;
        showFooter();
    }

    public List<T> getAllData() {
        // The live list; changes made through it need a notify call to show.
        return mDatas;
    }

    public int getDataCount() {
        return mDatas.size();
    }

    public void remove(int position) {
        // Removing the last row also drops the footer, since the footer needs at least one row.
        mDatas.remove(position);
        notifyDataSetChanged();
    }
}
