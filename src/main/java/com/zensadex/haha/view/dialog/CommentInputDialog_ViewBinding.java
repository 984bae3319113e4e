/*
 * Binds CommentInputDialog's image and emoji icons, comment box and send button to its fields.
 * Clicks on the two icons and the send button go to onViewClicked(View), which tells them apart by
 * the view passed in. The comment EditText gets no click listener. Every listener is debounced;
 * unbind nulls the fields and listeners and may run only once.
 */
package com.zensadex.haha.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds CommentInputDialog's views and sends their clicks to its handlers. */
public class CommentInputDialog_ViewBinding implements Unbinder {
  private CommentInputDialog target;

  private View ivImageView;

  private View ivEmojiView;

  private View btnSendView;

  @UiThread
  public CommentInputDialog_ViewBinding(CommentInputDialog target) {
    // Uses the window's decor view, so the dialog's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentInputDialog_ViewBinding(final CommentInputDialog target, View source) {
    this.target = target;

    View view;
    // The view found once becomes both the ivImage field, after an ImageView check, and the click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, here the image icon; the handler must branch on it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onViewClicked'");
    target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    ivEmojiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field's id, edit_comment, differs from the field name; a missing view or one that is not
    // an EditText throws.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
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
    CommentInputDialog target = this.target;
    // A null target means the binding is already undone; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.ivEmoji = null;
    target.etComment = null;
    target.btnSend = null;

    // The saved references let the listeners come off even though the dialog's own fields were
    // just nulled.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ivEmojiView.setOnClickListener(null);
    ivEmojiView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
