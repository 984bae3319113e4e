/*
 * Loads the address list through QRequest.addressList, on start and on pull to refresh, shows it
 * in an AddressAdapter and stores it with SaveInfo. Row actions come back through
 * OnAddressOperationListener. Default and delete send requests with the address's daid, while add
 * and edit open AddressAddActivity with request code 1006. Any successful change sets RESULT_OK
 * for this screen's caller and starts a refresh. onSuccess tells the replies apart by request id.
 */
package com.zensadex.haha.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.AddressAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Address;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Delivery addresses: list, add, edit, delete and set default. Every change reloads the list and
 * the cached copy that the order screens read.
 */
public class AddressActivity extends BaseActivity implements AddressAdapter.OnAddressOperationListener {
    private MySwipeRefreshLayout refreshLayout;
    private TextView tvNoData;
    private AddressAdapter adapter;

    /**
     * One listener serves both the pull gesture and the refreshes started in code, so every reload
     * goes through the same request.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> QRequest.addressList(callback);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("收货地址", true, null);
        refreshLayout = (MySwipeRefreshLayout) findViewById(R.id.refresh_layout);
        tvNoData = (TextView) findViewById(R.id.tv_no_data);
        RecyclerView lvAddress = (RecyclerView) findViewById(R.id.lv_address);
        lvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts empty; onSuccess replaces the data once the list arrives.
        adapter = new AddressAdapter(this, new ArrayList<>());
        adapter.setOnAddressOperationListener(this);
        // Footer layouts for the adapter's loading, end and failed states. onSuccess calls loadEnd
        // after each list load.
        adapter.setLoadingView(R.layout.abs_footer_loading);
        adapter.setLoadEndView(R.layout.abs_footer_end);
        adapter.setLoadFailedView(R.layout.abs_footer_failed);
        lvAddress.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshListener);
        findViewById(R.id.btn_add_address).setOnClickListener(v -> startActivityForResult(AddressAddActivity.class, 1006));
    }

    @Override
    protected void initData() {
        // The first load goes through startRefresh with the same listener the pull gesture uses.
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1403:
                // Id 1403 is the list reply, and its data is parsed as a JSON array of Address.
                List<Address> addresses = getGson().fromJson(data, new TypeToken<List<Address>>() {
                }.getType());
                // Gson returns null for empty or null JSON input, so a null result becomes an
                // empty list before it is cached and displayed.
                if (addresses == null) {
                    addresses = new ArrayList<>();
                }
                // Cached even when empty, so deleting the last address also empties the copy that
                // SaveInfo holds.
                SaveInfo.getInstance(mContext).setAddress(addresses);
                tvNoData.setVisibility(addresses.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.setNewData(addresses);
                adapter.loadEnd();
                break;
            // The other two ids handled are replies to changes. Each marks this screen's result OK
            // and reloads, so the list and the cache reflect the change.
            case 1140:
            case 1141:
                setResult(RESULT_OK);
                refreshLayout.startRefresh(refreshListener);
                break;
        }
        // Runs for every id: it closes any dialog from showLoading and ends the refresh spinner.
        dismissLoading();
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Only the error is shown; the list keeps its current data.
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        showNetError();
        refreshLayout.stopRefresh();
    }

    @Override
    public void onDefault(int position, Address addr) {
        // Sends the request; its reply reaches onSuccess, which triggers a reload.
        QRequest.addressDefault(addr.getDaid(), callback);
        showLoading("");
    }

    @Override
    public void onDelete(int position, Address addr) {
        // Deletion needs confirmation. The request is sent only from the dialog's click callback,
        // which also dismisses the dialog.
        DialogUtils.showAlert(mContext, "确认操作", "确认删除该收货地址", (dialogInterface, which) -> {
            QRequest.addressDelete(addr.getDaid(), callback);
            showLoading("正在删除...");
            dialogInterface.dismiss();
        }).show();
    }

    @Override
    public void onEdit(int position, Address addr) {
        Bundle bundle = new Bundle();
        // Passed as a Serializable under the key address, so AddressAddActivity receives the row
        // being edited.
        bundle.putSerializable("address", addr);
        startActivityForResult(AddressAddActivity.class, bundle, 1006);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add and edit both use 1006. A cancelled editor leaves the list as it is, while RESULT_OK
        // is passed on to the caller and triggers a reload.
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            refreshLayout.startRefresh(refreshListener);
        }
    }
}
