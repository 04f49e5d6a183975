/*
 * Logs every activity lifecycle callback through LogHelper and keeps a count of started activities
 * plus a flag telling whether any activity is in the foreground. The constructor registers the
 * tracker with the application, so creating one starts tracking; install creates one and keeps it
 * in a static field.
 */
package com.melvarel.hybx.hybx_lib.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.melvarel.hybx.hybx_lib.log.LogHelper;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static ActivityLifecycleTracker instance;
    private boolean resumed;
    /**
     * Activities started but not yet stopped: onActivityStarted adds one and onActivityStopped
     * takes one away.
     */
    private int startedCount;
    private final Application application;

    public ActivityLifecycleTracker(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static void install(Application application) {
        instance = new ActivityLifecycleTracker(application);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        LogHelper.debug(activity.toString()+">>onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        LogHelper.debug(activity.toString()+">>onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = true;
        LogHelper.debug(activity.toString()+">>onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogHelper.debug(activity.toString()+">>onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // The flag is cleared only when the last started activity stops: with A and B started
        // (count 2), stopping A leaves 1 and resumed stays true, and stopping B reaches 0 and
        // clears it. Pausing never clears it.
        if (startedCount == 0) {
            resumed = false;
        }
        LogHelper.debug(activity.toString()+">>onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        LogHelper.debug(activity.toString()+">>onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

        LogHelper.debug(activity.toString()+">>onActivityDestroyed");
    }
}
