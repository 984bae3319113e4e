/*
 * Fills ChooseGood3Dialog's picture, name, price, choose, add-to-cart and goods-list fields from
 * its layout. Clicks on the choose image go to its no-argument onViewClicked(). Only iv_choose
 * gets a listener here; tvAddCart is bound as a field only. unbind clears every field and the
 * listener, and may run once.
 */
package com.zensadex.haha.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds ChooseGood3Dialog's views and sends their clicks to its handlers. */
public class ChooseGood3Dialog_ViewBinding implements Unbinder {
  private ChooseGood3Dialog target;

  private View ivChooseView;

  @UiThread
  public ChooseGood3Dialog_ViewBinding(ChooseGood3Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGood3Dialog_ViewBinding(final ChooseGood3Dialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view is not of the
    // expected class, so the layout must contain all six.
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'ivChoose' and method 'onViewClicked'");
    // castView checks the view already found against ImageView, so the same instance serves as
    // both field and click source.
    target.ivChoose = Utils.castView(view, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    ivChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Lookup order does not matter: each call searches source independently.
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGood3Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent, so a repeat call throws before any field
    // is touched.
    this.target = null;

    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.ivChoose = null;
    target.tvAddCart = null;
    target.lvGood = null;

    // Detaching the listener drops its hold on the dialog.
    ivChooseView.setOnClickListener(null);
    ivChooseView = null;
  }
}
