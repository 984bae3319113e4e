/*
 * Binds AboutOrderActivity's tab bar, empty-state text, refresh layout, list and pager from an
 * inflated layout into the activity's fields. No taps are wired, so unbind() only nulls those
 * fields.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zensadex.haha.R;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

/** Binds AboutOrderActivity's views. */
public class AboutOrderActivity_ViewBinding implements Unbinder {
  private AboutOrderActivity target;

  /**
   * Searches the window's decor view, so setContentView must run first or the required lookups
   * throw.
   */
  @UiThread
  public AboutOrderActivity_ViewBinding(AboutOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutOrderActivity_ViewBinding(AboutOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has a different class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.lvgood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvgood'", AutoLoadRecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutOrderActivity target = this.target;
    // A second unbind() throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any later use of these fields in the activity gives a NullPointerException.
    target.tabLayout = null;
    target.tvNoData = null;
    target.refreshLayout = null;
    target.lvgood = null;
    target.viewPager = null;
  }
}
