/*
 * Shows a grid of selected images and videos for a RecyclerView, each cell inflated from
 * pay_capital_image. A slot whose position equals the list size is the add-picture cell, and every
 * other position reads mDataList. Entries whose URL ends in ".mp4" show as videos, and the rest as
 * squared images. Taps on the add cell and on each cell's ll_del go to the OnAddPicClickListener
 * given to the constructor. They are told apart by a type of 0 or 1 and the method called. An
 * optional OnItemClickListener receives whole-cell taps.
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

public class PayCapitalAdapter extends RecyclerView.Adapter<PayCapitalAdapter.ViewHolder> {
    private static final int TYPE_ADD_PICTURE = 1;
    private static final int TYPE_PICTURE = 2;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageSel> mDataList = new ArrayList<>();
    private GoodReleaseActivity activity;
    private OnItemClickListener mItemClickListener;
    /**
     * Starts at 10 and is changed only through setSelectMax.
     */
    private int selectMax = 10;
    private boolean canEdit = false;
    private OnAddPicClickListener mOnAddPicClickListener;


    public PayCapitalAdapter(Context context, OnAddPicClickListener mOnAddPicClickListener, boolean canEdit) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        this.canEdit = canEdit;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list reference instead of copying it, then rebinds every cell. Until this
     * is called the list is the empty one created at field initialisation.
     */
    public void setList(List<ImageSel> list) {
        this.mDataList = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDataList.size() < selectMax ? mDataList.size() : mDataList.size();
    }

    /**
     * Trace with three entries: positions 0 to 2 are TYPE_PICTURE, and position 3, equal to the
     * size, is TYPE_ADD_PICTURE.
     */
    @Override
    public int getItemViewType(int position) {
        int size = mDataList.size();
        return (position == size) ? TYPE_ADD_PICTURE : TYPE_PICTURE;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Both view types inflate the same layout; onBindViewHolder sets them apart by what it
        // loads and shows.
        View view = mInflater.inflate(R.layout.pay_capital_image, viewGroup,
                false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The cell click is attached only if a listener was set before this holder was created.
        // getAdapterPosition is read at tap time, so the position stays current after items move.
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
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == TYPE_ADD_PICTURE) {
            viewHolder.mImg.setImageResource(R.mipmap.add_picture);
            // mOnAddPicClickListener is called without a null check, so the constructor must be
            // given a non-null listener.
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adding is blocked only when the list holds exactly 9 entries. Otherwise the
                    // listener gets type 0 and the slot's current position.
                    if (mDataList.size() == 9){
                        T.showShort(mContext, "当前已经选择了9张图片，无法继续添加");
                    }else
                        mOnAddPicClickListener.onAddPicClick(0, viewHolder.getAdapterPosition());
                }
            });

            viewHolder.ll_del.setVisibility(View.INVISIBLE);
            viewHolder.tvVideo.setVisibility(View.GONE);
        } else {
            final ImageSel imageSel = mDataList.get(position);
            if (imageSel.getUrl().endsWith(".mp4")) {
                // A non-empty getIntro is used as the load source, and an empty one falls back to
                // the URL. getIntro must be non-null for isEmpty. thumbnail(.5f) has Glide show a
                // half-size load first.
                Glide.with(mContext).load(imageSel.getIntro().isEmpty() ? imageSel.getUrl() : imageSel.getIntro()).thumbnail(.5f).into(viewHolder.mImg);
                viewHolder.tvVideo.setVisibility(View.VISIBLE);
                viewHolder.ll_del.setVisibility(View.INVISIBLE);
                // Tapping the video cell's ll_del hides it and sends type 1 to onAddVideoClick.
                viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewHolder.ll_del.setVisibility(View.INVISIBLE);
                        mOnAddPicClickListener.onAddVideoClick(1, viewHolder.getAdapterPosition());
                    }
                });
            } else {
                // File.length gives bytes, and integer division by 1024 gives whole kilobytes, so
                // 2560 bytes logs "2k". A missing file has length 0 and logs "0k".
                L.i("compress image result", new File(imageSel.getUrl()).length() / 1024 + "k");
                GlideLoader.setImageSquare(mContext,imageSel.getUrl(), viewHolder.mImg);
                viewHolder.tvVideo.setVisibility(View.GONE);
                viewHolder.ll_del.setVisibility(View.VISIBLE);
                // Picture cells show ll_del. Tapping it hides ll_del and calls onAddPicClick with
                // type 1, where the add cell uses type 0.
                viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewHolder.ll_del.setVisibility(View.INVISIBLE);
                        mOnAddPicClickListener.onAddPicClick(1, viewHolder.getAdapterPosition());
                    }
                });
            }
        }

    }

    /**
     * Looks up the image, ll_del and tv_video views once per inflated cell so binding does not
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

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    //注册监听器的方法
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface OnAddPicClickListener {
        void onAddPicClick(int type, int position);

        void onAddVideoClick(int type, int position);
    }

}
