/*
 * A bottom dialog offering camera, album and cancel. Choosing camera or album records the choice
 * in target, asks PermissionUtil for the matching permission group under request code 1212, and
 * dismisses the dialog. When permission is granted, the recorded choice decides whether onCamera
 * or onAlbum is called. When it is denied, the dialog is cancelled and a short toast asks the user
 * to grant the permission in settings.
 */
package com.zensadex.haha.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.constant.PermissionConstants;
import com.zensadex.haha.R;
import com.zensadex.haha.util.PermissionUtil;
import com.zensadex.haha.util.T;

public class CameraAlbumDialog extends Dialog implements PermissionUtil.OnPermissionRequestListener {

    private Context context;
    private OnCameraAlbumListener onCameraAlbumListener;
    private PermissionUtil permissionUtil;
    /**
     * "0" stands for camera and "1" for album. With the default, a grant that arrives before any
     * choice is routed to the camera callback.
     */
    private String target = "0";

    public CameraAlbumDialog(Context context, OnCameraAlbumListener onCameraAlbumListener) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.onCameraAlbumListener = onCameraAlbumListener;
        // The content view is set before binding so the button ids can be found.
        setContentView(R.layout.dialog_portrait_layout);
        ButterKnife.bind(this);
        permissionUtil = new PermissionUtil(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getWindow() !=null){
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setWindowAnimations(R.style.trip_mystyle);
        }
    }


    @OnClick({R.id.btn_cancel,R.id.btn_camera,R.id.btn_album})
    public void onViewClicked(View v){
        switch (v.getId()) {
            case R.id.btn_cancel:
                cancel();
                break;
            case R.id.btn_camera:
                // The choice is stored before the permission check because onGranted reads it, and
                // the check may call back before this method returns.
                target = "0";
                permissionUtil.check(this, 1212,
                        PermissionConstants.getPermissions(PermissionConstants.CAMERA));
                // Only the window is dismissed. The fields used by the permission callbacks stay
                // intact.
                dismiss();
                break;
            case R.id.btn_album:
                target = "1";
                permissionUtil.check(this, 1212,
                        PermissionConstants.getPermissions(PermissionConstants.STORAGE));
                dismiss();
                break;
        }
    }

    public interface OnCameraAlbumListener{
        void onCamera();
        void onAlbum();
    }

    @Override
    public void onGranted(int requestCode) {
        // Both buttons use the same request code, so only target tells the two grants apart. Any
        // other value calls neither callback.
        if(target.equals("0")){
            if(onCameraAlbumListener!=null){
                onCameraAlbumListener.onCamera();
            }
        }else if(target.equals("1")){
            if(onCameraAlbumListener!=null){
                onCameraAlbumListener.onAlbum();
            }
        }
    }

    @Override
    public void onDenied(int requestCode) {
        cancel();
        T.showShort(context,"未获得必要权限，请打开设置获取");
    }
}
