/*
 * Copies five views from a fragment's inflated layout into the fragment's fields, and clears them
 * again on unbind. Utils.findRequiredViewAsType fails at once if an id is missing or the view has
 * the wrong type. The constructor needs the layout to exist already, and unbind may run only once
 * for each binding.
 */
package com.zensadex.haha.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

public class OrderOneFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fields; null means the binding was already cleared.
   */
  private OrderOneFragment target;

  @UiThread
  public OrderOneFragment_ViewBinding(OrderOneFragment target, View source) {
    this.target = target;

    target.waitTitle = Utils.findRequiredViewAsType(source, R.id.wait_title, "field 'waitTitle'", TextView.class);
    target.finishTitle = Utils.findRequiredViewAsType(source, R.id.finish_title, "field 'finishTitle'", TextView.class);
    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", AutoLoadRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOneFragment target = this.target;
    // A second unbind throws here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitTitle = null;
    target.finishTitle = null;
    target.lvGood = null;
    target.tvNoData = null;
    target.refreshLayout = null;
  }
}
