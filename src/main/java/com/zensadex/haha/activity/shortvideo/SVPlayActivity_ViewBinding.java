/*
 * Binds SVPlayActivity's author header, caption, cover, progress bar, play area and like, comment
 * and share controls from an inflated layout. Seven of these views also forward taps to the
 * activity's single onViewClicked(View), which receives the tapped view so it can tell them apart.
 * Every lookup is required, so the layout must contain all fifteen ids. unbind() nulls the fields
 * and detaches the listeners, and it works only once.
 */
package com.zensadex.haha.activity.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.CircularImage;

/** Binds SVPlayActivity's views and sends their clicks to its handlers. */
public class SVPlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); that call checks it to reject
   * repeats.
   */
  private SVPlayActivity target;

  /**
   * These copies of the tappable views let unbind() remove their listeners without relying on the
   * activity's fields, which it nulls first.
   */
  private View ivHeadView;

  private View tvFocusView;

  private View layoutVideoView;

  private View layoutHeartView;

  private View layoutCommentView;

  private View layoutShareView;

  private View ivPlayAgainView;

  /**
   * Searches the window's decor view, so setContentView must have run first or the required
   * lookups throw.
   */
  @UiThread
  public SVPlayActivity_ViewBinding(SVPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SVPlayActivity_ViewBinding(final SVPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is missing, and
    // castView does the same when the view is not a CircularImage.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircularImage.class);
    ivHeadView = view;
    // The anonymous listener captures the final target parameter. The debouncing base ignores a
    // tap that arrives before the main thread has handled the previous one, and that gate is
    // shared with every other such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    tvFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layout_video, "field 'layoutVideo' and method 'onViewClicked'");
    // Assigned without castView, so the field takes the view as a plain View and this lookup can
    // fail only on a missing id, never on the class.
    target.layoutVideo = view;
    layoutVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The heart icon and its count are plain fields; the tap is wired to layoutHeart below
    // instead.
    target.ivHeart = Utils.findRequiredViewAsType(source, R.id.iv_heart, "field 'ivHeart'", ImageView.class);
    target.tvHeartNum = Utils.findRequiredViewAsType(source, R.id.tv_heart_num, "field 'tvHeartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_heart, "field 'layoutHeart' and method 'onViewClicked'");
    target.layoutHeart = Utils.castView(view, R.id.layout_heart, "field 'layoutHeart'", LinearLayout.class);
    layoutHeartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment' and method 'onViewClicked'");
    target.layoutComment = Utils.castView(view, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    layoutCommentView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_play_again, "field 'ivPlayAgain' and method 'onViewClicked'");
    target.ivPlayAgain = Utils.castView(view, R.id.iv_play_again, "field 'ivPlayAgain'", ImageView.class);
    ivPlayAgainView = view;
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
    SVPlayActivity target = this.target;
    // A repeat call throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so using them later throws
    // NullPointerException.
    target.ivHead = null;
    target.tvName = null;
    target.tvFocus = null;
    target.tvContent = null;
    target.layoutTop = null;
    target.ivCover = null;
    target.progressBar = null;
    target.layoutVideo = null;
    target.ivHeart = null;
    target.tvHeartNum = null;
    target.layoutHeart = null;
    target.tvCommentNum = null;
    target.layoutComment = null;
    target.layoutShare = null;
    target.ivPlayAgain = null;

    // Removing each listener drops the anonymous object holding the activity, so the views stop
    // referring to it.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvFocusView.setOnClickListener(null);
    tvFocusView = null;
    layoutVideoView.setOnClickListener(null);
    layoutVideoView = null;
    layoutHeartView.setOnClickListener(null);
    layoutHeartView = null;
    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    ivPlayAgainView.setOnClickListener(null);
    ivPlayAgainView = null;
  }
}
