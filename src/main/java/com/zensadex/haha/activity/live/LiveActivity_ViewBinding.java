/*
 * Binds LiveActivity's content layout, view pager, camera preview surface, its aspect-ratio frame
 * and the beauty label by id. It also routes clicks on the switch-camera and beauty buttons to the
 * activity's onViewClicked. The two buttons are never stored in activity fields, so this binder
 * keeps them only to remove their listeners on unbind.
 */
package com.zensadex.haha.activity.live;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;
import com.zensadex.haha.R;
import com.zensadex.haha.view.MyViewPager;

/** Binds LiveActivity's views and sends their clicks to its handlers. */
public class LiveActivity_ViewBinding implements Unbinder {
  private LiveActivity target;

  private View btnSwitchCameraView;

  private View btnBeautyView;

  @UiThread
  public LiveActivity_ViewBinding(LiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveActivity_ViewBinding(final LiveActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    // Field names differ from the ids here: glSurfaceView comes from cameraPreview_surfaceView and
    // afl from cameraPreview_afl, so renaming either layout id means changing these lines.
    target.glSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'glSurfaceView'", GLSurfaceView.class);
    target.afl = Utils.findRequiredViewAsType(source, R.id.cameraPreview_afl, "field 'afl'", AspectFrameLayout.class);
    target.tvBeauty = Utils.findRequiredViewAsType(source, R.id.tv_beauty, "field 'tvBeauty'", TextView.class);
    // Looked up only for its click, so the message names just the method; no activity field
    // receives this button. Both buttons share onViewClicked, which gets the clicked view to tell
    // them apart.
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "method 'onViewClicked'");
    btnSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_beauty, "method 'onViewClicked'");
    btnBeautyView = view;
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
    LiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.viewPager = null;
    target.glSurfaceView = null;
    target.afl = null;
    target.tvBeauty = null;

    // Detaching here is the only cleanup for the buttons, since the activity holds no reference to
    // them.
    btnSwitchCameraView.setOnClickListener(null);
    btnSwitchCameraView = null;
    btnBeautyView.setOnClickListener(null);
    btnBeautyView = null;
  }
}
