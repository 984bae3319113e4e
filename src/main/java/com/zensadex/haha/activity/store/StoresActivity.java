/*
 * Runs the user's own store screen: a store header with a paged list of the store's goods for shop
 * owners, and an open-store panel for guests and non-owners. initData picks the panel, hasStore
 * requests the shop info, and its reply under id 1603 reaches bindData, which starts the swipe
 * refresh. refreshListener then resets the shared page counter to 1 and requests the goods list
 * and the remaining buy count. Every request reports through the shared callback into onSuccess,
 * onFailure or onNetError, which switch on the request id and update views or open other screens.
 * Row actions from StoreGoodAdapter (polish, shelving, adding buy count, the more menu) send
 * requests whose success branches reload the list from page 1.
 */
package com.zensadex.haha.activity.store;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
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
import android.text.InputType;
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
import com.tencent.mm.opensdk.utils.Log;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodCommentActivity;
import com.zensadex.haha.activity.other.HtmlWebActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.release.BuyReleaseActivity;
import com.zensadex.haha.adapter.PopupChooseAdapter;
import com.zensadex.haha.adapter.StoreGoodAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.BuyOrder;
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
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MyPopupWindow;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every listener it registers, so one instance handles load-more, the more-menu sheet,
 * pagination info, adapter row actions, search-field keys and row taps.
 */
