/*
 * Binds one short-video record to the player page layout. It points the VideoView at the record's
 * video address, loads the cover with Glide, fills the author, title and counts, and hands the
 * heart and follow views to helper methods that style them from the record's flags.
 */
package com.zensadex.haha.adapter;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.zensadex.haha.R;
import com.zensadex.haha.base.adapter.ViewHolder;
import com.zensadex.haha.base.adapter.base.CommonBaseAdapter;
import com.zensadex.haha.bean.ShortVideo;
import com.zensadex.haha.util.Utils;

import java.util.List;

public class VideoAdapter extends CommonBaseAdapter<ShortVideo> {

    public VideoAdapter(Context context, List<ShortVideo> datas) {
        super(context, datas, true);
    }

    @Override
    protected void convert(ViewHolder holder, ShortVideo data, int position) {

        // Views are looked up by id under the holder's root view, so the layout from
        // getItemLayoutId must contain all four ids; if one is missing, the lookup gives null and
        // the call made on it later throws.
        VideoView videoView = (VideoView) holder.getConvertView().findViewById(R.id.video_player);
        ImageView ivCover = (ImageView) holder.getConvertView().findViewById(R.id.iv_cover);
        ImageView ivHeart = (ImageView) holder.getConvertView().findViewById(R.id.iv_heart);
        TextView tvFocus = (TextView) holder.getConvertView().findViewById(R.id.tv_focus);

        // This only gives the VideoView its source; nothing in this method starts playback.
        videoView.setVideoURI(Uri.parse(data.getVideourl()));

        Glide.with(mContext)
                .load(data.getCover())
                .into(ivCover);

        holder.setText(R.id.tv_name, data.getMnickname())
                .setText(R.id.tv_content, data.getSvtitle())
                .setText(R.id.tv_comment_num, data.getCommentcount() + "")
                .setText(R.id.tv_heart_num, data.getCollectionsum() + "")
                .setHead(R.id.iv_head, data.getMimg());

        Utils.setShortVideoHeart(data.getIscollection(), ivHeart);
        Utils.setShortVideoFocus(data.getIsfollow(), tvFocus);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.fragment_short_video_play;
    }
}
