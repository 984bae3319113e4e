/*
 * Shows one good received in the intent under "goods" and submits a refund request with text the
 * user types. initView reads the good and initData then fills the views from it, so that order is
 * required. A successful reply with id 1509 returns RESULT_OK and closes the screen; failures only
 * show an error.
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
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;

import org.json.JSONException;

public class OrderRefundApplyActivity extends BaseActivity {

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
     * Set in initView; bindData and the submit click both read it.
     */
    private Good good;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund_apply);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_refund_apply), true, null);

        // Cast to Good, so the sender must put a Good under "goods".
        good = (Good) getIntent().getExtras().getSerializable("goods");
        L.e("*************3333", good + "***");
    }

    @Override
    protected void initData() {
        bindData();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of spaces counts as empty and is rejected.
                String cantact = etRefundReason.getText().toString().trim();
                if (TextUtils.isEmpty(cantact)) {
                    T.showShort(mContext, getString(R.string.input_refund_contact));
                } else {
                    // Sends the good's osgid with the entered text.
                    QRequest.SaveRefund(good.getOsgid(), cantact, callback);
                    showLoading("在在提交...");
                }
            }
        });
    }

    private void bindData() {
        // Shows only the first image; the image list must not be empty and its items must be Imgs.
        GlideLoader.setImage(mContext, ((Imgs) good.getImg().get(0)).getGiimg(), ivGoodPicture);
        tvGoodName.setText(good.getGname());
        tvGoodQuantity.setText(setQuantity(good.getGpricetype(), good));
        tvGoodPrice.setText(setPrice(good.getGpricetype(), good));
        // The refund is gshare times gprice. For example, share 3 and price "12.5" give 37.5,
        // passed on as "37.5". Unlike the price shown above, it always uses gprice, whatever
        // gpricetype is.
        double price = (good.getGshare()) * Double.parseDouble(good.getGprice());

        tvRefundPrice.setText(Utils.getPrice("" + price));

    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1509:
                // RESULT_OK lets the calling screen tell a completed submit from the user backing
                // out.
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
     * Type "1" shows gprice; any other type shows goldprice. equals is called on gpricetype, so a
     * null type throws.
     */
    public String setPrice(String gpricetype, Good good) {
        return gpricetype.equals("1") ? Utils.getPrice(good.getGprice()) : Utils.getPrice(good.getGoldprice());
    }

    public String setQuantity(String gpricetype, Good good) {
        // Type "1" shows the share count, so gshare 3 gives "x3"; any other type always shows
        // "x1".
        return gpricetype.equals("1") ? "x" + good.getGshare() : "x1";
    }

}
