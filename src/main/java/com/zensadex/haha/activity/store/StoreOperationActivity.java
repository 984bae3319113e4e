/*
 * Runs one of two store-side order edits, chosen by the "type" extra: "0" ships orders, "1"
 * changes the price of one order line. initData relies on type having been stored by initView, and
 * the same value later picks what the finish button checks and sends. In shipping mode the carrier
 * comes from LogisricsActivity through onActivityResult into lcid and etExpress, and is then sent
 * with the tracking number. All requests share the inherited callback, and both handled success
 * codes close the screen with RESULT_OK.
 */
package com.zensadex.haha.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensadex.haha.R;
import com.zensadex.haha.adapter.ShopListDeatilAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.Imgs;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.InputMoneyFilter;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyRecyclerView;

import java.util.List;

import org.json.JSONException;

public class StoreOperationActivity extends BaseActivity {
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.iv_good_pic)
    ImageView ivGoodPicture;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_quantity)
    TextView tvGoodQuantity;
    @BindView(R.id.et_good_price)
    EditText etGoodPrice;
    @BindView(R.id.layout_edit_price)
    LinearLayout layoutEditPrice;
    @BindView(R.id.et_express)
    TextView etExpress;
    @BindView(R.id.et_express_order_num)
    EditText etExpressOrderNum;
    @BindView(R.id.layout_ship)
    LinearLayout layoutShip;
    @BindView(R.id.lv_good)
    MyRecyclerView lvGoods;
    @BindView(R.id.rl_good)
    RelativeLayout rlGood;
    /**
     * type selects the mode. With "0", osid names the orders to ship; with "1", osgid names the
     * line to reprice. Any other value leaves both panels as the layout has them and makes the
     * finish button do nothing, and a null type throws on the first equals.
     */
    private String type, osgid, osid;
    private List<Good> goods;
    private ShopListDeatilAdapter adapter;
    /**
     * lcid and name stay null until the carrier picker returns RESULT_OK. lcid is what the
     * shipping request sends; name only fills etExpress.
     */
    private String lcid;
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_operation);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // Assumes the launching intent carries extras: with none, getExtras() returns null and
        // this line throws.
        type = getIntent().getExtras().getString("type");
    }

    @Override
    protected void initData() {
        // Mode "0" shows the ship panel and goods list and asks for the carrier list through the
        // shared callback. Mode "1" fills the single-good header from the Good that was passed in.
        if (type.equals("0")) {
            getCustomTitle().setCustomTitle(getString(R.string.title_deliver_goods), true, null);
            osid = getIntent().getExtras().getString("osids");
            // This is an unchecked cast, so the "goods" extra must be a serialized List<Good> in
            // this mode. Mode "1" reads the same key as a single Good.
            goods = (List<Good>) getIntent().getExtras().getSerializable("goods");
            L.e("*************good", goods + "***");
            layoutShip.setVisibility(View.VISIBLE);
            lvGoods.setVisibility(View.VISIBLE);
            QRequest.getLogis(callback);
            lvGoods.setLayoutManager(new LinearLayoutManager(mContext));
            adapter = new ShopListDeatilAdapter(lvGoods, goods, R.layout.item_good_order, "3");
        } else if (type.equals("1")) {
            getCustomTitle().setCustomTitle(getString(R.string.title_modify_price), true, null);
            osgid = getIntent().getExtras().getString("osgid");
            Good good = (Good) getIntent().getExtras().getSerializable("goods");
            layoutEditPrice.setVisibility(View.VISIBLE);
            rlGood.setVisibility(View.VISIBLE);
            tvGoodName.setText(good.getGname());
            tvGoodPrice.setText(Utils.getPrice(good.getGprice()));
            tvGoodQuantity.setText("x" + good.getGshare());
            // Only the first image is shown; a Good whose image list is empty throws here.
            GlideLoader.setImage(mContext, ((Imgs) good.getImg().get(0)).getGiimg(), ivGoodPicture);
        }
        // The money filter is attached in both modes, although the price panel is made visible
        // only in mode "1".
        etGoodPrice.setFilters(new InputFilter[]{new InputMoneyFilter()});
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branches on the same type as initData, so each mode validates only its own
                // fields.
                if (type.equals("0")) {
                    String express = etExpress.getText().toString().trim();
                    String expressOrderNum = etExpressOrderNum.getText().toString().trim();
                    // Checks run in order and stop at the first blank: carrier text first, then
                    // tracking number. The request is sent and loading shown only when both are
                    // filled. The carrier check reads the displayed name, not lcid.
                    if (TextUtils.isEmpty(express)) {
                        T.showShort(mContext, "请选择物流商");
                    } else if (TextUtils.isEmpty(expressOrderNum)) {
                        T.showShort(mContext, "请输入物流单号");
                    } else {
                        // The company goes out as lcid, the row position the picker returned.
                        QRequest.goSkip(osid, lcid, expressOrderNum, callback);
                        showLoading("提交中...");
                    }
                } else if (type.equals("1")) {
                    String goodPrice = etGoodPrice.getText().toString().trim();
                    if (TextUtils.isEmpty(goodPrice)) {
                        T.showShort(mContext, "请输入价格");
                    } else {
                        // Price mode sends the trimmed text as typed, already limited by the money
                        // filter, and shows no loading state.
                        QRequest.getSavePrice(osgid, goodPrice, callback);
                    }
                }

            }
        });
        etExpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 8863 must match the case in onActivityResult, which copies the chosen carrier
                // back.
                startActivityForResult(LogisricsActivity.class, 8863);
            }
        });
    }

    @Override
    public void onSuccess(String json, int requestCode) throws JSONException {
        // Both handled codes end the screen with RESULT_OK, so the launching screen sees success.
        // Any other code is ignored and the screen stays open.
        switch (requestCode) {
            case 1157:
                setResult(RESULT_OK);
                finish();
                break;
            case 1163:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int requestCode) throws JSONException {
        // Failures and network errors only show a message and leave the screen open, so the finish
        // button can be pressed again.
        showError(msg);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, so lcid keeps the previous choice, or stays null.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8863:
                    lcid = data.getExtras().getString("lcid");
                    name = data.getExtras().getString("name");
                    L.e("**********", lcid + name);
                    etExpress.setText(name);
                    break;
            }
        }
    }

}
