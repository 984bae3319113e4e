/*
 * Binds each Order to an order card with a store header, a status label, an item count and total,
 * a nested goods list, and action buttons. Which buttons show, and what they say, depends on the
 * order's osstatus and isrefund strings. Taps are routed to listeners that the host registers
 * through the setters, and some listeners cover more than one button: cancel goes through the pay
 * listener and delete through the comment listener. The orange button's handler picks its action
 * by reading the label that orangeButtonText wrote, so both must use identical strings.
 */
package com.zensadex.haha.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.ExpressActivity;
import com.zensadex.haha.activity.store.StoreOtherActivity;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.MyRecyclerView;

import java.util.List;

public class OrderGoodAdapter extends CommonBaseAdapter<Order> {

    /**
     * Receives taps on goods rows of the nested list. It is called without a null check, so
     * setCheckInterface must run before any goods row can be tapped.
     */
    private CheckInterface adapterInterface;


    /**
     * Each of these listeners stays null until its setter runs. While one is null, the orange,
     * cancel and delete handlers simply skip the call.
     */
    private OnOrderPayListener onOrderPayListener = null;
    /**
     * The contact-service button calls this without a null check, so setContactBuyersInterface
     * must be set before that button is tapped.
     */
    private OnContactBuyersListener OnContactBuyersListener = null;
    private OnOrderShipListener onOrderShipListener = null;
    private OnOrderReceiveListener onOrderReceiveListener = null;
    private OnOrderCommentListener onOrderCommentListener = null;

    public OrderGoodAdapter(Context context, List<Order> datas) {
        super(context, datas, true);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_order;
    }

