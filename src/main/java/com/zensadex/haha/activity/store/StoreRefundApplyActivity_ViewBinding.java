/*
 * Links the eight bound fields of StoreRefundApplyActivity to views under a root and clears them
 * again. The one-argument constructor uses the activity's decor view, so the layout must be set
 * first. A missing id or wrong view type throws, and unbind nulls each field and throws if called
 * a second time.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class StoreRefundApplyActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; the check in unbind relies on that.
   */
  private StoreRefundApplyActivity target;

  @UiThread
  public StoreRefundApplyActivity_ViewBinding(StoreRefundApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreRefundApplyActivity_ViewBinding(StoreRefundApplyActivity target, View source) {
    this.target = target;

    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.ivGoodPicture = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPicture'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodQuantity = Utils.findRequiredViewAsType(source, R.id.tv_good_quantity, "field 'tvGoodQuantity'", TextView.class);
    // etRefundReason must be an EditText, since the submit listener reads its text.
    target.etRefundReason = Utils.findRequiredViewAsType(source, R.id.et_refund_reason, "field 'etRefundReason'", EditText.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvReasonKnow = Utils.findRequiredViewAsType(source, R.id.tv_reason_know, "field 'tvReasonKnow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRefundApplyActivity target = this.target;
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
