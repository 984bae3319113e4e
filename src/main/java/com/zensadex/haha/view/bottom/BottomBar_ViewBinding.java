/*
 * Fills BottomBar's annotated fields with views looked up by id under a source view. It attaches a
 * click listener to each of the four tab containers that forwards to onViewClicked. It keeps those
 * containers so unbind can detach the listeners again. unbind nulls every field and the stored
 * references, and throws if it is called a second time.
 */
package com.zensadex.haha.view.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class BottomBar_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BottomBar target;

  /**
   * Holds the first tab container so unbind can remove its click listener. The next three fields
   * do the same for the other containers.
   */
  private View view2131755272;

  private View view2131755276;

  private View view2131755280;

  private View view2131755284;

  @UiThread
  public BottomBar_ViewBinding(BottomBar target) {
    // Uses the bar as its own search root, since BottomBar inflates its layout into itself.
    this(target, target);
  }

  @UiThread
  public BottomBar_ViewBinding(final BottomBar target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this throw, with a message naming the field
    // from the description string.
    target.ivTab1 = Utils.findRequiredViewAsType(source, R.id.iv_tab1, "field 'ivTab1'", ImageView.class);
    target.tvTab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    // The container is looked up and cast in two steps because the same view is needed both as the
    // field value and as the holder of the click listener.
    view = Utils.findRequiredView(source, R.id.layout_tab1, "field 'layoutTab1' and method 'onViewClicked'");
    target.layoutTab1 = Utils.castView(view, R.id.layout_tab1, "field 'layoutTab1'", RelativeLayout.class);
    view2131755272 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTab2 = Utils.findRequiredViewAsType(source, R.id.iv_tab2, "field 'ivTab2'", ImageView.class);
    target.tvTab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tab2, "field 'layoutTab2' and method 'onViewClicked'");
    target.layoutTab2 = Utils.castView(view, R.id.layout_tab2, "field 'layoutTab2'", RelativeLayout.class);
    view2131755276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTab4 = Utils.findRequiredViewAsType(source, R.id.iv_tab4, "field 'ivTab4'", ImageView.class);
    target.tvTab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tvTab4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tab4, "field 'layoutTab4' and method 'onViewClicked'");
    target.layoutTab4 = Utils.castView(view, R.id.layout_tab4, "field 'layoutTab4'", RelativeLayout.class);
    view2131755280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTab5 = Utils.findRequiredViewAsType(source, R.id.iv_tab5, "field 'ivTab5'", ImageView.class);
    target.tvTab5 = Utils.findRequiredViewAsType(source, R.id.tv_tab5, "field 'tvTab5'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_tab5, "field 'layoutTab5' and method 'onViewClicked'");
    target.layoutTab5 = Utils.castView(view, R.id.layout_tab5, "field 'layoutTab5'", RelativeLayout.class);
    view2131755284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Badges only need to be looked up; no listener is attached.
    target.badge1 = Utils.findRequiredViewAsType(source, R.id.badge1, "field 'badge1'", ImageView.class);
    target.badge2 = Utils.findRequiredViewAsType(source, R.id.badge2, "field 'badge2'", ImageView.class);
    target.badge4 = Utils.findRequiredViewAsType(source, R.id.badge4, "field 'badge4'", ImageView.class);
    target.badge5 = Utils.findRequiredViewAsType(source, R.id.badge5, "field 'badge5'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails at the check above instead
    // of working on a half-cleared bar.
    this.target = null;

    target.ivTab1 = null;
    target.tvTab1 = null;
    target.layoutTab1 = null;
    target.ivTab2 = null;
    target.tvTab2 = null;
    target.layoutTab2 = null;
    target.ivTab4 = null;
    target.tvTab4 = null;
    target.layoutTab4 = null;
    target.ivTab5 = null;
    target.tvTab5 = null;
    target.layoutTab5 = null;
    target.badge1 = null;
    target.badge2 = null;
    target.badge4 = null;
    target.badge5 = null;

    // Detaching the listeners releases the anonymous listeners, each of which holds a reference to
    // the bar.
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
    view2131755276.setOnClickListener(null);
    view2131755276 = null;
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131755284.setOnClickListener(null);
    view2131755284 = null;
  }
}
