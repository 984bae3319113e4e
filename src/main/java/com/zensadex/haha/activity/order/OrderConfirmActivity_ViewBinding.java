/*
 * Looks up eleven views of the order-confirm screen by resource id in a given view hierarchy and
 * stores them in OrderConfirmActivity's fields. unbind later clears those same fields so the
 * activity no longer holds the views. The one-argument constructor searches the window's whole
 * decor view, so the activity's layout must already be set when it runs. The two-argument form
 * lets any root view be searched instead.
 */
package com.zensadex.haha.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.ObservableScrollView;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Searching from the decor view covers every view placed by setContentView, so the content
    // must be inflated before this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the stated class,
    // and the quoted text names the field in that error. A layout change therefore fails here at
    // bind time rather than later as a null field.
    target.layoutNoAddress = Utils.findRequiredViewAsType(source, R.id.layout_no_address, "field 'layoutNoAddress'", RelativeLayout.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tvReceivePhone'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.layoutModifyAddress = Utils.findRequiredViewAsType(source, R.id.layout_modify_address, "field 'layoutModifyAddress'", RelativeLayout.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_goods, "field 'lvGoods'", MyRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.btnCalculate = Utils.findRequiredViewAsType(source, R.id.btn_calculate, "field 'btnCalculate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // A second unbind call fails loudly instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent, which is what the check above tests on
    // the next call.
    this.target = null;

    target.layoutNoAddress = null;
    target.tvReceiveName = null;
    target.tvReceivePhone = null;
    target.tvDefault = null;
    target.tvReceiveAddress = null;
    target.layoutModifyAddress = null;
    target.layoutAddress = null;
    target.lvGoods = null;
    target.scrollView = null;
    target.tvTotalPrice = null;
    target.btnCalculate = null;
  }
}
