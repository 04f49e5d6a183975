/*
 * Hides the soft keyboard of an activity's window. The two extra methods are plain aliases of
 * hideSoftKeyboard.
 */
package com.melvarel.hybx.hybx_lib.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard of the activity's focused view. */
public class KeyboardUtils {

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // Without a focused view, the decor view still supplies the window token, so the
            // keyboard can be hidden anyway.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Activity activity) {
        hideSoftKeyboard(activity);
    }

    public static void hideSoftInput(Activity activity) {
        hideSoftKeyboard(activity);
    }
}
