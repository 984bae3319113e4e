/*
 * Wires QuantityV3Dialog to its layout with ButterKnife. The constructor looks up each required
 * view, stores it in the dialog's fields and routes the buy-now button to onViewClicked. unbind
 * reverses all of this exactly once.
 */
package com.zensadex.haha.activity.three.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.QuantityView;

/** Binds QuantityV3Dialog's views and sends their clicks to its handlers. */
public class QuantityV3Dialog_ViewBinding implements Unbinder {
  private QuantityV3Dialog target;

  /**
   * Kept so unbind can remove the click listener from the same view after target's fields have
   * been cleared.
   */
  private View btnBuyNowView;

  @UiThread
  public QuantityV3Dialog_ViewBinding(QuantityV3Dialog target) {
    // A dialog's views hang under its window's decor view, so lookups search from there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuantityV3Dialog_ViewBinding(final QuantityV3Dialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change fails here, at bind time, rather than later with a null field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
    target.quantityView = Utils.findRequiredViewAsType(source, R.id.quantity_view, "field 'quantityView'", QuantityView.class);
    // Fetched as a plain View first, because it is needed twice: once cast into the btnBuyNow
    // field, and once to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onViewClicked'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", Button.class);
    btnBuyNowView = view;
    // ButterKnife's debouncing listener collapses rapid repeat taps into a single onViewClicked
    // call, so one burst of taps cannot start several purchases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuantityV3Dialog target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.layoutUser = null;
    target.quantityView = null;
    target.btnBuyNow = null;

    // Detaching the listener stops the button from keeping the dialog reachable through the
    // anonymous class once bindings are cleared.
    btnBuyNowView.setOnClickListener(null);
    btnBuyNowView = null;
  }
}
