/*
 * Drives the app end to end under Robolectric against the shared BackendServer that TestBackend
 * points the app at. Each test builds an activity from the manifest's launch intent or directly,
 * idles the main looper until replies land, and asserts on views, recorded intents and shown
 * dialogs. setUp seeds the server's latestVersion object with updateType 1. updateDialogFor
 * overrides that type before launching, so the splash-to-main path shows the optional or the
 * forced update dialog. The package-visible static helpers do the polling, shown-page lookup, text
 * search and screenshots, and other tests call them too.
 */
package com.melvarel.hybx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.channel.AppState;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.mvp.ActivitySplash;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;
import com.melvarel.hybx.mvp.user.modify.info.ActivitySetting;
import com.melvarel.hybx.utils.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The start command: runs the app from the manifest's launcher intent against the backend
 * stand-in, follows the splash to MainActivityV4, visits the five tabs and writes a PNG of each
 * screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    /**
     * Screenshot and message names, indexed like the pager's five pages and the bottom bar's tabs.
     */
    private static final String[] TAB_NAMES = {"home", "question", "store", "serve", "mine"};

    /**
     * One server object shared by all test classes, so edits to its seeded objects outlive this
     * class unless set back.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        // Must run before any activity is built, so the very first request already reaches the
        // shared server.
        server = TestBackend.start();
        // Type 1 is the optional update, whose dialog keeps its cancel control. updateDialogFor
        // overrides it per test.
        server.object("latestVersion").addProperty("updateType", "1");
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so code that checks these storage permissions goes ahead without a
        // runtime prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // the shared stand-in outlives this class: leave the seeded optional update for other tests
        server.object("latestVersion").addProperty("updateType", "1");
        // the mine tab keeps the loaded user in the process-wide UserManager
        UserManager.getInstance().setUser(null);
    }

    /** The intent the launcher would send, resolved from the manifest. */
    private Intent launcherIntent() {
        // getLaunchIntentForPackage resolves the MAIN/LAUNCHER entry from the manifest, so a
        // changed launcher activity fails here, before any screen is built.
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("manifest has a MAIN/LAUNCHER activity", launch);
        assertEquals(ActivitySplash.class.getName(), launch.getComponent().getClassName());
        return launch;
    }

    /** Splash without guide pages: the 3-second timer leads to MainActivityV4. */
    private MainActivityV4 launchToMain() throws Exception {
        // Storing this version code is what sends the splash down the path without guide pages.
        // firstLaunchGuidePagesLeadToMainScreen stores none and gets the four-page guide instead.
        UserPrefs.setVersionCode(Integer.MAX_VALUE - 1);
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launcherIntent()).setup().get();
        writePng(splash.getWindow().getDecorView(), "0_splash.png");
        // Advances the paused main looper's clock by three seconds so the splash's delayed start
        // of the main screen runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric records started intents instead of launching them, so MainActivityV4 is
        // built from the recorded intent by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("splash starts the main screen", next);
        assertEquals(MainActivityV4.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return Robolectric.buildActivity(MainActivityV4.class, next).setup().get();
    }

    @Test
    public void launcherReachesMainScreenAndEveryTabShowsTheStandInsData() throws Exception {
        // A stored id and token make the app treat the user as logged in, which the mine tab needs
        // before it requests users/center and shows the name.
        UserPrefs.setUserId("101");
        UserPrefs.setUserToken("tk-start-101");
        MainActivityV4 main = launchToMain();
        BottomNavigationBar bar = main.findViewById(R.id.main_bottom_navigation);
        ViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        // goods and a theme; an answer; a product and a category; a news item; the user's name
        String[][] expected = {{"综合意外险", "出行保障"}, {"意外险骨折能赔吗？"}, {"降雨险", "旅游险"},
                {"社保断缴有什么影响？"}, {"小保"}};
        for (int i = 0; i < 5; i++) {
            bar.selectTab(i);
            final String first = expected[i][0];
            // Tab data arrives from OkHttp threads, so the loop waits until the first expected
            // text appears on the page now shown.
            waitFor(() -> findText(shownPage(pager), first) != null);
            assertEquals(i, pager.getCurrentItem());
            for (String text : expected[i]) {
                // Searching only the shown page keeps texts on neighbouring, off-screen pages from
                // passing the check.
                assertNotNull("tab " + TAB_NAMES[i] + " shows " + text, findText(shownPage(pager), text));
            }
            // Produces 1_home.png through 5_mine.png. The 0_ prefix is kept for the splash and
            // guide shots.
            writePng(main.getWindow().getDecorView(), String.format("%d_%s.png", i + 1, TAB_NAMES[i]));
            // Index 1 is the question tab.
            if (i == 1) {
                // the Q&A filter pop-up lists the stand-in's tags
                PopupWindow filter = com.melvarel.hybx.qa.QaJobsTest.openFilter(shownPage(pager));
                assertNotNull(findText(filter.getContentView(), "上班族"));
                writePng(filter.getContentView().getRootView(), "2_question_tags.png");
                filter.dismiss();
            }
        }
        // Both the home and the user-centre requests must have reached the server during the tab
        // walk.
        assertNotNull(server.last("chat/app/home"));
        assertNotNull(server.last("users/center"));
    }

    @Test
    public void firstLaunchGuidePagesLeadToMainScreen() throws Exception {
        // No version code is stored here, unlike launchToMain, so the splash opens with its guide
        // pager.
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launcherIntent()).setup().get();
        ViewPager guide = splash.findViewById(R.id.viewpager_splash);
        View go = splash.findViewById(R.id.bt_splash);
        assertEquals(View.VISIBLE, guide.getVisibility());
        assertEquals(4, guide.getAdapter().getCount());
        writePng(splash.getWindow().getDecorView(), "0_guide.png");
        // Pages 1 to 3 bring the four-page guide to its last page, index 3, where the start button
        // is expected to be visible.
        for (int page = 1; page <= 3; page++) { // a finger swipes to the next page once the last has slid in
            Finger.untilPageShows(guide, page, () -> Finger.swipeLeft(guide));
        }
        assertEquals(View.VISIBLE, go.getVisibility());
        writePng(splash.getWindow().getDecorView(), "0_guide_last.png");
        Finger.tap(go);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivityV4.class.getName(), next.getComponent().getClassName());
        MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.view_pager));
    }

    @Test
    public void optionalUpdateDialogCanBeCancelled() throws Exception {
        // updateType 1 shows a visible cancel control, and clicking it must dismiss the dialog.
        Dialog dialog = updateDialogFor("1");
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void forcedUpdateDialogHasNoCancel() throws Exception {
        // updateType 2 hides both the cancel control and the divider line beside it.
        Dialog dialog = updateDialogFor("2");
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.view_line).getVisibility());
        dialog.onBackPressed(); // nor does Back close it
        // Runs any dismissal that Back might have posted before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
    }

    /** The next started activity that views a downloaded package, once one is started. */
    private static Intent installer() {
        // Drains the recorded started activities in order and discards those without the package
        // MIME type. It returns null once the queue is empty, so a later call sees only intents
        // started after this one.
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if ("application/vnd.android.package-archive".equals(i.getType())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void updateDialogDownloadsThePackageAndStartsTheInstaller() throws Exception {
        Dialog dialog = updateDialogFor("1");
        // The release notes come from the server with \r\n between items and must be shown
        // unchanged.
        assertEquals("1、新增保险商城\r\n2、修复已知问题", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_update).performClick();
        final Intent[] install = new Intent[1];
        // A one-element array lets the lambda keep the intent it found, since captured locals must
        // be effectively final.
        waitFor(() -> (install[0] = installer()) != null);
        assertNotNull("the installer is started", install[0]);
        // The package is saved as bxj.apk in the app's image directory. A non-empty file shows
        // bytes were written before the installer was started.
        assertTrue(new File(AppState.getInstance().getImageDirectory(), "bxj.apk").length() > 0);
    }

    @Test
    public void settingsCheckForUpdateShowsTheNotesLineByLine() throws Exception {
        UserPrefs.setUserId("101");
        // Built without an intent. The update check starts only when the settings row is clicked.
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        setting.findViewById(R.id.tv_update_setting).performClick();
        // Settings shows its notes in a MaterialDialog, unlike the launch path's dialog, which is
        // recognised by tv_update.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("1、新增保险商城\r\n2、修复已知问题", dialog.getContentView().getText().toString());
    }

    @Test
    public void activityPopUpShowsItsImage() throws Exception {
        UserPrefs.setUserId("101");
        // Marks the app as launched before, the state in which this test expects the main screen's
        // activity pop-up.
        UserPrefs.setFirstLaunch(RuntimeEnvironment.getApplication(), false);
        launchToMain();
        final ImageView[] image = new ImageView[1];
        waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Keeps the image view from any shown dialog that has one. Dialogs without it
                // leave the previous match in place.
                image[0] = d.findViewById(R.id.iv_activity_window) != null ? (ImageView) d.findViewById(R.id.iv_activity_window) : image[0];
            }
            // The wait goes on until the view holds a drawable, not just until the dialog exists.
            return image[0] != null && image[0].getDrawable() != null;
        });
        assertNotNull("the pop-up shows its image", image[0].getDrawable());
        writePng(image[0].getRootView(), "activity_popup.png");
    }

    private Dialog updateDialogFor(String updateType) throws Exception {
        // Must be set before launchToMain, whose launch requests common/latestVersion and builds
        // the dialog from this reply.
        server.object("latestVersion").addProperty("updateType", updateType);
        MainActivityV4 main = launchToMain();
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // Only a dialog containing tv_update counts, so other dialogs shown earlier do not end
            // the wait.
            return d != null && d.findViewById(R.id.tv_update) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.tv_update));
        // Checks that the update request reported version 1.0.0 to the server.
        assertEquals("1.0.0", server.last("common/latestVersion").get("version"));
        writePng(dialog.getWindow().getDecorView(), "update_" + updateType + ".png");
        return dialog;
    }

    // ------------------------------------------------------------------ helpers

    /** Replies come on OkHttp threads: idle the main looper until the condition holds (max 5 s). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Unlike TestBackend.waitFor, running out of time does not throw here. It idles once more
        // and returns, so the caller's own assertion reports the failure.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The pause gives OkHttp threads time to post their replies to the main looper.
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pager's page now on screen (pages sit side by side, the shown one at the scroll offset). */
    static View shownPage(ViewPager pager) {
        // Matches the child whose left edge equals the pager's scroll offset. For example, with
        // 720-px pages and scrollX 1440, the page laid out at left 1440 is returned. If none
        // matches, the pager itself is returned and searched whole.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                return page;
            }
        }
        return pager;
    }

    /**
     * A depth-first search that skips any view that is not VISIBLE, together with its subtree. It
     * compares the whole text exactly and returns the first match in child order, or null.
     */
    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void writePng(View decor, String name) throws Exception {
        // Measures and lays the view out at its current size before drawing. A zero width or
        // height makes Bitmap.createBitmap throw.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // Relative to the working directory. mkdirs simply returns false when the folder already
        // exists.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // compress returns false when encoding fails, which the assertion turns into a test
            // failure.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
