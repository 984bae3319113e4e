/*
 * Shows the signed-in user's own shop: either an open-shop prompt or the shop header plus a paged,
 * searchable and price-filtered list of the shop's goods. Visibility checks in lazyLoad and
 * userVisible call hasStore, which requests shop info; the shop-info reply runs bindData, which on
 * the first load starts a pull-to-refresh that fetches page 1 of the goods. All network replies
 * arrive in onSuccess, onFailure or onNetError keyed by request code, and pagination totals come
 * separately through onPageInfo. The keyword and price bounds are shared state reused by every
 * list request, so refresh, load-more, search and post-action reloads all keep the current
 * filters.
 */
package com.zensadex.haha.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodCommentActivity;
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.activity.person.MessageActivity;
import com.zensadex.haha.activity.release.GoodReleaseActivity;
import com.zensadex.haha.activity.store.GetMoneyWayActivity;
import com.zensadex.haha.activity.store.StoreOrderActivity;
import com.zensadex.haha.activity.store.StorePerfectInfoActivity;
import com.zensadex.haha.activity.store.StoreResultActivity;
import com.zensadex.haha.activity.store.StoreTypeActivity;
import com.zensadex.haha.adapter.PopupChooseAdapter;
import com.zensadex.haha.adapter.StoreGoodAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.Pagenation;
import com.zensadex.haha.bean.PopupChoose;
import com.zensadex.haha.bean.Store;
import com.zensadex.haha.bean.StoreAuth;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MyPopupWindow;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as its own click, key, load-more and pagination listener, and as the adapter's per-item
 * action handler, so one onClick switch serves both the page controls and the buttons of the
 * per-good popup dialog.
 */
