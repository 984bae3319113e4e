/*
 * Shows one store order from the seller's side and lets the seller act on it. initView reads the
 * "osid" extra and initData requests that order; onSuccess parses the id 1146 response into the
 * order field and calls bindData, which fills the views and shows or hides buttons based on the
 * status string osstatus and the refund flag isrefund. onClick does nothing until order is set,
 * then runs confirm dialogs or network calls; the success ids 1147, 1148, 1149 and 1159 all return
 * RESULT_OK and finish. Shipping and price edits open StoreOperationActivity with request code
 * 8864, and an OK result from it also finishes this screen.
 */
package com.zensadex.haha.activity.store;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodCommentActivity;
import com.zensadex.haha.activity.market.GoodDetailActivity;
import com.zensadex.haha.activity.order.ExpressActivity;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.adapter.ShopListDeatilAdapter;
import com.zensadex.haha.app.MainApplication;
import com.zensadex.haha.app.RongCloudEvent;
import com.zensadex.haha.base.BaseActivity;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.GoodService;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.bean.User;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.net.QRequest;
import com.zensadex.haha.util.DateUtils;
import com.zensadex.haha.util.DialogUtils;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.StringUtils;
import com.zensadex.haha.util.T;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyRecyclerView;
import com.zensadex.haha.view.ObservableScrollView;
import com.zensadex.haha.view.dialog.RefundDialog;

import java.io.Serializable;

import org.json.JSONException;

public class StoreOrderDetailActivity extends BaseActivity implements View.OnClickListener, ShopListDeatilAdapter.CheckInterface {
    private static final String TAG = "OrderDetailActivity";
    /**
     * Order id taken from the launching intent in initView and used as the key for the detail
     * request in initData.
     */
    private String osid;
    private ShopListDeatilAdapter adapter;
    /**
     * Stays null until the id 1146 response is parsed; onClick relies on this to ignore taps
     * before the data arrives.
     */
    private Order order;
    private double price;

