/*
 * Shows a paged list of goods that the user can sort, filter by platform or reward type, and
 * search, and handles per-item actions such as favouriting, resale sharing and opening a
 * customer-service chat. A pull-to-refresh or any menu change reloads page 1 through
 * refreshListener, and scrolling to the end asks for the next page through onLoadMore. Every
 * server reply for the list, the actions and the unread badge arrives in onSuccess, keyed by
 * request id, which updates goods and the adapter. mPosition and tgood carry the tapped row from
 * the action handlers to that reply. initMenus must run before any popup opens, and lazyLoad,
 * called from initListener, takes care of that.
 */
package com.zensadex.haha.fragment;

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
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodDetailNewActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.other.SearchActivity;
import com.zensadex.haha.activity.person.MessageSystemActivity;
import com.zensadex.haha.adapter.MarketGoodAdapter;
import com.zensadex.haha.adapter.PopupArrayAdapter;
import com.zensadex.haha.adapter.PopupChoosesAdapter;
import com.zensadex.haha.adapter.PopupFlatAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseFragment;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.PopupArray;
import com.zensadex.haha.bean.PopupChoo;
import com.zensadex.haha.bean.PopupChoose;
import com.zensadex.haha.bean.PopupChooses;
import com.zensadex.haha.bean.PopupFlats;
import com.zensadex.haha.bean.RcMessage;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MyPopupWindow;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Implements the click, item-operation, load-more and item-click listeners itself, so the views
 * and the adapter report straight back into this fragment.
 */
public class MarketFragment extends BaseFragment implements View.OnClickListener, MarketGoodAdapter.OnGoodOperationListener, AutoLoadRecyclerView.OnLoadMoreListener, OnItemClickListener<Good> {

    private static final String TAG = MarketFragment.class.getSimpleName();

