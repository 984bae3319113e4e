/*
 * Takes the three views CollectionStoreFragment needs from source by id, checks their types and
 * writes them into its fields. It keeps a reference to the fragment until unbind clears the fields
 * and drops that reference. unbind runs once: the null target it leaves behind makes a second call
 * throw.
 */
package com.zensadex.haha.fragment.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

/** Binds CollectionStoreFragment's views. */
public class CollectionStoreFragment_ViewBinding implements Unbinder {
  private CollectionStoreFragment target;

  @UiThread
  public CollectionStoreFragment_ViewBinding(CollectionStoreFragment target, View source) {
    this.target = target;

    // A missing view, or a view of another class, makes this throw with the field named in the
    // message.
    target.lvCollection = Utils.findRequiredViewAsType(source, R.id.lv_collection, "field 'lvCollection'", AutoLoadRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvCollection = null;
    target.refreshLayout = null;
    target.tvNoData = null;
  }
}
