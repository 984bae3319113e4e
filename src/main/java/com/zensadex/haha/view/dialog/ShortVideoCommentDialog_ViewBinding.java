/*
 * Binds a comment dialog's six views to its fields. Only the dismiss icon and the comment text are
 * clickable, and both are routed to the dialog's onViewClicked(View). Display-only views use
 * findRequiredViewAsType, which finds and casts in one step and keeps no local reference, because
 * nothing on them needs detaching. unbind nulls all six fields on the dialog, removes the two
 * listeners and may run only once.
 */
package com.zensadex.haha.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds ShortVideoCommentDialog's views and sends their clicks to its handlers. */
public class ShortVideoCommentDialog_ViewBinding implements Unbinder {
  private ShortVideoCommentDialog target;

  private View ivDismissView;

  private View tvCommentView;

  @UiThread
  public ShortVideoCommentDialog_ViewBinding(ShortVideoCommentDialog target) {
    // The decor view is the search root, so the dialog's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoCommentDialog_ViewBinding(final ShortVideoCommentDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_dismiss, "field 'ivDismiss' and method 'onViewClicked'");
    target.ivDismiss = Utils.castView(view, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    ivDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three have no listener, so no copy is kept here and unbind only nulls the dialog's
    // fields.
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutComment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layoutComment'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoCommentDialog target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDismiss = null;
    target.tvCommentNum = null;
    target.progressBar = null;
    target.lvComment = null;
    target.tvComment = null;
    target.layoutComment = null;

    ivDismissView.setOnClickListener(null);
    ivDismissView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
