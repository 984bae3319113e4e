/*
 * Binds GuidesActivity's viewPager field to the ViewPager with id viewPage inside a root view and
 * clears it again on unbind. Because unbind nulls target first, a second call throws
 * IllegalStateException.
 */
package com.zensadex.haha.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class GuidesActivity_ViewBinding implements Unbinder {
  private GuidesActivity target;

  @UiThread
  public GuidesActivity_ViewBinding(GuidesActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidesActivity_ViewBinding(GuidesActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPage, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
