/*
 * Finds OrderListActivity's refresh layout, list, order tab view and empty-state text under a root
 * view and assigns them to the activity's fields. No click handling is wired, so unbind only has
 * to null those four fields. Each lookup is required, so a missing id or a wrong view class throws
 * during construction.
 */
package com.zensadex.haha.activity.three;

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

/** Binds OrderListActivity's views. */
public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // The decor view covers the whole window, so ids from the activity's content are found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.orderTabView = Utils.findRequiredViewAsType(source, R.id.order_tab_view, "field 'orderTabView'", OrderTabView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // Throws on a second call, since the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvList = null;
    target.orderTabView = null;
    target.tvNoData = null;
  }
}
