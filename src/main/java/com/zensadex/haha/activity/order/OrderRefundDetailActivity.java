/*
 * Shows one refund's detail and lets the viewer act on it. initView reads the "type" and "omid"
 * extras, starts the buyer or shop detail request and routes every clickable view to onClick. The
 * parsed response is stored in refund and drawn by bindData. Taps then start further requests
 * (contact lookup, cancel, agree, reject) or open other screens, all sharing the same callback.
 * onSuccess dispatches each response by request code: two codes open a chat, 1160 fills the page,
 * and 1159 or 1166 return RESULT_OK and close it.
 */
package com.zensadex.haha.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.activity.store.StoreOtherActivity;
import com.zensadex.haha.activity.store.StoreRefundApplyActivity;
import com.zensadex.haha.activity.three.VideoDetailActivity;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.RefundList;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.ObservableScrollView;
import com.zensadex.haha.view.dialog.RefundDialog;

import org.json.JSONException;

/**
 * Detail page for one refund, shown to the buyer when type is "order_mine" and to the shop for any
 * other type. refund stays null until the detail response is parsed, and onClick ignores every tap
 * until then.
 */
public class OrderRefundDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "OrderRefundDetailActivity";
    /**
     * "order_mine" selects the buyer view; any other value selects the shop view. It is read again
     * in bindData and onClick, so it must be set before the detail response arrives.
     */
    private String type;
    /**
     * Refund identifier taken from the "omid" extra and passed to whichever detail request
     * initType starts.
     */
    private String id;

    /**
     * Replaced as a whole on every 1160 response. It is also passed as a whole to the re-apply
     * screen under the key "goods".
     */
    private RefundList refund;

    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_describe)
    TextView tvOrderStatusDescribe;
    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_store_type)
    ImageView ivStoreType;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;
    @BindView(R.id.tv_cancel_refund)
    TextView tvCancelRefund;
    @BindView(R.id.tv_re_apply)
    TextView tvReApply;
    @BindView(R.id.tv_agree_apply)
    TextView tvAgreeApply;
    @BindView(R.id.tv_reject_refund)
    TextView tvRejectRefund;
    @BindView(R.id.layout_operation)
    RelativeLayout layoutOperation;
    @BindView(R.id.layout_center)
    LinearLayout layoutCenter;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.tv_seller_feedback)
    TextView tvSellerFeedback;
    @BindView(R.id.layout_seller_feedback)
    LinearLayout layoutSellerFeedback;
    @BindView(R.id.tv_refund_price_top)
    TextView tvRefundPriceTop;
    @BindView(R.id.layout_refund_price_top)
    RelativeLayout layoutRefundPriceTop;
    @BindView(R.id.tv_refund_price_bottom)
    TextView tvRefundPriceBottom;
    @BindView(R.id.layout_refund_price_bottom)
    RelativeLayout layoutRefundPriceBottom;
    @BindView(R.id.iv_good_pic)
    ImageView ivGoodPicture;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_quantity)
    TextView tvGoodQuantity;
    @BindView(R.id.ly_store)
    LinearLayout lyStore;
    @BindView(R.id.rl_good)
    RelativeLayout rlGood;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_refund_detail);
    }

    @Override
    protected void initView() {
        // getExtras() returning null, or a missing "type" extra, throws a NullPointerException
        // here or at type.equals in initType.
        type = getIntent().getExtras().getString("type");
        id = getIntent().getExtras().getString("omid");
        initType(type);

        tvReApply.setOnClickListener(this);
        lyStore.setOnClickListener(this);
        tvCancelRefund.setOnClickListener(this);
        tvAgreeApply.setOnClickListener(this);
        tvRejectRefund.setOnClickListener(this);
        rlGood.setOnClickListener(this);
        tvContactService.setOnClickListener(this);
    }

    /**
     * The title, the contact button label ("contact seller" or "contact buyer") and the detail
     * endpoint all follow type. Both branches pass the same callback, so the response reaches
     * onSuccess either way.
     */
    private void initType(String type) {
        if (type.equals("order_mine")) {
            getCustomTitle().setCustomTitle(getString(R.string.title_refund_detail), true, null);
            tvContactService.setText("联系卖家");
            QRequest.refundDetail(id, callback);
            showLoading("");
        } else {
            getCustomTitle().setCustomTitle(getString(R.string.title_refund_apply), true, null);
            tvContactService.setText("联系买家");
            QRequest.refundDetailShop(id, callback);
            showLoading("");
        }
    }

    /**
     * Nothing happens here; the detail request is already started from initView through initType.
     */
    @Override
    protected void initData() {

    }

    /**
     * Only the first element of getRefund() and of getImg() is read, so an empty list throws
     * IndexOutOfBoundsException. rstatus 0 to 3 chooses the status text, whether the seller
     * feedback panel shows, and which of the two price rows is visible. Any other rstatus leaves
     * that area as the layout defines it. Action buttons are only ever made visible here: cancel
     * for buyer status 0, re-apply for buyer status 3, agree and reject for shop status 0.
     */
    private void bindData(RefundList refund) {
        if (type.equals("order_mine")) {
            if (refund.getRefund().get(0).getRstatus() == 0) {
                tvOrderStatus.setText("退款中...");
                layoutSellerFeedback.setVisibility(View.GONE);
                layoutRefundPriceTop.setVisibility(View.VISIBLE);
                layoutRefundPriceBottom.setVisibility(View.GONE);
                tvOrderStatusDescribe.setVisibility(View.VISIBLE);
                tvOrderStatusDescribe.setText("正在退货中，请耐心等待");
                tvCancelRefund.setVisibility(View.VISIBLE);
            } else if (refund.getRefund().get(0).getRstatus() == 1) {
                tvOrderStatus.setText("卖家已退款");
                layoutSellerFeedback.setVisibility(View.GONE);
                layoutRefundPriceTop.setVisibility(View.VISIBLE);
                layoutRefundPriceBottom.setVisibility(View.GONE);
            } else if (refund.getRefund().get(0).getRstatus() == 2) {
                tvOrderStatus.setText("卖家同意");
                layoutSellerFeedback.setVisibility(View.GONE);
                layoutRefundPriceTop.setVisibility(View.VISIBLE);
                layoutRefundPriceBottom.setVisibility(View.GONE);
            } else if (refund.getRefund().get(0).getRstatus() == 3) {
                tvOrderStatus.setText("卖家拒绝退款");
                layoutSellerFeedback.setVisibility(View.VISIBLE);
                layoutRefundPriceTop.setVisibility(View.GONE);
                layoutRefundPriceBottom.setVisibility(View.VISIBLE);
                tvReApply.setVisibility(View.VISIBLE);
                tvSellerFeedback.setText(refund.getRefund().get(0).getFeedback());
            }
        } else {
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set
            // to the drawable's minimum size first.
            Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.contact_buyer);
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvContactService.setCompoundDrawables(nav_up, null, null, null);

            if (refund.getRefund().get(0).getRstatus() == 0) {
                tvOrderStatus.setText("请处理退款申请");
                layoutSellerFeedback.setVisibility(View.GONE);
                layoutRefundPriceTop.setVisibility(View.VISIBLE);
                layoutRefundPriceBottom.setVisibility(View.GONE);
                tvOrderStatusDescribe.setVisibility(View.VISIBLE);
                tvAgreeApply.setVisibility(View.VISIBLE);
                tvRejectRefund.setVisibility(View.VISIBLE);

            } else if (refund.getRefund().get(0).getRstatus() == 1) {
                tvOrderStatus.setText("卖家已退款");
                layoutSellerFeedback.setVisibility(View.GONE);
                layoutRefundPriceTop.setVisibility(View.VISIBLE);
                layoutRefundPriceBottom.setVisibility(View.GONE);
            } else if (refund.getRefund().get(0).getRstatus() == 2) {
                tvOrderStatus.setText("卖家同意");
                layoutSellerFeedback.setVisibility(View.GONE);
                layoutRefundPriceTop.setVisibility(View.VISIBLE);
                layoutRefundPriceBottom.setVisibility(View.GONE);
            } else if (refund.getRefund().get(0).getRstatus() == 3) {
                tvOrderStatus.setText("卖家拒绝退款");
                layoutSellerFeedback.setVisibility(View.VISIBLE);
                layoutRefundPriceTop.setVisibility(View.GONE);
                layoutRefundPriceBottom.setVisibility(View.VISIBLE);
                tvSellerFeedback.setText(refund.getRefund().get(0).getFeedback());
            }
        }
        // sid 0 is tested first and wins whatever stype is. stype "0" and "1" share the person
        // logo but get different type badges. Any other stype leaves both images unchanged.
        if (refund.getShop().getSid() == 0) {
            ivStoreLogo.setImageResource(R.mipmap.store_self);
            ivStoreType.setImageResource(R.mipmap.store_type_self);
        } else if (refund.getShop().getStype().equals("0")) {
            ivStoreLogo.setImageResource(R.mipmap.store_person);
            ivStoreType.setImageResource(R.mipmap.store_type_person);
        } else if (refund.getShop().getStype().equals("1")) {
            ivStoreLogo.setImageResource(R.mipmap.store_person);
            ivStoreType.setImageResource(R.mipmap.store_type_company);
        }
        // The same rprice goes into both price rows because each status shows only one of them.
        tvRefundPriceTop.setText(Utils.getPrice(refund.getRefund().get(0).getRprice()));
        tvRefundPriceBottom.setText(Utils.getPrice(refund.getRefund().get(0).getRprice()));
        tvRefundReason.setText("退款原因：" + refund.getRefund().get(0).getRcontent());
        tvRefundTime.setText("申请时间：" + DateUtils.stampToDateMinute(refund.getRefund().get(0).getCreatetime()));
        tvRefundMoney.setText("退款金额：" + Utils.getPrice(refund.getRefund().get(0).getRprice()));

        tvStoreName.setText(refund.getShop().getSname());
        tvGoodName.setText(refund.getGname());
        // gpricetype decides both the price source and the quantity; see setPrice and setQuantity.
        tvGoodPrice.setText(setPrice(refund.getGpricetype(), refund.getGprice(), refund.getGoldprice()));
        tvGoodQuantity.setText(setQuantity(refund.getGpricetype(), refund.getGshare() + ""));

        GlideLoader.setImage(mContext, refund.getImg().get(0).getGiimg(), ivGoodPicture);
    }


    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View view) {
        if (refund == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ly_store:
                // A shop with sid 0 has no shop page to open, so the tap does nothing.
                if (refund.getShop().getSid() == 0) {

                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("mid", refund.getShop().getMid());
                    bundle1.putString("sid", refund.getShop().getSid() + "");
                    startActivity(StoreOtherActivity.class, bundle1);
                }
                break;
            case R.id.rl_good:
                ShortVideoV3 videoV3 = new ShortVideoV3();
                // A null or non-numeric svid throws NumberFormatException here.
                videoV3.setSvid(Integer.parseInt(refund.getSvid()));
                VideoDetailActivity.startIntent(this, videoV3);
                break;
            case R.id.tv_contact_service:
                // A logged-out user is sent to InputPhoneActivity with code 8885. onActivityResult
                // does not handle that code, so this page simply stays open.
                if (MainApplication.app.isLogin()) {
                    // With sid 0 both views fetch the service contact using the current user's
                    // mid. Otherwise the buyer view looks up the shop's mid, and the shop view
                    // looks up the refund's own mid.
                    if (type.equals("order_mine")) {
                        if (refund.getShop().getSid() == 0) {
                            QRequest.getService(MainApplication.app.getUserInfo().getMid(), callback);
                            showLoading("获取客服...");
                        } else {
                            String mid = refund.getShop().getMid();
                            QRequest.userInfoOther(mid, callback);
                            showLoading("获取卖家...");
                        }
                    } else {
                        if (refund.getShop().getSid() == 0) {
                            QRequest.getService(MainApplication.app.getUserInfo().getMid(), callback);
                            showLoading("获取客服...");
                        } else {
                            String mid = refund.getMid() + "";
                            QRequest.userInfoOther(mid, callback);
                            showLoading("获取买家...");
                        }
                    }
                } else {
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }
                break;
            case R.id.tv_cancel_refund:
                // The cancel request is sent only after the user confirms in the dialog.
                DialogUtils.showAlert(mContext, "温馨提示", "确定取消退款吗？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                QRequest.deleteRefund(refund.getOsgid(), callback);
                                showLoading("正在取消...");
                            }
                        }).show();
                break;
            case R.id.tv_re_apply:
                Bundle bundle = new Bundle();
                bundle.putSerializable("goods", refund);
                // onActivityResult finishes this page when code 8862 returns.
                startActivityForResult(StoreRefundApplyActivity.class, bundle, 8862);
                break;

            case R.id.tv_agree_apply:
                // Agree sends "2" with empty content, and reject sends "3" with the text typed in
                // RefundDialog. These match the rstatus values that bindData shows as agreed and
                // refused.
                QRequest.cancelOrder("2", refund.getOsgid(), "", callback);
                showLoading("");
                break;
            case R.id.tv_reject_refund:
                RefundDialog dialog = new RefundDialog(mContext, new RefundDialog.OnDialogClickListener() {
                    @Override
                    public void onSubmit(String content) {
                        QRequest.cancelOrder("3", refund.getOsgid(), content, callback);
                        showLoading("");
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * 请求成功回调
     */
    @Override
    public void onSuccess(String data, int requestCode) throws JSONException {
        // Request codes not listed here are ignored.
        switch (requestCode) {
            case 1223:
                // The chat is opened with the service account's rcid, name and image.
                GoodService gservice = getGson().fromJson(data, GoodService.class);
                RongCloudEvent.startServiceChat(mContext, gservice.getRcid(),
                        gservice.getUname(), gservice.getImg(), null);
                break;
            case 1165:
                // The chat is opened with the other user's mid, nickname and image.
                User otherUser = getGson().fromJson(data, User.class);
                RongCloudEvent.startServiceChat(mContext, otherUser.getMid(),
                        otherUser.getMnickname(), otherUser.getMimg(), null);
                break;
            case 1160:
                L.e("************", data);
                // Once refund is set here, onClick stops ignoring taps.
                refund = getGson().fromJson(data, RefundList.class);
                bindData(refund);
                break;
            case 1159:
                setResult(RESULT_OK);
                finish();
                break;
            case 1166:
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    /**
     * 请求失败回调
     */
    @Override
    public void onFailure(String resultJson, String failureCode, int requestCode) throws JSONException {
        // The server's result text is shown for every request code, including the detail request,
        // which then leaves refund null.
        showError(resultJson);
    }

    @Override
    public void onNetError(int requestCode) {
        showNetError();
    }


    /**
     * 页面返回结果处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8862 closes this page without checking resultCode, so leaving the re-apply screen by
        // going back also closes it.
        switch (requestCode) {
            case 8862:
                finish();
                break;
        }
    }

    /**
     * gpricetype "1" shows gPrice; any other value shows gOldPrice. A null gpricetype throws
     * NullPointerException.
     */
    public String setPrice(String gpricetype, String gPrice, String gOldPrice) {
        String price = "";
        if (gpricetype.equals("1")) {
            price = Utils.getPrice(gPrice);
        } else {
            price = Utils.getPrice(gOldPrice);
        }
        return price;
    }

    /**
     * gpricetype "1" with gShare "3" gives "x3". Any other gpricetype gives "x1" whatever gShare
     * holds.
     */
    public String setQuantity(String gpricetype, String gShare) {
        String quantity = "";
        if (gpricetype.equals("1")) {
            quantity = "x" + gShare;
        } else {
            quantity = "x1";
        }
        return quantity;
    }
}
