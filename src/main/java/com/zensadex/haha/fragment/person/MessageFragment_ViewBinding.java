/*
 * Looks up each view MessageFragment needs inside the inflated root view, assigns it to the
 * matching fragment field, and wires click handling on the system-message row and the message-list
 * row. unbind reverses all of it. The constructor runs on the UI thread after the layout exists,
 * and unbind may be called once only. The target and the two clickable views are held in fields so
 * unbind can null the fragment's references and detach both listeners.
 */
package com.zensadex.haha.fragment.person;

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

public class MessageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MessageFragment target;

  /**
   * Kept only so unbind can remove the click listener from the system-message row; the next field
   * does the same for the list row.
   */
  private View view2131755580;

  private View view2131755584;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error message.
    target.tvMsgSystemContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_system_content, "field 'tvMsgSystemContent'", TextView.class);
    target.tvMsgSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_system_time, "field 'tvMsgSystemTime'", TextView.class);
    target.tvMsgSystemPoint = Utils.findRequiredViewAsType(source, R.id.tv_msg_system_point, "field 'tvMsgSystemPoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_message_system, "field 'layoutMessageSystem' and method 'onViewClicked'");
    target.layoutMessageSystem = Utils.castView(view, R.id.layout_message_system, "field 'layoutMessageSystem'", LinearLayout.class);
    view2131755580 = view;
    // The debouncing listener filters rapid repeat clicks, and both rows call the same
    // onViewClicked, passing the view that was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    MessageFragment target = this.target;
    // A second unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // The listeners capture target, so they are removed before the view references are dropped;
    // otherwise the rows would keep a path back to the fragment.
    view2131755580.setOnClickListener(null);
    view2131755580 = null;
    view2131755584.setOnClickListener(null);
    view2131755584 = null;
  }
}
