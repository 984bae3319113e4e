/*
 * Connects LiveOperationFragment's view fields and click handlers to the inflated layout, then
 * releases them. The constructor finds each required view by id, casts it to the field's type and
 * assigns it to the target. The cover image and close button get debouncing click listeners that
 * forward to onViewClicked. unbind must run once after construction: it nulls each field and
 * removes both listeners.
 */
package com.zensadex.haha.fragment.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.LiveBottomLayout;

import tyrantgit.widget.HeartLayout;

public class LiveOperationFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; null marks the bindings as cleared.
   */
  private LiveOperationFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View liveCoverView;
  private View closeLiveView;

  @UiThread
  public LiveOperationFragment_ViewBinding(final LiveOperationFragment target, View source) {
    this.target = target;

    target.tvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tvCountDown'", TextView.class);
    View view;
    // findRequiredView fails with an exception naming this field and method if the layout has no
    // view with this id.
    view = Utils.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover' and method 'onViewClicked'");
    target.ivLiveCover = Utils.castView(view, R.id.iv_live_cover, "field 'ivLiveCover'", CircularImage.class);
    liveCoverView = view;
    // The debouncing listener drops rapid repeated clicks and passes the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    target.layoutLiveBottom = Utils.findRequiredViewAsType(source, R.id.layout_live_bottom, "field 'layoutLiveBottom'", LiveBottomLayout.class);
    target.layoutLiveOperation = Utils.findRequiredViewAsType(source, R.id.layout_live_operation, "field 'layoutLiveOperation'", RelativeLayout.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", HeartLayout.class);
    target.lvLiveComment = Utils.findRequiredViewAsType(source, R.id.lv_live_comment, "field 'lvLiveComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_live, "field 'ivCloseLive' and method 'onViewClicked'");
    target.ivCloseLive = Utils.castView(view, R.id.iv_close_live, "field 'ivCloseLive'", ImageView.class);
    closeLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvBought = Utils.findRequiredViewAsType(source, R.id.tv_bought, "field 'tvBought'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveOperationFragment target = this.target;
    // A second call throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCountDown = null;
    target.ivLiveCover = null;
    target.tvLiveTitle = null;
    target.layoutTitle = null;
    target.tvCustomerNum = null;
    target.layoutLiveBottom = null;
    target.layoutLiveOperation = null;
    target.heartLayout = null;
    target.lvLiveComment = null;
    target.ivCloseLive = null;
    target.tvBought = null;

    // Removing the listeners means the views no longer hold callbacks into the fragment after
    // unbind.
    liveCoverView.setOnClickListener(null);
    liveCoverView = null;
    closeLiveView.setOnClickListener(null);
    closeLiveView = null;
  }
}
