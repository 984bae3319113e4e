/*
 * Binds PayCapitalActivity's annotated view fields to their views and clears them again, in the
 * form ButterKnife uses for its generated bindings. The one-argument constructor searches the
 * activity's window decor view. The two-argument one looks up each id in the given root and
 * assigns the cast view to the matching field. unbind nulls every field and forgets the target, so
 * the binding can be released only once.
 */
package com.zensadex.haha.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class PayCapitalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private PayCapitalActivity target;

  @UiThread
  public PayCapitalActivity_ViewBinding(PayCapitalActivity target) {
    // Delegates with the decor view as root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCapitalActivity_ViewBinding(PayCapitalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and puts
    // the quoted field description in the message; so each id listed here must exist in the
    // inflated layout.
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.buyAgainTen = Utils.findRequiredViewAsType(source, R.id.buy_again_ten, "field 'buyAgainTen'", ImageView.class);
    target.buyAgainTwenty = Utils.findRequiredViewAsType(source, R.id.buy_again_twenty, "field 'buyAgainTwenty'", ImageView.class);
    target.buyAgainThirty = Utils.findRequiredViewAsType(source, R.id.buy_again_thirty, "field 'buyAgainThirty'", ImageView.class);
    target.goodNumber = Utils.findRequiredViewAsType(source, R.id.good_number, "field 'goodNumber'", TextView.class);
    target.lvPicture = Utils.findRequiredViewAsType(source, R.id.lv_pictures, "field 'lvPicture'", RecyclerView.class);
    target.rewardPay = Utils.findRequiredViewAsType(source, R.id.reward_pay, "field 'rewardPay'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", ImageView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", ImageView.class);
    target.btnAccount = Utils.findRequiredViewAsType(source, R.id.btn_account, "field 'btnAccount'", TextView.class);
    target.btnEvaluate = Utils.findRequiredViewAsType(source, R.id.btn_evaluate, "field 'btnEvaluate'", TextView.class);
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
    target.moneyTotal = Utils.findRequiredViewAsType(source, R.id.money_total, "field 'moneyTotal'", TextView.class);
    target.moneyGoodTotal = Utils.findRequiredViewAsType(source, R.id.money_good_total, "field 'moneyGoodTotal'", TextView.class);
    target.moneyGood = Utils.findRequiredViewAsType(source, R.id.money_good, "field 'moneyGood'", TextView.class);
    target.moneyReward = Utils.findRequiredViewAsType(source, R.id.money_reward, "field 'moneyReward'", TextView.class);
    target.moneyRewardTotal = Utils.findRequiredViewAsType(source, R.id.money_reward_total, "field 'moneyRewardTotal'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'goodsNum'", TextView.class);
    target.thingsRewardImg = Utils.findRequiredViewAsType(source, R.id.things_reward_img, "field 'thingsRewardImg'", ImageView.class);
    target.moneyRewardImg = Utils.findRequiredViewAsType(source, R.id.money_reward_img, "field 'moneyRewardImg'", ImageView.class);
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
    PayCapitalActivity target = this.target;
    // A second unbind call fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference, so the activity's view fields are null from here on.
    target.titleLayout = null;
    target.buyAgainTen = null;
    target.buyAgainTwenty = null;
    target.buyAgainThirty = null;
    target.goodNumber = null;
    target.lvPicture = null;
    target.rewardPay = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.btnAccount = null;
    target.btnEvaluate = null;
    target.totalMoney = null;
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
