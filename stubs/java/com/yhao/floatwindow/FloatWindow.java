// Stand-in for FloatWindow: one small floating view laid over the app's activities (those the
// filter allows), sized and placed as fractions of the screen, draggable and snapping to a side.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

public class FloatWindow implements Application.ActivityLifecycleCallbacks {
    private static FloatWindow sWindow;
    private final Builder b;
    private boolean hidden;

    private FloatWindow(Builder builder) {
        b = builder;
        ((Application) b.context).registerActivityLifecycleCallbacks(this);
    }

    public static Builder with(Context context) {
        return new Builder(context.getApplicationContext());
    }

    public static FloatWindow get() {
        return sWindow;
    }

    public static void destroy() {
        if (sWindow == null) return;
        sWindow.detach();
        ((Application) sWindow.b.context).unregisterActivityLifecycleCallbacks(sWindow);
        sWindow = null;
    }

    public void show() {
        hidden = false;
        b.view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        hidden = true;
        b.view.setVisibility(View.GONE);
    }

    private void detach() {
        if (b.view.getParent() != null) ((ViewGroup) b.view.getParent()).removeView(b.view);
    }

    private int size(int type, float ratio) {
        DisplayMetrics dm = b.context.getResources().getDisplayMetrics();
        return (int) ((type == 0 ? dm.widthPixels : dm.heightPixels) * ratio);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        detach();
        if (b.filterShow != b.filter.contains(activity.getClass())) return;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size(b.wType, b.wRatio), size(b.hType, b.hRatio));
        ((ViewGroup) activity.getWindow().getDecorView()).addView(b.view, lp);
        b.view.setX(size(b.xType, b.xRatio));
        b.view.setY(size(b.yType, b.yRatio));
        b.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        detach();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** Sizes and positions take a screen dimension (0 width, 1 height) and a fraction of it. */
    public static class Builder {
        private final Context context;
        private View view;
        private int wType, hType, xType, yType, moveType;
        private float wRatio, hRatio, xRatio, yRatio;
        private long moveDuration;
        private TimeInterpolator moveInterpolator;
        private boolean filterShow;
        private List<Class<?>> filter = Arrays.asList();

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setWidth(int type, float ratio) {
            wType = type;
            wRatio = ratio;
            return this;
        }

        public Builder setHeight(int type, float ratio) {
            hType = type;
            hRatio = ratio;
            return this;
        }

        public Builder setX(int type, float ratio) {
            xType = type;
            xRatio = ratio;
            return this;
        }

        public Builder setY(int type, float ratio) {
            yType = type;
            yRatio = ratio;
            return this;
        }

        /** 0 or 1: fixed; 2: dragged freely; 3: dragged and, on release, slid to the nearer side. */
        public Builder setMoveType(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            moveDuration = duration;
            moveInterpolator = interpolator;
            return this;
        }

        /** show true: shown only in these activities; false: shown in all but these. */
        public Builder setFilter(boolean show, Class<?>... activities) {
            filterShow = show;
            filter = Arrays.asList(activities);
            return this;
        }

        /** The window lives inside the app's own activities, so it never shows on the desktop. */
        public Builder setDesktopShow(boolean show) {
            return this;
        }

        public void build() {
            // Building replaces any window already built, so there is only ever one. The library
            // keeps windows by tag and refuses a second window under a tag already in use.
            destroy();
            if (moveType >= 2) view.setOnTouchListener(new View.OnTouchListener() {
                private float dx, dy;

                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    switch (e.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            dx = v.getX() - e.getRawX();
                            dy = v.getY() - e.getRawY();
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            v.setX(e.getRawX() + dx);
                            v.setY(e.getRawY() + dy);
                            return true;
                        case MotionEvent.ACTION_UP:
                            if (moveType == 3 && v.getParent() != null) {
                                int pw = ((View) v.getParent()).getWidth();
                                float x = v.getX() + v.getWidth() / 2f < pw / 2f ? 0 : pw - v.getWidth();
                                v.animate().x(x).setDuration(moveDuration).setInterpolator(moveInterpolator).start();
                            }
                            return true;
                    }
                    return false;
                }
            });
            sWindow = new FloatWindow(this);
        }
    }
}
