/*
 * Connects the fragment's view fields to the views in the inflated layout and clears them again
 * when unbound. Each field is looked up by its resource id and checked against the expected view
 * type.
 */
package com.zensadex.haha.fragment.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

public class ShopGoodFragment_ViewBinding implements Unbinder {
  private ShopGoodFragment target;

  @UiThread
  public ShopGoodFragment_ViewBinding(ShopGoodFragment target, View source) {
    this.target = target;

    target.tvArray = Utils.findRequiredViewAsType(source, R.id.tv_array, "field 'tvArray'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.layoutArray = Utils.findRequiredViewAsType(source, R.id.layout_array, "field 'layoutArray'", LinearLayout.class);
    target.layoutSort = Utils.findRequiredViewAsType(source, R.id.layout_sort, "field 'layoutSort'", LinearLayout.class);
    target.layoutChoose = Utils.findRequiredViewAsType(source, R.id.layout_choose, "field 'layoutChoose'", LinearLayout.class);
    target.layoutOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'layoutOperation'", LinearLayout.class);
    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", AutoLoadRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.fabTop = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'fabTop'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodFragment target = this.target;
    // A second unbind fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, then each view field is set to null, so the fragment no longer
    // holds views from the layout.
    this.target = null;

    target.tvArray = null;
    target.ivChange = null;
    target.layoutArray = null;
    target.layoutSort = null;
    target.layoutChoose = null;
    target.layoutOperation = null;
    target.lvGood = null;
    target.tvNoData = null;
    target.refreshLayout = null;
    target.fabTop = null;
  }
}
