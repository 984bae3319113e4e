/*
 * Builds its views in code (four nested rings, a label, a grey cover and a time text), then binds
 * them with ButterKnife by the ids assigned there. setVideo stores the video and works out a state
 * from its sale slots and stock: waiting, on or over. The state sets the text and the cover and
 * starts a ring pulse. It is worked out again on every tap, so a tap uses the current time: it
 * posts an AppEvent with the position or shows the label's text as a toast.
 */
package com.zensadex.haha.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.bean.SecKillV3;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.bean.AppEvent;
import com.zensadex.haha.util.T;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Flash-sale button of a video good. During a sale slot with stock it posts QIANG (buy), before
 * the next slot COUNT_DOWN_START, each with the video's position; otherwise it says why not.
 */
public class SecKillButton extends LinearLayout {
    /**
     * The three sale states that setQiangStatus chooses between and onQiang acts on.
     */
    private static final int WAIT = 0, ON = 1, OVER = 2;
    /**
     * These fields are filled by ButterKnife.bind in the constructor from the ids set on the views
     * built there.
     */
    TextView tvTimeBegin;
    ImageView ivQiangCover;
    RelativeLayout layoutQiang;
    View qiang4;
    View qiang3;
    View qiang2;
    View qiang1;

    private ShortVideoV3 video;
    private int position;
    /**
     * Until a video is set, the button counts as over.
     */
    private int status = OVER;

    public SecKillButton(Context context) {
        this(context, null);
    }

    public SecKillButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        float d = getResources().getDisplayMetrics().density;
        RelativeLayout layout = new RelativeLayout(context);
        layout.setId(R.id.layout_qiang);
        int[] ids = {R.id.qiang_4, R.id.qiang_3, R.id.qiang_2, R.id.qiang_1};
        for (int i = 0; i < ids.length; i++) {
            // i = 0 gives the outer 72dp ring with alpha 60 and i = 3 the inner 48dp ring with
            // alpha 180, so the later, smaller rings are stronger and drawn on top.
            layout.addView(circle(ids[i], (int) ((72 - 8 * i) * d), Color.argb(60 + 40 * i, 232, 69, 60)));
        }
        TextView tvQiang = new TextView(context);
        tvQiang.setText("抢");
        tvQiang.setTextSize(20);
        tvQiang.setTextColor(Color.WHITE);
        // -2 is WRAP_CONTENT.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(tvQiang, lp);
        ImageView cover = new ImageView(context);
        cover.setId(R.id.iv_qiang_cover);
        // The cover is added last, so it sits above the rings and the label; setQiangStatus hides
        // it only while buying is possible.
        cover.setImageDrawable(oval(0x99999999));
        lp = new RelativeLayout.LayoutParams((int) (72 * d), (int) (72 * d));
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(cover, lp);
        addView(layout, new LayoutParams(-2, -2));
        TextView tv = new TextView(context);
        tv.setId(R.id.tv_time_begin);
        tv.setTextColor(Color.WHITE);
        addView(tv, new LayoutParams(-2, -2));
        // Must follow the addView calls so the ids can be found among the children.
        ButterKnife.bind(this);
        // Taps on the ring area run onQiang, which decides what to post.
        layoutQiang.setOnClickListener(v -> onQiang());
    }

    private View circle(int id, int size, int color) {
        View v = new View(getContext());
        v.setId(id);
        v.setBackground(oval(color));
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        v.setLayoutParams(lp);
        return v;
    }

    private static GradientDrawable oval(int color) {
        GradientDrawable g = new GradientDrawable();
        g.setShape(GradientDrawable.OVAL);
        g.setColor(color);
        return g;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setVideo(ShortVideoV3 video) {
        this.video = video;
        setQiangStatus();
    }

    /**
     * Works out the sale state from the slots (times in seconds) and stock, shows it, and pulses
     * the rings while the good can be bought.
     */
    public void setQiangStatus() {
        if (video == null) return;
        // Slot times are stored in seconds, so the current time is converted to match.
        long now = System.currentTimeMillis() / 1000;
        status = OVER;
        String text = "已结束";
        List<SecKillV3> slots = video.getSkilltime();
        if (slots != null) {
            // Slots are checked in list order, and the first match wins. A slot not yet started
            // gives waiting with its start time, a running slot gives on, and slots that have
            // ended are skipped.
            for (SecKillV3 slot : slots) {
                if (now < slot.getStstarttimestamp()) {
                    status = WAIT;
                    // The start is turned back into milliseconds and formatted as hours and
                    // minutes before the suffix.
                    text = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(slot.getStstarttimestamp() * 1000L)) + "开抢";
                    break;
                }
                if (now < slot.getStendtimestamp()) {
                    status = ON;
                    break;
                }
            }
        }
        // A running slot still counts as over when iscollectionpay is 0 or the stock is at most 0,
        // and a different text is shown.
        if (status == ON && (video.getIscollectionpay() == 0 || video.getVgstock() <= 0)) {
            status = OVER;
            text = "已售罄";
        }
        // No text while the good can be bought.
        tvTimeBegin.setText(status == ON ? "" : text);
        ivQiangCover.setVisibility(status == ON ? GONE : VISIBLE);
        View[] rings = {qiang1, qiang2, qiang3, qiang4};
        for (int i = 0; i < rings.length; i++) {
            // Each ring is reset to full opacity before any new pulse starts.
            rings[i].setAlpha(1f);
            if (status == ON) {
                // Each ring fades to 0.2 and back over 600ms, three runs in all, with qiang1 first
                // and each later ring 150ms after the previous one.
                ObjectAnimator pulse = ObjectAnimator.ofFloat(rings[i], "alpha", 1f, 0.2f, 1f).setDuration(600);
                pulse.setStartDelay(150 * i);
                pulse.setRepeatCount(2);
                pulse.start();
            }
        }
    }

    private void onQiang() {
        // Rechecks before acting, so a slot that started or ended since the last display is
        // handled by its current state.
        setQiangStatus();
        if (status == ON) {
            AppEvent.post(AppEvent.Message.QIANG, position);
        } else if (status == WAIT) {
            AppEvent.post(AppEvent.Message.COUNT_DOWN_START, position);
        } else {
            // In the over state, shows the same text the label carries.
            T.showShort(getContext(), tvTimeBegin.getText());
        }
    }
}
