/*
 * Connects SearchResultV3Activity's view fields to the views in its layout and attaches its
 * search-bar click handler. The constructor looks up each required id in the source view and
 * assigns it to the matching field on the target. unbind later clears those fields and the
 * listener, so it must be called at most once.
 */
package com.zensadex.haha.activity.three;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MySwipeRefreshLayout;

public class SearchResultV3Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private SearchResultV3Activity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View layoutSearchView;

  @UiThread
  public SearchResultV3Activity_ViewBinding(SearchResultV3Activity target) {
    // Uses the activity's decor view as the root for looking up every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultV3Activity_ViewBinding(final SearchResultV3Activity target, View source) {
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    // A debounced listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultV3Activity target = this.target;
    // A second unbind call throws here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.layoutSearch = null;
    target.lvGood = null;
    target.tvNoData = null;
    target.refreshLayout = null;

    // Removing the listener releases its reference to the cleared target.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
