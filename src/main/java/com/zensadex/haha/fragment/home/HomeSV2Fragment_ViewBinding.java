/*
 * Binds HomeSV2Fragment's views with Butter Knife: the constructor finds R.id.lv_video in the
 * source view and assigns it to target.lvVideo, and unbind clears it.
 */
package com.zensadex.haha.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class HomeSV2Fragment_ViewBinding implements Unbinder {
  private HomeSV2Fragment target;

  @UiThread
  public HomeSV2Fragment_ViewBinding(HomeSV2Fragment target, View source) {
    this.target = target;

    // Throws if the view is missing or not a RecyclerView. The message names the lvVideo field.
    target.lvVideo = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'lvVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSV2Fragment target = this.target;
    // A second unbind call throws, because the next line clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvVideo = null;
  }
}
