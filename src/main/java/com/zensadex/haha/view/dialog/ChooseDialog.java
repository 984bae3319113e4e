/*
 * A bottom dialog titled "选择讨论类型" that lists the DiscussType items passed to its constructor, one
 * row per item, each showing getPtname. Tapping a row passes that item and its position to the
 * choose listener, then closes the dialog. The cancel text also closes it. The window layout and
 * the list are set up in onCreate, after the constructor has bound the views.
 */
package com.zensadex.haha.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zensadex.haha.R;
import com.zensadex.haha.base.BaseRecyclerViewAdapter;
import com.zensadex.haha.base.ViewHolderHelper;
import com.zensadex.haha.bean.DiscussType;
import com.zensadex.haha.inter.OnItemClickListener;

import java.util.List;

public class ChooseDialog extends Dialog implements OnItemClickListener<DiscussType> {

    @BindView(R.id.lv_list)
    RecyclerView lvList;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private Context mContext;
    private List<DiscussType> types;
    private ListAdapter adapter;
    private OnDialogChooseListener onDialogChooseListener;

    public ChooseDialog(Context mContext, List<DiscussType> types, OnDialogChooseListener onDialogChooseListener) {
        super(mContext, R.style.CustomDialog);
        this.mContext = mContext;
        this.types = types;
        this.onDialogChooseListener = onDialogChooseListener;
        setContentView(R.layout.dialog_choose);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window is sized to full width and anchored to the bottom, using the custom animation
        // style.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.trip_mystyle);
        initView();
    }

    private void initView() {

        lvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The list and the item layout are handed to the adapter, and the dialog registers itself
        // for row clicks.
        adapter = new ListAdapter(lvList, types, R.layout.item_dialog_choose);
        adapter.setOnItemClickListener(this);
        tvTitle.setText("选择讨论类型");

    }

    @Override
    public void onItemClick(ViewGroup parent, View view, DiscussType discussType, int position) {
        if (onDialogChooseListener != null) {
            onDialogChooseListener.onDialogChoose(discussType, position);
        }
        dismiss();
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, DiscussType discussType, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    private class ListAdapter extends BaseRecyclerViewAdapter<DiscussType> {

        public ListAdapter(RecyclerView recyclerView, List<DiscussType> dataList, int layoutId) {
            super(recyclerView, dataList, layoutId);
        }

        @Override
        public void convert(ViewHolderHelper helper, DiscussType discussType, int position) {
            helper.setText(R.id.tv_list, discussType.getPtname());
        }
    }

    public interface OnDialogChooseListener {
        void onDialogChoose(DiscussType discussType, int position);
    }


    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        // The isShowing check skips dismiss when the dialog is already closed.
        if (isShowing()) {
            dismiss();
        }
    }
}
