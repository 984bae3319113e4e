/*
 * Wires an OrderTabView to its layout. It looks up five order tab labels, five badge labels and a
 * divider by id, and stores them in the view's fields. Clicks on the five tabs go to the view's
 * onViewClicked, along with the clicked view. The tab views are also kept here so unbind can
 * detach their click listeners and drop every reference, after which the binding cannot be used
 * again.
 */
package com.zensadex.haha.activity.three.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class OrderTabView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private OrderTabView target;

  /**
   * The tab views are held here as well as on the target because unbind nulls the target's fields
   * before it removes these listeners.
   */
  private View tvOrderAllView;

  private View tvOrderPayView;

  private View tvOrderShipView;

  private View tvOrderReceiveView;

  private View tvOrderCommentView;

  @UiThread
  public OrderTabView_ViewBinding(OrderTabView target) {
    // The view itself is the search root, so every id must lie inside its own inflated children.
    this(target, target);
  }

  @UiThread
  public OrderTabView_ViewBinding(final OrderTabView target, View source) {
    this.target = target;

    View view;
    // Each tab is found as a plain View, cast to TextView for the field, and given a debouncing
    // listener that passes on the clicked view, so onViewClicked tells the five tabs apart by the
    // view it receives. A missing id or a wrong type fails at once instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.tv_order_all, "field 'tvOrderAll' and method 'onViewClicked'");
    target.tvOrderAll = Utils.castView(view, R.id.tv_order_all, "field 'tvOrderAll'", TextView.class);
    tvOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Badges get no listener, so a tap on a badge does not reach onViewClicked.
    target.tvBadgeAll = Utils.findRequiredViewAsType(source, R.id.tv_badge_all, "field 'tvBadgeAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_pay, "field 'tvOrderPay' and method 'onViewClicked'");
    target.tvOrderPay = Utils.castView(view, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    tvOrderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBadgePay = Utils.findRequiredViewAsType(source, R.id.tv_badge_pay, "field 'tvBadgePay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_ship, "field 'tvOrderShip' and method 'onViewClicked'");
    target.tvOrderShip = Utils.castView(view, R.id.tv_order_ship, "field 'tvOrderShip'", TextView.class);
    tvOrderShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBadgeShip = Utils.findRequiredViewAsType(source, R.id.tv_badge_ship, "field 'tvBadgeShip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_receive, "field 'tvOrderReceive' and method 'onViewClicked'");
    target.tvOrderReceive = Utils.castView(view, R.id.tv_order_receive, "field 'tvOrderReceive'", TextView.class);
    tvOrderReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBadgeReceive = Utils.findRequiredViewAsType(source, R.id.tv_badge_receive, "field 'tvBadgeReceive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_comment, "field 'tvOrderComment' and method 'onViewClicked'");
    target.tvOrderComment = Utils.castView(view, R.id.tv_order_comment, "field 'tvOrderComment'", TextView.class);
    tvOrderCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBadgeComment = Utils.findRequiredViewAsType(source, R.id.tv_badge_comment, "field 'tvBadgeComment'", TextView.class);
    // The divider is bound as a plain View with no cast.
    target.lineOrder = Utils.findRequiredView(source, R.id.line_order, "field 'lineOrder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTabView target = this.target;
    // Clearing target first makes a second unbind hit this check and throw, rather than null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderAll = null;
    target.tvBadgeAll = null;
    target.tvOrderPay = null;
    target.tvBadgePay = null;
    target.tvOrderShip = null;
    target.tvBadgeShip = null;
    target.tvOrderReceive = null;
    target.tvBadgeReceive = null;
    target.tvOrderComment = null;
    target.tvBadgeComment = null;
    target.lineOrder = null;

    // Removing each listener drops the anonymous instance that captured target.
    tvOrderAllView.setOnClickListener(null);
    tvOrderAllView = null;
    tvOrderPayView.setOnClickListener(null);
    tvOrderPayView = null;
    tvOrderShipView.setOnClickListener(null);
    tvOrderShipView = null;
    tvOrderReceiveView.setOnClickListener(null);
    tvOrderReceiveView = null;
    tvOrderCommentView.setOnClickListener(null);
    tvOrderCommentView = null;
  }
}
