/*
 * Looks up BGMListActivity's views under a root view, stores eight of them in the activity's
 * fields, and sends taps on eight views to the activity's single onViewClicked(View), which
 * receives the tapped view so it can tell them apart. Construction has to happen after the layout
 * is inflated. unbind() reverses the work: it nulls the activity's fields and removes the
 * listeners, and it may run only once. Two of the tappable views have no activity field and are
 * kept only here. Some lookups pass R.id constants and others pass plain numbers, and both are
 * used the same way as the id.
 */
package com.zensadex.haha.activity.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyViewPager;

/** Binds BGMListActivity's views and sends their clicks to its handlers. */
public class BGMListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(). A null here means the bindings are
   * already gone, and unbind() uses that to reject a second call.
   */
  private BGMListActivity target;

  /**
   * Each of these fields keeps one tappable view so that unbind() can detach its listener. Each is
   * named after the numeric id passed to findRequiredView.
   */
  private View view2131755351;

  private View view2131755353;

  private View view2131755348;

  private View view2131755349;

  private View view2131755354;

  private View view2131755346;

  private View view2131755347;

  private View view2131755350;

  /**
   * Searches the whole window's decor view, so setContentView must already have run; otherwise
   * every required lookup fails and throws.
   */
  @UiThread
  public BGMListActivity_ViewBinding(BGMListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BGMListActivity_ViewBinding(final BGMListActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException naming the field when the id is absent.
    // castView throws the same way when the view has another class, so a layout change shows up
    // here at construction rather than later as a null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    view = Utils.findRequiredView(source, 2131755351, "field 'tvHotMusic' and method 'onViewClicked'");
    target.tvHotMusic = Utils.castView(view, 2131755351, "field 'tvHotMusic'", TextView.class);
    view2131755351 = view;
    // The listener calls through the captured constructor parameter, which is why that parameter
    // is final. The debouncing base drops a tap that arrives before the main thread has handled
    // the previous one, and that gate is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners forward the tapped view to this same method, so the handler can tell
        // them apart only by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755353, "field 'tvMyCollection' and method 'onViewClicked'");
    target.tvMyCollection = Utils.castView(view, 2131755353, "field 'tvMyCollection'", TextView.class);
    view2131755353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755348, "field 'layoutRecord' and method 'onViewClicked'");
    target.layoutRecord = Utils.castView(view, 2131755348, "field 'layoutRecord'", LinearLayout.class);
    view2131755348 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755349, "field 'layoutUpload' and method 'onViewClicked'");
    target.layoutUpload = Utils.castView(view, 2131755349, "field 'layoutUpload'", LinearLayout.class);
    view2131755349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755354, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, 2131755354, "field 'etSearch'", EditText.class);
    view2131755354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    view = Utils.findRequiredView(source, 2131755346, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, 2131755346, "field 'ivReturn'", RelativeLayout.class);
    view2131755346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for clicks only: there is no activity field, so this class's own reference is the only
    // way unbind() can reach the view.
    view = Utils.findRequiredView(source, 2131755347, "method 'onViewClicked'");
    view2131755347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755350, "method 'onViewClicked'");
    view2131755350 = view;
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
    BGMListActivity target = this.target;
    // A second unbind() stops here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, any later use of them in the activity throws NullPointerException
    // instead of reaching views from the old layout.
    target.viewPager = null;
    target.tvHotMusic = null;
    target.tvMyCollection = null;
    target.layoutRecord = null;
    target.layoutUpload = null;
    target.etSearch = null;
    target.ivBanner = null;
    target.ivReturn = null;

    // Removing each listener releases the anonymous object that captured the activity, so the
    // views no longer refer to it.
    view2131755351.setOnClickListener(null);
    view2131755351 = null;
    view2131755353.setOnClickListener(null);
    view2131755353 = null;
    view2131755348.setOnClickListener(null);
    view2131755348 = null;
    view2131755349.setOnClickListener(null);
    view2131755349 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
    view2131755346.setOnClickListener(null);
    view2131755346 = null;
    view2131755347.setOnClickListener(null);
    view2131755347 = null;
    view2131755350.setOnClickListener(null);
    view2131755350 = null;
  }
}
