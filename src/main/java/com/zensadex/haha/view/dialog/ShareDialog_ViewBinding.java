/*
 * Wires a share dialog's eight tappable rows and its cancel text to fields on the dialog, and
 * routes every click to the dialog's single onViewClicked(View) method. The constructor finds each
 * view by id under the given root, stores it on the target dialog, keeps a second reference here
 * and installs a debouncing listener; unbind later undoes both steps. Binding has to happen after
 * the dialog's content view exists, because every lookup is required and a missing or mistyped
 * view stops the constructor with an exception that names the field.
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

/** Binds ShareDialog's views and sends their clicks to its handlers. */
public class ShareDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released, so a second unbind
   * throws.
   */
  private ShareDialog target;

  /**
   * These private copies of the clickable views exist only so that unbind can detach their
   * listeners after the target's own fields have been nulled.
   */
  private View layoutQqFriendView;

  private View layoutQqZoneView;

  private View layoutWechatFriendView;

  private View layoutWechatCircleView;

  private View layoutWeiboView;

  private View layoutReportView;

  private View layoutCopyLinkView;

  private View tvCancelView;

  @UiThread
  public ShareDialog_ViewBinding(ShareDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog must already have its
    // layout set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareDialog_ViewBinding(final ShareDialog target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is not found under
    // source.
    view = Utils.findRequiredView(source, R.id.layout_qq_friend, "field 'layoutQqFriend' and method 'onViewClicked'");
    target.layoutQqFriend = Utils.castView(view, R.id.layout_qq_friend, "field 'layoutQqFriend'", LinearLayout.class);
    layoutQqFriendView = view;
    // All eight listeners call the same handler, so onViewClicked has to tell the sources apart by
    // the clicked view's id. Butter Knife's debouncing listener also ignores further clicks until
    // the main thread has re-enabled it after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qq_zone, "field 'layoutQqZone' and method 'onViewClicked'");
    target.layoutQqZone = Utils.castView(view, R.id.layout_qq_zone, "field 'layoutQqZone'", LinearLayout.class);
    layoutQqZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat_friend, "field 'layoutWechatFriend' and method 'onViewClicked'");
    target.layoutWechatFriend = Utils.castView(view, R.id.layout_wechat_friend, "field 'layoutWechatFriend'", LinearLayout.class);
    layoutWechatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_wechat_circle, "field 'layoutWechatCircle' and method 'onViewClicked'");
    target.layoutWechatCircle = Utils.castView(view, R.id.layout_wechat_circle, "field 'layoutWechatCircle'", LinearLayout.class);
    layoutWechatCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_weibo, "field 'layoutWeibo' and method 'onViewClicked'");
    target.layoutWeibo = Utils.castView(view, R.id.layout_weibo, "field 'layoutWeibo'", LinearLayout.class);
    layoutWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_report, "field 'layoutReport' and method 'onViewClicked'");
    target.layoutReport = Utils.castView(view, R.id.layout_report, "field 'layoutReport'", LinearLayout.class);
    layoutReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_copy_link, "field 'layoutCopyLink' and method 'onViewClicked'");
    target.layoutCopyLink = Utils.castView(view, R.id.layout_copy_link, "field 'layoutCopyLink'", LinearLayout.class);
    layoutCopyLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    ShareDialog target = this.target;
    // The first call nulls target, so any later call fails fast instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutQqFriend = null;
    target.layoutQqZone = null;
    target.layoutWechatFriend = null;
    target.layoutWechatCircle = null;
    target.layoutWeibo = null;
    target.layoutReport = null;
    target.layoutCopyLink = null;
    target.tvCancel = null;

    // Removing each listener drops the anonymous class's captured reference to the dialog, so the
    // views no longer keep the dialog reachable.
    layoutQqFriendView.setOnClickListener(null);
    layoutQqFriendView = null;
    layoutQqZoneView.setOnClickListener(null);
    layoutQqZoneView = null;
    layoutWechatFriendView.setOnClickListener(null);
    layoutWechatFriendView = null;
    layoutWechatCircleView.setOnClickListener(null);
    layoutWechatCircleView = null;
    layoutWeiboView.setOnClickListener(null);
    layoutWeiboView = null;
    layoutReportView.setOnClickListener(null);
    layoutReportView = null;
    layoutCopyLinkView.setOnClickListener(null);
    layoutCopyLinkView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
