/*
 * Custom View that draws a vertical picker from a WheelViewAdapter. The current row sits in the
 * middle between two lines, and offset shifts the drawing while a drag or animation is under way.
 * Drags feed scrollRows directly. Flings and settling run through the Scroller, and computeScroll
 * feeds them to scrollRows as per-frame deltas. scrollRows moves currentItem whenever the offset
 * passes half a row, and every move goes through changeItem to the changing listeners. When motion
 * stops, justify animates offset back to 0.
 */
package com.zensadex.haha.area.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.zensadex.haha.area.view.inter.OnWheelChangedListener;
import com.zensadex.haha.area.view.inter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel whose middle row is the current item. A drag or fling turns it, it settles on a
 * row, a tap turns to the tapped row; each change of the current item goes to the changing
 * listeners.
 */
public class WheelView extends View {

    private WheelViewAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    /**
     * 40 dp in pixels, e.g. 120 px at density 3. It is the height of every row and the unit offset
     * is measured in.
     */
    private final int itemHeight;
    /** Pixels the wheel is turned past the current item (positive towards later items). */
    private float offset;
    /**
     * The scroller's y value already applied. It is reset to 0 before each fling or settle,
     * because both start at y 0.
     */
    private int lastScrollY;
    private final Scroller scroller;
    private final GestureDetector detector;
    private final Paint linePaint = new Paint();
    /**
     * Row views are kept by their position relative to the middle row (negative keys above it) and
     * handed back to the adapter for reuse.
     */
    private final SparseArray<View> rows = new SparseArray<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
        scroller = new Scroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping a running fling or settle lets a new touch take over the wheel at once.
                // Returning true is needed for the detector to report the scroll and fling that
                // follow.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // The detector's dy is the previous y minus the current y, so dragging upward is
                // positive and turns toward later items.
                scrollRows(dy);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                lastScrollY = 0;
                int range = itemHeight * getCount();
                // Flings are bounded to one full list height either way. The velocity is negated
                // to match the drag direction: a downward fling makes y fall and so moves to
                // earlier items.
                scroller.fling(0, 0, 0, (int) -vy, 0, 0, -range, range);
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Turns the tap's distance from the centre into rows. With height 600 and
                // itemHeight 120, a tap at y 470 gives round(170/120) = 1, the next item.
                setCurrentItem(currentItem + Math.round((e.getY() - getHeight() / 2f) / itemHeight));
                return true;
            }
        });
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        adapter = viewAdapter;
        // A new list starts at its first row; callers then choose the row with setCurrentItem.
        currentItem = 0;
        offset = 0;
        scroller.forceFinished(true);
        rows.clear();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // The measured height depends on visibleItems, so a new layout pass is needed.
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (getCount() == 0) {
            return;
        }
        offset = 0;
        // Clamps into range: with 10 items, 12 becomes 9 and -1 becomes 0. The offset is cleared
        // first, so the row lands exactly in the middle.
        changeItem(Math.max(0, Math.min(getCount() - 1, index)));
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void changeItem(int index) {
        // Listeners fire only on a real change. They are called on a copy of the list, so a
        // listener may add or remove listeners during the call.
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) {
            l.onChanged(this, old, index);
        }
    }

    private void scrollRows(float dy) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        offset += dy;
        // Moves by whole rows once the offset passes half a row. From item 2 with itemHeight 120,
        // dy 70 makes offset 70. Rounding 70/120 gives 1, so the item becomes 3 and offset 70 -
        // 120 = -50, which keeps the same drawn position.
        int item = Math.max(0, Math.min(count - 1, currentItem + Math.round(offset / itemHeight)));
        offset -= (item - currentItem) * itemHeight;
        // At the first or last item the wheel cannot be pulled past the end, so any overshoot is
        // dropped.
        if ((item == 0 && offset < 0) || (item == count - 1 && offset > 0)) {
            offset = 0;
        }
        changeItem(item);
        invalidate();
    }

    /** Settles the wheel on the nearest row. */
    private void justify() {
        // A remainder under a pixel cannot be animated away through the integer scroller, so it is
        // zeroed directly.
        if (Math.abs(offset) < 1) {
            offset = 0;
            invalidate();
            return;
        }
        lastScrollY = 0;
        // Animates by -offset over 200 ms through computeScroll. Since offset stays within half a
        // row, the settle never changes the item; offset -50 scrolls by +50 back to 0.
        scroller.startScroll(0, 0, 0, (int) -offset, 200);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getCount() == 0) {
            return false;
        }
        // The detector runs first so a fling has already started the scroller. Then the isFinished
        // check tells a plain release, which settles now, from a fling, which settles when
        // computeScroll sees the scroller finish.
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            // Only the change since the last frame is applied, because scrollRows adds to offset
            // rather than setting it.
            scrollRows(y - lastScrollY);
            lastScrollY = y;
            if (scroller.isFinished()) {
                // Once the fling or settle ends, justify either zeroes the remainder or starts a
                // short settle, which comes back here.
                justify();
            } else {
                postInvalidate();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        // Top edge of the middle row, e.g. (600 - 120) / 2 = 240. The two separator lines are
        // drawn at this edge and one row below it.
        float top = (getHeight() - itemHeight) / 2f;
        // One extra row on each side (i from -3 to 3 for 5 visible) fills the edges while the
        // wheel is partly turned.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= count) {
                continue;
            }
            // Each row is measured and laid out at the origin, then moved into place with a canvas
            // translate. Subtracting offset shifts all rows together.
            View row = adapter.getItem(index, rows.get(i), null);
            rows.put(i, row);
            row.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            row.layout(0, 0, getWidth(), itemHeight);
            canvas.save();
            canvas.translate(0, top + i * itemHeight - offset);
            row.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }
}
