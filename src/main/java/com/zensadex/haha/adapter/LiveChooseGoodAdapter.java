/*
 * Binds a list of goods into rows showing each good's name, price and first image thumbnail, in
 * one of two modes fixed at construction. In cart mode each row shows an add-to-cart control, and
 * a click on it is forwarded to the registered listener with the good and its row position. In any
 * other mode that control is hidden and a choose marker is shown instead. In both modes the marker
 * image follows each good's chosen flag.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Good;
import com.zensadex.haha.bean.Imgs;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class LiveChooseGoodAdapter extends BaseRecyclerViewAdapter<Good> {
    /**
     * Mode set once in the constructor; only TYPE_CART is tested for, so any other value behaves
     * like TYPE_CHOOSE.
     */
    private int type;
    public static final int TYPE_CHOOSE = 0;
    public static final int TYPE_CART = 1;
    public interface OnChooseGoodAddCartListener {
        void onAddCart(Good good, int position);
    }

    public OnChooseGoodAddCartListener onChooseGoodAddCartListener;

    public void setOnChooseGoodAddCartListener(OnChooseGoodAddCartListener onChooseGoodAddCartListener) {
        this.onChooseGoodAddCartListener = onChooseGoodAddCartListener;
    }

    public LiveChooseGoodAdapter(RecyclerView recyclerView, List<Good> dataList, int layoutId, int type) {
        super(recyclerView, dataList, layoutId);
        this.type = type;

    }

    @Override
    public void convert(ViewHolderHelper helper, final Good good, final int position) {
        helper.setText(R.id.tv_good_name, good.getGname())
                .setText(R.id.tv_good_price, Utils.getPrice(good.getGprice()));
        ImageView imageView = (ImageView) helper.getConvertView().findViewById(R.id.iv_good_pic);
        // Reads entry 0 of the image list, so a good with an empty image list makes get(0) throw
        // here.
        helper.setGoodsThumb(R.id.iv_good_pic, ((Imgs) good.getImgs().get(0)).getGiimg());
        if (type == TYPE_CART) {
            helper.setVisible(R.id.iv_choose, false);
            helper.setVisible(R.id.tv_add_cart, true);
            helper.setOnClickListener(R.id.tv_add_cart, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener registered the click does nothing; the check runs at click
                    // time, so a listener set after binding still receives clicks.
                    if (onChooseGoodAddCartListener!=null){
                        onChooseGoodAddCartListener.onAddCart(good,position);
                    }
                }
            });
        } else {
            helper.setVisible(R.id.iv_choose, true);
            helper.setVisible(R.id.tv_add_cart, false);
        }
        // The marker is set in both modes, and the chosen flag is read only on bind, so a change
        // to it shows after the row is rebound.
        if (good.isChoose()) {
            helper.setImageResource(R.id.iv_choose, R.mipmap.choese_o);
        } else {
            helper.setImageResource(R.id.iv_choose, R.mipmap.choese);
        }
    }

}
