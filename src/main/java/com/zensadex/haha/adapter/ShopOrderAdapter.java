/*
 * Binds the seller's order rows in a load-more list. The footer layout is handed to the base
 * class's footer status. Each order row gets button visibility from its osstatus and isrefund
 * strings, a nested list of its goods, a settlement label and click handlers. The express and ship
 * buttons open another screen themselves, passing the order or its goods in a Bundle. The close,
 * delete and contact buttons and taps on a nested good go to the OnOrderPayListener given to
 * setOnOrderPayListener; taps on a good call it without a null check, so it must be set before
 * rows can be tapped.
 */
package com.zensadex.haha.adapter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.order.ExpressActivity;
import com.zensadex.haha.activity.store.StoreOperationActivity;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.inter.OnItemClickListener;
import com.zensadex.haha.view.MyRecyclerView;

import java.io.Serializable;
import java.util.List;

public class ShopOrderAdapter extends LoadMoreRecyclerViewAdapter<Order> {
    private OnOrderPayListener onOrderPayListener = null;
    private ShopRefundAdapter.OnOrderRefundListener onOrderRefundListener = null;


    public ShopOrderAdapter(RecyclerView recyclerView, List<Order> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);

    }

    @Override
    public void convert(ViewHolderHelper helper, final Order order, int posi) {
        // Only the footer layout and the order item layout are handled; a holder with any other
        // layout id is left as it is.
        switch (helper.getLayoutId()) {
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_store_order:
                // Each button's visibility comes from a status helper below. For example, osstatus
                // "1" shows only the ship button, and with isrefund "0" an osstatus of "2" or "3"
                // shows only the express button.
                helper.setDrawableStart(R.id.tv_contact_service, R.mipmap.contact_buyer)
                        .setText(R.id.tv_contact_service, "联系买家")
                        .setVisible(R.id.tv_to_ship, deliverButton(order.getOsstatus()))
                        .setVisible(R.id.tv_see_express, expressButton(order.getOsstatus(), order.getIsrefund()))
                        .setVisible(R.id.tv_close_order, cancelButton(order.getOsstatus()))
                        .setVisible(R.id.tv_delete_order, deleteButton(order.getOsstatus()));
                // A new layout manager and goods adapter are built on every bind, so a recycled
                // row never keeps the previous order's goods.
                final MyRecyclerView lvGood = (MyRecyclerView) helper.getConvertView().findViewById(R.id.lv_good);
                lvGood.setLayoutManager(new LinearLayoutManager(mContext));
                // The goods adapter also gets the order's status and isdk flag, so it can draw
                // each good to match the order.
                final ShopListGoodAdapter adapter = new ShopListGoodAdapter(lvGood, order.getGoods(), R.layout.item_shop_list, order.getOsstatus(), order.getIsdk());

                // Tapping any good in the nested list passes the whole order, not the good, to
                // onStartPage.
                adapter.setOnItemClickListener(new OnItemClickListener<Good>() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, Good item, int posi) {
                        onOrderPayListener.onStartPage(order);
                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, Good item, int posi) {
                        return false;

                    }
                });
                // The settlement label appears only for osstatus "3": isdk true picks the settled
                // text in green, false the unsettled text in red. For any other status the label
                // is hidden, so a recycled row does not keep it.
                if (order.getOsstatus().equals("3")) {
                    if (order.getIsdk()) {
                        helper.setText(R.id.tv_settlement_status, "(已结算)").setVisible(R.id.tv_settlement_status, true).setTextColor(R.id.tv_settlement_status, R.color.color_green);
                    } else {
                        helper.setText(R.id.tv_settlement_status, "(未结算)").setVisible(R.id.tv_settlement_status, true).setTextColor(R.id.tv_settlement_status, R.color.color_red);
                    }
                } else {
                    helper.setVisible(R.id.tv_settlement_status, false);
                }
                // Closing is left to the listener; with no listener set, the tap does nothing.
                helper.setOnClickListener(R.id.tv_close_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onOrderPayListener != null) {
                            onOrderPayListener.onOrderColse(order);
                        }


                    }
                });
                helper.setOnClickListener(R.id.tv_delete_order, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onOrderPayListener != null) {
                            onOrderPayListener.onOrderDelete(order);
                        }
                    }
                });
                // Opens ExpressActivity with the whole order serialized under the key "order".
                helper.setOnClickListener(R.id.tv_see_express, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("order", order);
                        startActivity(ExpressActivity.class, bundle);
                    }
                });
                // Opens StoreOperationActivity with type "0", the order's osid under "osids" and
                // its goods under "goods". The cast to Serializable only works if the list
                // getGoods returns is serializable at runtime.
                helper.setOnClickListener(R.id.tv_to_ship, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "0");
                        bundle.putString("osids", order.getOsid());
                        bundle.putSerializable("goods", (Serializable) order.getGoods());
                        startActivity(StoreOperationActivity.class, bundle);
                    }
                });
                // Contacting the buyer is left to the listener and skipped when none is set.
                helper.setOnClickListener(R.id.tv_contact_service, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onOrderPayListener != null) {
                            onOrderPayListener.onContactBuyers(order);
                        }


                    }
                });

                break;
        }
    }

    /**
     * The ship button is shown only for osstatus "1".
     */
    private boolean deliverButton(String osstatus) {
        return osstatus.equals("1");
    }

    /**
     * The close button is shown only for status "0".
     */
    private boolean cancelButton(String omstatus) {
        return omstatus.equals("0");
    }

    private boolean deleteButton(String osstatus) {
        // The delete button is shown for status "7" or "8".
        return osstatus.equals("7")|osstatus.equals("8");
    }

    /**
     * The express button needs isRefund "0" and a status of "2" or "3". For example, status "3"
     * with isRefund "1" hides it.
     */
    private boolean expressButton(String omstatus, String isRefund) {
        return isRefund.equals("0") && (omstatus.equals("2") || omstatus.equals("3"));
    }

    public void setOnOrderPayListener(OnOrderPayListener onOrderPayListener) {
        this.onOrderPayListener = onOrderPayListener;

    }

    /**
     * Order actions that the hosting screen carries out; onStartPage receives the order whose good
     * was tapped.
     */
    public interface OnOrderPayListener {
        void onOrderColse(Order order);


        void onOrderDelete(Order order);

        void onContactBuyers(Order order);

        void onStartPage(Order order);
    }

}
