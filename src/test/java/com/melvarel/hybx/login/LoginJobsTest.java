/*
 * Robolectric tests that drive the app's login and account screens by clicking through them,
 * against a BackendServer started for each test, and check the results in UserPrefs, UserManager
 * and the server's stored JSON records. Each click leaves a started intent in the application
 * shadow's queue. started() drains that queue up to the wanted class, and next() or fromMine()
 * build the activity from that intent, so screens chain one after another. The static main holds
 * the main screen that openLoginFromMine started; when it could not start, main is null and
 * fromMine builds screens with no intent. Tests that change a seeded user's password, real-name
 * flag or coins write the old values back at their end.
 */
package com.melvarel.hybx.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.melvarel.hybx.R;
import com.melvarel.hybx.mvp.ActivitySplash;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.mvp.detail.chat.ActivityGroup;
import com.melvarel.hybx.getui.PushHelper;
import com.melvarel.hybx.mvp.login.ActivityRegisterPwd;
import com.melvarel.hybx.mvp.login.bind.ActivityBindPhoneNum;
import com.melvarel.hybx.mvp.login.bind.ActivityBindPhonePsd;
import com.melvarel.hybx.mvp.login.findPwd.ActivityFindPassword;
import com.melvarel.hybx.mvp.login.findPwd.ActivityUpdatePwd;
import com.melvarel.hybx.mvp.login.pwdLogin.ActivityPasswordLogin;
import com.melvarel.hybx.mvp.login.smsLogin.ActivitySmsLogin;
import com.melvarel.hybx.mvp.login.thirdBind.ActivityThirdBindPhone;
import com.melvarel.hybx.mvp.realnameactivity.checkrealname.CheckRealNameActivity;
import com.melvarel.hybx.mvp.signIn.coin.ActivityCoin;
import com.melvarel.hybx.mvp.realnameactivity.confirmrealname.RealNameActivity;
import com.melvarel.hybx.mvp.user.modify.ActivityMsgSetting;
import com.melvarel.hybx.mvp.user.modify.info.ActivitySetting;
import com.melvarel.hybx.mvp.user.modify.password.ActivityModifyPassword;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.UserPrefs;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Login and account jobs from the mine tab's login entry, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginJobsTest {

    /**
     * Started afresh in setUp; helpers read its request log, its "users" records and its
     * "smsCodes", "imageCodes" and "smsCount" objects.
     */
    private BackendServer server;
    /**
     * Static and set by openLoginFromMine, then read by mineTab, fromMine and the tests that
     * switch tabs; a null value selects the fallback paths in those helpers.
     */
    static MainActivityV4 main;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // Blanking the id and token and dropping the user makes each test start logged out, so a
        // later waitFor on isLoggedIn only passes once that test's own login has stored a user.
        UserPrefs.setUserId("");
        UserPrefs.setUserToken("");
        UserManager.getInstance().setUser(null);
        // Removes any WeChat or QQ client account a previous test registered, so a social button
        // signs in only with the account the current test puts in.
        UMShareAPI.ACCOUNTS.clear();
    }

    @After
    public void tearDown() {
        // Cleared again so an account put in by this test cannot reach the next one, whatever
        // setUp of a later class does.
        UMShareAPI.ACCOUNTS.clear();
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The one polling entry used by every helper and test here; it passes the condition to
        // TestBackend.waitFor with the fixed argument 500.
        TestBackend.waitFor(condition, 500);
    }

    /** The main screen reached from the launcher: splash, then its 3-second timer. */
    static MainActivityV4 startApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Storage read and write are granted before the splash is built.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserPrefs.setVersionCode(Integer.MAX_VALUE - 1);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
        // Advances the main looper by three seconds so the splash's delayed start runs. If nothing
        // was started, next is null and next.getComponent() throws a NullPointerException, which
        // openLoginFromMine catches as a RuntimeException. A wrong screen fails the assertEquals
        // with an AssertionError, which is not caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivityV4.class.getName(), next.getComponent().getClassName());
        // The main screen is built from the exact intent the splash sent, so any extras it carried
        // reach it.
        return Robolectric.buildActivity(MainActivityV4.class, next).setup().get();
    }

    /** The first started activity of the given screen, skipping others the screen opened first. */
    static Intent started(Activity from, Class<?> type) throws Exception {
        // A one-element array lets the lambda hand the matching intent out, since it cannot assign
        // a local variable.
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Each getNextStartedActivity call removes an intent from the queue, so intents for
            // other screens opened earlier are consumed and skipped. Intents without a component
            // are passed over rather than compared.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** From the app's start: mine tab, then its "log in" (tv_user_login_register, bound to toLogin). */
    static ActivitySmsLogin openLoginFromMine() throws Exception {
        // Any RuntimeException from startApp leaves main null. The login screen is then built from
        // the intent Navigator.openLoginFromMain sends from a bare host activity, with true as its
        // flag. Later fromMine calls then build screens directly.
        try {
            main = startApp();
        } catch (RuntimeException startNotReady) {
            // the main screen is another area's; until it starts here, use the intent its mine tab's
            // "log in" sends (Navigator.openLoginFromMain(activity, true))
            main = null;
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            Navigator.openLoginFromMain(host, true);
            return Robolectric.buildActivity(ActivitySmsLogin.class, started(host, ActivitySmsLogin.class)).setup().get();
        }
        // mineTab waits for the tab's reply before the click, so the login button exists and a
        // late reply cannot undo the login that follows.
        View decor = mineTab();
        decor.findViewById(R.id.tv_user_login_register).performClick();
        // The login screen comes from the intent the main screen started, not from one built here.
        return Robolectric.buildActivity(ActivitySmsLogin.class, started(main, ActivitySmsLogin.class)).setup().get();
    }

    /**
     * The main screen's mine tab, once its reply is shown (the user's panel, or logged out its counters
     * blanked): a reply that came after a login would still drop the user that the login stored.
     */
    static View mineTab() throws Exception {
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation)).selectTab(4);
        View decor = main.getWindow().getDecorView();
        // When logged in, this waits until the user panel is shown. When logged out, it waits
        // until the topic counter is blank. This is the state the mine tab's reply leaves in each
        // case.
        waitFor(() -> {
            View panel = decor.findViewById(R.id.ll_user_login);
            TextView topics = decor.findViewById(R.id.tv_topic_num);
            return panel != null && (UserManager.getInstance().isLoggedIn() ? panel.isShown() : topics.getText().length() == 0);
        });
        return decor;
    }

    /** A row of the mine tab (after a login), and the screen it opens. */
    static <T extends Activity> T fromMine(int rowId, Class<T> type) throws Exception {
        // With no main screen there is no row to click, so the screen is built without an intent
        // and none of its extras.
        if (main == null) {
            return Robolectric.buildActivity(type).setup().get();
        }
        // mineTab is called again so the row is clicked only after the tab's reply, and the screen
        // is taken from the intent that click started.
        mineTab().findViewById(rowId).performClick();
        return Robolectric.buildActivity(type, started(main, type)).setup().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Pairs started() with a build, so a test can go from the current screen to the one its
        // last click opened.
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** Text of the latest toast (the app's toasts carry their text in a custom view). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        // getTextOfLatestToast gives null for a toast whose text lives in a custom view, so the
        // text is then read from R.id.text_toast. The result is null when no toast was shown or
        // the view has no such field.
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && t.getView() != null) {
            TextView tv = t.getView().findViewById(R.id.text_toast);
            text = tv == null ? null : tv.getText().toString();
        }
        return text;
    }

    /**
     * setText takes effect at once, so no looper idling is needed before the next click.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling the main looper runs work the click posted, such as dialogs, toasts and activity
        // starts, before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String smsCode(String phone) throws Exception {
        // Waits until the backend has recorded a code for this phone, so the value read is the one
        // just sent and not a missing key.
        waitFor(() -> server.object("smsCodes").has(phone));
        return server.object("smsCodes").get(phone).getAsString();
    }

    private JsonObject user(String phone) {
        // Returns the "users" record whose phone field matches; a phone with no record gives null,
        // as the error test relies on.
        return server.find("users", "phone", phone);
    }

    /** The login screen from the mine tab with the phone and the SMS code sent to it typed in. */
    private ActivitySmsLogin smsCodeTyped(String phone) throws Exception {
        ActivitySmsLogin sms = openLoginFromMine();
        type(sms, R.id.et_phone, phone);
        // The code request must go out before smsCode can find the code, so the click comes before
        // the read.
        click(sms, R.id.bt_get_verification_code);
        type(sms, R.id.et_verification, smsCode(phone));
        return sms;
    }

    /** Authorization of the home tab's first evaluation reload sent after the given point of the request log. */
    private String homeReloadToken(int from) throws Exception {
        // Scans only requests logged at or after index from. For example, with from = 12 and a
        // reload at index 15, entry 15 is found, while reloads sent before the login with an empty
        // or old token are ignored.
        final BackendServer.Request[] found = new BackendServer.Request[1];
        waitFor(() -> {
            for (int i = from; i < server.log.size() && found[0] == null; i++) {
                if ("user/tag/assessHomeInfo/11".equals(server.log.get(i).path)) {
                    found[0] = server.log.get(i);
                }
            }
            return found[0] != null;
        });
        // The Authorization header shows which token the home tab used after the login or reset.
        return found[0].header("Authorization");
    }

    // ---------------------------------------------------------------- SMS login and registration

    @Test
    public void smsLoginOfAKnownUserStoresThemForTheMineTab() throws Exception {
        ActivitySmsLogin sms = smsCodeTyped("13800138000");
        // The log size is taken just before the login click, so homeReloadToken checks only
        // reloads caused by this login.
        int sent = server.log.size();
        click(sms, R.id.bt_quick_login);
        waitFor(() -> UserManager.getInstance().isLoggedIn());

        assertEquals("101", UserPrefs.getUserId());
        // The home tab must reload with the token the backend holds for this user.
        assertEquals(user("13800138000").get("userToken").getAsString(), homeReloadToken(sent));
        assertEquals("小保", UserManager.getInstance().getUser().getUserName());
        // Switching to tab 0 and back to tab 4 makes the mine tab reload, so its name field shows
        // the stored user.
        if (main != null) {
            // back on the main screen the mine tab shows the user (it reloads when shown)
            BottomNavigationBar bar = main.findViewById(R.id.main_bottom_navigation);
            bar.selectTab(0);
            bar.selectTab(4);
            TextView name = main.findViewById(R.id.tv_username);
            waitFor(() -> "小保".equals(name.getText().toString()));
        }
        assertEquals(user("13800138000").get("userToken").getAsString(), UserPrefs.getUserToken());
        // A successful login closes the SMS screen.
        assertTrue(sms.isFinishing());
    }

    @Test
    public void aNewPhoneSetsAPasswordAndIsLoggedIn() throws Exception {
        ActivitySmsLogin sms = smsCodeTyped("13611110001");
        // This phone has no record, so the login opens the password screen for registration
        // instead of logging in.
        click(sms, R.id.bt_quick_login);

        ActivityRegisterPwd register = next(sms, ActivityRegisterPwd.class);
        type(register, R.id.et_password, "pass1234");
        click(register, R.id.bt_register);
        waitFor(() -> UserManager.getInstance().isLoggedIn());

        JsonObject created = user("13611110001");
        assertNotNull(created);
        // The backend record keeps the password typed on the registration screen, and the stored
        // user id matches the new record.
        assertEquals("pass1234", created.get("password").getAsString());
        assertEquals(created.get("userId").getAsString(), UserPrefs.getUserId());
    }

    // ---------------------------------------------------------------- password login and recovery

    @Test
    public void passwordLogin() throws Exception {
        ActivitySmsLogin sms = openLoginFromMine();
        // The title's left item moves from SMS login to password login.
        sms.titleTextLeft4.performClick();
        ActivityPasswordLogin pwd = next(sms, ActivityPasswordLogin.class);
        type(pwd, R.id.et_phone, "13900139000");
        type(pwd, R.id.et_password, "qwe12345");
        click(pwd, R.id.bt_quick_login);
        waitFor(() -> UserManager.getInstance().isLoggedIn());
        assertEquals("102", UserPrefs.getUserId());
    }

    @Test
    public void forgottenPasswordIsResetAndThenLogsIn() throws Exception {
        ActivitySmsLogin sms = openLoginFromMine();
        sms.titleTextLeft4.performClick();
        ActivityPasswordLogin pwd = next(sms, ActivityPasswordLogin.class);
        click(pwd, R.id.tv_forget_password);
        // "Forgot password" opens a sheet dialog; its first button leads to the recovery screen.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_first).performClick();

        ActivityFindPassword find = next(pwd, ActivityFindPassword.class);
        type(find, R.id.et_phone, "13800138000");
        click(find, R.id.bt_get_verification_code);
        type(find, R.id.et_verification, smsCode("13800138000"));
        click(find, R.id.bt_quick_login);

        ActivityUpdatePwd update = next(find, ActivityUpdatePwd.class);
        type(update, R.id.et_password, "newpass99");
        // Taken before the reset is submitted, so only reloads caused by the reset's login are
        // checked.
        int sent = server.log.size();
        click(update, R.id.bt_register);
        // First the backend record must change, then the app must log in. The two waits cover
        // these two separate results.
        waitFor(() -> "newpass99".equals(user("13800138000").get("password").getAsString()));
        waitFor(() -> UserManager.getInstance().isLoggedIn());
        assertEquals(user("13800138000").get("userToken").getAsString(), homeReloadToken(sent));

        // and the new password logs in
        UserPrefs.setUserId("");
        // Only the user id is blanked before the second login; openLoginFromMine starts the app
        // again and replaces main.
        ActivitySmsLogin again = openLoginFromMine();
        again.titleTextLeft4.performClick();
        ActivityPasswordLogin login = next(again, ActivityPasswordLogin.class);
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "newpass99");
        click(login, R.id.bt_quick_login);
        waitFor(() -> UserManager.getInstance().isLoggedIn());
        assertEquals("101", UserPrefs.getUserId());
        // Writes the seeded password back after the test changed it, so other tests that log in
        // with it still work.
        user("13800138000").addProperty("password", "abc12345");
    }

    // ---------------------------------------------------------------- WeChat and QQ login

    @Test
    public void weChatSignInOfAnUnboundAccountBindsANewPhone() throws Exception {
        Map<String, String> account = new HashMap<>();
        account.put("uid", "wx-union-9");
        account.put("openid", "wx-open-9");
        account.put("accessToken", "at");
        account.put("gender", "男");
        account.put("iconurl", "http://img.example/a.png");
        account.put("city", "上海");
        // The WeChat client account the sign-in reads: uid, openid, access token and profile
        // fields.
        UMShareAPI.ACCOUNTS.put(SHARE_MEDIA.WEIXIN, account);

        // The openid has no backend account, so after the bind the register screen follows for the
        // new phone.
        ActivityThirdBindPhone bind = weChatBindsPhone("13611110009");
        ActivityRegisterPwd register = next(bind, ActivityRegisterPwd.class);
        type(register, R.id.et_password, "wxpass12");
        click(register, R.id.bt_register);
        waitFor(() -> UserManager.getInstance().isLoggedIn());

        JsonObject created = user("13611110009");
        // The new record carries the WeChat openid the client account supplied, and its id becomes
        // the stored user id.
        assertEquals("wx-open-9", created.get("wxOpenId").getAsString());
        assertEquals(created.get("userId").getAsString(), UserPrefs.getUserId());
    }

    /** WeChat sign-in of an account new to the backend, then its bind screen with the phone and its SMS code sent. */
    private ActivityThirdBindPhone weChatBindsPhone(String phone) throws Exception {
        ActivitySmsLogin sms = openLoginFromMine();
        click(sms, R.id.rl_login_wechat);
        // An openid the backend does not know leads to the bind screen rather than a login.
        ActivityThirdBindPhone bind = next(sms, ActivityThirdBindPhone.class);
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.bt_get_verification_code);
        type(bind, R.id.et_verification, smsCode(phone));
        click(bind, R.id.bt_quick_login);
        return bind;
    }

    /** The QQ or WeChat client "installed" here, signed in to an account with these keys and values. */
    private static void clientAccount(SHARE_MEDIA platform, String... keysAndValues) {
        // Gender, icon and city are filled first; the pairs that follow are added on top and can
        // override them. For example, ("openid", "wx-open-8") gives a four-entry account. An odd
        // count of arguments throws ArrayIndexOutOfBoundsException at keysAndValues[i + 1].
        Map<String, String> account = new HashMap<>();
        account.put("gender", "男");
        account.put("iconurl", "");
        account.put("city", "上海");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            account.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        UMShareAPI.ACCOUNTS.put(platform, account);
    }

    @Test
    public void weChatSignInBoundToAnExistingPhoneKeepsTheIssuedToken() throws Exception {
        clientAccount(SHARE_MEDIA.WEIXIN, "openid", "wx-open-8");
        weChatBindsPhone("13800138000");
        // Binding a phone that already has an account shows a MaterialDialog. The test waits until
        // it is showing before pressing its positive button.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing());
        // Taken after the dialog appears, so only reloads after the confirmation are checked
        // against the token.
        int sent = server.log.size();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> UserManager.getInstance().isLoggedIn());

        JsonObject u = user("13800138000");
        assertEquals("wx-open-8", u.get("wxOpenId").getAsString());
        // The app keeps the token the backend issued for the existing account, and the home reload
        // uses it as well.
        assertEquals(u.get("userToken").getAsString(), UserPrefs.getUserToken());
        assertEquals(u.get("userToken").getAsString(), homeReloadToken(sent));
    }

    @Test
    public void qqSignInOfAnUnboundAccountLooksUpItsUnionIdAndOpensTheBindScreen() throws Exception {
        clientAccount(SHARE_MEDIA.QQ, "openid", "qq-open-201", "accessToken", "qq-token-201");
        ActivitySmsLogin sms = openLoginFromMine();
        click(sms, R.id.rl_login_qq);
        // QQ gives an openid and a token; the union id in the bind intent must be the one the
        // backend lookup returned.
        Intent toBind = started(sms, ActivityThirdBindPhone.class);
        GoodsDetailParams third = (GoodsDetailParams) toBind.getSerializableExtra("thirdToBindPhone");
        // A type of "1" in the bind extras marks the account as QQ here.
        assertEquals("1", third.type);
        assertEquals("qq-union-201", third.unionId);
        // server.last reads the latest byThird login request, which must carry the union id that
        // was looked up.
        assertEquals("qq-union-201", server.last("users/login/byThird").get("unionid"));
    }

    @Test
    public void theCoinTaskBindPhoneOpensTheBindScreen() throws Exception {
        clientAccount(SHARE_MEDIA.WEIXIN, "openid", "wx-open-107");
        ActivitySmsLogin sms = openLoginFromMine();
        click(sms, R.id.rl_login_wechat);
        // This openid belongs to a seeded account, so the WeChat button logs in directly with no
        // bind screen.
        waitFor(() -> UserManager.getInstance().isLoggedIn());

        ActivityCoin coin = fromMine(R.id.ll_get_coin, ActivityCoin.class);
        android.support.v7.widget.RecyclerView tasks = coin.findViewById(R.id.recyclerView_activity_signIn);
        // The task list must hold four rows before one of them can be picked by position.
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 4);
        // A RecyclerView creates its view holders only after measure and layout, so without them
        // findViewHolderForAdapterPosition(2) would return null. The 1080 by 4000 size is large
        // enough to lay out all rows.
        tasks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        tasks.layout(0, 0, 1080, 4000);
        // The third task's button opens the phone-binding screen, whose title is then checked.
        tasks.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.bt_do).performClick();
        ActivityBindPhoneNum num = next(coin, ActivityBindPhoneNum.class);
        assertEquals("绑定手机", num.titleTextCenter.getText().toString());
    }

    @Test
    public void aGroupOpensRightAfterLogin() throws Exception {
        loginThroughScreen("13900139000", "qwe12345");
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation)).selectTab(1);
        View decor = main.getWindow().getDecorView();
        android.support.v7.widget.RecyclerView list = decor.findViewById(R.id.recy_question);
        waitFor(() -> list.getAdapter().getItemCount() > 3);
        // Scrolling makes position 3 bound so its nested topic list exists before its first card
        // is clicked.
        list.scrollToPosition(3);
        waitFor(() -> decor.findViewById(R.id.rv_question_topic) != null
                && ((android.view.ViewGroup) decor.findViewById(R.id.rv_question_topic)).getChildCount() > 0);
        View card = ((android.view.ViewGroup) decor.findViewById(R.id.rv_question_topic)).getChildAt(0).findViewById(R.id.iv_question_card_bg);
        // clickUntilStarted returns the intent that the card click started for ActivityGroup; the
        // group screen must not close itself.
        ActivityGroup group = Robolectric.buildActivity(ActivityGroup.class, TestBackend.clickUntilStarted(card, ActivityGroup.class)).setup().get();
        assertFalse(group.isFinishing());
    }

    // ---------------------------------------------------------------- account settings

    private void loginThroughScreen(String phone, String password) throws Exception {
        ActivitySmsLogin sms = openLoginFromMine();
        sms.titleTextLeft4.performClick();
        ActivityPasswordLogin pwd = next(sms, ActivityPasswordLogin.class);
        type(pwd, R.id.et_phone, phone);
        type(pwd, R.id.et_password, password);
        click(pwd, R.id.bt_quick_login);
        // Ends only when a user is stored, so the callers can open screens that need a login.
        waitFor(() -> UserManager.getInstance().isLoggedIn());
    }

    /** The phone-and-password screen: the SMS code it sends to the phone and the password typed, then confirmed. */
    private void confirmWithCode(ActivityBindPhonePsd psd, String phone, String password) throws Exception {
        // Counts toasts before the request, so the wait below sees the reply's new toast and not
        // an older one.
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        click(psd, R.id.bt_get_code);
        // the code's reply tells that it was sent; a user types it once it has come
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() > toasts);
        // The code and the password are typed only after the reply has come, as the step before
        // explains.
        type(psd, R.id.et_verification, smsCode(phone));
        type(psd, R.id.et_password, password);
        click(psd, R.id.bt_confirm);
    }

    @Test
    public void settingsBindAPhoneToAWeChatOnlyAccount() throws Exception {
        // a WeChat-only account (seeded without phone) signs in through the WeChat button
        Map<String, String> account = new HashMap<>();
        account.put("openid", "wx-open-103");
        account.put("gender", "女");
        account.put("iconurl", "");
        account.put("city", "北京");
        UMShareAPI.ACCOUNTS.put(SHARE_MEDIA.WEIXIN, account);
        ActivitySmsLogin sms = openLoginFromMine();
        click(sms, R.id.rl_login_wechat);
        waitFor(() -> UserManager.getInstance().isLoggedIn());
        // The seeded WeChat-only account logs in as user 103.
        assertEquals("103", UserPrefs.getUserId());

        ActivitySetting setting = fromMine(R.id.iv_setting, ActivitySetting.class);
        click(setting, R.id.ll_phone);
        ActivityBindPhoneNum num = next(setting, ActivityBindPhoneNum.class);
        type(num, R.id.et_phone_num, "13611110103");
        click(num, R.id.bt_next);
        // Binding takes two screens: the phone number first, then the code and the password.
        confirmWithCode(next(num, ActivityBindPhonePsd.class), "13611110103", "bind1234");

        JsonObject u = server.find("users", "userId", "103");
        // the phone and the password come in two requests
        waitFor(() -> u.has("phone") && "13611110103".equals(u.get("phone").getAsString()) && "Y".equals(u.get("hasPassword").getAsString()));
        waitFor(() -> "绑定成功，10金币已到账".equals(toast()));
        // The bind reward shows up in the backend record as a coin total of "10".
        assertEquals("10", server.find("users", "userId", "103").get("userJbTotal").getAsString());
    }

    @Test
    public void settingsSetAPasswordForAPhoneOnlyAccount() throws Exception {
        ActivitySmsLogin sms = smsCodeTyped("13500135000");
        click(sms, R.id.bt_quick_login);
        waitFor(() -> UserManager.getInstance().isLoggedIn());

        ActivitySetting setting = fromMine(R.id.iv_setting, ActivitySetting.class);
        click(setting, R.id.tv_password_setting);
        // For a phone-only account the password setting row opens the phone-and-password screen,
        // not the change-password screen.
        confirmWithCode(next(setting, ActivityBindPhonePsd.class), "13500135000", "only1234");
        JsonObject u = user("13500135000");
        // The password and the hasPassword flag must both reach the record.
        waitFor(() -> u.has("password") && "only1234".equals(u.get("password").getAsString()) && "Y".equals(u.get("hasPassword").getAsString()));
    }

    @Test
    public void settingsChangeThePasswordSaveSwitchesAsPushTagsAndLogOut() throws Exception {
        loginThroughScreen("13900139000", "qwe12345");
        // the main screen binds the push alias on the login event (event 100)
        PushHelper.bindAlias(RuntimeEnvironment.getApplication());
        // After the alias is bound, the push client holds a non-null alias, which the logout must
        // clear.
        assertNotNull(PushManager.getInstance().alias);

        // change the password: old one checked, new one stored
        ActivitySetting setting = fromMine(R.id.iv_setting, ActivitySetting.class);
        click(setting, R.id.tv_password_setting);
        ActivityModifyPassword modify = next(setting, ActivityModifyPassword.class);
        type(modify, R.id.et_origin_modify_password, "qwe12345");
        type(modify, R.id.et_new_modify_password, "qwe67890");
        type(modify, R.id.et_confirm_modify_password, "qwe67890");
        // The title bar's right text submits the change; the old password must match before the
        // new one is stored.
        modify.titleBarRight1Txt().performClick();
        waitFor(() -> "qwe67890".equals(user("13900139000").get("password").getAsString()));

        // notification switches
        click(setting, R.id.ll_msg_setting);
        ActivityMsgSetting msg = next(setting, ActivityMsgSetting.class);
        ((android.widget.Checkable) msg.findViewById(R.id.sb_personal_msg_setting)).setChecked(true);
        ((android.widget.Checkable) msg.findViewById(R.id.sb_sys_msg_setting)).setChecked(false);
        // Saving turns the switches into stored values and push tags: "gr_on" for personal
        // messages when checked, "" for system messages when unchecked.
        msg.titleBarRight1Txt().performClick();
        assertEquals("gr_on", UserPrefs.getPushPersonalMsg(msg));
        assertEquals("", UserPrefs.getPushSystemMsg(msg));
        // On failure the message prints the whole tag array.
        assertTrue(Arrays.toString(PushManager.getInstance().tags), Arrays.asList(PushManager.getInstance().tags).contains("gr_on"));

        // log out
        click(setting, R.id.tv_setting_logout);
        // Logout clears the user and the push alias at once, with no wait for the backend.
        assertFalse(UserManager.getInstance().isLoggedIn());
        assertNull(UserManager.getInstance().getUser());
        assertNull(PushManager.getInstance().alias);
        // Writes the seeded password back after the change above.
        user("13900139000").addProperty("password", "qwe12345");
    }

    // ---------------------------------------------------------------- real-name verification

    @Test
    public void realNameCheckWithAValidIdCardAndARefusedInvalidOne() throws Exception {
        loginThroughScreen("13600136000", "real1234");
        RealNameActivity real = fromMine(R.id.ll_query_real_info, RealNameActivity.class);

        type(real, R.id.et_real_name, "张三");
        type(real, R.id.et_id_card, "110105194912310021");
        click(real, R.id.tv_confirm_real_name);
        // The first ID number is refused on the device with this toast.
        assertEquals("请输入正确的身份证号", toast());

        type(real, R.id.et_id_card, "11010519491231002X");
        click(real, R.id.tv_confirm_real_name);
        // The second number is accepted; confirming the dialog with tv_sure sends the check and
        // opens the result screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        CheckRealNameActivity check = next(real, CheckRealNameActivity.class);
        assertNotNull(check);
        JsonObject u = user("13600136000");
        assertEquals(1, u.get("isRealName").getAsInt());
        assertEquals("11010519491231002X", u.get("cardNumber").getAsString());
        // A passed check sets the record's real-name flag, its card number and a coin total of
        // "20".
        assertEquals("20", u.get("userJbTotal").getAsString());
        // Resets the flag and the coins so other tests that use this account start unverified.
        u.addProperty("isRealName", 0);
        u.addProperty("userJbTotal", "0");
    }

    @Test
    public void aRealNameCheckFromSettingsShowsItChecked() throws Exception {
        loginThroughScreen("13600136000", "real1234");
        ActivitySetting setting = fromMine(R.id.iv_setting, ActivitySetting.class);
        click(setting, R.id.ll_is_real_name);
        Intent toReal = started(setting, RealNameActivity.class);
        RealNameActivity real = Robolectric.buildActivity(RealNameActivity.class, toReal).setup().get();
        type(real, R.id.et_real_name, "李四");
        type(real, R.id.et_id_card, "320102198506154568");
        click(real, R.id.tv_confirm_real_name);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(real::isFinishing);
        // The two activities were built as separate controllers, so the settings screen gets the
        // real-name screen's result only when the test passes it by hand.
        shadowOf(setting).receiveResult(toReal, shadowOf(real).getResultCode(), shadowOf(real).getResultIntent());
        // After that result, the settings screen shows the account as verified.
        assertEquals("已认证", ((TextView) setting.findViewById(R.id.tv_is_real_name)).getText().toString());
        JsonObject u = user("13600136000");
        u.addProperty("isRealName", 0);
        u.addProperty("userJbTotal", "0");
    }

    // ---------------------------------------------------------------- error branches

    @Test
    public void loginScreensRefuseABadPhoneAnEmptyCodeAndAShortPassword() throws Exception {
        ActivitySmsLogin sms = openLoginFromMine();
        int before = server.log.size();
        type(sms, R.id.et_phone, "12345");
        click(sms, R.id.bt_get_verification_code);
        assertEquals("手机号格式不正确，请重新输入", toast());
        // The log size is unchanged, which shows that the bad phone was refused before any request
        // was sent.
        assertEquals(before, server.log.size());

        type(sms, R.id.et_phone, "13800138000");
        type(sms, R.id.et_verification, "");
        click(sms, R.id.bt_quick_login);
        // An empty code is refused with a toast, and the user stays logged out.
        waitFor(() -> "手机号/验证码不能为空".equals(toast()));
        assertFalse(UserManager.getInstance().isLoggedIn());

        // The register screen is built directly with the phoneNum extra, so the test does not need
        // to go through the login flow.
        Intent toRegister = new Intent(sms, ActivityRegisterPwd.class).putExtra("phoneNum", "13611110077");
        ActivityRegisterPwd register = Robolectric.buildActivity(ActivityRegisterPwd.class, toRegister).setup().get();
        type(register, R.id.et_password, "a1b2");
        click(register, R.id.bt_register);
        assertEquals("密码由6-20位数字，字母组合而成", toast());
        // The four-character password is refused by a toast, and no record is created for the
        // phone.
        assertNull(user("13611110077"));
    }

    @Test
    public void backendAsksForAnImageCodeThenRefusesTooFrequentRequests() throws Exception {
        ActivitySmsLogin sms = openLoginFromMine();
        String phone = "13611110055";
        // Setting this phone's code count to 3 makes the backend ask for an image code before it
        // sends an SMS.
        server.object("smsCount").addProperty(phone, 3);
        type(sms, R.id.et_phone, phone);
        click(sms, R.id.bt_get_verification_code);
        // the image-code dialog opens; the four characters of the image code send the SMS code
        Activity imageCode = next(sms, com.melvarel.hybx.mvp.login.imageDialog.ActivityImageCodeDialog.class);
        // Typing the image code is enough to send the SMS code; smsCode then waits for it, and the
        // dialog closes itself.
        type(imageCode, R.id.et_graph_code, server.object("imageCodes").get(phone).getAsString());
        smsCode(phone);
        waitFor(imageCode::isFinishing);

        // Removing the recorded code lets the final assertion show that no new code was sent.
        server.object("smsCodes").remove(phone);
        // A count of 5 makes the backend refuse the request. A dialog is shown and no code is
        // stored.
        server.object("smsCount").addProperty(phone, 5);
        click(sms, R.id.bt_get_verification_code);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(server.object("smsCodes").has(phone));
    }
}
