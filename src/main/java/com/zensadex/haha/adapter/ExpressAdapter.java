/*
 * Draws shipment tracking entries as a timeline. Each row shows the event text and time. The first
 * row is marked with the large dot and no top connector, and later rows get the small dot with the
 * connector shown.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Express;

import java.util.List;

public class ExpressAdapter extends BaseRecyclerViewAdapter<Express> {

    public ExpressAdapter(RecyclerView view, List<Express> dataList, int layoutId) {
        super(view, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, Express express, int position) {
        helper.setText(R.id.tv_express_content, express.getContext());
        helper.setText(R.id.tv_express_time, express.getFtime());
        // Both branches set both the connector and the icon, so that a recycled row from position
        // 0 doesn't keep its hidden connector or large dot elsewhere.
        if(position==0){
            // INVISIBLE, not GONE, keeps the connector's space in the layout, so the first row
            // lines up with the others.
            helper.setVisible(R.id.view_top, View.INVISIBLE);

            helper.setBackgroundRes(R.id.iv_pic,R.mipmap.express_da);
        }else {
            helper.setVisible(R.id.view_top, View.VISIBLE);

            helper.setBackgroundRes(R.id.iv_pic,R.mipmap.express_xiao);
        }
    }
}
