/*
 * Shows search results as cells that pair each ShortVideoV3's cover image with its goods name.
 */
package com.zensadex.haha.activity.three.adapter;

import android.content.Context;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;

import java.util.List;

public class SearchResultV3Adapter extends CommonBaseAdapter<ShortVideoV3> {

    public SearchResultV3Adapter(Context context, List<ShortVideoV3> datas) {
        super(context, datas, true);
    }

    @Override
    protected void convert(ViewHolder holder, ShortVideoV3 data, int position) {
        // getGoods() must be non-null for every result, because the title comes from the nested
        // goods. No click handler is set in this adapter.
        holder.setImageThumb(R.id.iv_cover, data.getCover())
                .setText(R.id.tv_title, data.getGoods().getGname());
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_search_result_v3;
    }
}
