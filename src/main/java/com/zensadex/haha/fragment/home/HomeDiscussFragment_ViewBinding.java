/*
 * Binds HomeDiscussFragment's SlidingTabLayout, MyViewPager and a LinearLayout from a root view.
 * unbind sets the three fields back to null.
 */
package com.zensadex.haha.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zensadex.haha.R;
import com.zensadex.haha.view.MyViewPager;

/** Binds HomeDiscussFragment's views. */
public class HomeDiscussFragment_ViewBinding implements Unbinder {
  private HomeDiscussFragment target;

  @UiThread
  public HomeDiscussFragment_ViewBinding(HomeDiscussFragment target, View source) {
    this.target = target;

    // Only fields are bound, no listeners, so unbind has nothing to detach. Each lookup throws on
    // a missing id or a view of another class, naming the field from the quoted text.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    target.fragmentHomeDiscuss = Utils.findRequiredViewAsType(source, R.id.fragment_home_discuss, "field 'fragmentHomeDiscuss'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDiscussFragment target = this.target;
    // Single-use guard: the second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.fragmentHomeDiscuss = null;
  }
}
