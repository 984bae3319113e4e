/*
 * Binds OrderGoodFragment's MyViewPager and four title TextViews from a root view. Each title also
 * gets a debounced click listener that passes the clicked view to the fragment's onViewClicked.
 * unbind nulls the five fields, then removes the four listeners through the View references this
 * binding keeps.
 */
package com.zensadex.haha.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.MyViewPager;

/** Binds OrderGoodFragment's views and sends their clicks to its handlers. */
public class OrderGoodFragment_ViewBinding implements Unbinder {
  private OrderGoodFragment target;

  private View tvBuyTitleView;

  /**
   * Named after the id tv_help_titles, while the fragment's field for the same view is
   * tvHelpTitle. A rename in the layout or the fragment must be carried into both lookup
   * arguments.
   */
  private View tvHelpTitlesView;

  private View tvWaitTitleView;

  private View tvFinishTitleView;

  @UiThread
  public OrderGoodFragment_ViewBinding(final OrderGoodFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", MyViewPager.class);
    // Each title is found once, cast to TextView for the field and given the listener, so the
    // field and the click source are the same object. A missing id or a view that is not a
    // TextView throws here.
    view = Utils.findRequiredView(source, R.id.tv_buy_title, "field 'tvBuyTitle' and method 'onViewClicked'");
    target.tvBuyTitle = Utils.castView(view, R.id.tv_buy_title, "field 'tvBuyTitle'", TextView.class);
    tvBuyTitleView = view;
    // The four listeners share one handler. The debouncing base class drops a click that comes
    // before clicks are re-enabled after the previous one, so a rapid second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help_titles, "field 'tvHelpTitle' and method 'onViewClicked'");
    target.tvHelpTitle = Utils.castView(view, R.id.tv_help_titles, "field 'tvHelpTitle'", TextView.class);
    tvHelpTitlesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_title, "field 'tvWaitTitle' and method 'onViewClicked'");
    target.tvWaitTitle = Utils.castView(view, R.id.tv_wait_title, "field 'tvWaitTitle'", TextView.class);
    tvWaitTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish_title, "field 'tvFinishTitle' and method 'onViewClicked'");
    target.tvFinishTitle = Utils.castView(view, R.id.tv_finish_title, "field 'tvFinishTitle'", TextView.class);
    tvFinishTitleView = view;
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
    OrderGoodFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the View fields nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvBuyTitle = null;
    target.tvHelpTitle = null;
    target.tvWaitTitle = null;
    target.tvFinishTitle = null;

    tvBuyTitleView.setOnClickListener(null);
    tvBuyTitleView = null;
    tvHelpTitlesView.setOnClickListener(null);
    tvHelpTitlesView = null;
    tvWaitTitleView.setOnClickListener(null);
    tvWaitTitleView = null;
    tvFinishTitleView.setOnClickListener(null);
    tvFinishTitleView = null;
  }
}
