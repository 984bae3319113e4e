/*
 * Binds ChooseGoodDialog's lvGood field to its RecyclerView and clears it again on unbind. The
 * one-argument constructor looks the view up under the dialog window's decor view.
 */
package com.zensadex.haha.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class ChooseGoodDialog_ViewBinding implements Unbinder {
  private ChooseGoodDialog target;

  @UiThread
  public ChooseGoodDialog_ViewBinding(ChooseGoodDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGoodDialog_ViewBinding(ChooseGoodDialog target, View source) {
    this.target = target;

    // Throws if no view with id lv_good exists under source or if it is not a RecyclerView, so the
    // layout must contain one.
    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGoodDialog target = this.target;
    // Because target is nulled on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvGood = null;
  }
}
