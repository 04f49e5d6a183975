package com.melvarel.hybx.mall;

import static com.melvarel.hybx.TestBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvarel.hybx.Finger;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.R;
import com.melvarel.hybx.mvp.linkman.ActivityLinkMan;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.mvp.linkman.add.ActivityAddLinkMan;
import com.melvarel.hybx.mvp.mall.dialogFracture.jobselect.ActivityJobSelect;
import com.melvarel.hybx.utils.UserPrefs;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;


/** Helpers shared by the store and order tests: waiting for replies, a signed-in user, form data. */
final class MallTestSupport {

    private MallTestSupport() {
    }


    /**
     * Lets the app's double-tap guards (IntentUtils.isRapidDial/isRapidCopy, 800 ms) pass: the
     * clock the app reads is Robolectric's, so it is moved on; the guards' last-tap times are static
     * and would otherwise carry over from an earlier test's clock.
     */
    static void pauseForTapGuard() throws Exception {
        for (String name : new String[]{"lastDialTime", "lastCopyTime"}) {
            java.lang.reflect.Field f = com.melvarel.hybx.hybx_lib.util.IntentUtils.class.getDeclaredField(name);
            f.setAccessible(true);
            f.setLong(null, 0L);
        }
        // ButterKnife's click debouncer is static too; it re-enables itself on a main-looper post that
        // an earlier test may have left unrun.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(900));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user of the stand-in, signed in on the device as the login screen leaves it. */
    static JsonObject signIn(BackendServer server, String userId) {
        JsonObject user = server.find("users", "userId", userId);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", Integer.parseInt(userId));
            user.addProperty("phone", "1380013" + userId.substring(userId.length() - 4));
            user.addProperty("userName", "用户" + userId);
            user.addProperty("isRealName", 0);
            user.addProperty("userToken", "tk-mall-" + userId);
            server.list("users").add(user);
        }
        UserPrefs.setUserId(userId);
        UserPrefs.setUserToken("tk-mall-" + userId);
        com.melvarel.hybx.channel.UserManager.getInstance().setUser(
                new com.google.gson.Gson().fromJson(user, com.melvarel.hybx.data.module.EntityUser.class));
        return user;
    }

    static void signOut() {
        UserPrefs.setUserId("");
        UserPrefs.setUserToken("");
        com.melvarel.hybx.channel.UserManager.getInstance().setUser(null);
    }

