/*
 * Row holder for CommonBaseAdapter: create inflates a row layout, views are found by id once and
 * cached, and every setter returns this so bindings chain. The image setters pass through load,
 * which sets a placeholder and, for heads, a circle crop before Glide loads the URL into the view.
 */
package com.zensadex.haha.base.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zensadex.haha.R;

/**
 * Row holder of CommonBaseAdapter: finds views by id once and sets them, chained.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Views by id for this row. A missing id stores null, so it is searched again on each call and
     * yields null.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    /**
     * Inflated without attaching; the RecyclerView adds the view itself.
     */
    public static ViewHolder create(Context context, int layoutId, ViewGroup parent) {
        return new ViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    /**
     * Unchecked cast: the wrong view type throws ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /** Strikes the text through (an old price). */
    public ViewHolder setTextLine(int viewId) {
        TextView tv = getView(viewId);
        // The flags are OR'd in, so a second call changes nothing.
        tv.getPaint().setFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        return this;
    }

    public ViewHolder setVisible(int viewId, boolean visible) {
        // false uses GONE, so the view gives up its space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /** Puts drawable resId at the start of a TextView. */
    public ViewHolder setDrawableStart(int viewId, int resId) {
        TextView tv = getView(viewId);
        // The zeros clear the drawables on the other three sides.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Thumbs use the square placeholder; setHead uses head_portrait and a circle crop.
     */
    public ViewHolder setImageThumb(int viewId, String url) {
        return load(viewId, url, R.mipmap.ic_default_square, false);
    }

    public ViewHolder setHead(int viewId, String url) {
        return load(viewId, url, R.mipmap.head_portrait, true);
    }

    private ViewHolder load(int viewId, String url, int placeholder, boolean circle) {
        ImageView iv = getView(viewId);
        RequestOptions options = new RequestOptions().placeholder(placeholder).centerCrop();
        Glide.with(mContext).load(url).apply(circle ? options.circleCrop() : options).into(iv);
        return this;
    }
}
