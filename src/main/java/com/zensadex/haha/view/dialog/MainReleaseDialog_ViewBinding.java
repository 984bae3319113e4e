/*
 * Binds MainReleaseDialog's cancel text and four option rows to its fields and routes a click on
 * any of the five to onViewClicked(View). Each view is looked up once, type-checked into its field
 * and kept in a private reference. That reference lets unbind remove the listener after the
 * dialog's field is already null. Lookups throw if an id is missing or the view has the wrong
 * type; clicks are debounced; unbind may run once.
 */
package com.zensadex.haha.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds MainReleaseDialog's views and sends their clicks to its handlers. */
public class MainReleaseDialog_ViewBinding implements Unbinder {
  private MainReleaseDialog target;

  private View tvCancelView;

  private View layoutGoodView;

  private View layoutShortVideoView;

  private View layoutLiveView;

  private View layoutDiscussView;

  @UiThread
  public MainReleaseDialog_ViewBinding(MainReleaseDialog target) {
    // Needs the dialog's content set first, since it searches the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainReleaseDialog_ViewBinding(final MainReleaseDialog target, View source) {
    this.target = target;

    View view;
    // Cancel shares the handler with the option rows, so the handler tells them apart by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_good, "field 'layoutGood' and method 'onViewClicked'");
    // The LinearLayout row itself is the click target.
    target.layoutGood = Utils.castView(view, R.id.layout_good, "field 'layoutGood'", LinearLayout.class);
    layoutGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining rows follow the same find, cast, store and listen steps. A new option needs
    // all four steps plus matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.layout_short_video, "field 'layoutShortVideo' and method 'onViewClicked'");
    target.layoutShortVideo = Utils.castView(view, R.id.layout_short_video, "field 'layoutShortVideo'", LinearLayout.class);
    layoutShortVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_live, "field 'layoutLive' and method 'onViewClicked'");
    target.layoutLive = Utils.castView(view, R.id.layout_live, "field 'layoutLive'", LinearLayout.class);
    layoutLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_discuss, "field 'layoutDiscuss' and method 'onViewClicked'");
    target.layoutDiscuss = Utils.castView(view, R.id.layout_discuss, "field 'layoutDiscuss'", LinearLayout.class);
    layoutDiscussView = view;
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
    MainReleaseDialog target = this.target;
    // A repeat unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dialog fields are nulled so the dialog no longer holds views from its layout.
    target.tvCancel = null;
    target.layoutGood = null;
    target.layoutShortVideo = null;
    target.layoutLive = null;
    target.layoutDiscuss = null;

    // Each listener is removed through its saved reference, and the reference is then dropped.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    layoutGoodView.setOnClickListener(null);
    layoutGoodView = null;
    layoutShortVideoView.setOnClickListener(null);
    layoutShortVideoView = null;
    layoutLiveView.setOnClickListener(null);
    layoutLiveView = null;
    layoutDiscussView.setOnClickListener(null);
    layoutDiscussView = null;
  }
}
