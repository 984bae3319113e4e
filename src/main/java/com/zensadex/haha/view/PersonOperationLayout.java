/*
 * Shows a row of five personal-area entries inflated from layout_person_operation and reports taps
 * on them through OnPersonOperationListener. ButterKnife binds the rows in init and routes their
 * clicks to onViewClicked, which calls the listener method for the tapped row. A tap has no effect
 * until a listener is set with setOnPersonOperationListener.
 */
package com.zensadex.haha.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zensadex.haha.R;

public class PersonOperationLayout extends LinearLayout {

    @BindView(R.id.layout_order)
    RelativeLayout layoutOrder;
    @BindView(R.id.layout_collection)
    RelativeLayout layoutCollection;
    @BindView(R.id.layout_cart)
    RelativeLayout layoutCart;
    @BindView(R.id.layout_purse)
    RelativeLayout layoutPurse;
    @BindView(R.id.layout_resale)
    RelativeLayout layoutResale;

    private Context mContext;
    /**
     * Null until setOnPersonOperationListener is called; a later call replaces the earlier
     * listener, and passing null stops all callbacks.
     */
    private OnPersonOperationListener onPersonOperationListener;

    public PersonOperationLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PersonOperationLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PersonOperationLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_person_operation, this);
        ButterKnife.bind(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Each row maps to one callback: order to onOrder, collection to onCollection, cart to onCart,
     * purse to onPurse and resale to onResale. The null check in each case drops taps that arrive
     * before a listener is set; they are not queued.
     */
    @OnClick({R.id.layout_order, R.id.layout_collection, R.id.layout_cart, R.id.layout_purse, R.id.layout_resale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_order:
                if (onPersonOperationListener != null) {
                    onPersonOperationListener.onOrder();
                }
                break;
            case R.id.layout_collection:
                if (onPersonOperationListener != null) {
                    onPersonOperationListener.onCollection();
                }
                break;
            case R.id.layout_cart:
                if (onPersonOperationListener != null) {
                    onPersonOperationListener.onCart();
                }
                break;
            case R.id.layout_purse:
                if (onPersonOperationListener != null) {
                    onPersonOperationListener.onPurse();
                }
                break;
            case R.id.layout_resale:
                if (onPersonOperationListener != null) {
                    onPersonOperationListener.onResale();
                }
                break;
        }
    }

    /**
     * Separate from PersonOperationLayoutTest.OnPersonOperationListener even though the method
     * names match, so an implementation of one cannot be passed to the other class's setter.
     */
    public interface OnPersonOperationListener {
        void onOrder();

        void onCollection();

        void onCart();

        void onPurse();

        void onResale();
    }

    public void setOnPersonOperationListener(OnPersonOperationListener onPersonOperationListener) {
        this.onPersonOperationListener = onPersonOperationListener;
    }
}
