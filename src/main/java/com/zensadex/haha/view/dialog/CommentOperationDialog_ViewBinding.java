/*
 * Binds CommentOperationDialog's camera, album and cancel text views to its fields. A click on any
 * of them goes to onViewClicked(View), which receives the view so it can choose the action. The
 * constructor must run after the dialog's layout is in place; unbind reverses everything once.
 */
package com.zensadex.haha.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds CommentOperationDialog's views and sends their clicks to its handlers. */
public class CommentOperationDialog_ViewBinding implements Unbinder {
  private CommentOperationDialog target;

  private View btnCameraView;

  private View btnAlbumView;

  private View btnCancelView;

  @UiThread
  public CommentOperationDialog_ViewBinding(CommentOperationDialog target) {
    // Searches from the decor view of the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentOperationDialog_ViewBinding(final CommentOperationDialog target, View source) {
    this.target = target;

    View view;
    // Lookup fails with a message naming the field and method if btn_camera is missing; castView
    // fails if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnCamera' and method 'onViewClicked'");
    target.btnCamera = Utils.castView(view, R.id.btn_camera, "field 'btnCamera'", TextView.class);
    btnCameraView = view;
    // The debounced listener lets one click through and drops quick repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_album, "field 'btnAlbum' and method 'onViewClicked'");
    target.btnAlbum = Utils.castView(view, R.id.btn_album, "field 'btnAlbum'", TextView.class);
    btnAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cancel shares the handler with the two actions, so the handler must recognise it by the view
    // passed in.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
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
    CommentOperationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing makes any later unbind call throw.
    this.target = null;

    target.btnCamera = null;
    target.btnAlbum = null;
    target.btnCancel = null;

    // Listeners are removed through the saved view references, which outlive the dialog fields
    // nulled above.
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    btnAlbumView.setOnClickListener(null);
    btnAlbumView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
