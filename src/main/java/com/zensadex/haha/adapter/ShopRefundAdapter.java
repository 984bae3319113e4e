/*
 * Binds refund rows in a load-more list. The goods footer layout gets the base footer status. Each
 * refund row shows the good's name, price and first image, a status label for its shop order and a
 * contact button. orderStatus turns the shop order's osstatus code into that label, and
 * setOrderStatus holds a separate mapping for refund codes. ShopOrderAdapter uses the
 * OnOrderRefundListener interface declared here as the type of one of its fields.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.RefundList;

import java.util.List;

public class ShopRefundAdapter extends LoadMoreRecyclerViewAdapter<RefundList> {
    private OnOrderRefundListener onOrderRefundListener=null;


    public ShopRefundAdapter(RecyclerView recyclerView, List<RefundList> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);

    }

    @Override
    public void convert(ViewHolderHelper helper, final RefundList order, int posi) {
        // The footer here is abs_goods_footer, not the abs_footer_layout the order adapters use.
        switch (helper.getLayoutId()){
            case R.layout.abs_goods_footer:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_shop_refund:
                // The image is read with get(0), so each refund must carry at least one image. The
                // refund apply button is made visible on every bind.
                helper.setText(R.id.tv_good_name, order.getGname()).setText(R.id.tv_good_price, order.getGprice())
                        .setText(R.id.tv_order_status,orderStatus(order.getOrdershop().getOsstatus())).
                        setImage(R.id.iv_good_pic, order.getImg().get(0).getGiimg())
                        .setDrawableStart(R.id.tv_contact_service, R.mipmap.contact_buyer)
                        .setText(R.id.tv_contact_service, "联系买家")
                        .setVisible(R.id.tv_refund_apply, true);
                break;
        }
    }
    /**
     * Maps refund codes "0" to "3" to labels; any other code gives an empty string.
     */
    private String setOrderStatus(String omstatus) {
        String status = "";
        switch (omstatus) {
            case "0":
                status = "退款中";
                break;
            case "1":
                status = "已退款";
                break;
            case "2":
                status = "退款失败";
                break;
            case "3":
                status = "退款驳回";
                break;

        }
        return status;
    }
    /**
     * Maps shop order codes "0" to "5" to labels. An unmatched code such as "6" gives an empty
     * string, leaving the status view blank, and a null status throws NullPointerException from
     * the switch.
     */
    private String orderStatus(String status){
        String str="";
        switch (status){
            case "0":
                str="待付款";
                break;
            case "1":
                str="已付款";
                break;
            case "2":
                str="已发货";
                break;
            case "3":
                str="待评价";
                break;
            case "4":
                str="已完成";
                break;
            case "5":
                str="已取消";
                break;


        }
        return str;
    }
    public void setOnOrderRefundListener(OnOrderRefundListener onOrderRefundListener) {
        this.onOrderRefundListener = onOrderRefundListener;

    }

    /**
     * Callbacks for viewing a refund's details and contacting service, each given the refund and
     * its row position.
     */
    public interface OnOrderRefundListener{
        void onSeeDetail(RefundList refund,int posi);
        void onContactService(RefundList refund,int posi);
        
    }

}
