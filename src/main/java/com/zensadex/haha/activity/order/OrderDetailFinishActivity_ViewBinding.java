/*
 * Wires OrderDetailFinishActivity's twenty annotated view fields to views found by id in a given
 * hierarchy. Taps on seven views are routed to the activity's single OnClick method, which picks
 * its action by view id. Each clickable view is kept in its own field here because unbind must
 * later remove its listener; the copy and complain views have no activity field and are reachable
 * only through this class. unbind nulls the activity fields first, then detaches and drops the
 * listeners, and may run only once.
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

public class OrderDetailFinishActivity_ViewBinding implements Unbinder {
  private OrderDetailFinishActivity target;

  /**
   * Held only so unbind can clear the click listeners set in the constructor.
   */
  private View tvSeeDetailView;
  private View cancelOrderView;
  private View tvConnectSellerView;
  private View tvSeeCommentView;
  private View finishOrderView;
  private View tvOrderCopyView;
  private View complainView;

  @UiThread
  public OrderDetailFinishActivity_ViewBinding(OrderDetailFinishActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailFinishActivity_ViewBinding(final OrderDetailFinishActivity target,
      View source) {
    this.target = target;

    // view is reused for each clickable id: it is found, cast into the activity field, saved in
    // its own reference and given a listener.
    View view;
    // Utils here is the binding library's helper, not the app's Utils used by the activity. Each
    // lookup throws if the id is missing or the view has another class, naming the field in the
    // message.
    target.hidePurchaseNum = Utils.findRequiredViewAsType(source, R.id.hide_purchase_num, "field 'hidePurchaseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_detail, "field 'tvSeeDetail' and method 'OnClick'");
    target.tvSeeDetail = Utils.castView(view, R.id.tv_see_detail, "field 'tvSeeDetail'", ImageView.class);
    tvSeeDetailView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then forwards the tapped view to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.noPay = Utils.findRequiredViewAsType(source, R.id.no_pay, "field 'noPay'", TextView.class);
    target.flatImgFinished = Utils.findRequiredViewAsType(source, R.id.flat_img_finished, "field 'flatImgFinished'", ImageView.class);
    target.imgPlat = Utils.findRequiredViewAsType(source, R.id.img_plat, "field 'imgPlat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'cancelOrder' and method 'OnClick'");
    target.cancelOrder = Utils.castView(view, R.id.cancel_order, "field 'cancelOrder'", TextView.class);
    cancelOrderView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_see_comment, "field 'tvSeeComment' and method 'OnClick'");
    target.tvSeeComment = Utils.castView(view, R.id.tv_see_comment, "field 'tvSeeComment'", TextView.class);
    tvSeeCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.flatImg = Utils.findRequiredViewAsType(source, R.id.flat_img, "field 'flatImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.tvGoodReward = Utils.findRequiredViewAsType(source, R.id.tv_good_reward, "field 'tvGoodReward'", TextView.class);
    target.tvModifyPrice = Utils.findRequiredViewAsType(source, R.id.tv_modify_price, "field 'tvModifyPrice'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_order, "field 'finishOrder' and method 'OnClick'");
    target.finishOrder = Utils.castView(view, R.id.finish_order, "field 'finishOrder'", TextView.class);
    finishOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvPurchasePlat = Utils.findRequiredViewAsType(source, R.id.tv_purchase_plat, "field 'tvPurchasePlat'", TextView.class);
    target.tvPurchaseNum = Utils.findRequiredViewAsType(source, R.id.tv_purchase_num, "field 'tvPurchaseNum'", TextView.class);
    // tv_order_copy is looked up only for its click, so it gets no cast and no activity field.
    view = Utils.findRequiredView(source, R.id.tv_order_copy, "method 'OnClick'");
    tvOrderCopyView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFinishActivity target = this.target;
    // Calling unbind a second time throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hidePurchaseNum = null;
    target.tvSeeDetail = null;
    target.noPay = null;
    target.flatImgFinished = null;
    target.imgPlat = null;
    target.cancelOrder = null;
    target.tvConnectSeller = null;
    target.tvSeeComment = null;
    target.flatImg = null;
    target.tvTitle = null;
    target.ivGoodPic = null;
    target.tvGoodReward = null;
    target.tvModifyPrice = null;
    target.tvGoodPrice = null;
    target.tvGoodName = null;
    target.tvOrderTime = null;
    target.tvOrderNum = null;
    target.finishOrder = null;
    target.tvPurchasePlat = null;
    target.tvPurchaseNum = null;

    // Removing each listener drops its reference to the activity, which the anonymous listeners
    // capture through target.
    tvSeeDetailView.setOnClickListener(null);
    tvSeeDetailView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    tvConnectSellerView.setOnClickListener(null);
    tvConnectSellerView = null;
    tvSeeCommentView.setOnClickListener(null);
    tvSeeCommentView = null;
    finishOrderView.setOnClickListener(null);
    finishOrderView = null;
    tvOrderCopyView.setOnClickListener(null);
    tvOrderCopyView = null;
    complainView.setOnClickListener(null);
    complainView = null;
  }
}
