/*
 * Binds DraftActivity's list, empty-state text and clear text from an inflated layout, and sends
 * taps on the clear text to the activity's no-argument onViewClicked(). unbind() undoes this
 * exactly once.
 */
package com.zensadex.haha.activity.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds DraftActivity's views and sends their clicks to its handlers. */
public class DraftActivity_ViewBinding implements Unbinder {
  private DraftActivity target;

  /**
   * Kept apart from the activity's tvClear field so that unbind() can still detach the listener
   * after that field has been nulled.
   */
  private View tvClearView;

  /**
   * Uses the window's decor view as the search root, so call this only after setContentView.
   */
  @UiThread
  public DraftActivity_ViewBinding(DraftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DraftActivity_ViewBinding(final DraftActivity target, View source) {
    this.target = target;

    View view;
    target.lvDraft = Utils.findRequiredViewAsType(source, R.id.lv_draft, "field 'lvDraft'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is dropped, because only this one view is wired and the handler takes no
        // argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DraftActivity target = this.target;
    // Throws on a repeat call, since the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDraft = null;
    target.tvNoData = null;
    target.tvClear = null;

    tvClearView.setOnClickListener(null);
    tvClearView = null;
  }
}
