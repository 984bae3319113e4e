/*
 * Binds the eleven view fields of StoreOtherActivity to their views by id, and clears them again
 * on unbind. The constructor writes each view it finds into the activity's fields. unbind nulls
 * those same fields and the stored activity, so only the first call succeeds and any later one
 * throws.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

public class StoreOtherActivity_ViewBinding implements Unbinder {
  private StoreOtherActivity target;

  @UiThread
  public StoreOtherActivity_ViewBinding(StoreOtherActivity target) {
    // Searches the whole window from its decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOtherActivity_ViewBinding(StoreOtherActivity target, View source) {
    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", LinearLayout.class);
    // The field lyMsg is found under the id layout_service, not an id matching its own name.
    target.lyMsg = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'lyMsg'", LinearLayout.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.tvCollectStore = Utils.findRequiredViewAsType(source, R.id.tv_collect_store, "field 'tvCollectStore'", TextView.class);
    // lvStoreGood and refreshLayout are requested as the app's own view classes, so the layout
    // must use those classes (or subclasses) at these ids, or the cast fails.
    target.lvStoreGood = Utils.findRequiredViewAsType(source, R.id.lv_store_good, "field 'lvStoreGood'", AutoLoadRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.layoutStoreOther = Utils.findRequiredViewAsType(source, R.id.layout_store_other, "field 'layoutStoreOther'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOtherActivity target = this.target;
    // Throws on a repeated call because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are all null, so any later use of them inside the
    // activity sees null.
    target.ivReturn = null;
    target.lyMsg = null;
    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvStoreType = null;
    target.tvCollectStore = null;
    target.lvStoreGood = null;
    target.tvNoData = null;
    target.etSearch = null;
    target.refreshLayout = null;
    target.layoutStoreOther = null;
  }
}
