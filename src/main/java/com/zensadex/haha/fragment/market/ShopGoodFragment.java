/*
 * Shows a pageable list of goods for one goods category, with sort, price-filter and layout
 * controls, and handles per-item actions such as contacting the seller, liking and resharing.
 * Every list reload goes through refreshListener, which resets to page 1 and sends the current
 * filter fields: type, keyword, sort, gtcId, gcId, priceLow and priceHigh. Responses arrive in
 * onSuccess, keyed by request code, which either replaces or appends list data. The item-action
 * callbacks store the tapped row in mPosition before sending their request, so the matching
 * onSuccess branch can update that row. Login and logout broadcasts, the sort popup and the price
 * popup all trigger a fresh reload.
 */
package com.zensadex.haha.fragment.market;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.activity.market.SortActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.adapter.MarketGoodAdapter;
import com.zensadex.haha.adapter.PopupArrayAdapter;
import com.zensadex.haha.adapter.PopupChooseAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.GoodsTypeOne;
import com.zensadex.haha.bean.PopupArray;
import com.zensadex.haha.bean.PopupChoose;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.inter.OnLoginStatusChangeListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.OnMessageReceiver;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MyPopupWindow;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as its own click, load-more, item-operation, login-status and item-click listener, so the
 * adapters and receiver call straight back into this fragment.
 */
