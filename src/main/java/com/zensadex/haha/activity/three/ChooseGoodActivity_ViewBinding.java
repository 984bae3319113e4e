/*
 * Looks up ChooseGoodActivity's refresh layout, empty-state text and list by resource id, stores
 * them in the activity's fields, and wires the title's right-hand text to the activity's
 * no-argument onViewClicked. The two-argument constructor does all the work, and the one-argument
 * form roots the lookup at the window's decor view. unbind reverses every assignment and may be
 * called only once.
 */
package com.zensadex.haha.activity.three;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MySwipeRefreshLayout;

/** Binds ChooseGoodActivity's views and sends their clicks to its handlers. */
public class ChooseGoodActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ChooseGoodActivity target;

  /**
   * Kept only so unbind can remove the click listener later.
   */
  private View tvTitleRightView;

  @UiThread
  public ChooseGoodActivity_ViewBinding(ChooseGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGoodActivity_ViewBinding(final ChooseGoodActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvNoData = null;
    target.lvList = null;

    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
