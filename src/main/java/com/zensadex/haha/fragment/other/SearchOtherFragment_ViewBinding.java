/*
 * Binds SearchOtherFragment's MySwipeRefreshLayout, AutoLoadRecyclerView and no-data TextView from
 * a root view. unbind clears the three fields again.
 */
package com.zensadex.haha.fragment.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

/** Binds SearchOtherFragment's views. */
public class SearchOtherFragment_ViewBinding implements Unbinder {
  private SearchOtherFragment target;

  @UiThread
  public SearchOtherFragment_ViewBinding(SearchOtherFragment target, View source) {
    this.target = target;

    // Lookups are required and type-checked. The first missing or mistyped id stops binding with
    // an error that names its field from the quoted text.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", AutoLoadRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOtherFragment target = this.target;
    // Only one unbind is allowed, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.lvList = null;
    target.tvNoData = null;
  }
}