public class ShopGoodFragment extends BaseFragment implements View.OnClickListener,
        AutoLoadRecyclerView.OnLoadMoreListener, MarketGoodAdapter.OnGoodOperationListener,
        OnLoginStatusChangeListener,OnItemClickListener<Good> {
    private static final String TAG = ShopGoodFragment.class.getSimpleName();
    @BindView(R.id.tv_array) TextView tvArray;
    @BindView(R.id.iv_change) ImageView ivChange;
    @BindView(R.id.layout_array) LinearLayout layoutArray;
    @BindView(R.id.layout_sort) LinearLayout layoutSort;

    @BindView(R.id.layout_choose) LinearLayout layoutChoose;
    @BindView(R.id.layout_operation) LinearLayout layoutOperation;
    @BindView(R.id.lv_good) AutoLoadRecyclerView lvGood;
    @BindView(R.id.tv_no_data) TextView tvNoData;
    @BindView(R.id.refresh_layout) MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.fab_top) FloatingActionButton fabTop;

    private OnMessageReceiver receiver;
    private List<Good> goods;
    /**
     * Row index of the last item action, written by onService, onCollect and onResale and read
     * when the matching response arrives.
     */
    private int mPosition = 0;
    private PopupDialog chooseWindow;
    private MarketGoodAdapter adapter;
    private LinearLayoutManager linearManager;
    private GridLayoutManager gridManager;
    /**
     * Category passed in through newInstance, which supplies the initial type and gcId filters.
     */
    private GoodsTypeOne one;
    /**
     * Query filters sent with every list request; keyword and gtcId are not changed anywhere in
     * this class, so they stay empty.
     */
    private String type = "";
    private String keyword = "";
    private String sort = "";
    private String gtcId = "";
    private String gcId = "";
    private String priceLow = "";
    private String priceHigh = "";

    /**
     * Stores the category under the "type" key; initView reads it back from the same key, so the
     * two must match.
     */
    public static ShopGoodFragment newInstance(GoodsTypeOne type) {

        Bundle args = new Bundle();
        args.putSerializable("type", type);
        ShopGoodFragment fragment = new ShopGoodFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_good;
    }

    @Override
    protected void initView() {
        // The receiver listens for the login and logout actions and is unregistered in
        // onDestroyView, keeping registration tied to the view's lifetime.
        receiver = new OnMessageReceiver(this);
        getBaseActivity().registerReceiver(receiver, "com.zensadex.haha.ACTION_USER_LOGIN",
                "com.zensadex.haha.ACTION_USER_LOGOUT");

        one = (GoodsTypeOne) getArguments().getSerializable("type");
        // With no category argument, type and gcId keep their empty defaults and the request is
        // sent without them.
        if(one != null){
            type = one.getType();
            gcId = one.getGcid();
        }
        linearManager = new LinearLayoutManager(getActivity());
        // Both managers are created once and swapped by the layout toggle; the grid uses two
        // columns.
        gridManager = new GridLayoutManager(getActivity(), 2);
        // Starts with an empty list, so nothing shows until the first refresh response replaces
        // the contents.
        adapter = new MarketGoodAdapter(lvGood, new ArrayList<Good>());
        adapter.setOnGoodOperationListener(this);
        adapter.setOnItemClickListener(this);
        initListener();
    }

    @Override
    public void onDestroyView() {
        getBaseActivity().unregisterReceiver(receiver);
        super.onDestroyView();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        /** 加载更多 */
        lvGood.setOnLoadMoreListener(this);

        layoutArray.setOnClickListener(this);
        layoutSort.setOnClickListener(this);
        layoutChoose.setOnClickListener(this);
        fabTop.setOnClickListener(this);
        ivChange.setOnClickListener(this);

        // A dy of -1 hides the back-to-top button; any other value shows it.
        lvGood.setOnScrollListener(new AutoLoadRecyclerView.OnScrollListener() {
            @Override public void onScroll(int dy) {
                if(dy == -1){
                    fabTop.hide();
                }else{
                    fabTop.show();
                }
            }
        });
    }

    /**
     * Menus are built before the first refresh so the sort popup has its entries when it first
     * opens.
     */
    @Override
    protected void initData() {
        initMenus();
        refreshLayout.startRefresh(refreshListener);
    }

    /**
     * Sort popup, created on first open and reused after that.
     */
    private MyPopupWindow arrayWindow;
    /**
     * Sort options; exactly one is marked chosen, starting with the entry whose id is "0".
     */
    private List<PopupArray> arrays;
    private List<PopupChoose> chooses;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_array:
                createPopupArray();
                break;
            case R.id.layout_sort://分类
                Bundle bundle = new Bundle();
                bundle.putString("type", "search_home_guang");
                // Opens the category screen with request code 8879.
                startActivityForResult(SortActivity.class, bundle, 8879);
                break;
            case R.id.layout_choose://筛选
                createPopupChoose();
                break;
            case R.id.iv_change:
                // Switches between grid and list layouts. A new adapter is built over the current
                // goods, passing 1 for the grid form, and both listeners are attached again
                // because the old adapter held them.
                if (lvGood.getLayoutManager() instanceof GridLayoutManager) {
                    lvGood.setLayoutManager(linearManager);
                    adapter = new MarketGoodAdapter(lvGood, goods);
                    ivChange.setImageResource(R.mipmap.row_two);
                } else {
                    lvGood.setLayoutManager(gridManager);
                    adapter = new MarketGoodAdapter(lvGood, goods, 1);
                    ivChange.setImageResource(R.mipmap.row_one);
                }
                adapter.setOnItemClickListener(this);
                adapter.setOnGoodOperationListener(this);
                break;
            case R.id.fab_top:
                // Scrolls back to the first row.
                lvGood.smoothScrollToPosition(0);
                fabTop.show();
                break;
        }
    }

    /** 下拉刷新监听 */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout
            .OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Each refresh starts again from page 1, so load-more requests continue from here.
            page = 1;
            QRequest.goodGuang2(type, page + "", keyword, sort, gtcId, gcId, priceLow, priceHigh, callback);
        }
    };

    /**
     * Request code 1301 replaces the whole list and 1302 appends to it. Codes 1210, 1404, 1213 and
     * 1165 act on the row at mPosition. Every path ends in stopRefresh.
     */
    @Override
    public void onSuccess(String result, int requestCode) throws JSONException {
        List<Good> moreGoods;
        User otherUser;
        switch (requestCode) {
            case 1301:
                goods = getGson().fromJson(result, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(goods)) {
                    // When the list has data, a blank Good is appended as an extra trailing row;
                    // an empty result shows the no-data text instead.
                    if (isListHasData(goods)) {
                        tvNoData.setVisibility(View.GONE);
                        goods.add(new Good());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter.replaceAll(goods);
                }
                break;
            case 1302:
                moreGoods = getGson().fromJson(result, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(moreGoods)) {
                    // Appended pages also receive a blank Good, passed along with the new items.
                    adapter.loadMoreList(moreGoods, new Good());
                }
                break;
            case 1210:
                // Bumps the share count shown on the row before the images are fetched for
                // sharing.
                goods.get(mPosition).setGshare(goods.get(mPosition).getGshare() + 1);
                adapter.notifyItemChanged(mPosition);
                GlideLoader glideLoader = GlideLoader.init(getActivity());
                // The completion listener is attached before downloadPics starts, so the
                // downloaded image URIs are handed to the share call and the downloading indicator
                // is dismissed when they are ready.
                glideLoader.setOnGlideCompleteListener(new GlideLoader.OnGlideCompleteListener() {
                    @Override
                    public void onGlideComplete(ArrayList<Uri> uris) {
                        Utils.shareToWechatCircle(getActivity(), uris, goods.get(mPosition).getGname());
                        getBaseActivity().dismissDownloading();
                    }
                });
                glideLoader.downloadPics(getActivity(), goods.get(mPosition).getImgs());
                getBaseActivity().showDownloading();
                break;
            case 1404://添加喜欢成功
                T.showShort(getActivity(), "添加喜欢成功，可在 个人中心-我的喜欢-商品列表 中查看");
                // Adjusts the like flag and count locally rather than reloading. For example, a
                // count of 4 becomes 5 here and goes back to 4 on cancel.
                goods.get(mPosition).setIscollection(true);
                goods.get(mPosition).setCollectioncount(goods.get(mPosition).getCollectioncount() + 1);
                adapter.notifyItemChanged(mPosition);
                break;
            case 1213://取消喜欢成功
                T.showShort(getActivity(), "取消喜欢成功");
                goods.get(mPosition).setIscollection(false);
                goods.get(mPosition).setCollectioncount(goods.get(mPosition).getCollectioncount() - 1);
                adapter.notifyItemChanged(mPosition);
                break;
            case 1165://联系卖家成功
                // The response is parsed as the seller's profile, and its id, nickname and image
                // open a chat that carries the selected good.
                otherUser = getGson().fromJson(result, User.class);
                String mid = otherUser.getMid();
                String title = otherUser.getMnickname();
                String portrait = otherUser.getMimg();
                RongCloudEvent.startServiceChat(getActivity(), mid, title, portrait, goods.get(mPosition));
                break;
        }
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String result, String errorCode, int requestCode) throws JSONException {
        // A failed load-more rolls back the page increment from onLoadMore. For example, if page 3
        // fails, page returns to 2, so the next scroll asks for page 3 again.
        if (requestCode == 1302) --page;
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int requestCode) {
        if (requestCode == 1302) --page;
        refreshLayout.stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Increments the page before the request; onFailure and onNetError undo the increment if
        // the request fails.
        page++;
        QRequest.goodGuang2More(type, page + "", keyword, sort,gtcId,gcId,priceLow,priceHigh, callback);
    }


    /**
     * Sort ids "0" to "3" become the sort filter when chosen. The filter popup holds a single
     * price row.
     */
    private void initMenus() {
        arrays = new ArrayList<>();
        arrays.add(new PopupArray("综合排序", true, "0"));
        arrays.add(new PopupArray("价格从高到低", false, "1"));
        arrays.add(new PopupArray("价格从低到高", false, "2"));
        arrays.add(new PopupArray("销量优先", false, "3"));

        chooses = new ArrayList<>();
        chooses.add(new PopupChoose("价格", "元"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {

            }
        }
    }

    @Override
    public void onService(Good good, int position) {
        mPosition = position;
        if(MainApplication.app.isLogin()) {
            // The seller id comes from the good's shop, and the seller profile is requested before
            // any chat can open.
            String mid = good.getShop().getMid();
            QRequest.userInfoOther(mid, callback);
            getBaseActivity().showLoading("获取卖家...");
        }else{
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onCollect(Good good, int position) {
        mPosition = position;
        if(MainApplication.app.isLogin()) {
            if (good.iscollection()) {
                QRequest.collectionGoodCancel(good.getGid(),  callback);
                getBaseActivity().showLoading("取消喜欢...");
            } else {
                QRequest.collection(good.getGid(),  callback);
                getBaseActivity().showLoading("添加喜欢...");
            }
        }else{
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onResale(Good good, int position) {
        // Unlike onService and onCollect, this sends the resale request without checking login.
        mPosition = position;
        QRequest.resale(good.getGid(), callback);
    }

    /**
     * 排序
     */
    private void createPopupArray() {
        View popupView = getBaseActivity().getLayoutInflater().inflate(R.layout.layout_popup_array, null);
        RecyclerView lvArray = (RecyclerView) popupView.findViewById(R.id.lv_array);
        lvArray.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        View outside = popupView.findViewById(R.id.layout_outside);
        // This local adapter hides the fragment's list adapter within this method.
        final PopupArrayAdapter adapter = new PopupArrayAdapter(lvArray, arrays, R.layout.item_popup_array);
        adapter.setOnItemClickListener(new OnItemClickListener<PopupArray>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PopupArray item, int position) {
                // Picking the option that is already chosen only closes the popup. Any other pick
                // marks that option alone as chosen, stores its id as the sort filter and reloads
                // from page 1.
                if (!item.isChoose()) {
                    tvArray.setText(item.getContent());
                    Utils.setTriangleUp(true, tvArray);
                    for (int i = 0; i < arrays.size(); i++) {
                        if (i == position) {
                            arrays.get(i).setChoose(true);
                        } else {
                            arrays.get(i).setChoose(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    sort = item.getId();
                    refreshLayout.startRefresh(refreshListener);
                }
                arrayWindow.dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, PopupArray item, int position) {
                return false;
            }
        });
        // The popup window is built only on the first open, with full-screen size, a translucent
        // background and outside touches allowed; later opens just show it below the sort bar.
        if (arrayWindow == null) {
            arrayWindow = new MyPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            arrayWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
            arrayWindow.setFocusable(true);
            arrayWindow.setOutsideTouchable(true);
            arrayWindow.update();
            arrayWindow.showAsDropDown(layoutArray);
        } else {
            arrayWindow.showAsDropDown(layoutArray);
        }
        tvArray.setText(tvArray.getText().toString());
        // Passes false while the popup is open; the dismiss listener passes true again when it
        // closes.
        Utils.setTriangleUp(false, tvArray);
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrayWindow.isShowing()) {
                    arrayWindow.dismiss();
                }
            }
        });

        arrayWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvArray.setText(tvArray.getText().toString());
                Utils.setTriangleUp(true, tvArray);
            }
        });
    }

    private void createPopupChoose() {
        View popupView = getBaseActivity().getLayoutInflater().inflate(R.layout.layout_popup_choose, null);
        RecyclerView lvChoose = (RecyclerView) popupView.findViewById(R.id.lv_choose);
        lvChoose.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        View outside = popupView.findViewById(R.id.layout_outside);
        Button resetButton = (Button) popupView.findViewById(R.id.btn_reset);
        Button finishButton = (Button) popupView.findViewById(R.id.btn_finish);
        // Price inputs live in this adapter; reset clears them, and finish copies its low and high
        // values into the filters.
        final PopupChooseAdapter adapter = new PopupChooseAdapter(lvChoose, chooses,
                R.layout.item_popup_choose);
        // The dialog is created on the first open and reused after that.
        if (chooseWindow == null) {
            chooseWindow = new PopupDialog(getActivity(), popupView, 2);
            chooseWindow.show();
        } else {
            chooseWindow.show();
        }
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Stores the entered price range and reloads from page 1 with it.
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
     * Both login and logout reload the list, so per-user fields such as the like state are fetched
     * again.
     */
    @Override
    public void onLogin() {
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onLogout() {
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Good item, int position) {
        // Opens the detail screen, passing the good's id under "id".
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getGid());
        startActivity(GoodDetailActivity.class, bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Good item, int position) {
        return false;
    }
}
