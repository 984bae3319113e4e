/*
 * A two-state toggle drawn as a pill-shaped track with a round thumb at one end. The on flag is
 * its only state: onDraw reads it, and setState and toggleSwitch write it and trigger a redraw.
 * Clicks go to onClick, which either flips the flag itself or only reports the requested direction
 * to the listener. In the second case the listener must call setState or toggleSwitch to move the
 * switch.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off switch. A tap asks the listener to turn it on or off; the switch itself moves when
 * toggleSwitch or setState is called (with no listener a tap moves it at once).
 */
public class SwitchButton extends View implements View.OnClickListener {
    public static final int STATE_SWITCH_OFF = 1;
    public static final int STATE_SWITCH_ON = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean on;
    private OnStateChangedListener onStateChangedListener;

    public interface OnStateChangedListener {
        void toggleToOn();

        void toggleToOff();
    }

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own click listener, so a later setOnClickListener call replaces the
        // toggling behaviour.
        setOnClickListener(this);
    }

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        this.onStateChangedListener = onStateChangedListener;
    }

    public void setState(boolean on) {
        this.on = on;
        invalidate();
    }

    /**
     * STATE_SWITCH_ON (and 3) turns it on, anything lower off.
     */
    public void toggleSwitch(int state) {
        setState(state >= 3);
    }

    @Override
    public void onClick(View v) {
        if (onStateChangedListener == null) {
            setState(!on);
        } else if (on) {
            onStateChangedListener.toggleToOff();
        } else {
            onStateChangedListener.toggleToOn();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // Default size is 50x28 dp scaled by density, e.g. 150x84 px at density 3; resolveSize
        // lets an EXACTLY spec or a smaller AT_MOST spec override it.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (28 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(on ? 0xFFE8453C : 0xFFDDDDDD);
        // A corner radius of half the height rounds the track's ends completely.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // The thumb's centre sits h/2 from the right end when on and from the left end when off.
        // Its radius leaves a 2px margin inside the track.
        canvas.drawCircle(on ? w - h / 2 : h / 2, h / 2, h / 2 - 2, paint);
    }
}
