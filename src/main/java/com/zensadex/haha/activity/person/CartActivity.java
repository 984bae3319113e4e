/*
 * Shows the shopping cart as an expandable list of stores and their goods, loaded with
 * QRequest.shopCart and loaded again on pull-to-refresh, on restart and after deletes or edits.
 * ShopCartAdapter owns the list and reports user actions back through its operation and change
 * callbacks. The activity turns those callbacks into requests whose responses arrive in onSuccess,
 * sorted by request id. totalGoodNum drives the title count and the empty layout, and scids
 * carries the adapter's current selection into the bulk delete and settle requests. The texts of
 * tvEdit and btnSettle also serve as the edit-mode flag, so changing those strings changes which
 * branch runs.
 */
package com.zensadex.haha.activity.person;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.MainActivity;
import com.zensadex.haha.activity.order.OrderConfirmActivity;
import com.zensadex.haha.adapter.ShopCartAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Store;
import com.zensadex.haha.inter.OnShoppingCartChangeListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.ShoppingCartBiz;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CartActivity extends BaseActivity implements View.OnClickListener, ShopCartAdapter.OnShopCartOperationListener, OnShoppingCartChangeListener {

    @BindView(R.id.btn_to_shopping)
    Button btnToShopping;
    @BindView(R.id.layout_no_cart)
    LinearLayout layoutNoCart;
    @BindView(R.id.lv_cart)
    ExpandableListView expandableListView;
    @BindView(R.id.iv_select_all)
    ImageView ivSelectAll;
    @BindView(R.id.tvCountMoney)
    TextView tvCountMoney;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.btn_calculate)
    Button btnSettle;
    @BindView(R.id.layout_bottom)
    RelativeLayout rlBottomBar;
    @BindView(R.id.layout_cart)
    RelativeLayout layoutCart;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;

    private static final String TAG = CartActivity.class.getSimpleName();
    /**
     * Set from the server's "allnumber" field and lowered by one on each single delete; zero
     * switches to the empty layout.
     */
    private int totalGoodNum = 0;
    private ShopCartAdapter adapter;
    private List<Store> stores;
    /**
     * Both positions are saved when a single delete is confirmed and read when its success
     * response arrives, so they must not change in between.
     */
    private int mGroupPosition = 0;
    private int mGoodPosition = 0;
    /**
     * Selection string last reported by the adapter in onDataChange; bulk delete and settle send
     * it as it is, and settle passes it on to the order confirmation.
     */
    private String scids = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
    }

    @Override
    protected void initView() {
        // The count is still 0 here; the title is set again once the cart response arrives.
        getCustomTitle().setCustomTitle(getString(R.string.title_cart)+"("+totalGoodNum+")", true, null);
        // Created before initListener wires its callbacks; it is attached to the list only in
        // initData.
        adapter = new ShopCartAdapter(this);
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);

        btnToShopping.setOnClickListener(this);
        tvEdit.setOnClickListener(this);

        adapter.setOnShopCartOperationListener(this);
        adapter.setOnShoppingCartChangeListener(this);

        //给适配器中的某个控件设置监听
        btnSettle.setOnClickListener(adapter.getAdapterListener());
        ivSelectAll.setOnClickListener(adapter.getAdapterListener());

        expandableListView.setGroupIndicator(null);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {  //禁止点击分组折叠
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the click, so the groups that expandAllGroup opened
                // cannot be collapsed.
                return true;
            }
        });
        expandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                View firstView = view.getChildAt(firstVisibleItem);
                // Refresh is enabled only at the top of the list: first item 0 and its view
                // missing or flush with the top. Elsewhere a downward swipe scrolls the list
                // instead.
                if (firstVisibleItem == 0 && (firstView == null || firstView.getTop() == 0)) {
                    refreshLayout.setEnabled(true);
                } else {
                    refreshLayout.setEnabled(false);
                }
            }
        });
    }

    /**
     * Reloads the whole cart; the response also resets the edit labels through initCartData.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            QRequest.shopCart(callback);
        }
    };

    @Override
    protected void initData() {
        // The adapter is attached before the request, so the response only has to fill it.
        expandableListView.setAdapter(adapter);
        QRequest.shopCart(callback);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_shopping://去逛逛
                Bundle bundle = new Bundle();
                bundle.putString("type", "main_shopping");
                startActivity(MainActivity.class,bundle);
                break;
            case R.id.tv_edit://编辑状态
                if (adapter == null)
                    return;
                // The label itself is the mode. "编辑" enters edit mode and turns the settle button
                // into delete-all. "完成" saves changes first, then leaves edit mode, restores "结算"
                // and recomputes totals. Any other text does nothing.
                if (tvEdit.getText().toString().equals("编辑")) {
                    tvEdit.setText(adapter.editAllCart());
                    btnSettle.setText("全部删除");
                } else if (tvEdit.getText().toString().equals("完成")) {
                    //更新数据
                    adapter.updateShopCartInfo();
                    tvEdit.setText(adapter.editAllCart());
                    btnSettle.setText("结算");
                    adapter.setCalculateInfo();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1501://购物车
                JSONObject js = new JSONObject(data);
                // optString gives an empty string for a missing field, and Integer.parseInt then
                // throws NumberFormatException.
                totalGoodNum = Integer.parseInt(js.optString("allnumber"));//商品总数，用于顶部显示

                // At zero the shop list is not parsed, so the adapter keeps its previous list
                // behind the empty layout.
                if (totalGoodNum == 0) {
                    showEmpty(true);
                } else {
                    stores = getGson().fromJson(js.optString("shop"), new TypeToken<List<Store>>() {
                    }.getType());
                    // When the check fails the adapter keeps its old list, and expandAllGroup is
                    // skipped.
                    if (isListNotNull(stores)) {
                        adapter.setList(stores);
                        adapter.notifyDataSetChanged();
                        expandAllGroup();
                    }
                }
                // Runs after every cart load, so any reload ends edit mode and clears the
                // select-all icon.
                initCartData();
                //顶部显示商品总数
                getCustomTitle().setCustomTitle(getString(R.string.title_cart)+"("+totalGoodNum+")", true, null);
                break;
            case 1504://单个删除
                T.showShort(mContext, "删除成功");
                // Uses the positions saved in onDeleteGood. Example: confirming good 2 of store 0
                // saves (0, 2); success removes it and drops totalGoodNum from 5 to 4, so the
                // title shows (4).
                adapter.deleteGood(mGroupPosition,mGoodPosition);
                totalGoodNum--;
                if (totalGoodNum == 0) {
                    showEmpty(true);
                }
                getCustomTitle().setCustomTitle(getString(R.string.title_cart)+"("+totalGoodNum+")", true, null);
                adapter.setCalculateInfo();
                break;
            case 1505:
                T.showShort(mContext, "删除成功");
                // Here the full cart is fetched again instead of removing goods locally.
                QRequest.shopCart(callback);
                break;
            case 1506://结算
                JSONObject js2 = new JSONObject(data);
                // This local list shadows the field, so the cart's own stores stay untouched; it
                // goes with "allprice" and scids to OrderConfirmActivity.
                List<Store> stores = getGson().fromJson(js2.optString("shop"), new TypeToken<List<Store>>() {
                }.getType());
                String totalPrice = js2.optString("allprice");
                OrderConfirmActivity.startIntent(mContext,stores,totalPrice,scids,"calculate_cart");
                break;
            case 1508:
                T.showShort(mContext,"修改成功");
                QRequest.shopCart(callback);
                break;
        }
        // Runs for every id, including ids with no case above.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
        // A failed 1508 reloads the cart just as a success does, so the list again shows the
        // server's data.
        if (id == 1508) {
            QRequest.shopCart(callback);
        }
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        showNetError();
        if (id == 1508) {
            QRequest.shopCart(callback);
        }
        refreshLayout.stopRefresh();
    }

    /**
     * Restores normal mode: settle label, edit label and an unchecked select-all icon.
     */
    private void initCartData() {
        btnSettle.setText("结算");
        tvEdit.setText("编辑");
        ShoppingCartBiz.checkItem(false, ivSelectAll);
    }

    private void expandAllGroup() {
        // Needs stores to be non-null, so it is only called after a parsed list passed the check.
        for (int i = 0; i < stores.size(); i++) {
            expandableListView.expandGroup(i);
        }
    }

    @Override
    public void onDeleteGood(final int groupPosition, final int goodPosition, final String id) {
        DialogUtils.showAlert(mContext, "温馨提示", "确定从购物车中移除该商品吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Positions are stored only once the user confirms, so cancelling the dialog
                // leaves the previous values.
                mGroupPosition = groupPosition;
                mGoodPosition = goodPosition;
                QRequest.shopCartDeleteSing(id, callback);
                showLoading("正在移除...");
            }
        }).show();
    }

    @Override
    public void onDeleteGoods() {
        DialogUtils.showAlert(mContext, "温馨提示", "确定将选中的商品移出购物车？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Sends scids as last reported by onDataChange, so the selection shown on screen
                // is what gets deleted.
                QRequest.shopCartDeleteMuti(scids, callback);
                showLoading("正在移除...");
            }
        }).show();
    }

    @Override
    public void onCalculate() {
        // No confirmation dialog; the order list comes back in the 1506 response.
        QRequest.shopCartCalculate(scids,callback);
        showLoading("正在结算...");
    }

    @Override
    public void onUpdateInfo(String scids,String numbers) {
        QRequest.shopCartUpdate(scids,numbers,callback);
        showLoading("正在保存...");
    }

    /**
     * 编辑和结算
     */
    @Override
    public void onDataChange(String selectCount, String selectMoney, String scids) {
        this.scids = scids;
        L.d(TAG,scids);
        tvTotalPrice.setText(Utils.getPrice(selectMoney));
        // "结算" and "结算(3)" both match but "全部删除" does not, so in edit mode the delete label is
        // never overwritten. Example: selectCount "3" gives "结算(3)", and "0" gives plain "结算".
        if (btnSettle.getText().toString().contains("结算")) {
            if (selectCount.equals("0")) {
                btnSettle.setText("结算");
            } else {
                btnSettle.setText("结算(" + selectCount + ")");
            }
        }
        // Visibility follows the item count rather than the selected total. Only a count of zero
        // shows the empty layout.
        if (totalGoodNum == 0) {
            showEmpty(true);
        } else {
            showEmpty(false);
        }
    }

    @Override
    public void onSelectItem(boolean isSelectedAll) {
        ShoppingCartBiz.checkItem(isSelectedAll, ivSelectAll);
    }

    public void showEmpty(boolean isEmpty) {
        // The two layouts are always toggled together, so exactly one of them is visible.
        if (isEmpty) {
            layoutCart.setVisibility(View.GONE);
            layoutNoCart.setVisibility(View.VISIBLE);
        } else {
            layoutCart.setVisibility(View.VISIBLE);
            layoutNoCart.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back, for example from order confirmation, so the cart
        // reflects changes made there.
        QRequest.shopCart(callback);
    }
}
