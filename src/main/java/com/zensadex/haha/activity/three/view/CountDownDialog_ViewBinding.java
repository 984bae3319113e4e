/*
 * Binds the ImageView with id iv_count_down from a CountDownDialog's layout into its ivCountDown
 * field, and clears it again on unbind.
 */
package com.zensadex.haha.activity.three.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class CountDownDialog_ViewBinding implements Unbinder {
  private CountDownDialog target;

  @UiThread
  public CountDownDialog_ViewBinding(CountDownDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set or the required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountDownDialog_ViewBinding(CountDownDialog target, View source) {
    this.target = target;

    target.ivCountDown = Utils.findRequiredViewAsType(source, R.id.iv_count_down, "field 'ivCountDown'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountDownDialog target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCountDown = null;
  }
}
