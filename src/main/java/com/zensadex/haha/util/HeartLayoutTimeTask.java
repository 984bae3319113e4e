/*
 * Lets a scheduled TimerTask change its own repeat interval by writing the new value, in
 * milliseconds, into the platform TimerTask's private period field through reflection.
 */
package com.zensadex.haha.util;

import java.lang.reflect.Field;
import java.util.TimerTask;

/**
 * A TimerTask whose fixed-rate period can be changed while it is scheduled (for the hearts of the
 * live screens). The change goes into TimerTask's own period field; where the runtime does not
 * allow that, the task keeps its scheduled period.
 */
public abstract class HeartLayoutTimeTask extends TimerTask {
    private static final String TAG = "HeartLayoutTimeTask";

    public void setPeriod(long period) {
        try {
            Field f = TimerTask.class.getDeclaredField("period");
            f.setAccessible(true);
            f.setLong(this, period);
        } catch (Exception e) {
            // Every lookup or access failure is caught and only logged, so callers never see an
            // exception from this method.
            L.d(TAG, "period unchanged: " + e);
        }
    }
}
