/*
 * Binds MyResaleActivity's three view fields by finding required views by id under a root view,
 * which is the window's decor view unless one is passed in; unbind clears them again.
 */
package com.zensadex.haha.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

public class MyResaleActivity_ViewBinding implements Unbinder {
  private MyResaleActivity target;

  @UiThread
  public MyResaleActivity_ViewBinding(MyResaleActivity target) {
    // Delegates to the two-argument constructor with the activity's window decor view as the
    // search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyResaleActivity_ViewBinding(MyResaleActivity target, View source) {
    this.target = target;

    target.lvResale = Utils.findRequiredViewAsType(source, R.id.lv_resale, "field 'lvResale'", AutoLoadRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyResaleActivity target = this.target;
    // A second unbind call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvResale = null;
    target.tvNoData = null;
    target.refreshLayout = null;
  }
}
