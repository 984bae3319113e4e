/*
 * Binds GoodReleaseResultActivity's three view fields to the layout through ButterKnife's Unbinder
 * contract; the activity wires their clicks itself in initView. The constructor looks up each view
 * by id with a type check, and unbind() nulls the fields once and throws if called again.
 */
package com.zensadex.haha.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class GoodReleaseResultActivity_ViewBinding implements Unbinder {
    private GoodReleaseResultActivity target;

    @UiThread
    public GoodReleaseResultActivity_ViewBinding(GoodReleaseResultActivity target) {
        // The decor view is the lookup root, covering the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodReleaseResultActivity_ViewBinding(GoodReleaseResultActivity target, View source) {
        this.target = target;

        // Throws if a view is missing or is not of the stated type.
        target.tvSeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
        target.btnContinueRelease = Utils.findRequiredViewAsType(source, R.id.btn_continue_release, "field 'btnContinueRelease'", Button.class);
        target.btnSendCircle = Utils.findRequiredViewAsType(source, R.id.btn_send_circle, "field 'btnSendCircle'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodReleaseResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSeeDetail = null;
        target.btnContinueRelease = null;
        target.btnSendCircle = null;
    }
}
