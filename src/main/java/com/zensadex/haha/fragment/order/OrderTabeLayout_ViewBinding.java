/*
 * Binds the tab header's six views by id and routes clicks on the two tab containers to
 * target.onViewClicked through debouncing listeners. unbind nulls the fields and removes both
 * listeners. ButterKnife.bind on the layout itself reaches the one-argument constructor, which
 * uses the layout as both target and view source.
 */
package com.zensadex.haha.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class OrderTabeLayout_ViewBinding implements Unbinder {
  private OrderTabeLayout target;

  /**
   * Both click views are kept so that unbind can detach the listeners attached here.
   */
  private View shortVideoClickView;
  private View liveClickView;

  @UiThread
  public OrderTabeLayout_ViewBinding(OrderTabeLayout target) {
    this(target, target);
  }

  @UiThread
  public OrderTabeLayout_ViewBinding(final OrderTabeLayout target, View source) {
    this.target = target;

    target.lineOrder = Utils.findRequiredView(source, R.id.line_order, "field 'lineOrder'");
    target.tvShortVideo = Utils.findRequiredViewAsType(source, R.id.tv_short_video, "field 'tvShortVideo'", TextView.class);
    // One lookup serves both the field and the click handler, so a missing id names both in its
    // error message.
    View viewVideo = Utils.findRequiredView(source, R.id.layout_short_video, "field 'layoutShortVideo' and method 'onViewClicked'");
    target.layoutShortVideo = Utils.castView(viewVideo, R.id.layout_short_video, "field 'layoutShortVideo'", RelativeLayout.class);
    shortVideoClickView = viewVideo;
    // DebouncingOnClickListener ignores clicks that follow the first in quick succession, so a
    // double tap gives one onViewClicked call.
    viewVideo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLive'", TextView.class);
    View viewLive = Utils.findRequiredView(source, R.id.layout_live, "field 'layoutLive' and method 'onViewClicked'");
    target.layoutLive = Utils.castView(viewLive, R.id.layout_live, "field 'layoutLive'", RelativeLayout.class);
    liveClickView = viewLive;
    viewLive.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutDiscuss = Utils.findRequiredViewAsType(source, R.id.layout_discuss, "field 'layoutDiscuss'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTabeLayout target = this.target;
    // Calling unbind twice throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineOrder = null;
    target.tvShortVideo = null;
    target.layoutShortVideo = null;
    target.tvLive = null;
    target.layoutLive = null;
    target.layoutDiscuss = null;

    // The listeners are removed as well, so the tab views no longer call into the layout once it
    // is unbound.
    shortVideoClickView.setOnClickListener(null);
    shortVideoClickView = null;
    liveClickView.setOnClickListener(null);
    liveClickView = null;
  }
}
