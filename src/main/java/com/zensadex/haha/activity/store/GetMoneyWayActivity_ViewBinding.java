/*
 * Binds GetMoneyWayActivity's way selector, its name, account and bank-name inputs, the bank-name
 * row and the account title from an inflated layout. Only the selector text is tappable, and its
 * taps go to the activity's no-argument onViewClicked(). unbind() reverses both steps, and only
 * once.
 */
package com.zensadex.haha.activity.store;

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

/** Binds GetMoneyWayActivity's views and sends their clicks to its handlers. */
public class GetMoneyWayActivity_ViewBinding implements Unbinder {
  private GetMoneyWayActivity target;

  /**
   * Held so that unbind() can remove the selector's listener after it has nulled tvGetMoneyWay.
   */
  private View tvGetMoneyWayView;

  /**
   * Searches the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public GetMoneyWayActivity_ViewBinding(GetMoneyWayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetMoneyWayActivity_ViewBinding(final GetMoneyWayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_get_money_way, "field 'tvGetMoneyWay' and method 'onViewClicked'");
    target.tvGetMoneyWay = Utils.castView(view, R.id.tv_get_money_way, "field 'tvGetMoneyWay'", TextView.class);
    tvGetMoneyWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since this is the only wired view.
        target.onViewClicked();
      }
    });
    // Plain required lookups: an absent id or a wrong class throws IllegalStateException naming
    // the field.
    target.layoutBankName = Utils.findRequiredViewAsType(source, R.id.layout_bank_name, "field 'layoutBankName'", LinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", EditText.class);
    target.tvAccountTitle = Utils.findRequiredViewAsType(source, R.id.tv_account_title, "field 'tvAccountTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyWayActivity target = this.target;
    // Rejects a repeat call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetMoneyWay = null;
    target.layoutBankName = null;
    target.etName = null;
    target.etAccount = null;
    target.etBankName = null;
    target.tvAccountTitle = null;

    // Removing the listener releases the anonymous object that captured the activity.
    tvGetMoneyWayView.setOnClickListener(null);
    tvGetMoneyWayView = null;
  }
}
