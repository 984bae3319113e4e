/*
 * Shows goods images as thumbnails. It marks only position 0 with a play icon when the adapter was
 * built with hasVideo true; with hasVideo false no row shows the icon.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Imgs;

import java.util.List;

public class MarketGoodOneAdapter extends BaseRecyclerViewAdapter<Imgs> {
    private boolean hasVideo ;

    public MarketGoodOneAdapter(RecyclerView recyclerView, List<Imgs> dataList, int layoutId,boolean hasVideo) {
        super(recyclerView, dataList, layoutId);
        this.hasVideo = hasVideo;
    }

    @Override
    public void convert(ViewHolderHelper helper, Imgs imgUrl, int position) {
        helper.setGoodsThumb(R.id.iv_good_pic,imgUrl.getGiimg());
        // The icon is set explicitly in every branch, so a reused row view cannot keep an icon
        // from its previous position.
        if (hasVideo){
            if (position==0){
                helper.setVisible(R.id.iv_play,true);
            }else {
                helper.setVisible(R.id.iv_play,false);
            }
        }else {
            helper.setVisible(R.id.iv_play,false);
        }

    }

}
