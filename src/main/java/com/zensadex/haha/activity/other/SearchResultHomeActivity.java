/*
 * Shows search results as a list of goods that is refreshed by a swipe layout and extended by
 * auto-load paging. The keyword, type and gtcid come from the launching intent, and again from
 * onNewIntent. Three drop-down menus change the sort, platform and filter fields, and each change
 * restarts the refresh, which always asks for page 1. Server replies reach onSuccess keyed by
 * request id: list ids rebuild the adapter or append a page, and the other ids update one row. Row
 * actions store their row in mPosition before sending a request, and the matching reply reads
 * mPosition to find which good to change.
 */
package com.zensadex.haha.activity.other;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.adapter.MarketGoodAdapter;
import com.zensadex.haha.adapter.PopupArrayAdapter;
import com.zensadex.haha.adapter.PopupChoosesAdapter;
import com.zensadex.haha.adapter.PopupFlatAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.PopupArray;
import com.zensadex.haha.bean.PopupChoo;
import com.zensadex.haha.bean.PopupChoose;
import com.zensadex.haha.bean.PopupFlats;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MyPopupWindow;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Desc 综合搜索结果页页面
 */

public class SearchResultHomeActivity extends BaseActivity implements View.OnClickListener,
        AutoLoadRecyclerView.OnLoadMoreListener,MarketGoodAdapter.OnGoodOperationListener {

    /**
     * Bars of the filter strip: layoutArray, layoutSort and layoutChoose open the sort, platform
     * and reward-type pop-ups, and layoutSearch returns to SearchActivity.
     */
    @BindView(R.id.layout_array)
    LinearLayout layoutArray;
    @BindView(R.id.layout_sort)
    LinearLayout layoutSort;
    @BindView(R.id.layout_choose)
    LinearLayout layoutChoose;
    @BindView(R.id.lv_good)
    AutoLoadRecyclerView lvGood;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_array)
    TextView tvArray;
    @BindView(R.id.tv_flat)
    TextView tvFlat;
    @BindView(R.id.layout_operation)
    LinearLayout layoutOperation;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    private static final String TAG = SearchResultHomeActivity.class.getSimpleName();
    /**
     * Each pop-up window is built the first time its menu opens and is then kept for reuse.
     */
    private MyPopupWindow arrayWindow;
    private MyPopupWindow flatsWindow;
    private MyPopupWindow chooseWindow;
    private MyPopupWindow choosesWindow;
    /**
     * Menu models: the entry with choose set is the current selection, and its id is the value
     * sent to the server (arrays feeds sort, flats feeds plat, choos feeds filter).
     */
    private List<PopupArray> arrays;
    private List<PopupFlats> flats;
    private List<PopupChoo> choos;
    private List<PopupChoose> chooses;
    /**
     * plat and filter stay null until their menu is used, and the refresh passes them on
     * unchanged.
     */
    private String plat;
    private String filter;
    /**
     * keyword, gtcId and type come from the intent and sort from the sort menu; gcId and the
     * price, weight and size bounds are never changed here, so onLoadMore always sends them as
     * empty strings.
     */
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
    private String type;
    /**
     * Good whose service chat was last requested, kept so the service reply can attach it to the
     * chat.
     */
    private Good tgood ;
    private MarketGoodAdapter adapter;
    /**
     * goods is replaced whole by each first-page reply; mPosition is the adapter position of the
     * row whose action reply is pending, and the reply handlers use it as an index into goods.
     */
    private List<Good> goods;
    private int mPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result_home);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("",true,null);
        // getExtras() must return a bundle here; each missing key falls back to an empty string.
        type = getIntent().getExtras().getString("type","");
        gtcId = getIntent().getExtras().getString("gtcid","");
        keyword = getIntent().getExtras().getString("keyword","");
        initListener();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(refreshListener);
        lvGood.setOnLoadMoreListener(this);
        layoutArray.setOnClickListener(this);
        layoutSort.setOnClickListener(this);
        layoutChoose.setOnClickListener(this);
        layoutSearch.setOnClickListener(this);
    }
    @Override
    protected void initData() {
        // Menus are filled before the first load so that their default selections, the first entry
        // of each, exist by the time a pop-up opens.
        initMenus();
        if (keyword.isEmpty()){
            tvSearch.setText(getString(R.string.input_interesting_good_hint));
        }else {
            tvSearch.setText(keyword);
        }
        // Starts the first load by handing refreshListener to startRefresh, which is the same path
        // the three menus use.
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onClick(View view) {
        // The search bar opens SearchActivity with the current type; each menu bar builds and
        // shows its own pop-up.
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.layout_search:
                bundle.putString("type",type);
                startActivity(SearchActivity.class,bundle);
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
        }
    }
    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            // 商品列表
            case 1202:
                Log.w(TAG, data);
                goods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(goods)) {
                    if (isListHasData(goods)) {
                        tvNoData.setVisibility(View.GONE);
                        goods.add(new Good());
                    } else
                        tvNoData.setVisibility(View.VISIBLE);
                    adapter = new MarketGoodAdapter(lvGood, goods, R.layout.item_good_three);
                    adapter.setOnGoodOperationListener(this);
                    // Tapping a row opens GoodDetailActivity with that good's gid; returning false
                    // leaves long presses unconsumed.
                    adapter.setOnItemClickListener(new OnItemClickListener<Good>() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Good good, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id",good.getGid());
                            startActivity(GoodDetailActivity.class,bundle);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Good good, int position) {
                            return false;
                        }
                    });
                }
                break;
            // 商品列表加载更多
            case 1203:
                // Further page: loadMoreList gets the parsed items together with a fresh blank
                // Good, matching the blank last row that the first page adds.
                List<Good> moreGoods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(moreGoods)){
                    adapter.loadMoreList(moreGoods,new Good());
                }break;
            //商品客服
            case 2022:
                Log.w(TAG, data);
                GoodService service = getGson().fromJson(data, GoodService.class);
                String rcId = service.getRcid();
                String rcName = service.getUname();
                String rcImg = service.getImg();
                // A needsent value of "1" opens the chat with the good stored in tgood; any other
                // value opens it with no good.
                if (service.getNeedsent().equals("1"))
                    RongCloudEvent.startServiceChat(this, rcId, rcName, rcImg, tgood);
                else
                    RongCloudEvent.startServiceChat(this, rcId, rcName, rcImg, null);
                break;
            //收藏
            case 1404:
                // Collect succeeded: the row at mPosition is marked collected, its count goes up
                // by one (e.g. 4 becomes 5), and only that row is redrawn.
                T.showShort(mContext, "添加喜欢成功，可在 个人中心-我的喜欢-商品列表 中查看");
                goods.get(mPosition).setIscollection(true);
                goods.get(mPosition).setCollectioncount(goods.get(mPosition).getCollectioncount() + 1);
                adapter.notifyItemChanged(mPosition);
                break;
            //取消收藏
            case 1213:
                // Uncollect mirrors the collect case: the flag is cleared, the count goes down by
                // one and that row is redrawn.
                T.showShort(mContext, "取消喜欢成功");
                goods.get(mPosition).setIscollection(false);
                goods.get(mPosition).setCollectioncount(goods.get(mPosition).getCollectioncount() - 1);
                adapter.notifyItemChanged(mPosition);
                break;
            // 获取私聊用户信息
            case 1165:
                // Opens a chat with the user described in the reply and passes the good at
                // mPosition along.
                User otherUser = getGson().fromJson(data, User.class);
                String mid = otherUser.getMid();
                String mname = otherUser.getMnickname();
                String portrait = otherUser.getMimg();
                RongCloudEvent.startServiceChat(mContext, mid, mname, portrait, goods.get(mPosition));
                break;
            //转卖
            case 1210:
                // Resale reply: the share count of the row at mPosition goes up and the row is
                // redrawn, then its images are downloaded; the completion listener shares the
                // image URIs with the good's name and hides the downloading indicator shown below.
                goods.get(mPosition).setGshare(goods.get(mPosition).getGshare()+1);
                adapter.notifyItemChanged(mPosition);
                GlideLoader glideLoader = GlideLoader.init(mContext);
                glideLoader.setOnGlideCompleteListener(new GlideLoader.OnGlideCompleteListener() {
                    @Override
                    public void onGlideComplete(ArrayList<Uri> uris) {
                        Utils.shareToWechatCircle(mContext, uris, goods.get(mPosition).getGname());
                        dismissDownloading();
                    }
                });
                GlideLoader.init(mContext).downloadPics(mContext, goods.get(mPosition).getImgs());
                showDownloading();
                break;
            // Handled the same way as 1202 for this list id: the adapter is rebuilt from a fresh
            // first page.
            case 1301:
                goods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(goods)) {
                    if (isListHasData(goods)) {
                        tvNoData.setVisibility(View.GONE);
                        goods.add(new Good());
                    } else
                        tvNoData.setVisibility(View.VISIBLE);
                    adapter = new MarketGoodAdapter(lvGood, goods, R.layout.item_good_three);
                    adapter.setOnGoodOperationListener(this);
                    adapter.setOnItemClickListener(new OnItemClickListener<Good>() {
                        @Override
                        public void onItemClick(ViewGroup parent, View view, Good good, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id",good.getGid());
                            startActivity(GoodDetailActivity.class,bundle);
                        }

                        @Override
                        public boolean onItemLongClick(ViewGroup parent, View view, Good good, int position) {
                            return false;
                        }
                    });
                }
                break;
            // 商品列表加载更多
            case 1302:
                List<Good> moreGoods2 = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(moreGoods2)){
                    adapter.loadMoreList(moreGoods2,new Good());
                }break;
        }
        // Stops the refresh spinner whatever the reply id was.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Example: if page 3 fails, page goes back to 2 and the next scroll asks for page 3 again;
        // first-page ids leave page alone, because the refresh resets it.
        if (id == 1203 || id == 1302) --page;
        // A failed further page steps the page back; the spinner stops and the list stays as it was.
        refreshLayout.stopRefresh();
    }
    @Override
    public void onNetError(int id) {
        // Network errors roll back a further page in the same way and also show the network error
        // view.
        if (id == 1203 || id == 1302) --page;
        showNetError();
        refreshLayout.stopRefresh();
    }

    /**
     * Builds the three single-choice menus. Each entry holds a label, a selected flag and the id
     * sent to the server, and the first entry starts selected: sort ids run 0 to 3, platform ids 0
     * to 4 and reward ids 0 to 2.
     */
    private void initMenus() {
        arrays = new ArrayList<>();
        arrays.add(new PopupArray("综合排序", true,"0"));
        arrays.add(new PopupArray("酬劳从高到低", false,"1"));
        arrays.add(new PopupArray("酬劳从低到高", false,"2"));
        arrays.add(new PopupArray("销量优先", false,"3"));
        flats = new ArrayList<>();
        flats.add(new PopupFlats("全部平台", true,"0"));
        flats.add(new PopupFlats("淘宝", false,"1"));
        flats.add(new PopupFlats("天猫", false,"2"));
        flats.add(new PopupFlats("京东", false,"3"));
        flats.add(new PopupFlats("拼多多", false,"4"));

        choos = new ArrayList<>();
        choos.add(new PopupChoo("全部酬劳", true,"0"));
        choos.add(new PopupChoo("实物酬劳", false,"1"));
        choos.add(new PopupChoo("现金酬劳", false,"2"));
    }

    /**
     * Sort pop-up. Choosing an entry that is not already selected puts its label on the bar, makes
     * it the only selected entry, stores its id in sort and restarts the refresh at page 1;
     * choosing the current entry only closes the pop-up.
     */
    private void createPopupArray() {
        View popupView = getLayoutInflater().inflate(R.layout.layout_popup_array, null);
        RecyclerView lvArray = (RecyclerView) popupView.findViewById(R.id.lv_array);
        lvArray.setLayoutManager(new LinearLayoutManager(mContext));
        View outside = popupView.findViewById(R.id.layout_outside);
        final PopupArrayAdapter adapter = new PopupArrayAdapter(lvArray, arrays, R.layout.item_popup_array);
        adapter.setOnItemClickListener(new OnItemClickListener<PopupArray>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PopupArray popupArray, int position) {
                if (!popupArray.isChoose()){
                    tvArray.setText(popupArray.getContent());
                    // Clears every other flag so that exactly one entry stays selected; e.g.
                    // tapping position 2 leaves only entry 2 chosen and sets sort to "2".
                    for (int i = 0; i < arrays.size(); i++) {
                        if (i == position)
                            arrays.get(i).setChoose(true);
                        else
                            arrays.get(i).setChoose(false);
                    }
                    adapter.notifyDataSetChanged();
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
        // The window is created on the first call only. It fills the screen (-1, the MATCH_PARENT
        // value, for both sizes) over a semi-transparent black backdrop and is focusable and
        // outside-touchable; later calls show the same window again.
        if (arrayWindow == null) {
            arrayWindow = new MyPopupWindow(popupView, -1, -1);
            arrayWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
            arrayWindow.setFocusable(true);
            arrayWindow.setOutsideTouchable(true);
            arrayWindow.update();
            arrayWindow.showAsDropDown(layoutArray);
        } else
            arrayWindow.showAsDropDown(layoutArray);
        tvArray.setText(tvArray.getText().toString());
        // A tap on the dimmed layout_outside area closes the pop-up if it is showing.
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrayWindow.isShowing())
                    arrayWindow.dismiss();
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
     * Platform pop-up, built like the sort pop-up and also anchored under layoutArray, but it
     * stores the chosen id in plat and does not change the bar text when an entry is picked.
     */
    private void createPopupFlat() {
        View popupView = getLayoutInflater().inflate(R.layout.layout_popup_array, null);
        RecyclerView lvFlat = (RecyclerView) popupView.findViewById(R.id.lv_array);
        lvFlat.setLayoutManager(new LinearLayoutManager(this));
        View outside = popupView.findViewById(R.id.layout_outside);
        final PopupFlatAdapter adapter = new PopupFlatAdapter(lvFlat, flats, R.layout.item_popup_flat);
        adapter.setOnItemClickListener(new OnItemClickListener<PopupFlats>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PopupFlats popupFlats, int position) {
                if (!popupFlats.isChoose()){
                    for (int i = 0; i < flats.size(); i++) {
                        if (i == position)
                            flats.get(i).setChoose(true);
                        else
                            flats.get(i).setChoose(false);
                    }
                    adapter.notifyDataSetChanged();
                    plat = popupFlats.getId();
                    if (plat=="0"){
                        plat="";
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
        if (flatsWindow == null) {
            flatsWindow = new MyPopupWindow(popupView, -1, -1);
            flatsWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
            flatsWindow.setFocusable(true);
            flatsWindow.setOutsideTouchable(true);
            flatsWindow.update();
            flatsWindow.showAsDropDown(layoutArray);
        } else
            flatsWindow.showAsDropDown(layoutArray);
        tvFlat.setText(tvFlat.getText().toString());
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flatsWindow.isShowing())
                    flatsWindow.dismiss();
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
     * Reward-type pop-up, following the same pattern; the chosen id goes into filter and the bar
     * text is left unchanged.
     */
    private void createPopupChoose() {
        View popupView = getLayoutInflater().inflate(R.layout.layout_popup_array, null);
        RecyclerView lvArray = (RecyclerView) popupView.findViewById(R.id.lv_array);
        lvArray.setLayoutManager(new LinearLayoutManager(this));
        View outside = popupView.findViewById(R.id.layout_outside);
        final PopupChoosesAdapter adapter = new PopupChoosesAdapter(lvArray, choos, R.layout.item_popup_array);
        adapter.setOnItemClickListener(new OnItemClickListener<PopupChoo>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PopupChoo popupChoo, int position) {
                if (!popupChoo.isChoose()){
                    for (int i = 0; i < choos.size(); i++) {
                        if (i == position)
                            choos.get(i).setChoose(true);
                        else
                            choos.get(i).setChoose(false);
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
        if (choosesWindow == null) {
            choosesWindow = new MyPopupWindow(popupView, -1, -1);
            choosesWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
            choosesWindow.setFocusable(true);
            choosesWindow.setOutsideTouchable(true);
            choosesWindow.update();
            choosesWindow.showAsDropDown(layoutArray);
        } else
            choosesWindow.showAsDropDown(layoutArray);
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (choosesWindow.isShowing())
                    choosesWindow.dismiss();
            }
        });
        choosesWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }
    /**
     * 下拉刷新
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Every refresh restarts paging at page 1 and sends the current plat, keyword, sort
            // and filter; gtcId and type are not passed to this request.
            page = 1;
            QRequest.productSelf(page+"", "", plat, keyword, sort, filter, callback,0);
        }
    };
    @Override
    public void onLoadMore() {
        page++;
        if (type.equals("6"))
            QRequest.goodSelfMore(page+"",keyword,sort,gtcId,gcId,priceLow,priceHigh,weightLow,weightHigh,sizeLow,sizeHigh,callback);
        else if (type.equals("7")){
            QRequest.goodGuangMore(page+"", keyword, sort, gtcId, gcId, priceLow, priceHigh, callback);
        }
    }
    @Override
    public void onService(Good good,  int position) {
        mPosition = position;
        if (MainApplication.app.isLogin()) {
            tgood = good;
            QRequest.getCustom(good.getGid(), callback);
            showLoading("获取客服...");
        } else
            startActivityForResult(InputPhoneActivity.class, 8885);
    }

    @Override
    public void onCollect(Good good, int position) {
        mPosition = position;
        if (MainApplication.app.isLogin()) {
            if (good.iscollection()) {
                QRequest.collectionGoodCancel(good.getGid(), callback);
                showLoading("取消喜欢...");
            } else{
                QRequest.collection(good.getGid(), callback);
                showLoading("添加喜欢...");
            }
        } else
            startActivityForResult(InputPhoneActivity.class, 8885);
    }

    @Override
    public void onResale(Good good, int position) {
        mPosition = position;
        QRequest.resale(good.getGid(), callback);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null){
            Bundle bundle = intent.getExtras();
            if (!bundle.getString("keyword","").isEmpty())
                keyword = bundle.getString("keyword","");
            if (!bundle.getString("gtcid","").isEmpty())
                gtcId = bundle.getString("gtcid","");
            type = bundle.getString("type","");
            if (keyword.isEmpty()){
                tvSearch.setText(getString(R.string.input_interesting_good_hint));
            }else {
                tvSearch.setText(keyword);
            }
            refreshLayout.startRefresh(refreshListener);
        }
    }
}
