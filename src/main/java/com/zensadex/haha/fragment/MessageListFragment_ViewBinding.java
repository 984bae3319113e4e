/*
 * Binds a MessageListFragment's text views, scroll view, list and refresh layout to an inflated
 * layout, and makes two of the layouts clickable. For those two, the view is fetched first and
 * then cast, and the raw view is kept in this object. Both get a debouncing listener that forwards
 * clicks to the fragment's onViewClicked. unbind clears the fragment's fields, then uses the kept
 * raw views to remove the listeners, and throws if called a second time.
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
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.ObservableScrollView;

public class MessageListFragment_ViewBinding implements Unbinder {
  private MessageListFragment target;

  /**
   * Raw clickable views are held here, apart from the fragment's fields, so that unbind can still
   * reach them after those fields are nulled.
   */
  private View layoutMessageSystemView;
  private View layoutMessageListView;

  @UiThread
  public MessageListFragment_ViewBinding(final MessageListFragment target, View source) {
    this.target = target;

    target.tvMsgSystemContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_system_content, "field 'tvMsgSystemContent'", TextView.class);
    target.tvMsgSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_system_time, "field 'tvMsgSystemTime'", TextView.class);
    target.tvMsgSystemPoint = Utils.findRequiredViewAsType(source, R.id.tv_msg_system_point, "field 'tvMsgSystemPoint'", TextView.class);
    View view;
    // Fetching and casting are done as separate steps because the uncast view is also needed to
    // attach the listener. The message names both the field and the method for the error text.
    view = Utils.findRequiredView(source, R.id.layout_message_system, "field 'layoutMessageSystem' and method 'onViewClicked'");
    target.layoutMessageSystem = Utils.castView(view, R.id.layout_message_system, "field 'layoutMessageSystem'", LinearLayout.class);
    layoutMessageSystemView = view;
    // Both layouts call the same onViewClicked, so the fragment must tell them apart by the view
    // passed in. The debouncing base class filters out rapid repeated clicks.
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
    layoutMessageListView = view;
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
    MessageListFragment target = this.target;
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

    // Listeners are detached through the stored views, because the fragment's fields were already
    // set to null above.
    layoutMessageSystemView.setOnClickListener(null);
    layoutMessageSystemView = null;
    layoutMessageListView.setOnClickListener(null);
    layoutMessageListView = null;
  }
}
