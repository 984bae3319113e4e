/*
 * Connects OrderTwoFragment's annotated fields to views in its inflated layout and later releases
 * them. The constructor looks up each of the five views by id. Each lookup requires the view to
 * exist and to be of the stated type, and the quoted field name is passed with it. unbind clears
 * the same fields so the fragment no longer refers to the views.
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

public class OrderTwoFragment_ViewBinding implements Unbinder {
  private OrderTwoFragment target;

  @UiThread
  public OrderTwoFragment_ViewBinding(OrderTwoFragment target, View source) {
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
    OrderTwoFragment target = this.target;
    // A second unbind finds target already null and throws. This keeps each binding released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitTitle = null;
    target.finishTitle = null;
    target.lvGood = null;
    target.tvNoData = null;
    target.refreshLayout = null;
  }
}
