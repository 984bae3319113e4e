/*
 * Builds the app's dialogs: full-screen loading overlays, and AlertDialogs in the app's alert
 * styles for confirm, exit, login, countdown and update prompts. Each builder returns its dialog
 * without showing it. Callers pass it to show, which shows it only while the host BaseActivity is
 * not finishing, and later to dismiss, which acts only while it is showing. Both loading dialogs
 * inflate the same layout, set the tip text, and stretch their window to fill the screen, centred,
 * with the pop-window animation.
 */
package com.zensadex.haha.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.other.InputPhoneActivity;
import com.zensadex.haha.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class DialogUtils {
    /*加载进度条对话框*/
    public static Dialog showLoading(Context context, String msg) {
        // The layout is inflated with no parent, and the LinearLayout found by its id becomes the
        // dialog's content below.
        View v = LayoutInflater.from(context).inflate(R.layout.abs_dialog_loading, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);

        // A null or empty msg falls back to the default loading text, so callers may pass null.
        if (TextUtils.isEmpty(msg)) {
            tipTextView.setText("正在加载...");
        } else {
            tipTextView.setText(msg);
        }

        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.LoadingDialogStyle);
        // Back can close this loading dialog, but taps outside it cannot.
        loadingDialog.setCancelable(true);// 是否可以按“返回键”消失
        loadingDialog.setCanceledOnTouchOutside(false); // 点击加载框以外的区域
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

        // The window attributes are widened to fill the screen both ways, and the change is
        // applied through setAttributes below.
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp =  window.getAttributes();
        lp.width =  WindowManager.LayoutParams.FILL_PARENT;
        lp.height =  WindowManager.LayoutParams.FILL_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        return loadingDialog;

    }


    /**
     * Does nothing if dialog or context is null or the activity is finishing, so no dialog is
     * attached to a closing activity's window. A non-null context must be a BaseActivity, or the
     * cast throws ClassCastException.
     */
    public static void show(Context context, Dialog dialog) {
        if (dialog != null && context != null && !((BaseActivity) context).isFinishing()) {
            dialog.show();
        }
    }

    /**
     * A null dialog or one already hidden is ignored, so this can be called more than once.
     */
    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 提示框（确认、取消）
     */
    public static AlertDialog showAlert(final Context context, String title, String message,
                                        DialogInterface.OnClickListener onClickListener) {
        // create() builds the dialog at once, and the buttons are then set on it directly. The
        // negative button only dismisses; the positive one runs the caller's onClickListener. Back
        // can close the dialog because it is cancelable.
        final AlertDialog builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).create();
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setButton(AlertDialog.BUTTON_POSITIVE, "确定", onClickListener);
        builder.setCancelable(true);
        return builder;
    }
    /**
     * 提示框（退出）
     */
    public static AlertDialog showAlertExit(final Context context, String title, String message,
                                            DialogInterface.OnClickListener onClickListener) {
        // There is only one button, and since the dialog is not cancelable Back cannot close it,
        // so the user has to press the exit button.
        final AlertDialog builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).create();
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setButton(AlertDialog.BUTTON_POSITIVE, "退出", onClickListener);
        builder.setCancelable(false);
        return builder;
    }


    /**
     * 自定义提示框（自定义确认、取消）
     */
    public static AlertDialog showAlertCustom(final Context context, String title, String message,String customConfirm,
                                              DialogInterface.OnClickListener onClickListener) {
        // Same as showAlert, except that the positive button's label is customConfirm.
        final AlertDialog builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).create();
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setButton(AlertDialog.BUTTON_POSITIVE, customConfirm, onClickListener);
        builder.setCancelable(true);
        return builder;
    }

    /**
     * 未登录中断
     */
    public static AlertDialog showLoginInterrupt(final Context context) {
        // The positive button opens InputPhoneActivity through Utils.startActivity and then
        // dismisses. Cancelable is left at the dialog's default.
        final AlertDialog builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).create();
        builder.setTitle("温馨提示");
        builder.setMessage("请先登录，登录后才可继续操作");
        builder.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Utils.startActivity(context, InputPhoneActivity.class);
                dialog.dismiss();
            }
        });
        return builder;
    }

    /**
     * 倒计时弹窗
     */
    public static AlertDialog showCountDown(final Context context) {
        // The Timer runs its task on a background thread every 1000 ms, starting at once. The
        // dismiss listener cancels it, so the timer lives only as long as the dialog. The dialog
        // is not cancelable, so only code calling dismiss closes it and stops the timer.
        final AlertDialog builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme).create();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_count_down, null);
        ImageView view1 = (ImageView) view.findViewById(R.id.iv_count_down);
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0, 1000);
        builder.setContentView(view);
        builder.setCancelable(false);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                timer.cancel();
            }
        });
        return builder;
    }

    /**
     * Unlike showLoading, Back cannot close this dialog. uploadType must be non-null, since equals
     * is called on it. "photo" shows the progress: currentPosition "2" and total "5" give
     * 上传图片2/5... Any other type shows the video text.
     */
    public static Dialog showUploadLoading(final Context context, String uploadType, String currentPosition,String total) {
        View v = LayoutInflater.from(context).inflate(R.layout.abs_dialog_loading, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        if(uploadType.equals("photo")){
            tipTextView.setText("上传图片"+currentPosition+"/"+total+"...");
        }else {
            tipTextView.setText("上传视频...");
        }

        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(context, R.style.LoadingDialogStyle);
        loadingDialog.setCancelable(false);// 是否可以按“返回键”消失
        loadingDialog.setCanceledOnTouchOutside(false); // 点击加载框以外的区域
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));

        // Same full-screen, centred window setup as showLoading.
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp =  window.getAttributes();
        lp.width =  WindowManager.LayoutParams.FILL_PARENT;
        lp.height =  WindowManager.LayoutParams.FILL_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        return loadingDialog;
    }

    /**
     * Uses the AlertDialog style rather than AlertDialogTheme. The title and message put a "v"
     * before each version string passed in. The negative button calls cancel, so any cancel
     * listener the caller adds also runs. Taps outside do not close it, but Back still can.
     */
    public static AlertDialog showUpdate(Context context,String oldVersion, String versionName, DialogInterface.OnClickListener onClickListener){
        // 软件更新

        AlertDialog dialog = new AlertDialog.Builder(context,R.style.AlertDialog).create();
        dialog.setTitle("发现新版本 v"+versionName);
        dialog.setMessage("当前版本v"+oldVersion+"，最新版本v" + versionName + "，是否立刻更新到最新版本？");
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "立即更新", onClickListener);
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new AlertDialog.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                (dialog).cancel();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
