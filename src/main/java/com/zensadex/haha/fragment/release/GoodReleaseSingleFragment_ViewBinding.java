/*
 * Connects GoodReleaseSingleFragment's four view fields to their views by id and clears them again
 * on unbind. The constructor fills each field from the given root view, and unbind releases the
 * fragment reference and nulls those same fields.
 */
package com.zensadex.haha.fragment.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class GoodReleaseSingleFragment_ViewBinding implements Unbinder {
    private GoodReleaseSingleFragment target;

    @UiThread
    public GoodReleaseSingleFragment_ViewBinding(GoodReleaseSingleFragment target, View source) {
        this.target = target;

        // Each lookup is required and typed. A missing id or a view of the wrong class makes
        // binding fail rather than leaving the field null.
        target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
        target.etSinglePrice = Utils.findRequiredViewAsType(source, R.id.et_single_price, "field 'etSinglePrice'", EditText.class);
        target.cbNoMercy = Utils.findRequiredViewAsType(source, R.id.cb_no_mercy, "field 'cbNoMercy'", CheckBox.class);
        target.layoutNoMercy = Utils.findRequiredViewAsType(source, R.id.layout_no_mercy, "field 'layoutNoMercy'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodReleaseSingleFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fragment reference is dropped before the fields are nulled, so unbind runs at most
        // once successfully.
        this.target = null;
        target.etUnit = null;
        target.etSinglePrice = null;
        target.cbNoMercy = null;
        target.layoutNoMercy = null;
    }
}
