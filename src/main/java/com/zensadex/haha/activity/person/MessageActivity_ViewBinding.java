package com.zensadex.haha.activity.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.ObservableScrollView;

/**
 * Binds eleven views of MessageActivity by id into its fields and clears them again in unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches a
 * given root. After unbind, every bound field is null, and a second unbind throws.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity. unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches the whole window, so setContentView must have run before this binding is
    // constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, makes the lookup throw,
    // and the quoted field name labels that error.
    target.tvMsgSystemContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_system_content, "field 'tvMsgSystemContent'", TextView.class);
    target.tvMsgSystemTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_system_time, "field 'tvMsgSystemTime'", TextView.class);
    target.tvMsgSystemPoint = Utils.findRequiredViewAsType(source, R.id.tv_msg_system_point, "field 'tvMsgSystemPoint'", TextView.class);
    target.layoutMessageSystem = Utils.findRequiredViewAsType(source, R.id.layout_message_system, "field 'layoutMessageSystem'", LinearLayout.class);
    target.tvMsgListContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_list_content, "field 'tvMsgListContent'", TextView.class);
    target.tvMsgListTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_list_time, "field 'tvMsgListTime'", TextView.class);
    target.tvMsgListPoint = Utils.findRequiredViewAsType(source, R.id.tv_msg_list_point, "field 'tvMsgListPoint'", TextView.class);
    target.layoutMessageList = Utils.findRequiredViewAsType(source, R.id.layout_message_list, "field 'layoutMessageList'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to the bound views.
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
  }
}
