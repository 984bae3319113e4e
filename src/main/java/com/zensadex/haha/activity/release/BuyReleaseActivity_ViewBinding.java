/*
 * Connects BuyReleaseActivity's view fields to the views of its layout, and later disconnects
 * them, following ButterKnife's Unbinder contract. The constructor looks up each field by resource
 * id under a root view and stores it into the activity; unbind clears the same fields and the
 * stored target. A binding can be unbound at most once. The activity's fields are usable only
 * between construction and unbind.
 */
package com.zensadex.haha.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class BuyReleaseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a repeated unbind is detected.
   */
  private BuyReleaseActivity target;

  @UiThread
  public BuyReleaseActivity_ViewBinding(BuyReleaseActivity target) {
    // With no root given, lookups search the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyReleaseActivity_ViewBinding(BuyReleaseActivity target, View source) {
    this.target = target;

    // The ten, twenty and thirty options each bind a RelativeLayout plus two ImageViews named one
    // and two.
    target.relTen = Utils.findRequiredViewAsType(source, R.id.rel_ten, "field 'relTen'", RelativeLayout.class);
    target.imgOneTen = Utils.findRequiredViewAsType(source, R.id.img_one_ten, "field 'imgOneTen'", ImageView.class);
    target.imgTwoTen = Utils.findRequiredViewAsType(source, R.id.img_two_ten, "field 'imgTwoTen'", ImageView.class);
    target.relTwenty = Utils.findRequiredViewAsType(source, R.id.rel_twenty, "field 'relTwenty'", RelativeLayout.class);
    target.imgOneTwenty = Utils.findRequiredViewAsType(source, R.id.img_one_twenty, "field 'imgOneTwenty'", ImageView.class);
    target.imgTwoTwenty = Utils.findRequiredViewAsType(source, R.id.img_two_twenty, "field 'imgTwoTwenty'", ImageView.class);
    target.relThirty = Utils.findRequiredViewAsType(source, R.id.rel_thirty, "field 'relThirty'", RelativeLayout.class);
    target.imgOneThirty = Utils.findRequiredViewAsType(source, R.id.img_one_thirty, "field 'imgOneThirty'", ImageView.class);
    target.imgTwoThirty = Utils.findRequiredViewAsType(source, R.id.img_two_thirty, "field 'imgTwoThirty'", ImageView.class);
    // Account and evaluate each pair a RelativeLayout container with a TextView.
    target.fillAccount = Utils.findRequiredViewAsType(source, R.id.fill_account, "field 'fillAccount'", RelativeLayout.class);
    target.btnAccount = Utils.findRequiredViewAsType(source, R.id.btn_account, "field 'btnAccount'", TextView.class);
    target.fillEvaluate = Utils.findRequiredViewAsType(source, R.id.fill_evaluate, "field 'fillEvaluate'", RelativeLayout.class);
    target.btnEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'btnEvaluate'", TextView.class);
    // Field and id names need not match: lvPicture is bound from lv_pictures, and that view must
    // be a RecyclerView in the layout.
    target.lvPicture = Utils.findRequiredViewAsType(source, R.id.lv_pictures, "field 'lvPicture'", RecyclerView.class);
    // Things, money, check, no-check, man, woman and no-sex follow the same pattern of one
    // container and two image views.
    target.relThings = Utils.findRequiredViewAsType(source, R.id.rel_things, "field 'relThings'", RelativeLayout.class);
    target.imgOneThings = Utils.findRequiredViewAsType(source, R.id.img_one_things, "field 'imgOneThings'", ImageView.class);
    target.imgTwoThings = Utils.findRequiredViewAsType(source, R.id.img_two_things, "field 'imgTwoThings'", ImageView.class);
    target.relMoney = Utils.findRequiredViewAsType(source, R.id.rel_money, "field 'relMoney'", RelativeLayout.class);
    target.imgOneMoney = Utils.findRequiredViewAsType(source, R.id.img_one_money, "field 'imgOneMoney'", ImageView.class);
    target.imgTwoMoney = Utils.findRequiredViewAsType(source, R.id.img_two_money, "field 'imgTwoMoney'", ImageView.class);
    target.relCheck = Utils.findRequiredViewAsType(source, R.id.rel_check, "field 'relCheck'", RelativeLayout.class);
    target.imgOneCheck = Utils.findRequiredViewAsType(source, R.id.img_one_check, "field 'imgOneCheck'", ImageView.class);
    target.imgTwoCheck = Utils.findRequiredViewAsType(source, R.id.img_two_check, "field 'imgTwoCheck'", ImageView.class);
    // The id here is rel_nocheck, with no underscore between no and check, unlike box_no_check
    // below; the lookup uses each id exactly as written.
    target.relNoCheck = Utils.findRequiredViewAsType(source, R.id.rel_nocheck, "field 'relNoCheck'", RelativeLayout.class);
    target.imgOneNoCheck = Utils.findRequiredViewAsType(source, R.id.img_one_nocheck, "field 'imgOneNoCheck'", ImageView.class);
    target.imgTwoNoCheck = Utils.findRequiredViewAsType(source, R.id.img_two_nocheck, "field 'imgTwoNoCheck'", ImageView.class);
    target.relMan = Utils.findRequiredViewAsType(source, R.id.rel_man, "field 'relMan'", RelativeLayout.class);
    target.imgOneMan = Utils.findRequiredViewAsType(source, R.id.img_one_man, "field 'imgOneMan'", ImageView.class);
    target.imgTwoMan = Utils.findRequiredViewAsType(source, R.id.img_two_man, "field 'imgTwoMan'", ImageView.class);
    target.relWoman = Utils.findRequiredViewAsType(source, R.id.rel_woman, "field 'relWoman'", RelativeLayout.class);
    target.imgOneWoman = Utils.findRequiredViewAsType(source, R.id.img_one_woman, "field 'imgOneWoman'", ImageView.class);
    target.imgTwoWoman = Utils.findRequiredViewAsType(source, R.id.img_two_woman, "field 'imgTwoWoman'", ImageView.class);
    target.relNoSex = Utils.findRequiredViewAsType(source, R.id.rel_nosex, "field 'relNoSex'", RelativeLayout.class);
    target.imgOneNoSex = Utils.findRequiredViewAsType(source, R.id.img_one_nosex, "field 'imgOneNoSex'", ImageView.class);
    target.imgTwoNoSex = Utils.findRequiredViewAsType(source, R.id.img_two_nosex, "field 'imgTwoNoSex'", ImageView.class);
    target.btnDesc = Utils.findRequiredViewAsType(source, R.id.btn_desc, "field 'btnDesc'", TextView.class);
    target.fillGoodDetail = Utils.findRequiredViewAsType(source, R.id.fill_good_detail, "field 'fillGoodDetail'", RelativeLayout.class);
    // layoutNeedref is the only LinearLayout binding, so changing that view's class in the layout
    // breaks this lookup.
    target.layoutNeedref = Utils.findRequiredViewAsType(source, R.id.layout_needref, "field 'layoutNeedref'", LinearLayout.class);
    target.layoutGender = Utils.findRequiredViewAsType(source, R.id.layout_gender, "field 'layoutGender'", RelativeLayout.class);
    // addPic and pic1 to pic5 are six separate ImageViews, each bound on its own rather than
    // through a list.
    target.addPic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'addPic'", ImageView.class);
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2'", ImageView.class);
    target.pic3 = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pic3'", ImageView.class);
    target.pic4 = Utils.findRequiredViewAsType(source, R.id.pic4, "field 'pic4'", ImageView.class);
    target.pic5 = Utils.findRequiredViewAsType(source, R.id.pic5, "field 'pic5'", ImageView.class);
    target.rewardWarnning = Utils.findRequiredViewAsType(source, R.id.reward_warnning, "field 'rewardWarnning'", TextView.class);
    target.editReward = Utils.findRequiredViewAsType(source, R.id.edit_reward, "field 'editReward'", EditText.class);
    // The seven CheckBox fields are bound separately from the image views whose names match the
    // option groups above, so both sets must exist in the layout.
    target.boxNoSex = Utils.findRequiredViewAsType(source, R.id.box_no_sex, "field 'boxNoSex'", CheckBox.class);
    target.boxWoman = Utils.findRequiredViewAsType(source, R.id.box_woman, "field 'boxWoman'", CheckBox.class);
    target.boxMan = Utils.findRequiredViewAsType(source, R.id.box_man, "field 'boxMan'", CheckBox.class);
    target.boxNoCheck = Utils.findRequiredViewAsType(source, R.id.box_no_check, "field 'boxNoCheck'", CheckBox.class);
    target.boxCheck = Utils.findRequiredViewAsType(source, R.id.box_check, "field 'boxCheck'", CheckBox.class);
    target.boxMoney = Utils.findRequiredViewAsType(source, R.id.box_money, "field 'boxMoney'", CheckBox.class);
    target.boxThings = Utils.findRequiredViewAsType(source, R.id.box_things, "field 'boxThings'", CheckBox.class);
    // The goods price, number and name inputs must be EditText views.
    target.editGoodPrice = Utils.findRequiredViewAsType(source, R.id.edit_good_price, "field 'editGoodPrice'", EditText.class);
    target.editGoodNum = Utils.findRequiredViewAsType(source, R.id.edit_good_num, "field 'editGoodNum'", EditText.class);
    target.editGoodName = Utils.findRequiredViewAsType(source, R.id.edit_good_name, "field 'editGoodName'", EditText.class);
    target.selTab = Utils.findRequiredViewAsType(source, R.id.sel_tab, "field 'selTab'", TextView.class);
    target.payRelease = Utils.findRequiredViewAsType(source, R.id.pay_release, "field 'payRelease'", TextView.class);
    // This is the last binding; a new view field in the activity needs a lookup here and a
    // matching null assignment in unbind.
    target.layoutRelease = Utils.findRequiredViewAsType(source, R.id.layout_release, "field 'layoutRelease'", RelativeLayout.class);
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the target
   * check and clearing still happen.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyReleaseActivity target = this.target;
    // A second call, or any call after the target was cleared, throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the check above fails for
    // any later call.
    this.target = null;

    // Each field set in the constructor is reset to null, so the activity stops holding views of
    // its old layout; using a field after this gives a NullPointerException.
    target.relTen = null;
    target.imgOneTen = null;
    target.imgTwoTen = null;
    target.relTwenty = null;
    target.imgOneTwenty = null;
    target.imgTwoTwenty = null;
    target.relThirty = null;
    target.imgOneThirty = null;
    target.imgTwoThirty = null;
    target.fillAccount = null;
    target.btnAccount = null;
    target.fillEvaluate = null;
    target.btnEvaluate = null;
    // lvPicture is cleared like the rest; its adapter and other state are not touched here.
    target.lvPicture = null;
    target.relThings = null;
    target.imgOneThings = null;
    target.imgTwoThings = null;
    target.relMoney = null;
    target.imgOneMoney = null;
    target.imgTwoMoney = null;
    target.relCheck = null;
    target.imgOneCheck = null;
    target.imgTwoCheck = null;
    target.relNoCheck = null;
    target.imgOneNoCheck = null;
    target.imgTwoNoCheck = null;
    target.relMan = null;
    target.imgOneMan = null;
    target.imgTwoMan = null;
    target.relWoman = null;
    target.imgOneWoman = null;
    target.imgTwoWoman = null;
    target.relNoSex = null;
    target.imgOneNoSex = null;
    target.imgTwoNoSex = null;
    target.btnDesc = null;
    target.fillGoodDetail = null;
    target.layoutNeedref = null;
    target.layoutGender = null;
    target.addPic = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;
    target.pic4 = null;
    target.pic5 = null;
    target.rewardWarnning = null;
    target.editReward = null;
    target.boxNoSex = null;
    target.boxWoman = null;
    target.boxMan = null;
    target.boxNoCheck = null;
    target.boxCheck = null;
    target.boxMoney = null;
    target.boxThings = null;
    target.editGoodPrice = null;
    target.editGoodNum = null;
    target.editGoodName = null;
    target.selTab = null;
    target.payRelease = null;
    // Clearing ends with the same field the constructor binds last, so the two lists keep the same
    // order for comparison.
    target.layoutRelease = null;
  }
}
