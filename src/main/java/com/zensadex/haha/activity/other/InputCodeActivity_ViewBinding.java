/*
 * Fills InputCodeActivity's phone, get-code and wrong-code text views and its CodeView from a view
 * tree, and nulls them again on unbind. No click handlers are wired here.
 */
package com.zensadex.haha.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.CodeView;

/** Binds InputCodeActivity's views. */
public class InputCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value means the bindings are gone, and a repeat unbind throws.
   */
  private InputCodeActivity target;

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputCodeActivity_ViewBinding(InputCodeActivity target, View source) {
    this.target = target;

    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvToastWrong = Utils.findRequiredViewAsType(source, R.id.tv_toast_wrong, "field 'tvToastWrong'", TextView.class);
    // Throws if code_view is missing or is not a CodeView, so the layout and the field type must
    // agree.
    target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", CodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhone = null;
    target.tvGetCode = null;
    target.tvToastWrong = null;
    target.codeView = null;
  }
}
