/*
 * setAdapter rebuilds up to nine child views from the adapter, each with a click handler that
 * remembers its position. Measuring and layout both use cellSize and columns to place square cells
 * a third of the content width wide, with a 4dp gap between them. Four children use two columns so
 * they form a square; any other count uses three.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Up to nine square pictures in rows of three (four pictures as two by two), each cell a view of
 * the adapter. A tap reports the cell and its position.
 */
public class NineGridlayout extends ViewGroup {
    /**
     * Adapter items past the ninth are dropped.
     */
    private static final int MAX = 9;
    /**
     * Gap in pixels, fixed at construction.
     */
    private final int gap;
    private OnItemClickListerner onItemClickListerner;

    public interface OnItemClickListerner {
        void onItemClick(View view, int position);
    }

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListerner(OnItemClickListerner onItemClickListerner) {
        this.onItemClickListerner = onItemClickListerner;
    }

    public void setAdapter(ListAdapter adapter) {
        removeAllViews();
        // Views are created with no convertView, so nothing is reused between calls.
        int count = Math.min(MAX, adapter.getCount());
        for (int i = 0; i < count; i++) {
            final int position = i;
            View child = adapter.getView(i, null, this);
            // position is a final per-iteration copy, so each lambda reports its own index.
            child.setOnClickListener(v -> {
                if (onItemClickListerner != null) onItemClickListerner.onItemClick(v, position);
            });
            addView(child, generateDefaultLayoutParams());
        }
        requestLayout();
    }

    private int columns() {
        // Depends on the child count, so it is only meaningful after setAdapter.
        return getChildCount() == 4 ? 2 : 3;
    }

    private int cellSize(int width) {
        // Width is always split three ways, even with two columns. With width 330, no padding and
        // a 12px gap, (330 - 24) / 3 gives 102. The result is clamped at 0 for tiny widths.
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - 2 * gap) / 3);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int count = getChildCount();
        // Ceiling division: 5 children in 3 columns give 2 rows, and 4 children in 2 columns give
        // 2.
        int rows = (count + columns() - 1) / columns();
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(spec, spec);
        }
        // An empty grid takes no height, padding included.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * gap + getPaddingTop() + getPaddingBottom();
        // Width comes straight from the spec, even when it is UNSPECIFIED and therefore 0.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            // Child i goes to column i % columns and row i / columns; with five children, child 4
            // lands at column 1, row 1.
            int x = getPaddingLeft() + (i % columns()) * (cell + gap);
            int y = getPaddingTop() + (i / columns()) * (cell + gap);
            getChildAt(i).layout(x, y, x + cell, y + cell);
        }
    }
}
