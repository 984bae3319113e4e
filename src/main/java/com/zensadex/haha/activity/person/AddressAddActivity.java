/*
 * Serves one screen that both creates and edits a delivery address. initView fills the form from
 * an optional Address extra and wires the area picker, the default toggle and the save button.
 * initData takes the province list from SaveInfo and requests it only when nothing is cached. save
 * checks the form and posts it. onSuccess tells the two replies apart by request id: the area list
 * is cached, while a saved address closes the screen with RESULT_OK.
 */
package com.zensadex.haha.activity.person;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.zensadex.haha.R;
import com.zensadex.haha.area.model.ProvinceModel;
import com.zensadex.haha.area.view.SelectAddressDialog;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Address;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.SaveInfo;
import com.zensadex.haha.util.T;

import java.util.List;

import org.json.JSONException;

/**
 * Adds a delivery address, or edits the one passed as "address"; RESULT_OK once it is saved.
 */
public class AddressAddActivity extends BaseActivity {
    private EditText etName;
    private EditText etPhone;
    private EditText etAddress;
    private TextView tvLocation;
    private CheckBox cbDefault;
    /**
     * Area id picked in the dialog or taken from the edited address; save refuses to send while it
     * is null or empty.
     */
    private String areaId = "";
    /**
     * Id of the address being edited; it stays empty when adding and is passed to addAddress
     * either way.
     */
    private String daid = "";
    /**
     * Province list handed to SelectAddressDialog; null until SaveInfo or the area reply supplies
     * it.
     */
    private List<ProvinceModel> provinces;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_add);
    }

    @Override
    protected void initView() {
        etName = (EditText) findViewById(R.id.et_name);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etAddress = (EditText) findViewById(R.id.et_address);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        cbDefault = (CheckBox) findViewById(R.id.cb_default);
        Bundle bundle = getIntent().getExtras();
        // Extras may be absent when adding, so a null bundle is treated the same as no address.
        Address address = bundle == null ? null : (Address) bundle.getSerializable("address");
        if (address != null) {
            getCustomTitle().setCustomTitle("编辑收货地址", true, null);
            daid = address.getDaid();
            areaId = address.getAid();
            etName.setText(address.getDaname());
            etPhone.setText(address.getDatel());
            etAddress.setText(address.getDaaddress());
            tvLocation.setText(address.getPname() + " " + address.getCname() + " " + address.getAname());
            // The default flag is stored as the string "1"; save writes it back in the same
            // "1"/"0" form.
            cbDefault.setChecked("1".equals(address.getIsdefault()));
        } else {
            getCustomTitle().setCustomTitle("添加收货地址", true, null);
        }
        findViewById(R.id.layout_default).setOnClickListener(v -> cbDefault.toggle());
        // The dialog callback replaces both the shown area text and areaId, so the id that save
        // sends matches the text the user sees.
        findViewById(R.id.layout_choose_area).setOnClickListener(v ->
                new SelectAddressDialog(this, (area, id) -> {
                    tvLocation.setText(area);
                    areaId = id;
                }, 3, provinces).showDialog());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        // A cached list is used when present, so the network request runs only on a cache miss.
        provinces = SaveInfo.getInstance(mContext).getAreas();
        if (provinces == null) {
            QRequest.area(callback);
        }
    }

    private void save() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String addr = etAddress.getText().toString().trim();
        // All three fields are trimmed first, so input that is only whitespace counts as empty.
        if (name.isEmpty() || phone.isEmpty() || addr.isEmpty() || areaId == null || areaId.isEmpty()) {
            T.showShort(mContext, "请填写完整的收货信息");
            return;
        }
        QRequest.addAddress(name, phone, addr, cbDefault.isChecked() ? "1" : "0", areaId, daid, callback);
        showLoading("正在保存...");
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1102:
                // Reply 1102 is parsed as the province list and cached through SaveInfo, so a
                // later initData finds it and skips the request.
                provinces = getGson().fromJson(data, new TypeToken<List<ProvinceModel>>() {
                }.getType());
                SaveInfo.getInstance(mContext).setAreas(provinces);
                break;
            case 1142:
                T.showShort(mContext, "收货地址保存成功");
                setResult(RESULT_OK);
                finish();
                break;
        }
        // Runs after every successful reply, including the area list, which is requested without a
        // loading indicator.
        dismissLoading();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }
}
