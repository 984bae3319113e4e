/*
 * Assigns ExchangeActivity's text fields, inputs and layouts from a root view. It routes clicks on
 * the exchange text and the account-type row to the one handler onViewClicked, which receives the
 * clicked view and so can branch on its id. The clickable views are kept in their own fields so
 * unbind can remove the listeners after nulling the activity's fields.
 */
package com.zensadex.haha.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds ExchangeActivity's views and sends their clicks to its handlers. */
public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  /**
   * Held only so unbind can detach this listener; the activity's own field is nulled separately.
   */
  private View tvExchangeView;

  private View layoutAccountTypeView;

  @UiThread
  public ExchangeActivity_ViewBinding(ExchangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.tvGetMoneyWay = Utils.findRequiredViewAsType(source, R.id.tv_get_money_way, "field 'tvGetMoneyWay'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    // findRequiredView followed by castView is used instead of a typed lookup because the raw view
    // also needs the click listener.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_account_type, "field 'layoutAccountType' and method 'onViewClicked'");
    target.layoutAccountType = Utils.castView(view, R.id.layout_account_type, "field 'layoutAccountType'", LinearLayout.class);
    layoutAccountTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.layoutBankName = Utils.findRequiredViewAsType(source, R.id.layout_bank_name, "field 'layoutBankName'", LinearLayout.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.tvGetMoneyWay = null;
    target.etAccount = null;
    target.tvExchange = null;
    target.layoutAccountType = null;
    target.tvAccount = null;
    target.layoutBankName = null;
    target.etPrice = null;
    target.etName = null;
    target.etBankName = null;

    // Listeners are removed so these views no longer call into the activity after unbind.
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    layoutAccountTypeView.setOnClickListener(null);
    layoutAccountTypeView = null;
  }
}
