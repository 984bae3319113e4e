/*
 * Wires SecKillView's countdown and status text views to its fields with ButterKnife. The view is
 * also the root that is searched, and unbind clears every field once. There are no click bindings,
 * so unbinding only has to null the six fields.
 */
package com.zensadex.haha.activity.three.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds SecKillView's views. */
public class SecKillView_ViewBinding implements Unbinder {
  private SecKillView target;

  @UiThread
  public SecKillView_ViewBinding(SecKillView target) {
    // SecKillView is itself the view tree that holds these ids, so it serves as both target and
    // source.
    this(target, target);
  }

  @UiThread
  public SecKillView_ViewBinding(SecKillView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or has another type, so all
    // six fields are non-null after construction.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvRest = Utils.findRequiredViewAsType(source, R.id.tv_rest, "field 'tvRest'", TextView.class);
    target.layoutTimeCounter = Utils.findRequiredViewAsType(source, R.id.layout_time_counter, "field 'layoutTimeCounter'", LinearLayout.class);
    target.tvStartStatus = Utils.findRequiredViewAsType(source, R.id.tv_start_status, "field 'tvStartStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillView target = this.target;
    // Calling unbind twice throws, and the target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHour = null;
    target.tvMinute = null;
    target.tvSecond = null;
    target.tvRest = null;
    target.layoutTimeCounter = null;
    target.tvStartStatus = null;
  }
}
