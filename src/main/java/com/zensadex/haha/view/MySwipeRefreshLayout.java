/*
 * A pull-to-refresh container with a fixed four-entry progress colour scheme and helpers that
 * start or stop the refresh indicator. It also keeps the system touch slop and a vertical pager
 * reference as fields.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import butterknife.BindView;

import com.zensadex.haha.R;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    private static final String TAG = MySwipeRefreshLayout.class.getSimpleName();
    private int mTouchSlop;
    private float mPrevX;
    private float downY;
    private float downX;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    private VerticalViewPager viewPager;

    public MySwipeRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        //设置加载进度条颜色
        setColorSchemeResources(R.color.theme_color, R.color.button_color, R.color.theme_color, R.color.button_color);
        // The touch slop is scaled to the device density, so the stored value is in pixels.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 开始加载，会自动刷新一次
     */
    public void startRefresh(OnRefreshListener listener) {
        // setRefreshing(true) only shows the spinner and does not call the listener, so
        // startRefresh calls onRefresh itself. The listener must be non-null.
        setRefreshing(true);
        listener.onRefresh();
    }

    public void stopRefresh() {
        setRefreshing(false);
    }

    public void setViewPager(VerticalViewPager viewPager) {
        this.viewPager = viewPager;
    }
}
