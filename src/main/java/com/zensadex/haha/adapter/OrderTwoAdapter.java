/*
 * Binds Order objects into item_order_one rows of a multi-item RecyclerView adapter. Every data
 * position is typed LOAD_MORE and inflates that one layout, while the footer layout is passed to
 * layoutFooterStatus. The completion status decides the status colour and whether yu_e or
 * tv_modify_price is shown. The commission type picks the money or item reward view. Taps on
 * tv_modify_price are passed to the registered OnGoodOperationListener.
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

public class OrderTwoAdapter extends MultiItemRecyclerViewAdapter<Order> {

    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final int LOAD_MORE = 4;
    private OnGoodOperationListener onGoodOperationListener = null;

    public OrderTwoAdapter(RecyclerView recyclerView, List<Order> dataList) {
        super(recyclerView, dataList, new MultiItemTypeSupport<Order>() {

            @Override
            public int getLayoutId(int itemType) {
                // The itemType argument is ignored, so any type returned below maps to the same
                // layout.
                return R.layout.item_order_one;
            }

            @Override
            public int getItemViewType(int position, Order order) {
                return LOAD_MORE;
            }
        });
    }

    public OrderTwoAdapter(RecyclerView recyclerView, List<Order> dataList,int flag) {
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
        // The branch is chosen by the holder's layout id. Any layout other than the footer and
        // item_order_one falls to default and is left as inflated.
        switch (helper.getLayoutId()) {
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_order_one:

                // The quantity gets an "x" prefix, so a getGnum of "3" displays as "x3".
                // getOblgoods() must be non-null here and again for the image.
                helper.setText(R.id.tv_good_name, order.getOblgoods().getGname())
                        .setText(R.id.tv_good_price, order.getOblprice())
                        .setText(R.id.tv_good_quantity, "x"+order.getGnum())
                        .setText(R.id.tv_report, order.getOblstatus_txt());
                // A null or non-"0" commission type shows commission_item with things_reward. "0"
                // shows the commission amount with money_reward.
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
                // getOblstatus_txt() must be non-null. The exact completed text 已完成 shows yu_e and
                // hides both action views. Any other status hides yu_e and shows tv_modify_price,
                // so the row can be tapped.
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

                // The order and position are captured at bind time. onGoodOperationListener is
                // checked at click time, so a null listener turns the tap into a no-op.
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


    /**
     * Can be called before or after binding, since every click handler reads this field when
     * tapped.
     */
    public void setOnGoodOperationListener(OnGoodOperationListener onGoodOperationListener) {
        this.onGoodOperationListener = onGoodOperationListener;
    }

    public interface OnGoodOperationListener {
        void onFinish(Order order, int position);

        void onService(Order order, int position);
    }
}
