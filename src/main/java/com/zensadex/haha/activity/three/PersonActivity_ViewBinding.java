/*
 * Binds PersonActivity's profile screen: a scroll view, top frame, head image, username,
 * new-message text and order view, plus seven tappable items. These are the add icon and six rows
 * for address management, cart, collection, messages, resale, settings and the user header. Each
 * tappable item is kept both as an activity field and as a private reference here, and every one
 * forwards its clicks to the same onViewClicked(View). unbind first nulls fourteen activity
 * fields, then detaches the seven listeners through the private references, and may run only once.
 */
package com.zensadex.haha.activity.three;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.ObservableScrollView;
import com.zensadex.haha.view.OrderView;

/** Binds PersonActivity's views and sends their clicks to its handlers. */
public class PersonActivity_ViewBinding implements Unbinder {
  private PersonActivity target;

  /**
   * Each private view reference mirrors one clickable field, so its listener can still be removed
   * after the field is nulled.
   */
  private View ivAddView;

  private View layoutAddressManageView;

  private View layoutMyCartView;

  private View layoutMyCollectionView;

  private View layoutMyMessageView;

  private View layoutMyResaleView;

  private View layoutSystemSetView;

  private View layoutUserView;

  @UiThread
  public PersonActivity_ViewBinding(PersonActivity target) {
    // Delegates with the window's decor view, which contains the content set on the activity, as
    // the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonActivity_ViewBinding(final PersonActivity target, View source) {
    this.target = target;

    View view;
    // Must be a FrameLayout; if the layout uses a different element type for this id, binding
    // throws.
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    // The debounced listener forwards the clicked view, so the shared handler can switch on its id
    // to tell the seven items apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The head image is bound as a field only and gets no click listener here.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircularImage.class);
    view = Utils.findRequiredView(source, R.id.layout_address_manage, "field 'layoutAddressManage' and method 'onViewClicked'");
    target.layoutAddressManage = Utils.castView(view, R.id.layout_address_manage, "field 'layoutAddressManage'", RelativeLayout.class);
    layoutAddressManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_cart, "field 'layoutMyCart' and method 'onViewClicked'");
    target.layoutMyCart = Utils.castView(view, R.id.layout_my_cart, "field 'layoutMyCart'", RelativeLayout.class);
    layoutMyCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_collection, "field 'layoutMyCollection' and method 'onViewClicked'");
    target.layoutMyCollection = Utils.castView(view, R.id.layout_my_collection, "field 'layoutMyCollection'", RelativeLayout.class);
    layoutMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_message, "field 'layoutMyMessage' and method 'onViewClicked'");
    target.layoutMyMessage = Utils.castView(view, R.id.layout_my_message, "field 'layoutMyMessage'", RelativeLayout.class);
    layoutMyMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_resale, "field 'layoutMyResale' and method 'onViewClicked'");
    target.layoutMyResale = Utils.castView(view, R.id.layout_my_resale, "field 'layoutMyResale'", RelativeLayout.class);
    layoutMyResaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_system_set, "field 'layoutSystemSet' and method 'onViewClicked'");
    target.layoutSystemSet = Utils.castView(view, R.id.layout_system_set, "field 'layoutSystemSet'", RelativeLayout.class);
    layoutSystemSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last clickable lookup; if it throws, the earlier six listeners are already
    // attached to their views.
    view = Utils.findRequiredView(source, R.id.layout_user, "field 'layoutUser' and method 'onViewClicked'");
    target.layoutUser = Utils.castView(view, R.id.layout_user, "field 'layoutUser'", RelativeLayout.class);
    layoutUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining four views are display-only and need no listener.
    target.orderView = Utils.findRequiredViewAsType(source, R.id.order_view, "field 'orderView'", OrderView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvNewMessage = Utils.findRequiredViewAsType(source, R.id.tv_new_message, "field 'tvNewMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this to null first is what makes the check above reject a second unbind.
    this.target = null;

    target.layoutTop = null;
    target.ivAdd = null;
    target.ivHead = null;
    target.layoutAddressManage = null;
    target.layoutMyCart = null;
    target.layoutMyCollection = null;
    target.layoutMyMessage = null;
    target.layoutMyResale = null;
    target.layoutSystemSet = null;
    target.layoutUser = null;
    target.orderView = null;
    target.scrollView = null;
    target.tvUsername = null;
    target.tvNewMessage = null;

    // Listeners are removed through the private references because the activity's matching fields
    // were nulled just above.
    ivAddView.setOnClickListener(null);
    ivAddView = null;
    layoutAddressManageView.setOnClickListener(null);
    layoutAddressManageView = null;
    layoutMyCartView.setOnClickListener(null);
    layoutMyCartView = null;
    layoutMyCollectionView.setOnClickListener(null);
    layoutMyCollectionView = null;
    layoutMyMessageView.setOnClickListener(null);
    layoutMyMessageView = null;
    layoutMyResaleView.setOnClickListener(null);
    layoutMyResaleView = null;
    layoutSystemSetView.setOnClickListener(null);
    layoutSystemSetView = null;
    layoutUserView.setOnClickListener(null);
    layoutUserView = null;
  }
}
