/*
 * Finds PersonFragmentTest's views inside a root view, stores six of them in the fragment's
 * fields, and gives seven views debounced click listeners that all call the fragment's single
 * onViewClicked method. The constructor does all of this at once on the UI thread. unbind undoes
 * it by clearing the fragment's fields, removing every listener and dropping the held views. Each
 * instance is single-use: after unbind the target is null, and a second unbind throws.
 */
package com.zensadex.haha.fragment;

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
import com.zensadex.haha.view.PersonOperationLayoutTest;

/** Binds PersonFragmentTest's views and sends their clicks to its handlers. */
public class PersonFragmentTest_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor. unbind sets it to null and uses that null as its "already
   * cleared" marker.
   */
  private PersonFragmentTest target;

  /**
   * Every view with a click listener is held here, even those the fragment has no field for, so
   * unbind can reach each one to remove its listener.
   */
  private View layoutUserView;

  private View ivMessageView;

  private View ivLevelView;

  private View layoutAddressManageView;

  private View layoutSystemSetView;

  private View tvSellerCenterView;

  private View ivSetView;

  @UiThread
  public PersonFragmentTest_ViewBinding(final PersonFragmentTest target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view is of another class. The quoted text
    // only names the field in that error, so a layout missing an id fails here, at binding time,
    // not at first use.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.personOperationLayout = Utils.findRequiredViewAsType(source, R.id.person_operation_view, "field 'personOperationLayout'", PersonOperationLayoutTest.class);
    target.badgeMessage = Utils.findRequiredViewAsType(source, R.id.badge_message, "field 'badgeMessage'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircularImage.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // layout_user is both a field and a click target. It is found once as a plain View and cast
    // for the field, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onViewClicked'");
    target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
    layoutUserView = view;
    // The debouncing listener ignores a click that arrives before clicks are re-enabled after an
    // earlier one, so a quick double tap reaches the handler once. The clicked view is passed on,
    // which leaves the shared handler to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_message and the ids after it are bound for clicks only, so the fragment gets no field for
    // them and this binding holds the only reference.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_level, "method 'onViewClicked'");
    ivLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address_manage, "method 'onViewClicked'");
    layoutAddressManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_system_set, "method 'onViewClicked'");
    layoutSystemSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_seller_center, "method 'onViewClicked'");
    tvSellerCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
    ivSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFragmentTest target = this.target;
    // A second call stops here instead of calling methods on views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call even if this one
    // stops partway.
    this.target = null;

    target.layoutTop = null;
    target.personOperationLayout = null;
    target.badgeMessage = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.layoutUser = null;

    // Each listener captures target, so removing it cuts the path from the views back to the
    // fragment. The view reference is then dropped as well.
    layoutUserView.setOnClickListener(null);
    layoutUserView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivLevelView.setOnClickListener(null);
    ivLevelView = null;
    layoutAddressManageView.setOnClickListener(null);
    layoutAddressManageView = null;
    layoutSystemSetView.setOnClickListener(null);
    layoutSystemSetView = null;
    tvSellerCenterView.setOnClickListener(null);
    tvSellerCenterView = null;
    ivSetView.setOnClickListener(null);
    ivSetView = null;
  }
}
