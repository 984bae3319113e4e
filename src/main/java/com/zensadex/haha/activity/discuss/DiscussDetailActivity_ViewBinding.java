/*
 * Binds DiscussDetailActivity's header, tab, pager and content views by id. It also wires the
 * collect and like-count text views so that a click calls the activity's onViewClicked with the
 * clicked view. The two clickable views are kept in this binder's own fields as well as in the
 * activity's, because unbind must still reach them to remove their listeners after the activity
 * fields are nulled. The constructor does all of this in one pass, and unbind reverses it and may
 * run only once.
 */
package com.zensadex.haha.activity.discuss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.MyViewPager;
import com.zensadex.haha.view.tab.MyTabLayout;

/** Binds DiscussDetailActivity's views and sends their clicks to its handlers. */
public class DiscussDetailActivity_ViewBinding implements Unbinder {
  private DiscussDetailActivity target;

  /**
   * Held so unbind can detach the click listener, since the activity's tvCollect field is cleared
   * before that happens.
   */
  private View tvCollectView;

  private View tvZanNumView;

  @UiThread
  public DiscussDetailActivity_ViewBinding(DiscussDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussDetailActivity_ViewBinding(final DiscussDetailActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    target.layoutBody = Utils.findRequiredViewAsType(source, R.id.layout_body, "field 'layoutBody'", CoordinatorLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircularImage.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Found as a plain View first so the same instance can be cast into the field and also given a
    // listener; castView throws with the field's name if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so onViewClicked runs once per tap. Both listeners call the same handler, which must tell
    // them apart by the view passed in, for example by comparing its id with R.id.tv_collect or
    // R.id.tv_zan_num.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tvZanNum' and method 'onViewClicked'");
    target.tvZanNum = Utils.castView(view, R.id.tv_zan_num, "field 'tvZanNum'", TextView.class);
    tvZanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvPicture = Utils.findRequiredViewAsType(source, R.id.lv_picture, "field 'lvPicture'", MyRecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MyTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutBody = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCollect = null;
    target.tvZanNum = null;
    target.lvPicture = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.frameLayout = null;
    target.tvContent = null;
    target.layoutContent = null;

    // The anonymous listeners capture target, so leaving them attached would keep the activity
    // reachable from these views; they are removed through the binder's own references because the
    // activity fields are already null.
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvZanNumView.setOnClickListener(null);
    tvZanNumView = null;
  }
}
