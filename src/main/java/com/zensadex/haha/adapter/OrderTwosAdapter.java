/*
 * Binds Order objects into rows whose layout id comes from the caller; only item_order_one gets
 * row content, and the footer layout goes to layoutFooterStatus. The status text is tested twice,
 * first for 已完成 (completed) and then for 审核中 (under review). The second test can overwrite the
 * visibility, text and click handler of tv_modify_price that the first one set. The unconditional
 * calls at the end then fix tv_see_comment and tv_connect. All row actions reach the registered
 * OnGoodOperationListener as onFinish or onService.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Order;

import java.util.List;

public class OrderTwosAdapter extends LoadMoreRecyclerViewAdapter<Order> {

    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final int LOAD_MORE = 4;
    private OnGoodOperationListener onGoodOperationListener = null;

    /**
     * The given layout id goes to the base class, and convert fills a row only when the holder's
     * layout is item_order_one.
     */
    public OrderTwosAdapter(RecyclerView recyclerView, List<Order> dataList, int layoutResId) {
        super(recyclerView, dataList, layoutResId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final Order order, final int position) {
        switch (helper.getLayoutId()) {
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_order_one:
                // The goods name gets a prefix of seven spaces. The price is built from the goods'
                // getGprice with a ￥ prefix rather than from the order's own price. getOblgoods()
                // must be non-null.
                helper.setText(R.id.tv_good_name, "       "+order.getOblgoods().getGname())
                        .setText(R.id.tv_good_price, "￥"+order.getOblgoods().getGprice())
                        .setText(R.id.tv_good_quantity, "x"+order.getGnum())
                        .setText(R.id.tv_report, order.getOblstatus_txt());
                // Null or non-"0" commission types show commission_item with things_reward; "0"
                // shows the amount with money_reward.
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
                // A second image, pimg, is loaded from the order itself rather than from its
                // goods.
                helper.setImage(R.id.pimg, order.getPimg());
                // Completed rows hide yu_e, tv_see_comment and tv_modify_price. The handlers
                // attached here are then replaced by the else branch below, which every completed
                // row reaches, and that branch attaches the same callbacks.
                if (order.getOblstatus_txt().equals("已完成")){
                    helper.setTextColor(R.id.tv_report,R.color.lingshi_color);
                    helper.setVisible(R.id.yu_e,false);
                    helper.setVisible(R.id.tv_see_comment,false);
                    helper.setVisible(R.id.tv_modify_price,false);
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
                } else {
                    // Any non-completed status shows tv_modify_price with the tk_finish_task
                    // string from mContext.
                    helper.setTextColor(R.id.tv_report,R.color.content_text);
                    helper.setVisible(R.id.tv_modify_price,true);
                    helper.setText(R.id.tv_modify_price, mContext.getString(R.string.tk_finish_task));
                }
                // Trace for an under-review row: the branch above already showed tv_modify_price
                // with tk_finish_task. Here the text becomes 联系求购方 (contact the buyer), and the
                // tap is sent to onService instead of onFinish.
                if (order.getOblstatus_txt().equals("审核中")){
                    helper.setVisible(R.id.tv_modify_price,true);
                    helper.setText(R.id.tv_modify_price,"联系求购方");
                    helper.setVisible(R.id.tv_see_comment,false);
                    helper.setOnClickListener(R.id.tv_modify_price, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (onGoodOperationListener != null) {
                                onGoodOperationListener.onService(order, position);
                            }
                        }
                    });
                }else{
                    // Every status other than under review lands here, completed included. For
                    // those rows tv_see_comment calls onService and tv_modify_price calls
                    // onFinish.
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
                }
                // These calls run last and unconditionally: tv_see_comment ends hidden and
                // tv_connect ends shown; tv_modify_price keeps what the status branches set.
                helper.setVisible(R.id.tv_connect, true);
                helper.setVisible(R.id.tv_see_comment, false);
                // tv_connect always calls onService, the same callback the under-review
                // tv_modify_price uses.
                helper.setOnClickListener(R.id.tv_connect, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onGoodOperationListener != null) {
                            onGoodOperationListener.onService(order, position);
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
