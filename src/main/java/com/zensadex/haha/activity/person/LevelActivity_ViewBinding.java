/*
 * Fills LevelActivity's back row, level icon, level name, tab layout and view pager from a root
 * view. Clicks on the back row go through a debounced listener to the no-argument onViewClicked.
 * The back row's view is held separately so unbind can detach that listener after clearing the
 * activity's fields.
 */
package com.zensadex.haha.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyViewPager;
import com.zensadex.haha.view.tab.MyTabLayout;

/** Binds LevelActivity's views and sends their clicks to its handlers. */
public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  private View layoutBackView;

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target) {
    // Defaults the root to the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LevelActivity_ViewBinding(final LevelActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_back, "field 'layoutBack' and method 'onViewClicked'");
    target.layoutBack = Utils.castView(view, R.id.layout_back, "field 'layoutBack'", RelativeLayout.class);
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view, since the back row is the only view bound to it.
        target.onViewClicked();
      }
    });
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MyTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBack = null;
    target.ivLevel = null;
    target.tvLevelName = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Detaching here stops a late click on the back row from reaching an activity whose fields are
    // already cleared.
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
  }
}
