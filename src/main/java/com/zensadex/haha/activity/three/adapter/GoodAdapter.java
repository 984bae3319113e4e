/*
 * Renders a selectable goods row with a thumbnail, a name, a choose mark, a quantity widget and
 * the good's chosen times joined into one line. Taps on the mark and on the time area are passed
 * to OnGoodChooseOperationListener with the bound item and its position. The adapter never changes
 * the GoodsV3 itself, so the listener must update the data and refresh the list before the mark,
 * the count or the times change on screen.
 */
package com.zensadex.haha.activity.three.adapter;

import android.content.Context;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.bean.ChooseTime;
import com.zensadex.haha.activity.three.bean.GoodsV3;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;
import com.zensadex.haha.view.QuantityView;

import java.util.List;

public class GoodAdapter extends CommonBaseAdapter<GoodsV3> {

    /**
     * Callbacks fired from a row. onChooseTime fires on any tap of the time area, while
     * onGoodChoose fires only for a good not yet chosen.
     */
    public interface OnGoodChooseOperationListener {
        void onChooseTime(GoodsV3 data, int position);

        void onGoodChoose(GoodsV3 data, int position);
    }

    private OnGoodChooseOperationListener onGoodChooseOperationListener;

    public void setOnGoodChooseOperationListener(OnGoodChooseOperationListener onGoodChooseOperationListener) {
        this.onGoodChooseOperationListener = onGoodChooseOperationListener;
    }

    public GoodAdapter(Context context, List<GoodsV3> datas) {
        super(context, datas, true);
    }

    @Override
    protected void convert(ViewHolder holder, final GoodsV3 data, final int position) {
        QuantityView qLayout = holder.getConvertView().findViewById(R.id.q_layout);

        holder.setImageThumb(R.id.iv_good_pic, data.getGimg())
                .setText(R.id.tv_good_name, data.getGname());

        // The mark reflects isChoose on every bind, so a recycled row never keeps the previous
        // good's state.
        holder.setImageResource(R.id.iv_choose, data.isChoose() ? R.mipmap.ic_choose : R.mipmap.ic_choose_un);
        qLayout.setNum(data.getChooseNum());

        // The times are joined with a full-width comma, and then the last character is cut. For
        // example, "10:00" and "12:00" build "10:00，12:00，", which becomes "10:00，12:00". An empty
        // list clears the text instead, and getChooseTimes must not return null.
        List<ChooseTime> times = data.getChooseTimes();
        if (times.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (ChooseTime time : times) {
                builder.append(time.getTime()).append("，");
            }
            holder.setText(R.id.tv_time, builder.toString().substring(0, builder.toString().length() - 1));
        } else {
            holder.setText(R.id.tv_time, "");
        }

        holder.setOnClickListener(R.id.iv_choose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the mark of an already chosen good does nothing here, so turning a
                // choice off cannot start from this button.
                if (!data.isChoose() && onGoodChooseOperationListener != null)
                    onGoodChooseOperationListener.onGoodChoose(data, position);
            }
        });
        holder.setOnClickListener(R.id.layout_time, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGoodChooseOperationListener != null)
                    onGoodChooseOperationListener.onChooseTime(data, position);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_good_choose;
    }
}
