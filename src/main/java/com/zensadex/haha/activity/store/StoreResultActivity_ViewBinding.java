/*
 * Binds StoreResultActivity's status icon, status text and description, button, scroll view, and
 * fail-reason row and text from an inflated layout into the activity's fields. No listener is
 * attached here, and unbind() only nulls the fields, and only once.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.ObservableScrollView;

/** Binds StoreResultActivity's views. */
public class StoreResultActivity_ViewBinding implements Unbinder {
  private StoreResultActivity target;

  /**
   * Searches the window's decor view, so setContentView must have run first or the lookups throw.
   */
  @UiThread
  public StoreResultActivity_ViewBinding(StoreResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreResultActivity_ViewBinding(StoreResultActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a mismatched class throws IllegalStateException
    // naming the field at construction.
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDescribe = Utils.findRequiredViewAsType(source, R.id.tv_status_describe, "field 'tvStatusDescribe'", TextView.class);
    target.btnButton = Utils.findRequiredViewAsType(source, R.id.btn_button, "field 'btnButton'", Button.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.layoutFailReason = Utils.findRequiredViewAsType(source, R.id.layout_fail_reason, "field 'layoutFailReason'", LinearLayout.class);
    target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreResultActivity target = this.target;
    // Rejects a repeat call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's fields are null, so later access throws NullPointerException.
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvStatusDescribe = null;
    target.btnButton = null;
    target.scrollView = null;
    target.layoutFailReason = null;
    target.tvFailReason = null;
  }
}
