/*
 * Feeds a list of short product videos into a RecyclerView. Each row gets a new ExoPlayer, a
 * cover, the goods title, comment and like counts, a price next to a struck-through original
 * price, and seckill views given sorted times. One track selector and one load control are built
 * in the constructor and shared by every player the adapter creates. A full bind rebuilds the
 * player and every view, while a bind with any payload redraws only the counters and the heart.
 * Share, like and comment taps go to OnVideoOperationListener, setList swaps the backing list, and
 * loadMoreList appends to it.
 */
package com.zensadex.haha.activity.three.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.activity.three.view.SecKillView;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.Utils;
import com.zensadex.haha.view.SecKillButton;

import java.util.Collections;
import java.util.List;

public class HomeVideoListAdapter extends RecyclerView.Adapter<HomeVideoListAdapter.ViewHolder> {

    private static final String TAG = HomeVideoListAdapter.class.getSimpleName();

    private Context mContext;
    private List<ShortVideoV3> mDataList;
    private OnVideoOperationListener onVideoOperationListener;

    /**
     * These are created once in initPlayer and passed to every SimpleExoPlayer that the binds
     * create, so all rows share the same selector and load control.
     */
    private TrackSelector trackSelector;
    private LoadControl loadControl;

    public HomeVideoListAdapter(Context context, List<ShortVideoV3> dataList) {
        mContext = context;
        mDataList = dataList;
        // initPlayer must run before any bind, because each bind reads trackSelector and
        // loadControl to build its player.
        initPlayer();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_video, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Adaptive track selection is driven by a bandwidth meter, so the players pick video tracks
     * according to the measured bandwidth, with default buffering limits.
     */
    private void initPlayer() {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        trackSelector = new DefaultTrackSelector(videoTrackSelectionFactory);
        loadControl = new DefaultLoadControl();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        L.i(TAG, "onBindViewHolder: " + position);
        // The payload overload also reaches this method when its payload list is empty, and either
        // way the position must index mDataList.
        ShortVideoV3 data = mDataList.get(position);

        // 释放旧播放器
        if (holder.videoView.getPlayer() instanceof SimpleExoPlayer)
            ((SimpleExoPlayer) holder.videoView.getPlayer()).release();
        // 创建播放器
        SimpleExoPlayer player = ExoPlayerFactory.newSimpleInstance(mContext, trackSelector, loadControl);
        // Every full bind first releases any SimpleExoPlayer already on this view and then builds
        // a new one here, so a recycled holder never keeps the previous item's player. No media
        // source is set and playback is not started in this adapter.
        holder.videoView.setPlayer(player);
        // 300000 ms keeps the playback controls on screen for five minutes after they appear.
        holder.videoView.setControllerShowTimeoutMs(300000);

        // 封面图
        Glide.with(mContext).load(data.getCover()).into(holder.ivCover);

        // 商品名称
        holder.tvTitle.setText(data.getGoods().getGname());
        // 咨询
        holder.tvCommentNum.setText("咨询 " + data.getCommentcount());
        // 喜欢
        holder.tvHeartNum.setText("喜欢 " + data.getCollectionsum());
        // 是否喜欢
        Utils.setShortVideoHeart(data.getIscollection() == 1, holder.ivHeart);
        // 价格
        holder.tvPrice.setText(Utils.getPriceWithUnit(data.getVgprice()));
        // 原价
        holder.tvOldPrice.setText(Utils.getPriceWithUnit(data.getGoods().getGoldprice()));
        // setFlags replaces the paint's flags instead of adding to them, so only strike-through
        // and anti-aliasing stay set.
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // 秒杀视图
        holder.secKillView.setVideoV3(data);

        // 秒杀时间
        Collections.sort(data.getSkilltime());
        // The sort just above reorders the item's own skilltime list in place, into natural order,
        // so the view and any other holder of that list see the ascending order from then on.
        holder.secKillView.setLimitTimes(data.getSkilltime());

        // 秒杀按钮
        holder.secKillButton.setPosition(position);
        // The button gets the position along with the item, so the position it holds is the one at
        // bind time.
        holder.secKillButton.setVideo(data);

        // 分享
        holder.layoutShare.setOnClickListener(v -> {
            // Each lambda captures data and position at bind time, and taps do nothing until a
            // listener is set.
            if (onVideoOperationListener != null)
                onVideoOperationListener.onVideoShare(data, position);
        });

        // 喜欢
        holder.layoutHeart.setOnClickListener(v -> {
            if (onVideoOperationListener != null)
                onVideoOperationListener.onVideoHeart(data, position);
        });

        // 评论
        holder.layoutComment.setOnClickListener(v -> {
            if (onVideoOperationListener != null)
                onVideoOperationListener.onVideoComment(data, position);
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payLoad) {
        // Any non-empty payload, whatever it holds, redraws only the comment count, the like count
        // and the heart. The player, cover and seckill views keep their state. No payload: full bind.
        if (!payLoad.isEmpty()) {
            ShortVideoV3 data = mDataList.get(position);

            // 咨询
            holder.tvCommentNum.setText("咨询 " + data.getCommentcount());
            // 喜欢
            holder.tvHeartNum.setText("喜欢 " + data.getCollectionsum());
            // 是否喜欢
            Utils.setShortVideoHeart(data.getIscollection() == 1, holder.ivHeart);
        } else {
            // An empty payload means a plain change notice, so the full bind runs and the player
            // is rebuilt.
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The caller's list is kept as it is, not copied, and every row is redrawn.
     */
    public void setList(List<ShortVideoV3> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * New items go at the end of the current list, and only that range is announced. For example,
     * with 10 items and 5 added, the notice is insertion at 10 with count 5. An empty batch sends
     * no notice. The list held must accept addAll, and the caller's list grows with it.
     */
    public void loadMoreList(List<ShortVideoV3> dataList) {
        if (dataList.size() > 0) {
            int start = mDataList.size();
            mDataList.addAll(dataList);
            notifyItemRangeInserted(start, dataList.size());
        }
    }

    /**
     * Returns the live backing list, so changes made through it need a notify call to appear on
     * screen.
     */
    public List<ShortVideoV3> getAllData() {
        return mDataList;
    }

    public void setOnVideoOperationListener(OnVideoOperationListener onVideoOperationListener) {
        this.onVideoOperationListener = onVideoOperationListener;
    }

    // 监听器
    public interface OnVideoOperationListener {
        // 分享
        void onVideoShare(ShortVideoV3 data, int position);

        // 喜欢
        void onVideoHeart(ShortVideoV3 data, int position);

        // 评论
        void onVideoComment(ShortVideoV3 data, int position);
    }

    // 内部类
    class ViewHolder extends RecyclerView.ViewHolder {

        PlayerView videoView;
        TextView tvTitle, tvPrice, tvHeartNum, tvOldPrice, tvCommentNum;
        LinearLayout layoutShare, layoutHeart, layoutComment, layoutRight, layoutBottom, layoutRightTop;
        ImageView ivHeart, ivCover, ivPlayAgain;
        View layoutVideo;
        ProgressBar progressBar;
        SecKillView secKillView;
        SecKillButton secKillButton;

        /**
         * Each view is looked up once per holder, and the binds only reuse these references.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            videoView = itemView.findViewById(R.id.video_view);
            layoutVideo = itemView.findViewById(R.id.layout_video);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            layoutShare = itemView.findViewById(R.id.layout_share);
            ivHeart = itemView.findViewById(R.id.iv_heart);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvHeartNum = itemView.findViewById(R.id.tv_heart_num);
            layoutHeart = itemView.findViewById(R.id.layout_heart);
            tvCommentNum = itemView.findViewById(R.id.tv_comment_num);
            layoutComment = itemView.findViewById(R.id.layout_comment);
            layoutRight = itemView.findViewById(R.id.layout_right);
            layoutBottom = itemView.findViewById(R.id.layout_bottom);
            layoutRightTop = itemView.findViewById(R.id.layout_right_top);
            ivPlayAgain = itemView.findViewById(R.id.iv_play_again);
            progressBar = itemView.findViewById(R.id.progress_bar);
            secKillView = itemView.findViewById(R.id.sec_kill_view);
            secKillButton = itemView.findViewById(R.id.sec_kill_button);
        }
    }
}
