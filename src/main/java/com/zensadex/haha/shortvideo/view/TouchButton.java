/*
 * Turns touches into the start and end of a hold. A down starts a hold, an up or cancel ends it,
 * and an up also counts as a click. Other actions, such as moves, go to ImageView.
 */
package com.zensadex.haha.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 按住录制按钮: reports onHold(true) when pressed and onHold(false) when released.
 */
public class TouchButton extends ImageView {
    public interface OnHoldListener {
        void onHold(boolean hold);
    }

    private OnHoldListener onHoldListener;

    public TouchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHoldListener(OnHoldListener listener) {
        onHoldListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (onHoldListener != null) onHoldListener.onHold(true);
                // Consuming the down is what makes the view receive the later up or cancel.
                return true;
            case MotionEvent.ACTION_UP:
                // A release counts as a click for click listeners, but a cancelled gesture ends
                // the hold without one.
                performClick();
                if (onHoldListener != null) onHoldListener.onHold(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (onHoldListener != null) onHoldListener.onHold(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
