/*
 * Copies the views of a SearchResultHomeActivity layout into the activity's fields and clears them
 * again. The constructor looks up each view by id under one root view, and Butter Knife's Utils
 * throws if an id is missing or the view has the wrong class. unbind nulls the same fields and can
 * succeed only once per binding, because it drops the stored target on its first call.
 */
package com.zensadex.haha.activity.other;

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

public class SearchResultHomeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value here means the bindings are already
   * cleared.
   */
  private SearchResultHomeActivity target;

  @UiThread
  public SearchResultHomeActivity_ViewBinding(SearchResultHomeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window, which
    // must already have its content set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultHomeActivity_ViewBinding(SearchResultHomeActivity target, View source) {
    this.target = target;

    // Only checked for existence and kept as a plain View, so no cast is done for this field.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.tvArray = Utils.findRequiredViewAsType(source, R.id.tv_array, "field 'tvArray'", TextView.class);
    target.tvFlat = Utils.findRequiredViewAsType(source, R.id.tv_flat, "field 'tvFlat'", TextView.class);
    target.layoutArray = Utils.findRequiredViewAsType(source, R.id.layout_array, "field 'layoutArray'", LinearLayout.class);
    target.layoutSort = Utils.findRequiredViewAsType(source, R.id.layout_sort, "field 'layoutSort'", LinearLayout.class);
    target.layoutChoose = Utils.findRequiredViewAsType(source, R.id.layout_choose, "field 'layoutChoose'", LinearLayout.class);
    target.layoutOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'layoutOperation'", LinearLayout.class);
    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", AutoLoadRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultHomeActivity target = this.target;
    // A second unbind throws instead of quietly nulling fields on an activity that may already be
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding forgets the target before touching its fields, so the binding counts as cleared
    // from this point.
    this.target = null;

    target.viewLine = null;
    target.layoutSearch = null;
    target.tvArray = null;
    target.tvFlat = null;
    target.layoutArray = null;
    target.layoutSort = null;
    target.layoutChoose = null;
    target.layoutOperation = null;
    target.lvGood = null;
    target.tvNoData = null;
    target.tvSearch = null;
    target.refreshLayout = null;
  }
}
