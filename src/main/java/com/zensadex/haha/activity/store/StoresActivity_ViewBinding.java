/*
 * Binds StoresActivity's store header, search, good list, refresh layout and no-store panel from
 * an inflated layout. Taps on five views go to the activity's single onViewClicked(View), which
 * receives the tapped view so it can tell them apart. Three of those, the back row and the
 * buy-package and filter views, are bound for clicks only and are held only here. Every lookup is
 * required, and unbind() clears fields and listeners once.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/** Binds StoresActivity's views and sends their clicks to its handlers. */
public class StoresActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until the first unbind(), which checks it to reject a repeat call.
   */
  private StoresActivity target;

  /**
   * Copies of the five tappable views, so that unbind() can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View layoutEditStoreView;

  private View btnToOpenStoreView;

  private View layoutBackView;

  private View buyPackageView;

  private View tvFilterView;

  /**
   * Searches the window's decor view, so setContentView must already have run or the required
   * lookups throw.
   */
  @UiThread
  public StoresActivity_ViewBinding(StoresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoresActivity_ViewBinding(final StoresActivity target, View source) {
    this.target = target;

    View view;
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    // findRequiredView throws IllegalStateException naming the field for a missing id, and
    // castView throws the same when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_edit_store, "field 'layoutEditStore' and method 'onViewClicked'");
    target.layoutEditStore = Utils.castView(view, R.id.layout_edit_store, "field 'layoutEditStore'", LinearLayout.class);
    layoutEditStoreView = view;
    // The anonymous listener holds the final target parameter. The debouncing base ignores a tap
    // that arrives before the main thread has handled the previous one, and that gate is shared by
    // all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMyStore = Utils.findRequiredViewAsType(source, R.id.layout_my_store, "field 'layoutMyStore'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.layoutNoStore = Utils.findRequiredViewAsType(source, R.id.layout_no_store, "field 'layoutNoStore'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_to_open_store, "field 'btnToOpenStore' and method 'onViewClicked'");
    target.btnToOpenStore = Utils.castView(view, R.id.btn_to_open_store, "field 'btnToOpenStore'", Button.class);
    btnToOpenStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTotalGood = Utils.findRequiredViewAsType(source, R.id.tv_total_good, "field 'tvTotalGood'", TextView.class);
    // Kept as a plain View without castView, so only a missing id can make this fail.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.lvStoreGood = Utils.findRequiredViewAsType(source, R.id.lv_store_good, "field 'lvStoreGood'", AutoLoadRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.layoutStoreTitle = Utils.findRequiredViewAsType(source, R.id.layout_store_title, "field 'layoutStoreTitle'", LinearLayout.class);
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
    // tv_filter gets no activity field and no castView here, so any class of view is accepted for
    // it.
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onViewClicked'");
    tvFilterView = view;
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
    StoresActivity target = this.target;
    // A repeat call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's fields are null, and using them gives a NullPointerException.
    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvStoreType = null;
    target.layoutEditStore = null;
    target.layoutMyStore = null;
    target.layoutSearch = null;
    target.tvNoData = null;
    target.layoutNoStore = null;
    target.btnToOpenStore = null;
    target.ivBack = null;
    target.etSearch = null;
    target.tvTotalGood = null;
    target.viewLine = null;
    target.lvStoreGood = null;
    target.refreshLayout = null;
    target.layoutStoreTitle = null;

    // Removing each listener frees the anonymous object that captured the activity.
    layoutEditStoreView.setOnClickListener(null);
    layoutEditStoreView = null;
    btnToOpenStoreView.setOnClickListener(null);
    btnToOpenStoreView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    buyPackageView.setOnClickListener(null);
    buyPackageView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
  }
}
