/*
 * Binds SVReleaseActivity's annotated view fields and routes clicks on the topic, draft and
 * release layouts to its onViewClicked, where the view id picks the branch. The constructor finds
 * each view in the source view and throws if an id is missing or has the wrong type. unbind
 * reverses every assignment and can run only once, since target is cleared on the first call.
 */
package com.zensadex.haha.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.CircularImage;

public class SVReleaseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the binding as already released.
   */
  private SVReleaseActivity target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * activity's fields are nulled.
   */
  private View viewLayoutAddActivity;

  private View viewLayoutDraft;

  private View viewLayoutRelease;

  @UiThread
  public SVReleaseActivity_ViewBinding(SVReleaseActivity target) {
    // Without an explicit source, views are looked up from the activity window's decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SVReleaseActivity_ViewBinding(final SVReleaseActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception raised when the view is missing or
    // of another type.
    target.vvPreview = Utils.findRequiredViewAsType(source, R.id.vv_preview, "field 'vvPreview'", VideoView.class);
    target.etVideoTitle = Utils.findRequiredViewAsType(source, R.id.et_video_title, "field 'etVideoTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_add_activity, "field 'layoutAddActivity' and method 'onViewClicked'");
    target.layoutAddActivity = Utils.castView(view, R.id.layout_add_activity, "field 'layoutAddActivity'", LinearLayout.class);
    viewLayoutAddActivity = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // then passes the clicked view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_draft, "field 'layoutDraft' and method 'onViewClicked'");
    target.layoutDraft = Utils.castView(view, R.id.layout_draft, "field 'layoutDraft'", LinearLayout.class);
    viewLayoutDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_release, "field 'layoutRelease' and method 'onViewClicked'");
    target.layoutRelease = Utils.castView(view, R.id.layout_release, "field 'layoutRelease'", LinearLayout.class);
    viewLayoutRelease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBgmName = Utils.findRequiredViewAsType(source, R.id.tv_bgm_name, "field 'tvBgmName'", TextView.class);
    target.ivBgmCover = Utils.findRequiredViewAsType(source, R.id.iv_bgm_cover, "field 'ivBgmCover'", CircularImage.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SVReleaseActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.vvPreview = null;
    target.etVideoTitle = null;
    target.layoutAddActivity = null;
    target.layoutDraft = null;
    target.layoutRelease = null;
    target.tvBgmName = null;
    target.ivBgmCover = null;
    target.layoutTop = null;

    // Removing the listeners stops the views from holding listener objects that reference the
    // activity.
    viewLayoutAddActivity.setOnClickListener(null);
    viewLayoutAddActivity = null;
    viewLayoutDraft.setOnClickListener(null);
    viewLayoutDraft = null;
    viewLayoutRelease.setOnClickListener(null);
    viewLayoutRelease = null;
  }
}
