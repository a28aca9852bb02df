/*
 * Keeps a static list of live activities so they can be finished one at a time, by class, or all
 * together. Removing an activity also finishes it unless it is already finishing.
 */
package com.android.lib.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理，remove时同时finish。
 */
public class ActivityController {
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void removeActivity(Class<?> clz) {
        // Iterates a copy because removeActivity shrinks the shared list during the loop. The
        // class match is exact, so subclasses are not removed.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clz) {
                removeActivity(activity);
            }
        }
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
