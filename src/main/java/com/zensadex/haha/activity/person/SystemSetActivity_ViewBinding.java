/*
 * Assigns each view field of SystemSetActivity from the layout and releases them again. Lookup
 * starts from the activity's decor view unless a root view is passed in. Each field receives the
 * view cast to the type it declares, including the project's SwitchButton. unbind works once;
 * after it, all the activity's bound view fields are null.
 */
package com.zensadex.haha.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.SwitchButton;

public class SystemSetActivity_ViewBinding implements Unbinder {
  private SystemSetActivity target;

  @UiThread
  public SystemSetActivity_ViewBinding(SystemSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemSetActivity_ViewBinding(SystemSetActivity target, View source) {
    this.target = target;

    // Throws if sw_push is missing or is not a SwitchButton, and names the field in the message.
    target.swPush = Utils.findRequiredViewAsType(source, R.id.sw_push, "field 'swPush'", SwitchButton.class);
    target.layoutFeedBack = Utils.findRequiredViewAsType(source, R.id.layout_feed_back, "field 'layoutFeedBack'", RelativeLayout.class);
    target.layoutUseHelp = Utils.findRequiredViewAsType(source, R.id.layout_use_help, "field 'layoutUseHelp'", RelativeLayout.class);
    target.layoutContactUs = Utils.findRequiredViewAsType(source, R.id.layout_contact_us, "field 'layoutContactUs'", RelativeLayout.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.btnLogout = Utils.findRequiredViewAsType(source, R.id.btn_logout, "field 'btnLogout'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemSetActivity target = this.target;
    // A second call finds target already null and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are cleared so it no longer refers to its views.
    target.swPush = null;
    target.layoutFeedBack = null;
    target.layoutUseHelp = null;
    target.layoutContactUs = null;
    target.layoutAddress = null;
    target.tvVersion = null;
    target.btnLogout = null;
  }
}
