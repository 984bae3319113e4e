/*
 * Finds the recycler view with id lv_video in the inflated layout, assigns it to
 * PersonDiscussFragment.lvDiscuss, and clears it again in unbind. The lookup throws if the view is
 * missing or has another type. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.zensadex.haha.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyRecyclerView;

public class PersonDiscussFragment_ViewBinding implements Unbinder {
  private PersonDiscussFragment target;

  @UiThread
  public PersonDiscussFragment_ViewBinding(PersonDiscussFragment target, View source) {
    this.target = target;

    target.lvDiscuss = Utils.findRequiredViewAsType(source, R.id.lv_video, "field 'lvDiscuss'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonDiscussFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDiscuss = null;
  }
}
