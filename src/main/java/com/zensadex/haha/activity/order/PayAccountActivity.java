/*
 * Manages the list of payment accounts. One refresh listener, which calls QRequest.paySaveList,
 * serves the first load, pull-to-refresh and the return from the add or edit screens, both opened
 * with request code 1006. On id 2027, onSuccess parses the JSON into PayAccount objects and shows
 * either the list or a no-data hint. Delete asks for confirmation and calls payAccountDel; on id
 * 2029 the row at mPosition is removed. mPosition is shared state, written by onDelete, onEdit and
 * onItemClick and read when the delete reply arrives.
 */
package com.zensadex.haha.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.PayManageAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.interfaces.OnItemClickListener;
import com.zensadex.haha.bean.PayAccount;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PayAccountActivity extends BaseActivity implements
        PayManageAdapter.OnAddressOperationListener,OnItemClickListener<PayAccount> {
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;

    @BindView(R.id.lv_address)
    MyRecyclerView lvAddress;
    // 无数据提示
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    private  String inType;
    private PayManageAdapter adapter;
    /**
     * The row removed on a delete reply is whatever index this holds when the reply arrives, not
     * necessarily the one at the moment of confirming.
     */
    private int mPosition=0;
    /**
     * Replaced by each parsed list reply. onEdit indexes into it with adapter positions, so it and
     * the adapter's rows must stay in the same order.
     */
    List<PayAccount> otherpaynumList = new ArrayList<>();//记录收款账号列表

    /*刷新数据监听*/
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () ->
            QRequest.paySaveList(callback);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_pay_manage);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("管理收款账号",true,null);
        lvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshListener(refreshListener);
        btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(PayAccountAddActivity.class,1006);
            }
        });
        initAdapter();
    }

    /*初始化列表适配器*/
    private void initAdapter() {
        // The adapter starts empty, and rows arrive only through setNewData in onSuccess.
        adapter = new PayManageAdapter(this, new ArrayList<>());
        adapter.setOnAddressOperationListener(this);
        adapter.setLoadingView(R.layout.abs_footer_loading);
        adapter.setLoadEndView(R.layout.abs_footer_end);
        adapter.setLoadFailedView(R.layout.abs_footer_failed);
        adapter.setOnItemClickListener(this);
        lvAddress.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        showLoading("正在加载您的账号， 请稍后");
        // The loading dialog is shown before the first refresh, and stopRefresh runs on every
        // reply path afterwards.
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 2027:
                Log.w(TAG, data);
                // A TypeToken is needed because the element type of a generic List is erased at
                // runtime, so Gson could not otherwise build PayAccount objects.
                otherpaynumList = getGson().fromJson(data,new TypeToken<List<PayAccount>>(){}.getType());
                if(isListNotNull(otherpaynumList)){
                    lvAddress.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    adapter.setNewData(otherpaynumList);
                    // The whole list arrives in one reply, so the adapter is marked finished right
                    // away instead of waiting for further pages.
                    adapter.loadEnd();
                }else{
                    lvAddress.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
                break;
            case 2029:
                Utils.showDialog(mContext, "刷单账号删除成功");
                adapter.remove(mPosition);
                break;
        }
        // Runs after every success id, including ones the switch does not match, so the refresh
        // spinner always stops.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
        refreshLayout.stopRefresh();
        // Only id 2010 switches the adapter's footer to the failed view. Other ids just show the
        // error and stop refreshing.
        if (id == 2010) {
            loadFailed(adapter);
        }
    }

    @Override
    public void onNetError(int id) {
        showNetError();
        refreshLayout.stopRefresh();
        if (id == 2010) {
            loadFailed(adapter);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The list is refreshed whatever resultCode comes back, including when the add or edit
            // screen was cancelled.
            case 1006:
                /*刷新数据*/
                refreshLayout.startRefresh(refreshListener);
                break;
        }
    }

    @Override
    public void onDelete(int position, PayAccount otherpaynum) {
        mPosition = position;
        // The delete request is sent only when the user confirms. The lambda captures this row's
        // mapid, while the row to remove is taken from mPosition later.
        DialogUtils.showAlert(mContext, "确认操作", "确认删除当前账号", (dialogInterface, which) -> {
            // 删除账号
            QRequest.payAccountDel(otherpaynum.getMapid(), callback);
            showLoading("正在删除...");
            dialogInterface.dismiss();
        }).show();
    }

    @Override
    public void onEdit(int position,PayAccount otherpaynum) {
        mPosition = position;
        /*跳转至修改账号页面*/
        Bundle bundle = new Bundle();
        // Values come from otherpaynumList at this position rather than from the otherpaynum
        // argument. The keys are what the edit screen receives in its bundle.
        bundle.putString("mapid", otherpaynumList.get(position).getMapid());
        bundle.putString("pname", otherpaynumList.get(position).getMapname());
        bundle.putString("maptid", otherpaynumList.get(position).getMaptid());
        bundle.putString("maptname", otherpaynumList.get(position).getMaptname());
        bundle.putString("mapnum", otherpaynumList.get(position).getMapnum());
        startActivityForResult(PayAccountEditActivity.class, bundle, 1006);
    }
    @Override
    public void onDefault(int position, PayAccount otherpaynum) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the foreground, including the first start and the
        // return from other screens, and replies reach the same callback methods as every other
        // request.
        QRequest.accountList(callback);
    }

    @Override
    public void onItemClick(ViewHolder viewHolder,PayAccount data , int position) {
        // A plain item tap only records the position; it opens nothing.
        mPosition = position;
    }
}
