/*
 * Fills five of ShoppingFragment's view fields from a root view in the constructor and sets them
 * back to null in unbind. No click listeners are bound, so there is nothing else to undo.
 */
package com.zensadex.haha.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zensadex.haha.R;
import com.zensadex.haha.view.MyViewPager;

/** Binds ShoppingFragment's views. */
public class ShoppingFragment_ViewBinding implements Unbinder {
  private ShoppingFragment target;

  @UiThread
  public ShoppingFragment_ViewBinding(ShoppingFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different class. A
    // layout that lacks any of these five ids fails at once, during binding.
    target.layoutShopping = Utils.findRequiredViewAsType(source, R.id.layout_shopping, "field 'layoutShopping'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.layoutMyMessage = Utils.findRequiredViewAsType(source, R.id.layout_my_message, "field 'layoutMyMessage'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingFragment target = this.target;
    // unbind works only once: the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutShopping = null;
    target.layoutSearch = null;
    target.layoutMyMessage = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
