/*
 * Binds PerfectInfoActivity's form: the name, phone and code inputs, the sex radio group with its
 * two buttons, the head image, the birthday and get-code texts, the finish button, and the phone
 * and code rows. Four of these views (the finish button, head image, birthday text and get-code
 * text) also forward clicks to one onViewClicked(View), which has to branch on the clicked view.
 * Each lookup throws on a missing or mistyped view. unbind clears the twelve fields and the four
 * listeners, once only.
 */
package com.zensadex.haha.activity.three;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.CircularImage;

/** Binds PerfectInfoActivity's views and sends their clicks to its handlers. */
public class PerfectInfoActivity_ViewBinding implements Unbinder {
  private PerfectInfoActivity target;

  /**
   * These four references duplicate activity fields so that listeners can still be removed after
   * unbind nulls those fields.
   */
  private View btnFinishView;

  private View ivHeadView;

  private View tvBirthdayView;

  private View tvGetCodeView;

  @UiThread
  public PerfectInfoActivity_ViewBinding(PerfectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInfoActivity_ViewBinding(final PerfectInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View, which castView narrows to Button for the field, while
    // the listener is set on the same object.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
    btnFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbFemale = Utils.findRequiredViewAsType(source, R.id.cb_female, "field 'cbFemale'", RadioButton.class);
    target.cbMale = Utils.findRequiredViewAsType(source, R.id.cb_male, "field 'cbMale'", RadioButton.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    // The head image must be a CircularImage, and any other class throws here.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircularImage.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", RelativeLayout.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    // The field name differs from the id rg_sex, and the lookup goes by the id.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Like the other three, this listener hands the clicked view to the shared handler.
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
    PerfectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.btnFinish = null;
    target.cbFemale = null;
    target.cbMale = null;
    target.etCode = null;
    target.etName = null;
    target.etPhone = null;
    target.ivHead = null;
    target.layoutCode = null;
    target.layoutPhone = null;
    target.radioGroup = null;
    target.tvBirthday = null;
    target.tvGetCode = null;

    // Detaching the listeners releases the anonymous classes, each of which captured the activity.
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
