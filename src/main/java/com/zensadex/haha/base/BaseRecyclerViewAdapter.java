/*
 * Base list adapter that works on the caller's list, inflates one row layout per holder and hands
 * each position to convert for binding. The constructor attaches the adapter to the RecyclerView
 * it is given. Click and long-click listeners are set once per holder and look up the row's item
 * at click time. add, removeAt, replaceAll and clear change the shared list and then refresh the
 * whole view.
 */
package com.zensadex.haha.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zensadex.haha.R;
import com.zensadex.haha.inter.OnItemClickListener;

import java.util.List;

/**
 * RecyclerView adapter over a list: one layout per row, rows bound in convert, item clicks passed
 * to an OnItemClickListener.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<ViewHolderHelper> {

    protected Context mContext;
    protected List<T> mDataList;
    protected int mItemLayoutId;
    protected OnItemClickListener<? super T> mOnItemClickListener;

    public BaseRecyclerViewAdapter(RecyclerView recyclerView, List<T> datas, int itemLayoutId) {
        mContext = recyclerView.getContext();
        // The list is kept, not copied, so add and clear here change the caller's list too.
        mDataList = datas;
        mItemLayoutId = itemLayoutId;
        // Callers hand over their list view and never attach the adapter themselves.
        recyclerView.setAdapter(this);
    }

    public abstract void convert(ViewHolderHelper helper, T t, int position);

    @Override
    public ViewHolderHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null convertView makes get inflate a fresh view every time; get does not use the
        // position argument.
        ViewHolderHelper holder = ViewHolderHelper.get(mContext, null, parent, mItemLayoutId, -1);
        setListener(parent, holder, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolderHelper holder, int position) {
        // A null list gives a count of 0, so this is never reached for it.
        convert(holder, mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /** Item click and long click go to the listener with the row's current item; footers take none. */
    protected void setListener(final ViewGroup parent, final ViewHolderHelper holder, int viewType) {
        // Rows inflated from the footer layout get no click handling.
        if (holder.getLayoutId() == R.layout.abs_footer_layout) {
            return;
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not when the holder was made, so the item
                // still matches after rows move. NO_POSITION shows up while an update is pending,
                // and the click is then skipped.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(parent, v, mDataList.get(position), position);
                }
            }
        });
        holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                // Returns false when there is no listener, so the long press is not consumed.
                return mOnItemClickListener != null && position != RecyclerView.NO_POSITION
                        && mOnItemClickListener.onItemLongClick(parent, v, mDataList.get(position), position);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener<? super T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    protected void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mContext.startActivity(intent);
    }

    public void add(T t) {
        mDataList.add(t);
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        // Removes by index, not by value.
        mDataList.remove(position);
        notifyDataSetChanged();
    }

    /** Replaces the items in place, so subclasses holding the same list see them. */
    public void replaceAll(List<T> list) {
        // If the given list is mDataList itself, clearing would empty both, so only the refresh
        // runs.
        if (list != mDataList) {
            mDataList.clear();
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
