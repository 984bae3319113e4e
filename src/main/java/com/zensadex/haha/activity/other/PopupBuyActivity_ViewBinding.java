/*
 * Looks up each bound view of PopupBuyActivity by resource id under a root view and stores it in
 * the matching field; unbind sets those fields back to null. The one-argument constructor uses the
 * activity window's decor view as the root, so the layout must already be set. PopupBuyActivity
 * does this by calling setContentView before ButterKnife.bind.
 */
package com.zensadex.haha.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class PopupBuyActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private PopupBuyActivity target;

  @UiThread
  public PopupBuyActivity_ViewBinding(PopupBuyActivity target) {
    // Delegates with the decor view, which contains the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PopupBuyActivity_ViewBinding(PopupBuyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field from the description string. A layout change therefore surfaces at bind time rather
    // than as a later null.
    target.addAccount = Utils.findRequiredViewAsType(source, R.id.add_account, "field 'addAccount'", ImageView.class);
    target.linHide = Utils.findRequiredViewAsType(source, R.id.lin_hide, "field 'linHide'", LinearLayout.class);
    target.relSel = Utils.findRequiredViewAsType(source, R.id.rel_select, "field 'relSel'", RelativeLayout.class);
    target.imgOne = Utils.findRequiredViewAsType(source, R.id.img_one, "field 'imgOne'", ImageView.class);
    target.imgTwo = Utils.findRequiredViewAsType(source, R.id.img_two, "field 'imgTwo'", ImageView.class);
    target.imgThree = Utils.findRequiredViewAsType(source, R.id.img_three, "field 'imgThree'", ImageView.class);
    target.imgFour = Utils.findRequiredViewAsType(source, R.id.img_four, "field 'imgFour'", ImageView.class);
    target.checkOne = Utils.findRequiredViewAsType(source, R.id.check_one, "field 'checkOne'", LinearLayout.class);
    target.checkTwo = Utils.findRequiredViewAsType(source, R.id.check_two, "field 'checkTwo'", LinearLayout.class);
    target.followFile = Utils.findRequiredViewAsType(source, R.id.fllow_file, "field 'followFile'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.btn_take_order = Utils.findRequiredViewAsType(source, R.id.take_order, "field 'btn_take_order'", Button.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", LinearLayout.class);
    target.selectNumber = Utils.findRequiredViewAsType(source, R.id.select_number, "field 'selectNumber'", TextView.class);
    target.tvBtnClose = Utils.findRequiredViewAsType(source, R.id.tv_btn_close, "field 'tvBtnClose'", ImageView.class);
    target.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", CheckBox.class);
    target.box2 = Utils.findRequiredViewAsType(source, R.id.box2, "field 'box2'", CheckBox.class);
    target.checkImgFalse = Utils.findRequiredViewAsType(source, R.id.check_img_false, "field 'checkImgFalse'", ImageView.class);
    target.checkImgTrue = Utils.findRequiredViewAsType(source, R.id.check_img_true, "field 'checkImgTrue'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupBuyActivity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binder no longer holds the activity.
    this.target = null;

    // After this the activity's view fields are null, so code that runs after unbind must not
    // touch them.
    target.addAccount = null;
    target.linHide = null;
    target.relSel = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.imgThree = null;
    target.imgFour = null;
    target.checkOne = null;
    target.checkTwo = null;
    target.followFile = null;
    target.webView = null;
    target.btn_take_order = null;
    target.spinner = null;
    target.selectNumber = null;
    target.tvBtnClose = null;
    target.box1 = null;
    target.box2 = null;
    target.checkImgFalse = null;
    target.checkImgTrue = null;
  }
}
