package com.melvarel.hybx.hybx_lib.photo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class PhotoUtils {
    /** False when the view's activity is finishing or destroyed (Glide must not load then). */
    public static boolean canLoadImage(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        if (c instanceof Activity) {
            Activity a = (Activity) c;
            return !a.isFinishing() && !a.isDestroyed();
        }
        return context != null;
    }
}
