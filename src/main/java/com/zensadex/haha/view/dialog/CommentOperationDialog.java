/*
 * Bottom sheet offering reply, delete and cancel for a comment, reusing the camera/album layout
 * with its first two buttons relabelled. Reply and delete notify the OnCommentOperationListener
 * when one is set, then dismiss. Cancel closes the dialog without notifying that listener.
 */
package com.zensadex.haha.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zensadex.haha.R;

public class CommentOperationDialog extends Dialog {


    @BindView(R.id.btn_camera)
    TextView btnCamera;
    @BindView(R.id.btn_album)
    TextView btnAlbum;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;

    private Context context;
    private OnCommentOperationListener onCameraAlbumListener;

    public CommentOperationDialog(Context context, OnCommentOperationListener onCameraAlbumListener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.onCameraAlbumListener = onCameraAlbumListener;
        setContentView(R.layout.dialog_portrait_layout);
        ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window setup is skipped when getWindow returns null.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setWindowAnimations(R.style.trip_mystyle);
        }
        // Replaces the layout's labels with "reply" and "delete". The ids stay btn_camera and
        // btn_album, which the click switch still relies on.
        btnCamera.setText("回复");
        btnAlbum.setText("删除");
    }

    @OnClick({R.id.btn_camera, R.id.btn_album, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_camera:
                if (onCameraAlbumListener != null) {
                    onCameraAlbumListener.onReplyComment();
                }
                dismiss();
                break;
            case R.id.btn_album:
                if (onCameraAlbumListener != null) {
                    onCameraAlbumListener.onDeleteComment();
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                // Calls cancel() rather than dismiss(), so an OnCancelListener set on the dialog
                // also runs, while the operation listener is not called.
                cancel();
                break;
        }
    }

    public interface OnCommentOperationListener {

        void onReplyComment();

        void onDeleteComment();
    }
}
