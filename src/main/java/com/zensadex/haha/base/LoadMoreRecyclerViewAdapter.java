/*
 * A RecyclerView adapter whose data list is expected to end with one placeholder item that is
 * drawn as a "load more" footer. getItemViewType marks the last position as the footer, and
 * onCreateViewHolder inflates the footer layout for it. layoutFooterStatus sets the footer text,
 * colour and enabled state from noData, pageSize and the last loaded page. Each load-more call
 * removes the old placeholder, appends the new page and then appends a fresh placeholder t.
 * setDataList resets the footer state for a new list.
 */
package com.zensadex.haha.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.inter.OnClickLoadMoreListener;

import java.util.List;

/**
 * 可以加载更多的适配器
 *
 * @param <T>
 */
public abstract class LoadMoreRecyclerViewAdapter<T> extends BaseRecyclerViewAdapter<T> {

    /**
     * Set once a loaded page is empty; the footer then shows "all data loaded" with no click
     * listener.
     */
    private boolean noData = false;
    /**
     * A page shorter than this counts as the last page; it defaults to 10.
     */
    private int pageSize = 10;
    protected List<T> mDataList;
    private int mLayoutId;
    private static final int LOAD_MORE = -1;
    private static final int LIST_DATA = 0;
    private OnClickLoadMoreListener onClickLoadMoreListener;
    protected LinearLayout layoutFooter;
    /**
     * The last page passed to a load-more call, or null before any load-more call and after
     * setDataList.
     */
    private List moreList;
    protected TextView textView;

    public LoadMoreRecyclerViewAdapter(RecyclerView recyclerView, List<T> dataList, int
            layoutId) {
        super(recyclerView, dataList, LOAD_MORE);
        mDataList = dataList;
        mLayoutId = layoutId;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. For example, 11 items give LOAD_MORE at position 10 and
        // LIST_DATA at positions 0 to 9.
        return position == mDataList.size() - 1 ? LOAD_MORE : LIST_DATA;
    }


    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderHelper holder;
        //列表项使用传入的布局，最后一项加载加载更多的布局
        if (viewType == LIST_DATA) {
            holder = ViewHolderHelper.get(mContext, null, parent, mLayoutId, -1);
        } else {
            holder = ViewHolderHelper.get(mContext, null, parent, R.layout.abs_footer_layout, -1);
        }
        setListener(parent, holder, viewType);
        return holder;
    }

    /**
     * 加载更多布局的文本状态
     */
    protected void layoutFooterStatus(ViewHolderHelper helper) {
        layoutFooter = (LinearLayout) helper.getConvertView().findViewById(R.id.layout_footer);
        textView = (TextView) helper.getConvertView().findViewById(R.id.btn_load_more);
        if (!noData) {
            //如果拿到的数据为满页数据那就显示可以加载更多数据，否则显示已加载全部数据
            if (mDataList.size() < pageSize && moreList == null) {
                textView.setText("已加载全部数据");
                textView.setTextColor(mContext.getResources().getColor(R.color.hint_text));
                textView.setEnabled(false);
            //请求到的数据不为满页数据
            } else if (finishLoad(moreList)) {
                textView.setText("已加载全部数据");
                textView.setTextColor(mContext.getResources().getColor(R.color.hint_text));
                helper.setText(R.id.btn_load_more, "已加载全部数据").setTextColor(R.id.btn_load_more, R.color.hint_text);
                textView.setEnabled(false);
            //满页数据
            } else {
                textView.setText("点击查看更多");
                textView.setTextColor(mContext.getResources().getColor(R.color.content_text));
                textView.setEnabled(true);
            }
            // The listener sits on the layout, so it fires whatever the enabled state of textView
            // is.
            layoutFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickLoadMoreListener != null) {
                        onClickLoadMoreListener.onLoadMore();
                    }
                }
            });
        } else {
            textView.setText("已加载全部数据");
            textView.setTextColor(mContext.getResources().getColor(R.color.hint_text));
            textView.setEnabled(false);
        }
    }

    /**
     * 是否全部加载完成
     */
    protected boolean finishLoad(List resultList) {
        // A null or empty list gives false, and so does a full page (size equal to pageSize). Only
        // a non-empty short page means everything is loaded.
        if (resultList != null && resultList.size() > 0 && resultList.size() < pageSize) {
            return true;
        }

        return false;
    }

    /**
     * 设置加载更多的监听事件
     */
    public void setOnClickLoadMoreListener(OnClickLoadMoreListener onClickLoadMoreListener) {
        this.onClickLoadMoreListener = onClickLoadMoreListener;
    }

    /**
     * 加载更多数据时在列表后添加数据
     */
    public void loadMoreList(List<T> entityList, T t) {
        // Stored before the rebuild so the next footer bind can judge it with finishLoad.
        moreList = entityList;
        if (entityList.size() == 0) {
            noData = true;
        }
        // Removes the old footer placeholder, appends the page and then adds t as the new footer.
        // An empty page still does this and only sets noData.
        removeAt(getItemCount() - 1);
        addAll(entityList);
        add(t);
    }

    /**
     * 加载更多并刷新数据时在列表后添加数据
     */
    public void loadMoreListRefresh(List<T> entityList, T t) {
        moreList = entityList;
        // Unlike loadMoreList, an empty page leaves the items untouched and only sets noData.
        // notifyDataSetChanged then redraws the footer.
        if (entityList.size() > 0) {
            removeAt(getItemCount() - 1);
            addAll(entityList);
            add(t);
        } else {
            noData = true;
        }
        notifyDataSetChanged();
    }

    /**
     * 设置全新数据
     */
    public void setDataList(List<T> dataList) {
        // Clearing noData and moreList makes the footer be judged again from the size of the new
        // list alone.
        this.mDataList = dataList;
        noData = false;
        moreList = null;
        notifyDataSetChanged();
    }

    /**
     * 设置页容量
     */
    public void setPageSize(int pageSize) {
        // This takes effect the next time a footer is bound or finishLoad runs.
        this.pageSize = pageSize;
    }

}
