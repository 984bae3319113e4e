/*
 * Fills GoodCommentActivity's nine view fields from its layout and clears them again in unbind.
 * Each lookup happens under one root view and fails at once if an id is missing or its view has a
 * different type, and the error names the field. No listeners are set, so unbind only has to null
 * the fields.
 */
package com.zensadex.haha.activity.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.AutoLoadScrollView;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.RatingBar;

public class GoodCommentActivity_ViewBinding implements Unbinder {
  private GoodCommentActivity target;

  @UiThread
  public GoodCommentActivity_ViewBinding(GoodCommentActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields get their values in source order, so an exception on a missing id leaves every later
   * field unset.
   */
  @UiThread
  public GoodCommentActivity_ViewBinding(GoodCommentActivity target, View source) {
    this.target = target;

    target.ivGoodPicture = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPicture'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodQuantity = Utils.findRequiredViewAsType(source, R.id.tv_good_quantity, "field 'tvGoodQuantity'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.lvGoodsComments = Utils.findRequiredViewAsType(source, R.id.lv_goods_comments, "field 'lvGoodsComments'", MyRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AutoLoadScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCommentActivity target = this.target;
    // A second unbind on this binding throws instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the lines below work through the local copy.
    this.target = null;

    target.ivGoodPicture = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodQuantity = null;
    target.ratingBar = null;
    target.lvGoodsComments = null;
    target.tvNoData = null;
    target.scrollView = null;
    target.refreshLayout = null;
  }
}
