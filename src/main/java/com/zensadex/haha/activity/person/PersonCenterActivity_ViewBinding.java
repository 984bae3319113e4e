/*
 * Binds PersonCenterActivity's avatar, level icon, username, user and head layouts, view pager and
 * tab layout from a root view. Only the seller-centre text gets a click listener; it is debounced
 * and calls the no-argument onViewClicked. That text's view is held in its own field so unbind can
 * detach the listener after nulling the activity's fields, and a second unbind throws.
 */
package com.zensadex.haha.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.MyViewPager;
import com.zensadex.haha.view.PersonTabLayout;

/** Binds PersonCenterActivity's views and sends their clicks to its handlers. */
public class PersonCenterActivity_ViewBinding implements Unbinder {
  private PersonCenterActivity target;

  /**
   * Held only for unbind, which needs the view after the activity's field has been cleared.
   */
  private View tvSellerCenterView;

  @UiThread
  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircularImage.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
    // The description names both the field and the method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.tv_seller_center, "field 'tvSellerCenter' and method 'onViewClicked'");
    target.tvSellerCenter = Utils.castView(view, R.id.tv_seller_center, "field 'tvSellerCenter'", TextView.class);
    tvSellerCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because this is the only view routed to the handler.
        target.onViewClicked();
      }
    });
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    target.layoutPersonTab = Utils.findRequiredViewAsType(source, R.id.layout_person_tab, "field 'layoutPersonTab'", PersonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivLevel = null;
    target.tvUsername = null;
    target.layoutUser = null;
    target.tvSellerCenter = null;
    target.layoutHead = null;
    target.viewPager = null;
    target.layoutPersonTab = null;

    // Removing the listener keeps clicks made after unbind from calling into the activity.
    tvSellerCenterView.setOnClickListener(null);
    tvSellerCenterView = null;
  }
}
