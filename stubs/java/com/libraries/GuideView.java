// Stand-in for GuideView's GuideView: a dimmed overlay with a lit hole round one view and a tip.
package com.libraries;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.libraries.style.CenterBottomStyle;

public class GuideView extends FrameLayout {
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private final LightType type;
    private final int alpha;
    private View target;
    private CenterBottomStyle style;

    public interface OnDismissListener {
        void dismiss();
    }

    GuideView(Context context, LightType type, int alpha) {
        super(context);
        this.type = type;
        this.alpha = alpha;
        setWillNotDraw(false);
        setClickable(true);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    void show(View target, CenterBottomStyle style) {
        this.target = target;
        this.style = style;
        removeAllViews();
        View tip = style.getTip();
        if (tip.getParent() != null) ((android.view.ViewGroup) tip.getParent()).removeView(tip);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (target == null) return;
        int[] me = new int[2], it = new int[2];
        getLocationInWindow(me);
        target.getLocationInWindow(it);
        hole.set(it[0] - me[0], it[1] - me[1], it[0] - me[0] + target.getWidth(), it[1] - me[1] + target.getHeight());
        if (type == LightType.Circle) {
            float r0 = Math.max(hole.width(), hole.height()) / 2f;
            hole.set(hole.centerX() - r0, hole.centerY() - r0, hole.centerX() + r0, hole.centerY() + r0);
        }
        style.place(hole);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(Color.argb(alpha, 0, 0, 0));
        if (type == LightType.Circle) canvas.drawOval(hole, clear);
        else canvas.drawRect(hole, clear);
        canvas.restoreToCount(save);
    }
}
