/*
 * Butter Knife binding for GoodDetailNewActivity: the constructor looks up each view by its
 * resource ID under a root view and assigns it to the matching field of the activity, and unbind()
 * clears those fields again. The activity is kept as target between the two calls, and a null
 * target marks the binding as spent. The constructor must run after the activity's layout is set.
 * Every lookup is required, so a missing or wrongly typed view throws instead of leaving a field
 * null.
 */
package com.zensadex.haha.activity.market;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zensadex.haha.R;
import com.zensadex.haha.view.ObservableScrollView;

public class GoodDetailNewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); unbind() uses its null value to detect a
   * second call.
   */
  private GoodDetailNewActivity target;

  @UiThread
  public GoodDetailNewActivity_ViewBinding(GoodDetailNewActivity target) {
    // Uses the window's decor view as the root, so every ID is searched across the whole window;
    // the content view must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the bindings can be resolved against a view other than the window;
   * each string argument names the field in the error raised when its ID is absent.
   */
  @UiThread
  public GoodDetailNewActivity_ViewBinding(GoodDetailNewActivity target, View source) {
    this.target = target;

    // Plain findRequiredView with no class argument, so goodLine receives the view as a View
    // without a type check; each line below also checks the view against the given class and
    // throws on a mismatch.
    target.goodLine = Utils.findRequiredView(source, R.id.good_line, "field 'goodLine'");
    target.goodTop = Utils.findRequiredViewAsType(source, R.id.good_top, "field 'goodTop'", LinearLayout.class);
    // The field banners is bound as NoScrollWebView, while banner two lines down is the BGABanner;
    // the names differ by one letter, so check the class argument when editing either.
    target.banners = Utils.findRequiredViewAsType(source, R.id.banners, "field 'banners'", NoScrollWebView.class);
    target.flatImg = Utils.findRequiredViewAsType(source, R.id.flat_img, "field 'flatImg'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivStoreType = Utils.findRequiredViewAsType(source, R.id.iv_store_type, "field 'ivStoreType'", ImageView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tv_release_time, "field 'tvReleaseTime'", TextView.class);
    target.layoutStore = Utils.findRequiredViewAsType(source, R.id.layout_store, "field 'layoutStore'", RelativeLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.textOldPrice = Utils.findRequiredViewAsType(source, R.id.text_old_price, "field 'textOldPrice'", TextView.class);
    target.needVeer = Utils.findRequiredViewAsType(source, R.id.need_veer, "field 'needVeer'", ImageView.class);
    target.isownpay = Utils.findRequiredViewAsType(source, R.id.isown_pay, "field 'isownpay'", ImageView.class);
    target.buyNum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'buyNum'", TextView.class);
    target.buyReward = Utils.findRequiredViewAsType(source, R.id.buy_reward, "field 'buyReward'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.layoutService = Utils.findRequiredViewAsType(source, R.id.layout_service, "field 'layoutService'", LinearLayout.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.layoutCollection = Utils.findRequiredViewAsType(source, R.id.layout_collection, "field 'layoutCollection'", LinearLayout.class);
    target.tvMercy = Utils.findRequiredViewAsType(source, R.id.tv_mercy, "field 'tvMercy'", TextView.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    target.layoutExpertCheck = Utils.findRequiredViewAsType(source, R.id.layout_expert_check, "field 'layoutExpertCheck'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.layoutDetailTitle = Utils.findRequiredViewAsType(source, R.id.layout_detail_title, "field 'layoutDetailTitle'", RelativeLayout.class);
    target.tvLoadFail = Utils.findRequiredViewAsType(source, R.id.tv_load_fail, "field 'tvLoadFail'", TextView.class);
    target.btnReload = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'btnReload'", TextView.class);
    target.layoutLoadFail = Utils.findRequiredViewAsType(source, R.id.layout_load_fail, "field 'layoutLoadFail'", LinearLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailNewActivity target = this.target;
    // A second unbind() ends here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the assignments below work on the local copy and the binding
    // itself no longer refers to the activity.
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity stops holding its views
    // after unbinding; a field added to the constructor needs a matching line in this list.
    target.goodLine = null;
    target.goodTop = null;
    target.banners = null;
    target.flatImg = null;
    target.banner = null;
    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.ivStoreType = null;
    target.tvReleaseTime = null;
    target.layoutStore = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvOldPrice = null;
    target.textOldPrice = null;
    target.needVeer = null;
    target.isownpay = null;
    target.buyNum = null;
    target.buyReward = null;
    target.scrollView = null;
    target.tvService = null;
    target.layoutService = null;
    target.tvCollect = null;
    target.layoutCollection = null;
    target.tvMercy = null;
    target.tvBuyNow = null;
    target.layoutExpertCheck = null;
    target.layoutBottom = null;
    target.ivReturn = null;
    target.layoutDetailTitle = null;
    target.tvLoadFail = null;
    target.btnReload = null;
    target.layoutLoadFail = null;
    target.ivCollection = null;
    target.ivPlay = null;
  }
}
