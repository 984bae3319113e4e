/*
 * Fills ChooseGood2Dialog's six annotated fields with views looked up by id under a source view.
 * unbind nulls them and throws if it is called twice.
 */
package com.zensadex.haha.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class ChooseGood2Dialog_ViewBinding implements Unbinder {
  private ChooseGood2Dialog target;

  @UiThread
  public ChooseGood2Dialog_ViewBinding(ChooseGood2Dialog target) {
    // Searches the dialog window's decor view, so the content view must already be set. The
    // dialog's constructor calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGood2Dialog_ViewBinding(ChooseGood2Dialog target, View source) {
    this.target = target;

    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", RecyclerView.class);
    target.ivGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPic'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'ivChoose'", ImageView.class);
    target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGood2Dialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a second unbind fails at the check above.
    this.target = null;

    target.lvGood = null;
    target.ivGoodPic = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.ivChoose = null;
    target.tvAddCart = null;
  }
}
