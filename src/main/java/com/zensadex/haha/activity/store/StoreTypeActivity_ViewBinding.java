/*
 * Binds the two LinearLayouts of StoreTypeActivity, found by id under a source view, into its
 * fields, and unbind sets them back to null. The one-argument constructor searches the window's
 * decor view. unbind throws if it is called a second time, because target is null by then.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class StoreTypeActivity_ViewBinding implements Unbinder {
  private StoreTypeActivity target;

  @UiThread
  public StoreTypeActivity_ViewBinding(StoreTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreTypeActivity_ViewBinding(StoreTypeActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view is not a LinearLayout.
    target.layoutPersonStore = Utils.findRequiredViewAsType(source, R.id.layout_person_store, "field 'layoutPersonStore'", LinearLayout.class);
    target.layoutCompanyStore = Utils.findRequiredViewAsType(source, R.id.layout_company_store, "field 'layoutCompanyStore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutPersonStore = null;
    target.layoutCompanyStore = null;
  }
}
