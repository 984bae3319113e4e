/*
 * Looks up MineFragment's views and assigns five display views to its fields. It wires eleven more
 * views, none stored on the fragment, to the single onViewClicked handler, which must branch on
 * the clicked view's id. The constructor must run on the UI thread once the layout is inflated;
 * each lookup throws, naming the field or method, if the id is absent or the type does not match.
 * unbind must be called once only; afterwards the fragment's fields are null and every listener is
 * removed.
 */
package com.zensadex.haha.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.CircularImage;

/** Binds MineFragment's views and sends their clicks to its handlers. */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its null state is what marks the binding as already cleared.
   */
  private MineFragment target;

  /**
   * These views have no fragment field. They are kept only so unbind can detach their listeners,
   * and the constructor must fill each one before unbind runs.
   */
  private View ivSetView;

  private View layoutUserView;

  private View ivMessageView;

  private View layoutMyCollectionView;

  private View layoutAddressManageView;

  private View layoutMyMessageView;

  private View layoutSystemSetView;

  private View layoutOtherPayManageView;

  private View layoutPayAccountManageView;

  private View layoutMyCenterView;

  private View layoutInviteFriendsView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Typed as the app's CircularImage; a plain ImageView at this id would fail the type check and
    // throw.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircularImage.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.messageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'messageNum'", TextView.class);
    target.linMessage = Utils.findRequiredViewAsType(source, R.id.lin_message, "field 'linMessage'", LinearLayout.class);
    target.layoutGonggao = Utils.findRequiredViewAsType(source, R.id.layout_gonggao, "field 'layoutGonggao'", LinearLayout.class);
    // Every click view below follows the same steps: find it, keep it, then attach a debounced
    // listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onViewClicked'");
    ivSetView = view;
    // The debouncing listener ignores a second click that comes within the same frame, so rapid
    // taps do not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user, "method 'onViewClicked'");
    layoutUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same id name as HomeFragment's iv_message, but here it is only a click target and never a
    // field.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_collection, "method 'onViewClicked'");
    layoutMyCollectionView = view;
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
    view = Utils.findRequiredView(source, R.id.layout_my_message, "method 'onViewClicked'");
    layoutMyMessageView = view;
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
    view = Utils.findRequiredView(source, R.id.layout_other_pay_manage, "method 'onViewClicked'");
    layoutOtherPayManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_pay_account_manage, "method 'onViewClicked'");
    layoutPayAccountManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_my_center, "method 'onViewClicked'");
    layoutMyCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last view wired; adding another needs a kept field here and a matching release in unbind, or
    // its listener outlives the binding.
    view = Utils.findRequiredView(source, R.id.layout_invite_friends, "method 'onViewClicked'");
    layoutInviteFriendsView = view;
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
    // Copied to a local so the field can be cleared while the fragment's views are still
    // reachable.
    MineFragment target = this.target;
    // A second unbind would meet null kept views and throw NullPointerException; this check fails
    // first with a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the fragment no longer refers to these views; fragment code that touches them
    // after unbind gets a NullPointerException.
    target.ivHead = null;
    target.tvUsername = null;
    target.messageNum = null;
    target.linMessage = null;
    target.layoutGonggao = null;

    // Listeners are removed in the constructor's order. Each kept view is dereferenced, so every
    // one must have been set.
    ivSetView.setOnClickListener(null);
    ivSetView = null;
    layoutUserView.setOnClickListener(null);
    layoutUserView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    layoutMyCollectionView.setOnClickListener(null);
    layoutMyCollectionView = null;
    layoutAddressManageView.setOnClickListener(null);
    layoutAddressManageView = null;
    layoutMyMessageView.setOnClickListener(null);
    layoutMyMessageView = null;
    layoutSystemSetView.setOnClickListener(null);
    layoutSystemSetView = null;
    layoutOtherPayManageView.setOnClickListener(null);
    layoutOtherPayManageView = null;
    layoutPayAccountManageView.setOnClickListener(null);
    layoutPayAccountManageView = null;
    layoutMyCenterView.setOnClickListener(null);
    layoutMyCenterView = null;
    // The listener captured the fragment; clearing it and the field leaves no path from this view
    // back to the fragment.
    layoutInviteFriendsView.setOnClickListener(null);
    layoutInviteFriendsView = null;
  }
}
