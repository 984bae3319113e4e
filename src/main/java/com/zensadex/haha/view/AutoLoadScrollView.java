/*
 * A NestedScrollView that passes each scroll change to an optional listener. It fires load-more
 * when scrolled exactly to the bottom, at most once per 800 ms, and only while enabled through
 * setLoadEnable. It reuses the load-more interface from AutoLoadRecyclerView.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class AutoLoadScrollView extends NestedScrollView{
    private Context mContext;

    private boolean canLoadMore = true;//是否开启滑到底部自动加载
    private ScrollViewListener scrollViewListener = null;
    private AutoLoadRecyclerView.OnLoadMoreListener onLoadMoreListener = null;

    /**
     * 0 means the bottom has not been reached yet.
     */
    private long mTimeStampFirst=0;//上次到底时记录的时间戳


    public interface ScrollViewListener {
        void onScrollChanged(AutoLoadScrollView scrollView,
                             int x, int y, int oldx, int oldy);
    }

    public AutoLoadScrollView(Context context) {
        super(context);
        mContext = context;

    }

    public AutoLoadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public AutoLoadScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    public void setOnLoadMoreListener(AutoLoadRecyclerView.OnLoadMoreListener onLoadMoreListener){
        this.onLoadMoreListener=onLoadMoreListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }

        //子View的总高度
        int yContainer = getChildAt(0).getMeasuredHeight();
        //当前的滑动位置和可见高度
        int scroolY = AutoLoadScrollView.this.getScrollY();
        int canScroolHeight = AutoLoadScrollView.this.getHeight();

        // Bottom means the child's measured height equals scrollY plus this view's height.
        // Example: a 2000 px child in an 800 px view reaches the bottom at scrollY 1200.
        if (yContainer == scroolY + canScroolHeight) {
            //已滑动到底部
            //当前的时间戳
            long iCurTime = System.currentTimeMillis();
            //第一次到底或者距上次到底的时间间隔大于800毫秒
            if (mTimeStampFirst == 0  ||
                    iCurTime - mTimeStampFirst > 800) {
                //更新记录的时间戳
                mTimeStampFirst=iCurTime;
                // The timestamp was already updated above, so the 800 ms window starts even when
                // loading is disabled or no listener is set.
                if(canLoadMore)
                    //到底
                        if(onLoadMoreListener!=null)
                            onLoadMoreListener.onLoadMore();
            }

        }
    }


    /**
     * Returning 0 keeps the view from scrolling by itself to bring a focused child on screen.
     */
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }


    /**
     * 是否开启滑到底部自动加载
     */
    public void setLoadEnable(boolean canLoadMore){
        this.canLoadMore = canLoadMore;
    }

}
