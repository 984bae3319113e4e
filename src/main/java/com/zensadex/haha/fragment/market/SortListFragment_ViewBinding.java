/*
 * Binds SortListFragment's ImageView ivBanner, TextView tvTypeTitle, ObservableScrollView and
 * MyRecyclerView from a root view. unbind nulls the four fields; no listeners are attached.
 */
package com.zensadex.haha.fragment.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.ObservableScrollView;

/** Binds SortListFragment's views. */
public class SortListFragment_ViewBinding implements Unbinder {
  private SortListFragment target;

  @UiThread
  public SortListFragment_ViewBinding(SortListFragment target, View source) {
    this.target = target;

    // Every lookup is required. A missing id or a view of another class throws during
    // construction, naming the field from the quoted string.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.lvSort = Utils.findRequiredViewAsType(source, R.id.lv_sort, "field 'lvSort'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortListFragment target = this.target;
    // Throws on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvTypeTitle = null;
    target.scrollView = null;
    target.lvSort = null;
  }
}
