/*
 * Binds the back_main TextView to CheckOrder's backMain field and nulls that field in unbind. A
 * missing or mistyped view makes construction throw, and a second unbind throws as well.
 */
package com.zensadex.haha.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class CheckOrder_ViewBinding implements Unbinder {
  private CheckOrder target;

  @UiThread
  public CheckOrder_ViewBinding(CheckOrder target) {
    // With the decor view as the search root, the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckOrder_ViewBinding(CheckOrder target, View source) {
    this.target = target;

    target.backMain = Utils.findRequiredViewAsType(source, R.id.back_main, "field 'backMain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backMain = null;
  }
}
