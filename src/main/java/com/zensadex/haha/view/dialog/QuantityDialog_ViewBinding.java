/*
 * Looks up ten views in QuantityDialog's layout and stores each in the matching dialog field. They
 * are a head image, the goods name and price, a QuantityView, a buy button, a user row, two
 * price-type rows, a unit label and a unit-count input. No click listeners are attached here, so
 * the dialog itself must set up any handling. unbind nulls the fields once.
 */
package com.zensadex.haha.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.QuantityView;

/** Binds QuantityDialog's views. */
public class QuantityDialog_ViewBinding implements Unbinder {
  private QuantityDialog target;

  @UiThread
  public QuantityDialog_ViewBinding(QuantityDialog target) {
    // Searches the decor view of the dialog's window, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuantityDialog_ViewBinding(QuantityDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if its id is absent or the view has another class. The
    // QuantityView at quantity_view is checked the same way.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantity_view, "field 'quantityView'", QuantityView.class);
    target.btnBuyNow = Utils.findRequiredViewAsType(source, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.layoutPriceTypeSingle = Utils.findRequiredViewAsType(source, R.id.layout_price_type_single, "field 'layoutPriceTypeSingle'", RelativeLayout.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.etUnitNum = Utils.findRequiredViewAsType(source, R.id.et_unit_num, "field 'etUnitNum'", EditText.class);
    target.layoutPriceTypeTotal = Utils.findRequiredViewAsType(source, R.id.layout_price_type_total, "field 'layoutPriceTypeTotal'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuantityDialog target = this.target;
    // A null target means the binding is already undone; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the dialog holding its old views. A field added to the constructor
    // needs a matching line here.
    target.ivHead = null;
    target.tvGoodsName = null;
    target.quantityView = null;
    target.btnBuyNow = null;
    target.layoutUser = null;
    target.tvGoodsPrice = null;
    target.layoutPriceTypeSingle = null;
    target.tvUnit = null;
    target.etUnitNum = null;
    target.layoutPriceTypeTotal = null;
  }
}
