/*
 * Binds HomeSVFragment's MySwipeRefreshLayout and VerticalViewPager from a root view. unbind nulls
 * both fields.
 */
package com.zensadex.haha.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.VerticalViewPager;

/** Binds HomeSVFragment's views. */
public class HomeSVFragment_ViewBinding implements Unbinder {
  private HomeSVFragment target;

  @UiThread
  public HomeSVFragment_ViewBinding(HomeSVFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    // The view found at view_pager must be a VerticalViewPager, or binding throws. A view of
    // another class in the layout fails here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", VerticalViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSVFragment target = this.target;
    // Calling unbind twice throws here, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.viewPager = null;
  }
}
