/*
 * Renders a paged order list with load-more, choosing the binding by each holder's layout id.
 * Order rows use item_order_one_buy, and the footer uses abs_footer_layout, whose state
 * layoutFooterStatus fills in. Each order row shows the goods, price, count, a reward that is
 * either money or an item, and the server's status text. Its action buttons forward the order and
 * its adapter position to an OnGoodOperationListener set through the setter, and every tap is
 * dropped while no listener is set.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Order;

import java.util.List;

public class OrderOneAdapter extends LoadMoreRecyclerViewAdapter<Order> {
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final int LOAD_MORE = 4;

    private OnGoodOperationListener onGoodOperationListener = null;


    public OrderOneAdapter(RecyclerView recyclerView, List<Order> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final Order order, final int position) {
        // Holders with any other layout id are left unbound.
        switch (helper.getLayoutId()) {
            case R.layout.item_order_one_buy:

                helper.setText(R.id.tv_good_name, "       " + order.getOblgoods().getGname())
                        .setText(R.id.tv_good_price, order.getOblprice())
                        .setText(R.id.tv_good_quantity, "x" + order.getGnum())
                        .setText(R.id.tv_report, order.getOblstatus_txt());
                // A commissiontype of "0" means a money reward showing commission. Any other
                // value, including null, shows commission_item with the item-reward view.
                if ("0".equals(order.getCommissiontype())) {
                    helper.setText(R.id.tv_good_reward, order.getCommission());
                    helper.setVisible(R.id.money_reward, true);
                    helper.setVisible(R.id.things_reward, false);

                } else {
                    helper.setText(R.id.tv_good_reward, order.getCommission_item());
                    helper.setVisible(R.id.money_reward, false);
                    helper.setVisible(R.id.things_reward, true);
                }
                helper.setImage(R.id.iv_good_pic, order.getOblgoods().getGimg());

                helper.setImage(R.id.pimg, order.getPimg());
                // An oblstatus of "1" gets the in-progress color and hides both see-comment and
                // modify-price. Other statuses use the content color and pick a button from the
                // status text; a null oblstatus throws.
                if (order.getOblstatus().equals("1")) {
                    helper.setTextColor(R.id.tv_report, R.color.ing_order);
                    helper.setVisible(R.id.tv_see_comment, false);
                    helper.setVisible(R.id.tv_modify_price, false);

                } else {
                    helper.setTextColor(R.id.tv_report, R.color.content_text);

                    // The connect button depends on the server's status text matching "进行中"
                    // exactly. A different wording leaves it unset and shows the modify button.
                    if (order.getOblstatus_txt().equals("进行中")) {
                        helper.setVisible(R.id.tv_see_comment, false);
                        helper.setVisible(R.id.tv_modify_price, false);
                        helper.setVisible(R.id.tv_connect, true);
                        // The connect button reports onService, the same callback as
                        // tv_see_comment below, so the host receives the same call from either
                        // button.
                        helper.setOnClickListener(R.id.tv_connect, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (onGoodOperationListener != null) {
                                    onGoodOperationListener.onService(order, position);
                                }

                            }
                        });
                    } else {
                        helper.setVisible(R.id.tv_modify_price, true);
                    }

                }
                // These two listeners are attached on every bind whatever the status, so a visible
                // see-comment button always reports onService and a visible modify-price button
                // always reports onFinish.
                helper.setOnClickListener(R.id.tv_see_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onGoodOperationListener != null) {
                            onGoodOperationListener.onService(order, position);
                        }
                    }
                });
                helper.setOnClickListener(R.id.tv_modify_price, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onGoodOperationListener != null) {
                            onGoodOperationListener.onFinish(order, position);
                        }
                    }
                });
                break;

            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;

        }

    }

    public void setOnGoodOperationListener(OnGoodOperationListener onGoodOperationListener) {
        this.onGoodOperationListener = onGoodOperationListener;
    }

    public interface OnGoodOperationListener {
        void onService(Order order, int position);

        void onFinish(Order order, int position);
    }
}
