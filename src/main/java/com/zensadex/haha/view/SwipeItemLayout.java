/*
 * A swipe-to-reveal list row and the RecyclerView touch listener that drives it. The row stretches
 * its content child across its full width and places the menu child just past the right edge.
 * Scrolling the row's own scrollX between 0 and the menu width therefore slides the menu into
 * view. The listener picks the row under ACTION_DOWN and claims the gesture once a mostly
 * horizontal move passes touch slop. It feeds the drag into scrollBy and, on release, animates the
 * row fully open or closed, remembering the single open row so the next touch can close it.
 */
package com.zensadex.haha.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * List row whose first child is the content and whose second child is a menu (e.g. a delete
 * button) laid out to the right of it; sliding the row left shows the menu. The row must be the
 * root view of the item, and the list needs an OnSwipeItemTouchListener.
 */
public class SwipeItemLayout extends ViewGroup {

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * How far the row can scroll: the menu's measured width, or 0 with no menu, which pins the row
     * closed through the clamp in scrollTo.
     */
    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The first pass finds the content's natural size. The remeasure then forces the content
        // to exactly the resolved row width and its own height, so it always fills the row.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
        int height = content.getMeasuredHeight();
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // A positive layout width fixes the menu's width. MATCH_PARENT and WRAP_CONTENT (both
            // negative) or 0 let it take its natural width via UNSPECIFIED. Its height always
            // equals the content's.
            int w = menu.getLayoutParams().width;
            menu.measure(w > 0 ? MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        // Only the content sets the row's size; the menu adds nothing because it sits outside the
        // visible area.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        if (getChildCount() > 0) getChildAt(0).layout(0, 0, w, h);
        // The menu starts at x = w, off the right edge. For example, w = 300 and a 120px menu
        // place it at 300..420, which scrollX 120 brings fully into view.
        if (getChildCount() > 1) getChildAt(1).layout(w, 0, w + menuWidth(), h);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, including scrollBy during a drag and the animators' setScrollX calls,
        // passes through here. It is clamped to 0..menuWidth, with y forced to 0.
        super.scrollTo(Math.max(0, Math.min(menuWidth(), x)), 0);
    }

    public void open() {
        // Animates scrollX over 200 ms from wherever the drag left it; the clamp in scrollTo keeps
        // every frame in range.
        ObjectAnimator.ofInt(this, "scrollX", getScrollX(), menuWidth()).setDuration(200).start();
    }

    public void close() {
        ObjectAnimator.ofInt(this, "scrollX", getScrollX(), 0).setDuration(200).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Snaps closed without animation so a recycled row does not come back showing its menu.
        scrollTo(0, 0);
    }

    /**
     * Drags rows sideways, settles them open or closed, and keeps at most one open: a touch
     * elsewhere closes the open row, a tap inside it (a menu click) closes it after the click.
     */
    public static class OnSwipeItemTouchListener implements RecyclerView.OnItemTouchListener {
        private final int touchSlop;
        /**
         * Row under the current gesture's DOWN. It is null when that child is not a
         * SwipeItemLayout or when the DOWN only closed the open row.
         */
        private SwipeItemLayout touching;
        /**
         * The one row left open by the last release; cleared when a later touch closes it.
         */
        private SwipeItemLayout opened;
        /**
         * downX/downY are the start point for the slop test; lastX is the x of the previous drag
         * step, used for incremental scrolling.
         */
        private float downX, downY, lastX;
        private boolean dragging;

        public OnSwipeItemTouchListener(Context context) {
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = e.getY();
                    dragging = false;
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    touching = child instanceof SwipeItemLayout ? (SwipeItemLayout) child : null;
                    // Closes the open row and consumes the gesture when the touch lands on another
                    // row or on the open row's content: x < width - scrollX means left of the
                    // visible menu. With width 300 and scrollX 120, x 200 closes the row, while x
                    // 250 falls on the menu and passes through. Returning true sends later events
                    // to onTouchEvent, which ignores them because dragging is false.
                    if (opened != null && (opened != touching || e.getX() < opened.getWidth() - opened.getScrollX())) {
                        opened.close();
                        opened = null;
                        touching = null;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = e.getX() - downX;
                    // Claims the gesture only for a move beyond touch slop that is more horizontal
                    // than vertical, leaving vertical moves to the list.
                    if (touching != null && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(e.getY() - downY)) {
                        dragging = true;
                        // Resetting lastX here starts the first scroll step from the point of
                        // claim, so the slop distance is not applied as a jump.
                        lastX = e.getX();
                        // Keeps ancestors of the list from taking over the sideways swipe.
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Reached when a touch on the open row's menu was not intercepted: the UP
                    // still goes on to the menu so its click fires, and the row is closed as well.
                    if (opened != null) {
                        opened.close();
                        opened = null;
                    }
                    break;
            }
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            if (!dragging || touching == null) return;
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    // A finger moving left lowers x, giving a positive delta that raises scrollX
                    // toward open.
                    touching.scrollBy((int) (lastX - e.getX()), 0);
                    lastX = e.getX();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Settles at the halfway point: with a 120px menu, release at scrollX 61 opens
                    // and 60 closes.
                    if (touching.getScrollX() > touching.menuWidth() / 2) {
                        touching.open();
                        opened = touching;
                    } else {
                        touching.close();
                    }
                    dragging = false;
                    break;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
