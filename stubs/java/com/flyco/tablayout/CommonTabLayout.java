// Stand-in for FlycoTabLayout's CommonTabLayout: equal-width tabs from CustomTabEntity data with an
// underline indicator; a tap selects the tab and tells the listener.
package com.flyco.tablayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    static final int COLOR_SELECTED = 0xFFE8382F, COLOR_NORMAL = 0xFF666666;
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectListener listener;
    private boolean indicatorAnim;
    private int current;
    private float indicatorPos;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        // attrs only reach LinearLayout and the colours are the fixed constants above, unlike
        // FlycoTabLayout, which reads text and indicator styling from its attributes.
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        paint.setColor(COLOR_SELECTED);
    }

    /**
     * An empty list just leaves no tabs here, unlike FlycoTabLayout, which throws
     * IllegalStateException for null or empty tab data.
     */
    public void setTabData(ArrayList<CustomTabEntity> data) {
        tabs.clear();
        tabs.addAll(data);
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(tabs.get(i).getTabTitle());
            final int position = i;
            tv.setOnClickListener(v -> select(position, true));
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        if (current >= tabs.size()) current = 0;
        indicatorPos = current;
        update();
    }

    public void setIndicatorAnimEnable(boolean enable) {
        indicatorAnim = enable;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** Selects a tab from code; the listener is told only of taps. */
    public void setCurrentTab(int position) {
        select(position, false);
    }

    private void select(int position, boolean fromTap) {
        if (position < 0 || position >= tabs.size()) return;
        int old = current;
        current = position;
        update();
        if (indicatorAnim && old != position && isAttachedToWindow()) {
            ValueAnimator anim = ValueAnimator.ofFloat(old, position).setDuration(250);
            anim.addUpdateListener(a -> {
                indicatorPos = (float) a.getAnimatedValue();
                invalidate();
            });
            anim.start();
        } else {
            indicatorPos = position;
            invalidate();
        }
        if (fromTap && listener != null) {
            if (old == position) listener.onTabReselect(position);
            else listener.onTabSelect(position);
        }
    }

    private void update() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean sel = i == current;
            tv.setSelected(sel);
            tv.setTextColor(sel ? COLOR_SELECTED : COLOR_NORMAL);
            CustomTabEntity e = tabs.get(i);
            int icon = sel ? e.getTabSelectedIcon() : e.getTabUnselectedIcon();
            tv.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getChildCount() == 0) return;
        float w = getChildAt(0).getWidth(), h = 2 * getResources().getDisplayMetrics().density;
        float left = getPaddingLeft() + indicatorPos * w;
        canvas.drawRect(left + w / 4, getHeight() - h, left + w * 3 / 4, getHeight(), paint);
    }
}
