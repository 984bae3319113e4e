/*
 * Full-screen countdown dialog that runs a three-second timer. The timer is started by show and
 * stopped by dismiss. Each tick draws the seconds left into a fresh bitmap and animates it in; the
 * last tick hands over to dismiss, so the dialog closes itself.
 */
package com.zensadex.haha.activity.three.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensadex.haha.R;

/**
 * Flash-sale start countdown: shows 3, 2, 1, one a second, then closes itself.
 */
public class CountDownDialog extends Dialog {
    @BindView(R.id.iv_count_down)
    ImageView ivCountDown;

    /**
     * 3000 ms in total with a tick every 1000 ms. Because ticks arrive a little before each whole
     * second, ceil turns the remaining time into the digit: 2990 gives 3, 1990 gives 2 and 990
     * gives 1.
     */
    private final CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            showNumber((int) Math.ceil(millisUntilFinished / 1000.0));
        }

        @Override
        public void onFinish() {
            dismiss();
        }
    };

    public CountDownDialog(Context context) {
        // Binding must follow setContentView, because ButterKnife looks ivCountDown up in the
        // content that was just set. setCancelable(false) keeps the back key from cutting the
        // countdown short.
        super(context, R.style.CustomDialog);
        setContentView(R.layout.dialog_sec_kill_count_down);
        ButterKnife.bind(this);
        setCancelable(false);
    }

    private void showNumber(int n) {
        // Renders the digit centred at x 100 on a new 200×200 bitmap, with its baseline at y 160,
        // so a 160 px glyph fills the square.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(160);
        paint.setTextAlign(Paint.Align.CENTER);
        new Canvas(bitmap).drawText(String.valueOf(n), 100, 160, paint);
        ivCountDown.setImageBitmap(bitmap);
        ivCountDown.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.count_down_live));
    }

    @Override
    public void show() {
        super.show();
        // The timer starts only after the dialog is on screen, so the first digit is not drawn
        // while the dialog is hidden.
        timer.start();
    }

    @Override
    public void dismiss() {
        // Cancelling first means an early dismiss leaves no pending tick to redraw a closed
        // dialog, and no onFinish to dismiss it a second time.
        timer.cancel();
        super.dismiss();
    }
}
