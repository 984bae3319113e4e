// Stand-in for GuideView's GuideViewHelper: shows guide steps (a view to light and its tip) one
// after another over the activity; a tap goes to the next step (autoNext) or closes the guide.
package com.libraries;

import android.app.Activity;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.libraries.style.CenterBottomStyle;

import java.util.ArrayList;
import java.util.List;

public class GuideViewHelper {
    private final Activity activity;
    private final List<Pair<View, CenterBottomStyle>> steps = new ArrayList<>();
    private LightType type = LightType.Rectangle;
    private boolean autoNext;
    private int alpha = 160;
    private GuideView.OnDismissListener dismissListener;
    private GuideView guide;
    private int step;

    public GuideViewHelper(Activity activity) {
        this.activity = activity;
    }

    public GuideViewHelper addView(View target, CenterBottomStyle style) {
        steps.add(new Pair<>(target, style));
        return this;
    }

    public GuideViewHelper type(LightType type) {
        this.type = type;
        return this;
    }

    public GuideViewHelper autoNext() {
        autoNext = true;
        return this;
    }

    public GuideViewHelper alpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideViewHelper onDismiss(GuideView.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    /** Shows the first step once the activity's views are laid out. */
    public void postShow() {
        activity.getWindow().getDecorView().post(this::show);
    }

    private void show() {
        if (steps.isEmpty() || activity.isFinishing()) return;
        guide = new GuideView(activity, type, alpha);
        guide.setOnClickListener(v -> next());
        ((ViewGroup) activity.getWindow().getDecorView()).addView(guide,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        step = 0;
        guide.show(steps.get(0).first, steps.get(0).second);
    }

    private void next() {
        if (autoNext && ++step < steps.size()) {
            guide.show(steps.get(step).first, steps.get(step).second);
            return;
        }
        ((ViewGroup) guide.getParent()).removeView(guide);
        if (dismissListener != null) dismissListener.dismiss();
    }
}
