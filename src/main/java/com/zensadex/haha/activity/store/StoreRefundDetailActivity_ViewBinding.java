/*
 * Connects the 29 @BindView fields of StoreRefundDetailActivity to views found by id, and sets
 * them back to null on unbind. The one-argument constructor searches the activity's decor view,
 * while the two-argument constructor searches any given root. Every lookup uses ButterKnife's own
 * Utils, not the app's class of the same name. findRequiredViewAsType fails when an id is missing
 * or its view has another type, and names the field in the error. unbind clears the stored target
 * first, so a second call throws IllegalStateException.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.ObservableScrollView;

public class StoreRefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private StoreRefundDetailActivity target;

  @UiThread
  public StoreRefundDetailActivity_ViewBinding(StoreRefundDetailActivity target) {
    // Searches the whole window content through the decor view, so it must run after
    // setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreRefundDetailActivity_ViewBinding(StoreRefundDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error text. The lookups are independent of each
    // other, so their order does not matter.
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderStatusDescribe = Utils.findRequiredViewAsType(source, R.id.tv_order_status_describe, "field 'tvOrderStatusDescribe'", TextView.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivStoreType = Utils.findRequiredViewAsType(source, R.id.iv_store_type, "field 'ivStoreType'", ImageView.class);
    target.tvContactService = Utils.findRequiredViewAsType(source, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
    target.tvCancelRefund = Utils.findRequiredViewAsType(source, R.id.tv_cancel_refund, "field 'tvCancelRefund'", TextView.class);
    target.tvReApply = Utils.findRequiredViewAsType(source, R.id.tv_re_apply, "field 'tvReApply'", TextView.class);
    target.tvAgreeApply = Utils.findRequiredViewAsType(source, R.id.tv_agree_apply, "field 'tvAgreeApply'", TextView.class);
    target.tvRejectRefund = Utils.findRequiredViewAsType(source, R.id.tv_reject_refund, "field 'tvRejectRefund'", TextView.class);
    target.layoutOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'layoutOperation'", RelativeLayout.class);
    target.layoutCenter = Utils.findRequiredViewAsType(source, R.id.layout_center, "field 'layoutCenter'", LinearLayout.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.tvSellerFeedback = Utils.findRequiredViewAsType(source, R.id.tv_seller_feedback, "field 'tvSellerFeedback'", TextView.class);
    target.layoutSellerFeedback = Utils.findRequiredViewAsType(source, R.id.layout_seller_feedback, "field 'layoutSellerFeedback'", LinearLayout.class);
    target.tvRefundPriceTop = Utils.findRequiredViewAsType(source, R.id.tv_refund_price_top, "field 'tvRefundPriceTop'", TextView.class);
    target.layoutRefundPriceTop = Utils.findRequiredViewAsType(source, R.id.layout_refund_price_top, "field 'layoutRefundPriceTop'", RelativeLayout.class);
    target.tvRefundPriceBottom = Utils.findRequiredViewAsType(source, R.id.tv_refund_price_bottom, "field 'tvRefundPriceBottom'", TextView.class);
    target.layoutRefundPriceBottom = Utils.findRequiredViewAsType(source, R.id.layout_refund_price_bottom, "field 'layoutRefundPriceBottom'", RelativeLayout.class);
    target.ivGoodPicture = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPicture'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodQuantity = Utils.findRequiredViewAsType(source, R.id.tv_good_quantity, "field 'tvGoodQuantity'", TextView.class);
    target.lyStore = Utils.findRequiredViewAsType(source, R.id.ly_store, "field 'lyStore'", LinearLayout.class);
    target.rlGood = Utils.findRequiredViewAsType(source, R.id.rl_good, "field 'rlGood'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the lines below can still
    // reach the activity while any later call is refused.
    StoreRefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removes the activity's references to every bound view. Code that touches these fields after
    // unbind will meet null.
    target.ivOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvOrderStatusDescribe = null;
    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.ivStoreType = null;
    target.tvContactService = null;
    target.tvCancelRefund = null;
    target.tvReApply = null;
    target.tvAgreeApply = null;
    target.tvRejectRefund = null;
    target.layoutOperation = null;
    target.layoutCenter = null;
    target.tvRefundReason = null;
    target.tvRefundMoney = null;
    target.tvRefundTime = null;
    target.scrollView = null;
    target.tvSellerFeedback = null;
    target.layoutSellerFeedback = null;
    target.tvRefundPriceTop = null;
    target.layoutRefundPriceTop = null;
    target.tvRefundPriceBottom = null;
    target.layoutRefundPriceBottom = null;
    target.ivGoodPicture = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodQuantity = null;
    target.lyStore = null;
    target.rlGood = null;
  }
}
