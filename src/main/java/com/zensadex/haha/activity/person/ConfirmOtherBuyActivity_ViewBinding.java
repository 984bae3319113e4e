/*
 * Binds the views of ConfirmOtherBuyActivity's layout to the activity's fields, and later clears
 * them. A constructor finds each view by resource id inside a source view and stores it in the
 * matching activity field, cast to the widget type that field expects. unbind then sets the same
 * fields back to null. The binding holds the activity in target between the two calls, so unbind
 * must come after construction and can run only once.
 */
package com.zensadex.haha.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/**
 * Implements Butter Knife's Unbinder, so the owner can release every bound view with a single
 * unbind call.
 */
public class ConfirmOtherBuyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses the null value to detect a second call.
   */
  private ConfirmOtherBuyActivity target;

  /**
   * Convenience form for an activity: the source is the window's decor view, so lookups search the
   * whole activity view tree.
   */
  @UiThread
  public ConfirmOtherBuyActivity_ViewBinding(ConfirmOtherBuyActivity target) {
    // getWindow().getDecorView() only returns views once the activity has set its content, so this
    // constructor needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. The second argument of each lookup is the field description
   * that Butter Knife puts in its error when a required view is missing or has the wrong type.
   */
  @UiThread
  public ConfirmOtherBuyActivity_ViewBinding(ConfirmOtherBuyActivity target, View source) {
    this.target = target;

    // Every lookup here is required. One id missing from the inflated layout makes construction
    // throw, so the binding never leaves some fields set and others null.
    target.linRefresh = Utils.findRequiredViewAsType(source, R.id.Lin_refresh, "field 'linRefresh'", LinearLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.buyAgainTen = Utils.findRequiredViewAsType(source, R.id.buy_again_ten, "field 'buyAgainTen'", ImageView.class);
    target.buyAgainTwenty = Utils.findRequiredViewAsType(source, R.id.buy_again_twenty, "field 'buyAgainTwenty'", ImageView.class);
    target.buyAgainThirty = Utils.findRequiredViewAsType(source, R.id.buy_again_thirty, "field 'buyAgainThirty'", ImageView.class);
    target.goodNumber = Utils.findRequiredViewAsType(source, R.id.good_number, "field 'goodNumber'", TextView.class);
    // pic1 to pic9 are nine separate ImageView fields bound one by one. Adding a tenth means a new
    // id, a new field and a matching null in unbind.
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.pic1, "field 'pic1'", ImageView.class);
    target.pic2 = Utils.findRequiredViewAsType(source, R.id.pic2, "field 'pic2'", ImageView.class);
    target.pic3 = Utils.findRequiredViewAsType(source, R.id.pic3, "field 'pic3'", ImageView.class);
    target.pic4 = Utils.findRequiredViewAsType(source, R.id.pic4, "field 'pic4'", ImageView.class);
    target.pic5 = Utils.findRequiredViewAsType(source, R.id.pic5, "field 'pic5'", ImageView.class);
    target.pic6 = Utils.findRequiredViewAsType(source, R.id.pic6, "field 'pic6'", ImageView.class);
    target.pic7 = Utils.findRequiredViewAsType(source, R.id.pic7, "field 'pic7'", ImageView.class);
    target.pic8 = Utils.findRequiredViewAsType(source, R.id.pic8, "field 'pic8'", ImageView.class);
    target.pic9 = Utils.findRequiredViewAsType(source, R.id.pic9, "field 'pic9'", ImageView.class);
    target.rewardPay = Utils.findRequiredViewAsType(source, R.id.reward_pay, "field 'rewardPay'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", ImageView.class);
    target.btnAccount = Utils.findRequiredViewAsType(source, R.id.btn_account, "field 'btnAccount'", TextView.class);
    target.btnEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'btnEvaluate'", TextView.class);
    target.buyBuyNum = Utils.findRequiredViewAsType(source, R.id.buy_buy_num, "field 'buyBuyNum'", LinearLayout.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.finalBuyNum = Utils.findRequiredViewAsType(source, R.id.final_buy_num, "field 'finalBuyNum'", TextView.class);
    target.deductBuyNums = Utils.findRequiredViewAsType(source, R.id.deduct_buy_nums, "field 'deductBuyNums'", TextView.class);
    target.surplusBuyNum = Utils.findRequiredViewAsType(source, R.id.surplus_buy_num, "field 'surplusBuyNum'", TextView.class);
    target.deductBuyNum = Utils.findRequiredViewAsType(source, R.id.deduct_buy_num, "field 'deductBuyNum'", TextView.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.money_total, "field 'moneyTotal'", TextView.class);
    target.moneyGoodTotal = Utils.findRequiredViewAsType(source, R.id.money_good_total, "field 'moneyGoodTotal'", TextView.class);
    target.moneyGood = Utils.findRequiredViewAsType(source, R.id.money_good, "field 'moneyGood'", TextView.class);
    target.moneyReward = Utils.findRequiredViewAsType(source, R.id.money_reward, "field 'moneyReward'", TextView.class);
    target.moneyRewardTotal = Utils.findRequiredViewAsType(source, R.id.money_reward_total, "field 'moneyRewardTotal'", TextView.class);
    // goodsNum binds good_num, and goodNumber above binds good_number. They are two different
    // views, so the names should not be mixed up when editing either one.
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'goodsNum'", TextView.class);
    target.thingsRewardImg = Utils.findRequiredViewAsType(source, R.id.things_reward_img, "field 'thingsRewardImg'", ImageView.class);
    target.moneyRewardImg = Utils.findRequiredViewAsType(source, R.id.money_reward_img, "field 'moneyRewardImg'", ImageView.class);
    // The field is named GoodsName, with a capital G, but it binds the good_name id. The field
    // string must match the field name exactly.
    target.GoodsName = Utils.findRequiredViewAsType(source, R.id.good_name, "field 'GoodsName'", TextView.class);
    target.sexNo = Utils.findRequiredViewAsType(source, R.id.sex_no, "field 'sexNo'", ImageView.class);
    target.sexWoman = Utils.findRequiredViewAsType(source, R.id.sex_woman, "field 'sexWoman'", ImageView.class);
    target.sexMan = Utils.findRequiredViewAsType(source, R.id.sex_man, "field 'sexMan'", ImageView.class);
    target.needVerif = Utils.findRequiredViewAsType(source, R.id.need_veerif, "field 'needVerif'", ImageView.class);
    target.platPic = Utils.findRequiredViewAsType(source, R.id.plat_pic, "field 'platPic'", ImageView.class);
    target.btnSee = Utils.findRequiredViewAsType(source, R.id.btn_see, "field 'btnSee'", TextView.class);
    target.btnTitleLeft = Utils.findRequiredViewAsType(source, R.id.btn_title_left, "field 'btnTitleLeft'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local first, so the field can be cleared before the views are released.
    ConfirmOtherBuyActivity target = this.target;
    // A second call finds target already null and fails at once, so the fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here in the same order. A view added to one list
    // must be added to the other, or the activity keeps a reference to it after unbind.
    target.linRefresh = null;
    target.titleLayout = null;
    target.buyAgainTen = null;
    target.buyAgainTwenty = null;
    target.buyAgainThirty = null;
    target.goodNumber = null;
    target.pic1 = null;
    target.pic2 = null;
    target.pic3 = null;
    target.pic4 = null;
    target.pic5 = null;
    target.pic6 = null;
    target.pic7 = null;
    target.pic8 = null;
    target.pic9 = null;
    target.rewardPay = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.btnAccount = null;
    target.btnEvaluate = null;
    target.buyBuyNum = null;
    target.totalMoney = null;
    target.finalBuyNum = null;
    target.deductBuyNums = null;
    target.surplusBuyNum = null;
    target.deductBuyNum = null;
    target.moneyTotal = null;
    target.moneyGoodTotal = null;
    target.moneyGood = null;
    target.moneyReward = null;
    target.moneyRewardTotal = null;
    target.goodsNum = null;
    target.thingsRewardImg = null;
    target.moneyRewardImg = null;
    target.GoodsName = null;
    target.sexNo = null;
    target.sexWoman = null;
    target.sexMan = null;
    target.needVerif = null;
    target.platPic = null;
    target.btnSee = null;
    target.btnTitleLeft = null;
  }
}
