/*
 * Wraps an already-inflated title bar view. It looks up the bar's child views once in the
 * constructor, then lets callers set text, visibility, colours and click handling through setters
 * that each return this same instance, so calls can be chained. The child references are filled
 * only when the constructor gets a non-null view, so every setter assumes one was passed. The
 * background setters act on the outer view passed in, while setCustomTitle and
 * setTitleLayoutVisible act on the inner title layout found inside it.
 */
package com.zensadex.haha.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zensadex.haha.R;

public class CustomTitle {

    private RelativeLayout titleLayout;
    private TextView tvMainTitle;
    private TextView tvSubTitle;
    private RelativeLayout btnLeft;
    private ImageView ivBack;
    private TextView tvTitleRight;
    private final Activity mContext;
    private View mView;

    public CustomTitle(Activity context, View view) {
        this.mContext = context;
        this.mView = view;
        if (view != null) {
            titleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
            tvMainTitle = (TextView) view.findViewById(R.id.tv_main_title);
            tvSubTitle = (TextView) view.findViewById(R.id.tv_sub_title);
            btnLeft = (RelativeLayout) view.findViewById(R.id.btn_title_left);
            ivBack = (ImageView) view.findViewById(R.id.iv_back);
            tvTitleRight = (TextView) view.findViewById(R.id.tv_title_right);
        }
    }

    /**
     * 默认的标题设置
     * isBack 是否显示左侧的返回按钮
     */
    public CustomTitle setCustomTitle(String title, boolean isBack, View.OnClickListener listener) {
        // The background colour comes from a colour resource, resolved through the activity's
        // resources.
        titleLayout.setBackgroundColor(mContext.getResources().getColor(R.color.title_background));
        tvMainTitle.setText(title);
        // The back button is only ever hidden here, never shown again, so passing true leaves it
        // as it already was.
        if (!isBack) {
            btnLeft.setVisibility(View.GONE);
        }
        // With no listener, tapping the left button finishes the owning activity, closing this
        // screen.
        if (listener == null) {
            btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.finish();
                }
            });
        } else {
            btnLeft.setOnClickListener(listener);
        }
        return this;
    }

    public CustomTitle setSubTitle(String subTitle) {
        // Each call makes the subtitle visible, and no method in this class hides it again.
        tvSubTitle.setVisibility(View.VISIBLE);
        tvSubTitle.setText(subTitle);
        return this;
    }

    public CustomTitle setBackButton(int resourceId) {
        ivBack.setImageResource(resourceId);
        return this;
    }

    public CustomTitle setTitleTextColor(int textColor) {
        // textColor is a colour resource id, not a packed ARGB value; it is resolved with getColor
        // before use.
        tvMainTitle.setTextColor(mContext.getResources().getColor(textColor));
        return this;
    }

    public CustomTitle setRightTitle(String textViewRight) {
        // textViewRight must be non-null because isEmpty is called on it. An empty string hides
        // the right text with GONE, so the text also gives up its space in the layout.
        if (!textViewRight.isEmpty()) {
            tvTitleRight.setText(textViewRight);
            tvTitleRight.setVisibility(View.VISIBLE);
        } else {
            tvTitleRight.setVisibility(View.GONE);
        }
        return this;
    }

    public CustomTitle setRightVisible(boolean visible) {
        if (visible) {
            tvTitleRight.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the right text's space in the layout, unlike the GONE used by
            // setRightTitle.
            tvTitleRight.setVisibility(View.INVISIBLE);
        }
        return this;
    }

    public CustomTitle setRightListener(View.OnClickListener listener) {
        // A null listener leaves any earlier listener in place.
        if (listener != null) {
            tvTitleRight.setOnClickListener(listener);
        }
        return this;
    }

    public CustomTitle setBackgroundTrans(int alpha) {
        // Changes the alpha of the outer view's background drawable, on the 0 to 255 scale of
        // Drawable.setAlpha, so the view must already have a background.
        mView.getBackground().setAlpha(alpha);
        return this;
    }

    public CustomTitle setBackgroundColor(int color) {
        mView.setBackgroundColor(mContext.getResources().getColor(color));
        return this;
    }

    public CustomTitle setBackgroundResource(int resource) {
        mView.setBackgroundResource(resource);
        return this;
    }

    public CustomTitle setBackgroundAlpha(float alpha) {
        // The float is truncated to an int before use, so 127.9 becomes 127 on the same 0 to 255
        // scale.
        mView.getBackground().setAlpha((int) alpha);
        return this;
    }

    public CustomTitle setTitleLayoutVisible(boolean visible) {
        if (visible) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.INVISIBLE);
        }
        return this;
    }
}
