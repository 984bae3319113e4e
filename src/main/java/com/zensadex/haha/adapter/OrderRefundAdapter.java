/*
 * Renders a paged list of refund records with load-more. Record rows (item_order_refund) show the
 * store header, the good's price and quantity, its first image, and a refund status label taken
 * from the first entry of getRefund. The footer (abs_goods_footer) is handed to
 * layoutFooterStatus. The detail and contact buttons forward the record and its position to an
 * OnOrderRefundListener set through the setter, and are ignored while none is set.
 */
package com.zensadex.haha.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.store.StoreOtherActivity;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.RefundList;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class OrderRefundAdapter extends LoadMoreRecyclerViewAdapter<RefundList> {
    private OnOrderRefundListener onOrderRefundListener = null;

    public OrderRefundAdapter(RecyclerView recyclerView, List<RefundList> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, final RefundList order, final int position) {
        switch (helper.getLayoutId()) {
            case R.layout.item_order_refund:
                // getImg and getRefund are both read at index 0, so a record needs at least one
                // image and one refund entry to bind.
                helper.setImageResource(R.id.iv_store_logo, getStore(order.getShop().getSid(), order.getShop().getStype()))
                        .setText(R.id.tv_store_name, order.getShop().getSname())
                        .setImageResource(R.id.iv_store_type, getType(order.getShop().getSid(), order.getShop().getStype()))
                        .setText(R.id.tv_good_name, order.getGname())
                        .setText(R.id.tv_good_price, setPrice(order.getGpricetype(), order.getGprice(), order.getGoldprice()))
                        .setText(R.id.tv_good_quantity, setQuantity(order.getGpricetype(), order.getGshare() + ""))
                        .setImage(R.id.iv_good_pic, order.getImg().get(0).getGiimg())
                        .setText(R.id.tv_refund_status, tvRefun(order.getRefund().get(0).getRstatus()))
                        .setOnClickListener(R.id.ly_store, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Sid 0 is the self-operated store, whose header tap opens
                                // nothing. Any other sid opens the store page, passing mid and sid
                                // as strings.
                                if (order.getShop().getSid() != 0) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("mid", order.getShop().getMid());
                                    bundle.putString("sid", order.getShop().getSid() + "");
                                    startActivity(StoreOtherActivity.class, bundle);
                                }
                            }
                        });

                helper.setOnClickListener(R.id.tv_see_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onOrderRefundListener != null) {
                            onOrderRefundListener.onSeeDetail(order, position);
                        }

                    }
                });


                helper.setOnClickListener(R.id.tv_contact_service, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onOrderRefundListener != null) {
                            onOrderRefundListener.onContactService(order, position);
                        }

                    }
                });

                break;

            case R.layout.abs_goods_footer:
                layoutFooterStatus(helper);
                break;

        }

    }

    /**
     * 判断商品类型
     */
    public String setPrice(String gpricetype, String gPrice, String gOldPrice) {

        // Unlike the goods-list adapter, prices here go through Utils.getPrice rather than
        // getPriceWithUnit. Type "1" uses gPrice, and any other type uses gOldPrice.
        if (gpricetype.equals("1")) {
            return Utils.getPrice(gPrice);
        } else {
            return Utils.getPrice(gOldPrice);
        }
    }

    /**
     * 判断商品数量
     */
    public String setQuantity(String gpricetype, String gShare) {

        // Only type "1" shows the real share count. Every other type shows a single unit and
        // ignores gShare.
        if (gpricetype.equals("1")) {
            return "x" + gShare;
        } else {
            return "x1";
        }
    }

    private String tvRefun(int ratatus) {
        // Statuses 0 to 3 each have their own label. Any other value, such as 4 or -1, falls back
        // to "退款申请".
        return ratatus == 0 ? "退款中" : ratatus == 1 ? "已退款" : ratatus == 2 ? "买家同意" : ratatus == 3 ? "退款驳回" : "退款申请";
    }

    /**
     * A string-keyed counterpart of tvRefun with different wording: "2" reads "退款失败" instead of
     * "买家同意", and an unknown status gives an empty label instead of a fallback.
     */
    private String setOrderStatus(String omstatus) {
        String s;
        switch (omstatus) {
            case "0":
                s = "退款中";
                break;
            case "1":
                s = "已退款";
                break;
            case "2":
                s = "退款失败";
                break;
            case "3":
                s = "退款驳回";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

    /**
     * For any nonzero sid this returns store_person whatever stype holds, since stype only changes
     * the badge in getType. stype is still compared with equals, so it must be non-null.
     */
    public int getStore(int sid, String stype) {
        if (sid == 0) {
            return R.mipmap.store_self;
        } else {
            if (stype.equals("0")) {
                return R.mipmap.store_person;
            } else if (stype.equals("1")) {
                return R.mipmap.store_person;
            }
            return R.mipmap.store_person;
        }
    }

    /**
     * Sid 0 gives the self badge. Otherwise stype "1" gives the company badge, and "0" or any
     * other value gives the person badge; for example, sid 12 with stype "2" shows the person
     * badge.
     */
    public int getType(int sid, String stype) {
        if (sid == 0) {
            return R.mipmap.store_type_self;
        } else {
            if (stype.equals("0")) {
                return R.mipmap.store_type_person;
            } else if (stype.equals("1")) {
                return R.mipmap.store_type_company;
            }
            return R.mipmap.store_type_person;
        }
    }

    public void setOnOrderRefundListener(OnOrderRefundListener onOrderRefundListener) {
        this.onOrderRefundListener = onOrderRefundListener;
    }

    public interface OnOrderRefundListener {
        void onSeeDetail(RefundList order, int position);

        void onContactService(RefundList order, int position);
    }
}
