/*
 * Binds the views of a FinishOrderActivity layout to that activity's fields and later clears them
 * again. The constructor looks up each view by id under a root view and assigns it, so the fields
 * are usable only after construction. unbind reverses this exactly once and leaves the activity
 * holding no view references.
 */
package com.zensadex.haha.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class FinishOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private FinishOrderActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  @UiThread
  public FinishOrderActivity_ViewBinding(FinishOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishOrderActivity_ViewBinding(FinishOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class,
    // and the quoted field name appears in that error. The classes asked for here, RecyclerView,
    // ImageView, TextView and LinearLayout, must match the views actually declared in the layout.
    target.lvPicture = Utils.findRequiredViewAsType(source, R.id.lv_pictures, "field 'lvPicture'", RecyclerView.class);
    target.imgPlat = Utils.findRequiredViewAsType(source, R.id.img_plat, "field 'imgPlat'", ImageView.class);
    target.moneyImg = Utils.findRequiredViewAsType(source, R.id.money_img, "field 'moneyImg'", ImageView.class);
    target.thingsImg = Utils.findRequiredViewAsType(source, R.id.things_img, "field 'thingsImg'", ImageView.class);
    target.tvGoodReward = Utils.findRequiredViewAsType(source, R.id.tv_good_reward, "field 'tvGoodReward'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.gNum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'gNum'", TextView.class);
    target.finishOrder = Utils.findRequiredViewAsType(source, R.id.finish_order, "field 'finishOrder'", LinearLayout.class);
    target.btnSubmitNow = Utils.findRequiredViewAsType(source, R.id.btn_submit_now, "field 'btnSubmitNow'", TextView.class);
    target.addPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'addPic'", ImageView.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2'", ImageView.class);
    target.pic3 = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pic3'", ImageView.class);
    target.pic4 = Utils.findRequiredViewAsType(source, R.id.pic4, "field 'pic4'", ImageView.class);
    target.pic5 = Utils.findRequiredViewAsType(source, R.id.pic5, "field 'pic5'", ImageView.class);
    target.selectRightAccount = Utils.findRequiredViewAsType(source, R.id.select_right_account, "field 'selectRightAccount'", ImageView.class);
    target.rightAccount = Utils.findRequiredViewAsType(source, R.id.right_account, "field 'rightAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishOrderActivity target = this.target;
    // Reading the target into a local and nulling this.target before clearing makes a second call
    // throw IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected; after this the activity must not touch
    // these fields.
    target.lvPicture = null;
    target.imgPlat = null;
    target.moneyImg = null;
    target.thingsImg = null;
    target.tvGoodReward = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.gNum = null;
    target.finishOrder = null;
    target.btnSubmitNow = null;
    target.addPic = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;
    target.pic4 = null;
    target.pic5 = null;
    target.selectRightAccount = null;
    target.rightAccount = null;
  }
}
