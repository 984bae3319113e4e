/*
 * Binds four HomeLiveFragment fields from a root view: a MySwipeRefreshLayout, an
 * AutoLoadRecyclerView, a no-data TextView and a LinearLayout. unbind clears them.
 */
package com.zensadex.haha.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

/** Binds HomeLiveFragment's views. */
public class HomeLiveFragment_ViewBinding implements Unbinder {
  private HomeLiveFragment target;

  @UiThread
  public HomeLiveFragment_ViewBinding(HomeLiveFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the requested class. The
    // quoted string only labels the field in that error.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", AutoLoadRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.fragmentHomeLive = Utils.findRequiredViewAsType(source, R.id.fragment_home_live, "field 'fragmentHomeLive'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.refreshLayout = null;
    target.lvList = null;
    target.tvNoData = null;
    target.fragmentHomeLive = null;
  }
}
