/*
 * Finds the layout's heart, comment, good and share views by id and stores them in the target's
 * fields. Clicks on the three images go to target.onViewClicked with the clicked view; the comment
 * field gets no handler. unbind clears the fields and listeners and may run only once, because a
 * second call throws.
 */
package com.zensadex.haha.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds LiveBottomLayout's views and sends their clicks to its handlers. */
public class LiveBottomLayout_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind, which is how a repeated unbind is detected.
   */
  private LiveBottomLayout target;

  /**
   * These references let unbind remove the listeners even after the target's fields are cleared.
   */
  private View ivHeartView;

  private View ivGoodView;

  private View ivShareView;

  @UiThread
  public LiveBottomLayout_ViewBinding(LiveBottomLayout target) {
    // The layout itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public LiveBottomLayout_ViewBinding(final LiveBottomLayout target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent under source; the message names the field and method for the
    // error.
    view = Utils.findRequiredView(source, R.id.iv_heart, "field 'ivHeart' and method 'onViewClicked'");
    target.ivHeart = Utils.castView(view, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    ivHeartView = view;
    // The debouncing base ignores a click that follows another too quickly, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only, with no click handler.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_good, "field 'ivGood' and method 'onViewClicked'");
    target.ivGood = Utils.castView(view, R.id.iv_good, "field 'ivGood'", ImageView.class);
    ivGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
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
    LiveBottomLayout target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeart = null;
    target.etComment = null;
    target.ivGood = null;
    target.ivShare = null;

    // The listeners capture the target, so removing them stops the views from holding it.
    ivHeartView.setOnClickListener(null);
    ivHeartView = null;
    ivGoodView.setOnClickListener(null);
    ivGoodView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
