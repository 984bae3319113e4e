/*
 * Counts down once per second, in whole seconds of epoch time, first toward startTime and then
 * toward endTime, and posts each remaining value to a Handler. The Handler belongs to the
 * constructing thread, so listener callbacks run there rather than on this worker thread. When the
 * time left to endTime goes negative, the loop stops itself and reports finish once.
 */
package com.zensadex.haha.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

public class CountDownThread extends Thread {

    private final static String TAG = CountDownThread.class.getSimpleName();
    public static final int TYPE_START = 0;
    public static final int TYPE_END = 1;
    private long startTime;
    private long endTime;
    /**
     * Written by the worker thread and read in handleMessage; it tells the listener which phase
     * the remaining value belongs to.
     */
    private int type = TYPE_START;
    private OnCountDownThreadListener onCountDownThreadListener = null;

    private boolean isCountDown = true;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 12138:
                    long restTime = (long) msg.obj;
                    if (onCountDownThreadListener != null) {
                        onCountDownThreadListener.onCountDownProcess(restTime, type);
                    }
                    break;
                case 12139:
                    if (onCountDownThreadListener != null) {
                        onCountDownThreadListener.onCountDownFinish(type);
                    }
                    break;
                default:
                    break;
            }

        }

    };

    public CountDownThread(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // Daemon, so this thread does not keep the process alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        super.run();
        while (isCountDown) {
            long now = System.currentTimeMillis() / 1000;
            long restTime;
            // Example with startTime 100 and endTime 160: at now 90 the rest is 10 in TYPE_START,
            // at 130 it is 30 in TYPE_END, and at 161 it is -1, so the countdown finishes with
            // TYPE_END.
            if (now <= startTime) {
                restTime = startTime - now;
                type = TYPE_START;
            } else {
                restTime = endTime - now;
                type = TYPE_END;
            }
            if (restTime >= 0) {
                Message msg = new Message();
                msg.obj = restTime;
                msg.what = 12138;
                handler.sendMessage(msg);
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                // stopThread clears the loop flag and sleeps one second on this thread before the
                // single finish message is posted.
                if (isCountDown) {
                    stopThread();
                    handler.sendEmptyMessage(12139);
                }
            }
        }
    }

    public interface OnCountDownThreadListener {
        void onCountDownProcess(long restTime, int type);

        void onCountDownFinish(int type);
    }

    public void setOnCountDownThreadListener(OnCountDownThreadListener onCountDownThreadListener) {
        this.onCountDownThreadListener = onCountDownThreadListener;
    }

    /**
     * Retargets a running countdown; the next loop pass uses the new values.
     */
    public void setTimes(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void stopThread() {
        isCountDown = false;
        try {
            sleep(1000);
            interrupt();
        } catch (InterruptedException e) {
            interrupt();
        }
        L.d(TAG, "stopThread: " + isCountDown);
    }

}
