/*
 * Connects AuditedOrderActivity's view fields to the views in its layout and later disconnects
 * them. The constructors look up each id in the source view and store the result in the matching
 * field. A lookup throws an exception when a view is missing or is not of the expected type.
 * unbind nulls every field the constructor set.
 */
package com.zensadex.haha.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class AuditedOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind clears it, which is how a second unbind is
   * detected.
   */
  private AuditedOrderActivity target;

  @UiThread
  public AuditedOrderActivity_ViewBinding(AuditedOrderActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set, as
    // onCreate does with setContentView, or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditedOrderActivity_ViewBinding(AuditedOrderActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error message raised when the lookup fails.
    target.finishOrder = Utils.findRequiredViewAsType(source, R.id.finish_order, "field 'finishOrder'", TextView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    target.imgSeven = Utils.findRequiredViewAsType(source, R.id.img_seven, "field 'imgSeven'", ImageView.class);
    target.imgEight = Utils.findRequiredViewAsType(source, R.id.img_eight, "field 'imgEight'", ImageView.class);
    target.imgNine = Utils.findRequiredViewAsType(source, R.id.img_nine, "field 'imgNine'", ImageView.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'imgFour'", ImageView.class);
    target.imgFive = Utils.findRequiredViewAsType(source, R.id.img_five, "field 'imgFive'", ImageView.class);
    target.imgSix = Utils.findRequiredViewAsType(source, R.id.img_six, "field 'imgSix'", ImageView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
    target.platForm = Utils.findRequiredViewAsType(source, R.id.plat_form, "field 'platForm'", ImageView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.reward = Utils.findRequiredViewAsType(source, R.id.reward, "field 'reward'", TextView.class);
    target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditedOrderActivity target = this.target;
    // A binding can be cleared only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned, one for one.
    target.finishOrder = null;
    target.cancelOrder = null;
    target.imgSeven = null;
    target.imgEight = null;
    target.imgNine = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.imgFour = null;
    target.imgFive = null;
    target.imgSix = null;
    target.names = null;
    target.platForm = null;
    target.num = null;
    target.price = null;
    target.reward = null;
    target.tel = null;
  }
}
