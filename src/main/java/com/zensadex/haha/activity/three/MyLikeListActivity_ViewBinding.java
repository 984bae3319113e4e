/*
 * Binds MyLikeListActivity's views to its annotated fields and routes buy-all clicks to
 * onViewClicked through a debouncing listener. Every lookup is required, so a missing id or a view
 * of the wrong type fails at bind time with a message that names the field. unbind nulls each
 * bound field and detaches the click listener, and calling it a second time throws because the
 * target is already cleared.
 */
package com.zensadex.haha.activity.three;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MySwipeRefreshLayout;

public class MyLikeListActivity_ViewBinding implements Unbinder {
  private MyLikeListActivity target;

  private View btnBuyAllView;

  @UiThread
  public MyLikeListActivity_ViewBinding(MyLikeListActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLikeListActivity_ViewBinding(final MyLikeListActivity target, View source) {
    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_all, "field 'btnBuyAll' and method 'onViewClicked'");
    target.btnBuyAll = Utils.castView(view, R.id.btn_buy_all, "field 'btnBuyAll'", Button.class);
    // Kept here so unbind can still remove the click listener after the activity's own field has
    // been nulled.
    btnBuyAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'ivProgress'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLikeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind fail at the check above instead of
    // touching fields that are already null.
    this.target = null;

    target.lvList = null;
    target.tvNoData = null;
    target.refreshLayout = null;
    target.btnBuyAll = null;
    target.ivProgress = null;

    btnBuyAllView.setOnClickListener(null);
    btnBuyAllView = null;
  }
}
