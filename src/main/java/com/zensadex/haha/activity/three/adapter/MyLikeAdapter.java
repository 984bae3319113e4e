/*
 * Renders the user's liked short videos as goods rows with a picture, a name, the video price and
 * a reason line, plus a SymbolLayout mark. The mark is set only when the item allows collection
 * pay and also has stock. When isCalculate is on, each bind starts that layout's animation and
 * shows the reason text, and the flag comes from the constructor or from setCalculate. Taps on
 * delete and on the video area go to OnLikeOperationListener with the item and its position.
 */
package com.zensadex.haha.activity.three.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.SymbolLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLikeAdapter extends CommonBaseAdapter<ShortVideoV3> {

    public interface OnLikeOperationListener {
        void onLikeDelete(ShortVideoV3 data, int position);

        void onLikeDetail(ShortVideoV3 data, int position);
    }

    private OnLikeOperationListener onLikeOperationListener;
    private List<SymbolLayout> layoutList = new ArrayList<>();
    private List<TextView> tvReasons = new ArrayList<>();
    /**
     * The flag is read at bind time, so a change through setCalculate only affects rows bound
     * afterwards, not rows already on screen.
     */
    private boolean isCalculate;

    public void setCalculate(boolean calculate) {
        isCalculate = calculate;
    }

    public void setOnLikeOperationListener(OnLikeOperationListener onLikeOperationListener) {
        this.onLikeOperationListener = onLikeOperationListener;
    }

    public MyLikeAdapter(Context context, List<ShortVideoV3> datas, boolean isCalculate) {
        super(context, datas, true);

        this.isCalculate = isCalculate;
    }

    @Override
    protected void convert(ViewHolder holder, ShortVideoV3 data, int position) {
        SymbolLayout layout = holder.getConvertView().findViewById(R.id.layout_symbol);
        TextView tvReason = holder.getConvertView().findViewById(R.id.tv_reason);

        // getGoods() must be non-null, since the picture and name are read from it. The price
        // shown is the video's price, not the goods' price.
        holder.setImageThumb(R.id.iv_good_pic, data.getGoods().getGimg())
                .setText(R.id.tv_good_name, data.getGoods().getGname())
                .setText(R.id.tv_good_price, Utils.getPriceWithUnit(data.getVgprice()));

        tvReason.setText(data.getReason());

        // For example, with iscollectionpay 1 and stock 3 the mark is set, while with stock 0 or
        // iscollectionpay 0 it is not.
        layout.setIv(data.getIscollectionpay() != 0 && data.getVgstock() > 0);
        // With the flag off, the animation does not start and the reason's visibility is left as
        // the layout or an earlier bind set it.
        if (isCalculate) {
            layout.startAnimation();

            tvReason.setVisibility(View.VISIBLE);
        }

        holder.setOnClickListener(R.id.tv_delete, v -> {
            if (onLikeOperationListener != null) {
                onLikeOperationListener.onLikeDelete(data, position);
            }
        });

        holder.setOnClickListener(R.id.layout_video, v -> {
            if (onLikeOperationListener != null) {
                onLikeOperationListener.onLikeDetail(data, position);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_my_like;
    }
}
