/*
 * Shows selected image or video paths as a grid of equal-sized square cells. While the list holds
 * fewer than selectMax entries, one add cell follows the last entry. getItemCount and
 * isShowAddItem both place that add cell at position list.size(), so getItemViewType picks the add
 * type only there. Add taps report type 0 and delete taps report type 1, both to the one
 * OnAddPicClickListener. Each holder's size comes from the screen width and the column count given
 * to the constructor.
 */
package com.zensadex.haha.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zensadex.haha.R;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:Adapter for selected images, followed by an add item while below the maximum
 */
public class ImageSelectorAdapter extends RecyclerView.Adapter<ImageSelectorAdapter.ViewHolder> {

    /**
     * TYPE_CAMERA marks the trailing add cell; TYPE_PICTURE marks each cell bound to a list entry.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private OnAddPicClickListener mOnAddPicClickListener;

    /**
     * setList keeps the caller's list by reference, so later changes to that list show up on the
     * next bind.
     */
    private List<String> list = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * Changing this does not notify, so a new limit shows only after the next setList or rebind.
     */
    private int selectMax = 9;
    /**
     * Number of columns that share the screen width; it must be at least 1, since zero would
     * divide by zero in onCreateViewHolder.
     */
    private int mCount;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public ImageSelectorAdapter(Context context, OnAddPicClickListener onAddPicClickListener, int count) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
        mCount = count;
    }

    @Override
    public int getItemCount() {
        // With 3 entries and a limit of 9 this returns 4, the last being the add cell; with 9
        // entries it returns 9 and no add cell shows.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.z_gv_filter_image_new, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Subtracts 20dp of margin and 15px for each gap between columns, then splits the rest
        // with integer division: a 1080px screen, 60px margin and 4 columns give (1080 - 60 - 45)
        // / 4 = 243px.
        int width = (ScreenUtils.getScreenW(mContext) - ScreenUtils.dp2px(mContext, 20) - (mCount - 1) * 15) / mCount;
        param.width = width;
        param.height = width;
        viewHolder.itemView.setLayoutParams(param);
        // The click listener is attached only when the holder is created, so
        // setOnItemClickListener must run before cells are first laid out.
        if (mItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                }
            });
        }
        return viewHolder;
    }

    private boolean isShowAddItem(int position) {
        int size = list.size();
        return position == size;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.mImg.setImageResource(R.mipmap.discuss_add);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is read at tap time, so it stays right after items
                    // move.
                    mOnAddPicClickListener.onAddPicClick(0, viewHolder.getAdapterPosition());
                }
            });
            // Both branches set the delete area's visibility because recycled holders switch
            // between add and picture cells.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides the delete area at once, before the listener removes the entry.
                    viewHolder.ll_del.setVisibility(View.INVISIBLE);
                    mOnAddPicClickListener.onAddPicClick(1, viewHolder.getAdapterPosition());
                }
            });
            String path = list.get(position);
            // Paths ending in .mp4 go straight to Glide, with a half-size thumbnail request shown
            // first. Other paths log their file size in whole kilobytes (2500 bytes logs as 2k)
            // and load through GlideLoader.setImageSquare.
            if (path.endsWith(".mp4")) {
                Glide.with(mContext)
                        .load(path)
                        .thumbnail(0.5f)
                        .into(viewHolder.mImg);
            } else {
                L.i("compress image result", new File(path).length() / 1024 + "k");
                GlideLoader.setImageSquare(mContext, path, viewHolder.mImg);
            }
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;

        ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.iv_picture);
            ll_del = (LinearLayout) view.findViewById(R.id.layout_delete);
        }
    }

    /**
     * item click callback
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnAddPicClickListener {
        void onAddPicClick(int type, int position);
    }
}
