/*
 * Connects each view field of StoreOperationActivity to the view with its id, and later clears
 * those fields. The one-argument constructor searches the window's decor view, so it has to run
 * after setContentView, which is the order onCreate uses before ButterKnife.bind. Every lookup is
 * required: a missing id, or a view of another class, throws at bind time with the field name in
 * the message. unbind works only once, because it drops the activity reference first.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyRecyclerView;

public class StoreOperationActivity_ViewBinding implements Unbinder {
  private StoreOperationActivity target;

  @UiThread
  public StoreOperationActivity_ViewBinding(StoreOperationActivity target) {
    // Delegates with the decor view as the search root, which covers the whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreOperationActivity_ViewBinding(StoreOperationActivity target, View source) {
    // Kept so unbind can find the fields to clear; a null target also marks the bindings as
    // already released.
    this.target = target;

    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.ivGoodPicture = Utils.findRequiredViewAsType(source, R.id.iv_good_pic, "field 'ivGoodPicture'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodQuantity = Utils.findRequiredViewAsType(source, R.id.tv_good_quantity, "field 'tvGoodQuantity'", TextView.class);
    target.etGoodPrice = Utils.findRequiredViewAsType(source, R.id.et_good_price, "field 'etGoodPrice'", EditText.class);
    target.layoutEditPrice = Utils.findRequiredViewAsType(source, R.id.layout_edit_price, "field 'layoutEditPrice'", LinearLayout.class);
    // et_express is bound as a TextView, matching the field type. The activity uses it as a click
    // target and sets its text only from the picker result.
    target.etExpress = Utils.findRequiredViewAsType(source, R.id.et_express, "field 'etExpress'", TextView.class);
    target.etExpressOrderNum = Utils.findRequiredViewAsType(source, R.id.et_express_order_num, "field 'etExpressOrderNum'", EditText.class);
    target.layoutShip = Utils.findRequiredViewAsType(source, R.id.layout_ship, "field 'layoutShip'", LinearLayout.class);
    target.lvGoods = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGoods'", MyRecyclerView.class);
    target.rlGood = Utils.findRequiredViewAsType(source, R.id.rl_good, "field 'rlGood'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreOperationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind hits the check above and throws
    // instead of running again.
    this.target = null;

    target.tvFinish = null;
    target.ivGoodPicture = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodQuantity = null;
    target.etGoodPrice = null;
    target.layoutEditPrice = null;
    target.etExpress = null;
    target.etExpressOrderNum = null;
    target.layoutShip = null;
    target.lvGoods = null;
    target.rlGood = null;
  }
}
