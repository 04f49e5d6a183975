package com.melvarel.hybx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.MonthView;

/** Touches as a finger makes them: they go in at the window, and reach whatever lies at that place. */
public final class Finger {

    private Finger() {
    }

    private static void touch(View v, float x, float y, float toY) {
        touch(v, x, y, x, toY);
    }

    private static void touch(View v, float x, float y, float toX, float toY) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        View window = v.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + x, at[1] + y, 0));
        for (int i = 1; i <= 10 && (toY != y || toX != x); i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, at[0] + x + (toX - x) * i / 10, at[1] + y + (toY - y) * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, at[0] + toX, at[1] + toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the middle of the view where it lies on screen. */
    public static void tap(View v) {
        touch(v, v.getWidth() / 2f, v.getHeight() / 2f, v.getHeight() / 2f);
    }

    /** Drags the pager from near its right edge to near its left, to the next page. */
    public static void swipeLeft(View pager) {
        touch(pager, pager.getWidth() * 0.9f, pager.getHeight() / 2f, pager.getWidth() * 0.1f, pager.getHeight() / 2f);
    }

    /** Drags the list from near its bottom to near its top. */
    public static void swipeUp(View list) {
        touch(list, list.getWidth() / 2f, list.getHeight() * 0.9f, list.getHeight() * 0.1f);
    }

    /** Taps the pager's tab at this place, again while the pager does not show that page: a tap before the tab strip is laid out moves nothing. */
    public static void tapTab(android.support.design.widget.TabLayout tabs, android.support.v4.view.ViewPager pager, int i) throws Exception {
        untilPageShows(pager, i, () -> {
            if (tabs.getTabCount() > i) {
                tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(i));
            }
        });
    }

    /** Makes the gesture, again until the pager shows page i and it has slid fully in. */
    public static void untilPageShows(android.support.v4.view.ViewPager pager, int i, Runnable gesture) throws Exception {
        View root = pager.getRootView();
        TestBackend.waitFor(() -> {
            gesture.run();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            for (int frame = 0; frame < 2; frame++) { // frames drawn while the pages slide over
                root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888)));
            }
            return pager.getCurrentItem() == i && pager.getScrollX() == i * pager.getWidth();
        });
    }

    /** In the date picker that a date field opened: taps the day in the month shown, then OK; returns that month (0-based). */
    public static int pickDay(Activity activity, int day) {
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = null;
        for (Fragment f : activity.getFragmentManager().getFragments()) {
            if (f instanceof DatePickerDialog) {
                picker = (DatePickerDialog) f;
            }
        }
        if (picker == null) {
            throw new AssertionError("no date picker open");
        }
        View root = picker.getDialog().getWindow().getDecorView();
        MonthView month = shown(root);
        for (int y = 0; y < month.getHeight(); y += 8) {
            for (int x = 0; x < month.getWidth(); x += 8) {
                if (month.getDayFromLocation(x, y) == day) {
                    touch(month, x, y, y);
                    tap(root.findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
                    return month.getMonth();
                }
            }
        }
        throw new AssertionError("day " + day + " not shown");
    }

    /** The month page that lies on screen. */
    private static MonthView shown(View v) {
        if (v instanceof MonthView && v.getLeft() >= 0 && v.getWidth() > 0) {
            return (MonthView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MonthView m = shown(((ViewGroup) v).getChildAt(i));
                if (m != null) {
                    return m;
                }
            }
        }
        return null;
    }
}
