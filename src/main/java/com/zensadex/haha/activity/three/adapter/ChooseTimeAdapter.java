/*
 * Shows seckill time slots as rows of the item_choose_time layout, where each SecKillV3
 * contributes only its start time as text.
 */
package com.zensadex.haha.activity.three.adapter;

import android.content.Context;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.bean.SecKillV3;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;

import java.util.List;

public class ChooseTimeAdapter extends CommonBaseAdapter<SecKillV3> {

    public ChooseTimeAdapter(Context context, List<SecKillV3> datas) {
        super(context, datas, false);
    }

    @Override
    protected void convert(ViewHolder holder, SecKillV3 data, int position) {
        // Only the start time is drawn, and no click handler is set in this adapter, so picking a
        // slot is handled by whoever owns the list.
        holder.setText(R.id.tv_time, data.getStstarttime());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_choose_time;
    }
}
