/*
 * Binds PayAccountActivity's swipe-refresh layout, lv_address list, empty-data label and
 * btn_add_address button by id, and nulls all four on unbind. No listeners are attached here, so
 * whatever the button does comes only from the activity.
 */
package com.zensadex.haha.activity.order;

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

/** Binds PayAccountActivity's views. */
public class PayAccountActivity_ViewBinding implements Unbinder {
  private PayAccountActivity target;

  @UiThread
  public PayAccountActivity_ViewBinding(PayAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAccountActivity_ViewBinding(PayAccountActivity target, View source) {
    this.target = target;

    // Any missing id, or a view of another class, throws with the field's name, so all four views
    // must be in the layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.lvAddress = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lvAddress'", MyRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.btnAddAddress = Utils.findRequiredViewAsType(source, R.id.btn_add_address, "field 'btnAddAddress'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAccountActivity target = this.target;
    // Throws on a second unbind because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvAddress = null;
    target.tvNoData = null;
    target.btnAddAddress = null;
  }
}
