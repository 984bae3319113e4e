/*
 * Binds each order in a list to a card showing its store, status label, item count, summed price
 * and a row of action buttons, with the order's goods in a nested list. The order's osstatus and
 * isrefund strings drive the card: small helper methods turn them into the status label, the
 * visibility of each button and the text of the orange button. The orange button's click handler
 * then picks its action by reading that text back. Taps go out through listener interfaces set by
 * the host screen, while the store row and express button start screens directly.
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

public class OrderAdapter extends CommonBaseAdapter<Order> {

    /**
     * Each listener stays null until the host calls its setter; the click handlers that check for
     * null then do nothing.
     */
    private OnOrderPayListener onOrderPayListener = null;
    private OnContactBuyersListener OnContactBuyersListener = null;
    private OnOrderShipListener onOrderShipListener = null;
    private OnOrderReceiveListener onOrderReceiveListener = null;
    private OnOrderCommentListener onOrderCommentListener = null;
    /**
     * Receives taps on goods in the nested list, together with the order those goods belong to.
     */
    private CheckInterface adapterInterface;

    public OrderAdapter(Context context, List<Order> datas) {
        super(context, datas, true);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_order;
    }

    @Override
    protected void convert(ViewHolder holder, final Order order, final int position) {
        // Count and price both come from summing over order.getGoods(), so two goods with gshare 2
        // and 3 show 共计5件商品，合计：.
        holder.setText(R.id.tv_store_name, order.getShop().getSname())
                .setText(R.id.tv_order_status, orderStatus(order))
                .setText(R.id.tv_total, "共计" + getCount(order) + "件商品，合计：")
                .setText(R.id.tv_good_price, Utils.getPriceWithUnit(getPrice(order) + ""))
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
                    public void onClick(View view) {
                        // A sid of 0 marks the store drawn with the store_self images below, and
                        // tapping its row opens nothing; any other store opens StoreOtherActivity
                        // with mid and sid passed as strings.
                        if (order.getShop().getSid() != 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("mid", order.getShop().getMid());
                            bundle.putString("sid", order.getShop().getSid()+"");
                            ActivityUtils.startActivity(StoreOtherActivity.class,bundle);
                        }
                    }
                })
                .setOnClickListener(R.id.tv_contact_service, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnContactBuyersListener.onContactBuyers(order);
                    }
                });
        // Store images: sid 0 gets the store_self pair; otherwise stype "0" gets the person badge
        // and any other stype the company badge, both over the store_person logo.
        if (order.getShop().getSid() == 0) {
            holder.setBackgroundRes(R.id.iv_store_logo, R.mipmap.store_self)
                    .setBackgroundRes(R.id.iv_store_type, R.mipmap.store_type_self);
        } else {
            if (order.getShop().getStype().equals("0")) {
                holder.setBackgroundRes(R.id.iv_store_logo, R.mipmap.store_person)
                        .setBackgroundRes(R.id.iv_store_type, R.mipmap.store_type_person);
            } else {
                holder.setBackgroundRes(R.id.iv_store_logo, R.mipmap.store_person)
                        .setBackgroundRes(R.id.iv_store_type, R.mipmap.store_type_company);
            }
        }
        // A new layout manager and goods adapter are built around lvGood on every bind from
        // order.getGoods().
        MyRecyclerView lvGood = (MyRecyclerView) holder.getConvertView().findViewById(R.id.lv_good);
        lvGood.setLayoutManager(new LinearLayoutManager(mContext));
        final OrderListGoodAdapter orderListGoodAdapter = new OrderListGoodAdapter(lvGood,order.getGoods(),R.layout.item_good_order,false);
        orderListGoodAdapter.setOnItemClickListener(new OnItemClickListener<Good>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Good o, int position) {
                // Forwards the tapped good's position and the order's osid, which arrives in the
                // parameter named childPosition.
                adapterInterface.checkItem(position,order.getOsid(),order);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Good o, int position) {
                return false;
            }
        });
        holder.setOnClickListener(R.id.tv_orange_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView tv = (TextView) view;
                        // The action is chosen by matching the button's current text against the
                        // strings from orangeButtonText, so the two must be changed together; 查看详情
                        // matches no branch, so a tap does nothing.
                        if (tv.getText().toString().equals("付款")) {
                            // The pay total is summed like getPrice: goods with goldprice "10.5"
                            // and "4.5" give 15.0, passed on as the string "15.0". A non-numeric
                            // goldprice throws NumberFormatException.
                            double total = 0;
                            for (Good good:order.getGoods()){
                                total = total+ Double.parseDouble(good.getGoldprice());
                            }
                            if (onOrderPayListener != null) {
                                onOrderPayListener.onOrderPay(order,total+"");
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
        // Cancel is routed through the pay listener and delete through the comment listener, so a
        // host must set those listeners to receive these taps.
        holder.setOnClickListener(R.id.tv_cancel_order, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onOrderPayListener != null) {
                    onOrderPayListener.onOrderCancel(order);
                }
            }
        });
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
                // The context given to the constructor must be an Activity, or this cast throws
                // ClassCastException when the express button is tapped.
                ExpressActivity.startIntent((Activity) mContext, order);
            }
        });
    }

    /**
     * Shown only while not refunding and osstatus is "0", "1", "2" or "3". Its text then reads 付款,
     * 提醒发货, 确认收货 or 评价. Above "3" the button stays hidden, even though its text is set to "评价".
     */
    private boolean orangeButton(String omstatus, String isRefund) {
        boolean result;
        if (isRefund.equals("0")) {
            switch (omstatus) {
                case "1":
                    result = true;
                    break;
                case "2":
                    result = true;
                    break;
                case "0":
                    result = true;
                    break;
                case "3":
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * The details button shows only for refunding orders, that is when isrefund is anything other
     * than "0".
     */
    private boolean detailButton(String isRefund) {
        boolean result;
        if (isRefund.equals("0")) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Any status other than "0", "1" and "2", including unknown ones, falls into the 评价 branch; a
     * refunding order gets 查看详情, though orangeButton hides the button for it.
     */
    private String orangeButtonText(Order order) {
        String result;
        if (order.getIsrefund().equals("0")) {
            switch (order.getOsstatus()) {
                case "0":
                    result = "付款";
                    break;
                case "1":
                    result = "提醒发货";
                    break;
                case "2":
                    result = "确认收货";
                    break;
                default:
                    result = "评价";
                    break;
            }
        } else {
            result = "查看详情";
        }
        return result;
    }


    /**
     * Delete is offered for statuses "3", "4" and "5" of non-refunding orders, which orderStatus
     * labels 待评价, 已完成 and 已取消.
     */
    private boolean deleteButton(String omstatus, String isRefund) {
        boolean result;
        if (isRefund.equals("0")) {
            switch (omstatus) {
                case "3":
                    result = true;
                    break;
                case "4":
                    result = true;
                    break;
                case "5":
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Cancel depends only on status "0", so an unpaid order shows it even when isrefund is not
     * "0".
     */
    private boolean cancelButton(String omstatus) {
        boolean result;
        if (omstatus.equals("0")) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Express tracking shows for statuses "2" to "4" of non-refunding orders, which orderStatus
     * labels 已发货 through 已完成.
     */
    private boolean expressButton(String omstatus, String isRefund) {
        boolean result;
        if (isRefund.equals("0")) {
            switch (omstatus) {
                case "2":
                    result = true;
                    break;
                case "3":
                    result = true;
                    break;
                case "4":
                    result = true;
                    break;
                default:
                    result = false;
                    break;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * A refunding order always reads 退款申请 whatever its status; a status outside "0" to "8" yields
     * an empty label.
     */
    private String orderStatus(Order order) {
        String result;
        if (order.getIsrefund().equals("0")) {
            switch (order.getOsstatus()) {
                case "0":
                    result = "待付款";
                    break;
                case "1":
                    result = "已付款";
                    break;
                case "2":
                    result = "已发货";
                    break;
                case "3":
                    result = "待评价";
                    break;
                case "4":
                    result = "已完成";
                    break;
                case "5":
                    result = "已取消";
                    break;
                case "6":
                    result = "已删除";
                    break;
                case "7":
                    result = "已退款";
                    break;
                case "8":
                    result = "退款申请";
                    break;
                default:
                    result = "";
            }
        } else {
            result = "退款申请";
        }
        return result;
    }

    public void setOnOrderPayListener(OnOrderPayListener onOrderPayListener) {
        this.onOrderPayListener = onOrderPayListener;
    }

    /**
     * onOrderPay gets the total computed in the orange button handler as text, such as "15.0".
     */
    public interface OnOrderPayListener {
        void onOrderPay(Order order,String total);
        void onOrderCancel(Order order);
    }

    public void setOnOrderShipListener(OnOrderShipListener onOrderShipListener) {
        this.onOrderShipListener = onOrderShipListener;
    }

    public interface OnOrderShipListener {
        void onOrderRemindShip(Order order);
    }

    public void setOnOrderReceiveListener(OnOrderReceiveListener onOrderReceiveListener) {
        this.onOrderReceiveListener = onOrderReceiveListener;
    }

    public interface OnOrderReceiveListener {
        void onOrderConfirmReceive(Order order);
    }

    public void setOnOrderCommentListener(OnOrderCommentListener onOrderCommentListener) {
        this.onOrderCommentListener = onOrderCommentListener;
    }

    public interface OnOrderCommentListener {
        void onOrderComment(Order order);

        void onOrderDelete(Order order);
    }

    public void setCheckInterface(CheckInterface adapterInterface) {
        this.adapterInterface = adapterInterface;
    }

    public void setContactBuyersInterface(OnContactBuyersListener OnContactBuyersListener) {
        this.OnContactBuyersListener = OnContactBuyersListener;
    }

    public interface CheckInterface {
        void checkItem(int groupPosition, String childPosition, Order order);
    }

    //接口，联系买家
    public interface OnContactBuyersListener {
        void onContactBuyers(Order order);
    }

    /**
     * Sums gshare over all goods rather than counting entries, so one good with gshare 3 counts as
     * 3; no goods gives 0.
     */
    public int getCount(Order order) {
        int counts = 0;
        for (int i = 0; i < order.getGoods().size(); i++) {
            counts += order.getGoods().get(i).getGshare();
        }
        return counts;
    }

    /**
     * Sums each goldprice parsed as a double; an empty goods list gives 0.0, and convert turns the
     * result into text for Utils.getPriceWithUnit, so 15.0 is passed as "15.0".
     */
    public double getPrice(Order order) {
        double counts = 0;
        for (int i = 0; i < order.getGoods().size(); i++) {
            counts += Double.parseDouble(order.getGoods().get(i).getGoldprice());
        }
        return counts;
    }
}
