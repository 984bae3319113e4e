/*
 * Binds ChooseTimeActivity's time list and add button into its fields, and routes clicks on both
 * the add button and the title's right-hand text to the same onViewClicked(View). Because both
 * listeners call one handler, the activity has to tell them apart by the id of the view it is
 * passed. unbind nulls the fields and detaches both listeners, and throws if the bindings were
 * already cleared.
 */
package com.zensadex.haha.activity.three;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyRecyclerView;

/** Binds ChooseTimeActivity's views and sends their clicks to its handlers. */
public class ChooseTimeActivity_ViewBinding implements Unbinder {
  private ChooseTimeActivity target;

  private View btnAddNewTimeView;

  private View tvTitleRightView;

  @UiThread
  public ChooseTimeActivity_ViewBinding(ChooseTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTimeActivity_ViewBinding(final ChooseTimeActivity target, View source) {
    this.target = target;

    View view;
    target.lvTime = Utils.findRequiredViewAsType(source, R.id.lv_time, "field 'lvTime'", MyRecyclerView.class);
    // One lookup serves both the field and the listener, and castView then throws if the view is
    // not a Button.
    view = Utils.findRequiredView(source, R.id.btn_add_new_time, "field 'btnAddNewTime' and method 'onViewClicked'");
    target.btnAddNewTime = Utils.castView(view, R.id.btn_add_new_time, "field 'btnAddNewTime'", Button.class);
    btnAddNewTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvTime = null;
    target.btnAddNewTime = null;

    // Removing the listeners drops the anonymous classes' hold on the activity after unbinding.
    btnAddNewTimeView.setOnClickListener(null);
    btnAddNewTimeView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
  }
}