public class StoreFragment extends BaseFragment implements View.OnClickListener,
        AutoLoadRecyclerView.OnLoadMoreListener, QCallback.OnPaginationListener, StoreGoodAdapter.ModifyStoreGood,
        View.OnKeyListener {
    private static final String TAG = "StoreFragment";
    @BindView(R.id.layout_no_store)
    RelativeLayout layoutNoStore;
    @BindView(R.id.btn_to_open_store)
    Button btnToOpenStore;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.tv_total_good)
    TextView tvTotalGood;
    @BindView(R.id.lv_store_good)
    AutoLoadRecyclerView lvStoreGood;
    @BindView(R.id.layout_my_store)
    LinearLayout layoutMyStore;
    @BindView(R.id.layout_store_title)
    LinearLayout layoutStoreTitle;
    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.layout_order_manage)
    LinearLayout layoutOrderManage;
    @BindView(R.id.layout_get_money_way)
    LinearLayout layoutGetMoneyWay;
    @BindView(R.id.layout_edit_store)
    LinearLayout layoutEditStore;
    @BindView(R.id.layout_my_message)
    LinearLayout layoutMyMessage;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Rebuilt from scratch on every page-1 reply; load-more replies append to it instead.
     */
    private StoreGoodAdapter adapter;//店铺商品列表

    /**
     * Holds the page-1 list as parsed; after a non-empty reply it carries one extra blank Good at
     * the end.
     */
    private List<Good> goods;//商品集结

    private Store store;//店铺信息

    private PopupDialog popupDialog;//操作提示框

    /**
     * Set by moreGood when the popup opens and read later by the top and delete buttons, so those
     * buttons act on whichever good last opened the popup.
     */
    private String mGid;//操作商品的Gid
    private Good mShoopGood;//点击商品的信息
    /**
     * True until the first goods reply is handled; bindData only auto-refreshes while it is true,
     * and hasStore(false) sets it back so a later shop view reloads the list.
     */
    private boolean isFirstLoadGood = true;//是否第一次加载商品列表
    /**
     * Filter rows shown in the filter popup; initData fills it with a single price row.
     */
    private List<PopupChoose> chooses;
    /**
     * Time in milliseconds of the last Enter that started a search; 0 means none yet.
     */
    private long mTimeStampFirst = 0;// 上次回车搜索的时间
    private MyPopupWindow chooseWindow;
    /**
     * Current search keyword and price bounds; empty strings are sent when no filter is set.
     */
    private String keWord = "";
    private String priceLow = "";
    private String priceHigh = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    protected void initView() {

        getCustomTitle().setCustomTitle(getString(R.string.title_my_store), false, null);

        initListener();
    }

    /**
     * Must run after the views are bound, since it registers this fragment on the shared request
     * callback and on each clickable view.
     */
    private void initListener() {
        callback.setOnPaginationListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);

        btnToOpenStore.setOnClickListener(this);
        layoutOrderManage.setOnClickListener(this);
        layoutGetMoneyWay.setOnClickListener(this);
        layoutEditStore.setOnClickListener(this);
        layoutMyMessage.setOnClickListener(this);
        tvFilter.setOnClickListener(this);

        etSearch.setOnKeyListener(this);

    }

    @Override
    protected void initData() {

        // Shows a zero total until onPageInfo reports the real count.
        tvTotalGood.setText("全部商品（0）");

        chooses = new ArrayList<>();
        chooses.add(new PopupChoose("价格", "元"));


    }

    /**
     * Fills the shop header from a parsed shop-info reply; stype "0" shows the personal label and
     * any other value the business label.
     */
    private void bindData(Store store) {
        GlideLoader.setPortrait(getActivity(), store.getSimg(), ivStoreLogo);
        tvStoreName.setText(store.getSname());
        if (store.getStype().equals("0")) {
            tvStoreType.setText("个人");
        } else {
            tvStoreType.setText("企业");
        }

        // Only the first shop-info reply triggers the goods fetch, so later shop-info reloads (for
        // example after returning from GetMoneyWayActivity) refresh the header without reloading
        // the list.
        if (isFirstLoadGood) {
            refreshLayout.startRefresh(refreshListener);
        }

    }

    /**
     * Not logged in and logged in without a shop both end in the no-shop layout; only a logged-in
     * user whose info reports a shop gets the shop view and its data requests.
     */
    @Override
    protected void lazyLoad() {

        if (MainApplication.app.isLogin()) {
            if (MainApplication.app.getUserInfo().getIsshop()) {//已开通店铺
                hasStore(true);
            } else {//没有开通店铺
                hasStore(false);
            }
        } else {
            hasStore(false);
        }
        isFirstLoad = false;
    }

    /**
     * Repeats the lazyLoad check each time the fragment becomes visible, so a login or shop
     * opening done elsewhere is reflected on return.
     */
    @Override
    protected void userVisible() {
        if (MainApplication.app.isLogin()) {
            if (MainApplication.app.getUserInfo().getIsshop()) {//已开通店铺
                hasStore(true);
            } else {//没有开通店铺
                hasStore(false);
            }
        } else {
            hasStore(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Cancel, top, comment and delete ids belong to the popup built in moreGood, not to
            // this fragment's own layout.
            case R.id.btn_cancel://取消
                popupDialog.dismiss();
                popupDialog = null;
                break;
            case R.id.layout_my_message://用户消息
                startActivity(MessageActivity.class);
                break;
            case R.id.btn_to_open_store:
                openStore();
                break;
            case R.id.layout_edit_store:
                Bundle bundle = new Bundle();
                bundle.putString("type", "store_info_perfect");
                bundle.putString("mid", MainApplication.app.getUserInfo().getMid());
                startActivity(StorePerfectInfoActivity.class, bundle);
                break;
            case R.id.tv_filter://商品筛选
                createPopupChoose();
                break;
            // Sends the top request for mGid; the reply (1609) shows a toast and reloads page 1.
            case R.id.btn_male://置顶
                QRequest.topGood(mGid, callback);
                getBaseActivity().showLoading("置顶中...");
                popupDialog.dismiss();
                break;
            case R.id.btn_female://评论
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("goods", mShoopGood);
                startActivity(GoodCommentActivity.class, bundle1);
                popupDialog.dismiss();

                break;
            // The popup closes at once, but the delete request is sent only if the user confirms
            // the alert; its reply (1614) reloads page 1.
            case R.id.btn_delete://删除
                DialogUtils.showAlert(getBaseActivity(), "温馨提示", "是否删除此商品？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QRequest.deleteGoods(mGid, callback);
                        getBaseActivity().showLoading("正在删除...");
                    }
                }).show();
                popupDialog.dismiss();
                break;
            case R.id.layout_order_manage:
                startActivity(StoreOrderActivity.class);
                break;
            case R.id.layout_get_money_way:
                Bundle bundle2 = new Bundle();
                // Passes the loaded shop and uses request code 8875, which onActivityResult
                // matches to reload the shop after an OK result.
                bundle2.putSerializable("shop",store);
                startActivityForResult(GetMoneyWayActivity.class,bundle2,8875);
                break;
            default:
                break;
        }
    }

    /**
     * Dispatches on the request code given when the call was made; every handled path except the
     * empty open-shop reply ends by stopping the refresh spinner.
     */
    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        switch (requestCode) {
            case 1603://商家信息
                L.w(TAG + " 获取店铺信息：", result);
                store = getGson().fromJson(result, Store.class);
                bindData(store);
                break;
            case 1612://店铺商品列表
                L.w(TAG + " 店铺商品列表：", result);
                // A page-1 reply replaces the whole list and builds a new adapter with new item
                // listeners, so earlier load-more pages are dropped.
                goods = getGson().fromJson(result, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(goods)) {
                    if (isListHasData(goods)) {
                        tvNoData.setVisibility(View.GONE);
                        // A blank Good is appended after real data, and load-more passes another
                        // blank Good to the adapter as well, so the adapter gets a trailing blank
                        // item in both paths; with no data, only the empty-state text is shown.
                        goods.add(new Good());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter = new StoreGoodAdapter(lvStoreGood, goods, R.layout.item_good_store_home);
                    adapter.setModifyStoreGood(this);
                    adapter.setOnItemClickListener(new OnItemClickListener<Good>() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Good s, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", s.getGid());
                            startActivity(GoodDetailActivity.class, bundle);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Good s, int position) {
                            return false;
                        }
                    });
                }
                // Cleared even when the parsed list is null, so bindData will not auto-refresh
                // again after any goods reply.
                isFirstLoadGood = false;
                break;
            case 1613://加载更多
                // Load-more replies go into a local list and are appended through the existing
                // adapter, so they need a page-1 reply to have built the adapter first.
                List<Good> goods = getGson().fromJson(result, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(goods)) {
                    adapter.loadMoreList(goods, new Good());
                }
                break;
            case 1608:
                refreshShopList();
                break;

            case 1606:
                T.showShort(getBaseActivity(), "商品已擦亮");
                refreshShopList();
                break;
            case 1609:
                T.showShort(getBaseActivity(), "商品已置顶");
                refreshShopList();
                break;
            case 1614:
                T.showShort(getBaseActivity(), "商品已删除");
                refreshShopList();
                break;
            // An empty reply sends the user to pick a shop type; otherwise the parsed application
            // is passed on together with its status string as the type.
            case 1602://获取开店情况
                L.w(TAG + " 获取开店结果：", result);
                // Returns before stopRefresh, which is fine here because this request comes from
                // the open-shop button, not from a pull-to-refresh.
                if (result.isEmpty()) {
                    startActivity(StoreTypeActivity.class);
                    return;
                }else {
                    StoreAuth storeAuth = getGson().fromJson(result,StoreAuth.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type",storeAuth.getSastatus());
                    bundle1.putSerializable("store_auth",storeAuth);
                    startActivity(StoreResultActivity.class,bundle1);
                }
                break;
        }
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String error, String errorCode, int requestCode) throws JSONException {
        // Undoes the page++ from onLoadMore so the next load-more asks for the same page again;
        // for example page 3 fails, page drops back to 2, and the next scroll requests 3 again.
        if (requestCode == 1613) --page;
        showError(error);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int requestCode) {
        if (requestCode == 1613) --page;
        showNetError();
        refreshLayout.stopRefresh();
    }

    /**
     * Switches between the two layouts; on API 21+ the visible layout is padded at the top by the
     * stored status-bar height, falling back to 50 when none is stored.
     */
    public void hasStore(boolean has) {
        if (has) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layoutStoreTitle.setPadding(0, D.getInstance(getActivity()).getInt("status_bar_height", 50), 0, 0);
            }
            layoutNoStore.setVisibility(View.GONE);
            layoutMyStore.setVisibility(View.VISIBLE);
            // Starts the chain shop info (1603), then bindData, then on first load the page-1
            // goods request.
            QRequest.shopInfo(MainApplication.app.getUserInfo().getMid(), callback);

        } else {//隐藏布局
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layoutNoStore.setPadding(0, D.getInstance(getActivity()).getInt("status_bar_height", 50), 0, 0);
            }
            layoutNoStore.setVisibility(View.VISIBLE);
            layoutMyStore.setVisibility(View.GONE);
            // Clears the list and the adapter so a different user's shop never shows stale goods,
            // and resets the first-load flag so the next shop view fetches again.
            if (goods != null) {
                goods.clear();
                if (adapter != null) {
                    adapter.clear();
                }
            }
            isFirstLoadGood = true;

        }
    }

    /**
     * 开启商店
     */
    public void openStore() {
        QRequest.getShopApply(callback);
        getBaseActivity().showLoading("正在获取...");
    }

    /**
     * Advances page before requesting, with the same mid and filters as page 1, so filtered paging
     * stays consistent; failures roll page back.
     */
    @Override
    public void onLoadMore() {
        page++;
        QRequest.getShopMyGoodMore(page + "", MainApplication.app.getUserInfo().getMid(),keWord
                ,priceLow,priceHigh, callback);
    }

    /**
     * Only page-1 goods requests update the total; load-more pages leave the label as it is.
     */
    @Override
    public void onPageInfo(String result, int codeRequest) {
        L.d(TAG, result);
        switch (codeRequest) {
            case 1612://店铺商品列表
                Pagenation pagenation = getGson().fromJson(result, Pagenation.class);
                tvTotalGood.setText("全部商品（" + pagenation.getTotalCount() + "）");
                break;
        }
    }

    /**
     * 刷新店铺列表
     */
    public void refreshShopList() {
        // Called after top, delete and the other item actions succeed; it resets to page 1 but
        // keeps the current keyword and price filters.
        page = 1;
        QRequest.getShopMyGood(page + "", MainApplication.app.getUserInfo().getMid(),keWord
                ,priceLow,priceHigh, callback);
    }

    /**
     * Runs both for a user pull and for startRefresh calls from bindData and the filter popup,
     * always requesting page 1 with the current filters.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            QRequest.getShopMyGood(page + "", MainApplication.app.getUserInfo().getMid(),keWord
                    ,priceLow,priceHigh, callback);
        }
    };

    /**
     * Sends the polish request for the tapped good; a success reply (1606) shows a toast and
     * reloads page 1.
     */
    @Override
    public void polishTa(int position, String gid) {//擦亮他
        QRequest.sweepGood(gid, callback);
        getBaseActivity().showLoading("");
    }

    /**
     * isshelves "1" asks for off-shelf confirmation and "0" for on-shelf confirmation; any other
     * value shows nothing, and the request goes out only after the user confirms.
     */
    @Override
    public void offShelf(int position, final String gid, String isshelves) {//下架
        if (isshelves.equals("1")) {
            DialogUtils.showAlert(getBaseActivity(), "温馨提示", "是否确认下架此商品？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    QRequest.downGood(gid, callback);


                }
            }).show();
        } else if (isshelves.equals("0")) {//上架
            DialogUtils.showAlert(getBaseActivity(), "温馨提示", "是否确认上架此商品？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    QRequest.downGood(gid, callback);


                }
            }).show();
        }
    }

    @Override
    public void editGood(int position, Good good) {//编辑商品
        Bundle bundle = new Bundle();
        bundle.putString("type", "good_edit");
        bundle.putSerializable("goods_info", good);
        startActivity(GoodReleaseActivity.class, bundle);
    }

    @Override
    public void more(int position, String gid, Good goods) {

    }

    /**
     * Builds a fresh popup for every tap and routes its four buttons to onClick; the chosen good's
     * id and object are stored so those buttons know their target.
     */
    @Override
    public void moreGood(int position, String gid, Good goods) {

        View moreView = getBaseActivity().getLayoutInflater().inflate(R.layout.dialog_store_layout, null);
        moreView.findViewById(R.id.btn_female).setOnClickListener(this);
        moreView.findViewById(R.id.btn_male).setOnClickListener(this);
        moreView.findViewById(R.id.btn_delete).setOnClickListener(this);
        moreView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        // Dismisses any popup still open before replacing the reference, so at most one is kept.
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialog(getBaseActivity(), moreView);

        popupDialog.show();
        mGid = gid;
        mShoopGood = goods;
    }


    /**
     * Enter hides the soft keyboard, then runs a page-1 search with the field text as the keyword;
     * an empty field clears the keyword so the full list comes back.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // 隐藏键盘
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            // 获取系统时间
            long iCurTime = System.currentTimeMillis();

            // The key action isn't checked, so one Enter press arrives as both a down and an up
            // event; the 800 ms window lets only the first start a search, for example down at
            // 10000 is used and up at 10050 is skipped.
            if (mTimeStampFirst == 0 || iCurTime - mTimeStampFirst > 800) {
                mTimeStampFirst = iCurTime;
                if (etSearch.getText().toString().isEmpty()) {
                    keWord = "";
                    page = 1;
                    QRequest.getShopMyGood(page + "",  MainApplication.app.getUserInfo().getMid(),keWord
                            ,priceLow,priceHigh, callback);
                } else {
                    keWord = etSearch.getText().toString();
                    page = 1;
                    QRequest.getShopMyGood(page + "", MainApplication.app.getUserInfo().getMid(),keWord
                            ,priceLow,priceHigh, callback);
                }
            }
        }
        // Returning false leaves the key event to the EditText's own handling.
        return false;
    }

    /**
     * Opens the full-screen filter popup under the divider line; on API 24+ its bottom is padded
     * by the stored status-bar height, falling back to 50.
     */
    private void createPopupChoose() {
        View popupView = getBaseActivity().getLayoutInflater().inflate(R.layout.layout_popup_choose, null);
        LinearLayout layoutPopup = (LinearLayout) popupView.findViewById(R.id.layout_popup_choose);
        RecyclerView lvChoose = (RecyclerView) popupView.findViewById(R.id.lv_choose);
        lvChoose.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        View layout_outside = popupView.findViewById(R.id.layout_outside);
        Button btnReset = (Button) popupView.findViewById(R.id.btn_reset);
        Button btnFinish = (Button) popupView.findViewById(R.id.btn_finish);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            layoutPopup.setPadding(0, 0, 0, D.getInstance(getActivity()).getInt("status_bar_height", 50));
        }

        final PopupChooseAdapter adapter = new PopupChooseAdapter(lvChoose,chooses,R.layout.item_popup_choose);

        // The window is created and set up with its dim background, focus and outside-touch only
        // on the first call; later calls show the same window again.
        if (chooseWindow == null) {
            chooseWindow = new MyPopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            // 设置点击窗口外边窗口消失
            chooseWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
            // 设置此参数获得焦点，否则无法点击
            chooseWindow.setFocusable(true);
            chooseWindow.setOutsideTouchable(true);
            chooseWindow.update();
            chooseWindow.showAsDropDown(viewLine);
        } else {
            chooseWindow.showAsDropDown(viewLine);
        }

        layout_outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseWindow.isShowing()) {
                    chooseWindow.dismiss();
                }
            }
        });

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.clearTextGuang();
            }
        });

        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the price bounds from the popup adapter and refreshes page 1, so the new
                // bounds apply together with the current keyword.
                priceLow = adapter.getPriceLow();
                priceHigh = adapter.getPriceHigh();
                refreshLayout.startRefresh(refreshListener);
                if (chooseWindow.isShowing()) {
                    chooseWindow.dismiss();
                }
            }
        });

    }

    /**
     * Only an OK result for request 8875 reloads the shop info; since isFirstLoadGood is already
     * false by then, only the header is re-bound and the goods list stays as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == getBaseActivity().RESULT_OK){
            switch (requestCode){
                case 8875:
                    hasStore(true);
                    break;
            }
        }
    }
}
