/*
 * Fills item_order_one rows from Order objects, showing the goods name, price, quantity, status
 * and reward, and using the status and commission type to pick which views are visible. Both
 * constructors give the base class the same type support: every data position reports LOAD_MORE
 * and resolves to item_order_one. convert branches on the holder's inflated layout id and hands
 * the footer layout to layoutFooterStatus. A tap on tv_modify_price goes to whatever listener
 * setOnGoodOperationListener stored.
 */
package com.zensadex.haha.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.MultiItemRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Order;
import com.zensadex.haha.inter.MultiItemTypeSupport;

import java.util.List;

public class OrderThreeAdapter extends MultiItemRecyclerViewAdapter<Order> {

    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final int LOAD_MORE = 4;
    private OnGoodOperationListener onGoodOperationListener = null;

    public OrderThreeAdapter(RecyclerView recyclerView, List<Order> dataList) {
        super(recyclerView, dataList, new MultiItemTypeSupport<Order>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_order_one;
            }

            @Override
            public int getItemViewType(int position, Order order) {
                return LOAD_MORE;
            }
        });
    }

    public OrderThreeAdapter(RecyclerView recyclerView, List<Order> dataList,int flag) {
        super(recyclerView, dataList, new MultiItemTypeSupport<Order>() {

            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_order_one;
            }

            @Override
            public int getItemViewType(int position, Order order) {
                return LOAD_MORE;
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(ViewHolderHelper helper, final Order order, final int position) {
        switch (helper.getLayoutId()) {
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_order_one:
                // getOblgoods() must return non-null, because both this name lookup and the image
                // call below dereference it. The quantity is shown exactly as getGnum returns it,
                // with no prefix.
                helper.setText(R.id.tv_good_name, order.getOblgoods().getGname())
                        .setText(R.id.tv_good_price, order.getOblprice())
                        .setText(R.id.tv_good_quantity, order.getGnum())
                        .setText(R.id.tv_report, order.getOblstatus_txt());
                // The literal-first equals cannot throw on a null commission type. Null, like any
                // value other than "0", takes the else branch: it shows commission_item with
                // things_reward visible. "0" shows the commission amount under money_reward.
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
                // The status text is dereferenced here, so it must be non-null. Only the exact
                // text 已完成 (completed) recolours tv_report with lingshi_color, shows yu_e and
                // hides tv_see_comment and tv_modify_price. Every other status uses content_text,
                // hides yu_e and shows tv_modify_price.
                if (order.getOblstatus_txt().equals("已完成")){
                    helper.setTextColor(R.id.tv_report,R.color.lingshi_color);
                    helper.setVisible(R.id.yu_e,true);
                    helper.setVisible(R.id.tv_see_comment,false);
                    helper.setVisible(R.id.tv_modify_price,false);
                } else {
                    helper.setTextColor(R.id.tv_report,R.color.content_text);
                    helper.setVisible(R.id.yu_e,false);
                    helper.setVisible(R.id.tv_modify_price,true);
                }

                // A new listener is attached on each bind so the click carries this row's order
                // and position. The field is read when the click happens, not at bind time. A
                // listener set later still receives clicks, and a null one makes the tap do
                // nothing.
                helper.setOnClickListener(R.id.tv_modify_price, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (onGoodOperationListener != null) {
                            onGoodOperationListener.onFinish(order, position);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }


    public void setOnGoodOperationListener(OnGoodOperationListener onGoodOperationListener) {
        this.onGoodOperationListener = onGoodOperationListener;
    }

    public interface OnGoodOperationListener {
        void onFinish(Order order, int position);

        void onService(Order order, int position);
    }
}
