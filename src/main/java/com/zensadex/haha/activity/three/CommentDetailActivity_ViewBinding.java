/*
 * Fills CommentDetailActivity's list, refresh layout and empty-state text, plus the good's
 * picture, name, price and old-price views, from the view tree. Clicks on the good's layout and on
 * the comment text go to onViewClicked(View). Every lookup is required, so a missing id or a view
 * of the wrong class throws during construction and leaves the activity only partly bound. unbind
 * clears all eight fields and both listeners, and may run only once.
 */
package com.zensadex.haha.activity.three;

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
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

/** Binds CommentDetailActivity's views and sends their clicks to its handlers. */
public class CommentDetailActivity_ViewBinding implements Unbinder {
  private CommentDetailActivity target;

  private View layoutGoodView;

  private View tvCommentView;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentDetailActivity_ViewBinding(final CommentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", AutoLoadRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    // The description string appears only in the failure message, where it names the field and
    // method that needed this view.
    view = Utils.findRequiredView(source, R.id.layout_good, "field 'layoutGood' and method 'onViewClicked'");
    target.layoutGood = Utils.castView(view, R.id.layout_good, "field 'layoutGood'", RelativeLayout.class);
    layoutGoodView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before it forwards
    // the view to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodOld = Utils.findRequiredViewAsType(source, R.id.tv_good_old, "field 'tvGoodOld'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    tvCommentView = view;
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
    CommentDetailActivity target = this.target;
    // A second unbind fails here because the first one nulled the target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.refreshLayout = null;
    target.layoutGood = null;
    target.tvNoData = null;
    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodOld = null;

    layoutGoodView.setOnClickListener(null);
    layoutGoodView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
  }
}
