/*
 * Binds the views of LivePlayActivity's layout to its fields and wires three of them to its click
 * handler, then undoes all of that in unbind. The constructor looks up each id under a root view,
 * checks its type, and stores it on the activity. The cover image, the focus text and the close
 * icon also get debounced listeners that all call onViewClicked. Those three views are kept here
 * so that unbind can detach their listeners after it clears the activity's fields, and unbind may
 * run only once per binding.
 */
package com.zensadex.haha.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pili.pldroid.player.widget.PLVideoView;
import com.zensadex.haha.R;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.LiveBottomLayout;

import tyrantgit.widget.HeartLayout;

public class LivePlayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; it is set to null in unbind, which is how a second
   * unbind is detected.
   */
  private LivePlayActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the cover image; the next two
   * fields do the same for their views.
   */
  private View ivLiveCoverView;
  private View tvFocusView;
  private View ivCloseLiveView;

  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", PLVideoView.class);
    target.dialogLoading = Utils.findRequiredViewAsType(source, R.id.dialog_loading, "field 'dialogLoading'", LinearLayout.class);
    // The cover image is fetched once, then cast, stored on the activity, remembered here and
    // given a listener, with the shared local view carrying it through these steps.
    view = Utils.findRequiredView(source, R.id.iv_live_cover, "field 'ivLiveCover' and method 'onViewClicked'");
    target.ivLiveCover = Utils.castView(view, R.id.iv_live_cover, "field 'ivLiveCover'", CircularImage.class);
    ivLiveCoverView = view;
    // A debounced listener; all three clickable views call the same onViewClicked, so that method
    // has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_live_title, "field 'tvLiveTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    tvFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The close icon follows the same fetch, cast, remember and listen steps as the cover image
    // and the focus text.
    view = Utils.findRequiredView(source, R.id.iv_close_live, "field 'ivCloseLive' and method 'onViewClicked'");
    target.ivCloseLive = Utils.castView(view, R.id.iv_close_live, "field 'ivCloseLive'", ImageView.class);
    ivCloseLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tvCustomerNum = Utils.findRequiredViewAsType(source, R.id.tv_customer_num, "field 'tvCustomerNum'", TextView.class);
    target.heartLayout = Utils.findRequiredViewAsType(source, R.id.heart_layout, "field 'heartLayout'", HeartLayout.class);
    target.tvBought = Utils.findRequiredViewAsType(source, R.id.tv_bought, "field 'tvBought'", TextView.class);
    target.lvLiveComment = Utils.findRequiredViewAsType(source, R.id.lv_live_comment, "field 'lvLiveComment'", RecyclerView.class);
    target.layoutLiveBottom = Utils.findRequiredViewAsType(source, R.id.layout_live_bottom, "field 'layoutLiveBottom'", LiveBottomLayout.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    target.layoutLiveOperation = Utils.findRequiredViewAsType(source, R.id.layout_live_operation, "field 'layoutLiveOperation'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first, because this.target is cleared before the activity's fields are
    // nulled.
    LivePlayActivity target = this.target;
    // A second call on the same binding fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references into the view tree.
    target.videoPlayer = null;
    target.dialogLoading = null;
    target.ivLiveCover = null;
    target.tvLiveTitle = null;
    target.tvFocus = null;
    target.ivCloseLive = null;
    target.layoutTitle = null;
    target.tvCustomerNum = null;
    target.heartLayout = null;
    target.tvBought = null;
    target.lvLiveComment = null;
    target.layoutLiveBottom = null;
    target.tipTextView = null;
    target.layoutLiveOperation = null;

    // The anonymous listeners capture the activity, so removing them stops the views from keeping
    // it reachable.
    ivLiveCoverView.setOnClickListener(null);
    ivLiveCoverView = null;
    tvFocusView.setOnClickListener(null);
    tvFocusView = null;
    ivCloseLiveView.setOnClickListener(null);
    ivCloseLiveView = null;
  }
}
