/*
 * Shows one purchased item and lets the user type and submit a report reason for it. The item
 * arrives as a serializable Good under the "goods" extra, read in initView; initData then renders
 * it through bindData and wires the submit button. Submitting sends the trimmed text and the
 * item's osgid through QRequest.saveReport, and the reply comes back through onSuccess, onFailure
 * or onNetError. bindData and the click handler both rely on good having been read first.
 */
package com.zensadex.haha.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.Imgs;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;

import org.json.JSONException;

public class OrderReportActivity extends BaseActivity {

    @BindView(R.id.et_refund_reason)
    EditText etRefundReason;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_good_pic)
    ImageView ivGoodPicture;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_quantity)
    TextView tvGoodQuantity;
    private Good good;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_report);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_refund_report), true, null);
        // The launching intent must carry extras with a Good under "goods". Without extras,
        // getExtras() returns null and this line throws.
        good = (Good) getIntent().getExtras().getSerializable("goods");
    }

    @Override
    protected void initData() {
        bindData();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a reason made only of spaces counts as empty, so the prompt is
                // shown and nothing is sent.
                String cantact = etRefundReason.getText().toString().trim();
                if (TextUtils.isEmpty(cantact)) {
                    T.showShort(mContext, getString(R.string.input_refund_report));
                } else {
                    QRequest.saveReport(cantact, good.getOsgid(), callback);
                    showLoading("在在提交...");
                }
            }
        });
    }

    private void bindData() {
        // Only the first image is shown. The image list must hold at least one element, and that
        // element must be an Imgs for the cast to succeed.
        GlideLoader.setImage(mContext, ((Imgs) good.getImg().get(0)).getGiimg(), ivGoodPicture);
        tvGoodName.setText(good.getGname());
        tvGoodQuantity.setText(setQuantity(good.getGpricetype(), good));
        tvGoodPrice.setText(setPrice(good.getGpricetype(), good));
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            // Only callback id 1169 closes the screen. Any other id is ignored, and the screen
            // stays open.
            case 1169:
                T.showShort(mContext, "举报成功");
                // RESULT_OK tells a caller that used startActivityForResult that the report went
                // through.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // The screen stays open after a failure, so the user can edit the reason and submit again.
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * 设置价格
     *
     * @param pricetype  价格类型，"1" 时取 gprice，否则取 goldprice
     * @param good       商品实体对象
     */
    public String setPrice(String pricetype, Good good) {
        // pricetype must not be null because equals is called on it. For example, "1" formats
        // gprice through Utils.getPrice, while "2" or any other value formats goldprice.
        return pricetype.equals("1") ? Utils.getPrice(good.getGprice()) : Utils.getPrice(good.getGoldprice());
    }

    /**
     * 设置数量
     *
     * @param pricetype  价格类型，"1" 时显示 gshare，否则显示 x1
     * @param good  商品实体对象
     */
    public String setQuantity(String pricetype, Good good) {
        // For example, pricetype "1" with gshare 3 gives "x3". Any other pricetype always gives
        // "x1", whatever the share.
        return pricetype.equals("1") ? "x" + good.getGshare() : "x1";
    }
}
