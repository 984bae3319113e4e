/*
 * A footer row with a single text view whose text doubles as its state. startLoading,
 * clickLoadMore, noMore, noData and isBottom each write one fixed message into it. A click is
 * passed on to the load-more listener only while the text equals the message written by
 * clickLoadMore. The text view is looked up in onFinishInflate, so these methods work only after
 * the footer has been inflated from XML that contains it.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensadex.haha.R;

public class FooterLayout extends RelativeLayout {

    private Context mContext;
    private TextView tvLoadMore;
    private AutoLoadRecyclerView.OnLoadMoreListener listener;

    public FooterLayout(Context context) {
        super(context);
        mContext = context;
    }

    public FooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public FooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    public void setListener(AutoLoadRecyclerView.OnLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvLoadMore = (TextView) findViewById(R.id.tv_load_more);
        init();
    }

    private void init() {
        tvLoadMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // only react while the footer shows the "load more" prompt
                if (tvLoadMore.getText().toString().equals("\u70b9\u51fb\u67e5\u770b\u66f4\u591a\u5546\u54c1")) {
                    // If no listener has been set, the click does nothing.
                    if (listener != null) {
                        listener.onLoadMore();
                    }
                }
            }
        });
    }

    public void startLoading() {
        tvLoadMore.setText("\u5546\u54c1\u52a0\u8f7d\u4e2d...");
    }

    public void clickLoadMore() {
        tvLoadMore.setText("\u70b9\u51fb\u67e5\u770b\u66f4\u591a\u5546\u54c1");
    }

    public void noMore() {
        tvLoadMore.setText("\u518d\u600e\u4e48\u7ffb\u4e5f\u6ca1\u6709\u4e86");
    }

    public void noData() {
        tvLoadMore.setText("\u6682\u65f6\u6ca1\u6709\u5546\u54c1");
    }

    public void isBottom() {
        tvLoadMore.setText("\u5230\u5e95\u4e86\uff0c\u522b\u627e\u4e86");
    }

}