    @BindView(R.id.tv_orange_button)
    TextView tvOrangeButton;
    @BindView(R.id.tv_close_order)
    TextView tvCloseOrder;
    @BindView(R.id.tv_delete_order)
    TextView tvDeleteOrder;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.layout_center)
    LinearLayout layoutCenter;
    @BindView(R.id.layout_operation)
    RelativeLayout layoutOperation;
    @BindView(R.id.tv_see_express)
    TextView tvSeeExpress;
    @BindView(R.id.tv_to_ship)
    TextView tvToShip;
    @BindView(R.id.tv_contact_service)
    TextView tvContactService;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_total_quantity)
    TextView tvTotalQuantity;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.iv_store_logo)
    ImageView ivStoreLogo;
    @BindView(R.id.iv_store_type)
    ImageView ivStoreType;
    @BindView(R.id.tv_copy_order_num)
    TextView tvCopyOrderNum;
    @BindView(R.id.lv_good)
    MyRecyclerView lvGood;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.tv_refund_apply)
    TextView tvRefundApply;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_contact)
    TextView tvRefundContact;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_edit_price)
    TextView tvEditPrice;
    @BindView(R.id.tv_see_comment)
    TextView tvSeeComment;
    @BindView(R.id.tv_see_detail)
    TextView tvSeeDetail;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must run after setContentView, because ButterKnife looks up the @BindView ids in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        getCustomTitle().setCustomTitle(getString(R.string.title_order_detail), true, null);
        // getExtras() returns null when the intent has no extras, so the caller must always supply
        // "osid" or this line throws.
        osid = getIntent().getExtras().getString("osid");
        lvGood.setLayoutManager(new LinearLayoutManager(mContext));
        // All the registered buttons share this activity's onClick, which tells them apart by view
        // id.
        initListener();
    }

    private void initListener() {
        tvCancelOrder.setOnClickListener(this);
        tvDeleteOrder.setOnClickListener(this);
        tvContactService.setOnClickListener(this);
        tvCopyOrderNum.setOnClickListener(this);
        tvOrangeButton.setOnClickListener(this);
        tvSeeExpress.setOnClickListener(this);
        tvToShip.setOnClickListener(this);
        tvCloseOrder.setOnClickListener(this);
        tvRefund.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        // onSuccess handles the response under id 1146 by parsing an Order and passing it to
        // bindData.
        QRequest.getStoreOrderDetail(osid, callback);
        showLoading("");
    }

    private void bindData(Order order) {

        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // from its minimum size first.
        Drawable nav_up = mContext.getResources().getDrawable(R.mipmap.contact_buyer);
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvContactService.setCompoundDrawables(nav_up, null, null, null);

        tvOrangeButton.setText(orangeButtonText(order));
        // Picks the adapter's mode string from the status: "0" gives mode "0", "4" gives mode "1",
        // and "1", "2", "3" or any other status give mode "3".
        if(order.getOsstatus().equals("0")) {
            adapter = new ShopListDeatilAdapter(lvGood, order.getGoods(),  R.layout.item_good_order,"0");
        }
        else if(order.getOsstatus().equals("1")) {
            adapter = new ShopListDeatilAdapter(lvGood, order.getGoods(),R.layout.item_good_order,"3");
        }
        else if(order.getOsstatus().equals("2")) {
            adapter = new ShopListDeatilAdapter(lvGood, order.getGoods(),R.layout.item_good_order,"3");
        }
        else if(order.getOsstatus().equals("3")) {
            adapter = new ShopListDeatilAdapter(lvGood, order.getGoods(),R.layout.item_good_order,"3");
        }
        else if(order.getOsstatus().equals("4")) {
            adapter = new ShopListDeatilAdapter(lvGood, order.getGoods(),R.layout.item_good_order,"1");
        }
        else {
            adapter = new ShopListDeatilAdapter(lvGood, order.getGoods(),R.layout.item_good_order,"3");
        }
        // The adapter's row callbacks (orderRefund, orderModifyPrice, orderSeeComment) come back
        // to this activity.
        adapter.setCheckInterface(this);
        // Tapping a row opens the good's detail page with its gid under "id"; the long-click
        // handler returns false, so long presses are not consumed.
        adapter.setOnItemClickListener(new OnItemClickListener<Good>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Good o, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", o.getGid());
                startActivity(GoodDetailActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Good o, int position) {
                return false;
            }
        });


        setOrderStatusLogo(order);
        tvOrderStatus.setText(orderStatus(order));
        tvReceiverName.setText("收货人：" + order.getOrdermain().getDeliveryname());
        // The phone number is passed through StringUtils.cutDownPhoneNum before it is shown, not
        // displayed raw.
        tvReceiverPhone.setText(StringUtils.cutDownPhoneNum(order.getOrdermain().getDeliverytel()));
        tvReceiverAddress.setText(order.getOrdermain().getDeliveryaddress());
        tvStoreName.setText(order.getShop().getSname());
        // Shop sid 0 uses the store_self icons. Otherwise stype "0" gets the person type icon and
        // "1" gets the company type icon. Any other stype leaves both images as the layout set
        // them.
        if (order.getShop().getSid() == 0) {
            ivStoreLogo.setImageResource(R.mipmap.store_self);
            ivStoreType.setImageResource(R.mipmap.store_type_self);
        } else {
            if (order.getShop().getStype().equals("0")) {
                ivStoreLogo.setImageResource(R.mipmap.store_person);
                ivStoreType.setImageResource(R.mipmap.store_type_person);
            } else if(order.getShop().getStype().equals("1")) {
                ivStoreLogo.setImageResource(R.mipmap.store_person);
                ivStoreType.setImageResource(R.mipmap.store_type_company);
            }
        }
        // Only isrefund "1" swaps the normal order block for the refund block. Any other value
        // leaves these four views at their layout visibility.
        if (order.getIsrefund().equals("1")) {
            rlOrder.setVisibility(View.GONE);
            rlRefund.setVisibility(View.VISIBLE);
            tvRefund.setVisibility(View.VISIBLE);
            tvOrangeButton.setVisibility(View.VISIBLE);
        }

        // getCount adds up gshare over the goods, so two goods with gshare 2 and 3 produce
        // "共计5件商品，合计：".
        tvTotalQuantity.setText("共计" + getCount(order) + "件商品，合计：");

        // 订单状态为"待发货"时显示"去发货"按钮，否则则相反
        if (order.getOsstatus().equals("1"))
            tvToShip.setVisibility(View.VISIBLE);
        else
            tvToShip.setVisibility(View.GONE);

        // 订单状态为“待收货”和“已收货”显示"查看快递"按钮，否则则相反
        if (order.getIsrefund().equals("0")) {
            // Reached only when there is no refund; status "2" or "3" shows the express button.
            if (order.getOsstatus().equals("2"))
                tvSeeExpress.setVisibility(View.VISIBLE);
            else if (order.getOsstatus().equals("3"))
                tvSeeExpress.setVisibility(View.VISIBLE);
            else
                tvSeeExpress.setVisibility(View.GONE);
        } else
            tvSeeExpress.setVisibility(View.GONE);

        // 订单状态为“待付款”时可以关闭订单，“已退款”和“退款申请”可以删除订单
        if (order.getOsstatus().equals("0")) {
            tvCloseOrder.setVisibility(View.VISIBLE);
        } else
            tvCloseOrder.setVisibility(View.GONE);
        // The non-short-circuit | calls equals on both sides, but the result is the same as ||:
        // status "7" or "8" shows the delete button.
        if (order.getOsstatus().equals("7") | order.getOsstatus().equals("8")) {
            tvDeleteOrder.setVisibility(View.VISIBLE);
        } else
            tvDeleteOrder.setVisibility(View.GONE);

        // getPrice returns a double, and the + "" turns it into a string for Utils.getPrice. For
        // example, goldprice "10.5" and "4" give 14.5, which is passed on as "14.5".
        tvTotalPrice.setText(Utils.getPrice(getPrice(order) + ""));
        tvOrderNum.setText("订单号：" + order.getOsid());
        tvOrderTime.setText("订单日期：" + DateUtils.stampToDateMinute(order.getCreatetime()));
        tvContactService.setText("联系买家");
    }


    @Override
    public void onClick(View view) {
        // Every branch below reads order, so taps that arrive before the detail response are
        // dropped.
        if (order == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_copy_order_num:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(order.getOsid());
                T.showShort(mContext, "订单号已复制");
                break;
            case R.id.tv_contact_service:
                if (MainApplication.app.isLogin()) {
                    // For sid 0 this asks for a service contact using the logged-in user's mid.
                    // For other shops it loads the profile stored in the order's mid. onSuccess
                    // opens the chat from response 1223 or 1165.
                    if (order.getShop().getSid()== 0) {
                        QRequest.getService(MainApplication.app.getUserInfo().getMid(), callback);
                        showLoading("获取客服...");
                    } else {
                        String mid = order.getMid();
                        QRequest.userInfoOther(mid, callback);
                        showLoading("获取卖家...");
                    }

                } else {
                    // Request code 8885 is not handled in onActivityResult, so returning from the
                    // login screen does not retry the contact action.
                    startActivityForResult(InputPhoneActivity.class, 8885);
                }
                break;
            case R.id.tv_see_express:
                Bundle expressBundle = new Bundle();
                // The whole order is passed to ExpressActivity under "order" as a Serializable.
                expressBundle.putSerializable("order", order);
                startActivity(ExpressActivity.class, expressBundle);
                break;
            case R.id.tv_refund:
                RefundDialog dialog = new RefundDialog(mContext, new RefundDialog.OnDialogClickListener() {
                    @Override
                    public void onSubmit(String content) {
                        // Sends the refund through cancelOrder with type "3" and the osgid of the
                        // first good only. An order with an empty goods list would throw
                        // IndexOutOfBoundsException here.
                        QRequest.cancelOrder("3", order.getGoods().get(0).getOsgid(), content, callback);
                        showLoading("");
                    }
                });
                dialog.show();
                break;
            case R.id.tv_delete_order:
                // Deletion waits for confirmation; the dialog is dismissed before the request
                // starts and the loading indicator appears.
                DialogUtils.showAlert(mContext, "删除订单", "确认删除该订单吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        QRequest.deleteOrder(order.getOsid(), callback);
                        showLoading("正在删除...");
                    }
                }).show();
                break;
            case R.id.tv_close_order:
                DialogUtils.showAlert(mContext, "关闭订单", "确认关闭该订单吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // This two-argument cancelOrder closes the whole order by osid, unlike the
                        // refund call that passes a type and a single osgid.
                        QRequest.cancelOrder(order.getOsid(), callback);
                        showLoading("正在关闭...");
                    }
                }).show();
                break;

            case R.id.tv_to_ship:
                Bundle bundle = new Bundle();
                // Type "0" tells StoreOperationActivity to ship. The goods list is cast to
                // Serializable, so the cast throws ClassCastException if the list does not
                // implement it.
                bundle.putString("type", "0");
                bundle.putString("osids", order.getOsid());
                bundle.putSerializable("goods", (Serializable) order.getGoods());
                startActivityForResult(StoreOperationActivity.class, bundle, 8864);
                break;
            case R.id.tv_orange_button:
                // Status "0" or "1" does nothing even though the button shows a label. Only "2"
                // opens the receipt confirmation, and any other status also does nothing.
                if (order.getOsstatus().equals("0") || order.getOsstatus().equals("1")) {

                } else if (order.getOsstatus().equals("2")) {
                    DialogUtils.showAlert(mContext, "确认收货", "是否确认收货？", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            QRequest.sureOrder(order.getOsid(), callback);
                            dialogInterface.dismiss();
                        }
                    }).show();
                }
                break;
        }
    }

    @Override
    public void onSuccess(String data, int id) throws JSONException {
        switch (id) {
            case 1146:
                L.e("************", data + "**************");
                // The order field is set before bindData so that onClick works once the views are
                // filled.
                order = getGson().fromJson(data, Order.class);
                bindData(order);
                break;
            // These four success ids all end the screen the same way, returning RESULT_OK to the
            // caller.
            case 1147:
                setResult(RESULT_OK);
                finish();
                break;
            case 1148:
                setResult(RESULT_OK);
                finish();
                break;
            case 1149:
                setResult(RESULT_OK);
                finish();
                break;
            case 1159:
                setResult(RESULT_OK);
                finish();
                break;
            case 1223:
                // The chat target comes from the service's rcid, while response 1165 below uses
                // the user's mid.
                GoodService service = getGson().fromJson(data, GoodService.class);
                RongCloudEvent.startServiceChat(mContext, service.getRcid(), service.getUname(), service.getImg(), null);
                break;
            case 1165:
                User otherUser = getGson().fromJson(data, User.class);
                RongCloudEvent.startServiceChat(mContext, otherUser.getMid(), otherUser.getMnickname(), otherUser.getMimg(), null);
                break;
        }
    }

    @Override
    public void onFailure(String msg, String code, int id) throws JSONException {
        // Every failed request shows the server message whatever its id, and the screen stays
        // open.
        showError(msg);
    }

    @Override
    public void onNetError(int id) {
        showNetError();
    }

    /**
     * Shows the view when visible is true and removes it from layout (GONE, not INVISIBLE) when
     * false.
     */
    private void setVisible(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * True only when isRefund is "0" and the status is "0" to "3"; for example, status "4" or any
     * refund gives false.
     */
    private boolean orangeButton(String omstatus, String isRefund) {
        // 未退款且订单状态为"0"、"1"、"2"、"3"时显示
        return isRefund.equals("0") && (omstatus.equals("0") || omstatus.equals("1") || omstatus.equals("2") || omstatus.equals("3"));
    }

    /**
     * With no refund, "0" gives pay, "1" gives remind to ship, "2" gives confirm receipt, and any
     * other status, including "3" to "8", falls to the comment label. Any isrefund other than "0"
     * gives the see-details label.
     */
    private String orangeButtonText(Order order) {
        String text;
        if(order.getIsrefund().equals("0")) {
            switch (order.getOsstatus()) {
                case "0":
                    text = "付款";
                    break;
                case "1":
                    text = "提醒发货";
                    break;
                case "2":
                    text = "确认收货";
                    break;
                default:
                    text = "评价";
                    break;
            }
        }
        else {
            text = "查看详情";
        }

        return text;
    }

    /**
     * Any isrefund value other than "0", including an empty string, counts as having a refund.
     */
    private boolean detailButton(String isRefund) {
        // 有退款状态时显示
        return !isRefund.equals("0");

    }

    /**
     * True only for status "3", "4" or "5" with no refund.
     */
    private boolean deleteButton(String omstatus, String isRefund) {
        // 已取消，已收货和已评价显示
        return isRefund.equals("0") && (omstatus.equals("3") || omstatus.equals("4") || omstatus.equals("5"));

    }

    private boolean cancelButton(String omstatus) {
        // 等待买家付款显示
        return omstatus.equals("0");
    }

    /**
     * True only for status "2", "3" or "4" with no refund.
     */
    private boolean expressButton(String omstatus, String isRefund) {
        // 待收货，已收货和已评价显示
        return isRefund.equals("0") && (omstatus.equals("2") || omstatus.equals("3") || omstatus.equals("4"));

    }

    /**
     * Status "6" or any unknown status gives an empty text. When refunded, only isrefund "1" gets
     * the handle-refund prompt; any other non-"0" value also gives an empty text.
     */
    private String orderStatus(Order order) {
        String text;
        if(order.getIsrefund().equals("0")) {
            switch (order.getOsstatus()){
                case "0":
                    text = "等待买家付款";
                    break;
                case "1":
                    text = "等待卖家发货";
                    break;
                case "2":
                    text = "等待买家收货";
                    break;
                case "3":
                    text = "订单已签收";
                    break;
                case "4":
                    text = "买家已评价";
                    break;
                case "5":
                    text = "订单已取消";
                    break;
                case "7":
                    text = "已退款";
                    break;
                case "8":
                    text = "退款申请";
                    break;
                default:
                    text = "";
                    break;
            }
        }
        else {
            if(order.getIsrefund().equals("1")) {
                text = "请处理退款申请";
            }
            else {
                text = "";
            }
        }
        return text;
    }



    /**
     * Sums gshare over all goods, which is the quantity shown in the total line; an empty list
     * gives 0.
     */
    public int getCount(Order order) {
        int counts = 0;
        for(int i = 0;i<order.getGoods().size();i++) {
            counts = counts + order.getGoods().get(i).getGshare();
        }
        return counts;
    }

    /**
     * Parses each goldprice string and adds them; a blank or non-numeric price throws
     * NumberFormatException from Double.parseDouble.
     */
    public double getPrice(Order order) {
        double counts = 0;
        for(int i = 0;i<order.getGoods().size();i++) {
            counts = counts + Double.parseDouble(order.getGoods().get(i).getGoldprice());
        }
        return counts;
    }

    /**
     * Only no-refund statuses "0" to "5" change the icon. Statuses "7", "8" and any refunded order
     * keep the layout's image.
     */
    private void setOrderStatusLogo(Order order) {
        if(order.getIsrefund().equals("0")) {
            switch (order.getOsstatus()) {
                case "0":
                    ivOrderStatus.setImageResource(R.mipmap.order_money_icon);
                    break;
                case "1":
                    ivOrderStatus.setImageResource(R.mipmap.order_package_icon);
                    break;
                case "2":
                    ivOrderStatus.setImageResource(R.mipmap.order_package_icon);
                    break;
                case "3":
                    ivOrderStatus.setImageResource(R.mipmap.order_comment_icon);
                    break;
                case "4":
                    ivOrderStatus.setImageResource(R.mipmap.order_comment_icon);
                    break;
                case "5":
                    ivOrderStatus.setImageResource(R.mipmap.order_money_icon);
                    break;
            }
        }

    }


    /**
     * The adapter's refund callback has no effect on this screen.
     */
    @Override
    public void orderRefund(int position) {

    }

    /**
     * Type "1" asks StoreOperationActivity to change the price of the single good, identified by
     * its osgid. It shares request code 8864 with shipping, so either OK result closes this
     * screen.
     */
    @Override
    public void orderModifyPrice(Good good) {

        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("osgid", good.getOsgid());
        bundle.putSerializable("goods", good);
        startActivityForResult(StoreOperationActivity.class, bundle, 8864);
    }

    /**
     * Only an OK result for 8864 is handled: it passes RESULT_OK up and finishes, so the caller
     * sees the change. Other codes and cancelled results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 8864:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    }

    /**
     * Opens the comment list for the tapped good, passed whole under "goods".
     */
    @Override
    public void orderSeeComment(Good good) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods",good);
        startActivity(GoodCommentActivity.class,bundle);
    }
}
