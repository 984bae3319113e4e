/*
 * Inflates a bottom bar with three icons and a comment field into itself while it is being built,
 * binds the fields with ButterKnife, and forwards icon clicks to one optional operation listener.
 * setLiveType shows or hides the comment field depending on whether the viewer is the creator or a
 * customer, and getEtComment hands the field to callers.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zensadex.haha.R;

public class LiveBottomLayout extends RelativeLayout {

    /**
     * Role codes checked by setLiveType; any other value leaves the comment field's visibility
     * unchanged.
     */
    public static final String CREATOR = "0";
    public static final String CUSTOMER = "1";
    private Context context;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    private OnLiveOperationListener onLiveOperationListener;

    public interface OnLiveOperationListener {
        void onHeart();

        void onGood();

        void onShare();
    }

    public void setOnLiveOperationListener(OnLiveOperationListener onLiveOperationListener) {
        this.onLiveOperationListener = onLiveOperationListener;
    }

    public LiveBottomLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LiveBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LiveBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Because this layout is passed as the root and attached, the inflated children become its
        // descendants, and inflate returns this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_live_bottom, this);
        // Since the returned view is this layout, the bind call fills this object's annotated
        // fields and click handlers. It runs in every constructor, so the fields are ready before
        // onFinishInflate.
        ButterKnife.bind(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    private void init() {

    }


    public void setLiveType(String type) {
        // type must be non-null. The creator role hides the comment field with INVISIBLE, so its
        // space stays reserved.
        if (type.equals(CREATOR)) {
            etComment.setVisibility(INVISIBLE);
        } else if (type.equals(CUSTOMER)) {
            etComment.setVisibility(VISIBLE);
        }

    }

    @OnClick({R.id.iv_heart, R.id.iv_good, R.id.iv_share})
    public void onViewClicked(View view) {
        // Each case checks for a listener on its own, so clicks that come before a listener is set
        // are dropped.
        switch (view.getId()) {
            case R.id.iv_heart:
                if (onLiveOperationListener != null) {
                    onLiveOperationListener.onHeart();
                }
                break;
            case R.id.iv_good:
                if (onLiveOperationListener != null) {
                    onLiveOperationListener.onGood();
                }
                break;
            case R.id.iv_share:
                if (onLiveOperationListener != null) {
                    onLiveOperationListener.onShare();
                }
                break;
        }
    }

    public EditText getEtComment() {
        return etComment;
    }
}
