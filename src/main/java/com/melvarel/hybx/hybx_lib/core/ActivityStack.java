/*
 * Keeps a process-wide list of soft references to activities in push order, with the oldest at
 * index 0. It trims the list by finishing activities. The single instance is created lazily
 * through a holder class, and its constructor fills the static list. push appends and trims to
 * maxSize, and trimStack trims to 3; both take entries from index 1, so the oldest activity stays.
 */
package com.melvarel.hybx.hybx_lib.core;

import android.app.Activity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * Manages an application's activity backstack.
 */
public final class ActivityStack {

    /**
     * Limit that push passes to finishExcess; while it is 0, push never finishes anything.
     */
    private int maxSize = 0;
    private ActivityStack() {
        if (activities == null) {
            activities = new ArrayList<SoftReference<Activity>>(20);
        }
    }

    private static class ActivityStackHolder {
        private static final ActivityStack INSTANCE = new ActivityStack();
    }

    public static ActivityStack getInstance() {
        return ActivityStackHolder.INSTANCE;
    }

    public int size() {
        return activities.size();
    }

    public void push(Activity activity) {
        if (activity != null) {
            activities.add(new SoftReference<>(activity));
            finishExcess(maxSize, true);
        }
    }

    public Activity removeAt(int index) {
        Activity activity;
        final int size = activities.size();
        if (size == 0) {
            activity = null;
        } else if (index < 0 || index >= size) {
            activity = null;
        } else {
            // The entry is removed even if its activity was already collected; in that case null
            // is returned.
            SoftReference<Activity> ref = activities.remove(index);
            activity =  (ref == null) ? null : ref.get();
        }
        return activity;
    }

    public void remove(Activity activity) {
        if (activity == null) {
            return;
        }

        final int size = activities.size();
        if (size == 0) {
            return;
        }
        // iterate from the end of the array, remove matching activity
        for (int i = size - 1; i >= 0; --i) {
            SoftReference<Activity> ref = activities.get(i);
            if (ref == null) {
                continue;
            }

            // A collected entry yields null and never matches; only the newest matching entry is
            // removed.
            if (activity.equals(ref.get())) {
                activities.remove(i);
                return;
            }
        }
    }

    public Activity top() {
        final int size = activities.size();
        if (size == 0) {
            return null;
        }

        // iterate from the end of the array, return the topmost activity that is not finishing
        for (int i = size - 1; i >= 0; --i) {
            SoftReference<Activity> ref = activities.get(i);
            if (ref != null) {
                Activity activity = ref.get();
                // Entries that are finishing or collected are skipped but stay in the list.
                if (activity != null && !activity.isFinishing()) {
                    return activity;
                }
            }
        }
        return null;
    }
    public void trimStack() {
        finishExcess(3, true);
    }

    private static ArrayList<SoftReference<Activity>> activities;

    /**
     * Removes and finishes activities until no more than [keep] are left in the stack;
     * does nothing when [keep] is 0.
     */
    private void finishExcess(int keep, boolean removeSecond) {
        if (keep == 0) {
            return;
        }

        // current is counted down rather than reread, so the loop runs exactly size minus keep
        // times whatever removeAt returns. Example: A,B,C,D,E with keep 3 removes index 1 twice,
        // finishing B and then C, which leaves A,D,E.
        int current = getInstance().size();
        while (current > keep) {
            --current;
            Activity activity = getInstance().removeAt(removeSecond ? 1 : 0);
            if (activity != null) {
                // The activity is already off the list, so the remove call from its onDestroy
                // finds no match.
                activity.finish();
            }
        }
    }

}
