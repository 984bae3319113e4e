/*
 * A RecyclerView that always uses a vertical LinearLayoutManager. One scroll listener, added at
 * construction, reports whether the first item is visible and asks for more data when the user
 * scrolls down at the bottom. Both callbacks are optional and can be set at any time through the
 * setters.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AutoLoadRecyclerView extends RecyclerView {
    private OnScrollListener onScrollListener;
    private OnLoadMoreListener onLoadMoreListener;

    public AutoLoadRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public AutoLoadRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AutoLoadRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Every constructor ends here. The listener queries this captured manager, so a layout manager
     * set later would not be the one it reads.
     */
    private void init(Context context){
        final LinearLayoutManager manager = new LinearLayoutManager(context);
        setLayoutManager(manager);

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Called on every scroll event, not only when visibility changes: -1 while item 0
                // is the first visible item, 0 otherwise.
                int first = manager.findFirstVisibleItemPosition();
                if (first == 0) {
                  if(onScrollListener != null){
                      onScrollListener.onScroll(-1);
                  }

                } else {
                   if(onScrollListener != null){
                       onScrollListener.onScroll(0);
                   }
                }

                // canScrollVertically(1) is false when no content is left below. Requiring dy > 0
                // ignores upward scrolls and the zero-delta calls RecyclerView makes after layout.
                // The callback can still fire on every further downward event at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    //到底部了
                    if (dy > 0) {

                        if(onLoadMoreListener != null){
                            onLoadMoreListener.onLoadMore();
                        }
                    }
                }
            }
        });
    }


    public void setOnScrollListener(OnScrollListener onScrollListener){
        this.onScrollListener = onScrollListener;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener){
        this.onLoadMoreListener = onLoadMoreListener;
    }




    public interface OnLoadMoreListener{
        void onLoadMore();
    }
    public interface OnScrollListener{
        /**
         * 滚动状态
         * @param distance -1：第一项可见，0：第一项不可见
         */
        void onScroll(int distance);

    }
}
