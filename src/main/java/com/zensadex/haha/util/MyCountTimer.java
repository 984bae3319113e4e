/*
 * Counts down in one-second ticks on a TextView: each tick disables it, shows the whole seconds
 * left and replays the count_down_live animation stretched to one second, and the view is hidden
 * when the count ends, after which an optional listener is told.
 */
package com.zensadex.haha.util;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.zensadex.haha.R;

/**
 * 自定义的倒计时器
 */

public class MyCountTimer extends CountDownTimer {
    /**
     * With this default, a tick arriving at 30999 ms left shows "30".
     */
    public static final int TIME_COUNT = 31000;//默认倒计时时长（以毫秒为单位）
    private TextView btn;
    public OnFinishCountDownListener listener;
    public MyCountTimer(long millisInFuture, TextView btn, OnFinishCountDownListener listener) {
        super(millisInFuture, 1000);
        this.btn = btn;
        this.listener = listener;
    }

    /**
     * Leaves listener null, so finishing only hides the view.
     */
    public MyCountTimer(TextView btn) {
        super(TIME_COUNT, 1000);
        this.btn = btn;

    }

    @Override
    public void onFinish() {
        btn.setVisibility(View.GONE);
        if (listener != null) listener.onFinish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 1999 ms left shows "1".
        final String num = (millisUntilFinished / 1000) + "";
        btn.setEnabled(false);
        btn.setText(num);
        Animation animation = AnimationUtils.loadAnimation(btn.getContext(), R.anim.count_down_live);
        // Matches the animation to the one-second tick interval.
        animation.setDuration(1000);
        btn.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding happens when the "1" tick's animation ends, which can come before
                // onFinish runs; the listener is told in onFinish.
                if (num.equals("1")) {
                    btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public interface OnFinishCountDownListener {
        void onFinish();
    }
}