    /** Text of the latest toast; the app's toasts carry their text in a custom view. */
    static String lastToast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        if (t.getView() != null) {
            TextView tv = findTextView(t.getView());
            if (tv != null) {
                return tv.getText().toString();
            }
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    private static TextView findTextView(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findTextView(((ViewGroup) v).getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** A tap as a user makes it: after the tap guards' interval, then the main looper runs. */
    static void click(View v) throws Exception {
        pauseForTapGuard();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drags the list up by half its height and rests before lifting, so the list stops where it is let go. */
    static void dragUp(View list) {
        drag(list, true);
    }

    static void drag(View list, boolean up) {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        float x = at[0] + list.getWidth() / 2f;
        float from = at[1] + list.getHeight() * (up ? 0.75f : 0.25f);
        float to = at[1] + list.getHeight() * (up ? 0.25f : 0.75f);
        long t = android.os.SystemClock.uptimeMillis();
        View window = list.getRootView();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 16 * i, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        for (int rest = 300; rest <= 600; rest += 100) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + rest, rest < 600 ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP, x, to, 0));
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The view the finder gives, the list or scroll view holding it dragged until the view's middle lies on screen. */
    static <V extends View> V drawn(View scroller, java.util.concurrent.Callable<V> find) throws Exception {
        return drawn(scroller, find, true);
    }

    static <V extends View> V drawn(View scroller, java.util.concurrent.Callable<V> find, boolean whole) throws Exception {
        android.graphics.Rect shown = new android.graphics.Rect();
        for (int i = 0; i < 30; i++) {
            V v = find.call();
            // a scroll view's own scrolling (to a focused field, or back from past its end) runs on as its frames are drawn
            for (int frame = 0; frame < 5; frame++) {
                scroller.computeScroll();
            }
            int[] at = new int[2];
            int[] top = new int[2];
            boolean attached = v != null && v.isAttachedToWindow();
            if (attached) {
                v.getLocationInWindow(at);
                if (v.getGlobalVisibleRect(shown) && (!whole || shown.contains(at[0] + v.getWidth() / 2, at[1] + v.getHeight() / 2))) {
                    return v;
                }
            }
            scroller.getLocationInWindow(top);
            drag(scroller, !attached || at[1] + v.getHeight() / 2 >= top[1]); // down again to a view above the shown part
            frames(scroller.getRootView()); // a list dragged past its end springs back
        }
        throw new AssertionError("never on screen");
    }

    /** The view of the form's list footer, on screen. */
    static View footer(Activity form, int id) throws Exception {
        return drawn(form.findViewById(R.id.lv_commit_order), () -> form.findViewById(id));
    }

    /** A finger on the view, once it lies on screen. */
    static void tapOnScreen(View v) throws Exception {
        View scroller = v;
        while (scroller != null && !(scroller instanceof android.widget.ScrollView || scroller instanceof android.widget.AbsListView)) {
            scroller = scroller.getParent() instanceof View ? (View) scroller.getParent() : null;
        }
        pauseForTapGuard();
        if (scroller != null) {
            drawn(scroller, () -> v);
        }
        Finger.tap(v);
        pauseForTapGuard(); // a list's row takes the tap once its pressed state has shown
    }

    /** A finger on the switch, again while it is not on: a tap that lands while the form still settles moves nothing. */
    static void switchOn(View sw) throws Exception {
        waitFor(() -> {
            if (!((android.widget.CompoundButton) sw).isChecked()) {
                tapOnScreen(sw);
            }
            return ((android.widget.CompoundButton) sw).isChecked();
        }, 5);
    }

    /** Lets the screen draw a few frames (scrolls, edge effects and page changes move on as it draws). */
    static void frames(View root) {
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 640, android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    /** On the main screen: the store tab and the category's tab, by finger; returns the category pager. */
    static android.support.v4.view.ViewPager storeCategory(com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4 main, String category) throws Exception {
        View root = main.getWindow().getDecorView();
        Finger.tap(shown(root, "商城"));
        android.support.v4.view.ViewPager pages = main.findViewById(R.id.vp_fragment_insurance_store);
        waitFor(() -> { // the tab strip settles once the categories have come; the page slides in as frames are drawn
            Finger.tap(waitShown(root, category));
            frames(root);
            return category.equals(String.valueOf(pages.getAdapter().getPageTitle(pages.getCurrentItem())))
                    && pages.getScrollX() == pages.getCurrentItem() * pages.getWidth();
        });
        return pages;
    }

    /** On the main screen: the store tab, the category's tab and the product's row, each by finger. */
    static void tapInStore(com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4 main, String category, String product) throws Exception {
        View root = main.getWindow().getDecorView();
        android.support.v4.view.ViewPager pages = storeCategory(main, category);
        waitFor(() -> { // the category's rows, swiped up until the product's shows whole
            frames(root);
            View row = shown(root, product);
            android.graphics.Rect r = new android.graphics.Rect();
            if (row != null && row.getGlobalVisibleRect(r) && r.height() == row.getHeight()) {
                pauseForTapGuard();
                Finger.tap(row);
                return true;
            }
            dragUp(pages);
            return false;
        }, 20);
    }

    /** The view on screen showing the text (pages of a pager beside the shown one are skipped). */
    static View shown(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))
                && root.getGlobalVisibleRect(new android.graphics.Rect())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = shown(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
    /** Waits, frame by frame, until the text shows on screen. */
    static View waitShown(View root, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> {
            frames(root);
            return (found[0] = shown(root, text)) != null;
        });
        return found[0];
    }
    /** Waits for the form to open the confirm screen with the created order. */
    static Intent confirmed(Activity form) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i; found[0] == null && (i = shadowOf(form).getNextStartedActivity()) != null; ) {
                found[0] = ActivityConfirmOrderV2.class.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The next activity the app started that is of the given class (pop-ups the start shows are skipped). */
    static Intent nextOf(Activity activity, Class<?> cls) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(cls.getName())) {
                return intent;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName() + " started from " + activity.getClass().getSimpleName());
    }

    /** An 18-digit resident ID with a valid check character (ISO 7064 MOD 11-2); odd 17th digit = male. */
    static String idCard(String birth, boolean male) {
        String body = "110105" + birth + (male ? "011" : "022");
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * w[i];
        }
        return body + "10X98765432".charAt(sum % 11);
    }

