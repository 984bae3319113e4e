/*
 * Looks up HomeFragment's views in a source view and assigns them to the fragment's fields. It
 * routes the clicks of five views to the fragment's single onViewClicked handler, which tells them
 * apart by the view it is given. The constructor must run once, on the UI thread, after the layout
 * exists; a missing id or wrong type makes Utils throw with the quoted description. unbind
 * reverses everything: it clears the fragment's fields, detaches each listener and drops the kept
 * views, and a second call throws.
 */
package com.zensadex.haha.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyViewPager;

/** Binds HomeFragment's views and sends their clicks to its handlers. */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses its null state to detect a repeat
   * call.
   */
  private HomeFragment target;

  /**
   * Each clickable view is kept only so unbind can remove its listener; views with no click need
   * no such field.
   */
  private View tvShortVideoView;

  private View tvLiveView;

  private View tvDiscussView;

  private View layoutSearchView;

  private View layoutMessageView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // Found once and used twice, cast into the field and given a listener; the description string
    // names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_short_video, "field 'tvShortVideo' and method 'onViewClicked'");
    target.tvShortVideo = Utils.castView(view, R.id.tv_short_video, "field 'tvShortVideo'", TextView.class);
    tvShortVideoView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's frame has
    // passed, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live, "field 'tvLive' and method 'onViewClicked'");
    target.tvLive = Utils.castView(view, R.id.tv_live, "field 'tvLive'", TextView.class);
    tvLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discuss, "field 'tvDiscuss' and method 'onViewClicked'");
    target.tvDiscuss = Utils.castView(view, R.id.tv_discuss, "field 'tvDiscuss'", TextView.class);
    tvDiscussView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    target.badgeMessage = Utils.findRequiredViewAsType(source, R.id.badge_message, "field 'badgeMessage'", ImageView.class);
    // Cast to the app's MyViewPager; a plain ViewPager at this id fails here rather than later in
    // the fragment.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", RelativeLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    // These layout containers only take clicks; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onViewClicked'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_message, "method 'onViewClicked'");
    layoutMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // After one unbind the kept view fields below are null, so going on would throw
    // NullPointerException; this check fails with a clearer message first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest, so even if a later step throws, the binding is already marked as
    // used.
    this.target = null;

    target.ivSearch = null;
    target.tvShortVideo = null;
    target.tvLive = null;
    target.tvDiscuss = null;
    target.ivMessage = null;
    target.badgeMessage = null;
    target.viewPager = null;
    target.layoutTab = null;
    target.layoutTop = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable.
    tvShortVideoView.setOnClickListener(null);
    tvShortVideoView = null;
    tvLiveView.setOnClickListener(null);
    tvLiveView = null;
    tvDiscussView.setOnClickListener(null);
    tvDiscussView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
    layoutMessageView.setOnClickListener(null);
    layoutMessageView = null;
  }
}
