/*
 * Shows short or long toasts with a custom layout through one shared Toast object. The public
 * methods ignore a null context, and the resource variant resolves its string first. All of them
 * end in displayToast, which skips empty messages, creates the Toast on first use, and then gives
 * it a fresh view and duration for each message.
 */
package com.melvarel.hybx.hybx_lib.core;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melvarel.hybx.hybx_lib.R;
import com.melvarel.hybx.hybx_lib.util.ValidationUtils;

public class ToastUtil2 {
    /**
     * Stays null until the first message is displayed; every later call reuses this same object.
     */
    public static Toast toast;

    public static void showToast(final Context context, int resId) {
        if (context != null) {
            // An unknown resource id makes getString throw Resources.NotFoundException.
            String msg = context.getResources().getString(resId);
            makeShortToast(context, msg);
        }
    }

    public static void showToast(final Context context, String msg) {
        if (context != null) {
            makeShortToast(context, msg);
        }
    }

    public static void showLongToast(final Context context, String msg) {
        if (context != null) {
            makeLongToast(context, msg);
        }
    }

    private static void makeShortToast(Context context, String msg) {
        displayToast(context, msg, Toast.LENGTH_SHORT);
    }

    private static void makeLongToast(Context context, String msg) {
        displayToast(context, msg, Toast.LENGTH_LONG);
    }

    private static void displayToast(Context context, String msg, int duration) {
        if (context != null && !ValidationUtils.isEmpty(msg)) {
            if (toast == null) {
                Context tempContext = context;
                if (context instanceof Activity) {
                    // the shared toast is created with the application context instead of an activity
                    tempContext = context.getApplicationContext();
                }

                toast = new Toast(tempContext);
            }

            // A new view is inflated with the application context on every call; only the Toast
            // object is reused.
            View view = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.layout_toast, null);
            TextView tv = (TextView) view.findViewById(R.id.text_toast);
            tv.setText(msg);

            toast.setView(view);
            toast.setDuration(duration);
            toast.show();
        }
    }
}
