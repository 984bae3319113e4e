/*
 * Adapter for lists whose rows differ in layout. Each position's item is asked for a view type,
 * and that type is mapped to the layout inflated for its holder. Click wiring is the same as in
 * the base adapter.
 */
package com.zensadex.haha.base;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zensadex.haha.inter.MultiItemTypeSupport;

import java.util.List;

/**
 * Load-more adapter whose rows take their type and layout from a MultiItemTypeSupport; a row
 * mapped to the footer layout is bound through layoutFooterStatus by the subclass.
 */
public abstract class MultiItemRecyclerViewAdapter<T> extends LoadMoreRecyclerViewAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemRecyclerViewAdapter(RecyclerView recyclerView, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        // -1 fills the single-layout slot, which this class never reads since onCreateViewHolder
        // takes the layout from the type.
        super(recyclerView, datas, -1);
        mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, mDataList.get(position));
    }

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolderHelper holder = ViewHolderHelper.get(mContext, null, parent, mMultiItemTypeSupport.getLayoutId(viewType), -1);
        setListener(parent, holder, viewType);
        return holder;
    }
}
