/*
 * Fills PopWebActivity's webView from a view tree, by default the activity's decor view, and nulls
 * it on unbind, which may run only once.
 */
package com.zensadex.haha.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds PopWebActivity's views. */
public class PopWebActivity_ViewBinding implements Unbinder {
  private PopWebActivity target;

  @UiThread
  public PopWebActivity_ViewBinding(PopWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopWebActivity_ViewBinding(PopWebActivity target, View source) {
    this.target = target;

    // Throws if web_view is absent or is not a WebView, naming field 'webView' in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