    @BindView(R.id.fragment_market)
    RelativeLayout fragmentMarket;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.layout_array)
    LinearLayout layoutArray;
    @BindView(R.id.tv_array)
    TextView tvArray;
    @BindView(R.id.layout_sort)
    LinearLayout layoutSort;
    @BindView(R.id.tv_flat)
    TextView tvFlat;
    @BindView(R.id.layout_my_message)
    LinearLayout layoutMyMessage;
    @BindView(R.id.layout_choose)
    LinearLayout layoutChoose;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.lin_message)
    LinearLayout linMessage;
    @BindView(R.id.message_num)
    TextView messageNum;
    @BindView(R.id.layout_market)
    LinearLayout layoutMarket;
    @BindView(R.id.fab_top)
    FloatingActionButton fabTop;
    @BindView(R.id.lv_good)
    AutoLoadRecyclerView lvGood;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_operation)
    LinearLayout layoutOperation;


    private LinearLayoutManager linearManager;
    private GridLayoutManager gridManager;
    /**
     * Starts with an empty list and is filled only through replaceAll once a list reply arrives.
     */
    private MarketGoodAdapter adapter;

    /**
     * Each popup window is built on its first open and then kept and shown again on later opens.
     */
    private MyPopupWindow arrayWindow;
    /**
     * Sort menu entries; exactly one is marked chosen, and its id becomes the sort value sent to
     * the server.
     */
    private List<PopupArray> arrays;

    private MyPopupWindow flatsWindow;
    /**
     * Platform menu entries with ids "0" to "4". The chosen id becomes plat, and "0" is turned
     * into an empty string.
     */
    private List<PopupFlats> flats;

    private MyPopupWindow choosesWindow;
    private List<PopupChooses> choosess;
    private PopupDialog chooseWindow;
    /**
     * Reward-type entries shown by the filter popup. The chosen id ("0" to "2") becomes filter and
     * is sent unchanged.
     */
    private List<PopupChoo> choos;
    private List<RcMessage> rcMessageList;


    /**
     * Rows now on screen, in the same order as the adapter, so an index in mPosition names the
     * same good in both. A refresh replaces it, and each further page is appended to it.
     */
    private List<Good> goods;
    /**
     * plat, keyword, sort and filter are the only query values passed to the list requests. An
     * empty string is sent as it is.
     */
    private String plat = "";
    private String filter = "";
    private String keyword = "";
    private String sort = "";
    private String gtcId = "";
    private String gcId = "";
    private String priceLow = "";
    private String priceHigh = "";
    private String weightLow = "";
    private String weightHigh = "";
    private String sizeLow = "";
    private String sizeHigh = "";
    /**
     * Row index of the latest collect, resale or service tap. Only one is kept, so the action
     * reply always updates whichever row was tapped last.
     */
    private int mPosition = 0;
    /**
     * Good whose service chat is being requested; it goes into the chat only when the reply asks
     * for it.
     */
    private Good tgood;
    private List<PopupChoose> chooses;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    protected void initView() {
        // Unread-count request. Its reply (id 2051) sets the message badge; onStart asks again so
        // the badge follows changes made on other screens.
        QRequest.getBadgeNum(callback);
        linearManager = new LinearLayoutManager(getActivity());
        // Two-column grid manager, kept beside the linear one.
        gridManager = new GridLayoutManager(getActivity(), 2);
        adapter = new MarketGoodAdapter(lvGood, new ArrayList<Good>());
        adapter.setOnItemClickListener(this);
        adapter.setOnGoodOperationListener(this);
        // Runs last because it needs the adapter and the bound views to exist already.
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        lvGood.setOnLoadMoreListener(this);
        layoutArray.setOnClickListener(this);
        layoutSort.setOnClickListener(this);
        layoutMyMessage.setOnClickListener(this);
        layoutChoose.setOnClickListener(this);
        layoutSearch.setOnClickListener(this);
        fabTop.setOnClickListener(this);
        ivChange.setOnClickListener(this);
        // The list reports a scroll value: -1 hides the back-to-top button and any other value
        // shows it.
        lvGood.setOnScrollListener(new AutoLoadRecyclerView.OnScrollListener() {
            @Override
            public void onScroll(int dy) {
                if (dy == -1) {
                    fabTop.hide();
                } else {
                    fabTop.show();
                }
            }
        });
        // Builds the menus and starts the first load of page 1.
        lazyLoad();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.w(TAG, "onstart");
        QRequest.getBadgeNum(callback);
    }

    @Override
    protected void lazyLoad() {
        initMenus();
        // Passes the listener directly, so the spinner and the page-1 request start together.
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    protected void userVisible() {

    }

    @Override
    public void onClick(View view) {
        // Only the search case puts anything in this bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.layout_search:
                bundle.putString("type", "6");
                // Opens search with type "6" and request code 8868. onActivityResult takes no
                // action on this code.
                startActivityForResult(SearchActivity.class, bundle, 8868);
                break;
            case R.id.layout_my_message:
                // Messages need a login. Without one the phone-login screen opens with request
                // code 8885, the same code every login gate here uses.
                if (MainApplication.app.isLogin()) {
                    startActivity(MessageSystemActivity.class, new Bundle());
                } else {
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }
                break;
            case R.id.layout_array:
                createPopupArray();
                break;
            case R.id.layout_sort:
                createPopupFlat();
                break;
            case R.id.layout_choose:
                createPopupChoose();
                break;
            case R.id.fab_top:
                // Scrolls back to the first row and hides the button at once instead of waiting
                // for the next scroll event.
                lvGood.smoothScrollToPosition(0);
                fabTop.hide();
                break;
        }
    }

    /**
     * Each branch falls through to stopRefresh, so any reply, including badge and action replies,
     * ends the refresh spinner.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            // 刷新数据
            case 1202:
                Log.w(TAG, data);
                goods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                // A reply that parses to null leaves the screen as it is. An empty list shows the
                // no-data text and clears the adapter through replaceAll.
                if (isListNotNull(goods)) {
                    if (isListHasData(goods)) {
                        tvNoData.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter.replaceAll(goods);
                }
                break;
            // 上拉加载
            case 1203:
                List<Good> moreGoods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                // New rows go at the end: with 20 rows already held and 10 arriving, they take
                // indices 20 to 29, so earlier positions stay valid for mPosition.
                int size = goods.size();
                for (int i = 0; moreGoods != null && i < moreGoods.size(); i++) {
                    goods.add(size + i, moreGoods.get(i));
                }
                if (isListNotNull(moreGoods)) {
                    // The whole grown list is handed back to the adapter instead of notifying only
                    // the inserted range.
                    adapter.replaceAll(goods);
                }
                break;
            // 收藏
            case 1404:
                com.zensadex.haha.util.T.showShort(getActivity(), "添加收藏成功，可在 我的-我的收藏 中查看");
                // Updates the flag and the count locally to match the server, then redraws only
                // that row. For example, a count of 4 becomes 5; cancelling turns it back to 4.
                goods.get(mPosition).setIscollection(true);
                goods.get(mPosition).setCollectioncount(goods.get(mPosition).getCollectioncount() + 1);
                adapter.notifyItemChanged(mPosition);
                break;
            // 取消收藏
            case 1213:
                com.zensadex.haha.util.T.showShort(getActivity(), "取消收藏成功");
                goods.get(mPosition).setIscollection(false);
                goods.get(mPosition).setCollectioncount(goods.get(mPosition).getCollectioncount() - 1);
                adapter.notifyItemChanged(mPosition);
                break;
            // 分享 转卖
            case 1210:
                // Adds one share to the row, then downloads the good's images. When the download
                // completes, the images are shared with the good's name and the downloading
                // indicator is closed.
                goods.get(mPosition).setGshare(goods.get(mPosition).getGshare() + 1);
                adapter.notifyItemChanged(mPosition);
                GlideLoader glideLoader = GlideLoader.init(getActivity());
                glideLoader.setOnGlideCompleteListener(new GlideLoader.OnGlideCompleteListener() {
                    @Override
                    public void onGlideComplete(ArrayList<Uri> uris) {
                        Utils.shareToWechatCircle(getActivity(), uris, goods.get(mPosition).getGname());
                        getBaseActivity().dismissDownloading();
                    }
                });
                GlideLoader.init(getActivity()).downloadPics(getActivity(), goods.get(mPosition).getImgs());
                // Shown after the download starts and closed by the completion listener above.
                getBaseActivity().showDownloading();
                break;
            // 客服
            case 2022:
                Log.w(TAG, data);
                // A needsent value of "1" opens the chat with the tapped good attached; any other
                // value opens it without a good.
                GoodService service = getGson().fromJson(data, GoodService.class);
                String rcId = service.getRcid();
                String rcName = service.getUname();
                String rcImg = service.getImg();
                if (service.getNeedsent().equals("1")) {
                    RongCloudEvent.startServiceChat(getActivity(), rcId, rcName, rcImg, tgood);
                } else {
                    RongCloudEvent.startServiceChat(getActivity(), rcId, rcName, rcImg, null);
                }
                break;
            // 未读消息数
            case 2051:
                // The count arrives as text: "0" hides the badge, and any other value is shown as
                // it is.
                if (data.equals("0")) {
                    linMessage.setVisibility(View.GONE);
                } else {
                    linMessage.setVisibility(View.VISIBLE);
                    messageNum.setText(data);
                }
                break;
        }
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Takes back the increment from onLoadMore. If page 3 fails, page drops back to 2, and the
        // next scroll asks for 3 again.
        if (id == 1203) --page;
        // A failed further page is asked for again on the next scroll. Otherwise failures and
        // network errors only end the refresh indicator; the list and the filters stay.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        // Same page rollback as in onFailure, and a network error is also shown to the user.
        if (id == 1203) --page;
        showNetError();
        refreshLayout.stopRefresh();
    }


    @Override
    public void onLoadMore() {
        // Increases page before sending, so the request asks for the page after the last one
        // loaded.
        page++;
        QRequest.productSelf(page + "", "", plat, keyword, sort, filter, callback, 1);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Resets to the first page, so the next load-more asks for page 2. The final argument
            // is 0 here and 1 in onLoadMore.
            page = 1;
            QRequest.productSelf(page + "", "", plat, keyword, sort, filter, callback, 0);
        }
    };

    /**
     * Rebuilds all menu lists on every call, with the first entry of each chosen. Each first entry
     * has id "0" and stands for no restriction.
     */
    private void initMenus() {
        arrays = new ArrayList<>();
        arrays.add(new PopupArray("综合排序", true, "0"));
        arrays.add(new PopupArray("酬劳从高到低", false, "1"));
        arrays.add(new PopupArray("酬劳从低到高", false, "2"));
        arrays.add(new PopupArray("信誉优先", false, "3"));
        flats = new ArrayList<>();
        flats.add(new PopupFlats("全部平台", true, "0"));
        flats.add(new PopupFlats("淘宝", false, "1"));
        flats.add(new PopupFlats("天猫", false, "2"));
        flats.add(new PopupFlats("京东", false, "3"));
        flats.add(new PopupFlats("拼多多", false, "4"));
        choosess = new ArrayList<>();
        choosess.add(new PopupChooses(true, true, "0"));
        choos = new ArrayList<>();
        choos.add(new PopupChoo("全部酬劳", true, "0"));
        choos.add(new PopupChoo("实物酬劳", false, "1"));
        choos.add(new PopupChoo("现金酬劳", false, "2"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                default:
                    break;
            }
        }
    }

    @Override
    public void onService(Good good, int position) {
        // Recorded before the login check, so it is set even when the user is sent to log in.
        mPosition = position;

        if (MainApplication.app.isLogin()) {
            tgood = good;
            // The reply (id 2022) opens the chat.
            QRequest.getCustom(good.getGid(), callback);
            getBaseActivity().showLoading("获取客服...");
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onCollect(Good good, int position) {
        Log.w(TAG + "收藏", position + "");
        mPosition = position;
        if (MainApplication.app.isLogin()) {
            // The good's current flag decides the request. Removing replies with id 1213 and
            // adding with id 1404, and each reply flips the flag.
            if (good.iscollection()) {
                QRequest.collectionGoodCancel(good.getGid(), callback);
                getBaseActivity().showLoading("取消收藏...");
            } else {
                QRequest.collection(good.getGid(), callback);
                getBaseActivity().showLoading("添加收藏...");
            }

        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public void onResale(Good good, int position) {
        mPosition = position;
        // No login check here, unlike collect and service. The reply (id 1210) raises the share
        // count and starts the image share.
        QRequest.resale(good.getGid(), callback);
    }

    /**
     * Sort popup. Choosing an entry that is not already chosen relabels the sort tab, moves the
     * single selection, sets sort and reloads from page 1. Choosing the current entry only closes
     * the popup.
     */
    private void createPopupArray() {

        View popupView = getBaseActivity().getLayoutInflater().inflate(R.layout.layout_popup_array, null);
        RecyclerView lvArray = (RecyclerView) popupView.findViewById(R.id.lv_array);
        lvArray.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        View outside = popupView.findViewById(R.id.layout_outside);

        final PopupArrayAdapter adapter = new PopupArrayAdapter(lvArray, arrays, R.layout.item_popup_array);
        adapter.setOnItemClickListener(new OnItemClickListener<PopupArray>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PopupArray popupArray, int position) {
                if (!popupArray.isChoose()) {
                    tvArray.setText(popupArray.getContent());
                    // Clears every other entry so exactly one stays chosen. Picking index 2 leaves
                    // only arrays[2] marked.
                    for (int i = 0; i < arrays.size(); i++) {
                        if (i == position) {
                            arrays.get(i).setChoose(true);
                        } else {
                            arrays.get(i).setChoose(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Sort ids come from initMenus, "0" to "3".
                    sort = popupArray.getId();
                    refreshLayout.startRefresh(refreshListener);
                }
                arrayWindow.dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, PopupArray o, int position) {
                return false;
            }
        });
        // On the first open the window is sized to fill the screen, gets a translucent dark
        // backdrop, takes focus and closes on outside touches. Later opens only show it again
        // below the sort tab.
        if (arrayWindow == null) {
            arrayWindow = new MyPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            arrayWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
            arrayWindow.setFocusable(true);
            arrayWindow.setOutsideTouchable(true);
            arrayWindow.update();
            arrayWindow.showAsDropDown(layoutArray);
        } else {
            arrayWindow.showAsDropDown(layoutArray);
        }
        tvArray.setText(tvArray.getText().toString());
        // The dimmed area around the list acts as a close button.
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrayWindow.isShowing()) {
                    arrayWindow.dismiss();
                }
            }
        });
        arrayWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvArray.setText(tvArray.getText().toString());
            }
        });
    }

    /**
     * Platform popup, built like the sort popup. It writes plat instead of sort and is also
     * anchored below the sort tab.
     */
    private void createPopupFlat() {

        View popupView = getBaseActivity().getLayoutInflater().inflate(R.layout.layout_popup_array, null);
        RecyclerView lvFlat = (RecyclerView) popupView.findViewById(R.id.lv_array);
        lvFlat.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        View outside = popupView.findViewById(R.id.layout_outside);

        final PopupFlatAdapter adapter = new PopupFlatAdapter(lvFlat, flats, R.layout.item_popup_flat);
        adapter.setOnItemClickListener(new OnItemClickListener<PopupFlats>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PopupFlats popupFlats, int position) {
                if (!popupFlats.isChoose()) {
                    tvFlat.setText(popupFlats.getContent());
                    for (int i = 0; i < flats.size(); i++) {
                        if (i == position) {
                            flats.get(i).setChoose(true);
                        } else {
                            flats.get(i).setChoose(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The platform id is sent as plat. The "0" entry stands for all platforms.
                    plat = popupFlats.getId();
                    // 全部平台 不按平台筛选
                    if (plat == "0") {
                        plat = "";
                    }
                    refreshLayout.startRefresh(refreshListener);
                }
                flatsWindow.dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, PopupFlats o, int position) {
                return false;
            }
        });
        // Kept across opens like the sort window, with the same full-screen size and backdrop.
        if (flatsWindow == null) {
            flatsWindow = new MyPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            flatsWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
            flatsWindow.setFocusable(true);
            flatsWindow.setOutsideTouchable(true);
            flatsWindow.update();
            flatsWindow.showAsDropDown(layoutArray);
        } else {
            flatsWindow.showAsDropDown(layoutArray);
        }
        tvFlat.setText(tvFlat.getText().toString());
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flatsWindow.isShowing()) {
                    flatsWindow.dismiss();
                }
            }
        });
        flatsWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFlat.setText(tvFlat.getText().toString());
            }
        });
    }

    /**
     * Reward-type popup, built like the sort popup. It takes its entries from choos and writes the
     * chosen id into filter, which is then sent unchanged.
     */
    private void createPopupChoose() {

        View popupView = getBaseActivity().getLayoutInflater().inflate(R.layout.layout_popup_array, null);
        RecyclerView lvArray = (RecyclerView) popupView.findViewById(R.id.lv_array);
        lvArray.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        View outside = popupView.findViewById(R.id.layout_outside);

        final PopupChoosesAdapter adapter = new PopupChoosesAdapter(lvArray, choos, R.layout.item_popup_array);
        adapter.setOnItemClickListener(new OnItemClickListener<PopupChoo>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PopupChoo popupChoo, int position) {
                if (!popupChoo.isChoose()) {
                    tvFilter.setText(popupChoo.getContent());
                    // Keeps exactly one reward type chosen, as in the other menus.
                    for (int i = 0; i < choos.size(); i++) {
                        if (i == position) {
                            choos.get(i).setChoose(true);
                        } else {
                            choos.get(i).setChoose(false);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    filter = popupChoo.getId();
                    refreshLayout.startRefresh(refreshListener);
                }
                choosesWindow.dismiss();
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, PopupChoo o, int position) {
                return false;
            }
        });
        // Kept across opens like the other two windows, also anchored below the sort tab.
        if (choosesWindow == null) {
            choosesWindow = new MyPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            choosesWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
            choosesWindow.setFocusable(true);
            choosesWindow.setOutsideTouchable(true);
            choosesWindow.update();
            choosesWindow.showAsDropDown(layoutArray);
        } else {
            choosesWindow.showAsDropDown(layoutArray);
        }
        tvFilter.setText(tvFilter.getText().toString());
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (choosesWindow.isShowing()) {
                    choosesWindow.dismiss();
                }
            }
        });
        choosesWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilter.setText(tvFilter.getText().toString());
            }
        });
    }

    /**
     * When isCurrent is true, reloads page 1 at once. Otherwise it only sets isFirstLoad back to
     * true.
     */
    public void refreshListData(boolean isCurrent) {
        if (isCurrent) {
            refreshLayout.startRefresh(refreshListener);
        } else {
            isFirstLoad = true;
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Good good, int position) {
        // Opening a detail needs a login. The good id is passed under the key "id".
        if (MainApplication.app.isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("id", good.getGid());
            startActivity(GoodDetailNewActivity.class, bundle);
        } else {
            startActivityForResult(InputPhoneActivity.class, 8885);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Good o, int position) {
        return false;
    }
}
