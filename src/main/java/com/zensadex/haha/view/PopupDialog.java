/*
 * Puts a given view in a title-less dialog whose window is transparent, full width, as tall as its
 * content and pinned to the bottom; tapping outside cancels it. The three-argument form with type
 * 2 stretches the window over the whole screen from the top instead.
 */
package com.zensadex.haha.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog that shows the given view as a full-width sheet at the bottom of the screen.
 */
public class PopupDialog extends Dialog {

    public PopupDialog(Context context, View contentView) {
        super(context);
        // Must come before setContentView, since the window feature request is refused once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A view can have only one parent, so it is first detached from any earlier dialog or
        // layout.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        setContentView(contentView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // The transparent background hides the default dialog frame, so only the content
            // view's own look shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Type 2 fills the screen from the top, so the view's own outside area closes it.
     */
    public PopupDialog(Context context, View contentView, int type) {
        this(context, contentView);
        // Any other type keeps the bottom-sheet layout.
        if (type == 2 && getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getWindow().setGravity(Gravity.TOP);
        }
    }
}
