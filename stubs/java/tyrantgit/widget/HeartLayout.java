// Stand-in for HeartLayout: adds coloured hearts at the bottom centre that float up, sway and fade.
package tyrantgit.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class HeartLayout extends RelativeLayout {
    private final AbstractPathAnimator animator = new AbstractPathAnimator() {
        @Override
        public void start(final View child, final ViewGroup parent) {
            // The heart rises straight up with a sine sway, not along the random curved path that
            // the library builds for each heart.
            final float rise = mConfig.animLength + random.nextInt(Math.max(1, mConfig.animLengthRand));
            final float sway = (random.nextFloat() - 0.5f) * child.getLayoutParams().width * 2;
            ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f).setDuration(mConfig.animDuration);
            anim.addUpdateListener(a -> {
                float f = a.getAnimatedFraction();
                child.setTranslationY(-rise * f);
                child.setTranslationX(sway * (float) Math.sin(f * Math.PI * 2));
                child.setAlpha(1f - f);
                float scale = Math.min(1f, 0.4f + f * 4);
                child.setScaleX(scale);
                child.setScaleY(scale);
            });
            anim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    parent.removeView(child);
                }
            });
            anim.start();
        }
    };

    public HeartLayout(Context context) {
        super(context);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        // Attributes are ignored here; the library's HeartLayout reads its animation settings from
        // them.
        super(context, attrs);
    }

    public AbstractPathAnimator getAnimator() {
        return animator;
    }

    public void addHeart(int color) {
        Path path = new Path();
        path.moveTo(12, 21);
        path.cubicTo(0, 12, 2, 2, 12, 7);
        path.cubicTo(22, 2, 24, 12, 12, 21);
        path.close();
        ShapeDrawable heart = new ShapeDrawable(new PathShape(path, 24, 24));
        heart.getPaint().setColor(color);
        ImageView view = new ImageView(getContext());
        view.setImageDrawable(heart);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(view, lp);
        animator.start(view, this);
    }
}
