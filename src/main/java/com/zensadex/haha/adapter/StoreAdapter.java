/*
 * Binds a store's goods through a multi-item adapter. Each good's showtype string maps to one of
 * four view types, but every type uses the same home-store good layout. convert fills the row with
 * image, name, quantity, price, a shelf-toggle label, a top marker and a commission block. It then
 * sends the sweep, shelf, edit and more buttons to the ModifyStoreGood callback. That callback
 * must be set with setModifyStoreGood before any button is tapped, because the handlers call it
 * directly.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.MultiItemRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.inter.MultiItemTypeSupport;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class StoreAdapter extends MultiItemRecyclerViewAdapter<Good> {
    /**
     * ONE to THREE match showtype "1" to "3", and LOAD_MORE takes every other value.
     */
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final int LOAD_MORE = 4;
    private ModifyStoreGood modifyGoodface;

    public StoreAdapter(RecyclerView recyclerView, List<Good> dataList) {
        super(recyclerView, dataList, new MultiItemTypeSupport<Good>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_good_store_home;
            }

            @Override
            public int getItemViewType(int position, Good good) {
                // For example, showtype "2" gives TWO, "9" falls through to LOAD_MORE, and a null
                // showtype throws NullPointerException.
                return good.getShowtype().equals("1") ? ONE : (good.getShowtype().equals("2") ? TWO : (good.getShowtype().equals("3") ? THREE : LOAD_MORE));
            }
        });

    }

    public StoreAdapter(RecyclerView recyclerView, List<Good> dataList, int flag) {
        super(recyclerView, dataList, new MultiItemTypeSupport<Good>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_good_store_home;
            }

            @Override
            public int getItemViewType(int position, Good good) {
                return good.getShowtype().equals("1") ? ONE : (good.getShowtype().equals("2") ? TWO : (good.getShowtype().equals("3") ? THREE : LOAD_MORE));
            }
        });
    }

    public void setModifyStoreGood(ModifyStoreGood modifyStoreface) {
        this.modifyGoodface = modifyStoreface;

    }

    @Override
    public void convert(ViewHolderHelper helper, final Good shopGood, final int position) {

        switch (helper.getLayoutId()) {
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_good_store_home:
                // The tv_good_price view shows maxbnum, and tv_now_price shows the raw gprice
                // string without Utils.getPrice formatting.
                helper.setImage(R.id.iv_good_pic, shopGood.getGimg());
                helper.setText(R.id.tv_good_name, shopGood.getGname()).setText(R.id.tv_good_price, shopGood.getMaxbnum()).
                        setText(R.id.tv_now_price, shopGood.getGprice()).setText(R.id.tv_up_or_down, isShelves(shopGood.getIsshelves())).
                        setVisible(R.id.iv_top, isTop(shopGood.getIstop()));

                // Commission type "0" shows the commission as a formatted price in ing_order, as
                // MarketGoodAdapter does. Other types show the commission item in lingshi_color
                // and swap the money reward icon for the things reward icon.
                if (shopGood.getCommissiontype().equals("0")) {
                    helper.setText(R.id.tv_old_price, Utils.getPrice(shopGood.getCommission()));
                    helper.setTextColor(R.id.tv_old_price, R.color.ing_order);
                    helper.setVisible(R.id.money_reward, true);
                    helper.setVisible(R.id.things_reward, false);
                } else {
                    helper.setText(R.id.tv_old_price, shopGood.getCommission_item());
                    helper.setTextColor(R.id.tv_old_price, R.color.lingshi_color);
                    helper.setVisible(R.id.money_reward, false);
                    helper.setVisible(R.id.things_reward, true);
                }
                helper.setOnClickListener(R.id.tv_sweep, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each handler passes the adapter position captured at bind time together
                        // with the good's gid.
                        modifyGoodface.polishTa(position, shopGood.getGid());
                    }
                });
                helper.setOnClickListener(R.id.tv_up_or_down, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current isshelves value is passed along, so the receiver knows which
                        // way to toggle the shelf state.
                        modifyGoodface.offShelf(position, shopGood.getGid(), shopGood.getIsshelves());
                    }
                });
                helper.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modifyGoodface.editGood(position,shopGood);
                    }
                });
                helper.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modifyGoodface.moreGood(position, shopGood.getGid(),shopGood);

                    }
                });
                break;
        }
    }

    /**
     * The top marker is shown only when istop is "1".
     */
    private boolean isTop(String istop) {

        return istop.equals("1");
    }

    /**
     * isshelves "1" gives the take-down label, and any other value gives the put-on-shelf label.
     */
    public String isShelves(String isshelves) {

        return isshelves.equals("1") ? "去下架" : "去上架";

    }


    /**
     * Actions the hosting screen performs on a good, identified by its row position and gid or by
     * the Good itself.
     */
    public interface ModifyStoreGood {
        void polishTa(int position, String gid);

        void offShelf(int position, String gid, String isshelves);

        void moreGood(int position, String gid, Good shopGood);

        void editGood(int position,Good shopGood);

    }

}
