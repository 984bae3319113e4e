/*
 * Binds PersonOperationLayoutTest's ten view fields and gives each of the five cells a click
 * listener that forwards to target.onViewClicked. Each cell view is also kept in a private field
 * of its own, so unbind can still remove the listeners after nulling the target's fields. The
 * constructor needs every id to be present under source with the expected type, and unbind may run
 * only once.
 */
package com.zensadex.haha.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class PersonOperationLayoutTest_ViewBinding implements Unbinder {
  private PersonOperationLayoutTest target;

  /**
   * This and the next four fields hold, in order, the pay, receive, comment, refund and all-orders
   * cells, so unbind can detach their listeners.
   */
  private View view2131756196;

  private View view2131756201;

  private View view2131755759;

  private View view2131755639;

  private View view2131756206;

  /**
   * Uses the target itself as the root for all id lookups.
   */
  @UiThread
  public PersonOperationLayoutTest_ViewBinding(PersonOperationLayoutTest target) {
    this(target, target);
  }

  @UiThread
  public PersonOperationLayoutTest_ViewBinding(final PersonOperationLayoutTest target, View source) {
    this.target = target;

    // view is reused for every cell: it is found by id, cast to RelativeLayout into the target
    // field, saved for unbind, then given its listener.
    View view;
    target.tvBadgePay = Utils.findRequiredViewAsType(source, R.id.tv_badge_pay, "field 'tvBadgePay'", TextView.class);
    // findRequiredView throws IllegalStateException when the id is absent, and castView throws the
    // same when the view is not a RelativeLayout. The quoted text, naming both the field and the
    // click method, goes into that message.
    view = Utils.findRequiredView(source, R.id.layout_pay, "field 'layoutPay' and method 'onViewClicked'");
    target.layoutPay = Utils.castView(view, R.id.layout_pay, "field 'layoutPay'", RelativeLayout.class);
    view2131756196 = view;
    // All DebouncingOnClickListener instances share one enabled flag. After a click the listener
    // clears the flag and posts a re-enable to the view, so any tap before that post runs is
    // dropped. For example, tapping pay and then receive before the post runs reaches
    // onViewClicked only for pay.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked cell; onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.tvBadgeReceive = Utils.findRequiredViewAsType(source, R.id.tv_badge_receive, "field 'tvBadgeReceive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_receive, "field 'layoutReceive' and method 'onViewClicked'");
    target.layoutReceive = Utils.castView(view, R.id.layout_receive, "field 'layoutReceive'", RelativeLayout.class);
    view2131756201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBadgeComment = Utils.findRequiredViewAsType(source, R.id.tv_badge_comment, "field 'tvBadgeComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment' and method 'onViewClicked'");
    target.layoutComment = Utils.castView(view, R.id.layout_comment, "field 'layoutComment'", RelativeLayout.class);
    view2131755759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBadgeRefund = Utils.findRequiredViewAsType(source, R.id.tv_badge_refund, "field 'tvBadgeRefund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_refund, "field 'layoutRefund' and method 'onViewClicked'");
    target.layoutRefund = Utils.castView(view, R.id.layout_refund, "field 'layoutRefund'", RelativeLayout.class);
    view2131755639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBadgeAll = Utils.findRequiredViewAsType(source, R.id.tv_badge_all, "field 'tvBadgeAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_order_all, "field 'layoutOrderAll' and method 'onViewClicked'");
    target.layoutOrderAll = Utils.castView(view, R.id.layout_order_all, "field 'layoutOrderAll'", RelativeLayout.class);
    view2131756206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonOperationLayoutTest target = this.target;
    // Checking and clearing target first makes a second unbind throw here, before it could call
    // setOnClickListener on the already nulled view fields.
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

    // The listeners are removed through the saved views because the target's layout fields were
    // nulled just above. Removing them drops the anonymous listeners, each of which holds the
    // target.
    view2131756196.setOnClickListener(null);
    view2131756196 = null;
    view2131756201.setOnClickListener(null);
    view2131756201 = null;
    view2131755759.setOnClickListener(null);
    view2131755759 = null;
    view2131755639.setOnClickListener(null);
    view2131755639 = null;
    view2131756206.setOnClickListener(null);
    view2131756206 = null;
  }
}
