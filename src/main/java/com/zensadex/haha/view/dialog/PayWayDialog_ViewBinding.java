/*
 * Connects the seven view fields of a PayWayDialog to views found by id, and clears them again
 * later. The one-argument constructor searches the dialog window's decor view, while the
 * two-argument form searches any root it is given. unbind may run only once: it nulls the stored
 * target first, so a second call finds null and throws.
 */
package com.zensadex.haha.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class PayWayDialog_ViewBinding implements Unbinder {
  private PayWayDialog target;

  @UiThread
  public PayWayDialog_ViewBinding(PayWayDialog target) {
    // Searches the whole window, so the dialog's content view must already be set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWayDialog_ViewBinding(PayWayDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the quoted string
    // names the field in that error.
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.ivWechatPay = Utils.findRequiredViewAsType(source, R.id.iv_wechat_pay, "field 'ivWechatPay'", ImageView.class);
    target.layoutWechatPay = Utils.findRequiredViewAsType(source, R.id.layout_wechat_pay, "field 'layoutWechatPay'", RelativeLayout.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.layoutAlipay = Utils.findRequiredViewAsType(source, R.id.layout_alipay, "field 'layoutAlipay'", RelativeLayout.class);
    target.btnPayNow = Utils.findRequiredViewAsType(source, R.id.btn_pay_now, "field 'btnPayNow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayWayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCancel = null;
    target.tvPayPrice = null;
    target.ivWechatPay = null;
    target.layoutWechatPay = null;
    target.ivAlipay = null;
    target.layoutAlipay = null;
    target.btnPayNow = null;
  }
}
