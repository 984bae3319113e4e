/*
 * Binds CartActivity's view fields to views found by id and clears them again in unbind. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any given root. ButterKnife's findRequiredViewAsType throws when an id is missing or
 * the view has a different type, naming the quoted field in the message. unbind works only once,
 * because it nulls target and a second call then throws IllegalStateException.
 */
package com.zensadex.haha.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MySwipeRefreshLayout;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private CartActivity target;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // Delegates with the decor view as root, so every id must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(CartActivity target, View source) {
    this.target = target;

    target.btnToShopping = Utils.findRequiredViewAsType(source, R.id.btn_to_shopping, "field 'btnToShopping'", Button.class);
    target.layoutNoCart = Utils.findRequiredViewAsType(source, R.id.layout_no_cart, "field 'layoutNoCart'", LinearLayout.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.lv_cart, "field 'expandableListView'", ExpandableListView.class);
    target.ivSelectAll = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    target.tvCountMoney = Utils.findRequiredViewAsType(source, R.id.tvCountMoney, "field 'tvCountMoney'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.btnSettle = Utils.findRequiredViewAsType(source, R.id.btn_calculate, "field 'btnSettle'", Button.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'rlBottomBar'", RelativeLayout.class);
    target.layoutCart = Utils.findRequiredViewAsType(source, R.id.layout_cart, "field 'layoutCart'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails fast.
    this.target = null;

    // After this the activity's view fields are null, so activity code must not touch them once
    // unbind has run.
    target.btnToShopping = null;
    target.layoutNoCart = null;
    target.expandableListView = null;
    target.ivSelectAll = null;
    target.tvCountMoney = null;
    target.tvTotalPrice = null;
    target.tvEdit = null;
    target.btnSettle = null;
    target.rlBottomBar = null;
    target.layoutCart = null;
    target.refreshLayout = null;
  }
}
