/*
 * Connects the three buttons of CameraAlbumDialog's layout to its onViewClicked(View) handler. The
 * handler receives the clicked view and so can tell cancel, camera and album apart. The
 * constructor looks the views up under the source view and attaches debounced listeners; unbind
 * detaches them and may run only once.
 */
package com.zensadex.haha.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds CameraAlbumDialog's views and sends their clicks to its handlers. */
public class CameraAlbumDialog_ViewBinding implements Unbinder {
  private CameraAlbumDialog target;

  private View btnCancelView;

  private View btnCameraView;

  private View btnAlbumView;

  @UiThread
  public CameraAlbumDialog_ViewBinding(CameraAlbumDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraAlbumDialog_ViewBinding(final CameraAlbumDialog target, View source) {
    this.target = target;

    View view;
    // Throws, naming the handler, if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    // The debouncing listener passes one click through and drops rapid repeats, so a double tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'onViewClicked'");
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_album, "method 'onViewClicked'");
    btnAlbumView = view;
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
    CameraAlbumDialog target = this.target;
    // A second unbind throws instead of working on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clearing the listeners removes the views' references to the dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    btnAlbumView.setOnClickListener(null);
    btnAlbumView = null;
  }
}
