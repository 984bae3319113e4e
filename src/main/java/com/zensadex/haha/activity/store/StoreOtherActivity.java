/*
 * Shows another user's store: its logo, name, type and like state, plus a searchable, paged list
 * of its goods. Loading starts from the mid extra of the intent. When the store-info reply
 * succeeds (id 1603), the header is bound and the refresh listener is handed to startRefresh, and
 * that listener asks for page 1 of the goods (1610); load-more asks for the next pages (1611). The
 * search box, the refresh gesture and load-more all share the page counter and the keWord term, so
 * a search resets paging and later pages keep using that term.
 */
package com.zensadex.haha.activity.store;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.activity.person.MessageActivity;
import com.zensadex.haha.adapter.StoreOtherAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.Store;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.view.AutoLoadRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.List;

import org.json.JSONException;

/**
 * 他人店铺页
 *
 */
public class StoreOtherActivity extends BaseActivity implements AutoLoadRecyclerView.OnLoadMoreListener, View.OnKeyListener, View.OnClickListener {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.layout_service)
    LinearLayout lyMsg;
    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.tv_collect_store)
    TextView tvCollectStore;
    @BindView(R.id.lv_store_good)
    AutoLoadRecyclerView lvStoreGood;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.layout_store_other)
    LinearLayout layoutStoreOther;

    /**
     * Store owner id from the intent extras; every store-info and goods request is keyed by it.
     */
    private String mid;
    private StoreOtherAdapter adapter;
    private List<Good> goods;
    private Store store;
    /**
     * Store id as text. It is set from the store-info reply and sent by the like and unlike
     * requests.
     */
    private String sid;
    /**
     * Current search term, empty for no filter. Refresh and load-more both send it, so paging
     * stays within the last search.
     */
    private String keWord = "";

    /**
     * Time in milliseconds of the last Enter press that sent a search, 0 before the first one;
     * repeats within 800 ms of it are dropped.
     */
    private long mTimeStampFirst = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_other);
    }

    @Override
    protected void initView() {
        // From Lollipop on, the window is laid out under a transparent status bar. The root gets
        // top padding from the status_bar_height value so that its content starts below the bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
            layoutStoreOther.setPadding(0, D.getInstance(mContext).getInt("status_bar_height", 50), 0, 0);
        }

        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and initListener never runs, so the click, search,
        // refresh and load-more handlers are never set.
        if (bundle != null) {
            mid = bundle.getString("mid");
            QRequest.shopInfo(mid, callback);
            initListener();
        }
    }

    private void initListener() {
        // Listeners are attached right after the store-info request is sent. A like tap before
        // that reply arrives is handled by the null check in onClick.
        refreshLayout.setOnRefreshListener(refreshListener);
        lvStoreGood.setOnLoadMoreListener(this);
        etSearch.setOnKeyListener(this);
        tvCollectStore.setOnClickListener(this);
        lyMsg.setOnClickListener(this);
        ivStoreLogo.setOnClickListener(this);
        ivReturn.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1603:
                // The store reply also sets sid, which the like buttons need, and bindData then
                // starts the goods load.
                store = getGson().fromJson(data, Store.class);
                sid = store.getSid() + "";
                bindData(store);
                break;
            // After either of these requests succeeds, the store info is fetched again, so the
            // header and like button are rebound from the server's current state.
            case 1605:
                QRequest.shopInfo(mid, callback);
                break;
            case 1127:
                QRequest.shopInfo(mid, callback);
                break;
            case 1610:
                // A page-1 reply, whether from a refresh or a search, builds a new adapter over
                // just this list, replacing the earlier pages and the previous search results.
                goods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(goods)) {
                    if (isListHasData(goods)) {
                        tvNoData.setVisibility(View.GONE);
                        // An extra empty Good is appended only when the list has data; an empty
                        // reply shows the no-data text and gets no such entry.
                        goods.add(new Good());
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter = new StoreOtherAdapter(lvStoreGood, goods, R.layout.item_goods_store_other);
                    // A new item-click handler is made with each page-1 adapter; a tap opens the
                    // good's detail screen with its gid under the key id.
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
                break;
            case 1611:
                List<Good> moreGoods = getGson().fromJson(data, new TypeToken<List<Good>>() {
                }.getType());
                if (isListNotNull(moreGoods)) {
                    // Later pages go to the existing adapter along with a fresh empty Good, so
                    // load-more relies on a page-1 reply having built the adapter first.
                    adapter.loadMoreList(moreGoods, new Good());
                }
                break;
        }
        // Every successful reply, whatever its id, ends the refresh indicator.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // A failed load-more undoes its page increment so the next attempt asks for the same page
        // again: a request for page 2 fails, page drops back to 1, and the next onLoadMore asks
        // for 2 again.
        if (id == 1611) --page;
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        // Same rollback as onFailure, here for a network error on a load-more request.
        if (id == 1611) --page;
        showNetError();
        refreshLayout.stopRefresh();
    }

    private void bindData(Store store) {
        GlideLoader.setPortrait(mContext, store.getSimg(), ivStoreLogo);
        tvStoreName.setText(store.getSname());
        // A store type of "0" is labelled personal (个人); any other value is labelled enterprise
        // (企业).
        if (store.getStype().equals("0")) {
            tvStoreType.setText("个人");
        } else {
            tvStoreType.setText("企业");
        }

        // Liked stores show the liked label on a white background in the button colour; others
        // show the like label on a gradient with white text.
        if (store.getIscollection()) {
            tvCollectStore.setText("已喜欢");
            tvCollectStore.setBackground(mContext.getResources().getDrawable(R.drawable.button_bg_white_corner));
            tvCollectStore.setTextColor(getResources().getColor(R.color.button_color));
        } else {
            tvCollectStore.setText("喜欢");
            tvCollectStore.setBackground(mContext.getResources().getDrawable(R.drawable.button_bg_gradient_corner));
            tvCollectStore.setTextColor(getResources().getColor(R.color.color_white));
        }

        // This ties the goods load to a store reply, and it runs again each time the store info is
        // reloaded after a like or unlike.
        refreshLayout.startRefresh(refreshListener);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A pull-to-refresh always restarts at page 1 and keeps the current search term.
            page = 1;
            QRequest.getShopGood(page + "", mid, keWord, "", "", callback);
        }
    };

    @Override
    public void onLoadMore() {
        // The page is raised before the request so that it names the page being asked for; the
        // failure handlers lower it again.
        page++;
        QRequest.getShopGoodMore(page + "", mid, keWord, "", "", callback);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter reaches this listener on both key-down and key-up, and the action is not checked;
        // the 800 ms window is what stops one press from sending two searches.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            InputMethodManager imm = (InputMethodManager) v.getContext()
                    .getSystemService(v.getContext().INPUT_METHOD_SERVICE);
            if (imm != null && imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            long iCurTime = System.currentTimeMillis();
            // Example: a search sent at 10000 ms blocks Enter until after 10800 ms. An Enter at
            // 10500 is ignored and does not move the window, and one at 10900 searches again.
            if (mTimeStampFirst == 0 || iCurTime - mTimeStampFirst > 800) {
                mTimeStampFirst = iCurTime;
                // Both branches store the field's text as the term and restart at page 1; an empty
                // field clears the filter.
                if (etSearch.getText().toString().isEmpty()) {
                    keWord = "";
                    page = 1;
                    QRequest.getShopGood(page + "", mid, keWord, "", "", callback);
                } else {
                    keWord = etSearch.getText().toString();
                    page = 1;
                    QRequest.getShopGood(page + "", mid, keWord, "", "", callback);
                }
            }
        }
        // Returning false lets the EditText still handle the key itself.
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.layout_service:
                startActivity(MessageActivity.class);
                break;
            case R.id.iv_store_logo:
                Bundle bundle = new Bundle();
                bundle.putString("type", "store_info_see");
                bundle.putString("mid", mid);
                startActivity(StorePerfectInfoActivity.class, bundle);
                break;
            case R.id.tv_collect_store:
                // Before the store reply arrives there is no like state or sid, so the tap is
                // ignored.
                if (store == null) {
                    break;
                }
                // Removing a like is sent only after the user confirms in a dialog, while adding
                // one is sent at once.
                if (store.getIscollection()) {
                    DialogUtils.showAlert(mContext, "温馨提示", "确认从喜欢列表中移除该店铺吗？",new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            QRequest.collectionStoreCancel(sid, callback);
                            showLoading("取消喜欢...");
                        }
                    }).show();
                } else {
                    QRequest.collectShop(sid, callback);
                }
                break;
        }
    }
}
