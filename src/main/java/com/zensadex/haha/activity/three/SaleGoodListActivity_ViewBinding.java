/*
 * Binds SaleGoodListActivity's add icon, list, refresh layout and empty-state text into its
 * fields, and routes add-icon clicks to the activity's no-argument onViewClicked. With only one
 * clickable view, the handler needs no view parameter to know what was tapped. unbind clears the
 * four fields and the listener, and throws if run again.
 */
package com.zensadex.haha.activity.three;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MySwipeRefreshLayout;

/** Binds SaleGoodListActivity's views and sends their clicks to its handlers. */
public class SaleGoodListActivity_ViewBinding implements Unbinder {
  private SaleGoodListActivity target;

  private View ivAddView;

  @UiThread
  public SaleGoodListActivity_ViewBinding(SaleGoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleGoodListActivity_ViewBinding(final SaleGoodListActivity target, View source) {
    this.target = target;

    View view;
    // The add icon must be an ImageView, otherwise castView throws with the field name.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The debouncing listener filters out clicks that come in quick succession before this
        // call.
        target.onViewClicked();
      }
    });
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleGoodListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdd = null;
    target.lvList = null;
    target.refreshLayout = null;
    target.tvNoData = null;

    // Removing the listener ends the anonymous class's captured reference to the activity.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
  }
}
