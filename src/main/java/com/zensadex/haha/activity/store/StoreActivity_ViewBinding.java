/*
 * Binds StoreActivity's store header, search box, good list, refresh layout and no-store panel
 * from an inflated layout into the activity's fields. Six views forward taps to the activity's
 * single onViewClicked(View), which receives the tapped view so it can tell them apart. Two of
 * those, the back row and the buy-package view, have no activity field and are held only here. All
 * lookups are required, and unbind() undoes the binding exactly once.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

/** Binds StoreActivity's views and sends their clicks to its handlers. */
public class StoreActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(), which checks it to refuse a second call.
   */
  private StoreActivity target;

  /**
   * Copies of the six tappable views, kept so that unbind() can remove their listeners after the
   * activity's fields are nulled.
   */
  private View btnToOpenStoreView;

  private View fabTopView;

  private View layoutEditStoreView;

  private View tvFilterView;

  private View layoutBackView;

  private View buyPackageView;

  /**
   * Searches the window's decor view, so setContentView must run first or every required lookup
   * throws.
   */
  @UiThread
  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreActivity_ViewBinding(final StoreActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing, and castView throws the
    // same if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_to_open_store, "field 'btnToOpenStore' and method 'onViewClicked'");
    target.btnToOpenStore = Utils.castView(view, R.id.btn_to_open_store, "field 'btnToOpenStore'", Button.class);
    btnToOpenStoreView = view;
    // The listener calls through the final constructor parameter it captured. The debouncing base
    // drops a tap that arrives before the main thread has handled the previous one, and that gate
    // is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards the tapped view to this one method, so the activity
        // branches on which view it receives.
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_top, "field 'fabTop' and method 'onViewClicked'");
    target.fabTop = Utils.castView(view, R.id.fab_top, "field 'fabTop'", FloatingActionButton.class);
    fabTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutNoStore = Utils.findRequiredViewAsType(source, R.id.layout_no_store, "field 'layoutNoStore'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_edit_store, "field 'layoutEditStore' and method 'onViewClicked'");
    target.layoutEditStore = Utils.castView(view, R.id.layout_edit_store, "field 'layoutEditStore'", LinearLayout.class);
    layoutEditStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMyStore = Utils.findRequiredViewAsType(source, R.id.layout_my_store, "field 'layoutMyStore'", LinearLayout.class);
    target.layoutStoreTitle = Utils.findRequiredViewAsType(source, R.id.layout_store_title, "field 'layoutStoreTitle'", LinearLayout.class);
    target.tvTotalGood = Utils.findRequiredViewAsType(source, R.id.tv_total_good, "field 'tvTotalGood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onViewClicked'");
    // The view at tv_filter must be an ImageView, or castView throws at construction.
    target.tvFilter = Utils.castView(view, R.id.tv_filter, "field 'tvFilter'", ImageView.class);
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvStoreGood = Utils.findRequiredViewAsType(source, R.id.lv_store_good, "field 'lvStoreGood'", AutoLoadRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // Kept as a plain View without castView, so only a missing id can make this lookup fail.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // Bound for clicks only: with no activity field, layoutBackView is the only handle unbind()
    // has on this view.
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onViewClicked'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_package, "method 'onViewClicked'");
    buyPackageView = view;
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
    StoreActivity target = this.target;
    // A second unbind() throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, so touching them throws
    // NullPointerException.
    target.btnToOpenStore = null;
    target.refreshLayout = null;
    target.fabTop = null;
    target.layoutNoStore = null;
    target.ivBack = null;
    target.layoutSearch = null;
    target.etSearch = null;
    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvStoreType = null;
    target.layoutEditStore = null;
    target.layoutMyStore = null;
    target.layoutStoreTitle = null;
    target.tvTotalGood = null;
    target.tvFilter = null;
    target.lvStoreGood = null;
    target.tvNoData = null;
    target.viewLine = null;

    // Detaching each listener releases the anonymous object that held the activity, so the views
    // no longer reference it.
    btnToOpenStoreView.setOnClickListener(null);
    btnToOpenStoreView = null;
    fabTopView.setOnClickListener(null);
    fabTopView = null;
    layoutEditStoreView.setOnClickListener(null);
    layoutEditStoreView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    buyPackageView.setOnClickListener(null);
    buyPackageView = null;
  }
}
