/*
 * Attaches SucOrder's two TextView fields to the back_main and talk_now views and nulls them again
 * on unbind, which may be called only once.
 */
package com.zensadex.haha.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class SucOrder_ViewBinding implements Unbinder {
  private SucOrder target;

  @UiThread
  public SucOrder_ViewBinding(SucOrder target) {
    // Searches the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SucOrder_ViewBinding(SucOrder target, View source) {
    this.target = target;

    target.backMain = Utils.findRequiredViewAsType(source, R.id.back_main, "field 'backMain'", TextView.class);
    target.talkNow = Utils.findRequiredViewAsType(source, R.id.talk_now, "field 'talkNow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SucOrder target = this.target;
    // A second unbind throws here because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backMain = null;
    target.talkNow = null;
  }
}
