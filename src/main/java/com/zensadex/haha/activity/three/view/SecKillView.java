/*
 * Compound view showing a flash-sale countdown in hours, minutes and seconds plus a stock label.
 * setLimitTimes picks the first slot whose start or end still lies ahead of now and reports its id
 * to an optional listener. It then drives a CountDownThread whose callbacks update the labels; a
 * finish with a non-zero type rescans the same list for the next slot. Detaching stops the thread
 * and reattaching restarts from the stored list, and setVideoV3 must precede the callbacks that
 * read its stock.
 */
package com.zensadex.haha.activity.three.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zensadex.haha.R;
import com.zensadex.haha.activity.three.bean.SecKillV3;
import com.zensadex.haha.activity.three.bean.ShortVideoV3;
import com.zensadex.haha.util.CountDownThread;
import com.zensadex.haha.util.DateUtils;

import java.util.List;

//秒杀倒计时
public class SecKillView extends LinearLayout implements CountDownThread.OnCountDownThreadListener {
    public static final String TAG = SecKillView.class.getSimpleName();
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_rest)
    TextView tvRest;
    @BindView(R.id.layout_time_counter)
    LinearLayout layoutTimeCounter;
    @BindView(R.id.tv_start_status)
    TextView tvStartStatus;

    /**
     * One countdown at a time; null before any start or after detach.
     */
    private CountDownThread thread;
    /**
     * Kept so a reattach or a finished slot can rescan the same list.
     */
    private List<SecKillV3> all;
    private int seckillId;
    private ShortVideoV3 videoV3;
    private OnSeckillGoodListener onSeckillGoodListener;
    private Context mContext;

    public SecKillView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public SecKillView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public SecKillView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView() {
        // Inflating with this as root adds the layout as children and returns this, so the bind
        // below fills this view's fields.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_seckill_time, this);
        ButterKnife.bind(view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when a list was given earlier and no thread exists, as after a detach.
        if (thread == null && all != null) {
            setLimitTimes(all);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (thread != null) {
            // An ended slot makes the thread leave its loop; no listener hears that end.
            thread.setOnCountDownThreadListener(null);
            thread.setTimes(0, 0);
            // The field is nulled so the next attach, seeing no thread, starts a fresh one.
            thread.interrupt();
            thread = null;
        }
        super.onDetachedFromWindow();
    }

    public void setLimitTimes(List<SecKillV3> limits) {
        this.all = limits;
        // Timestamps are compared in seconds. With now = 1000 and slots (100, 500) and (900,
        // 1200), the first is skipped and shows dashes, and the second is chosen. If every slot
        // has ended only dashes remain and the thread is left as it was; a null list throws on
        // size(), and an empty one changes nothing.
        long curTime = System.currentTimeMillis() / 1000;
        for (int i = 0; i < limits.size(); i++) {
            SecKillV3 limit = limits.get(i);
            if (curTime < limit.getStstarttimestamp() || curTime < limit.getStendtimestamp()) { //未开始或进行中
                seckillId = limit.getStid();
                if (onSeckillGoodListener != null) {
                    onSeckillGoodListener.onSeckillGood(String.valueOf(seckillId));
                }
                // A live thread is given the new times instead of a second thread being started.
                if (thread == null || !thread.isAlive()) {
                    thread = new CountDownThread(limit.getStstarttimestamp(), limit.getStendtimestamp());
                    thread.setOnCountDownThreadListener(this);
                    thread.start();
                } else {
                    thread.setTimes(limit.getStstarttimestamp(), limit.getStendtimestamp());
                    thread.setOnCountDownThreadListener(this);
                }
                break;
            } else {
                showRestTime(0L);
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCountDownProcess(long currentRest, int type) {
        // Type 0 is treated as the wait before start, labelled as time until start; other types
        // are the sale itself, where getIscollectionpay() == 0 shows the sold-out text. With stock
        // at 0 or below, the clock shows dashes whatever time is left.
        if (type == 0) {
            tvRest.setText("剩余" + videoV3.getVgstock() + "件");
            tvStartStatus.setText("距离开始时间");
        } else {
            tvStartStatus.setText("抢购剩余时间");
            if (videoV3.getIscollectionpay() == 0) {
                tvRest.setText("已售罄");
            } else {
                tvRest.setText("剩余" + videoV3.getVgstock() + "件");
            }
        }
        if (videoV3.getVgstock() > 0) {
            showRestTime(currentRest);
        } else {
            showRestTime(0L);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCountDownFinish(int type) {
        if (type == 0) {
            if (videoV3.getIscollectionpay() == 0) {
                tvRest.setText("已售罄");
            } else {
                tvRest.setText("剩余" + videoV3.getVgstock() + "件");
            }
        } else {
            // Clearing the field first lets setLimitTimes start a new thread for the next slot
            // instead of retargeting the finished one.
            thread = null;
            setLimitTimes(all);
        }
    }

    private void showRestTime(long restTime) {
        // The formatted time is split on colons into hour, minute and second; missing parts leave
        // the old text and extra parts are ignored. Zero or negative shows dashes in all three.
        if (restTime > 0) {
            String time = DateUtils.formatLongToTimeStr(restTime);
            String[] times = time.split(":");
            for (int i = 0; i < times.length; i++) {
                if (i == 0) {
                    tvHour.setText(times[0]);
                }
                if (i == 1) {
                    tvMinute.setText(times[1]);
                }
                if (i == 2) {
                    tvSecond.setText(times[2]);
                }
            }
        } else {
            tvHour.setText("--");
            tvMinute.setText("--");
            tvSecond.setText("--");
        }
    }

    @SuppressLint("SetTextI18n")
    public void setVideoV3(ShortVideoV3 videoV3) {
        this.videoV3 = videoV3;
        tvRest.setText("剩余" + videoV3.getVgstock() + "件");
    }

    public void setOnSeckillGoodListener(OnSeckillGoodListener onSeckillGoodListener) {
        this.onSeckillGoodListener = onSeckillGoodListener;
    }

    public interface OnSeckillGoodListener {
        void onSeckillGood(String goodId);
    }
}
