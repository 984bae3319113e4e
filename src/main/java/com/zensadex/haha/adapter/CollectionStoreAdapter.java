/*
 * Paged list of collected stores showing picture, name and a type icon, together with the
 * load-more footer from the base class.
 */
package com.zensadex.haha.adapter;

import android.support.v7.widget.RecyclerView;

import com.zensadex.haha.R;
import com.zensadex.haha.base.LoadMoreRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.Store;

import java.util.List;

//===========
//收藏商家适配器
//===========

public class CollectionStoreAdapter extends LoadMoreRecyclerViewAdapter<Store>{

    public CollectionStoreAdapter(RecyclerView recyclerView, List<Store> dataList, int layoutId) {
        super(recyclerView, dataList, layoutId);
    }

    @Override
    public void convert(ViewHolderHelper helper, Store s, int position) {
        switch (helper.getLayoutId()){
            case R.layout.abs_footer_layout:
                layoutFooterStatus(helper);
                break;
            case R.layout.item_collection_store:
                helper.setImage(R.id.iv_store_picture,s.getSimg())
                        .setText(R.id.tv_store_name, s.getSname());
                // stype "0" shows the personal-store icon and any other value shows the company
                // icon; stype must not be null.
                if (s.getStype().equals("0")) {
                    helper.setImageResource(R.id.iv_store_type, R.mipmap.store_type_person);
                } else {
                    helper.setImageResource(R.id.iv_store_type, R.mipmap.store_type_company);
                }
                break;
        }
    }
}
