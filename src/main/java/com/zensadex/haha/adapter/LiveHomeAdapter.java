/*
 * Binds live-stream entries into a load-more list and picks its work by the row's layout. The
 * footer layout is handed to the inherited footer-status method. Live item rows get the host
 * nickname, a title, the viewer count with a fixed suffix, and the like count as text.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Live;

import java.util.List;

public class LiveHomeAdapter extends LoadMoreRecyclerViewAdapter<Live> {

    public LiveHomeAdapter(RecyclerView recyclerView, List<Live> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, Live live, int position) {
        // Switching on the layout id lets one convert method serve both real items and the
        // appended footer row; the footer branch never reads the live argument.
        switch (helper.getLayoutId()) {
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_home_live:
                helper.setText(R.id.tv_name,live.getMnickname())
                        .setText(R.id.tv_store_name,live.getBrtitle())
                        .setText(R.id.tv_customer_num,live.getLooksum()+"观看")
                        .setText(R.id.tv_like_num,live.getPraisecount());
                ImageView imageView = (ImageView) helper.getConvertView().findViewById(R.id.iv_live_cover);
                ImageView iv_head = (ImageView) helper.getConvertView().findViewById(R.id.iv_head);
                break;
        }
    }
}
