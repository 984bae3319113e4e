/*
 * Binds GuidessActivity's ivGuide field to the ImageView with id iv_guide inside a root view and
 * clears it on unbind. Because unbind nulls target first, a second call throws
 * IllegalStateException.
 */
package com.zensadex.haha.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class GuidessActivity_ViewBinding implements Unbinder {
  private GuidessActivity target;

  @UiThread
  public GuidessActivity_ViewBinding(GuidessActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidessActivity_ViewBinding(GuidessActivity target, View source) {
    this.target = target;

    target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuide = null;
  }
}
