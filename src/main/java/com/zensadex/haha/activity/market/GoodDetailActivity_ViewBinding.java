/*
 * Binds the views of a goods-detail screen to fields of its activity, then later releases them. A
 * constructor looks up each view by resource id under a root view, which is the window's decor
 * view by default, and stores it on the target. unbind() clears the same fields and drops the
 * target reference. Binding must run on the UI thread after the layout is set, and unbind() may be
 * called only once.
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

/**
 * Implementing Unbinder lets the activity release all bound views through one call.
 */
public class GoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null here as its already-cleared
     * marker.
     */
    private GoodDetailActivity target;

    @UiThread
    public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
        // Searches the whole window hierarchy, so the content view must already be set or every
        // lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodDetailActivity_ViewBinding(GoodDetailActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws IllegalStateException naming the quoted field when
        // the id is absent, so a layout missing any id fails fast here. goodLine stays a plain
        // View with no type check.
        target.goodLine = Utils.findRequiredView(source, R.id.good_line, "field 'goodLine'");
        // The AsType variant also casts the view and throws if it is not the given class. Changing
        // a widget's type in the layout therefore requires matching changes to the class argument
        // here and to the activity's field.
        target.goodTop = Utils.findRequiredViewAsType(source, R.id.good_top, "field 'goodTop'", LinearLayout.class);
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
        // The layout must declare this custom scroll view class, not a plain ScrollView, or the
        // cast fails.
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

    /**
     * Subclasses overriding unbind() must call this version so the fields are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodDetailActivity target = this.target;
        // A second call finds null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views, so this binding no longer keeps the activity reachable.
        this.target = null;

        // Every field assigned in the constructor is nulled here, so later access to these views
        // sees null. Any field added above must also be cleared here.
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