    static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started from " + activity.getClass().getSimpleName());
        }
        return intent;
    }

    static JsonObject lastOrder(BackendServer server) {
        JsonElement last = null;
        for (JsonElement e : server.list("orders")) {
            last = e;
        }
        return last == null ? null : last.getAsJsonObject();
    }

    static int countOrders(BackendServer server, String userId) {
        int n = 0;
        for (JsonElement e : server.list("orders")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                n++;
            }
        }
        return n;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, Math.max(1, v.getMeasuredHeight()));
    }

    /** The row view of a list, laid out so that its holders exist. */
    static View row(RecyclerView list, int position) {
        layout(list);
        // a PRecyclerView also shows its refresh row, header views and a loading footer (view types from 100000)
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (list.getChildViewHolder(child).getItemViewType() < 100000 && n++ == position) {
                return child;
            }
        }
        throw new AssertionError("no row " + position);
    }

    /** First view under root showing the text (exact match), or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** True when some text under root contains the fragment. */
    static boolean showsText(View root, String fragment) {
        if (root instanceof TextView && String.valueOf(((TextView) root).getText()).contains(fragment)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (showsText(g.getChildAt(i), fragment)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Saves a contact through the add-contact screen of the mine tab's contact list. */
    static void addContact(String name, String idCard, String phone) throws Exception {
        ActivityAddLinkMan add = Robolectric.buildActivity(ActivityAddLinkMan.class).setup().get();
        ((android.widget.EditText) add.findViewById(R.id.realName)).setText(name);
        ((android.widget.EditText) add.findViewById(R.id.cardNumber)).setText(idCard);
        ((android.widget.EditText) add.findViewById(R.id.phoneNumber)).setText(phone);
        ((android.widget.EditText) add.findViewById(R.id.email)).setText("contact@example.com");
        click(add.findViewById(R.id.btn_save));
        waitFor(add::isFinishing);
    }

    /**
     * Taps the form's control until it starts a screen of the type for a result, and returns that start: a tap the
     * form takes while it still settles opens nothing, and a user taps again (the newest start comes first).
     */
    static ShadowActivity.IntentForResult tapUntilAsked(Activity form, View control, Class<?> type) throws Exception {
        waitFor(() -> {
            tapOnScreen(control);
            ShadowActivity.IntentForResult next = shadowOf(form).peekNextStartedActivityForResult();
            return next != null && type.getName().equals(next.intent.getComponent().getClassName());
        }, 5);
        shadowOf(form).getNextStartedActivity(); // the same start, also listed among the plain ones
        return shadowOf(form).getNextStartedActivityForResult();
    }

    /** Taps a form's contact arrow, picks the named contact from the list it opens and hands the pick back. */
    static void pickContact(Activity form, View arrow, String name) throws Exception {
        ShadowActivity.IntentForResult asked = tapUntilAsked(form, arrow, ActivityLinkMan.class);
        final ActivityLinkMan list = Robolectric.buildActivity(ActivityLinkMan.class, asked.intent).setup().get();
        waitFor(() -> { // a list still settling takes the first tap; a user taps again
            tapOnScreen((View) waitShown(list.getWindow().getDecorView(), name).getParent());
            return list.isFinishing();
        });
        shadowOf(form).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a form's job row, picks the first job of the first class in the list it opens and hands it back. */
    static void pickJob(Activity form, View row) throws Exception {
        ShadowActivity.IntentForResult asked = tapUntilAsked(form, row, ActivityJobSelect.class);
        final ActivityJobSelect jobs = Robolectric.buildActivity(ActivityJobSelect.class, asked.intent).setup().get();
        final RecyclerView list = jobs.findViewById(R.id.recyclerView_jobtype);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View shown = list;
        while (shown != null && shown != jobs.getWindow().getDecorView()) {
            if (shown.getVisibility() != View.VISIBLE) {
                throw new AssertionError("the job list is hidden");
            }
            shown = (View) shown.getParent();
        }
        frames(jobs.getWindow().getDecorView());
        android.widget.ExpandableListView groups = list.getChildAt(0).findViewById(R.id.expandablelistview);
        tapOnScreen(groups.getChildAt(0));
        frames(jobs.getWindow().getDecorView());
        tapOnScreen(groups.getChildAt(1));
        shadowOf(form).receiveResult(asked.intent, shadowOf(jobs).getResultCode(), shadowOf(jobs).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
