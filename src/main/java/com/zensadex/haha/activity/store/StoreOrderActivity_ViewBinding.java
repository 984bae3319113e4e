/*
 * Fills StoreOrderActivity's sixteen view fields from its layout and clears them on unbind. Every
 * lookup goes through findRequiredViewAsType, so an absent id, or an id on a view of the wrong
 * class, throws during binding with the field name in the message. The one-argument constructor
 * roots the search at the window's decor view, so the content view must already be set. unbind
 * drops the activity reference before nulling the fields, so a second call throws.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyViewPager;

public class StoreOrderActivity_ViewBinding implements Unbinder {
  private StoreOrderActivity target;

  @UiThread
  public StoreOrderActivity_ViewBinding(StoreOrderActivity target) {
    // StoreOrderActivity sets its content view in onCreate. This constructor has to run after
    // that, or the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOrderActivity_ViewBinding(StoreOrderActivity target, View source) {
    this.target = target;

    // Each tab brings a label, a badge and a container, bound here in the same all, pay, withdraw,
    // receive, comment sequence as the activity's tab list.
    target.tvOrderAll = Utils.findRequiredViewAsType(source, R.id.tv_order_all, "field 'tvOrderAll'", TextView.class);
    target.tvBadgeAll = Utils.findRequiredViewAsType(source, R.id.tv_badge_all, "field 'tvBadgeAll'", TextView.class);
    target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", RelativeLayout.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    target.tvBadgePay = Utils.findRequiredViewAsType(source, R.id.tv_badge_pay, "field 'tvBadgePay'", TextView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layoutPay'", RelativeLayout.class);
    target.tvOrderWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_order_withdraw, "field 'tvOrderWithdraw'", TextView.class);
    target.tvBadgeWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_badge_withdraw, "field 'tvBadgeWithdraw'", TextView.class);
    target.layoutWithdraw = Utils.findRequiredViewAsType(source, R.id.layout_withdraw, "field 'layoutWithdraw'", RelativeLayout.class);
    target.tvOrderReceive = Utils.findRequiredViewAsType(source, R.id.tv_order_receive, "field 'tvOrderReceive'", TextView.class);
    target.tvBadgeReceive = Utils.findRequiredViewAsType(source, R.id.tv_badge_receive, "field 'tvBadgeReceive'", TextView.class);
    target.layoutReceive = Utils.findRequiredViewAsType(source, R.id.layout_receive, "field 'layoutReceive'", RelativeLayout.class);
    target.tvOrderComment = Utils.findRequiredViewAsType(source, R.id.tv_order_comment, "field 'tvOrderComment'", TextView.class);
    target.tvBadgeComment = Utils.findRequiredViewAsType(source, R.id.tv_badge_comment, "field 'tvBadgeComment'", TextView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", RelativeLayout.class);
    // viewPager is bound as MyViewPager so the activity can call setNoScroll on it; a view of
    // another class under this id fails the type check here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderActivity target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException rather than a silent
    // second pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its tab click handlers and the 1150 badge
    // update must not run again on it.
    target.tvOrderAll = null;
    target.tvBadgeAll = null;
    target.layoutAll = null;
    target.tvOrderPay = null;
    target.tvBadgePay = null;
    target.layoutPay = null;
    target.tvOrderWithdraw = null;
    target.tvBadgeWithdraw = null;
    target.layoutWithdraw = null;
    target.tvOrderReceive = null;
    target.tvBadgeReceive = null;
    target.layoutReceive = null;
    target.tvOrderComment = null;
    target.tvBadgeComment = null;
    target.layoutComment = null;
    target.viewPager = null;
  }
}
