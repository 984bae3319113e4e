/*
 * Shows ImageSel entries, each a picture or an .mp4 video, followed by one add cell while fewer
 * than selectMax entries are held. getItemCount and getItemViewType both place the add cell at
 * position mDataList.size(). Taps go to the one OnAddPicClickListener: onAddPicClick with type 0
 * for add or 1 for picture delete, and onAddVideoClick with type 1 for video delete. Video cells
 * show the tvVideo label, while picture and add cells hide it.
 */
package com.zensadex.haha.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.release.GoodReleaseActivity;
import com.zensadex.haha.bean.ImageSel;
import com.zensadex.haha.util.GlideLoader;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.T;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageVideoSelectorAdapter extends RecyclerView.Adapter<ImageVideoSelectorAdapter.ViewHolder> {

    private static final int TYPE_ADD_PICTURE = 1;
    private static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private OnAddPicClickListener mOnAddPicClickListener;
    private GoodReleaseActivity activity;

    private List<ImageSel> mDataList=new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private Context mContext;
    /**
     * The default limit is 10; once mDataList reaches it the add cell is dropped. A change is not
     * notified, so it shows after the next setList.
     */
    private int selectMax = 10;
    private boolean canEdit = false;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<ImageSel> list) {
        // Keeps the caller's list by reference and redraws every cell.
        this.mDataList = list;
        notifyDataSetChanged();
    }

    public ImageVideoSelectorAdapter(Context context, OnAddPicClickListener onAddPicClickListener, boolean canEdit) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
        this.canEdit = canEdit;
    }

    @Override
    public int getItemCount() {
        // With 4 entries and the default limit this returns 5, the fifth being the add cell.
        return mDataList.size() < selectMax ? mDataList.size() + 1 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int size = mDataList.size();
        return position == size ? TYPE_ADD_PICTURE : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.z_gv_filter_image, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Attached only at creation, so setOnItemClickListener must run before holders are made.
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

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_ADD_PICTURE) {
            viewHolder.mImg.setImageResource(R.mipmap.add_picture);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With exactly 9 entries a tap on the add cell only raises a short toast and
                    // the listener is not called. Any other count passes the tap on with type 0.
                    if(mDataList.size()==9){
                        T.showShort(mContext, "当前已经选择了9张图片，无法继续添加");
                    }else {
                        mOnAddPicClickListener.onAddPicClick(0, viewHolder.getAdapterPosition());
                    }
                }
            });
            // Every branch sets both ll_del and tvVideo visibility, because a recycled holder
            // keeps the state of whatever it showed before.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
            viewHolder.tvVideo.setVisibility(View.GONE);
        } else {
            ImageSel ImageSel = mDataList.get(position);
            if (ImageSel.getUrl().endsWith(".mp4")) {
                Glide.with(mContext)
                        .load(ImageSel.getIntro().isEmpty() ? ImageSel.getUrl() : ImageSel.getIntro())
                        .thumbnail(0.5f)
                        .into(viewHolder.mImg);
                viewHolder.tvVideo.setVisibility(View.VISIBLE);
                // For videos the delete area stays invisible, while its listener reports
                // onAddVideoClick with type 1.
                viewHolder.ll_del.setVisibility(View.INVISIBLE);
                viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewHolder.ll_del.setVisibility(View.INVISIBLE);
                        mOnAddPicClickListener.onAddVideoClick(1, viewHolder.getAdapterPosition());
                    }
                });
            } else {
                // Logs the local file size in whole kilobytes (2500 bytes logs as 2k) before
                // loading the square image.
                L.i("compress image result", new File(ImageSel.getUrl()).length() / 1024 + "k");
                GlideLoader.setImageSquare(mContext, ImageSel.getUrl(), viewHolder.mImg);
                viewHolder.tvVideo.setVisibility(View.GONE);
                viewHolder.ll_del.setVisibility(View.VISIBLE);
                viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hidden at once, so the cell cannot be tapped again before the listener
                        // removes the entry at the current adapter position.
                        viewHolder.ll_del.setVisibility(View.INVISIBLE);
                        mOnAddPicClickListener.onAddPicClick(1, viewHolder.getAdapterPosition());
                    }
                });
            }
        }
    }

    /**
     * Looks up the image, delete area and video label once per inflated view, so binding does not
     * search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        LinearLayout ll_del;
        TextView tvVideo;

        public ViewHolder(View view) {
            super(view);
            mImg = (ImageView) view.findViewById(R.id.fiv);
            ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            tvVideo = (TextView) view.findViewById(R.id.tv_video);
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
        void onAddVideoClick(int type, int position);
    }
}
