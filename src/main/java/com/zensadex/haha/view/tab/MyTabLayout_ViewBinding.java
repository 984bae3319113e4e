/*
 * Binds a tab layout's RecyclerView and its divider view to the layout's fields and clears them on
 * unbind; no click listeners are involved.
 */
package com.zensadex.haha.view.tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds MyTabLayout's views. */
public class MyTabLayout_ViewBinding implements Unbinder {
  private MyTabLayout target;

  @UiThread
  public MyTabLayout_ViewBinding(MyTabLayout target) {
    // The layout is itself the search root, so its children must already be inflated into it
    // before binding.
    this(target, target);
  }

  @UiThread
  public MyTabLayout_ViewBinding(MyTabLayout target, View source) {
    this.target = target;

    target.lvTab = Utils.findRequiredViewAsType(source, R.id.lv_tab, "field 'lvTab'", RecyclerView.class);
    // Bound as a plain View, so no type check applies.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTabLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTab = null;
    target.viewLine = null;
  }
}
