/*
 * Finds five RelativeLayout entries (order, collection, cart, purse, resale) by id under the
 * source and stores them in the target. Every click goes to the single target.onViewClicked, which
 * tells the entries apart by the clicked view. unbind clears the fields and listeners, and calling
 * it twice throws.
 */
package com.zensadex.haha.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

/** Binds PersonOperationLayout's views and sends their clicks to its handlers. */
public class PersonOperationLayout_ViewBinding implements Unbinder {
  /**
   * Set when binding and null after unbind.
   */
  private PersonOperationLayout target;

  /**
   * The five private view fields keep references so unbind can drop the listeners after the
   * target's fields are nulled.
   */
  private View layoutOrderView;

  private View layoutCollectionView;

  private View layoutCartView;

  private View layoutPurseView;

  private View layoutResaleView;

  @UiThread
  public PersonOperationLayout_ViewBinding(PersonOperationLayout target) {
    // The layout is both the target and the root of the lookup.
    this(target, target);
  }

  @UiThread
  public PersonOperationLayout_ViewBinding(final PersonOperationLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and castView throws if the view is not a
    // RelativeLayout. Each message names the field.
    view = Utils.findRequiredView(source, R.id.layout_order, "field 'layoutOrder' and method 'onViewClicked'");
    target.layoutOrder = Utils.castView(view, R.id.layout_order, "field 'layoutOrder'", RelativeLayout.class);
    layoutOrderView = view;
    // All five entries share this handler shape; a click arriving right after another is ignored
    // by the debouncing base.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collection, "field 'layoutCollection' and method 'onViewClicked'");
    target.layoutCollection = Utils.castView(view, R.id.layout_collection, "field 'layoutCollection'", RelativeLayout.class);
    layoutCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cart, "field 'layoutCart' and method 'onViewClicked'");
    target.layoutCart = Utils.castView(view, R.id.layout_cart, "field 'layoutCart'", RelativeLayout.class);
    layoutCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_purse, "field 'layoutPurse' and method 'onViewClicked'");
    target.layoutPurse = Utils.castView(view, R.id.layout_purse, "field 'layoutPurse'", RelativeLayout.class);
    layoutPurseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_resale, "field 'layoutResale' and method 'onViewClicked'");
    target.layoutResale = Utils.castView(view, R.id.layout_resale, "field 'layoutResale'", RelativeLayout.class);
    layoutResaleView = view;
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
    PersonOperationLayout target = this.target;
    // A second unbind fails here rather than touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these removes the target's references to its old views.
    target.layoutOrder = null;
    target.layoutCollection = null;
    target.layoutCart = null;
    target.layoutPurse = null;
    target.layoutResale = null;

    // Removing each listener also releases the target captured by the anonymous class.
    layoutOrderView.setOnClickListener(null);
    layoutOrderView = null;
    layoutCollectionView.setOnClickListener(null);
    layoutCollectionView = null;
    layoutCartView.setOnClickListener(null);
    layoutCartView = null;
    layoutPurseView.setOnClickListener(null);
    layoutPurseView = null;
    layoutResaleView.setOnClickListener(null);
    layoutResaleView = null;
  }
}
