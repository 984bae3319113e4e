/*
 * Counts down six seconds in one-second ticks on a TextView. It keeps the view disabled while
 * counting, shows the seconds left with a suffix chosen by type, and re-enables the view at the
 * end.
 */
package com.zensadex.haha.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public class SplashTimer extends CountDownTimer {

    private TextView btn;
    private Context context;
    private int type;//1：显示“秒后跳转”，其他：只显示秒数

    public SplashTimer(TextView btn, int type) {
        super(6000, 1000);

        this.btn = btn;
        context = btn.getContext();
        this.type = type;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        btn.setEnabled(false);
        if (type == 1) {
            // Integer division truncates the remaining time, so 5400 ms shows as 5.
            btn.setText(millisUntilFinished / 1000 + "秒后跳转");
        } else {
            btn.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void onFinish() {
        btn.setText("0秒后跳转");
        btn.setEnabled(true);
    }
}
