/*
 * Connects the view fields of BuyMealActivity to views in its layout, and later disconnects them.
 * When the binding is built, each required view is looked up by id and cast to the type of its
 * field. unbind() sets those fields and the target to null, so a second call throws.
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
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

public class BuyMealActivity_ViewBinding implements Unbinder {
  private BuyMealActivity target;

  @UiThread
  public BuyMealActivity_ViewBinding(BuyMealActivity target) {
    // Uses the decor view of the activity window as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyMealActivity_ViewBinding(BuyMealActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is missing or has another type, and the description
    // string names the field in that error.
    target.btnTitleLeft = Utils.findRequiredViewAsType(source, R.id.btn_title_left, "field 'btnTitleLeft'", RelativeLayout.class);
    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", AutoLoadRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", TextView.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.money_total, "field 'moneyTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyMealActivity target = this.target;
    // Any second call to unbind lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTitleLeft = null;
    target.lvGood = null;
    target.tvNoData = null;
    target.refreshLayout = null;
    target.btnBuy = null;
    target.moneyTotal = null;
  }
}
