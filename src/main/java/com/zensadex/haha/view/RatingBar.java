/*
 * Measures five 20dp squares in a row, draws a ten-point star path in each, and fills star i when
 * i + 0.5 is within the rating. A finger lift over the bar maps x to a whole-star count from 1 to
 * 5, stores it through setStar and reports it. setStar also accepts fractional values from code.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five drawn stars. A tap on star n (while clickable) sets n stars and tells the listener.
 */
public class RatingBar extends View {
    private static final int COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Starts with all five stars filled.
     */
    private float rating = 5;
    private OnRatingChangeListener onRatingChangeListener;

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    public void setStar(float rating) {
        // Clamped to 0..5 and redrawn; the listener is not called from here.
        this.rating = Math.max(0, Math.min(COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        // 20dp per star, so it asks for 100dp by 20dp unless the spec decides otherwise.
        setMeasuredDimension(resolveSize(size * COUNT, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are not consumed when the bar is disabled or made non-clickable.
        if (!isClickable() || !isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // With a 500px width, x = 130 gives 130 * 5 / 500 = 1.3, floored to 1, plus one gives
            // 2 stars. A lift at or past the right edge is capped at 5, and max(1, width) avoids
            // dividing by zero before layout.
            int n = Math.min(COUNT, (int) (event.getX() * COUNT / Math.max(1, getWidth())) + 1);
            setStar(n);
            if (onRatingChangeListener != null) onRatingChangeListener.onRatingChange(n);
        }
        // Consumes the whole gesture so that ACTION_UP arrives.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COUNT;
        // The outer radius is 90% of half the smaller of the cell width and the height.
        float r = Math.min(cell, getHeight()) / 2f * 0.9f;
        for (int i = 0; i < COUNT; i++) {
            float cx = cell * i + cell / 2, cy = getHeight() / 2f;
            star.reset();
            for (int k = 0; k < 10; k++) {
                // Ten points at 36-degree steps starting straight up. Even points sit on the outer
                // radius and odd points at 40% of it, forming a five-pointed star.
                double a = Math.PI / 5 * k - Math.PI / 2;
                float rr = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
                if (k == 0) star.moveTo(x, y); else star.lineTo(x, y);
            }
            star.close();
            // With rating 3.5, stars 0 to 3 are filled (3 + 0.5 ≤ 3.5) and star 4 is grey; with
            // rating 3.4, three stars are filled.
            paint.setColor(i + 0.5f <= rating ? 0xFFFFB400 : 0xFFDDDDDD);
            canvas.drawPath(star, paint);
        }
    }
}
