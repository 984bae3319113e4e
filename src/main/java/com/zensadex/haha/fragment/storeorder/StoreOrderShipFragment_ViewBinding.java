/*
 * Sets StoreOrderShipFragment's recyclerView, refreshLayout and tvNoData from the views under
 * matching ids in source, with a type check on each, and nulls them in unbind. Holding target lets
 * unbind reach the fragment, and unbind clears it so the binding stops referencing the fragment.
 */
package com.zensadex.haha.fragment.storeorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

/** Binds StoreOrderShipFragment's views. */
public class StoreOrderShipFragment_ViewBinding implements Unbinder {
  private StoreOrderShipFragment target;

  @UiThread
  public StoreOrderShipFragment_ViewBinding(StoreOrderShipFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", AutoLoadRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local first lets the field be nulled before the fragment's own fields
    // are cleared.
    StoreOrderShipFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvNoData = null;
  }
}
