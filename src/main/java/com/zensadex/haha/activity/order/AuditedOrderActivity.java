/*
 * Shows the details of one order for review and lets the reviewer pass or reject it. initView
 * reads the order id from the launching intent, and initData uses that id to request the details,
 * so initView must run first. The reply reaches onSuccess. There, bindData fills the text views,
 * and bindImg loads up to nine thumbnails and collects every image URL into imgUrls for the
 * full-screen preview. Both action buttons go through showDia: passing sends the audit request at
 * once, while rejecting first asks for a reason in showDisAlert. A successful reply closes the
 * screen with RESULT_OK.
 */
package com.zensadex.haha.activity.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.PreviewActivity;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.ImgUrl;
import com.zensadex.haha.bean.Imgs;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.T;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 审核订单(审核中 未审核)
 */
public class AuditedOrderActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.plat_form)
    ImageView platForm;
    @BindView(R.id.tel)
    TextView tel;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.img_four)
    ImageView imgFour;
    @BindView(R.id.img_five)
    ImageView imgFive;
    @BindView(R.id.img_six)
    ImageView imgSix;
    @BindView(R.id.img_seven)
    ImageView imgSeven;
    @BindView(R.id.img_eight)
    ImageView imgEight;
    @BindView(R.id.img_nine)
    ImageView imgNine;
    @BindView(R.id.reward)
    TextView reward;
    @BindView(R.id.finish_order)
    TextView finishOrder;
    @BindView(R.id.cancel_order)
    TextView cancelOrder;

    /**
     * Order id taken from the intent extras, or the empty string if the extra is absent; it is
     * sent with every request this screen makes.
     */
    private String id;
    /**
     * Preview list for PreviewActivity, with one entry per image in the order, including images
     * beyond the nine thumbnails. It is only appended to and never cleared, so each bindImg call
     * adds to what is already there.
     */
    private List<ImgUrl> imgUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audited_order);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle("审核任务", true, null);
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // launched with a bundle; a bundle without the "id" key falls back to the empty string.
        id = getIntent().getExtras().getString("id", "");

        initListener();
    }

    private void initListener() {
        imgOne.setOnClickListener(this);
        imgTwo.setOnClickListener(this);
        imgThree.setOnClickListener(this);
        imgFour.setOnClickListener(this);
        imgFive.setOnClickListener(this);
        imgSix.setOnClickListener(this);
        imgSeven.setOnClickListener(this);
        imgEight.setOnClickListener(this);
        imgNine.setOnClickListener(this);
        finishOrder.setOnClickListener(this);
        cancelOrder.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The loading message shown next is hidden again by dismissLoading in onSuccess, onFailure
        // or onNetError.
        QRequest.getsOrderDetail(id, callback);
        showLoading("正在请求平台数据，请稍后");
    }

    @Override
    public void onClick(View view) {
        // All nine thumbnails lead to the same preview call, so which image was tapped makes no
        // difference; the two action buttons pass 1 for pass and 0 for reject to showDia.
        switch (view.getId()) {
            case R.id.img_one:
                bigPic();
                break;
            case R.id.img_two:
                bigPic();
                break;
            case R.id.img_three:
                bigPic();
                break;
            case R.id.img_four:
                bigPic();
                break;
            case R.id.img_five:
                bigPic();
                break;
            case R.id.img_six:
                bigPic();
                break;
            case R.id.img_seven:
                bigPic();
                break;
            case R.id.img_eight:
                bigPic();
                break;
            case R.id.img_nine:
                bigPic();
                break;
            case R.id.finish_order:
                showDia(1);
                break;
            case R.id.cancel_order:
                showDia(0);
                break;
        }
    }

    /**
     * 查看大图
     */
    public void bigPic() {
        // The whole imgUrls list is handed over and the preview always starts at position 0. The
        // cast succeeds because the field is always the ArrayList it was initialised with, and
        // ArrayList is Serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("preview_urls", (Serializable) imgUrls);
        bundle.putInt("preview_position", 0);
        startActivity(PreviewActivity.class, bundle);
    }


    @Override
    public void onSuccess(String data, int id) throws JSONException {
        // Here id is the request-code parameter, which hides the order id field of the same name.
        // Codes not listed fall through to dismissLoading only.
        switch (id) {
            // 获取订单详情
            case 1146:
                Log.w(TAG, data);
                Order order = getGson().fromJson(data, Order.class);
                bindData(order);
                break;
            // 审核订单
            case 2021:
                T.showShort(this, "已完成审核");
                setResult(RESULT_OK);
                finish();
                break;
            // Closes with RESULT_OK like 2021, but only logs the reply and shows no toast.
            case 2042:
                Log.w(TAG, data);
                setResult(RESULT_OK);
                finish();
                break;
        }
        // Runs after every code, listed or not, so the loading message is cleared on any
        // successful reply.
        dismissLoading();
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Hides the loading message before showing the server's message, so the message is not
        // left behind the loading indicator.
        dismissLoading();
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        dismissLoading();
        showNetError();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requires the order, its goods object and its commission type to be non-null; the goods name
     * is shown after a run of leading spaces.
     */
    private void bindData(Order order) {
        names.setText("       " + order.getOblgoods().getGname());
        GlideLoader.setImage(this, order.getPimg(), platForm);
        price.setText("￥" + order.getOblgoods().getGprice());
        // Commission type "0" is shown as a money amount with the yuan sign and unit; any other
        // type is shown as a bare value per item. A commission of 5 reads "￥5元/件" for type "0" and
        // "5/件" otherwise.
        if (order.getCommissiontype().equals("0")) {
            reward.setText("￥" + order.getOblgoods().getCommission() + "元/件");
        } else {
            reward.setText(order.getOblgoods().getCommission() + "/件");
        }
        tel.setText(order.getManame());
        List<Imgs> imgs = order.getObliimg();
        bindImg(imgs);
    }

    /**
     * Fills the nine thumbnail slots in order from imgsList and hides the unused ones; images past
     * the ninth get no thumbnail but still go into imgUrls. The list must not be null.
     */
    private void bindImg(List<Imgs> imgsList) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < imgsList.size(); i++) {
            urls.add(imgsList.get(i).getUrl());
            // 查看大图使用
            imgUrls.add(new ImgUrl(imgsList.get(i).getUrl()));
        }
        // For example, 3 images load slots one to three and hide slots four to nine, while 12
        // images fill all nine slots. Loaded slots are not set visible here, so they keep whatever
        // visibility they already had.
        if (imgsList.size() == 1) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            imgTwo.setVisibility(View.GONE);
            imgThree.setVisibility(View.GONE);
            imgFour.setVisibility(View.GONE);
            imgFive.setVisibility(View.GONE);
            imgSix.setVisibility(View.GONE);
            imgSeven.setVisibility(View.GONE);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() == 2) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            imgThree.setVisibility(View.GONE);
            imgFour.setVisibility(View.GONE);
            imgFive.setVisibility(View.GONE);
            imgSix.setVisibility(View.GONE);
            imgSeven.setVisibility(View.GONE);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() == 3) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            GlideLoader.setImage(this, imgsList.get(2).getUrl(), imgThree);
            imgFour.setVisibility(View.GONE);
            imgFive.setVisibility(View.GONE);
            imgSix.setVisibility(View.GONE);
            imgSeven.setVisibility(View.GONE);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() == 4) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            GlideLoader.setImage(this, imgsList.get(2).getUrl(), imgThree);
            GlideLoader.setImage(this, imgsList.get(3).getUrl(), imgFour);
            imgFive.setVisibility(View.GONE);
            imgSix.setVisibility(View.GONE);
            imgSeven.setVisibility(View.GONE);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() == 5) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            GlideLoader.setImage(this, imgsList.get(2).getUrl(), imgThree);
            GlideLoader.setImage(this, imgsList.get(3).getUrl(), imgFour);
            GlideLoader.setImage(this, imgsList.get(4).getUrl(), imgFive);
            imgSix.setVisibility(View.GONE);
            imgSeven.setVisibility(View.GONE);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() == 6) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            GlideLoader.setImage(this, imgsList.get(2).getUrl(), imgThree);
            GlideLoader.setImage(this, imgsList.get(3).getUrl(), imgFour);
            GlideLoader.setImage(this, imgsList.get(4).getUrl(), imgFive);
            GlideLoader.setImage(this, imgsList.get(5).getUrl(), imgSix);
            imgSeven.setVisibility(View.GONE);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() == 7) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            GlideLoader.setImage(this, imgsList.get(2).getUrl(), imgThree);
            GlideLoader.setImage(this, imgsList.get(3).getUrl(), imgFour);
            GlideLoader.setImage(this, imgsList.get(4).getUrl(), imgFive);
            GlideLoader.setImage(this, imgsList.get(5).getUrl(), imgSix);
            GlideLoader.setImage(this, imgsList.get(6).getUrl(), imgSeven);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() == 8) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            GlideLoader.setImage(this, imgsList.get(2).getUrl(), imgThree);
            GlideLoader.setImage(this, imgsList.get(3).getUrl(), imgFour);
            GlideLoader.setImage(this, imgsList.get(4).getUrl(), imgFive);
            GlideLoader.setImage(this, imgsList.get(5).getUrl(), imgSix);
            GlideLoader.setImage(this, imgsList.get(6).getUrl(), imgSeven);
            GlideLoader.setImage(this, imgsList.get(7).getUrl(), imgEight);
            imgNine.setVisibility(View.GONE);
        } else if (imgsList.size() >= 9) {
            GlideLoader.setImage(this, imgsList.get(0).getUrl(), imgOne);
            GlideLoader.setImage(this, imgsList.get(1).getUrl(), imgTwo);
            GlideLoader.setImage(this, imgsList.get(2).getUrl(), imgThree);
            GlideLoader.setImage(this, imgsList.get(3).getUrl(), imgFour);
            GlideLoader.setImage(this, imgsList.get(4).getUrl(), imgFive);
            GlideLoader.setImage(this, imgsList.get(5).getUrl(), imgSix);
            GlideLoader.setImage(this, imgsList.get(6).getUrl(), imgSeven);
            GlideLoader.setImage(this, imgsList.get(7).getUrl(), imgEight);
            GlideLoader.setImage(this, imgsList.get(8).getUrl(), imgNine);
        } else {
            imgOne.setVisibility(View.GONE);
            imgTwo.setVisibility(View.GONE);
            imgThree.setVisibility(View.GONE);
            imgFour.setVisibility(View.GONE);
            imgFive.setVisibility(View.GONE);
            imgSix.setVisibility(View.GONE);
            imgSeven.setVisibility(View.GONE);
            imgEight.setVisibility(View.GONE);
            imgNine.setVisibility(View.GONE);
        }
    }

    // 完成 1  不完成 0
    public void showDia(final int type) {
        // Asks for confirmation, with a title chosen by type; tapping outside the dialog or 取消
        // dismisses it without sending any request.
        String str = "";
        if (type == 1) {
            str = "您确定要完成此项订单吗";
        } else {
            str = "您确定要未通过此项订单吗";
        }
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(str).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.d(TAG, "onClick");
                        // Passing sends the audit request straight away, without a loading
                        // message; rejecting opens a second dialog for the reason before anything
                        // is sent.
                        if (type == 1) {
                            QRequest.auditeOrder(id, callback);
                        } else {
                            showDisAlert();
                        }
                    }
                }).show();
        // Set on the dialog returned by show(), so a tap outside dismisses it just like 取消.
        dialog.setCanceledOnTouchOutside(true);
    }

    public void showDisAlert() {
        // Holds the reason text, which is read only when 确定 is tapped; an empty reason is sent as
        // it is.
        final EditText et = new EditText(this);
        new AlertDialog.Builder(this).setTitle("请填写未通过理由").setView(et).
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        String str = et.getText().toString();
                        // The loading message is shown after the request is issued; onSuccess,
                        // onFailure or onNetError hide it again.
                        QRequest.orderReject(id, str, callback);
                        showLoading("正在提交，请稍后");
                    }
                }).setNegativeButton("取消", null).show();
    }

    public void doQu() {
    }
}
