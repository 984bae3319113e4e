/*
 * A full-screen dialog that cannot be cancelled and shows one line of progress text for a photo
 * upload, a video upload or a photo download, chosen by the type string. The constructors only
 * store the type and counts. onCreate inflates the layout, finds the text view and writes the
 * first message. setText, setProgress and setDownload later rewrite that message, and they need
 * textView, which exists only after onCreate has run.
 */
package com.zensadex.haha.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensadex.haha.R;

public class UploadLoadingDialog extends Dialog {
    private TextView textView;
    private int currentPosition;
    private int total;
    private String type;

    private Context context;

    public UploadLoadingDialog(@NonNull Context context, String type, int currentPosition, int total) {
        super(context, R.style.LoadingDialogStyle);
        this.type = type;
        this.currentPosition = currentPosition;
        this.total = total;
        this.context = context;
    }

    /**
     * total keeps its default of 0 here, and for "video" onCreate shows 0% and reads neither
     * count.
     */
    public UploadLoadingDialog(@NonNull Context context, String type, int percent) {
        super(context, R.style.LoadingDialogStyle);
        this.currentPosition = percent;
        this.type = type;
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View v = LayoutInflater.from(context).inflate(R.layout.abs_dialog_loading, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);
        textView = (TextView) v.findViewById(R.id.tipTextView);
        // type must be non-null; for example "photo" with 2 and 5 shows 上传图片2/5..., and a type
        // other than the three strings keeps the layout's own text.
        if (type.equals("photo"))
            textView.setText("上传图片" + currentPosition + "/" + total + "...");
        else if (type.equals("video")) {
            textView.setText("上传视频 0%...");
        }else if(type.equals("download")){
            textView.setText("下载图片" + currentPosition + "/" + total + "...");
        }
        setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both window dimensions are set to match the parent and the gravity to centre, so the
        // dialog fills the screen.
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        // Neither the back key nor a touch outside closes the dialog, so the caller must dismiss
        // it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @SuppressLint("SetTextI18n")
    public void setText(int position) {
        // position is paired with the constructor's total, so position 3 with total 5 shows
        // 上传图片3/5....
        textView.setText("上传图片" + position + "/" + total + "...");
    }

    @SuppressLint("SetTextI18n")
    public void setProgress(int percent) {
        // percent is printed as given, with no limit to 0–100.
        textView.setText("上传视频 " + percent + "%...");
    }

    @SuppressLint("SetTextI18n")
    public void setDownload(int position) {
        textView.setText("下载图片" + position + "/" + total + "...");
    }
}
