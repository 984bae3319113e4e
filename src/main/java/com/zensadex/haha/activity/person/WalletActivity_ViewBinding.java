/*
 * Binds WalletActivity's balance text, exchange text and view pager from a root view, and sends
 * debounced clicks on the exchange text to the no-argument onViewClicked. The exchange view is
 * held separately so unbind can detach its listener after clearing the fields.
 */
package com.zensadex.haha.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyViewPager;

/** Binds WalletActivity's views and sends their clicks to its handlers. */
public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View tvExchangeView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvRest'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    // Debouncing ignores a second tap that arrives before the first is handled, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRest = null;
    target.tvExchange = null;
    target.viewPager = null;

    // Listener removal comes last, after the activity's fields are nulled.
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
  }
}
