/*
 * Keeps one list of activities for the process; each add first drops entries that are finishing or
 * destroyed, then appends the new one.
 */
package com.zensadex.haha.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录打开的页面
 */
public class ActivityManager {
    private static final ActivityManager instance = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Removing through the iterator avoids ConcurrentModificationException while pruning.
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity a = it.next();
            if (a.isFinishing() || a.isDestroyed()) {
                it.remove();
            }
        }
        // There is no duplicate check, so adding one activity twice keeps two entries.
        activities.add(activity);
    }
}
