/*
 * Binds DiscussReleaseActivity's return icon, type label, description input, picture list, release
 * button, scroll view and type row from a root view. The return icon, release button and type row
 * all feed the one onViewClicked through debounced listeners, which pass the clicked view so the
 * handler can branch on its id. Those three views are kept in private fields so unbind can remove
 * each listener after clearing the activity's fields; a second unbind throws.
 */
package com.zensadex.haha.activity.release;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.ObservableScrollView;

/** Binds DiscussReleaseActivity's views and sends their clicks to its handlers. */
public class DiscussReleaseActivity_ViewBinding implements Unbinder {
  private DiscussReleaseActivity target;

  /**
   * This field and the two below exist only so unbind can reach the clickable views.
   */
  private View ivReturnView;

  private View btnReleaseView;

  private View layoutDiscussTypeView;

  @UiThread
  public DiscussReleaseActivity_ViewBinding(DiscussReleaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscussReleaseActivity_ViewBinding(final DiscussReleaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDiscussType = Utils.findRequiredViewAsType(source, R.id.tv_discuss_type, "field 'tvDiscussType'", TextView.class);
    target.etDiscussDescribe = Utils.findRequiredViewAsType(source, R.id.et_discuss_describe, "field 'etDiscussDescribe'", EditText.class);
    target.lvPicture = Utils.findRequiredViewAsType(source, R.id.lv_picture, "field 'lvPicture'", MyRecyclerView.class);
    // Same lookup, cast and listen sequence as the return icon: the raw view is kept for the
    // listener and the cast view goes to the field.
    view = Utils.findRequiredView(source, R.id.btn_release, "field 'btnRelease' and method 'onViewClicked'");
    target.btnRelease = Utils.castView(view, R.id.btn_release, "field 'btnRelease'", Button.class);
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    // All three listeners share one handler, which can tell them apart only by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.layout_discuss_type, "field 'layoutDiscussType' and method 'onViewClicked'");
    target.layoutDiscussType = Utils.castView(view, R.id.layout_discuss_type, "field 'layoutDiscussType'", RelativeLayout.class);
    layoutDiscussTypeView = view;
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
    DiscussReleaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvDiscussType = null;
    target.etDiscussDescribe = null;
    target.lvPicture = null;
    target.btnRelease = null;
    target.scrollView = null;
    target.layoutDiscussType = null;

    // Each listener is cleared so none of the three views can call into the activity after unbind.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
    layoutDiscussTypeView.setOnClickListener(null);
    layoutDiscussTypeView = null;
  }
}
