/*
 * Lists the user's delivery addresses so that one can be picked for an order, and marks as checked
 * the address passed in under "address_info". initView reads that address and wires up
 * pull-to-refresh and the manage button. initData starts a refresh, which requests the address
 * list. onSuccess then flags each entry against the passed address, saves the list in SaveInfo and
 * builds the adapter from the saved copy. Tapping an entry returns its daid as the result and
 * closes the screen, and returning from the manage screen requests the list again.
 */
package com.zensadex.haha.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.person.AddressActivity;
import com.zensadex.haha.adapter.ChooseAddressAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Address;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.view.MySwipeRefreshLayout;

import java.util.List;

import org.json.JSONException;

public class OrderChooseAddressActivity extends BaseActivity implements OnItemClickListener<Address> {

    public static final String TAG = "OrderChooseAddressActivity";

    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.lv_address)
    RecyclerView lvAddress;
    @BindView(R.id.refresh_layout)
    MySwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Address passed in by the caller; its daid decides which list entry is shown as checked.
     * onSuccess reads its daid for every entry, so it must be set before the first response
     * arrives.
     */
    private Address checkAddress;

    private ChooseAddressAdapter adapter;

    /**
     * Shared by the swipe gesture and the initial startRefresh, so both paths send the same
     * address-list request, whose reply lands in onSuccess.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            QRequest.addressList(callback);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_choose_address);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_choose_address), true, null);
        lvAddress.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshListener(refreshListener);
        tvManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // in_type "1" goes to the manage screen; request code 8876 routes its return to
                // onActivityResult, which reloads the list whatever the result code.
                bundle.putString("in_type", "1");
                startActivityForResult(AddressActivity.class, bundle, 8876);
            }
        });
        // getExtras() is used without a null check, so the caller must always supply a bundle
        // holding "address_info".
        checkAddress = (Address) getIntent().getExtras().getSerializable("address_info");
    }

    @Override
    protected void initData() {
        refreshLayout.startRefresh(refreshListener);
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1403:
                // Responses with id 1403 are parsed as a JSON array of Address.
                List<Address> addressList = getGson().fromJson(data, new TypeToken<List<Address>>(){}.getType());
                if (isListNotNull(addressList)) {
                    // An empty but non-null list shows the no-data text; a null parse skips the
                    // whole block and leaves the previous adapter and text as they were.
                    if (isListHasData(addressList)) {
                        tvNoData.setVisibility(View.GONE);
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    for (Address addr : addressList) {
                        // Entries are matched by daid, e.g. with passed daid "7" and entries
                        // "3","7", only the second ends up checked.
                        if (checkAddress.getDaid().equals(addr.getDaid())) {
                            addr.setCheck(true);
                        } else {
                            addr.setCheck(false);
                        }
                    }
                    L.d(TAG, checkAddress.toString());
                    L.d(TAG, addressList.toString());
                    // The list is saved first and the adapter is built from SaveInfo's copy, so
                    // the checked flags set above travel with it and other screens reading
                    // SaveInfo see the same state.
                    SaveInfo.getInstance(mContext).setAddress(addressList);
                    adapter = new ChooseAddressAdapter(lvAddress, SaveInfo.getInstance(mContext).getAddress(), R.layout.item_choose_address);
                    adapter.setOnItemClickListener(this);
                }
                break;
            default:
                break;
        }
        // Runs for every id, so the refresh spinner stops even when the response is not an address
        // list.
        refreshLayout.stopRefresh();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
        refreshLayout.stopRefresh();
    }

    @Override
    public void onNetError(int id) {
        showNetError();
        refreshLayout.stopRefresh();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, Address address, int position) {
        Intent intent = new Intent();
        // Only the daid goes back; the caller looks the full address up again in the list it reads
        // from SaveInfo.
        intent.putExtra("daid", address.getDaid());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, Address address, int position) {
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8876:
                QRequest.addressList(callback);
                break;
            default:
                break;
        }
    }
}
