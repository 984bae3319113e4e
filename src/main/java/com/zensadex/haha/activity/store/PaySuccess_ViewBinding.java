/*
 * Binds PaySuccess's backOrder TextView to R.id.back_order through ButterKnife's Unbinder
 * contract. The one-argument constructor binds against the window's decor view.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class PaySuccess_ViewBinding implements Unbinder {
  private PaySuccess target;

  @UiThread
  public PaySuccess_ViewBinding(PaySuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccess_ViewBinding(PaySuccess target, View source) {
    this.target = target;

    target.backOrder = Utils.findRequiredViewAsType(source, R.id.back_order, "field 'backOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccess target = this.target;
    // A second unbind throws, because target is set to null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backOrder = null;
  }
}
