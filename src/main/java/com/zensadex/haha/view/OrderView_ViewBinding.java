/*
 * Binds OrderView's ten @BindView fields to views found by id under a source view, and clears them
 * again on unbind. ButterKnife.bind locates this class from the target's class name. The
 * one-argument constructor searches the target view itself. Unlike
 * PersonOperationLayoutTest_ViewBinding, it attaches no click listeners, which is why OrderView
 * sets its own.
 */
package com.zensadex.haha.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class OrderView_ViewBinding implements Unbinder {
  private OrderView target;

  @UiThread
  public OrderView_ViewBinding(OrderView target) {
    this(target, target);
  }

  @UiThread
  public OrderView_ViewBinding(OrderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view has a different type; the quoted field name goes into that message.
    target.tvBadgePay = Utils.findRequiredViewAsType(source, R.id.tv_badge_pay, "field 'tvBadgePay'", TextView.class);
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layoutPay'", RelativeLayout.class);
    target.tvBadgeReceive = Utils.findRequiredViewAsType(source, R.id.tv_badge_receive, "field 'tvBadgeReceive'", TextView.class);
    target.layoutReceive = Utils.findRequiredViewAsType(source, R.id.layout_receive, "field 'layoutReceive'", RelativeLayout.class);
    target.tvBadgeComment = Utils.findRequiredViewAsType(source, R.id.tv_badge_comment, "field 'tvBadgeComment'", TextView.class);
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", RelativeLayout.class);
    target.tvBadgeRefund = Utils.findRequiredViewAsType(source, R.id.tv_badge_refund, "field 'tvBadgeRefund'", TextView.class);
    target.layoutRefund = Utils.findRequiredViewAsType(source, R.id.layout_refund, "field 'layoutRefund'", RelativeLayout.class);
    target.tvBadgeAll = Utils.findRequiredViewAsType(source, R.id.tv_badge_all, "field 'tvBadgeAll'", TextView.class);
    target.layoutOrderAll = Utils.findRequiredViewAsType(source, R.id.layout_order_all, "field 'layoutOrderAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderView target = this.target;
    // unbind works only once: target is cleared first, so a second call throws rather than
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBadgePay = null;
    target.layoutPay = null;
    target.tvBadgeReceive = null;
    target.layoutReceive = null;
    target.tvBadgeComment = null;
    target.layoutComment = null;
    target.tvBadgeRefund = null;
    target.layoutRefund = null;
    target.tvBadgeAll = null;
    target.layoutOrderAll = null;
  }
}
