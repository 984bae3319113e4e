/*
 * Shows the user's store panel, or a prompt to open one, and lists the store's goods with paging,
 * pull-to-refresh, search on Enter, and per-good actions such as polishing, shelving, pinning,
 * commenting and deleting. Each action sends a QRequest with the shared callback, and each reply
 * comes back to onSuccess under an integer id, where Gson parses the JSON and the list is reloaded
 * or another screen is opened. The fields page, keWord, priceLow and priceHigh are shared by every
 * getShopMyGood request. Refresh, search and every action reply reset page to 1, onLoadMore raises
 * it, and a failed 1613 reply lowers it again.
 */
package com.zensadex.haha.activity.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodCommentActivity;
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.release.BuyReleaseActivity;
import com.zensadex.haha.activity.release.GoodReleaseActivity;
import com.zensadex.haha.adapter.PopupChooseAdapter;
import com.zensadex.haha.adapter.StoreAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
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

public class StoreActivity extends BaseActivity implements AutoLoadRecyclerView.OnLoadMoreListener, QCallback.OnPaginationListener,
        StoreAdapter.ModifyStoreGood, View.OnKeyListener, OnItemClickListener<Good> {
    /**
     * The views below are filled in by ButterKnife binding for activity_store, so they must not be
     * touched before that binding has run.
     */
    @BindView(R.id.btn_to_open_store)
    Button btnToOpenStore;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.fab_top)
    FloatingActionButton fabTop;
    @BindView(R.id.layout_no_store)
    RelativeLayout layoutNoStore;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.layout_edit_store)
    LinearLayout layoutEditStore;
    @BindView(R.id.layout_my_store)
    LinearLayout layoutMyStore;
    @BindView(R.id.layout_store_title)
    LinearLayout layoutStoreTitle;
    @BindView(R.id.tv_total_good)
    TextView tvTotalGood;
    @BindView(R.id.tv_filter)
    ImageView tvFilter;
    @BindView(R.id.lv_store_good)
    AutoLoadRecyclerView lvStoreGood;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_line)
    View viewLine;
    private static final String TAG = StoreActivity.class.getSimpleName();
    private Store store;
    private StoreAdapter adapter;
    private List<Good> goods;
    /**
     * Time in milliseconds of the last Enter press that was accepted in the search box, where 0
     * means none yet; onKey uses it to drop repeats within 800 ms.
     */
    private long mTimeStampFirst = 0;
    /**
     * Search keyword sent with every getShopMyGood request; an empty string means no keyword
     * filter.
     */
    private String keWord = "";
    /**
     * Price bounds are kept as strings and stay empty until the filter popup's finish button
     * copies them from its adapter.
     */
    private String priceLow = "";
    private String priceHigh = "";
    /**
     * One-based number of the last page requested; onLoadMore raises it before it sends the
     * request.
     */
    private int page = 1;
    /**
     * Holds at most one actions dialog at a time; moreGood dismisses any old one before it builds
     * a new one.
     */
    private PopupDialog popupDialog;
    /**
     * The good the open actions dialog refers to, set by moreGood and read by dialogListener when
     * a button is clicked.
     */
    private String mGid;
    private Good mShoopGood;
    /**
     * Rows for the filter popup; initData seeds one price row.
     */
    private List<PopupChoose> chooses;
    /**
     * Created on the first createPopupChoose call and reused on later calls.
     */
    private MyPopupWindow chooseWindow;

    /**
     * Pull-to-refresh, bindData and the filter's finish button all reach this listener; its
     * shopGoodsList request takes only the page and a size of 10, not the keyword or price fields.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            page = 1;
            QRequest.shopGoodsList(page + "",
                    "10",
                    callback);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_my_store), true, null);
        // The adapter starts empty; onSuccess fills it through replaceAll and loadMoreList.
        adapter = new StoreAdapter(lvStoreGood, new ArrayList<Good>(), R.layout.item_good_store_home);
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);
        lvStoreGood.setOnLoadMoreListener(this);
        etSearch.setOnKeyListener(this);
        // Registers this activity so that pagination info from replies reaches onPageInfo.
        callback.setOnPaginationListener(this);

        lvStoreGood.setOnScrollListener(new AutoLoadRecyclerView.OnScrollListener() {
            @Override
            public void onScroll(int dy) {
                // A dy of -1 hides the back-to-top button, and any other value shows it.
                if (dy == -1) {
                    fabTop.hide();
                } else {
                    fabTop.show();
                }
            }
        });

        // First list load; page is still 1 at this point.
        QRequest.shopGoodsList(page + "",
                "10",
                callback);
    }

    @Override
    protected void initData() {
        // The counter shows zero until onPageInfo or a 2017 reply sets the real total.
        tvTotalGood.setText("全部求购信息（0）");
        chooses = new ArrayList<>();
        chooses.add(new PopupChoose("价格", "元"));
        // Only a logged-in user whose info has isshop set gets the store panel; guests and
        // non-owners see the open-store prompt.
        if (MainApplication.app.isLogin()) {
            if (MainApplication.app.getUserInfo().getIsshop()) {
                hasStore(true);
            } else {
                hasStore(false);
            }
        } else {
            hasStore(false);
        }
    }

    /**
     * Fills the header from the parsed Store, then starts a refresh through refreshListener, which
     * loads page 1 of the goods.
     */
    private void bindData(Store store) {
        GlideLoader.setPortrait(mContext, store.getSimg(), ivStoreLogo);
        tvStoreName.setText(store.getSname());
        if (store.getStype().equals("0")) {
        }
        refreshLayout.startRefresh(refreshListener);
    }


    @OnClick({R.id.layout_back, R.id.fab_top, R.id.btn_to_open_store, R.id.layout_edit_store, R.id.buy_package, R.id.tv_filter})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.fab_top:
                // Scrolls back to the first item and hides the button at once, without waiting for
                // the scroll callback.
                lvStoreGood.smoothScrollToPosition(0);
                fabTop.hide();
                break;
            case R.id.btn_to_open_store://去开店
                openStore();
                break;
            case R.id.layout_edit_store://编辑
                // The edit screen gets the type "store_info_perfect" and the current user's mid.
                bundle = new Bundle();
                bundle.putString("type", "store_info_perfect");
                bundle.putString("mid", MainApplication.app.getUserInfo().getMid());
                startActivity(StorePerfectInfoActivity.class, bundle);
                break;

            case R.id.buy_package://套餐
                startActivity(BuyMealActivity.class);
                break;
            case R.id.tv_filter:
                startActivity(BuyReleaseActivity.class);
                break;
        }
    }


    /**
     * Handles replies by request id. Every branch except the empty-data path of 1602 ends by
     * stopping the refresh indicator.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1603:
                L.w(TAG + " 获取店铺信息：", data);
                store = getGson().fromJson(data, Store.class);
                bindData(store);
                break;
            case 1612:
                L.w(TAG + " 店铺商品列表：", data);
                // Replaces the whole list. When isListHasData passes, a blank Good is added at the
                // end before replaceAll, so 10 parsed goods become 11 adapter items; an empty
                // result shows the no-data text instead.
                goods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(goods)) {
                    if (isListHasData(goods)) {
                        tvNoData.setVisibility(View.GONE);
                        goods.add(new Good());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter.replaceAll(goods);
                }
                break;
            case 1613:
                // Appends the next page through loadMoreList together with a fresh blank Good; a
                // null parse leaves the list unchanged.
                List<Good> moreGoods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(moreGoods)) {
                    adapter.loadMoreList(moreGoods, new Good());
                }
                break;
            // 1606, 1609, 1608 and 1614 all reload page 1 with the current keyword and price
            // bounds; all except 1608 show a toast first.
            case 1606://刷新列表
                T.showShort(mContext, "商品已擦亮");
                page = 1;
                QRequest.getShopMyGood(page + "", MainApplication.app.getUserInfo().getMid(),
                        keWord,
                        priceLow,
                        priceHigh, callback);
                break;
            case 1609://商品置顶
                T.showShort(mContext, "商品已置顶");
                page = 1;
                QRequest.getShopMyGood(page + "", MainApplication.app.getUserInfo().getMid(),
                        keWord,
                        priceLow,
                        priceHigh, callback);
                break;
            case 1608:
                page = 1;
                QRequest.getShopMyGood(page + "", MainApplication.app.getUserInfo().getMid(),
                        keWord,
                        priceLow,
                        priceHigh, callback);
                break;
            case 1614://店主的删除
                T.showShort(mContext, "商品已删除");
                page = 1;
                QRequest.getShopMyGood(page + "", MainApplication.app.getUserInfo().getMid(),
                        keWord,
                        priceLow,
                        priceHigh, callback);
                break;
            case 2017://求购中心商品列表
                Log.w(TAG, "求购中心商品列表：" + data);
                // Works like 1612, but the counter comes from goods.size() before the blank item
                // is added, so 10 goods show a count of 10 while the adapter holds 11 items.
                goods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(goods)) {
                    tvTotalGood.setText("全部求购信息（" + goods.size() + "）");
                    if (isListHasData(goods)) {
                        tvNoData.setVisibility(View.GONE);
                        goods.add(new Good());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter.replaceAll(goods);
                }
                break;
            case 1602://获取开店结果
                L.w(TAG + " 获取开店结果：", data);
                // Empty data opens StoreTypeActivity and returns early, so stopRefresh is not
                // reached on this path.
                if (data.isEmpty()) {
                    startActivity(StoreTypeActivity.class);
                    return;
                }
                // Otherwise the parsed StoreAuth is passed on, and its sastatus becomes the "type"
                // extra for StoreResultActivity.
                StoreAuth auth = getGson().fromJson(data, StoreAuth.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", auth.getSastatus());
                bundle.putSerializable("store_auth", auth);
                startActivity(StoreResultActivity.class, bundle);
                break;
        }
        refreshLayout.stopRefresh();
    }

    /**
     * Only a failed 1613 reply rolls the page back. For example, if onLoadMore raised page from 2
     * to 3 and that request fails, page returns to 2, so the next load asks for page 3 again.
     */
    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        if (id == 1613) --page;
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        if (id == 1613) --page;
        showNetError();
        refreshLayout.stopRefresh();
    }

    /**
     * Swaps between the two panels. On Lollipop and later, the visible panel is padded at the top
     * by the stored "status_bar_height" value, which defaults to 50. Only the owner branch
     * requests shopInfo, and its 1603 reply leads on to bindData.
     */
    public void hasStore(boolean has) {
        if (has) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int statusBarHeight = D.getInstance(mContext).getInt("status_bar_height", 50);
                layoutStoreTitle.setPadding(0, statusBarHeight, 0, 0);
            }
            layoutNoStore.setVisibility(View.GONE);
            layoutMyStore.setVisibility(View.VISIBLE);
            QRequest.shopInfo(MainApplication.app.getUserInfo().getMid(), callback);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int statusBarHeight = D.getInstance(mContext).getInt("status_bar_height", 50);
                layoutNoStore.setPadding(0, statusBarHeight, 0, 0);
            }
            layoutNoStore.setVisibility(View.VISIBLE);
            layoutMyStore.setVisibility(View.GONE);
        }
    }


    /**
     * A logged-in user gets a getShopApply request with a loading indicator, and onSuccess handles
     * the reply. A guest is sent to InputPhoneActivity with request code 8885, which
     * onActivityResult handles.
     */
    public void openStore() {
        if (MainApplication.app.isLogin()) {
            QRequest.getShopApply(callback);
            showLoading("正在获取...");
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the request, which is why the failure handlers lower it again.
        page++;
        QRequest.getShopMyGoodMore(page + "",
                MainApplication.app.getUserInfo().getMid(), keWord, priceLow, priceHigh,
                callback);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onPageInfo(String pageInfo, int id) {
        L.d(TAG, pageInfo);
        switch (id) {
            case 1612:
                Pagenation pagenation = getGson().fromJson(pageInfo, Pagenation.class);
                tvTotalGood.setText("全部求购信息（" + pagenation.getTotalCount() + "）");
                break;
        }
    }

    /**
     * Runs the same page-1 reload that the action replies in onSuccess use, with the current
     * keyword and price bounds.
     */
    public void refreshShopList() {
        page = 1;
        QRequest.getShopMyGood(page + "", MainApplication.app.getUserInfo().getMid(), keWord, priceLow, priceHigh, callback);
    }

    @Override
    public void polishTa(int position, String gid) {
        // The reply comes back to onSuccess through the shared callback; the loading indicator is
        // shown with an empty message.
        QRequest.sweepGood(gid, callback);
        showLoading("");
    }

    @Override
    public void offShelf(int position, final String gid, String isshelves) {
        // An isshelves value of "1" asks to take the good down, and any other value asks to put it
        // up; both confirm buttons send downGood with the same gid.
        if (isshelves.equals("1")) {
            DialogUtils.showAlert(mContext, "温馨提示", "是否确认下架此商品？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            QRequest.downGood(gid, callback);
                        }
                    }).show();
        } else {
            Log.w(TAG, "已经点击 isshelves");
            DialogUtils.showAlert(mContext, "温馨提示", "是否确认上架此商品？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            QRequest.downGood(gid, callback);
                        }
                    }).show();
        }
    }

    /**
     * Handles the buttons of the actions dialog built in moreGood. Pin, comment and delete dismiss
     * the dialog but keep the reference, which moreGood replaces next time; cancel also clears it.
     */
    private View.OnClickListener dialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_male:
                    QRequest.topGood(mGid, callback);
                    showLoading("置顶中...");
                    popupDialog.dismiss();
                    break;
                case R.id.btn_female:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", mShoopGood);
                    startActivity(GoodCommentActivity.class, bundle);
                    popupDialog.dismiss();
                    break;
                case R.id.btn_delete:
                    // mGid is read only when the user confirms, not when this alert opens.
                    DialogUtils.showAlert(mContext, "温馨提示", "是否删除此商品？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            QRequest.deleteGoods(mGid, callback);
                            showLoading("正在删除...");
                        }
                    }).show();
                    popupDialog.dismiss();
                    break;
                case R.id.btn_cancel:
                    popupDialog.dismiss();
                    popupDialog = null;
                    break;
            }
        }
    };

    @Override
    public void editGood(int position, Good good) {
        Bundle bundle = new Bundle();
        bundle.putString("type", "good_edit");
        bundle.putSerializable("goods_info", good);
        startActivity(GoodReleaseActivity.class, bundle);
    }

    @Override
    public void moreGood(int position, String gid, Good shopGood) {
        View more = getLayoutInflater().inflate(R.layout.dialog_store_layout, null);
        more.findViewById(R.id.btn_female).setOnClickListener(dialogListener);
        more.findViewById(R.id.btn_male).setOnClickListener(dialogListener);
        more.findViewById(R.id.btn_delete).setOnClickListener(dialogListener);
        more.findViewById(R.id.btn_cancel).setOnClickListener(dialogListener);
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialog(mContext, more);
        popupDialog.show();
        mGid = gid;
        mShoopGood = shopGood;
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        // OnKeyListener receives both the key-down and the key-up event of one press. The 800 ms
        // check lets only the first through: a down at 1000 ms is accepted, and an up at 1100 ms
        // is dropped because 100 is not greater than 800.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            //隐藏软键盘
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            long iCurTime = System.currentTimeMillis();
            if (mTimeStampFirst == 0 || iCurTime - mTimeStampFirst > 800) {
                mTimeStampFirst = iCurTime;
                // Both branches reset page to 1; an empty box clears the keyword so the full list
                // comes back.
                if (etSearch.getText().toString().isEmpty()) {
                    keWord = "";
                    page = 1;
                    QRequest.getShopMyGood(page + "", MainApplication.app.getUserInfo().getMid(), keWord, priceLow, priceHigh, callback);
                } else {
                    keWord = etSearch.getText().toString();
                    page = 1;
                    QRequest.getShopMyGood(page + "", MainApplication.app.getUserInfo().getMid(), keWord, priceLow, priceHigh, callback);
                }
            }
        }
        // Returning false lets the EditText go on handling the key as well.
        return false;
    }

    /**
     * Builds the price filter popup. On Android N and later, the popup is padded at the bottom by
     * the stored status bar height. The window is set up on the first call and only shown again on
     * later calls.
     */
    private void createPopupChoose() {
        View popupView = getLayoutInflater().inflate(R.layout.layout_popup_choose, null);
        LinearLayout layoutPopup = (LinearLayout) popupView.findViewById(R.id.layout_popup_choose);
        RecyclerView lvChoose = (RecyclerView) popupView.findViewById(R.id.lv_choose);
        lvChoose.setLayoutManager(new LinearLayoutManager(mContext));
        View outside = popupView.findViewById(R.id.layout_outside);
        final Button resetButton = (Button) popupView.findViewById(R.id.btn_reset);
        Button finishButton = (Button) popupView.findViewById(R.id.btn_finish);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            layoutPopup.setPadding(0, 0, 0, D.getInstance(mContext).getInt("status_bar_height", 50));
        }
        final PopupChooseAdapter adapter = new PopupChooseAdapter(lvChoose, chooses, R.layout.item_popup_choose);
        if (chooseWindow == null) {
            chooseWindow = new MyPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.MATCH_PARENT);
            chooseWindow.setBackgroundDrawable(new ColorDrawable(Color
                    .parseColor("#50000000")));
            chooseWindow.setFocusable(true);
            chooseWindow.setOutsideTouchable(true);
            chooseWindow.update();
            chooseWindow.showAsDropDown(viewLine);
        } else {
            chooseWindow.showAsDropDown(viewLine);
        }
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseWindow.isShowing()) {
                    chooseWindow.dismiss();
                }
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the adapter's entered values but leaves priceLow and priceHigh
                // unchanged until finish is pressed.
                adapter.clearTextGuang();
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finish copies both bounds from the adapter, starts a refresh through
                // refreshListener and closes the window.
                priceLow = adapter.getPriceLow();
                priceHigh = adapter.getPriceHigh();
                refreshLayout.startRefresh(refreshListener);
                if (chooseWindow.isShowing()) {
                    chooseWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, and only the login's request code 8885 switches
        // to the store panel, for a shop owner.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8885: //如果验证成功
                    hasStore(MainApplication.app.getUserInfo().getIsshop());
                    break;
            }
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Good good, int position) {
        // The detail screen gets the good's gid under the key "id".
        Bundle bundle = new Bundle();
        bundle.putString("id", good.getGid());
        startActivity(GoodDetailActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Good good, int position) {
        return false;
    }
}