    @Override
    protected void convert(ViewHolder holder, Order order, int position) {
        // The total shown here, and the amount later passed to onOrderPay, both sum goldprice per
        // good, while the count sums gshare. For goods with goldprice "10.5" and "4.5" and gshare
        // 2 and 1, the card reads 3 items with a total of 15.0.
        holder.setText(R.id.tv_store_name, order.getShop().getSname())
                .setText(R.id.tv_order_status, orderStatus(order))
                .setText(R.id.tv_total, "共计" + getCount(order) + "件商品，合计：")
                .setText(R.id.tv_good_price, Utils.getPriceWithUnit(getPrice(order)+""))
                .setDrawableStart(R.id.tv_contact_service, R.mipmap.contact_seller)
                .setText(R.id.tv_contact_service, "联系客服")
                .setVisible(R.id.tv_see_detail, detailButton(order.getIsrefund()))
                .setVisible(R.id.tv_see_express, expressButton(order.getOsstatus(), order.getIsrefund()))
                .setVisible(R.id.tv_delete_order, deleteButton(order.getOsstatus(), order.getIsrefund()))
                .setVisible(R.id.tv_cancel_order, cancelButton(order.getOsstatus()))
                .setVisible(R.id.tv_orange_button, orangeButton(order.getOsstatus(), order.getIsrefund()))
                .setText(R.id.tv_orange_button, orangeButtonText(order))
                .setOnClickListener(R.id.ly_store, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A sid of 0 marks the self-operated store, which gets the self icons
                        // below, and a tap on its header does nothing.
                        if (order.getShop().getSid() != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("mid", order.getShop().getMid());
                            bundle.putString("sid", order.getShop().getSid() + "");
                            ActivityUtils.startActivity(StoreOtherActivity.class, bundle);
                        }
                    }
                })
                .setOnClickListener(R.id.tv_contact_service, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnContactBuyersListener.onContactBuyers(order);
                    }
                });
        // Sid 0 gets the self-store logo and badge. Any other store uses the person logo, with the
        // person badge for stype "0" and the company badge for every other stype.
        if (order.getShop().getSid() == 0) {
            holder.setBackgroundRes(R.id.iv_store_logo, R.mipmap.store_self)
                    .setBackgroundRes(R.id.iv_store_type, R.mipmap.store_type_self);
        } else {
            // For a nonzero sid, stype is compared with equals, so it must be non-null.
            if (order.getShop().getStype().equals("0")) {

                holder.setBackgroundRes(R.id.iv_store_logo, R.mipmap.store_person)
                        .setBackgroundRes(R.id.iv_store_type, R.mipmap.store_type_person);
            } else {
                holder.setBackgroundRes(R.id.iv_store_logo, R.mipmap.store_person)
                        .setBackgroundRes(R.id.iv_store_type, R.mipmap.store_type_company);
            }
        }
        // The nested list gets a fresh layout manager and adapter on every bind, so a recycled
        // card never keeps the goods of the order it held before.
        MyRecyclerView lvGood = (MyRecyclerView) holder.getConvertView().findViewById(R.id.lv_good);
        lvGood.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing false for showRefund keeps the per-good refund and report controls hidden on
        // this card, and that adapter's own CheckInterface is never set.
        OrderListGoodAdapter adapter = new OrderListGoodAdapter(lvGood, order.getGoods(), R.layout.item_good_order, false);
        adapter.setOnItemClickListener(new OnItemClickListener<Good>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Good o, int position) {
                // Forwards the tapped good's index within this order, not the card's position,
                // together with the order id.
                adapterInterface.checkItem(position, order.getOsid(), order);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Good o, int position) {
                return false;
            }
        });
        // Dispatch depends on the exact label text. A label not in this chain, such as "查看详情",
        // falls through with no action.
        holder.setOnClickListener(R.id.tv_orange_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextView tv = (TextView) view;
                if (tv.getText().toString().equals("付款")) {
                    // Uses the same sum as getPrice: each good's goldprice, not multiplied by
                    // gshare. An order with no goods passes "0.0", and a non-numeric goldprice
                    // throws NumberFormatException.
                    double total = 0;
                    for (Good good : order.getGoods()) {
                        total += Double.parseDouble(good.getGoldprice());
                    }
                    if (onOrderPayListener != null) {
                        onOrderPayListener.onOrderPay(order, total + "");
                    }
                } else if (tv.getText().toString().equals("提醒发货")) {
                    if (onOrderShipListener != null) {
                        onOrderShipListener.onOrderRemindShip(order);
                    }
                } else if (tv.getText().toString().equals("确认收货")) {
                    if (onOrderReceiveListener != null) {
                        onOrderReceiveListener.onOrderConfirmReceive(order);
                    }
                } else if (tv.getText().toString().equals("评价")) {
                    if (onOrderCommentListener != null) {
                        onOrderCommentListener.onOrderComment(order);
                    }
                }
            }
        });
        // Cancel is reported through the pay listener, so a host that registers no pay listener
        // gets no cancel events.
        holder.setOnClickListener(R.id.tv_cancel_order, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOrderPayListener != null) {
                    onOrderPayListener.onOrderCancel(order);
                }
            }
        });
        // Delete is reported through the comment listener, so without that listener the delete
        // button does nothing.
        holder.setOnClickListener(R.id.tv_delete_order, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOrderCommentListener != null) {
                    onOrderCommentListener.onOrderDelete(order);
                }
            }
        });
        holder.setOnClickListener(R.id.tv_see_express, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's context is cast to Activity here, so the adapter must be built
                // with an Activity context for this button to work.
                ExpressActivity.startIntent((Activity) mContext, order);
            }
        });
    }

    /**
     * Shown only when not refunding and osstatus is "0", "1", "2" or "3" (评价). Every other status
     * hides it.
     */
    private boolean orangeButton(String omstatus, String isRefund) {
        boolean b = true;
        // isRefund is compared with equals, so a null value throws here and in the other helpers
        // that take it.
        if (isRefund.equals("0")) {
            switch (omstatus) {
                case "0":
                case "1":
                case "2":
                case "3":
                    break;
                default:
                    b = false;
                    break;
            }
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Shown for any isRefund other than "0", which is exactly the case in which orangeButton hides
     * the orange button.
     */
    private boolean detailButton(String isRefund) {
        return !isRefund.equals("0");
    }

    /**
     * These labels must match the strings compared in the orange button's click handler. Status
     * "3" and every unknown status map to "评价", but orangeButton hides the button outside "0" to
     * "3", and "查看详情" for a refund also lands on a hidden button. Example: isRefund "0" and
     * osstatus "1" give "提醒发货", which the handler turns into onOrderRemindShip.
     */
    private String orangeButtonText(Order order) {
        String s;
        if (order.getIsrefund().equals("0")) {
            switch (order.getOsstatus()) {
                case "0":
                    s = "付款";
                    break;
                case "1":
                    s = "提醒发货";
                    break;
                case "2":
                    s = "确认收货";
                    break;
                default:
                    s = "评价";
                    break;
            }
        } else {
            s = "查看详情";
        }
        return s;
    }

    /**
     * Delete and cancel never show together on a non-refund order: cancel needs status "0" and
     * delete needs "3" to "5".
     */
    private boolean deleteButton(String omstatus, String isRefund) {
        boolean b = true;
        if (isRefund.equals("0")) {
            switch (omstatus) {
                case "3":
                case "4":
                case "5":
                    break;
                default:
                    b = false;
                    break;
            }
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Unlike the other button helpers, this ignores isRefund, so a refunding order in status "0"
     * still shows cancel.
     */
    private boolean cancelButton(String omstatus) {
        return omstatus.equals("0");
    }

    /**
     * Express tracking shows for non-refund orders in statuses "2" to "4", so it overlaps delete
     * at "3" and "4".
     */
    private boolean expressButton(String omstatus, String isRefund) {
        boolean b = true;
        if (isRefund.equals("0")) {
            switch (omstatus) {
                case "2":
                case "3":
                case "4":
                    break;
                default:
                    b = false;
                    break;
            }
        } else {
            b = false;
        }
        return b;
    }

    /**
     * Any isRefund other than "0" shows "退款申请" whatever osstatus holds. An unknown osstatus on a
     * non-refund order yields an empty label.
     */
    private String orderStatus(Order order) {
        String s;
        if (order.getIsrefund().equals("0")) {
            switch (order.getOsstatus()) {
                case "0":
                    s = "待付款";
                    break;
                case "1":
                    s = "已付款";
                    break;
                case "2":
                    s = "已发货";
                    break;
                case "3":
                    s = "待评价";
                    break;
                case "4":
                    s = "已完成";
                    break;
                case "5":
                    s = "已取消";
                    break;
                case "6":
                    s = "已删除";
                    break;
                case "7":
                    s = "已退款";
                    break;
                case "8":
                    s = "退款申请";
                    break;
                default:
                    s = "";
                    break;
            }
        } else {
            s = "退款申请";
        }
        return s;
    }


    public void setOnOrderPayListener(OnOrderPayListener onOrderPayListener) {
        this.onOrderPayListener = onOrderPayListener;
    }

    public void setOnOrderShipListener(OnOrderShipListener onOrderShipListener) {
        this.onOrderShipListener = onOrderShipListener;
    }

    public void setOnOrderReceiveListener(OnOrderReceiveListener onOrderReceiveListener) {
        this.onOrderReceiveListener = onOrderReceiveListener;
    }

    public void setOnOrderCommentListener(OnOrderCommentListener onOrderCommentListener) {
        this.onOrderCommentListener = onOrderCommentListener;

    }

    public interface CheckInterface {

        void checkItem(int position, String osid, Order order);
    }

    public interface OnOrderPayListener {
        void onOrderPay(Order order, String price);

        void onOrderCancel(Order order);
    }

    public interface OnOrderShipListener {
        void onOrderRemindShip(Order order);
    }

    public interface OnOrderReceiveListener {
        void onOrderConfirmReceive(Order order);
    }

    public interface OnOrderCommentListener {
        void onOrderComment(Order order);

        void onOrderDelete(Order order);
    }

    public interface OnContactBuyersListener {
        void onContactBuyers(Order order);
    }

    /**
     * 暴露接口
     */
    public void setCheckInterface(CheckInterface callback) {
        this.adapterInterface = callback;
    }

    /**
     * 暴露接口
     */
    public void setContactBuyersInterface(OnContactBuyersListener contactBuyersInterface) {
        this.OnContactBuyersListener = contactBuyersInterface;
    }

    /**
     * Gives the total units across goods by summing gshare. An empty goods list gives 0.
     */
    public int getCount(Order order) {
        int counts = 0;
        for (int i = 0; i < order.getGoods().size(); i++) {
            counts = counts + order.getGoods().get(i).getGshare();
        }
        return counts;
    }

    /**
     * Parses and sums goldprice as double, without using gprice or gshare. A non-numeric goldprice
     * throws NumberFormatException.
     */
    public double getPrice(Order order) {
        double counts = 0;
        for (int i = 0; i < order.getGoods().size(); i++) {
            counts = counts + Double.parseDouble(order.getGoods().get(i).getGoldprice());
        }
        return counts;
    }
}
