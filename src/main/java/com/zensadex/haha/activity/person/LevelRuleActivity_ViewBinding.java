/*
 * Assigns LevelRuleActivity's rule list and two title texts from a root view. Each lookup fails
 * with the quoted field name if the id is absent or holds another type. unbind nulls the three
 * fields and throws if it has already been called.
 */
package com.zensadex.haha.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds LevelRuleActivity's views. */
public class LevelRuleActivity_ViewBinding implements Unbinder {
  private LevelRuleActivity target;

  @UiThread
  public LevelRuleActivity_ViewBinding(LevelRuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelRuleActivity_ViewBinding(LevelRuleActivity target, View source) {
    this.target = target;

    // The cast target is RecyclerView, so a layout that puts another view class at this id fails
    // here at bind time.
    target.lvRule = Utils.findRequiredViewAsType(source, R.id.lv_rule, "field 'lvRule'", RecyclerView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvRule = null;
    target.tvTitleLeft = null;
    target.tvTitleRight = null;
  }
}
