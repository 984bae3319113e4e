/*
 * Shows the delivery tracking for one order. startIntent puts the Order into the intent, and
 * initView reads it back and takes the carrier code and the waybill number from it. initData shows
 * the first goods image and those two values, then sends a signed tracking query. The reply
 * arrives in qCallback, which parses the JSON, sets the status label through expressStatus and
 * turns the data array into Express entries. initData depends on the order and the fields that
 * initView sets.
 */
package com.zensadex.haha.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.ndktools.javamd5.core.MD5;
import com.zensadex.haha.R;
import com.zensadex.haha.adapter.ExpressAdapter;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Express;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.net.QMethod;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.ObservableScrollView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物流跟踪
 */
public class ExpressActivity extends BaseActivity {

    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.lv_express)
    MyRecyclerView lvExpress;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private ExpressAdapter adapter;

    private static final String TAG = "ExpressActivity";
    /**
     * These stay empty until initView finds an order. Their values are then shown with their
     * labels and sent unchanged in the query.
     */
    private String companyCode = "";
    private String num = "";
    private Order order;

    /**
     * Stores the order as a Serializable extra under the key "order", which is the same key
     * initView reads back.
     */
    public static void startIntent(Activity activity, Order order) {
        Intent intent = new Intent(activity, ExpressActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", order);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_see_express), true, null);
        lvExpress.setLayoutManager(new LinearLayoutManager(mContext));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            order = (Order) bundle.getSerializable("order");
            // Both fields fall back to empty strings when the extra has no order. A missing bundle
            // keeps the initial empty values.
            companyCode = order != null ? order.getLogisticscompany().getLccompany() : "";
            num = order != null ? order.getOslogistics() : "";
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Without an order nothing is shown or queried, so the loading indicator never appears.
        if (order != null) {
            // Uses the first goods entry, so the order must hold at least one.
            GlideLoader.setImageSquare(mContext, order.getGoods().get(0).getGimg(), ivPic);
            tvCompany.setText("承运来源：" + companyCode);
            tvNum.setText("运单编号：" + num);

            // The request body is written as literal JSON text with empty from and to fields. For
            // example, com "abc" and num "123" give {"com":"abc","num":"123","from":"","to":""}.
            String param = "{\"com\":\"" + companyCode + "\"," +
                            "\"num\":\"" + num + "\"," +
                            "\"from\":\"\"," +
                            "\"to\":\"\"}";
            // 签名 = MD5(参数 + 密钥)
            String md5Param = param + "EXPRESS_SIGN_KEY_PLACEHOLDER";
            // The signature covers the exact param text sent on the next line, so changing param
            // after this point would make the two disagree.
            String sign = new MD5().getMD5ofStr(md5Param);
            // The reply goes to qCallback and not to the onSuccess family, and nothing here checks
            // the id 1234.
            QMethod.queryExpress(param, sign, 1234, qCallback);
            showLoading("");
        }
    }

    /**
     * These stay empty because the tracking query reports through qCallback.
     */
    @Override
    public void onSuccess(String data, int id) throws JSONException {

    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {

    }

    @Override
    public void onNetError(int id) {

    }

    private StringCallback qCallback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
            // On a transport error, the empty-state label is shown and the loading indicator is
            // hidden.
            tvNoData.setVisibility(View.VISIBLE);
            dismissLoading();
        }

        @Override
        public void onResponse(String response, int id) throws JSONException {
            L.w(TAG, response);
            JSONObject js = new JSONObject(response);
            // Any other message, including a missing one (optString gives ""), is treated as
            // having no data.
            if (js.optString("message").equals("ok")) {
                String status = js.optString("state");
                String data = js.optString("data");

                // The status label is set before the list is parsed, so it updates even when the
                // data is empty.
                expressStatus(status);
                List<Express> expresses = getGson().fromJson(data, new TypeToken<List<Express>>() {}.getType());
                if (isListNotNull(expresses)) {
                    if (isListHasData(expresses)) {
                        tvNoData.setVisibility(View.VISIBLE);
                        tvNoData.setText("已全部加载完毕");
                    } else {
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    adapter = new ExpressAdapter(lvExpress, expresses, R.layout.item_express);
                }
            } else {
                tvNoData.setVisibility(View.VISIBLE);
            }
            dismissLoading();
        }
    };

    /**
     * Maps the state string from the reply to a label. For example, "3" shows 已签收, while "8" or an
     * empty string falls to the default text.
     */
    private void expressStatus(String status) {
        switch (status) {
            case "0":
                tvStatus.setText("在途中");
                break;
            case "1":
                tvStatus.setText("已揽收");
                break;
            case "2":
                tvStatus.setText("疑难");
                break;
            case "3":
                tvStatus.setText("已签收");
                break;
            case "4":
                tvStatus.setText("退签");
                break;
            case "5":
                tvStatus.setText("同城派送中");
                break;
            case "6":
                tvStatus.setText("退回");
                break;
            case "7":
                tvStatus.setText("转单");
                break;
            default:
                tvStatus.setText("暂无物流状态");
                break;
        }
    }
}
