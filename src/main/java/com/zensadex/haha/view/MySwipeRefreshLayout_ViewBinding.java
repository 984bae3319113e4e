/*
 * Finds the refresh_layout view under the source and stores it in the target's refreshLayout
 * field. unbind clears that field and the target, and a second unbind throws.
 */
package com.zensadex.haha.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds MySwipeRefreshLayout's views. */
public class MySwipeRefreshLayout_ViewBinding implements Unbinder {
  private MySwipeRefreshLayout target;

  @UiThread
  public MySwipeRefreshLayout_ViewBinding(MySwipeRefreshLayout target) {
    // The target is its own search root, so refresh_layout must be the view itself or one of its
    // descendants.
    this(target, target);
  }

  @UiThread
  public MySwipeRefreshLayout_ViewBinding(MySwipeRefreshLayout target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a MySwipeRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySwipeRefreshLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
