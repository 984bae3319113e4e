/*
 * Asks the user for refund text and passes it, trimmed, to the OnDialogClickListener given at
 * construction. The constructor sets the layout, binds the views and attaches both click handlers,
 * so the dialog works as soon as it is built.
 */
package com.zensadex.haha.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensadex.haha.R;
import com.zensadex.haha.util.T;

/**
 * 退款弹窗
 */

public class RefundDialog extends Dialog {
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.et_refund)
    EditText etRefund;
    private Context mContext;
    private OnDialogClickListener onDialogClickListener;

    public RefundDialog(Context context, OnDialogClickListener onDialogClickListener) {
        super(context, R.style.CustomDialog);
        mContext = context;
        this.onDialogClickListener = onDialogClickListener;
        setContentView(R.layout.dialog_refund);
        ButterKnife.bind(this);
        initListener();
    }

    private void initListener() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input made only of whitespace trims to empty and is rejected with a toast.
                String content = etRefund.getText().toString().trim();
                if (content.isEmpty()) {
                    T.showShort(mContext, "请输入内容才可提交");
                    return;
                }

                // Submitting does not dismiss the dialog; it stays open until the listener closes
                // it or the user presses cancel.
                if (onDialogClickListener != null) {
                    onDialogClickListener.onSubmit(content);
                }
            }
        });
    }

    public interface OnDialogClickListener {
        void onSubmit(String content);
    }
}
