/*
 * Binds AuditeOrderActivity's goods, order and status views by id, and sends clicks from seven
 * views to the activity's single OnClick handler. Four clickable views (see comment, contact
 * seller, finish order and cancel order) are also stored in activity fields. The other three (see
 * detail, complain and copy order number) are held only here. Every clickable view is kept in a
 * binder field so unbind can remove its listener after the activity fields are nulled, and unbind
 * may run only once.
 */
package com.zensadex.haha.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds AuditeOrderActivity's views and sends their clicks to its handlers. */
public class AuditeOrderActivity_ViewBinding implements Unbinder {
  private AuditeOrderActivity target;

  /**
   * Each field ending in View mirrors one clickable view and exists only so unbind can remove that
   * view's listener.
   */
  private View tvSeeCommentView;

  private View tvConnectSellerView;

  private View finishOrderView;

  private View cancelOrderView;

  private View tvSeeDetailView;

  private View complainView;

  private View tvOrderCopyView;

  @UiThread
  public AuditeOrderActivity_ViewBinding(AuditeOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditeOrderActivity_ViewBinding(final AuditeOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one instance is both cast into the activity field and
    // given the listener.
    View view;
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvModifyPrice = Utils.findRequiredViewAsType(source, R.id.tv_modify_price, "field 'tvModifyPrice'", TextView.class);
    target.tvGoodReward = Utils.findRequiredViewAsType(source, R.id.tv_good_reward, "field 'tvGoodReward'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'", TextView.class);
    target.tvPurchasePlat = Utils.findRequiredViewAsType(source, R.id.tv_purchase_plat, "field 'tvPurchasePlat'", TextView.class);
    // castView checks that the found view is a TextView; any other class in the layout stops
    // binding with an exception naming tvSeeComment.
    view = Utils.findRequiredView(source, R.id.tv_see_comment, "field 'tvSeeComment' and method 'OnClick'");
    target.tvSeeComment = Utils.castView(view, R.id.tv_see_comment, "field 'tvSeeComment'", TextView.class);
    tvSeeCommentView = view;
    // All seven listeners call the same OnClick, which must branch on the id of the view passed
    // in. The debouncing wrapper ignores a second tap that arrives before the first has been
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect_seller, "field 'tvConnectSeller' and method 'OnClick'");
    target.tvConnectSeller = Utils.castView(view, R.id.tv_connect_seller, "field 'tvConnectSeller'", TextView.class);
    tvConnectSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_order, "field 'finishOrder' and method 'OnClick'");
    target.finishOrder = Utils.castView(view, R.id.finish_order, "field 'finishOrder'", TextView.class);
    finishOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'OnClick'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Plain fields without clicks are interleaved with the clickable ones. Their order matters
    // only when a lookup fails, since fields bound before the failure stay set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.flatImg = Utils.findRequiredViewAsType(source, R.id.flat_img, "field 'flatImg'", ImageView.class);
    target.flatImgAuditing = Utils.findRequiredViewAsType(source, R.id.flat_img_auditing, "field 'flatImgAuditing'", ImageView.class);
    target.flatImgFinished = Utils.findRequiredViewAsType(source, R.id.flat_img_finished, "field 'flatImgFinished'", ImageView.class);
    target.imgPlat = Utils.findRequiredViewAsType(source, R.id.img_plat, "field 'imgPlat'", ImageView.class);
    // No activity field receives this view, so the message names only the method, and the binder
    // field is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_see_detail, "method 'OnClick'");
    tvSeeDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complain, "method 'OnClick'");
    complainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_copy, "method 'OnClick'");
    tvOrderCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditeOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail on the null check instead of nulling the
    // fields twice.
    this.target = null;

    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvModifyPrice = null;
    target.tvGoodReward = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvPurchaseNum = null;
    target.tvPurchasePlat = null;
    target.tvSeeComment = null;
    target.tvConnectSeller = null;
    target.finishOrder = null;
    target.cancelOrder = null;
    target.tvTitle = null;
    target.flatImg = null;
    target.flatImgAuditing = null;
    target.flatImgFinished = null;
    target.imgPlat = null;

    // Removing the listeners drops their captured reference to the activity, which would otherwise
    // stay reachable from these views for as long as the views live.
    tvSeeCommentView.setOnClickListener(null);
    tvSeeCommentView = null;
    tvConnectSellerView.setOnClickListener(null);
    tvConnectSellerView = null;
    finishOrderView.setOnClickListener(null);
    finishOrderView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    tvSeeDetailView.setOnClickListener(null);
    tvSeeDetailView = null;
    complainView.setOnClickListener(null);
    complainView = null;
    tvOrderCopyView.setOnClickListener(null);
    tvOrderCopyView = null;
  }
}
