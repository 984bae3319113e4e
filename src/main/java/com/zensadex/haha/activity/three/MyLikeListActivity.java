/*
 * Shows the user's liked items in a pull-to-refresh list, and lets the user remove single items or
 * settle all of them in one step. A refresh sends the list request. The shared callback returns
 * each response to onSuccess, onFailure or onNetError with an id that picks the branch: 10000
 * fills the adapter, 10001 opens order confirmation with the settled stores, and 1812 removes the
 * row whose position onLikeDelete saved. The buy-all button also serves as a busy indicator
 * through setBtnEnable, and each settle outcome turns it back on.
 */
package com.zensadex.haha.activity.three;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.OrderConfirmActivity;
import com.zensadex.haha.activity.three.adapter.MyLikeAdapter;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.activity.three.view.GuideDialog;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.interfaces.OnItemClickListener;
import com.zensadex.haha.bean.Store;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.D;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.T;
import com.zensadex.haha.view.MySwipeRefreshLayout;
import com.zensadex.haha.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的喜欢列表
 */
public class MyLikeListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnItemClickListener<ShortVideoV3>, MyLikeAdapter.OnLikeOperationListener {

    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.btn_buy_all)
    Button btnBuyAll;
    @BindView(R.id.progress)
    ImageView ivProgress;

    private MyLikeAdapter adapter;

    private Animation rotateAnimation;

    /**
     * Adapter position of the item waiting to be deleted; onLikeDelete saves it and only the 1812
     * response reads it, so it must still match the adapter's rows when that response arrives.
     */
    private int position;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_like_list);
    }


    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("我的喜欢", true, null);
        lvList.setLayoutManager(new LinearLayoutManager(this));
        lvList.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        refreshLayout.setOnRefreshListener(this);

        tvNoData.setText("暂无喜欢的商品");

        initAnimation();

        initAdapter();

        // The guide dialog appears only while the stored flag is missing or true, and the flag is
        // set to false right after it is shown, so later visits skip it.
        boolean is = D.getInstance(this).getBoolean("is_first_like_guide",true);
        if (is){
            GuideDialog dialog = new GuideDialog(this,2);
            dialog.show();
            D.getInstance(this).putBoolean("is_first_like_guide",false);
        }
    }

    private void initAnimation() {
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotation_center);
        LinearInterpolator interpolator = new LinearInterpolator(); //为了可以匀速旋转做设置,插值器

        rotateAnimation.setInterpolator(interpolator);
    }

    @Override
    protected void initData() {
        refreshLayout.startRefresh(this);
    }

    private void initAdapter() {
        // Starts with an empty list; rows arrive later through setNewData in the 10000 branch.
        adapter = new MyLikeAdapter(this, new ArrayList<>(), false);
        adapter.setLoadingView(R.layout.abs_footer_loading);
        adapter.setLoadEndView(R.layout.abs_footer_end);
        adapter.setLoadFailedView(R.layout.abs_footer_failed);
        adapter.setOnItemClickListener(this);
        adapter.setOnLikeOperationListener(this);
        lvList.setAdapter(adapter);
    }

    @OnClick(R.id.btn_buy_all)
    public void onViewClicked() {
        // The button stays disabled with the spinner showing until a settle success, failure or
        // network error calls setBtnEnable(true).
        setBtnEnable(false);
        // After 1500 ms the adapter switches to its calculate mode and redraws; the settle request
        // follows 1000 ms later, 2500 ms after the click.
        btnBuyAll.postDelayed(() -> {
            adapter.setCalculate(true);
            adapter.notifyDataSetChanged();
        },1500);
        tvNoData.postDelayed(() -> QRequest.myLikeSettle(callback),2500);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 10000:
                L.w(TAG, "我的喜欢列表: " + data);
                List<ShortVideoV3> videoList = getGson().fromJson(data, new TypeToken<List<ShortVideoV3>>(){}.getType());
                // A null parse result leaves the rows, the no-data text and the button as they
                // were; a list that fails isListHasData still replaces the rows, shows the no-data
                // text and disables buy-all.
                if (isListNotNull(videoList)) {
                    adapter.setNewData(videoList);
                    loadEnd(adapter);
                    tvNoData.setVisibility(isListHasData(videoList) ? View.GONE : View.VISIBLE);
                    btnBuyAll.setEnabled(isListHasData(videoList));
                }
                break;
            case 10001:
                L.w(TAG, "我的喜欢结算: " + data);
                JSONObject js2 = new JSONObject(data);
                // The settle reply carries the stores under shop and the total under allprice; an
                // empty store list opens nothing, but the button is still re-enabled below.
                List<Store> stores = getGson().fromJson(js2.optString("shop"), new TypeToken<List<Store>>(){}.getType());
                if (isListHasData(stores)) {
                    String totalPrice = js2.optString("allprice");
                    OrderConfirmActivity.startIntent(this, stores, totalPrice, "", "calculate_like");
                }
                setBtnEnable(true);
                break;
            case 1812:
                T.showShort(this, "取消喜欢成功");
                // Drops the saved row, then rebinds from that position onward so later rows pick
                // up their new positions; with 5 rows and position 2, the rows that were 3 and 4
                // redraw as 2 and 3.
                adapter.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.getItemCount());
                break;
            default:
                break;
        }
        // Runs for every id, including unmatched ones, so the refresh spinner stops after any
        // success.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        refreshLayout.stopRefresh();
        showError(msg);
        if (id == 10000) {
            loadFailed(adapter);
            btnBuyAll.setEnabled(false);
        } else if (id == 10001) {
            setBtnEnable(true);
        }
    }

    @Override
    public void onNetError(int id) {
        refreshLayout.stopRefresh();
        showNetError();
        if (id == 10000) {
            loadFailed(adapter);
            btnBuyAll.setEnabled(false);
        } else if (id == 10001) {
            setBtnEnable(true);
        }
    }

    @Override
    public void onRefresh() {
        // Resets the inherited page counter to the first page before the list is requested again.
        page = 1;
        QRequest.myLikeList(callback);
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, ShortVideoV3 data, int position) {

    }

    @Override
    public void onLikeDelete(ShortVideoV3 video, int position) {
        // Saved before the confirmation dialog, so cancelling the dialog leaves only an unused
        // value.
        this.position = position;
        DialogUtils.showAlert(mContext, "取消喜欢", "确认删除该喜欢商品吗？", (dialogInterface, i) -> {
            dialogInterface.dismiss();
            QRequest.collectDelete(video.getSvid() + "", "2", callback);
            showLoading("正在删除...");
        }).show();
    }

    @Override
    public void onLikeDetail(ShortVideoV3 video, int position) {
        VideoDetailActivity.startIntent(this, video);
    }

    /**
     * The disabled state clears the label and shows the rotating progress image in its place; the
     * enabled state stops the animation, hides the image and restores the label.
     */
    private void setBtnEnable(boolean enable) {
        btnBuyAll.setEnabled(enable);
        btnBuyAll.setText(enable ? "一键抢购" : "");
        if (!enable) {
            ivProgress.setAnimation(rotateAnimation);
            rotateAnimation.start();
        } else {
            ivProgress.clearAnimation();
        }
        ivProgress.setVisibility(enable ? View.GONE : View.VISIBLE);
    }
}
