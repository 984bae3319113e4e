/*
 * Binds a store's goods in a load-more list. The footer layout gets the base footer status. The
 * good row shows thumbnail, name, count, formatted price, shelf label, top marker and a commission
 * block, and five buttons are wired to the ModifyStoreGood callback. It parallels StoreAdapter,
 * but it takes a single layout id, formats the price instead of the commission, reads giimg for
 * the image, uses shorter shelf labels and adds a more callback for the dian view.
 * setModifyStoreGood must be called before any button is tapped.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class StoreGoodAdapter extends LoadMoreRecyclerViewAdapter<Good> {

    private ModifyStoreGood modifyGoodface;

    public StoreGoodAdapter(RecyclerView recyclerView, List<Good> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);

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
                helper.setGoodsThumb(R.id.iv_good_pic, shopGood.getGiimg());
                // tv_good_price shows the good's count, not a price.
                helper.setText(R.id.tv_good_name, shopGood.getGname()).setText(R.id.tv_good_price, shopGood.getCount()).
                        setText(R.id.tv_up_or_down, isShelves(shopGood.getIsshelves())).setVisible(R.id.iv_top, isTop(shopGood.getIstop()));
                // Only the current price goes through Utils.getPrice; the commission below is
                // shown as it is.
                helper.setText(R.id.tv_now_price, Utils.getPrice(shopGood.getGprice()));
                // Type "0" shows the commission with the money icon, and any other type shows
                // commission_item with the things icon. Both branches set both icons, so a
                // recycled row cannot keep the other branch's icon.
                if (shopGood.getCommissiontype().equals("0")) {
                    helper.setText(R.id.tv_old_price, shopGood.getCommission());
                    helper.setVisible(R.id.money_reward, true);
                    helper.setVisible(R.id.things_reward, false);
                } else {
                    helper.setText(R.id.tv_old_price, shopGood.getCommission_item());
                    helper.setVisible(R.id.money_reward, false);
                    helper.setVisible(R.id.things_reward, true);
                }
                helper.setOnClickListener(R.id.tv_sweep, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modifyGoodface.polishTa(position, shopGood.getGid());
                    }
                });
                helper.setOnClickListener(R.id.tv_up_or_down, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modifyGoodface.offShelf(position, shopGood.getGid(), shopGood.getIsshelves());
                    }
                });
                helper.setOnClickListener(R.id.tv_edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modifyGoodface.editGood(position, shopGood);
                    }
                });
                helper.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        modifyGoodface.moreGood(position, shopGood.getGid(), shopGood);

                    }
                });
                // The dian view calls more, which is separate from moreGood, the callback tv_more
                // triggers.
                helper.setOnClickListener(R.id.dian, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        modifyGoodface.more(position, shopGood.getGid(), shopGood);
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

    public String isShelves(String isshelves) {

        // "1" gives the take-down label, and any other value gives the put-on-shelf label, shorter
        // than StoreAdapter's.
        return isshelves.equals("1") ? "下架" : "上架";

    }


    public interface ModifyStoreGood {
        void polishTa(int position, String gid);

        void offShelf(int position, String gid, String isshelves);

        void moreGood(int position, String gid, Good shopGood);

        void editGood(int position, Good shopGood);

        void more(int position, String gid, Good shopGood);

    }

}
