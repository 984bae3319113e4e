/*
 * Binds the two tab TextViews and the pager of a MessageNewFragment to an inflated layout. Each
 * tab is fetched, cast, and given a debouncing listener that forwards taps to OnViewClicked.
 * unbind clears the fragment's fields, then detaches both listeners through the raw views kept
 * here.
 */
package com.zensadex.haha.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyViewPager;

public class MessageNewFragment_ViewBinding implements Unbinder {
  private MessageNewFragment target;

  /**
   * Raw tab views are kept so their listeners can be removed after the fragment's fields are
   * nulled.
   */
  private View tvBuyMessagesView;
  private View tvHelpMessagesView;

  @UiThread
  public MessageNewFragment_ViewBinding(final MessageNewFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_buy_messages, "field 'tvBuyMessages' and method 'OnViewClicked'");
    target.tvBuyMessages = Utils.castView(view, R.id.tv_buy_messages, "field 'tvBuyMessages'", TextView.class);
    tvBuyMessagesView = view;
    // Both tabs forward to the single OnViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_messages, "field 'tvHelpMessages' and method 'OnViewClicked'");
    target.tvHelpMessages = Utils.castView(view, R.id.tv_help_messages, "field 'tvHelpMessages'", TextView.class);
    tvHelpMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageNewFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyMessages = null;
    target.tvHelpMessages = null;
    target.viewPager = null;

    // Listener removal uses the stored views, since the fragment's tab fields were just cleared.
    tvBuyMessagesView.setOnClickListener(null);
    tvBuyMessagesView = null;
    tvHelpMessagesView.setOnClickListener(null);
    tvHelpMessagesView = null;
  }
}
