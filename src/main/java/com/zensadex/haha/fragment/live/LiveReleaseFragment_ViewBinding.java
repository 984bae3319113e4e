/*
 * Binds LiveReleaseFragment's views from a root view into six fields. Three of them,
 * layoutUploadCover, layoutChooseLiveGood and btnStartLive, also get debounced click listeners
 * that call the fragment's onViewClicked with the clicked view. unbind clears the fields, then
 * detaches the three listeners and drops the binding's own references to those views.
 */
package com.zensadex.haha.fragment.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds LiveReleaseFragment's views and sends their clicks to its handlers. */
public class LiveReleaseFragment_ViewBinding implements Unbinder {
  private LiveReleaseFragment target;

  /**
   * The three click targets are held separately from the fragment's fields. This lets unbind
   * remove their listeners even after it has nulled those fields.
   */
  private View layoutUploadCoverView;

  private View layoutChooseLiveGoodView;

  private View btnStartLiveView;

  @UiThread
  public LiveReleaseFragment_ViewBinding(final LiveReleaseFragment target, View source) {
    this.target = target;

    View view;
    target.ivLiveCover = Utils.findRequiredViewAsType(source, R.id.iv_live_cover, "field 'ivLiveCover'", ImageView.class);
    // Looked up once as a View, then cast for the field. The same object gets the listener, so the
    // field and the click source are always the same view.
    view = Utils.findRequiredView(source, R.id.layout_upload_cover, "field 'layoutUploadCover' and method 'onViewClicked'");
    target.layoutUploadCover = Utils.castView(view, R.id.layout_upload_cover, "field 'layoutUploadCover'", RelativeLayout.class);
    layoutUploadCoverView = view;
    // All three listeners call the same handler with the clicked view. The debouncing base class
    // ignores a click that arrives before clicks are re-enabled after the previous one, so a quick
    // double tap on btn_start_live reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only lookups sit between the click bindings. A missing id or wrong class still throws
    // at this point.
    target.etLiveTitle = Utils.findRequiredViewAsType(source, R.id.et_live_title, "field 'etLiveTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_choose_live_good, "field 'layoutChooseLiveGood' and method 'onViewClicked'");
    target.layoutChooseLiveGood = Utils.castView(view, R.id.layout_choose_live_good, "field 'layoutChooseLiveGood'", LinearLayout.class);
    layoutChooseLiveGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_live, "field 'btnStartLive' and method 'onViewClicked'");
    target.btnStartLive = Utils.castView(view, R.id.btn_start_live, "field 'btnStartLive'", Button.class);
    btnStartLiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveReleaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so any later unbind throws.
    this.target = null;

    target.ivLiveCover = null;
    target.layoutUploadCover = null;
    target.etLiveTitle = null;
    target.layoutChooseLiveGood = null;
    target.btnStartLive = null;
    target.layoutTop = null;

    layoutUploadCoverView.setOnClickListener(null);
    layoutUploadCoverView = null;
    layoutChooseLiveGoodView.setOnClickListener(null);
    layoutChooseLiveGoodView = null;
    btnStartLiveView.setOnClickListener(null);
    btnStartLiveView = null;
  }
}
