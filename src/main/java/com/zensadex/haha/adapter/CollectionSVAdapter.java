/*
 * Paged grid of collected short videos. Each cell loads its cover with Glide, shows the collection
 * count and hides the delete icon. The footer row uses the base class's status layout.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zensadex.haha.R;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.ShortVideo;

import java.util.List;

//===========
//收藏短视频适配器
//===========

public class CollectionSVAdapter extends LoadMoreRecyclerViewAdapter<ShortVideo> {

    public CollectionSVAdapter(RecyclerView recyclerView, List<ShortVideo> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, ShortVideo shortVideo, int position) {
        switch (helper.getLayoutId()) {
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                // textView comes from the base adapter; clearing it right after layoutFooterStatus
                // leaves this list's footer without status text.
                textView.setText("");
                break;
            case R.layout.item_person_short_video:
                //获取图片
                ImageView iv = (ImageView) helper.getConvertView().findViewById(R.id.iv_bg);
                // Glide loads asynchronously into the recycled ImageView, replacing any earlier
                // request made on that view.
                Glide.with(mContext).load(shortVideo.getCover()).into(iv);
                helper.setVisible(R.id.tv_zan, true)
                        .setText(R.id.tv_zan, "" + shortVideo.getCollectionsum());
                helper.setVisible(R.id.iv_delete, false);
                break;
        }
    }
}
