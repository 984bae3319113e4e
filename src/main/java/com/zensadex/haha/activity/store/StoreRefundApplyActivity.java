/*
 * Shows one refundable item passed in as the "goods" extra and submits a refund request with the
 * reason the user types. bindData fills the picture, name, unit price, quantity and refund amount
 * from that item. Submit sends the item's osgid with the trimmed reason, and a 1509 response
 * returns RESULT_OK and closes the screen.
 */
package com.zensadex.haha.activity.store;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Imgs;
import com.zensadex.haha.bean.RefundList;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;

import org.json.JSONException;

public class StoreRefundApplyActivity extends BaseActivity {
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
    @BindView(R.id.et_refund_reason)
    EditText etRefundReason;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_reason_know)
    TextView tvReasonKnow;

    /**
     * Item from the "goods" extra, set in initView and read by bindData and the submit listener.
     */
    private RefundList good;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund_apply);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_refund_apply), true, null);
        // A missing extras bundle fails here. A missing "goods" entry leaves good null, and
        // bindData then fails.
        good = (RefundList) getIntent().getExtras().getSerializable("goods");
        L.e("*************3333",good+"***");
    }

    @Override
    protected void initData() {
        bindData();

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cantact = etRefundReason.getText().toString().trim();
                // Whitespace-only input counts as empty and only shows a prompt.
                if (TextUtils.isEmpty(cantact)){
                    T.showShort(mContext,getString(R.string.input_refund_contact));
                }else{
                    QRequest.SaveRefund(good.getOsgid(), cantact, callback);
                    showLoading("在在提交...");
                }
            }
        });
    }

    private void bindData(){
        // Only the first image is shown, and an empty image list throws here.
        GlideLoader.setImage(mContext, ((Imgs) good.getImg().get(0)).getGiimg(), ivGoodPicture);
        tvGoodName.setText(good.getGname());
        tvGoodQuantity.setText(setQuantity(good.getGpricetype(), "" + good.getGshare()));
        tvGoodPrice.setText(setPrice(good.getGpricetype(), good.getGprice(), good.getGoldprice()));
        // The refund amount is share times gprice, whatever the price type; for example, share 3
        // and gprice "12.5" give 37.5. A gprice that is not a number throws NumberFormatException.
        Double price = good.getGshare() * (Double.parseDouble(good.getGprice()));
        tvRefundPrice.setText(Utils.getPrice("" + price));
    }

    @Override
    public void onSuccess(String result, int id) throws JSONException {
        switch (id) {
            case 1509:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * Type "1" shows gPrice and any other type shows gOldPrice, both formatted by Utils.getPrice.
     */
    public String setPrice(String gpricetype, String gPrice, String gOldPrice) {
        String price;
        if (gpricetype.equals("1")) {
            price = Utils.getPrice(gPrice);
        } else {
            price = Utils.getPrice(gOldPrice);
        }
        return price;
    }

    /**
     * Type "1" shows the share count, for example "x3"; every other type is shown as a single
     * unit, "x1".
     */
    public String setQuantity(String gpricetype, String gShare) {
        String quantity;
        if (gpricetype.equals("1")) {
           quantity = "x"+gShare;
        } else {
            quantity = "x1";
        }
        return quantity;
    }
}
