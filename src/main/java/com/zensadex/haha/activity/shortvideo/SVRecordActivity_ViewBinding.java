/*
 * Binds the record screen's views from a root view into fields of an SVRecordActivity and wires
 * seven of them to that activity's single onViewClicked handler. The constructor does every lookup
 * in one pass, so each listed ID must exist in the hierarchy it is given. unbind undoes this work
 * by clearing the activity's fields and detaching the listeners. The clickable views are also kept
 * here, because unbind still needs them after the activity's own references are gone.
 */
package com.zensadex.haha.activity.shortvideo;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.shortvideo.view.TouchButton;

public class SVRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value here is how unbind tells that the bindings
   * were already cleared.
   */
  private SVRecordActivity target;

  /**
   * Each of these seven fields keeps a view that was given a click listener, so unbind can remove
   * the listener even after it has nulled the matching field on the activity.
   */
  private View btnRecordClickView;

  private View tvNextView;

  private View layoutSwitchCameraView;

  private View layoutBeautyView;

  private View layoutFilterView;

  private View tvRecordTouchView;

  private View tvRecordClickView;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set before
   * this runs, or the required lookups below throw an exception that names the missing field.
   */
  @UiThread
  public SVRecordActivity_ViewBinding(SVRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the ID is absent from source or the view is not of the requested class,
   * so the constructor stops at the first mismatch between layout and fields.
   */
  @UiThread
  public SVRecordActivity_ViewBinding(final SVRecordActivity target, View source) {
    this.target = target;

    View view;
    target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.gl_surface_view, "field 'glSurfaceView'", GLSurfaceView.class);
    // Clickable views are looked up as plain Views and cast afterward, because the same View is
    // needed both for the typed activity field and for the listener bookkeeping here.
    view = Utils.findRequiredView(source, R.id.btn_record_click, "field 'btnRecordClick' and method 'onViewClicked'");
    target.btnRecordClick = Utils.castView(view, R.id.btn_record_click, "field 'btnRecordClick'", ImageView.class);
    btnRecordClickView = view;
    // Every listener passes the clicked view to the same onViewClicked, so that method has to tell
    // the seven sources apart itself, for example by view ID; the debouncing base class ignores a
    // further click that arrives before its re-enable post has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnRecordTouch = Utils.findRequiredViewAsType(source, R.id.btn_record_touch, "field 'btnRecordTouch'", TouchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_switch_camera, "field 'layoutSwitchCamera' and method 'onViewClicked'");
    target.layoutSwitchCamera = Utils.castView(view, R.id.layout_switch_camera, "field 'layoutSwitchCamera'", LinearLayout.class);
    layoutSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeauty = Utils.findRequiredViewAsType(source, R.id.tv_beauty, "field 'tvBeauty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_beauty, "field 'layoutBeauty' and method 'onViewClicked'");
    target.layoutBeauty = Utils.castView(view, R.id.layout_beauty, "field 'layoutBeauty'", LinearLayout.class);
    layoutBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter' and method 'onViewClicked'");
    target.layoutFilter = Utils.castView(view, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    layoutFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_touch, "field 'tvRecordTouch' and method 'onViewClicked'");
    target.tvRecordTouch = Utils.castView(view, R.id.tv_record_touch, "field 'tvRecordTouch'", TextView.class);
    tvRecordTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_record_click, "field 'tvRecordClick' and method 'onViewClicked'");
    target.tvRecordClick = Utils.castView(view, R.id.tv_record_click, "field 'tvRecordClick'", TextView.class);
    tvRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a cast, so the viewLine field only needs to be a View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.layoutRecordWay = Utils.findRequiredViewAsType(source, R.id.layout_record_way, "field 'layoutRecordWay'", LinearLayout.class);
    target.layoutSwitch = Utils.findRequiredViewAsType(source, R.id.layout_switch, "field 'layoutSwitch'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.layoutRecordBottom = Utils.findRequiredViewAsType(source, R.id.layout_record_bottom, "field 'layoutRecordBottom'", RelativeLayout.class);
  }

  /**
   * After this returns, every bound field on the activity is null, so code that touches them
   * afterward gets a NullPointerException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SVRecordActivity target = this.target;
    // A second call fails here, before reaching the view fields below, which were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.glSurfaceView = null;
    target.btnRecordClick = null;
    target.btnRecordTouch = null;
    target.tvNext = null;
    target.layoutTop = null;
    target.layoutSwitchCamera = null;
    target.tvBeauty = null;
    target.layoutBeauty = null;
    target.tvFilter = null;
    target.layoutFilter = null;
    target.tvRecordTouch = null;
    target.tvRecordClick = null;
    target.viewLine = null;
    target.layoutRecordWay = null;
    target.layoutSwitch = null;
    target.progressBar = null;
    target.layoutRecordBottom = null;

    // The listeners capture the activity, so they are removed from the views before the references
    // here are dropped.
    btnRecordClickView.setOnClickListener(null);
    btnRecordClickView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    layoutSwitchCameraView.setOnClickListener(null);
    layoutSwitchCameraView = null;
    layoutBeautyView.setOnClickListener(null);
    layoutBeautyView = null;
    layoutFilterView.setOnClickListener(null);
    layoutFilterView = null;
    tvRecordTouchView.setOnClickListener(null);
    tvRecordTouchView = null;
    tvRecordClickView.setOnClickListener(null);
    tvRecordClickView = null;
  }
}
