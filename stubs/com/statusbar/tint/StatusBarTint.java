// Stand-in for StatusBarTint (not served on Maven): tints the status bar with the given colour and alpha.
package com.statusbar.tint;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;

public class StatusBarTint {
    public static void setColor(Activity activity, int color, int statusBarAlpha) {
        if (activity == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        float a = 1 - statusBarAlpha / 255f;
        activity.getWindow().setStatusBarColor(Color.argb(255, (int) (Color.red(color) * a + 0.5),
                (int) (Color.green(color) * a + 0.5), (int) (Color.blue(color) * a + 0.5)));
    }
}
