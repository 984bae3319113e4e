/*
 * Shows a paged, swipe-to-refresh list of goods and lets each row's seckill time, seckill price,
 * stock and sellable flag be edited, or the row be deleted, through network requests. Each adapter
 * row callback first stores the tapped position, and for edits the new value in content or times,
 * before sending a request. onSuccess then reads those same fields to patch or remove that row in
 * place, so they must still describe the same row when the reply arrives. Paging keeps page in
 * step with the list request: onRefresh resets it to 1, onLoadMore advances it, and onPageInfo
 * closes loading once the last page is reached. The add button opens a single-video picker whose
 * result opens the release screen.
 */
package com.zensadex.haha.activity.three;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.release.GoodReleaseActivity;
import com.zensadex.haha.activity.three.adapter.GoodSaleAdapter;
import com.zensadex.haha.activity.three.bean.SecKillV3;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.activity.three.view.SaleGoodDialog;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.base.adapter.interfaces.OnLoadMoreListener;
import com.zensadex.haha.bean.Pagenation;
import com.zensadex.haha.net.QCallback;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 在售商品
 */
public class SaleGoodListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, QCallback
        .OnPaginationListener, GoodSaleAdapter.OnGoodSaleListener, SaleGoodDialog.OnGoodSaleOperationListener {

    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Created in initAdapter and holds every loaded row; the edit and delete replies index into
     * getAllData() with position.
     */
    private GoodSaleAdapter adapter;
    /**
     * Holds the price or stock dialog that is currently open, so dismissDialog can close it from
     * onModifyPrice, onModifyStock or onDestroy.
     */
    private SaleGoodDialog dialog;

    /** 点击时的position */
    private int position = -1;
    /** 点击修改的内容 */
    private String content = "";
    /** 保存修改的时间 */
    private List<SecKillV3> times;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_good_list);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("在售商品", true, null);
        lvList.setLayoutManager(new LinearLayoutManager(this));
        lvList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        // Every item gets a dp8 gap below it from the decoration declared at the end of the class.
        lvList.addItemDecoration(itemDecoration);
        refreshLayout.setOnRefreshListener(this);
        // Routes the list request's page info into onPageInfo so the footer can switch to its end
        // state.
        callback.setOnPaginationListener(this);
        initAdapter();
    }

    @Override
    protected void initData() {
        // Starts the first load; onRefresh sets page to 1 and requests the list.
        refreshLayout.startRefresh(this);
    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        // 上传商品视频
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(1)
                .videoMaxSecond(30)
                .isCamera(false)
                .isZoomAnim(true)
                .glideOverride(160, 160)
                .isGif(true)
                .forResult(188);
    }

    private void initAdapter() {
        // Starts empty; rows arrive only through setNewData or setLoadMoreData in onSuccess.
        adapter = new GoodSaleAdapter(this, new ArrayList<>());
        adapter.setLoadEndView(R.layout.abs_footer_end);
        adapter.setLoadingView(R.layout.abs_footer_loading);
        adapter.setLoadFailedView(R.layout.abs_footer_failed);
        adapter.setOnLoadMoreListener(this);
        adapter.setOnGoodSaleListener(this);
        lvList.setAdapter(adapter);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            // On page 1 the list replaces the data and the empty text shows if it has no items;
            // later pages are appended. A null list changes nothing.
            case 1902:
                L.w(TAG, "视频列表: " + data);
                List<ShortVideoV3> shortVideos = getGson().fromJson(data, new TypeToken<List<ShortVideoV3>>() {
                }.getType());
                if (isListNotNull(shortVideos)) {
                    if (page == 1) {
                        adapter.setNewData(shortVideos);
                        tvNoData.setVisibility(isListHasData(shortVideos) ? View.GONE : View.VISIBLE);
                    } else {
                        adapter.setLoadMoreData(shortVideos);
                    }
                }
                break;
            // Each edit reply writes the value that was sent, held in times or content, into the
            // row at position and redraws just that row, without reloading the list.
            case 10005:
                T.showShort(this, "修改成功");
                adapter.getAllData().get(position).setSkilltime(times);
                adapter.notifyItemChanged(position);
                break;
            case 10003:
                T.showShort(this, "修改成功");
                adapter.getAllData().get(position).setVgprice(content);
                adapter.notifyItemChanged(position);
                break;
            case 10002:
                T.showShort(this, "修改成功");
                adapter.getAllData().get(position).setVgstock(Integer.parseInt(content));
                adapter.notifyItemChanged(position);
                break;
            case 10004:
                T.showShort(this, "修改成功");
                adapter.getAllData().get(position).setIscollectionpay(Integer.parseInt(content));
                adapter.notifyItemChanged(position);
                break;
            // After the removal, notifyItemRangeChanged rebinds the rows below so their stored
            // positions match the shorter list. For example, deleting index 2 of 5 shifts the old
            // index 3 down to 2.
            case 1906:
                T.showShort(this, "删除成功");
                adapter.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                break;
        }
        // Runs after every reply id, which also ends the pull-to-refresh spinner started by the
        // list load.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        refreshLayout.stopRefresh();
        // Only a list load failure puts the footer into its failed state; failed edits or deletes
        // just stop the spinner.
        switch (id) {
            case 1902:
                loadFailed(adapter);
                break;
        }
    }

    @Override
    public void onNetError(int id) {
        refreshLayout.stopRefresh();
        switch (id) {
            case 1902:
                loadFailed(adapter);
                break;
        }
    }

    @Override
    public void onPageInfo(String pageInfo, int id) {
        switch (id) {
            case 1902:
                Pagenation pagenation = new Gson().fromJson(pageInfo, Pagenation.class);
                // Marks the end when the loaded page has reached the total. For example, with 3
                // total pages and page 3, loadEnd runs and no further load is requested.
                if (pagenation.getTotalPage() <= page) {
                    loadEnd(adapter);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        QRequest.videoList(page, callback);
    }

    @Override
    public void onLoadMore(boolean isReload) {
        // A reload asks for the same page again, while a normal scroll-to-bottom moves on to the
        // next one.
        if (!isReload) {
            page++;
        }
        QRequest.videoList(page, callback);
    }

    /** 秒杀时间 */
    @Override
    public void onSecKillTime(ShortVideoV3 video, int position) {
        this.position = position;
        // The row's current seckill times are passed in; the chosen list comes back through the
        // 8844 case in onActivityResult.
        ChooseTimeActivity.startIntentForResult(this, video.getSkilltime());
    }

    /** 秒杀价格 */
    @Override
    public void onSecKillPrice(ShortVideoV3 video, int position) {
        this.position = position;
        // Mode 1 with the row's price formatted by Utils.getPrice; the dialog's reply comes back
        // through onModifyPrice.
        dialog = new SaleGoodDialog(this, 1, Utils.getPrice(video.getVgprice()));
        dialog.setOnGoodSaleOperationListener(this);
        if (!isFinishing()) dialog.show();
    }

    /** 库存 */
    @Override
    public void onStock(ShortVideoV3 video, int position) {
        this.position = position;
        // Mode 2 with the current stock as text; the dialog's reply comes back through
        // onModifyStock.
        dialog = new SaleGoodDialog(this, 2, video.getVgstock() + "");
        dialog.setOnGoodSaleOperationListener(this);
        if (!isFinishing()) dialog.show();
    }

    /** 是否可售 */
    @Override
    public void onCanSell(ShortVideoV3 video, int position) {
        this.position = position;
        // Flips the flag: a value of 1 sends "0", and any other value sends "1". The 10004 reply
        // then stores the parsed content in the row.
        if (video.getIscollectionpay() == 1) {
            content = "0";
        } else {
            content = "1";
        }
        QRequest.modifyCanSell(video.getSvid() + "", content, callback);
        showHomeLoading("正在修改...");
    }

    /** 删除 */
    @Override
    public void onDelete(ShortVideoV3 video, int position) {
        this.position = position;
        // The request is sent only after the user confirms; position is already saved, so the 1906
        // reply removes that row.
        DialogUtils.showAlert(mContext, "取消喜欢", "确认删除该喜欢商品吗？", (dialog1, which) -> {
            dialog1.dismiss();
            QRequest.videoDelete(video.getSvid() + "", callback);
            showLoading("正在删除...");
        }).show();
    }

    /** 修改秒杀价格 */
    @Override
    public void onModifyPrice(String content) {
        this.content = content;
        // Closes and clears the dialog before the request, so a later dismissDialog call does
        // nothing.
        dismissDialog();
        // Uses the svid of the row saved in onSecKillPrice; the 10003 reply then stores this
        // content as the row's price.
        QRequest.modifySecPrice(adapter.getAllData().get(position).getSvid() + "", content, callback);
        showHomeLoading("修改秒杀价...");
    }

    /** 修改库存 */
    @Override
    public void onModifyStock(String content) {
        this.content = content;
        dismissDialog();
        // Uses the svid of the row saved in onStock; the 10002 reply then parses content as the
        // new stock count.
        QRequest.modifyStock(adapter.getAllData().get(position).getSvid() + "", content, callback);
        showHomeLoading("修改库存...");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or screens return another result code and change nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 上传视频时选择
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // The picker was limited to one selection, so only the first entry is read.
                    String path = selectList.get(0).getPath();
                    GoodReleaseActivity.startIntent(this, path);
                    break;
                case 8844:
                    // 秒杀时间选择结果
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The list is stored in times before the request so the 10005 reply can
                        // put it into the row at position. A null list sends nothing.
                        times = (List<SecKillV3>) bundle.getSerializable("result");
                        if (isListNotNull(times)) {
                            L.w(TAG, times.toString());
                            // The time list is turned into one string by StringUtils.timeToString,
                            // and that string is what the request sends.
                            String time = StringUtils.timeToString(times);
                            QRequest.modifyTime(adapter.getAllData().get(position).getSvid() + "", time, callback);
                            showHomeLoading("修改时间...");
                        }
                    }
                    break;
            }
        }
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes repeated calls harmless.
            dialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    /**
     * Built when the activity object is created, so it already exists when initView adds it to the
     * list.
     */
    private RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = getDimen(R.dimen.dp8);
        }
    };
}
