// Stand-in for FlycoTabLayout's SlidingTabLayout: a scrolling row of tabs titled by the ViewPager
// adapter's page titles, with an indicator that follows the pager; a tap moves the pager.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LinearLayout strip;
    private ViewPager pager;
    private int current, textBold;
    private float offset;
    private boolean snapOnTabClick;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Colours and the indicator's 2dp height are fixed here and no layout attributes are read,
        // whereas FlycoTabLayout styles its tabs from XML attributes.
        paint.setColor(CommonTabLayout.COLOR_SELECTED);
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                View tab = getChildAt(current);
                if (tab == null) return;
                float left = tab.getLeft(), right = tab.getRight();
                View next = getChildAt(current + 1);
                if (next != null && offset > 0) {
                    left += (next.getLeft() - left) * offset;
                    right += (next.getRight() - right) * offset;
                }
                float h = 2 * getResources().getDisplayMetrics().density;
                canvas.drawRect(left, getHeight() - h, right, getHeight(), paint);
            }
        };
        strip.setWillNotDraw(false);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager viewPager) {
        if (pager != null) pager.removeOnPageChangeListener(this);
        pager = viewPager;
        pager.addOnPageChangeListener(this);
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A missing adapter just gives no tabs here; FlycoTabLayout's setViewPager throws
        // IllegalStateException for a null pager or adapter.
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, 0, pad, 0);
            tv.setText(adapter.getPageTitle(i));
            final int position = i;
            tv.setOnClickListener(v -> pager.setCurrentItem(position, !snapOnTabClick));
            strip.addView(tv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        current = pager.getCurrentItem();
        update();
    }

    /** 0: never bold, 1: the selected tab bold, 2: every tab bold. */
    public void setTextBold(int textBold) {
        this.textBold = textBold;
        update();
    }

    public void setCurrentTab(int position) {
        if (pager != null) pager.setCurrentItem(position, !snapOnTabClick);
    }

    public void setSnapOnTabClick(boolean snapOnTabClick) {
        this.snapOnTabClick = snapOnTabClick;
    }

    private void update() {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tv = (TextView) strip.getChildAt(i);
            boolean sel = i == current;
            tv.setSelected(sel);
            tv.setTextColor(sel ? CommonTabLayout.COLOR_SELECTED : CommonTabLayout.COLOR_NORMAL);
            tv.setTypeface(textBold == 2 || (textBold == 1 && sel) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        View tab = strip.getChildAt(current);
        if (tab != null) smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        strip.invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        current = position;
        offset = positionOffset;
        strip.invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        offset = 0;
        update();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
