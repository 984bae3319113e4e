/*
 * Hosts a picture grid taken from the inflated XML. Given a list of image URLs, it builds an
 * adapter over them, and when a cell is tapped it opens the preview screen with the full list and
 * the tapped position.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.PreviewActivity;
import com.zensadex.haha.adapter.NineGridPictureAdapter;
import com.zensadex.haha.bean.ImgUrl;
import com.zensadex.haha.util.L;
import com.zensadex.haha.util.Utils;

import java.io.Serializable;
import java.util.List;

public class NineGridView extends RelativeLayout {

    private NineGridlayout lvPicture;
    private NineGridPictureAdapter adapter;
    private Context mContext;

    public NineGridView(Context context) {
        super(context);
        mContext = context;
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Must run after onFinishInflate, because lvPicture is assigned there. pictures must also be
     * non-null, because its size is logged first.
     */
    public void setPicture(final List<ImgUrl> pictures) {
        L.w("九宫格图片的数量", pictures.size() + "");
        lvPicture.setVisibility(VISIBLE);
        // Each call builds a new adapter that replaces the previous one on the grid.
        adapter = new NineGridPictureAdapter(mContext, pictures);
        lvPicture.setAdapter(adapter);
        lvPicture.setOnItemClickListerner(new NineGridlayout.OnItemClickListerner() {
            @Override
            public void onItemClick(View view, int position) {

                Bundle bundle = new Bundle();
                // The list is cast to Serializable, and the cast succeeds only when the list's
                // runtime type implements that interface. For example, an ArrayList passes and a
                // list type without it throws ClassCastException.
                bundle.putSerializable("preview_urls", (Serializable) pictures);
                // The whole list and the tapped index go into the bundle under fixed keys, which
                // the receiving screen must read with the same names.
                bundle.putInt("preview_position", position);

                Utils.startActivity(mContext, PreviewActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        lvPicture = (NineGridlayout) findViewById(R.id.lv_picture);

    }

    public NineGridlayout getLvPicture() {
        return lvPicture;
    }
}
