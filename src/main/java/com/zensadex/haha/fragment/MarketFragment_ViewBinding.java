/*
 * Wires a MarketFragment's view fields to the matching views in an inflated layout, and later
 * disconnects them. The constructor looks up each view by resource id with Butter Knife's
 * findRequiredViewAsType, which fails with an exception if the view is absent or of another class,
 * and stores it in the fragment. unbind clears the same fields and drops the fragment reference,
 * so the lifecycle is one construction followed by at most one unbind.
 */
package com.zensadex.haha.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensadex.haha.R;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

public class MarketFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  private MarketFragment target;

  /**
   * source is the root of the inflated layout. Lookups are independent, so if one id is missing,
   * construction stops with an exception and the fields bound before it stay set.
   */
  @UiThread
  public MarketFragment_ViewBinding(MarketFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the error message raised when this view cannot be
    // found or cast.
    target.linMessage = Utils.findRequiredViewAsType(source, R.id.lin_message, "field 'linMessage'", LinearLayout.class);
    target.messageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'messageNum'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.layoutMarket = Utils.findRequiredViewAsType(source, R.id.layout_market, "field 'layoutMarket'", LinearLayout.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.layoutMyMessage = Utils.findRequiredViewAsType(source, R.id.layout_my_message, "field 'layoutMyMessage'", LinearLayout.class);
    target.layoutArray = Utils.findRequiredViewAsType(source, R.id.layout_array, "field 'layoutArray'", LinearLayout.class);
    target.layoutSort = Utils.findRequiredViewAsType(source, R.id.layout_sort, "field 'layoutSort'", LinearLayout.class);
    target.layoutChoose = Utils.findRequiredViewAsType(source, R.id.layout_choose, "field 'layoutChoose'", LinearLayout.class);
    target.layoutOperation = Utils.findRequiredViewAsType(source, R.id.layout_operation, "field 'layoutOperation'", LinearLayout.class);
    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", AutoLoadRecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.ivChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'ivChange'", ImageView.class);
    target.tvArray = Utils.findRequiredViewAsType(source, R.id.tv_array, "field 'tvArray'", TextView.class);
    target.tvFlat = Utils.findRequiredViewAsType(source, R.id.tv_flat, "field 'tvFlat'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MySwipeRefreshLayout.class);
    target.fabTop = Utils.findRequiredViewAsType(source, R.id.fab_top, "field 'fabTop'", FloatingActionButton.class);
    target.fragmentMarket = Utils.findRequiredViewAsType(source, R.id.fragment_market, "field 'fragmentMarket'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is read into a local and this.target is nulled before any field is cleared, so
    // a second call reaches the null check and throws instead of clearing again.
    MarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here, so the fragment holds no views after
    // unbind. A field added to one list must be added to the other.
    target.linMessage = null;
    target.messageNum = null;
    target.tvFilter = null;
    target.layoutMarket = null;
    target.layoutSearch = null;
    target.layoutMyMessage = null;
    target.layoutArray = null;
    target.layoutSort = null;
    target.layoutChoose = null;
    target.layoutOperation = null;
    target.lvGood = null;
    target.tvNoData = null;
    target.ivChange = null;
    target.tvArray = null;
    target.tvFlat = null;
    target.refreshLayout = null;
    target.fabTop = null;
    target.fragmentMarket = null;
  }
}
