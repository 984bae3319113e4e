/*
 * Binds SplashGuide to the same ids and types that SplashActivity uses: image and count_text
 * become imageView and countText, and unbind nulls them again.
 */
package com.zensadex.haha.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds SplashGuide's views. */
public class SplashGuide_ViewBinding implements Unbinder {
  /**
   * Set on construction and nulled on unbind. Null means the bindings are cleared, and unbinding
   * again throws.
   */
  private SplashGuide target;

  @UiThread
  public SplashGuide_ViewBinding(SplashGuide target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashGuide_ViewBinding(SplashGuide target, View source) {
    this.target = target;

    // Throws if either id is missing or holds another view class.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'countText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashGuide target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.countText = null;
  }
}
