/*
 * Finds the recycler view with id lv_video in the inflated layout, assigns it to
 * PersonLiveFragment.lvVideo, and clears it in unbind. A missing or wrongly typed view makes the
 * lookup throw. Calling unbind twice throws IllegalStateException.
 */
package com.zensadex.haha.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyRecyclerView;

public class PersonLiveFragment_ViewBinding implements Unbinder {
  private PersonLiveFragment target;

  @UiThread
  public PersonLiveFragment_ViewBinding(PersonLiveFragment target, View source) {
    this.target = target;

    target.lvVideo = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'lvVideo'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvVideo = null;
  }
}
