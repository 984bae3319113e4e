/*
 * A FrameLayout that inflates layout_symbol into itself and binds the image and cover view in both
 * constructors. After construction, callers use setIv to choose between two images and
 * startAnimation to slide the cover sideways.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensadex.haha.R;

/**
 * <p>描述：点赞动画</p>
 */

public class SymbolLayout extends FrameLayout {

    @BindView(R.id.iv_symbol)
    ImageView ivSymbol;
    @BindView(R.id.view_cover)
    View viewCover;

    private Context mContext;

    public SymbolLayout(@NonNull Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SymbolLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    private void init() {
        // With this as the root, inflate attaches the layout here and returns this layout, so bind
        // fills this object's ivSymbol and viewCover.
        View view = View.inflate(mContext, R.layout.layout_symbol, this);
        ButterKnife.bind(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public void startAnimation() {
        // translationX(100) is the value the animation ends at, so the cover finishes 100 pixels
        // to the right of its laid-out position after 1000 ms, easing in and out.
        viewCover.animate()
                .translationXBy(0)
                .translationX(100)
                .setDuration(1000).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }

    /**
     * Both images come from mipmap resources; ivSymbol is already bound because init runs in every
     * constructor.
     */
    public void setIv(boolean type) {
        if (type) {
            ivSymbol.setImageResource(R.mipmap.like_v);
        } else {
            ivSymbol.setImageResource(R.mipmap.like_x);
        }
    }
}
