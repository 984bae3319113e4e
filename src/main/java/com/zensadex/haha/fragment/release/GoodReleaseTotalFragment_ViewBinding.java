/*
 * Connects GoodReleaseTotalFragment's three view fields to their views by id and clears them on
 * unbind. The constructor fills each field from the given root view, and unbind drops the fragment
 * reference and nulls those same fields.
 */
package com.zensadex.haha.fragment.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class GoodReleaseTotalFragment_ViewBinding implements Unbinder {
    private GoodReleaseTotalFragment target;

    @UiThread
    public GoodReleaseTotalFragment_ViewBinding(GoodReleaseTotalFragment target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing id or a wrong view class fails binding
        // instead of leaving a null field.
        target.etTotalPrice = Utils.findRequiredViewAsType(source, R.id.et_total_price, "field 'etTotalPrice'", EditText.class);
        target.tvRmb = Utils.findRequiredViewAsType(source, R.id.tv_rmb, "field 'tvRmb'", TextView.class);
        target.cbNoMercy = Utils.findRequiredViewAsType(source, R.id.cb_no_mercy, "field 'cbNoMercy'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodReleaseTotalFragment target = this.target;
        // Calling unbind twice throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTotalPrice = null;
        target.tvRmb = null;
        target.cbNoMercy = null;
    }
}
