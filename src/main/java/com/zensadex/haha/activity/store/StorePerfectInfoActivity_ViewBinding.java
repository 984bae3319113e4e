/*
 * Connects the view fields of StorePerfectInfoActivity to their views and releases them again. The
 * one-argument constructor searches the activity's decor view, so it must run after
 * setContentView. The two-argument form searches any given root and throws if a required id is
 * missing or has the wrong type. unbind clears each field and may be called only once.
 */
package com.zensadex.haha.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.CircularImage;

public class StorePerfectInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private StorePerfectInfoActivity target;

  @UiThread
  public StorePerfectInfoActivity_ViewBinding(StorePerfectInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StorePerfectInfoActivity_ViewBinding(StorePerfectInfoActivity target, View source) {
    this.target = target;

    // Each lookup must find the id under source with the stated type; the quoted field name
    // appears in the error when it does not.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", CircularImage.class);
    target.layoutStoreLogo = Utils.findRequiredViewAsType(source, R.id.layout_store_logo, "field 'layoutStoreLogo'", RelativeLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.layoutStoreName = Utils.findRequiredViewAsType(source, R.id.layout_store_name, "field 'layoutStoreName'", RelativeLayout.class);
    target.tvStoreIntro = Utils.findRequiredViewAsType(source, R.id.tv_store_intro, "field 'tvStoreIntro'", TextView.class);
    target.layoutStoreIntro = Utils.findRequiredViewAsType(source, R.id.layout_store_intro, "field 'layoutStoreIntro'", RelativeLayout.class);
    target.layoutStoreTel = Utils.findRequiredViewAsType(source, R.id.layout_store_tel, "field 'layoutStoreTel'", RelativeLayout.class);
    target.tvStoreTel = Utils.findRequiredViewAsType(source, R.id.tv_store_tel, "field 'tvStoreTel'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
    target.nickNameRight = Utils.findRequiredViewAsType(source, R.id.nick_name_right, "field 'nickNameRight'", ImageView.class);
    target.textViewIntro = Utils.findRequiredViewAsType(source, R.id.text_view_intro, "field 'textViewIntro'", TextView.class);
    target.sexRight = Utils.findRequiredViewAsType(source, R.id.sex_right, "field 'sexRight'", ImageView.class);
    target.birRight = Utils.findRequiredViewAsType(source, R.id.bir_right, "field 'birRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StorePerfectInfoActivity target = this.target;
    // A second call fails here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views of this layout.
    target.tvSave = null;
    target.ivStoreLogo = null;
    target.layoutStoreLogo = null;
    target.tvStoreName = null;
    target.layoutStoreName = null;
    target.tvStoreIntro = null;
    target.layoutStoreIntro = null;
    target.layoutStoreTel = null;
    target.tvStoreTel = null;
    target.right = null;
    target.nickNameRight = null;
    target.textViewIntro = null;
    target.sexRight = null;
    target.birRight = null;
  }
}
