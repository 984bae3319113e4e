/*
 * Clips the image to the largest circle centred in the view, for round pictures.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView drawn inside a circle (head pictures, covers).
 */
public class CircularImage extends AppCompatImageView {
    private final Path path = new Path();

    public CircularImage(Context context) {
        this(context, null);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FIT_CENTER is the default, so unless another scale type is set the image is cropped to
        // fill the square around the circle; an explicit fitCenter is switched as well.
        if (getScaleType() == ScaleType.FIT_CENTER) {
            setScaleType(ScaleType.CENTER_CROP);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        // The radius is half the shorter side, so a 200 by 100 view gets a circle of radius 50 at
        // (100, 50). save and restore keep the clip from outliving this draw.
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
