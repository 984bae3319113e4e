/*
 * BaseAdapter for a picture grid: each ImgUrl becomes one centre-cropped ImageView. Views are
 * reused when the grid passes one back, and the picture is loaded into it through GlideLoader.
 */
package com.zensadex.haha.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zensadex.haha.bean.ImgUrl;
import com.zensadex.haha.util.GlideLoader;

import java.util.List;

/**
 * Cells of a NineGridlayout: one square picture per ImgUrl.
 */
public class NineGridPictureAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ImgUrl> pictures;

    public NineGridPictureAdapter(Context context, List<ImgUrl> pictures) {
        mContext = context;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public ImgUrl getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Items have no ids of their own, so the position stands in as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A passed-in view is reused only if it is an ImageView. Anything else is replaced with a
        // new one, so the cast is always valid.
        ImageView iv = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideLoader.setImagess(mContext, getItem(position).getImgurl(), iv);
        return iv;
    }
}
