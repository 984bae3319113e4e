/*
 * Binds the eight view fields of an OrderRefundApplyActivity to views under a root, and nulls them
 * in unbind. The one-argument constructor uses the window's decor view as the root. Each lookup
 * fails at once if its id is missing or its view has another class.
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

public class OrderRefundApplyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private OrderRefundApplyActivity target;

  @UiThread
  public OrderRefundApplyActivity_ViewBinding(OrderRefundApplyActivity target) {
    // setContentView must already have run, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRefundApplyActivity_ViewBinding(OrderRefundApplyActivity target, View source) {
    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ivGoodPicture = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPicture'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodQuantity = Utils.findRequiredViewAsType(source, R.id.tv_good_quantity, "field 'tvGoodQuantity'", TextView.class);
    // et_refund_reason must be an EditText, since the activity reads its text on submit.
    target.etRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'etRefundReason'", EditText.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvReasonKnow = Utils.findRequiredViewAsType(source, R.id.tv_reason_know, "field 'tvReasonKnow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundApplyActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubmit = null;
    target.ivGoodPicture = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodQuantity = null;
    target.etRefundReason = null;
    target.tvRefundPrice = null;
    target.tvReasonKnow = null;
  }
}
