// Stand-in for PictureSelector's photoview PhotoViewAttacher: pinch or double-tap zooms the image
// view (1x to 3x) and a single tap is reported to the OnViewTapListener.
package com.luck.picture.lib.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private OnViewTapListener tapListener;

    public PhotoViewAttacher(final ImageView view) {
        final GestureDetector taps = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) tapListener.onViewTap(view, e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                zoom(view, view.getScaleX() > 1f ? 0f : 2f);
                return true;
            }
        });
        final ScaleGestureDetector pinch = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoom(view, view.getScaleX() * d.getScaleFactor());
                return true;
            }
        });
        view.setOnTouchListener((v, event) -> {
            pinch.onTouchEvent(event);
            taps.onTouchEvent(event);
            return true;
        });
    }

    private static void zoom(ImageView view, float scale) {
        scale = Math.max(1f, Math.min(3f, scale));
        // This scales the whole view about its centre and allows no panning, unlike PhotoView,
        // which zooms through the image matrix and lets a zoomed image be dragged.
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        tapListener = listener;
    }
}
