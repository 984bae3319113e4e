/*
 * Attaches RefereeActivity's EditText and Button to the views with ids referee_edit and
 * btn_referee, throwing through findRequiredViewAsType if either is missing or has another type.
 * unbind clears both fields and the target, and a second call throws IllegalStateException.
 */
package com.zensadex.haha.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class RefereeActivity_ViewBinding implements Unbinder {
  private RefereeActivity target;

  @UiThread
  public RefereeActivity_ViewBinding(RefereeActivity target) {
    // Searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefereeActivity_ViewBinding(RefereeActivity target, View source) {
    this.target = target;

    target.refereeEdit = Utils.findRequiredViewAsType(source, R.id.referee_edit, "field 'refereeEdit'", EditText.class);
    target.btnReferee = Utils.findRequiredViewAsType(source, R.id.btn_referee, "field 'btnReferee'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefereeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refereeEdit = null;
    target.btnReferee = null;
  }
}