public class StoresActivity extends BaseActivity
        implements AutoLoadRecyclerView.OnLoadMoreListener, View.OnClickListener, QCallback.OnPaginationListener,
        StoreGoodAdapter.ModifyStoreGood, View.OnKeyListener, OnItemClickListener<Good> {
    private static final String TAG = StoresActivity.class.getSimpleName();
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
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.layout_no_store)
    RelativeLayout layoutNoStore;
    @BindView(R.id.btn_to_open_store)
    Button btnToOpenStore;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_total_good)
    TextView tvTotalGood;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.lv_store_good)
    AutoLoadRecyclerView lvStoreGood;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_store_title)
    LinearLayout layoutStoreTitle;

    /**
     * Time in milliseconds of the last Enter press that onKey accepted; 0 means no press has been
     * recorded yet.
     */
    private long mTimeStampFirst = 0;
    /**
     * Gid of the row whose more menu was opened last; more() sets it and onClick reads it for the
     * edit and drop actions.
     */
    String storeGoodId;
    /**
     * Filter popup window, created on the first createPopupChoose call and reused after that.
     */
    private MyPopupWindow chooseWindow;
    /**
     * Search keyword sent with every getShopMyGood request; it starts as an empty string.
     */
    private String keWord = "";
    /**
     * Shop info parsed from the id 1603 reply.
     */
    private Store store;
    /**
     * Action sheet that is showing now; more() dismisses any earlier sheet before it replaces this
     * reference.
     */
    private PopupDialog popupDialog;
    /**
     * Content view of the more-menu sheet, inflated again on each more() call.
     */
    private View head;
    /**
     * Goods from the last page-1 reply, with a blank Good added at the end when the list is not
     * empty.
     */
    private List<Good> goods;
    private StoreGoodAdapter adapter;
    /**
     * Rows of the filter popup; initData seeds one price row with its unit.
     */
    private List<PopupChoose> chooses;
    /**
     * Price bounds taken from the filter popup's finish button and sent with getShopMyGood.
     */
    private String priceLow = "", priceHigh = "";
    /**
     * Gid and good read by dialogListener's top, comment and delete actions.
     */
    private String mGid; //菜单中的商品ID
    private Good mShoopGood; //菜单中的商品


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout here; the adapter and listeners are wired in initView and the data
        // is loaded in initData.
        setContentView(R.layout.activity_store);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_my_store), true, null);
        // The adapter starts with an empty list; rows arrive through replaceAll and loadMoreList
        // in onSuccess.
        adapter = new StoreGoodAdapter(lvStoreGood, new ArrayList<Good>(), R.layout.item_good_store_home);
        adapter.setModifyStoreGood(this);
        adapter.setOnItemClickListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);
        lvStoreGood.setOnLoadMoreListener(this);
        etSearch.setOnKeyListener(this);
        // Registers this activity so page info from list replies reaches onPageInfo, which sets
        // the total count.
        callback.setOnPaginationListener(this);
    }

    @Override
    protected void initData() {
        // Shows a zero total until onPageInfo reports the real count for the list.
        tvTotalGood.setText("全部商品（0）");
        chooses = new ArrayList<>();
        chooses.add(new PopupChoose("价格", "元"));
        // Only a logged-in user whose user info has isshop set gets the store layout. A guest, or
        // a logged-in user without a shop, gets the open-store panel.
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

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 whenever the activity comes back from the stopped state, so changes made
        // in screens opened from here show up in the list.
        refreshLayout.startRefresh(refreshListener);
    }

    /**
     * Fills the header from the shop info, then starts the refresh. For owners this is the point
     * where the goods list first loads.
     */
    private void bindData(Store store) {
        GlideLoader.setPortrait(mContext, store.getSimg(), ivStoreLogo);
        tvStoreName.setText(store.getSname());
        refreshLayout.startRefresh(refreshListener);
    }


    @OnClick({R.id.layout_back, R.id.btn_to_open_store, R.id.layout_edit_store, R.id.buy_package, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.btn_to_open_store:
                openStore();
                break;
            case R.id.layout_edit_store:
                // The loading indicator stays up until onSuccess handles id 3003, which opens the
                // returned page in HtmlWebActivity.
                showLoading("正在请求，请稍后");
                spliUrl("editshop", 3003);
                break;
            case R.id.buy_package:
                Bundle bundle = new Bundle();
                // Sends the flag "1" under the key taocanis to BuyMealActivity.
                bundle.putString("taocanis", "1");
                startActivity(BuyMealActivity.class, bundle);
                break;
            case R.id.tv_filter:
                startActivity(BuyReleaseActivity.class);
                break;
        }
    }

    /**
     * Handles the buttons of a sheet whose layout reuses gender button ids: male means top and
     * female means comment, as the inline labels say.
     */
    private View.OnClickListener dialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_male: //置顶
                    // On success the reply arrives as id 1609, which shows a toast and reloads
                    // page 1 with the current keyword and price range.
                    QRequest.topGood(mGid, callback);
                    showLoading("置顶中...");
                    popupDialog.dismiss();
                    break;
                case R.id.btn_female: //评价
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("goods", mShoopGood);
                    startActivity(GoodCommentActivity.class, bundle);
                    popupDialog.dismiss();
                    break;
                case R.id.btn_delete:
                    // Delete asks for confirmation first and sends deleteGoods only from the
                    // positive button. The sheet is dismissed at once either way.
                    DialogUtils.showAlert(mContext, "温馨提示", "是否删除此商品？",
                            new DialogInterface.OnClickListener() {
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
                    // Clearing the reference after cancel means the next use must build a new
                    // dialog.
                    popupDialog = null;
                    break;
            }
        }
    };

    /**
     * Handles the sheet built in more(). The camera button means edit and the album button means
     * delete, and both use storeGoodId.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera:// 编辑
                Bundle bundle = new Bundle();
                bundle.putString("id", storeGoodId);
                // Request code 8882 makes onActivityResult refresh the list when the edit screen
                // returns RESULT_OK.
                startActivityForResult(EditeStoreGoodActivity.class, bundle, 8882);
                popupDialog.dismiss();
                break;
            case R.id.btn_album:// 删除
                // Sends the delete without a confirmation dialog, unlike the delete in
                // dialogListener.
                QRequest.dropGoods(storeGoodId, callback);
                showLoading("正在删除，请稍后");
                popupDialog.dismiss();
                break;
            case R.id.btn_cancel:// 取消
                popupDialog.dismiss();
                break;

        }

    }

    /**
     * 点击刷新时刷新数据
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Page goes back to 1 so that the next onLoadMore asks for page 2. Every refresh call
            // site depends on this reset.
            page = 1;
            QRequest.shopGoodsList(page + "", "", callback);
            // The reply comes back as id 2038 and is written into tvStoreType.
            QRequest.getBuyNum(callback);//获取剩余求购次数
        }
    };

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1603:// 获取店铺信息
                Log.w(TAG + " 获取店铺信息：", data);
                store = getGson().fromJson(data, Store.class);
                bindData(store);
                break;
            case 1602://获取开店审核结果
                L.w(TAG + " " + "获取开店结果：", data);
                // An empty reply means there is no application yet. The method returns before
                // dismissLoading, so the indicator stays up until the shopapply URL arrives as id
                // 3005.
                if (data.isEmpty()) {//无数据，则去申请开店
                    showLoading("正在请求，请稍后");
                    spliUrl("shopapply", 3005);
                    return;
                }
                // Otherwise an application exists, and StoreResultActivity receives its sastatus
                // as type together with the whole StoreAuth object.
                StoreAuth auth = getGson().fromJson(data, StoreAuth.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", auth.getSastatus());
                bundle.putSerializable("store_auth", auth);
                startActivity(StoreResultActivity.class, bundle);
                break;
            case 3005://去开店申请
                Log.w(TAG + "shopapply", data);
                // The raw reply goes through Utils.tokenUrl before it is opened. The 1101 request
                // code leads to StoreResultActivity with type "0" when the page returns RESULT_OK.
                String s = Utils.tokenUrl(data);
                bundle = new Bundle();
                bundle.putString("url", s);
                bundle.putString("title", "开店申请");
                startActivityForResult(HtmlWebActivity.class, bundle, 1101);
                break;
            case 3003://编辑店铺信息
                Log.w(TAG + "editshop", data);
                s = Utils.tokenUrl(data);
                bundle = new Bundle();
                bundle.putString("url", s);
                bundle.putString("title", "编辑店铺信息");
                startActivity(HtmlWebActivity.class, bundle);
                break;
            case 1612:// 店铺商品列表
                Log.w(TAG + " 店铺商品列表sss", data);
                // Replaces the whole list. For example, 3 goods hide the no-data text and give the
                // adapter 4 rows, the last one blank. An empty list shows the no-data text and
                // clears the adapter. A null parse leaves the adapter as it was.
                goods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(goods)) {
                    if (isListHasData(goods)) {
                        tvNoData.setVisibility(View.GONE);
                        goods.add(new Good());//末尾添加一个空数据
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter.replaceAll(goods);
                }
                // Stops the spinner whether or not the parsed list was usable.
                refreshLayout.stopRefresh();
                break;
            case 1613:// 上拉加载
                List<Good> moreGoods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(moreGoods)) {
                    // Appends the next page and passes a fresh blank Good, matching the blank row
                    // added on refresh. The refresh indicator is not touched because load-more
                    // does not start it.
                    adapter.loadMoreList(moreGoods, new Good());//末尾添加一个空数据
                }
                break;
            case 2039:// 删除商品
                com.zensadex.haha.util.T.showShort(mContext, "商品已删除");
                // A successful delete reloads from page 1 through the refresh listener.
                refreshLayout.startRefresh(refreshListener);
                break;
            case 2040://获取商品详情（修改）
                Log.w(TAG, data);
                // The reply is parsed twice: into BuyOrder for the typed fields, and as a
                // JSONObject to read "img" raw. optString gives an empty string when "img" is
                // absent.
                BuyOrder buyOrder = getGson().fromJson(data, BuyOrder.class);
                JSONObject js = new JSONObject(data);
                String images = js.optString("img");
                bundle = new Bundle();
                bundle.putString("order_id", buyOrder.getOrder_id());
                bundle.putString("pname", buyOrder.getPlatform());
                bundle.putString("imgs", images);
                bundle.putString("goods_info", buyOrder.getGname());
                bundle.putString("good_des", buyOrder.getDetail());
                bundle.putString("good_num", buyOrder.getCount());
                bundle.putString("reward_type", buyOrder.getCommissiontype());
                bundle.putString("commission", buyOrder.getCommission());
                bundle.putString("commission_item", buyOrder.getCommission_item());
                bundle.putString("good_price", buyOrder.getGprice());
                bundle.putString("check_num", buyOrder.getNeedverif());
                bundle.putString("gender", buyOrder.getGender());
                bundle.putString("order_money", buyOrder.getOrder_price());
                bundle.putString("order_buy_num", buyOrder.getPackage_degree());
                bundle.putString("order_name", buyOrder.getOrder_name());
                startActivity(EditReleaseActivity.class, bundle);
                break;
            case 1609://置顶
                com.zensadex.haha.util.T.showShort(mContext, "商品已置顶");
                page = 1;
                // Reloads page 1 directly through getShopMyGood with the keyword and price range,
                // so the swipe indicator is not started.
                QRequest.getShopMyGood(page + "", MainApplication.app.getUserInfo().getMid(), keWord, priceLow, priceHigh, callback);
                break;
            case 2033://获取商品详情
                android.util.Log.w(TAG + "订单追加", data);
                buyOrder = getGson().fromJson(data, BuyOrder.class);
                js = new JSONObject(data);
                images = js.optString("img");
                bundle = new Bundle();
                bundle.putString("order_id", buyOrder.getOrder_id());
                bundle.putString("pname", buyOrder.getPlatform());
                // Compared with the 2040 branch, this bundle also carries purl, account_url,
                // evaluate_url, buy_again and rejected for ConfirmAddBuyNumActivity.
                bundle.putString("purl",buyOrder.getPimg());
                bundle.putString("account_url", buyOrder.getAccount_url());
                bundle.putString("evaluate_url", buyOrder.getEvaluate_url());
                bundle.putString("imgs", images);
                bundle.putString("goods_info", buyOrder.getGname());
                bundle.putString("good_des", buyOrder.getDetail());
                bundle.putString("good_num", buyOrder.getCount());
                bundle.putString("reward_type", buyOrder.getCommissiontype());
                bundle.putString("commission", buyOrder.getCommission());
                bundle.putString("commission_item", buyOrder.getCommission_item());
                bundle.putString("good_price", buyOrder.getGprice());
                bundle.putString("check_num", buyOrder.getNeedverif());
                bundle.putString("gender", buyOrder.getGender());
                bundle.putString("buy_again", buyOrder.getBuy_again());  //是否允许求购
                bundle.putString("rejected", buyOrder.getRejected());   //是否是被打回的
                bundle.putString("order_money", buyOrder.getOrder_price());
                bundle.putString("order_buy_num", buyOrder.getPackage_degree());
                bundle.putString("order_name", buyOrder.getOrder_name());
                startActivityForResult(ConfirmAddBuyNumActivity.class, bundle, 8004);
                break;
            case 2038:
                // The reply body is shown as-is after the label.
                tvStoreType.setText("剩余求购次数：" + data);
                break;
            case 2031:
                // Resets the page and reloads the list through the refresh listener.
                page = 1;
                refreshLayout.startRefresh(refreshListener);
                break;
            case 1606://擦亮店铺商品
                com.zensadex.haha.util.T.showShort(mContext, "商品已擦亮");
                page = 1;
                QRequest.getShopMyGood(page + "", MainApplication.app.getUserInfo().getMid(), keWord, priceLow, priceHigh, callback);
                break;
        }
        dismissLoading();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Only a failed load-more rolls the page back. For example, onLoadMore moves page from 2
        // to 3, the failure returns it to 2, and the next load-more asks for page 3 again.
        if (id == 1613) --page;
        // Code "201" shows the message in a dialog; any other code goes to showError.
        if (code.equals("201")) {
            Utils.showDialog(this, msg);
        } else {
            showError(msg);
        }
        // Stops the spinner for every failing id, including ones that never started it.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        if (id == 1613) --page;
        showNetError();
        refreshLayout.stopRefresh();
    }


    /**
     * Switches between the store panel and the open-store panel. Only the store path requests the
     * shop info, whose id 1603 reply goes on through bindData to the list refresh.
     */
    public void hasStore(boolean has) {
        if (has) {
            if (Build.VERSION.SDK_INT >= 21) {
            }
            layoutNoStore.setVisibility(View.GONE);
            layoutMyStore.setVisibility(View.VISIBLE);
            QRequest.shopInfo(MainApplication.app.getUserInfo().getMid(), callback);
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
            }
            layoutNoStore.setVisibility(View.VISIBLE);
            layoutMyStore.setVisibility(View.GONE);
        }
    }

    public void openStore() {
        if (MainApplication.app.isLogin()) {//如果用户已经登录，则去开通应用
            // Logged-in users get the application status, which is handled as id 1602.
            QRequest.getShopApply(callback);
            showLoading("正在获取...");
        } else {
            // Guests go to phone login first. A RESULT_OK under 8885 then runs hasStore in
            // onActivityResult.
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    /**
     * 加载更多数据
     */
    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent; onFailure and onNetError undo this for
        // id 1613.
        page++;
        QRequest.shopGoodsListMore(page + "", "", callback);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onPageInfo(String pageInfo, int id) {
        L.d(TAG, pageInfo);
        Pagenation pagenation;
        switch (id) {
            case 1612:// 店铺商品列表
                pagenation = getGson().fromJson(pageInfo, Pagenation.class);
                tvTotalGood.setText("全部商品（" + pagenation.getTotalCount() + "）");
                break;
        }

    }

    public void refreshShopList() {
        // Same reload that the top and polish success branches run: page 1 with the keyword and
        // price range.
        page = 1;
        QRequest.getShopMyGood(page + "", MainApplication.app.getUserInfo().getMid(), keWord, priceLow, priceHigh, callback);
    }

    /**
     * 跳转到商品擦亮页面
     */

    @Override
    public void polishTa(int position, String gid) {
        // Opens PolishActivity for the good; the position is not used.
        Bundle bundle = new Bundle();
        bundle.putString("id", gid);
        startActivity(PolishActivity.class, bundle);
    }

    /**
     * 点击上架下架
     */
    @Override
    public void offShelf(int position, final String gid, String isshelves) {
        // "1" is treated as on the shelf, so the dialog asks to take the good off. Any other value
        // asks to put it on. Both positive buttons send the same upDownGoods request; only the
        // dialog text differs.
        if (isshelves.equals("1")) {
            DialogUtils.showAlert(this, "温馨提示", "是否确认下架此商品？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            QRequest.upDownGoods(gid, callback);
                        }
                    }).show();
        } else {
            DialogUtils.showAlert(mContext, "温馨提示", "是否确认上架此商品？",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            QRequest.upDownGoods(gid, callback);
                        }
                    }
            ).show();
        }
    }

    @Override
    public void editGood(int position, final Good good) {
        final EditText et = new EditText(this);
        // Number input class, so the keyboard offers digits only.
        et.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(this).setTitle("请填写追加求购次数")
                .setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String str = et.getText().toString();
                        // Empty text and values of 0 or less get the same message. For example,
                        // "0" is rejected and "3" is sent.
                        if (str.equals("")) {
                            Utils.showDialog(mContext, "您的追加次数必须大于0");
                        } else if (Integer.parseInt(str) <= 0) {
                            Utils.showDialog(mContext, "您的追加次数必须大于0");
                        } else {
                            // Sends the text read again from the field, so input such as "05"
                            // reaches the request unchanged rather than as the parsed number.
                            QRequest.addBuyNum(good.getGid(), et.getText().toString(), callback);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void moreGood(int position, String gid, Good shopGood) {
        Bundle bundle = new Bundle();
        bundle.putString("id", gid);
        // Opens AboutOrderActivity for the gid; position and shopGood are not used.
        startActivity(AboutOrderActivity.class, bundle);
    }

    @Override
    public void more(int position, String gid, Good shopGood) { //点击编辑
        // Stores the gid for onClick, then builds a fresh sheet. Any sheet still showing is
        // dismissed first, so only one is open at a time.
        storeGoodId = gid;
        head = getLayoutInflater().inflate(R.layout.dialog_more_layout, null);
        head.findViewById(R.id.btn_camera).setOnClickListener(this);
        head.findViewById(R.id.btn_album).setOnClickListener(this);
        head.findViewById(R.id.btn_cancel).setOnClickListener(this);
        if (popupDialog != null) {
            popupDialog.dismiss();
            popupDialog = null;
        }
        popupDialog = new PopupDialog(this, head);
        popupDialog.show();
    }

    /**
     * 点击键盘回车，隐藏软键盘
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
        // Enter hides the soft keyboard when the input method is active. Returning false lets the
        // EditText still handle the key itself.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            long iCurTime = System.currentTimeMillis();
            if (mTimeStampFirst == 0 || iCurTime - mTimeStampFirst > 800) {
                mTimeStampFirst = iCurTime;
                if (etSearch.getText().toString().isEmpty()) {
                }
            }
        }
        return false;
    }

    /**
     * Builds the price filter popup below viewLine. Its outside area dismisses it, reset clears
     * the adapter's inputs, and finish stores the range and starts a refresh.
     */
    private void createPopupChoose() {
        View popupView = getLayoutInflater().inflate(R.layout.layout_popup_choose, null);
        LinearLayout layoutPopup = (LinearLayout) popupView.findViewById(R.id.layout_popup_choose);
        RecyclerView lvChoose = (RecyclerView) popupView.findViewById(R.id.lv_choose);
        lvChoose.setLayoutManager(new LinearLayoutManager(mContext));
        View outside = popupView.findViewById(R.id.layout_outside);
        Button resetButton = (Button) popupView.findViewById(R.id.btn_reset);
        Button finishButton = (Button) popupView.findViewById(R.id.btn_finish);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On Android N and later, the bottom padding uses the stored status_bar_height value,
            // or 50 when none is stored.
            layoutPopup.setPadding(0, 0, 0,
                    D.getInstance(mContext).getInt("status_bar_height", 50));
        }
        final PopupChooseAdapter adapter = new PopupChooseAdapter(lvChoose, chooses, R.layout.item_popup_choose);
        // The window is configured only on the first call: full screen, with a translucent black
        // background (ARGB alpha 0x50), focusable and touchable outside. Later calls only show it
        // again.
        if (chooseWindow == null) {
            chooseWindow = new MyPopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            chooseWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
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
                adapter.clearTextGuang();
            }
        });
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the range from the adapter before the refresh starts, then closes the
                // popup if it is showing.
                priceLow = adapter.getPriceLow();
                priceHigh = adapter.getPriceHigh();
                refreshLayout.startRefresh(refreshListener);
                if (chooseWindow.isShowing())
                    chooseWindow.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1101:
                    Bundle bundle = new Bundle();
                    // Type "0" is sent after the open-store web page returns RESULT_OK.
                    bundle.putString("type", "0");
                    startActivity(StoreResultActivity.class, bundle);
                    break;
                case 8882:
                    refreshLayout.startRefresh(refreshListener);
                    break;
                case 8885:
                    // After login, a shop owner gets the owner layout and the shop info.
                    hasStore(MainApplication.app.getUserInfo().getIsshop());
                    break;
            }
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Good good, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", good.getGid());
        startActivity(PolishActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Good good, int position) {
        // Returns false, so a long press is not consumed here.
        return false;
    }
}
