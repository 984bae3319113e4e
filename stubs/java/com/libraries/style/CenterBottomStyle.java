// Stand-in for GuideView's CenterBottomStyle: places a tip view centred below the lit hole.
package com.libraries.style;

import android.graphics.RectF;
import android.view.View;

public class CenterBottomStyle {
    private final View tip;
    private final int offset;

    public CenterBottomStyle(View tip) {
        this(tip, 0);
    }

    /** offset: extra gap in dp between the hole and the tip. */
    public CenterBottomStyle(View tip, int offset) {
        this.tip = tip;
        this.offset = offset;
    }

    public View getTip() {
        return tip;
    }

    public void place(RectF hole) {
        tip.setX(hole.centerX() - tip.getWidth() / 2f);
        tip.setY(hole.bottom + offset * tip.getResources().getDisplayMetrics().density);
    }
}
