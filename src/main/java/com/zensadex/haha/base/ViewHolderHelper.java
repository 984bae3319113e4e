/*
 * Row holder for BaseRecyclerViewAdapter and its subclasses. It keeps its layout id and tags the
 * row view with itself, so get can reuse it. Each view is looked up by id once and kept in a
 * SparseArray, and every setter returns this so a row binds in one chained call. The image setters
 * all go through load, which picks a placeholder and whether to crop to a circle before handing
 * the URL to Glide.
 */
package com.zensadex.haha.base;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zensadex.haha.R;

/**
 * Row holder of BaseRecyclerViewAdapter: finds views by id once and sets them, chained.
 */
public class ViewHolderHelper extends RecyclerView.ViewHolder {

    /**
     * Views by id for this row. A missing id stores null, so it is searched again on each call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;
    private final View mConvertView;
    /**
     * Read by setListener to leave footer rows without clicks.
     */
    private final int mLayoutId;

    public ViewHolderHelper(Context context, View itemView, int layoutId) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mLayoutId = layoutId;
        // The tag lets get hand back this holder when given its view.
        itemView.setTag(this);
    }

    /** Reuses convertView's holder when given one, else inflates layoutId into parent. */
    public static ViewHolderHelper get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView != null && convertView.getTag() instanceof ViewHolderHelper) {
            return (ViewHolderHelper) convertView.getTag();
        }
        // attachToRoot is false so the RecyclerView adds the view itself; parent only supplies
        // layout params.
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolderHelper(context, view, layoutId);
    }

    /**
     * The cast is unchecked: asking for the wrong view type throws ClassCastException at the call
     * site.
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

    public int getLayoutId() {
        return mLayoutId;
    }

    public ViewHolderHelper setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /** colorRes is a colour resource id. */
    public ViewHolderHelper setTextColor(int viewId, int colorRes) {
        TextView tv = getView(viewId);
        tv.setTextColor(mContext.getResources().getColor(colorRes));
        return this;
    }

    public ViewHolderHelper setVisible(int viewId, boolean visible) {
        // false hides with GONE, so the view also gives up its space.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** visibility is View.VISIBLE, INVISIBLE or GONE. */
    public ViewHolderHelper setVisible(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /** Strikes the text through (an old price). */
    public ViewHolderHelper setLine(int viewId) {
        TextView tv = getView(viewId);
        // The flags are OR'd in, so a repeat call changes nothing.
        tv.getPaint().setFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        return this;
    }

    public ViewHolderHelper setChecked(int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public ViewHolderHelper setEnabled(int viewId, boolean enabled) {
        getView(viewId).setEnabled(enabled);
        return this;
    }

    public ViewHolderHelper setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public ViewHolderHelper setBackgroundRes(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    /** Puts drawable resId at the start of a TextView. */
    public ViewHolderHelper setDrawableStart(int viewId, int resId) {
        TextView tv = getView(viewId);
        // The zeros clear the top, end and bottom drawables; the start side follows layout
        // direction.
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0);
        return this;
    }

    public ViewHolderHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * Placeholders: ic_default for general images, ic_default_square for goods thumbs and levels,
     * head_portrait for heads and setImages. Only setHead crops to a circle.
     */
    public ViewHolderHelper setImage(int viewId, String url) {
        return load(viewId, url, R.mipmap.ic_default, false);
    }

    public ViewHolderHelper setGoodsThumb(int viewId, String url) {
        return load(viewId, url, R.mipmap.ic_default_square, false);
    }

    public ViewHolderHelper setHead(int viewId, String url) {
        return load(viewId, url, R.mipmap.head_portrait, true);
    }

    public ViewHolderHelper setImages(int viewId, String url) {
        return load(viewId, url, R.mipmap.head_portrait, false);
    }

    public ViewHolderHelper setLevel(int viewId, String url) {
        return load(viewId, url, R.mipmap.ic_default_square, false);
    }

    private ViewHolderHelper load(int viewId, String url, int placeholder, boolean circle) {
        ImageView iv = getView(viewId);
        // The placeholder shows while the image loads; centerCrop fills the view.
        RequestOptions options = new RequestOptions().placeholder(placeholder).centerCrop();
        Glide.with(mContext).load(url).apply(circle ? options.circleCrop() : options).into(iv);
        return this;
    }
}
