/*
 * Binds the goods of one order in a RecyclerView, setting labels and buttons from an order status
 * code and a settled flag fixed in the constructor. Modify-price opens StoreOperationActivity and
 * see-comment opens GoodCommentActivity, each with the serialized Good in the bundle. Status "3"
 * also shows whether the order has been settled.
 */
package com.zensadex.haha.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.market.GoodCommentActivity;
import com.zensadex.haha.activity.store.StoreOperationActivity;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class ShopListGoodAdapter extends BaseRecyclerViewAdapter<Good> {

    /**
     * Status code shared by every row; the helper methods compare it with equals, so it must not
     * be null.
     */
    private String mOsstatus;
    /**
     * Read only when the status is "3".
     */
    private boolean isSettle;

    public ShopListGoodAdapter(RecyclerView recyclerView, List<Good> dataList, int itemLayoutId, String status, boolean isSettle) {
        super(recyclerView, dataList, itemLayoutId);
        mOsstatus = status;
        this.isSettle = isSettle;
    }

    @Override
    public void convert(ViewHolderHelper helper, final Good good, final int position) {
        // The price here always comes from gprice, whatever the price type, and the image is the
        // first entry of getImg.
        helper.setText(R.id.tv_good_name, good.getGname())
                .setText(R.id.tv_good_price, Utils.getPrice(good.getGprice()))
                .setImage(R.id.iv_good_pic, good.getImg().get(0).getGiimg())
                .setText(R.id.tv_order_status, orderStatus())
                .setVisible(R.id.tv_modify_price, modifyPrice(mOsstatus))
                .setVisible(R.id.tv_see_comment, seeComment(mOsstatus))
                .setVisible(R.id.layout_refund, layoutVisible(mOsstatus))
                .setOnClickListener(R.id.tv_modify_price, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // Opens the operation screen with type "1", the good's osgid and the Good
                        // itself.
                        bundle.putString("type", "1");
                        bundle.putString("osgid", good.getOsgid());
                        bundle.putSerializable("goods", good);
                        startActivity(StoreOperationActivity.class, bundle);
                    }
                })
                .setOnClickListener(R.id.tv_see_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("goods", good);
                        startActivity(GoodCommentActivity.class, bundle);
                    }
                });
        // Status "3" adds a settled label in green when isSettle is true and an unsettled label in
        // red otherwise.
        if (mOsstatus.equals("3")) {
            if (isSettle) {
                helper.setText(R.id.tv_settlement_status, "(" + "已结算" + ")").setTextColor(R.id.tv_settlement_status, R.color.color_green);
            } else {
                helper.setText(R.id.tv_settlement_status, "(" + "未结算" + ")").setTextColor(R.id.tv_settlement_status, R.color.color_red);
            }
        }
    }

    /**
     * 查看评价
     */
    private boolean seeComment(String omstatus) {
        // Comments can be viewed only for status "4".
        return omstatus.equals("4");
    }

    /**
     * 修改价格
     */
    private boolean modifyPrice(String omstatus) {
        // The price can be changed only for status "0".
        return omstatus.equals("0");
    }

    /**
     * 是否显示退款布局
     */
    private boolean layoutVisible(String omstatus) {
        // The refund layout holds both buttons, so it shows exactly when one of them does: status
        // "0" or "4".
        return omstatus.equals("0") || omstatus.equals("4");
    }

    /**
     * 设置状态
     */
    private String orderStatus() {
        // Maps each listed status code to its display label; "6" or any other unlisted code gives
        // an empty string.
        String result = "";
        switch (mOsstatus) {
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
            case "7":
                result = "已退款";
                break;
            case "8":
                result = "退款申请";
                break;
                default:
                    break;
        }
        return result;
    }
}
