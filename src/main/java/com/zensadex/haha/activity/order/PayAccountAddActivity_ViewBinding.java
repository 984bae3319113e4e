/*
 * Connects PayAccountAddActivity's @BindView fields to views looked up by id, and clears them
 * again in unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches a given root. Each lookup goes through Butter Knife's
 * findRequiredViewAsType, which fails when the id is missing or the view has the wrong type.
 */
package com.zensadex.haha.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class PayAccountAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private PayAccountAddActivity target;

  @UiThread
  public PayAccountAddActivity_ViewBinding(PayAccountAddActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be reached
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAccountAddActivity_ViewBinding(PayAccountAddActivity target, View source) {
    this.target = target;

    // The quoted field name only appears in the error raised when this id cannot be found.
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.addPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'addPic'", ImageView.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2'", ImageView.class);
    target.pic3 = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pic3'", ImageView.class);
    target.pic4 = Utils.findRequiredViewAsType(source, R.id.pic4, "field 'pic4'", ImageView.class);
    target.pic5 = Utils.findRequiredViewAsType(source, R.id.pic5, "field 'pic5'", ImageView.class);
    // pic6 and pic7 are required as well, so a layout lacking either one fails at binding time.
    target.pic6 = Utils.findRequiredViewAsType(source, R.id.pic6, "field 'pic6'", ImageView.class);
    target.pic7 = Utils.findRequiredViewAsType(source, R.id.pic7, "field 'pic7'", ImageView.class);
    target.platForm = Utils.findRequiredViewAsType(source, R.id.plat_from, "field 'platForm'", TextView.class);
    target.box2 = Utils.findRequiredViewAsType(source, R.id.box2, "field 'box2'", CheckBox.class);
    target.box1 = Utils.findRequiredViewAsType(source, R.id.box1, "field 'box1'", CheckBox.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.layoutChooseArea = Utils.findRequiredViewAsType(source, R.id.layout_choose_area, "field 'layoutChooseArea'", RelativeLayout.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.layoutDefault = Utils.findRequiredViewAsType(source, R.id.layout_default, "field 'layoutDefault'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PayAccountAddActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once they are
    // released.
    target.etNum = null;
    target.addPic = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;
    target.pic4 = null;
    target.pic5 = null;
    target.pic6 = null;
    target.pic7 = null;
    target.platForm = null;
    target.box2 = null;
    target.box1 = null;
    target.etName = null;
    target.etPhone = null;
    target.tvLocation = null;
    target.layoutChooseArea = null;
    target.etAddress = null;
    target.cbDefault = null;
    target.btnSave = null;
    target.layoutDefault = null;
  }
}
