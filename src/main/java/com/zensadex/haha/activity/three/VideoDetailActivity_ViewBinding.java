/*
 * Binds VideoDetailActivity's screen: the title bar, an ExoPlayer PlayerView with its cover image,
 * the title and price texts, the SecKillView and SecKillButton, the heart and comment counts, and
 * the side and bottom layouts. Only the comment, heart and share layouts get click listeners, and
 * all three forward the clicked view to one onViewClicked(View). Every other view, including the
 * title bar's back and right-hand views, is only stored in a field. unbind nulls the twenty-three
 * fields, then detaches the three listeners through references kept here.
 */
package com.zensadex.haha.activity.three;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.view.SecKillView;
import com.zensadex.haha.view.SecKillButton;

/** Binds VideoDetailActivity's views and sends their clicks to its handlers. */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  /**
   * Private copies of the three clickable layouts, needed because unbind nulls the activity's
   * fields before it removes the listeners.
   */
  private View layoutCommentView;

  private View layoutHeartView;

  private View layoutShareView;

  @UiThread
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Searching from the decor view means the title bar and player must be in the window's content
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // The back icon and title-left layout are only assigned, and no listener is set on them here.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.btnTitleLeft = Utils.findRequiredViewAsType(source, R.id.btn_title_left, "field 'btnTitleLeft'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_title_right is bound as a field only and gets no listener in this class.
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // The view at video_view must be an ExoPlayer PlayerView, and any other class throws during
    // binding.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", PlayerView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment' and method 'onViewClicked'");
    target.layoutComment = Utils.castView(view, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    layoutCommentView = view;
    // This listener and the next two share one handler, so the handler has to branch on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_heart, "field 'layoutHeart' and method 'onViewClicked'");
    target.layoutHeart = Utils.castView(view, R.id.layout_heart, "field 'layoutHeart'", LinearLayout.class);
    layoutHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "field 'layoutShare' and method 'onViewClicked'");
    target.layoutShare = Utils.castView(view, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutRight = Utils.findRequiredViewAsType(source, R.id.layout_right, "field 'layoutRight'", LinearLayout.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_main_title, "field 'tvMainTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    // The lookup checks only that each view is an instance of SecKillView or SecKillButton
    // respectively.
    target.secKillView = Utils.findRequiredViewAsType(source, R.id.sec_kill_view, "field 'secKillView'", SecKillView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.layoutRightTop = Utils.findRequiredViewAsType(source, R.id.layout_right_top, "field 'layoutRightTop'", LinearLayout.class);
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    target.tvHeartNum = Utils.findRequiredViewAsType(source, R.id.tv_heart_num, "field 'tvHeartNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // This is the last required lookup; a failure here leaves all earlier fields and listeners
    // already set on the activity.
    target.secKillButton = Utils.findRequiredViewAsType(source, R.id.sec_kill_button, "field 'secKillButton'", SecKillButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind throw at the check above.
    this.target = null;

    target.ivBack = null;
    target.btnTitleLeft = null;
    target.tvTitle = null;
    target.tvTitleRight = null;
    target.titleLayout = null;
    target.videoView = null;
    target.ivCover = null;
    target.layoutTop = null;
    target.layoutComment = null;
    target.layoutHeart = null;
    target.layoutShare = null;
    target.layoutRight = null;
    target.tvMainTitle = null;
    target.tvSubTitle = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.secKillView = null;
    target.layoutBottom = null;
    target.layoutRightTop = null;
    target.ivHeart = null;
    target.tvHeartNum = null;
    target.tvCommentNum = null;
    target.secKillButton = null;

    // There are only three listeners to remove, matching the three clickable layouts bound in the
    // constructor.
    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;
    layoutHeartView.setOnClickListener(null);
    layoutHeartView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
  }
}
