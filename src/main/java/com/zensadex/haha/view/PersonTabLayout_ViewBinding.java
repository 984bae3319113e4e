/*
 * Binds three tab containers (short video, live, discuss) and routes their clicks to
 * target.onViewClicked. The line view and the three tab labels are bound without handlers. unbind
 * nulls all seven fields and the three listeners, and a second call throws.
 */
package com.zensadex.haha.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds PersonTabLayout's views and sends their clicks to its handlers. */
public class PersonTabLayout_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private PersonTabLayout target;

  /**
   * These three are kept only to clear their listeners in unbind.
   */
  private View layoutShortVideoView;

  private View layoutLiveView;

  private View layoutDiscussView;

  @UiThread
  public PersonTabLayout_ViewBinding(PersonTabLayout target) {
    // The layout is searched for its own child ids.
    this(target, target);
  }

  @UiThread
  public PersonTabLayout_ViewBinding(final PersonTabLayout target, View source) {
    this.target = target;

    View view;
    // Throws naming the field if the id is missing, and castView throws if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.layout_short_video, "field 'layoutShortVideo' and method 'onViewClicked'");
    target.layoutShortVideo = Utils.castView(view, R.id.layout_short_video, "field 'layoutShortVideo'", RelativeLayout.class);
    layoutShortVideoView = view;
    // Debounced, so a click right after another does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_live, "field 'layoutLive' and method 'onViewClicked'");
    target.layoutLive = Utils.castView(view, R.id.layout_live, "field 'layoutLive'", RelativeLayout.class);
    layoutLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_discuss, "field 'layoutDiscuss' and method 'onViewClicked'");
    target.layoutDiscuss = Utils.castView(view, R.id.layout_discuss, "field 'layoutDiscuss'", RelativeLayout.class);
    layoutDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // lineOrder is bound as a plain View, so no type check is made.
    target.lineOrder = Utils.findRequiredView(source, R.id.line_order, "field 'lineOrder'");
    // The labels only receive text; they have no click handler of their own.
    target.tvShortVideo = Utils.findRequiredViewAsType(source, R.id.tv_short_video, "field 'tvShortVideo'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    target.tvDiscuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonTabLayout target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutShortVideo = null;
    target.layoutLive = null;
    target.layoutDiscuss = null;
    target.lineOrder = null;
    target.tvShortVideo = null;
    target.tvLive = null;
    target.tvDiscuss = null;

    // Only the three clickable containers had listeners, so only they are cleared here.
    layoutShortVideoView.setOnClickListener(null);
    layoutShortVideoView = null;
    layoutLiveView.setOnClickListener(null);
    layoutLiveView = null;
    layoutDiscussView.setOnClickListener(null);
    layoutDiscussView = null;
  }
}
