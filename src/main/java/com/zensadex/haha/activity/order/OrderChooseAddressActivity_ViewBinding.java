/*
 * Fills the five view fields of OrderChooseAddressActivity from its layout and clears them again,
 * in the ButterKnife binder style. The one-argument constructor searches the window's decor view.
 * The two-argument one looks up each id under the given root and fails if a view is missing or has
 * the wrong type. unbind nulls the fields and may be called only once.
 */
package com.zensadex.haha.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MySwipeRefreshLayout;

public class OrderChooseAddressActivity_ViewBinding implements Unbinder {
  private OrderChooseAddressActivity target;

  @UiThread
  public OrderChooseAddressActivity_ViewBinding(OrderChooseAddressActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderChooseAddressActivity_ViewBinding(OrderChooseAddressActivity target,
      View source) {
    this.target = target;

    target.tvManage = Utils.findRequiredViewAsType(source, R.id.tv_manage, "field 'tvManage'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChooseAddressActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManage = null;
    target.titleLayout = null;
    target.lvAddress = null;
    target.refreshLayout = null;
    target.tvNoData = null;
  }
}
