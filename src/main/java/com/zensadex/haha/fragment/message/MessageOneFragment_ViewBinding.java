/*
 * Connects MessageOneFragment's fields to views found by id in the inflated layout. It also sends
 * clicks on the system-message row and the message-list row to the fragment's onViewClicked. The
 * constructor does every lookup at once, and a missing or wrongly typed view makes it throw. The
 * two clickable views are kept in fields so that unbind can detach their listeners. unbind may run
 * only once.
 */
package com.zensadex.haha.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.ObservableScrollView;

public class MessageOneFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the bindings have been cleared.
   */
  private MessageOneFragment target;

  private View view2131755580;

  private View view2131755584;

  @UiThread
  public MessageOneFragment_ViewBinding(final MessageOneFragment target, View source) {
    this.target = target;

    View view;
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.tvMsgSystemContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_system_content, "field 'tvMsgSystemContent'", TextView.class);
    target.tvMsgSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_system_time, "field 'tvMsgSystemTime'", TextView.class);
    target.tvMsgSystemPoint = Utils.findRequiredViewAsType(source, R.id.tv_msg_system_point, "field 'tvMsgSystemPoint'", TextView.class);
    // The description string only feeds the error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.layout_message_system, "field 'layoutMessageSystem' and method 'onViewClicked'");
    target.layoutMessageSystem = Utils.castView(view, R.id.layout_message_system, "field 'layoutMessageSystem'", LinearLayout.class);
    view2131755580 = view;
    // A debouncing listener suppresses rapid repeated clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same method with the clicked view, so the fragment must tell them
        // apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvMsgListContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_list_content, "field 'tvMsgListContent'", TextView.class);
    target.tvMsgListTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_list_time, "field 'tvMsgListTime'", TextView.class);
    target.tvMsgListPoint = Utils.findRequiredViewAsType(source, R.id.tv_msg_list_point, "field 'tvMsgListPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_message_list, "field 'layoutMessageList' and method 'onViewClicked'");
    target.layoutMessageList = Utils.castView(view, R.id.layout_message_list, "field 'layoutMessageList'", LinearLayout.class);
    view2131755584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageOneFragment target = this.target;
    // A second unbind fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.tvMsgSystemContent = null;
    target.tvMsgSystemTime = null;
    target.tvMsgSystemPoint = null;
    target.layoutMessageSystem = null;
    target.tvMsgListContent = null;
    target.tvMsgListTime = null;
    target.tvMsgListPoint = null;
    target.layoutMessageList = null;
    target.scrollView = null;
    target.lvMessage = null;
    target.refreshLayout = null;

    // Removing the listeners breaks the link from these views back to the fragment through the
    // anonymous listeners.
    view2131755580.setOnClickListener(null);
    view2131755580 = null;
    view2131755584.setOnClickListener(null);
    view2131755584 = null;
  }
}
