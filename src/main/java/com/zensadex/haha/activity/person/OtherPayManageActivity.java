/*
 * Lists the user's Otherpaynum accounts in a pull-to-refresh recycler list and lets the user add
 * or delete them. Every list load sends QRequest.accountList with the shared callback, and answers
 * come back through onSuccess, onFailure or onNetError keyed by an id. The 2010 answer fills the
 * adapter and caches the list in SaveInfo. A delete goes through a confirm dialog and its 2016
 * answer removes the row. mPosition carries the chosen row from onDelete to that answer. The list
 * is also requested again in onResume and when the add screen returns.
 */
package com.zensadex.haha.activity.person;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.OtherPayManageAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.interfaces.OnItemClickListener;
import com.zensadex.haha.bean.Otherpaynum;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class OtherPayManageActivity extends BaseActivity implements OtherPayManageAdapter.OnAddressOperationListener, OnItemClickListener<Otherpaynum> {
    @BindView(R.id.btn_add_address)
    Button btnAddAddress;
    @BindView(R.id.lv_address)
    MyRecyclerView lvAddress;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private OtherPayManageAdapter adapter;
    /**
     * Reassigned from each 2010 answer, so after an empty or null parse it no longer matches what
     * the adapter shows.
     */
    List<Otherpaynum> otherpaynumList = new ArrayList<>();
    private String inType;
    /**
     * Row index saved by onDelete and used when the 2016 answer arrives; a later onDelete call
     * overwrites it.
     */
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_pay_manage);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_otherpaynum_manage), true, null);
        lvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshListener(refreshListener);
        btnAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same code 8873 is matched in onActivityResult to reload the list, whatever
                // result the add screen returns.
                startActivityForResult(OtherPayAddActivity.class, 8873);
            }
        });
        initAdapter();
    }

    private void initAdapter() {
        // Starts empty; rows arrive only through setNewData in the 2010 branch.
        adapter = new OtherPayManageAdapter(this, new ArrayList<>());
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
        // startRefresh is handed the listener, which is what actually sends the request.
        refreshLayout.startRefresh(refreshListener);
    }

    /**
     * One listener shared by pull-to-refresh, initData and the delete branch; each call sends a
     * new accountList request with the activity's callback.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> QRequest.accountList(callback);

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 2010:
                otherpaynumList = getGson().fromJson(data, new TypeToken<List<Otherpaynum>>() {
                }.getType());
                // For a null or empty list the recycler is hidden and the no-data text shown. The
                // adapter keeps its previous rows and the cache is not touched.
                if (isListNotNull(otherpaynumList)) {
                    lvAddress.setVisibility(View.VISIBLE);
                    tvNoData.setVisibility(View.GONE);
                    adapter.setNewData(otherpaynumList);
                    adapter.loadEnd();

                    // Written only for a non-empty list, so a later empty answer leaves the
                    // earlier stored list in place.
                    SaveInfo.getInstance(mContext).setOtherpaynum(otherpaynumList);
                } else {
                    lvAddress.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.VISIBLE);
                }
                break;
            case 2016:
                Utils.showDialog(mContext,"刷单账号删除成功");
                // The row at mPosition is removed locally at once, and the refresh sent here
                // replaces all rows again when its 2010 answer arrives.
                refreshLayout.startRefresh(refreshListener);
                adapter.remove(mPosition);
                break;
        }
        // Runs for every id, including ones the switch ignores, so the refresh indicator stops
        // after any success.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
        refreshLayout.stopRefresh();
        // Only a failed list load marks the adapter as failed; a failed delete just shows the
        // message.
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
            case 8873:
                // Sends the request directly rather than through startRefresh.
                QRequest.accountList(callback);
                break;
            default:
                break;
        }
    }

    @Override
    public void onEdit(int position, Otherpaynum otherpaynum) {

    }

    @Override
    public void onDelete(int position, final Otherpaynum otherpaynum) {
        // Saved before the dialog appears so the 2016 branch knows which row to drop.
        mPosition = position;
        DialogUtils.showAlert(mContext, "确认操作", "确认删除当前账号", (dialogInterface, i) -> {
            // Deletes by the row's getMaid value, then shows a loading message and closes the
            // dialog.
            QRequest.accountDel(otherpaynum.getMaid(), callback);
            showLoading("正在删除...");
            dialogInterface.dismiss();
        }).show();
    }

    @Override
    public void onDefault(int position, Otherpaynum otherpaynum) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground, in addition to the refresh
        // started in initData.
        QRequest.accountList(callback);
    }

    @Override
    public void onItemClick(ViewHolder holder, Otherpaynum data, int position) {

    }

}
