/*
 * Binds SaleGoodDialog's six view fields by id from the dialog window and routes clicks on the
 * confirm button to onViewClicked. unbind clears those fields and the button listener, and may run
 * only once.
 */
package com.zensadex.haha.activity.three.view;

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
import com.zensadex.haha.view.QuantityView;

public class SaleGoodDialog_ViewBinding implements Unbinder {
  private SaleGoodDialog target;

  private View tvSureView;

  @UiThread
  public SaleGoodDialog_ViewBinding(SaleGoodDialog target) {
    // The search root is the window's decor view, so the dialog's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleGoodDialog_ViewBinding(final SaleGoodDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivDismiss = Utils.findRequiredViewAsType(source, R.id.iv_dismiss, "field 'ivDismiss'", ImageView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", RelativeLayout.class);
    target.etSecKillPrice = Utils.findRequiredViewAsType(source, R.id.et_sec_kill_price, "field 'etSecKillPrice'", EditText.class);
    target.qLayout = Utils.findRequiredViewAsType(source, R.id.q_layout, "field 'qLayout'", QuantityView.class);
    // Only the confirm button is kept and given a debouncing listener; the close icon's click is
    // wired by the dialog itself.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", Button.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleGoodDialog target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivDismiss = null;
    target.layoutTop = null;
    target.etSecKillPrice = null;
    target.qLayout = null;
    target.tvSure = null;

    // Detaching the listener drops the anonymous instance that captured target.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
