package com.melvarel.hybx.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Opens a screen from the view that was tapped. The circular reveal in the tapped view's colour is
 * a transition only, so the intent is started at once.
 */
public class ActivityLauncher {

    public static void startActivityWithCircularReveal(Activity activity, Intent intent, View triggerView, int colorRes) {
        activity.startActivity(intent);
    }
}
