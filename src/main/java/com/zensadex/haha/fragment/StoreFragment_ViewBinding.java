/*
 * Wires a StoreFragment's views to its fields and later releases them. The constructor looks up
 * each view by resource id inside the given root view and stores it in the matching field of the
 * fragment. unbind drops the stored fragment and nulls the same fields. One binding object serves
 * one view tree: build it after the layout is inflated and call unbind once when those views go
 * away, because a second call throws.
 */
package com.zensadex.haha.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

public class StoreFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private StoreFragment target;

  /**
   * Every lookup here is required. findRequiredViewAsType throws, naming the field, if the id is
   * missing from source or the view is not of the stated class. The layout therefore has to
   * contain all nineteen ids.
   */
  @UiThread
  public StoreFragment_ViewBinding(StoreFragment target, View source) {
    this.target = target;

    target.btnToOpenStore = Utils.findRequiredViewAsType(source, R.id.btn_to_open_store, "field 'btnToOpenStore'", Button.class);
    target.layoutNoStore = Utils.findRequiredViewAsType(source, R.id.layout_no_store, "field 'layoutNoStore'", RelativeLayout.class);
    target.layoutEditStore = Utils.findRequiredViewAsType(source, R.id.layout_edit_store, "field 'layoutEditStore'", LinearLayout.class);
    target.layoutStoreTitle = Utils.findRequiredViewAsType(source, R.id.layout_store_title, "field 'layoutStoreTitle'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.layoutMyMessage = Utils.findRequiredViewAsType(source, R.id.layout_my_message, "field 'layoutMyMessage'", LinearLayout.class);
    target.ivStoreLogo = Utils.findRequiredViewAsType(source, R.id.iv_store_logo, "field 'ivStoreLogo'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_type, "field 'tvStoreType'", TextView.class);
    target.layoutOrderManage = Utils.findRequiredViewAsType(source, R.id.layout_order_manage, "field 'layoutOrderManage'", LinearLayout.class);
    target.layoutGetMoneyWay = Utils.findRequiredViewAsType(source, R.id.layout_get_money_way, "field 'layoutGetMoneyWay'", LinearLayout.class);
    target.tvTotalGood = Utils.findRequiredViewAsType(source, R.id.tv_total_good, "field 'tvTotalGood'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.lvStoreGood = Utils.findRequiredViewAsType(source, R.id.lv_store_good, "field 'lvStoreGood'", AutoLoadRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.layoutMyStore = Utils.findRequiredViewAsType(source, R.id.layout_my_store, "field 'layoutMyStore'", LinearLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // viewLine is held as a plain View, so only its presence is checked and its class is not.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  /**
   * Must be called at most once per binding. The null check turns a second call into an
   * IllegalStateException instead of a silent no-op.
   */
  @Override
  @CallSuper
  public void unbind() {
    StoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so the binding stops holding the
    // fragment and any later unbind fails the check above.
    this.target = null;

    // Nulling each bound field releases the fragment's references to the old view tree. Fragment
    // code that reads these fields after unbind will see null.
    target.btnToOpenStore = null;
    target.layoutNoStore = null;
    target.layoutEditStore = null;
    target.layoutStoreTitle = null;
    target.layoutSearch = null;
    target.layoutMyMessage = null;
    target.ivStoreLogo = null;
    target.tvStoreName = null;
    target.tvStoreType = null;
    target.layoutOrderManage = null;
    target.layoutGetMoneyWay = null;
    target.tvTotalGood = null;
    target.tvFilter = null;
    target.lvStoreGood = null;
    target.tvNoData = null;
    target.refreshLayout = null;
    target.layoutMyStore = null;
    target.etSearch = null;
    target.viewLine = null;
  }
}
