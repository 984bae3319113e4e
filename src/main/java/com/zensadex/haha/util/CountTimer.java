/*
 * Runs a 60-second countdown in one-second steps on a TextView. Each tick disables the view and
 * shows the seconds left in a grey color; finishing re-enables it with a resend prompt in the
 * theme color.
 */
package com.zensadex.haha.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.zensadex.haha.R;

/**
 * 倒计时类
 *
 */
public class CountTimer extends CountDownTimer {
    private TextView btn;
    private Context context;
    private int type;

    public CountTimer(TextView btn, int type) {
        super(60000, 1000);
        this.btn = btn;
        this.context = btn.getContext();
        this.type = type;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onTick(long millisUntilFinished) {
        btn.setEnabled(false);
        // Type 1 shows the SMS arrival text; any other value shows only the seconds, e.g. 59000 ms
        // left shows 59s.
        if (type == 1) {
            btn.setText(millisUntilFinished / 1000+"秒内短信会到达手机");
        } else {
            btn.setText((millisUntilFinished / 1000) + "s");
        }

        btn.setTextColor(context.getResources().getColor(R.color.color_bb));
    }


    //onFinish(）方法在倒计时结束的时候调用
    @Override
    public void onFinish() {
        btn.setText("点击重新发送");
        btn.setEnabled(true);
        btn.setTextColor(context.getResources().getColor(R.color.theme_color));

    }
}
