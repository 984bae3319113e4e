/*
 * Binds the twenty-nine views that OrderDetailActivity shows for one order: status, receiver,
 * store, goods list, totals, order number and time, and the row of action labels. None gets a
 * click listener here, so the activity must attach its own handlers after binding, for example to
 * tvCopyOrderNum or tvToShip. The constructor fills the fields in one order and unbind nulls them
 * in the same order, so adding a view means changing both places. The stored target is the only
 * state and marks whether the binding is live.
 */
package com.zensadex.haha.activity.order;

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

/** Binds OrderDetailActivity's views. */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The decor view covers the whole window, so every id below must be present in the content
    // view before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    // Each call throws if the id is missing or the view's class does not match the field's
    // declared type, so a field never holds a view of the wrong class. A throw part way leaves the
    // earlier fields set.
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", TextView.class);
    target.tvReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_phone, "field 'tvReceiverPhone'", TextView.class);
    target.tvSeeExpress = Utils.findRequiredViewAsType(source, R.id.tv_see_express, "field 'tvSeeExpress'", TextView.class);
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.lyStore = Utils.findRequiredViewAsType(source, R.id.ly_store, "field 'lyStore'", LinearLayout.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.ivStoreType = Utils.findRequiredViewAsType(source, R.id.iv_store_type, "field 'ivStoreType'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvSeeDetail = Utils.findRequiredViewAsType(source, R.id.tv_see_detail, "field 'tvSeeDetail'", TextView.class);
    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", MyRecyclerView.class);
    // Typed as ObservableScrollView, so the layout must use that class, or a subclass, under
    // scroll_view or binding fails.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.layoutCenter = Utils.findRequiredViewAsType(source, R.id.layout_center, "field 'layoutCenter'", LinearLayout.class);
    target.tvTotalQuantity = Utils.findRequiredViewAsType(source, R.id.tv_total_quantity, "field 'tvTotalQuantity'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvContactService = Utils.findRequiredViewAsType(source, R.id.tv_contact_service, "field 'tvContactService'", TextView.class);
    target.tvSeeComment = Utils.findRequiredViewAsType(source, R.id.tv_see_comment, "field 'tvSeeComment'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvCopyOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_num, "field 'tvCopyOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    // The action labels from tvEditPrice to tvCloseOrder are all required lookups, so each must
    // exist in the layout whatever the order's state.
    target.tvEditPrice = Utils.findRequiredViewAsType(source, R.id.tv_edit_price, "field 'tvEditPrice'", TextView.class);
    target.tvToShip = Utils.findRequiredViewAsType(source, R.id.tv_to_ship, "field 'tvToShip'", TextView.class);
    target.tvRefundApply = Utils.findRequiredViewAsType(source, R.id.tv_refund_apply, "field 'tvRefundApply'", TextView.class);
    target.tvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'tvDeleteOrder'", TextView.class);
    target.tvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    target.tvOrangeButton = Utils.findRequiredViewAsType(source, R.id.tv_orange_button, "field 'tvOrangeButton'", TextView.class);
    target.layoutOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'layoutOperation'", RelativeLayout.class);
    target.tvCloseOrder = Utils.findRequiredViewAsType(source, R.id.tv_close_order, "field 'tvCloseOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A null target means the binding was already released, and the exception makes a double
    // unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the released views be collected even while the activity object is
    // still referenced.
    target.ivOrderStatus = null;
    target.tvOrderStatus = null;
    target.tvReceiverName = null;
    target.tvReceiverPhone = null;
    target.tvSeeExpress = null;
    target.tvReceiverAddress = null;
    target.lyStore = null;
    target.ivStoreLogo = null;
    target.ivStoreType = null;
    target.tvStoreName = null;
    target.tvSeeDetail = null;
    target.lvGood = null;
    target.scrollView = null;
    target.layoutCenter = null;
    target.tvTotalQuantity = null;
    target.tvTotalPrice = null;
    target.tvContactService = null;
    target.tvSeeComment = null;
    target.tvOrderNum = null;
    target.tvCopyOrderNum = null;
    target.tvOrderTime = null;
    target.tvEditPrice = null;
    target.tvToShip = null;
    target.tvRefundApply = null;
    target.tvDeleteOrder = null;
    target.tvCancelOrder = null;
    target.tvOrangeButton = null;
    target.layoutOperation = null;
    target.tvCloseOrder = null;
  }
}
