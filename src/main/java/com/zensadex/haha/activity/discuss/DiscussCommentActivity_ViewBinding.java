/*
 * Fills ten of DiscussCommentActivity's view fields by id and nulls them on unbind, so the
 * activity no longer holds its views after release. Every lookup is required: a missing id, or a
 * view of another class, stops construction with an exception whose text names the field. The
 * stored target is the only state. Unbind reads it once, clears it, and then clears the fields
 * through the local copy.
 */
package com.zensadex.haha.activity.discuss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.AutoLoadScrollView;
import com.zensadex.haha.view.CircularImage;
import com.zensadex.haha.view.FooterLayout;
import com.zensadex.haha.view.MyRecyclerView;

/** Binds DiscussCommentActivity's views. */
public class DiscussCommentActivity_ViewBinding implements Unbinder {
  private DiscussCommentActivity target;

  @UiThread
  public DiscussCommentActivity_ViewBinding(DiscussCommentActivity target) {
    // Uses the window's decor view as the search root, which covers the whole content view set on
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussCommentActivity_ViewBinding(DiscussCommentActivity target, View source) {
    this.target = target;

    // Lookups run in this order, and a failure part way leaves the earlier fields set while the
    // later ones stay as they were.
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.ivCommentPicture = Utils.findRequiredViewAsType(source, R.id.iv_comment_picture, "field 'ivCommentPicture'", ImageView.class);
    target.ivCommentHead = Utils.findRequiredViewAsType(source, R.id.iv_comment_head, "field 'ivCommentHead'", CircularImage.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.lvReply = Utils.findRequiredViewAsType(source, R.id.lv_reply, "field 'lvReply'", MyRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", AutoLoadScrollView.class);
    target.layoutGoodsFooter = Utils.findRequiredViewAsType(source, R.id.layout_goods_footer, "field 'layoutGoodsFooter'", FooterLayout.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussCommentActivity target = this.target;
    // A null target means unbind already ran, and throwing makes a double unbind visible instead
    // of letting it pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the released views be collected even while the activity object
    // itself is still referenced.
    target.tvCommentName = null;
    target.tvCommentContent = null;
    target.ivCommentPicture = null;
    target.ivCommentHead = null;
    target.tvCommentTime = null;
    target.lvReply = null;
    target.scrollView = null;
    target.layoutGoodsFooter = null;
    target.frameLayout = null;
    target.tvNoData = null;
  }
}
