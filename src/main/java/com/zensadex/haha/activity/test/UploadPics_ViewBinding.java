/*
 * Connects UploadPics to its layout. The constructor stores nine views in the activity's fields
 * and attaches click listeners to four more. Each listener forwards to onViewClicked, where the
 * view's id chooses the action. unbind clears the fields, detaches the four listeners and drops
 * the references, and it may run only once.
 */
package com.zensadex.haha.activity.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.QuantityView;

public class UploadPics_ViewBinding implements Unbinder {
  private UploadPics target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners.
   */
  private View layoutGoodTypeView;
  private View layoutCanSellView;
  private View layoutTimeView;
  private View btnSureReleaseView;

  @UiThread
  public UploadPics_ViewBinding(UploadPics target) {
    // Without a source, lookups run under the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadPics_ViewBinding(final UploadPics target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view has another class, and the quoted
    // text names the field in that error.
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
    target.etGoodDescribe1 = Utils.findRequiredViewAsType(source, R.id.et_good_describe1, "field 'etGoodDescribe1'", EditText.class);
    target.etGoodDescribe2 = Utils.findRequiredViewAsType(source, R.id.et_good_describe2, "field 'etGoodDescribe2'", EditText.class);
    target.lvPicture = Utils.findRequiredViewAsType(source, R.id.lv_picture, "field 'lvPicture'", RecyclerView.class);
    target.etSecKillPrice = Utils.findRequiredViewAsType(source, R.id.et_sec_kill_price, "field 'etSecKillPrice'", EditText.class);
    target.ivCanSell = Utils.findRequiredViewAsType(source, R.id.iv_can_sell, "field 'ivCanSell'", ImageView.class);
    target.etGoodOldPrice = Utils.findRequiredViewAsType(source, R.id.et_good_old_price, "field 'etGoodOldPrice'", EditText.class);
    target.qLayout = Utils.findRequiredViewAsType(source, R.id.q_layout, "field 'qLayout'", QuantityView.class);
    target.tvSecKillTime = Utils.findRequiredViewAsType(source, R.id.tv_sec_kill_time, "field 'tvSecKillTime'", TextView.class);
    // An untyped lookup is enough here because only setOnClickListener is needed; the text names
    // onViewClicked in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.layout_good_type, "method 'onViewClicked'");
    layoutGoodTypeView = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession and calls doClick, which
    // passes the clicked view on so its id can select the case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_can_sell, "method 'onViewClicked'");
    layoutCanSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onViewClicked'");
    layoutTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure_release, "method 'onViewClicked'");
    btnSureReleaseView = view;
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
    UploadPics target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodType = null;
    target.etGoodDescribe1 = null;
    target.etGoodDescribe2 = null;
    target.lvPicture = null;
    target.etSecKillPrice = null;
    target.ivCanSell = null;
    target.etGoodOldPrice = null;
    target.qLayout = null;
    target.tvSecKillTime = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the released activity.
    layoutGoodTypeView.setOnClickListener(null);
    layoutGoodTypeView = null;
    layoutCanSellView.setOnClickListener(null);
    layoutCanSellView = null;
    layoutTimeView.setOnClickListener(null);
    layoutTimeView = null;
    btnSureReleaseView.setOnClickListener(null);
    btnSureReleaseView = null;
  }
}
