/*
 * Connects StoreOrderDetailActivity's view fields to the views in its layout, and later
 * disconnects them. Construction looks up each field's view by resource id under a root view and
 * writes it straight into the activity, so those fields cannot be private. unbind reverses this:
 * it nulls the same fields and drops the activity reference, and it can succeed only once per
 * binding. Every lookup is required, so the constructor must run after the activity's layout has
 * been inflated into the root.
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
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.ObservableScrollView;

public class StoreOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private StoreOrderDetailActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the whole activity hierarchy is searched;
   * the window must already hold the inflated layout.
   */
  @UiThread
  public StoreOrderDetailActivity_ViewBinding(StoreOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOrderDetailActivity_ViewBinding(StoreOrderDetailActivity target, View source) {
    // Stored before any lookup so that unbind can later reach the same activity.
    this.target = target;

    // Each lookup finds the view with the given id under source and casts it to the given class. A
    // missing view or a view of another class throws, and the quoted field text names the field in
    // that error. The first failure stops binding and leaves the later fields unset.
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.ivStoreType = Utils.findRequiredViewAsType(source, R.id.iv_store_type, "field 'ivStoreType'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // lvGood and scrollView are requested as the app's own view classes, so the layout must
    // declare those classes (or subclasses) at these ids, not plain framework lists or scroll
    // views.
    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", MyRecyclerView.class);
    target.tvTotalQuantity = Utils.findRequiredViewAsType(source, R.id.tv_total_quantity, "field 'tvTotalQuantity'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.layoutCenter = Utils.findRequiredViewAsType(source, R.id.layout_center, "field 'layoutCenter'", LinearLayout.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvCopyOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_num, "field 'tvCopyOrderNum'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.tvContactService = Utils.findRequiredViewAsType(source, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
    target.tvSeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
    target.tvSeeExpress = Utils.findRequiredViewAsType(source, R.id.tv_see_express, "field 'tvSeeExpress'", TextView.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvEditPrice = Utils.findRequiredViewAsType(source, R.id.tv_edit_price, "field 'tvEditPrice'", TextView.class);
    target.tvCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_close_order, "field 'tvCloseOrder'", TextView.class);
    target.tvToShip = Utils.findRequiredViewAsType(source, R.id.tv_to_ship, "field 'tvToShip'", TextView.class);
    target.tvRefundApply = Utils.findRequiredViewAsType(source, R.id.tv_refund_apply, "field 'tvRefundApply'", TextView.class);
    target.tvSeeComment = Utils.findRequiredViewAsType(source, R.id.tv_see_comment, "field 'tvSeeComment'", TextView.class);
    target.layoutOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'layoutOperation'", RelativeLayout.class);
    target.tvOrangeButton = Utils.findRequiredViewAsType(source, R.id.tv_orange_button, "field 'tvOrangeButton'", TextView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.tvRefundContact = Utils.findRequiredViewAsType(source, R.id.tv_refund_contact, "field 'tvRefundContact'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.rlRefund = Utils.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity once it starts
    // releasing views.
    this.target = null;

    // Nulling every field bound in the constructor lets the views be collected while the activity
    // object lives on; any later use of these fields sees null.
    target.ivOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvReceiverAddress = null;
    target.ivStoreLogo = null;
    target.ivStoreType = null;
    target.tvStoreName = null;
    target.lvGood = null;
    target.tvTotalQuantity = null;
    target.tvTotalPrice = null;
    target.layoutCenter = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvCopyOrderNum = null;
    target.scrollView = null;
    target.tvContactService = null;
    target.tvSeeDetail = null;
    target.tvSeeExpress = null;
    target.tvDeleteOrder = null;
    target.tvCancelOrder = null;
    target.tvEditPrice = null;
    target.tvCloseOrder = null;
    target.tvToShip = null;
    target.tvRefundApply = null;
    target.tvSeeComment = null;
    target.layoutOperation = null;
    target.tvOrangeButton = null;
    target.tvRefund = null;
    target.rlOrder = null;
    target.tvRefundContact = null;
    target.tvRefundMoney = null;
    target.tvRefundTime = null;
    target.rlRefund = null;
  }
}
