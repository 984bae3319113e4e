/*
 * Connects OrderReportActivity's view fields to views in its layout, in the Butter Knife style.
 * The constructor looks up each required view by id and assigns it to the matching field. unbind
 * clears the back-reference and every field. The one-argument constructor searches the window's
 * decor view.
 */
package com.zensadex.haha.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class OrderReportActivity_ViewBinding implements Unbinder {
    private OrderReportActivity target;

    @UiThread
    public OrderReportActivity_ViewBinding(OrderReportActivity target) {
        // The decor view is used as the search root, so the activity's content view must already
        // be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderReportActivity_ViewBinding(OrderReportActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type. The
        // quoted field name appears in that error.
        target.ivGoodPicture = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPicture'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
        target.tvGoodQuantity = Utils.findRequiredViewAsType(source, R.id.tv_good_quantity, "field 'tvGoodQuantity'", TextView.class);

        target.etRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'etRefundReason'", EditText.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderReportActivity target = this.target;
        // A second unbind call throws, because the first call already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field releases the activity's references to its views once bindings are
        // cleared.
        target.ivGoodPicture = null;
        target.tvGoodName = null;
        target.tvGoodPrice = null;
        target.tvGoodQuantity = null;

        target.etRefundReason = null;
        target.tvSubmit = null;
    }
}
