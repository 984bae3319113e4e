/*
 * Lists meal packages through the shared base adapter using the item_meal layout. Each row shows
 * the package name, real price and description, and a list price with a currency suffix that is
 * styled by setTextLine. A chosen package also gets a selected background.
 */
package com.zensadex.haha.adapter;

import android.content.Context;

import com.zensadex.haha.R;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;
import com.zensadex.haha.bean.Meal;

import java.util.List;

public class MealAdapter extends CommonBaseAdapter<Meal> {

    public MealAdapter(Context mContext, List<Meal> mDatas) {
        super(mContext, mDatas, true);
    }

    @Override
    protected void convert(ViewHolder helper, Meal meal, int position) {
        // A chosen meal gets the selected background; an unchosen one has none.
        if (meal.isChoose()){
            helper.setBackgroundRes(R.id.taocan_two,R.drawable.shape_tancan_sel);

        } else {
            // Resource id 0 clears the background, so a reused row does not keep the highlight
            // from a chosen meal it showed before.
            helper.setBackgroundRes(R.id.taocan_two, 0);
        }
        helper.setText(R.id.meal_name,meal.getPaname())
                .setText(R.id.real_price,meal.getParealprice())
                .setText(R.id.meal_des,meal.getPadiscarbe())
                .setText(R.id.text_two,meal.getPaprice()+"元");
        helper.setTextLine(R.id.text_two);

    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_meal;
    }

    public interface OnAddressOperationListener {
    }

    private OnAddressOperationListener onAddressOperationListener = null;

    public void setOnAddressOperationListener(OnAddressOperationListener onAddressOperationListener) {
        this.onAddressOperationListener = onAddressOperationListener;
    }
}
