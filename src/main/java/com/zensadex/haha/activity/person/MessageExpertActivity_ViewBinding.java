/*
 * Binds MessageExpertActivity's message list and empty-state text from a root view; a missing or
 * mistyped id fails at bind time with the quoted field name.
 */
package com.zensadex.haha.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds MessageExpertActivity's views. */
public class MessageExpertActivity_ViewBinding implements Unbinder {
  private MessageExpertActivity target;

  @UiThread
  public MessageExpertActivity_ViewBinding(MessageExpertActivity target) {
    // Uses the decor view as root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageExpertActivity_ViewBinding(MessageExpertActivity target, View source) {
    this.target = target;

    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageExpertActivity target = this.target;
    // Calling unbind twice throws because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMessage = null;
    target.tvNoData = null;
  }
}
