/*
 * Binds HomeVideoListActivity's video list, refresh layout, empty-state text and top bar into its
 * fields. Clicks on the search layout and on the message, person and like icons all go to a single
 * onViewClicked(View). Only the search layout is also kept as an activity field, while the three
 * icons are held here just for unbinding. unbind nulls five fields and removes four listeners.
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

/** Binds HomeVideoListActivity's views and sends their clicks to its handlers. */
public class HomeVideoListActivity_ViewBinding implements Unbinder {
  private HomeVideoListActivity target;

  private View layoutSearchView;

  /**
   * The three icon references exist only so unbind can detach their listeners, and the activity
   * gets no field for them.
   */
  private View ivMessageView;

  private View ivPersonView;

  private View ivLikeView;

  @UiThread
  public HomeVideoListActivity_ViewBinding(HomeVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeVideoListActivity_ViewBinding(final HomeVideoListActivity target, View source) {
    // Stores the target so unbind can reach it later; every lookup below searches under source.
    this.target = target;

    View view;
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.lvVideo = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'lvVideo'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    layoutSearchView = view;
    // Each listener captures the final target, so the activity stays reachable from these views
    // until unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as method-only: a missing view still throws, but nothing is cast or assigned on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person, "method 'onViewClicked'");
    ivPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_like, "method 'onViewClicked'");
    ivLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the null check above rejects any later call.
    this.target = null;

    target.tvNoData = null;
    target.lvVideo = null;
    target.refreshLayout = null;
    target.layoutTop = null;
    target.layoutSearch = null;

    // The order of removal does not matter, because each view is detached and forgotten
    // independently.
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivPersonView.setOnClickListener(null);
    ivPersonView = null;
    ivLikeView.setOnClickListener(null);
    ivLikeView = null;
  }
}
