/*
 * Shows one refund request and lets the user act on it, from the buyer's side when the intent
 * extra "type" is "order_mine" and from the shop's side for any other value. initView reads "type"
 * and "omid", and initType sets the title and contact label and starts the matching detail
 * request. The reply under tag 1160 is parsed into the refund field and drawn by bindData. The
 * click handlers read that field to start a chat, cancel, agree, reject, reapply, or open the
 * store or product page. The other success tags either close the screen with RESULT_OK or open a
 * chat.
 */
package com.zensadex.haha.activity.store;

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
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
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
 * Implements View.OnClickListener so that a single onClick switch serves every view registered in
 * initView.
 */
public class StoreRefundDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_reject_refund)
    TextView tvRejectRefund;
    private static final String TAG = "OrderRefundDetailActivity";
    /**
     * type selects buyer or shop mode and id is the key sent with the detail request; initView
     * sets both once, from the intent extras "type" and "omid".
     */
    private String id, type;

    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.iv_store_type)
    ImageView ivStoreType;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;


    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_quantity)
    TextView tvGoodQuantity;
    @BindView(R.id.tv_refund_price_top)
    TextView tvRefundPriceTop;
    @BindView(R.id.layout_refund_price_top)
    RelativeLayout layoutRefundPriceTop;
    @BindView(R.id.tv_refund_price_bottom)
    TextView tvRefundPriceBottom;
    @BindView(R.id.layout_refund_price_bottom)
    RelativeLayout layoutRefundPriceBottom;
    @BindView(R.id.ly_store)
    LinearLayout lyStore;
    @BindView(R.id.rl_good)
    RelativeLayout rlGood;

    @BindView(R.id.tv_re_apply)
    TextView tvReApply;
    @BindView(R.id.tv_cancel_refund)
    TextView tvCancelRefund;
    @BindView(R.id.tv_agree_apply)
    TextView tvAgreeApply;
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
    @BindView(R.id.iv_good_pic)
    ImageView ivGoodPicture;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_status_describe)
    TextView tvOrderStatusDescribe;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.tv_seller_feedback)
    TextView tvSellerFeedback;
    @BindView(R.id.layout_seller_feedback)
    LinearLayout layoutSellerFeedback;
    /**
     * Null until the refund detail response is parsed in onSuccess. The contact, store and product
     * handlers ignore the tap while it is null.
     */
    private RefundList refund;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain every id named by the @BindView fields, because the binding
        // class requires each one.
        setContentView(R.layout.activity_order_refund_detail);
    }

    @Override
    protected void initView() {
        // getExtras() is dereferenced directly, so the starting intent must carry extras, and
        // "type" must be non-null because initType and bindData call equals on it.
        type = getIntent().getExtras().getString("type");
        id = getIntent().getExtras().getString("omid");
        // The request starts before any data exists, so the views show their layout defaults until
        // the reply reaches onSuccess and bindData.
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
     * Buyer mode ("order_mine") uses the refund-detail title, the contact-seller label and
     * QRequest.refundDetail. Any other type uses the refund-apply title, the contact-buyer label
     * and QRequest.refundDetailShop. Both pass the shared callback and show a blank loading
     * indicator.
     */
    private void initType(String type) {
        if (type.equals("order_mine")) {
            getCustomTitle().setCustomTitle(getString(R.string.title_refund_detail), true, null);
            tvContactService.setText("联系卖家");
            QRequest.refundDetail(id,  callback);
            showLoading("");
        } else {
            getCustomTitle().setCustomTitle(getString(R.string.title_refund_apply), true, null);
            tvContactService.setText("联系买家");
            QRequest.refundDetailShop(id,  callback);
            showLoading("");
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Reads only the first entry of refund.getRefund() for status, price, reason and time, and
     * only the first entry of getImg() for the picture. Rstatus picks which views appear, and a
     * value outside 0 to 3 leaves the status views as the layout set them. Views are only switched
     * to VISIBLE or GONE here and never reset, since this runs once per detail reply.
     */
    private void bindData(RefundList refund) {
        if (type.equals("order_mine")) {
            // Status 0 in buyer mode shows the waiting description and the cancel button.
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
                tvOrderStatus.setText("退款失败");
                layoutSellerFeedback.setVisibility(View.GONE);
                layoutRefundPriceTop.setVisibility(View.VISIBLE);
                layoutRefundPriceBottom.setVisibility(View.GONE);
            } else if (refund.getRefund().get(0).getRstatus() == 3) {
                // Status 3 shows the seller feedback block, moves the price to the bottom layout
                // and offers the reapply button.
                tvOrderStatus.setText("卖家拒绝退款");
                layoutSellerFeedback.setVisibility(View.VISIBLE);
                layoutRefundPriceTop.setVisibility(View.GONE);
                layoutRefundPriceBottom.setVisibility(View.VISIBLE);
                tvReApply.setVisibility(View.VISIBLE);
                tvSellerFeedback.setText(refund.getRefund().get(0).getFeedback());
            }
        } else {
            //shop
            Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.contact_buyer);
            // setCompoundDrawables draws nothing for a drawable whose bounds are empty, so the
            // bounds are set from its minimum size before it replaces the contact button's left
            // icon.
            nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
            tvContactService.setCompoundDrawables(nav_up, null, null, null);
            // Status 0 in shop mode shows the agree and reject buttons in place of the cancel
            // button.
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

        // A sid of 0 takes the store_self images whatever stype holds. Otherwise stype "0" or "1"
        // picks the person or company badge, and any other stype keeps the layout's images.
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
        // Both price views get the same text, so whichever price layout the status made visible
        // shows the amount.
        tvRefundPriceTop.setText(Utils.getPrice(refund.getRefund().get(0).getRprice()));
        tvRefundPriceBottom.setText(Utils.getPrice(refund.getRefund().get(0).getRprice()));
        tvRefundReason.setText("退款原因：" + refund.getRefund().get(0).getRcontent());
        tvRefundTime.setText("申请时间：" + DateUtils.stampToDateMinute(refund.getRefund().get(0).getCreatetime()));
        tvRefundMoney.setText("退款金额：" + Utils.getPrice(refund.getRefund().get(0).getRprice()));
        tvStoreName.setText(refund.getShop().getSname());
        tvGoodName.setText(refund.getGname());
        // setPrice and setQuantity switch on gpricetype; gshare is turned into a String by
        // concatenation before it is passed.
        tvGoodPrice.setText(setPrice(refund.getGpricetype(), refund.getGprice(), refund.getGoldprice()));
        tvGoodQuantity.setText(setQuantity(refund.getGpricetype(), refund.getGshare() + ""));
        GlideLoader.setImage(mContext, refund.getImg().get(0).getGiimg(), ivGoodPicture);
    }

    /**
     * Handles every tap registered in initView; cases that depend on the loaded refund return
     * early while it is null.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_service: // 联系买家或者客服
                // If the user is not logged in, InputPhoneActivity opens with code 8885.
                // onActivityResult acts only on 8862, so returning from that screen just resumes
                // this one.
                if (MainApplication.app.isLogin()) {
                    if (refund == null) {
                        break;
                    }
                    // In both modes a sid of 0 requests a service account with the logged-in
                    // user's mid. Otherwise buyer mode looks up the shop owner's mid and shop mode
                    // the refund's buyer mid, both through userInfoOther. The parsed GoodService
                    // or User reply in onSuccess then opens the chat.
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
            case R.id.tv_cancel_refund: // 取消退款
                // The delete request is sent only from the dialog's positive listener, and it uses
                // the refund's osgid.
                DialogUtils.showAlert(mContext, "温馨提示", "确定取消退款吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        dialog.dismiss();
                        QRequest.deleteRefund(refund.getOsgid(), callback);
                        showLoading("正在取消...");
                    }
                }).show();
                break;
            case R.id.tv_re_apply: // 重新申请
                Bundle bundle = new Bundle();
                // Passes the whole refund as a Serializable under "goods". Request code 8862 makes
                // onActivityResult close this screen when the apply screen returns.
                bundle.putSerializable("goods", refund);
                startActivityForResult(StoreRefundApplyActivity.class, bundle, 8862);
                break;
            case R.id.tv_agree_apply:
                // Agree and reject both call cancelOrder. They differ in the first argument, "2"
                // for agree and "3" for reject, and in the reason: empty here, and the dialog's
                // input for reject.
                QRequest.cancelOrder("2", refund.getOsgid(), "", callback);
                showLoading("");
                break;
            case R.id.tv_reject_refund:
                RefundDialog dialog = new RefundDialog(mContext, new RefundDialog.OnDialogClickListener() {
                    @Override
                    public void onSubmit(String s) {
                        QRequest.cancelOrder("3", refund.getOsgid(), s, callback);
                        showLoading("");
                    }
                });
                dialog.show();
                break;
            case R.id.ly_store:
                // Taps on the store row do nothing until the refund is loaded, and they do nothing
                // for a store whose sid is 0.
                if (refund != null && refund.getShop().getSid() != 0) {
                    Bundle shopBundle = new Bundle();
                    shopBundle.putString("mid", refund.getShop().getMid());
                    shopBundle.putString("sid", refund.getShop().getSid() + "");
                    startActivity(StoreOtherActivity.class, shopBundle);
                }
                break;
            case R.id.rl_good: // 商品
                if (refund == null) {
                    break;
                }
                Bundle goodBundle = new Bundle();
                goodBundle.putString("id", refund.getGid());
                startActivity(GoodDetailActivity.class, goodBundle);
                break;
        }
    }

    /**
     * Routes each reply by requestTag. 1160 stores and draws the refund, and 1159 and 1166 return
     * RESULT_OK and close the screen. 1165 and 1223 parse a User or GoodService and pass its id,
     * name and image to RongCloudEvent.startServiceChat. Any other tag is ignored.
     */
    @Override
    public void onSuccess(String resultData, int requestTag) throws JSONException {
        switch (requestTag) {
            case 1160:
                L.e("************", resultData);
                // Assigning the field before bindData is what allows the null-checked click
                // handlers to act.
                refund = getGson().fromJson(resultData, RefundList.class);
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
            case 1165:
                User otherUser = getGson().fromJson(resultData, User.class);
                RongCloudEvent.startServiceChat(mContext, otherUser.getMid(), otherUser.getMnickname(), otherUser.getMimg(), null);
                break;

            case 1223:
                GoodService service = getGson().fromJson(resultData, GoodService.class);
                RongCloudEvent.startServiceChat(mContext, service.getRcid(), service.getUname(), service.getImg(), null);
                break;
        }
    }

    @Override
    public void onFailure(String resultMsg, String resultCode, int requestTag) throws JSONException {
        // The same message display serves every request, whatever its tag or result code.
        showError(resultMsg);
    }

    @Override
    public void onNetError(int requestTab) {
        showNetError();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 8862, the reapply screen, is handled: this screen finishes whatever resultCode
        // comes back, without setting a result of its own.
        switch (requestCode) {
            case 8862:
                finish();
                break;
        }
    }

    /**
     * gpricetype "1" formats gPrice and any other value formats gOldPrice; for example ("1", "10",
     * "12") passes "10" to Utils.getPrice. gpricetype must be non-null.
     */
    public String setPrice(String gpricetype, String gPrice, String gOldPrice) {
        return gpricetype.equals("1") ?
                Utils.getPrice(gPrice) :
                Utils.getPrice(gOldPrice);
    }

    /**
     * gpricetype "1" yields "x" followed by the share count, so gShare "3" gives "x3". Any other
     * type always yields "x1".
     */
    public String setQuantity(String gpricetype, String gShare) {
        return gpricetype.equals("1") ? "x" + gShare : "x1";
    }

}
