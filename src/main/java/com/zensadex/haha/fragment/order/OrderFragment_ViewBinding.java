/*
 * Binds OrderFragment's RecyclerView, no-data TextView, MySwipeRefreshLayout and OrderTabView from
 * a root view. unbind clears all four fields.
 */
package com.zensadex.haha.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.view.OrderTabView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

/** Binds OrderFragment's views. */
public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    this.target = target;

    // lv_list is checked only against the base RecyclerView class, so any RecyclerView subclass in
    // the layout passes. The other lookups require their own custom types or subclasses of them.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.orderTabView = Utils.findRequiredViewAsType(source, R.id.order_tab_view, "field 'orderTabView'", OrderTabView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // unbind may run once. This check turns a second call into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.tvNoData = null;
    target.refreshLayout = null;
    target.orderTabView = null;
  }
}
