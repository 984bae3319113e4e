/*
 * Binds a SymbolLayout's ivSymbol and viewCover to the views with the matching ids under a source
 * view. unbind nulls both fields and clears the target, and a second call throws.
 */
package com.zensadex.haha.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class SymbolLayout_ViewBinding implements Unbinder {
  private SymbolLayout target;

  @UiThread
  public SymbolLayout_ViewBinding(SymbolLayout target) {
    this(target, target);
  }

  @UiThread
  public SymbolLayout_ViewBinding(SymbolLayout target, View source) {
    this.target = target;

    target.ivSymbol = Utils.findRequiredViewAsType(source, R.id.iv_symbol, "field 'ivSymbol'", ImageView.class);
    // viewCover is checked only for presence, since no view class is requested.
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SymbolLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSymbol = null;
    target.viewCover = null;
  }
}
