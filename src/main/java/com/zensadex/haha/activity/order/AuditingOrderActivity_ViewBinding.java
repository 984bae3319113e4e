/*
 * Binds the back_order TextView in AuditingOrderActivity's layout to its backOrder field, and
 * clears the field again in unbind. The lookup throws an exception if the view is missing or is
 * not a TextView.
 */
package com.zensadex.haha.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class AuditingOrderActivity_ViewBinding implements Unbinder {
  private AuditingOrderActivity target;

  @UiThread
  public AuditingOrderActivity_ViewBinding(AuditingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditingOrderActivity_ViewBinding(AuditingOrderActivity target, View source) {
    this.target = target;

    target.backOrder = Utils.findRequiredViewAsType(source, R.id.back_order, "field 'backOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditingOrderActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backOrder = null;
  }
}
