/*
 * Connects StoreSubmitInfoActivity to its layout. The constructor looks up fifteen views by
 * resource id under a source view and stores each one in the matching field of the activity.
 * unbind then sets those same fields back to null so the activity stops holding the views. The
 * binding keeps the activity in target from construction until unbind, and unbind may run only
 * once.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;

public class StoreSubmitInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is what marks the bindings as
   * already released.
   */
  private StoreSubmitInfoActivity target;

  @UiThread
  public StoreSubmitInfoActivity_ViewBinding(StoreSubmitInfoActivity target) {
    // With no source given, every lookup runs under the window's decor view, so the activity's
    // content view must be set before this binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSubmitInfoActivity_ViewBinding(StoreSubmitInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class, and the quoted text names the field in that error. Fields are assigned in the order
    // shown, so a failure leaves the earlier ones already set.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.layoutCompanyName = Utils.findRequiredViewAsType(source, R.id.layout_company_name, "field 'layoutCompanyName'", RelativeLayout.class);
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    target.layoutBusinessLicense = Utils.findRequiredViewAsType(source, R.id.layout_business_license, "field 'layoutBusinessLicense'", RelativeLayout.class);
    target.layoutPictureCompany = Utils.findRequiredViewAsType(source, R.id.layout_picture_company, "field 'layoutPictureCompany'", RelativeLayout.class);
    target.layoutUploadFront = Utils.findRequiredViewAsType(source, R.id.layout_upload_front, "field 'layoutUploadFront'", RelativeLayout.class);
    target.layoutUploadBehind = Utils.findRequiredViewAsType(source, R.id.layout_upload_behind, "field 'layoutUploadBehind'", RelativeLayout.class);
    target.layoutPicturePerson = Utils.findRequiredViewAsType(source, R.id.layout_picture_person, "field 'layoutPicturePerson'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBusinessOrIdNum = Utils.findRequiredViewAsType(source, R.id.tv_business_or_id_num, "field 'tvBusinessOrIdNum'", TextView.class);
    target.tvBusinessOrId = Utils.findRequiredViewAsType(source, R.id.tv_business_or_id, "field 'tvBusinessOrId'", TextView.class);
    target.ivCompanyLicense = Utils.findRequiredViewAsType(source, R.id.iv_company_license, "field 'ivCompanyLicense'", ImageView.class);
    target.ivFront = Utils.findRequiredViewAsType(source, R.id.iv_front, "field 'ivFront'", ImageView.class);
    target.ivBehind = Utils.findRequiredViewAsType(source, R.id.iv_behind, "field 'ivBehind'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSubmitInfoActivity target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, and the rest of the method works through the local
    // copy.
    this.target = null;

    // Every field set in the constructor is nulled here, so a newly bound view has to be added in
    // both places.
    target.tvSubmit = null;
    target.tvCompanyName = null;
    target.layoutCompanyName = null;
    target.tvBusinessLicense = null;
    target.layoutBusinessLicense = null;
    target.layoutPictureCompany = null;
    target.layoutUploadFront = null;
    target.layoutUploadBehind = null;
    target.layoutPicturePerson = null;
    target.tvName = null;
    target.tvBusinessOrIdNum = null;
    target.tvBusinessOrId = null;
    target.ivCompanyLicense = null;
    target.ivFront = null;
    target.ivBehind = null;
  }
}
