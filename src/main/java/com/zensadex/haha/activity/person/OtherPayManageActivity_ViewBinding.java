/*
 * Finds OtherPayManageActivity's add button, address list, refresh layout and empty-state text in
 * a root view and writes them to the activity's fields. A lookup fails with the quoted field name
 * if an id is missing or holds a different view type. unbind clears those fields.
 */
package com.zensadex.haha.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

/** Binds OtherPayManageActivity's views. */
public class OtherPayManageActivity_ViewBinding implements Unbinder {
  private OtherPayManageActivity target;

  @UiThread
  public OtherPayManageActivity_ViewBinding(OtherPayManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherPayManageActivity_ViewBinding(OtherPayManageActivity target, View source) {
    this.target = target;

    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btnAddAddress'", Button.class);
    // The list is cast to MyRecyclerView, so the layout must use that class for this id.
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPayManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws.
    this.target = null;

    target.btnAddAddress = null;
    target.lvAddress = null;
    target.refreshLayout = null;
    target.tvNoData = null;
  }
}
