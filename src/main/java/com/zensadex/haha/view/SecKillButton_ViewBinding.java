/*
 * Connects a SecKillButton's fields to the child views found under a source view, and later
 * disconnects them. The two-argument constructor looks up each child by id and assigns it to the
 * matching field on the target. unbind then sets every one of those fields to null and drops the
 * target reference, so it can succeed only once per binding.
 */
package com.zensadex.haha.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class SecKillButton_ViewBinding implements Unbinder {
  private SecKillButton target;

  @UiThread
  public SecKillButton_ViewBinding(SecKillButton target) {
    // The target itself is the root that is searched, so its child views must already exist when
    // this runs.
    this(target, target);
  }

  @UiThread
  public SecKillButton_ViewBinding(SecKillButton target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view is not of
    // the requested class.
    target.tvTimeBegin = Utils.findRequiredViewAsType(source, R.id.tv_time_begin, "field 'tvTimeBegin'", TextView.class);
    target.ivQiangCover = Utils.findRequiredViewAsType(source, R.id.iv_qiang_cover, "field 'ivQiangCover'", ImageView.class);
    target.layoutQiang = Utils.findRequiredViewAsType(source, R.id.layout_qiang, "field 'layoutQiang'", RelativeLayout.class);
    // These four are held as plain View, so only presence is checked and not type.
    target.qiang4 = Utils.findRequiredView(source, R.id.qiang_4, "field 'qiang4'");
    target.qiang3 = Utils.findRequiredView(source, R.id.qiang_3, "field 'qiang3'");
    target.qiang2 = Utils.findRequiredView(source, R.id.qiang_2, "field 'qiang2'");
    target.qiang1 = Utils.findRequiredView(source, R.id.qiang_1, "field 'qiang1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a second unbind call fails at the check
    // above.
    this.target = null;

    target.tvTimeBegin = null;
    target.ivQiangCover = null;
    target.layoutQiang = null;
    target.qiang4 = null;
    target.qiang3 = null;
    target.qiang2 = null;
    target.qiang1 = null;
  }
}
