/*
 * Copies six views from the fragment's inflated layout into OrderThreeFragment's fields and nulls
 * them on unbind. Utils.findRequiredViewAsType throws if an id is missing or the view has the
 * wrong type. initView uses these fields at once, so the binding has to be done before it runs.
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
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

public class OrderThreeFragment_ViewBinding implements Unbinder {
  private OrderThreeFragment target;

  @UiThread
  public OrderThreeFragment_ViewBinding(OrderThreeFragment target, View source) {
    this.target = target;

    target.waitTitle = Utils.findRequiredViewAsType(source, R.id.wait_title, "field 'waitTitle'", TextView.class);
    target.finishTitle = Utils.findRequiredViewAsType(source, R.id.finish_title, "field 'finishTitle'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", AutoLoadRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderThreeFragment target = this.target;
    // A second unbind throws here since target is already cleared; after the first one, all the
    // fragment's bound view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waitTitle = null;
    target.finishTitle = null;
    target.lvList = null;
    target.lvGood = null;
    target.tvNoData = null;
    target.refreshLayout = null;
  }
}
