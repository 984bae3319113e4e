/*
 * Turns a ListAdapter into a wrapping tag cloud. reload rebuilds every child from the adapter
 * whenever setAdapter is called or the data changes, and wires each child's click to onTagClick
 * with its position. Child index equals adapter position, which onTagClick relies on when it reads
 * and sets selection. onMeasure and onLayout walk the children with the same wrapping rule, so the
 * measured height matches the rows actually laid out.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.zensadex.haha.inter.OnInitSelectedPosition;
import com.zensadex.haha.inter.OnTagSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's tag views out in rows, wrapping at the right edge. In single or multi mode a
 * tap selects tags (View.setSelected) and the listener gets the selected positions.
 */
public class FlowTagLayout extends ViewGroup {
    public static final int FLOW_TAG_CHECKED_NONE = 0;
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;
    public static final int FLOW_TAG_CHECKED_MULTI = 2;
    private int tagCheckMode = FLOW_TAG_CHECKED_NONE;
    private ListAdapter adapter;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Rebuilds all tags when the adapter reports a change, which also resets selection to what the
     * adapter gives initially.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagCheckMode) {
        this.tagCheckMode = tagCheckMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter's observer is removed first, so that adapter can no longer trigger
        // reloads of this layout.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reload();
    }

    private void reload() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Views are created fresh with no convertView. If the adapter implements
            // OnInitSelectedPosition, it sets each initial selection; otherwise each view keeps
            // whatever state getView gave it.
            View child = adapter.getView(i, null, this);
            if (adapter instanceof OnInitSelectedPosition) {
                child.setSelected(((OnInitSelectedPosition) adapter).isSelectedPosition(i));
            }
            // A child without MarginLayoutParams gets them converted through
            // generateLayoutParams(LayoutParams); the casts in onMeasure and onLayout depend on
            // this.
            addView(child);
            child.setOnClickListener(v -> onTagClick(position));
        }
    }

    private void onTagClick(int position) {
        if (tagCheckMode == FLOW_TAG_CHECKED_NONE) return;
        View tag = getChildAt(position);
        if (tagCheckMode == FLOW_TAG_CHECKED_SINGLE) {
            // Single mode selects only the tapped tag; tapping an already selected tag keeps it
            // selected.
            for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
        } else {
            // Multi mode toggles the tapped tag.
            tag.setSelected(!tag.isSelected());
        }
        // The listener always gets the full selection in ascending order, possibly empty, not just
        // the tapped tag.
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) selected.add(i);
        }
        if (onTagSelectListener != null) onTagSelectListener.onItemSelect(this, selected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With no width limit, every tag fits on one row.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxW = Integer.MAX_VALUE;
        int x = 0, y = 0, rowH = 0, usedW = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A tag wraps only when the row already holds something, so a tag wider than the row
            // takes a row of its own. For example, with a row of 300 and tags of 120, 120 and 100,
            // 240 + 100 exceeds 300, so the third tag starts row two and usedW stays 240.
            if (x > 0 && x + cw > maxW) {
                y += rowH;
                x = 0;
                rowH = 0;
            }
            x += cw;
            rowH = Math.max(rowH, ch);
            usedW = Math.max(usedW, x);
        }
        // The height is the sum of the row heights, each row as tall as its tallest tag including
        // margins; resolveSize then fits both sizes to the parent's spec.
        setMeasuredDimension(resolveSize(usedW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The row limit is the inner right edge; since x starts at the left padding, this matches
        // onMeasure's width limit.
        int maxW = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + cw > maxW) {
                y += rowH;
                x = getPaddingLeft();
                rowH = 0;
            }
            // Margins sit outside the child's box, so each child is placed inset by its left and
            // top margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            rowH = Math.max(rowH, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets XML children declare layout_margin values, which onMeasure and onLayout read.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
