/*
 * Robolectric tests, for a logged-in user against the test backend, of coin sign-in and its
 * records, a rewarded share, the gold mall, contacts and an order form picking one, the contact
 * form's checks, product sharing, a web page's JavaScript bridges, customer chat and push
 * notifications. setUp logs the seeded user 104 in through the backend's password login, stores
 * the returned user and token in UserManager, and removes that user's contacts so each contact
 * test starts from none. Most screens are reached through fromMine, which starts the app and taps
 * a mine-tab row using LoginJobsTest's helpers. Results are checked both on screen and in the
 * backend's lists and the me record, with waitFor covering the asynchronous replies.
 */
package com.melvarel.hybx.login;

import static com.melvarel.hybx.login.LoginJobsTest.next;
import static com.melvarel.hybx.login.LoginJobsTest.started;
import static com.melvarel.hybx.login.LoginJobsTest.toast;
import static com.melvarel.hybx.login.LoginJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.melvarel.hybx.Finger;
import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.module.EntityUser;
import com.melvarel.hybx.getui.GeTuiIntentService;
import com.melvarel.hybx.getui.GeTuiPushService;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.core.RxBus;
import com.melvarel.hybx.mvp.linkman.ActivityLinkMan;
import com.melvarel.hybx.mvp.linkman.add.ActivityAddLinkMan;
import com.melvarel.hybx.mvp.linkman.detail.ActivityLinkManDetail;
import com.melvarel.hybx.mvp.linkman.edit.ActivityEditLinkMan;
import com.melvarel.hybx.mvp.login.pwdLogin.ActivityPasswordLogin;
import com.melvarel.hybx.mvp.share.ActivityShare;
import com.melvarel.hybx.mvp.signIn.coin.ActivityCoin;
import com.melvarel.hybx.mvp.signIn.mall.ActivityGoldMall;
import com.melvarel.hybx.mvp.signIn.mall.flow.ActivityGoldRecord;
import com.melvarel.hybx.mvp.webwiew.ActivityX5WebView;
import com.melvarel.hybx.utils.UserPrefs;
import com.sobot.chat.SobotApi;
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

import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;

/**
 * Coins and sign-in, contacts, customer chat, push, sharing and in-app web
 * pages, for a logged-in user, with the screens opened as the mine tab's rows open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CoinContactJobsTest {

    private BackendServer server;
    /**
     * Backend record of user 104, found once in setUp; coins() reads it, so the tests rely on the
     * backend updating this same object when it awards coins.
     */
    private JsonObject me;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        // ACCOUNTS is static and shared across tests, so each test starts with none and the share
        // tests add only the account they use.
        UMShareAPI.ACCOUNTS.clear();
        // logged in as the seeded user 104 (the login screens have their own tests)
        JsonObject login = post("users/loginByPwd", null, "phone=13700137000&password=coin1234");
        // The login reply must carry code 10000 before its user and token are used.
        assertEquals(10000, login.get("code").getAsInt());
        // Storing both the user and the token makes the screens and requests opened later act as
        // user 104.
        UserManager.getInstance().saveUser(new Gson().fromJson(login.get("centerUserDto"), EntityUser.class));
        UserManager.getInstance().setToken(login.getAsJsonObject("header").get("token").getAsString());
        me = server.find("users", "userId", "104");
        JsonArray contacts = server.list("contacts");
        // Iterating backwards keeps the remaining indexes valid as entries are removed; a forward
        // loop would skip the element after each removal.
        for (int i = contacts.size() - 1; i >= 0; i--) {
            if ("104".equals(contacts.get(i).getAsJsonObject().get("userId").getAsString())) {
                contacts.remove(i);
            }
        }
    }

    @After
    public void tearDown() {
        UMShareAPI.ACCOUNTS.clear();
    }

    /** From the app's start: the mine tab's row, and the screen it opens. */
    private static <T extends Activity> T fromMine(int rowId, Class<T> type) throws Exception {
        // Each call starts the app afresh and stores its main activity in the static
        // LoginJobsTest.main before the row is tapped through LoginJobsTest.fromMine.
        LoginJobsTest.main = LoginJobsTest.startApp();
        return LoginJobsTest.fromMine(rowId, type);
    }

    /**
     * Unlike HomeJobsTest.post, this leaves out the Authorization header when auth is null, as for
     * the login and the repeated sign-in.
     */
    private JsonObject post(String path, String auth, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (auth != null) {
            c.setRequestProperty("Authorization", auth);
        }
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private int coins() {
        // The backend keeps userJbTotal as a string; a value that isn't a number would throw
        // NumberFormatException here.
        return Integer.parseInt(me.get("userJbTotal").getAsString());
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idles the main looper after the click so the work it posted, such as a toast or a started
     * activity, is done before the test looks.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView list) {
        // Exact 1080 by 4000 specs give the list a real size, so its first rows get views to find
        // and click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    // ---------------------------------------------------------------- coins and sign-in

    @Test
    public void signInAddsTheDaysCoinsOnceAndShowsInTheRecords() throws Exception {
        int before = coins();
        // the screen loads the coins on creation and again on start, and each reply shows the total
        // (and posts it, event 123): the tap waits for both, or the later one would show the old total
        int[] shown = new int[1];
        // Counts RxBus events of type 123; the subscription is dropped once both loads have
        // posted, so later totals are not counted.
        rx.Subscription totals = RxBus.getInstance().toObservable(EventMessage.class).subscribe(e -> shown[0] += e.type == 123 ? 1 : 0);
        ActivityCoin coin = fromMine(R.id.ll_get_coin, ActivityCoin.class);
        TextView gold = coin.findViewById(R.id.tv_goldNumber_activity_signIn);
        waitFor(() -> shown[0] == 2);
        totals.unsubscribe();
        assertEquals("我的金币：" + before, gold.getText().toString());

        // One sign-in is expected to add exactly 5 coins, checked both in the backend record and
        // on screen.
        click(coin, R.id.bt_signin);
        Button sign = coin.findViewById(R.id.bt_signin);
        waitFor(() -> "已签到".equals(sign.getText().toString()));
        assertEquals(before + 5, coins());
        assertEquals("我的金币：" + (before + 5), gold.getText().toString());
        // the week row marks the one day signed, not all seven
        assertEquals(View.VISIBLE, coin.findViewById(R.id.iv_week1).getVisibility());
        assertEquals(View.GONE, coin.findViewById(R.id.iv_week2).getVisibility());

        // the record list shows the sign-in
        ActivityGoldRecord record = fromMine(R.id.tv_user_coin, ActivityGoldRecord.class);
        RecyclerView list = record.mRecyclerView;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        layout(list);
        TextView row = list.findViewById(R.id.tv_mission_item_activity_goldRecord);
        assertEquals("每日签到 +5", row.getText().toString());

        // a second sign-in the same day: the screen shows it done and the backend refuses it
        ActivityCoin again = Robolectric.buildActivity(ActivityCoin.class).setup().get();
        Button sign2 = again.findViewById(R.id.bt_signin);
        waitFor(() -> "已签到".equals(sign2.getText().toString()));
        // Comparing the backend log's size before and after the tap shows that the already-signed
        // screen sends no request.
        int logged = server.log.size();
        click(again, R.id.bt_signin);
        assertEquals(logged, server.log.size());
        // The repeat is also posted straight to the backend, which must answer code 10071 and
        // leave the total at before + 5.
        assertEquals(10071, post("userTask/userSign/save", null, "userId=104").get("code").getAsInt());
        assertEquals(before + 5, coins());
    }

    @Test
    public void aRewardedShareFromTheCoinTasksAddsCoins() throws Exception {
        // The share below goes through this seeded WeChat account, and the test then expects 10
        // coins for it.
        UMShareAPI.ACCOUNTS.put(SHARE_MEDIA.WEIXIN, new HashMap<>(Collections.singletonMap("openid", "wx-104")));
        int before = coins();
        ActivityCoin coin = fromMine(R.id.ll_get_coin, ActivityCoin.class);
        RecyclerView tasks = coin.findViewById(R.id.recyclerView_activity_signIn);
        // Four tasks are expected, with the rewarded share at position 1.
        waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 4);
        layout(tasks);
        RecyclerView.ViewHolder shareRow = tasks.findViewHolderForAdapterPosition(1);
        shareRow.itemView.findViewById(R.id.bt_do).performClick();

        ActivityShare share = next(coin, ActivityShare.class);
        click(share, R.id.rl_share_wechat);
        waitFor(() -> coins() == before + 10);
        assertTrue(share.isFinishing() || "分享成功".equals(toast()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theGoldMallListsItsGoods() throws Exception {
        // Counts the earlier gold mall list requests, so the wait below can demand exactly two
        // more from this screen.
        long loads = server.log.stream().filter(r -> "userTask/goldMall/list".equals(r.path)).count();
        ActivityGoldMall mall = fromMine(R.id.ll_store_coin, ActivityGoldMall.class);
        RecyclerView list = mall.findViewById(R.id.recyclerView_activity_goldMall);
        // the screen loads its goods in initData and again in onStart; a row tapped while the second reply redraws the list has no position
        waitFor(() -> server.log.stream().filter(r -> "userTask/goldMall/list".equals(r.path)).count() == loads + 2 && list.getAdapter().getItemCount() >= 3);
        // The short sleep and the idle let the second reply's redraw settle before layout, so the
        // rows tapped below keep their positions.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
        TextView first = list.findViewById(R.id.tv_jdCard_item_activity_goldMall);
        assertNotNull(first);
        assertEquals("京东E卡50元", first.getText().toString());
        // only the good out of stock reads sold out
        StringBuilder soldOut = new StringBuilder();
        View soldOutGood = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View good = list.getChildAt(i);
            View mark = good.findViewById(R.id.bt_salesOut_activity_goldMall);
            // Rows without a visible sold-out mark are skipped; if two were marked, their names
            // would run together and fail the equality below.
            if (mark != null && mark.getVisibility() == View.VISIBLE) {
                soldOut.append(((TextView) good.findViewById(R.id.tv_jdCard_item_activity_goldMall)).getText());
                soldOutGood = good;
            }
        }
        assertEquals("话费充值30元", soldOut.toString());
        // a finger on the sold-out good opens nothing; on a good in stock, its exchange page
        mall.getWindow().getDecorView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Finger.tap(soldOutGood.findViewById(R.id.tv_jdCard_item_activity_goldMall));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Finger.tap(first);
        // A good in stock opens a web page whose GoodsDetailParams url carries a productCode
        // parameter.
        assertTrue(((com.melvarel.hybx.data.article.GoodsDetailParams) started(mall, ActivityX5WebView.class).getSerializableExtra("toQQx5WebView")).url.contains("productCode="));
    }

    // ---------------------------------------------------------------- contacts

    private JsonArray myContacts() {
        // Filters the backend's whole contacts list to user 104's entries; it is called afresh
        // each time, so each call reflects the backend's current list.
        JsonArray out = new JsonArray();
        for (JsonElement e : server.list("contacts")) {
            if ("104".equals(e.getAsJsonObject().get("userId").getAsString())) {
                out.add(e);
            }
        }
        return out;
    }

    @Test
    public void addListOpenEditAndDeleteAContact() throws Exception {
        ActivityLinkMan list = fromMine(R.id.ll_link_man, ActivityLinkMan.class);
        // Waits for the list request so the list screen has loaded before its title button is
        // tapped.
        waitFor(() -> server.last("shop/query/contacts/list") != null);
        // This title button opens the add screen here, and on the edit screen below it starts the
        // delete.
        list.titleTextLeft4.performClick();
        ActivityAddLinkMan add = next(list, ActivityAddLinkMan.class);
        type(add, R.id.realName, "李四");
        type(add, R.id.cardNumber, "320102198506154568");
        type(add, R.id.phoneNumber, "13911112222");
        type(add, R.id.email, "lisi@example.com");
        click(add, R.id.btn_save);
        // The add screen finishing shows that the save ran; the backend must then hold exactly one
        // contact for 104, since setUp removed the rest.
        waitFor(add::isFinishing);
        assertEquals(1, myContacts().size());
        String id = myContacts().get(0).getAsJsonObject().get("contactsId").getAsString();

        // back on the list: it reloads and shows the new contact
        ActivityLinkMan shown = Robolectric.buildActivity(ActivityLinkMan.class).setup().get();
        RecyclerView rows = shown.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() >= 1);
        layout(rows);
        TextView name = rows.findViewById(R.id.tv_name);
        assertEquals("李四", name.getText().toString());

        // open it (the list hands on the row's contact id) and edit the phone
        Intent toDetail = new Intent(shown, ActivityLinkManDetail.class).putExtra("toLinkManDetail", id);
        ActivityLinkManDetail detail = Robolectric.buildActivity(ActivityLinkManDetail.class, toDetail).setup().get();
        TextView detailName = detail.findViewById(R.id.realName);
        waitFor(() -> "李四".equals(detailName.getText().toString()));
        click(detail, R.id.btn_edit);
        ActivityEditLinkMan edit = next(detail, ActivityEditLinkMan.class);
        EditText phone = edit.findViewById(R.id.phoneNumber);
        // The edit form is filled in from the backend, so the test waits for the old phone number
        // before replacing it.
        waitFor(() -> "13911112222".equals(phone.getText().toString()));
        phone.setText("13911113333");
        click(edit, R.id.btn_save);
        // The new number is checked in the backend record, not on screen.
        waitFor(() -> "13911113333".equals(myContacts().get(0).getAsJsonObject().get("phoneNumber").getAsString()));

        // delete it from the edit screen
        ActivityEditLinkMan edit2 = Robolectric.buildActivity(ActivityEditLinkMan.class,
                new Intent(shown, ActivityEditLinkMan.class).putExtra("toLinkManDetail", id)).setup().get();
        edit2.titleTextLeft4.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete asks for confirmation in a MaterialDialog; pressing its positive action is
        // what the wait below expects to empty the list.
        com.afollestad.materialdialogs.MaterialDialog confirm =
                (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        waitFor(() -> myContacts().size() == 0);
    }

    @Test
    public void anOrderFormPicksAContactFromTheList() throws Exception {
        // The contact is created directly on the backend; the form values must already be
        // URL-encoded for this content type.
        post("shop/query/contacts/save", UserPrefs.getUserToken(),
                "userId=104&realName=%E7%8E%8B%E4%BA%94&cardNumber=11010519491231002X&phoneNumber=13922223333&email=");
        String id = myContacts().get(0).getAsJsonObject().get("contactsId").getAsString();
        // as ActivityPostOrderV2.toLinkMan opens the list
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), ActivityLinkMan.class).putExtra("postToLinkMan", true);
        ActivityLinkMan list = Robolectric.buildActivity(ActivityLinkMan.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() >= 1);
        layout(rows);
        ((View) rows.findViewById(R.id.tv_name).getParent()).performClick();
        assertTrue(list.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(id, shadowOf(list).getResultIntent().getStringExtra("constractId"));
        post("shop/query/contacts/delete", UserPrefs.getUserToken(), "contactsId=" + id);
    }

    @Test
    public void theContactFormChecksNameIdCardPhoneAndEmail() throws Exception {
        // Each save below has one wrong field and fixes the previous one, so the toasts show the
        // order of the checks: name, then ID card, then phone, then e-mail.
        ActivityAddLinkMan add = Robolectric.buildActivity(ActivityAddLinkMan.class).setup().get();
        type(add, R.id.realName, "x");
        type(add, R.id.cardNumber, "320102198506154568");
        type(add, R.id.phoneNumber, "13911112222");
        click(add, R.id.btn_save);
        assertEquals("请输入正确的联系人姓名", toast());

        type(add, R.id.realName, "李四");
        // Only the last character differs from the accepted number, so the ID check is expected to
        // catch a wrong check character.
        type(add, R.id.cardNumber, "320102198506154561");
        click(add, R.id.btn_save);
        assertEquals("请输入正确的联系人证件号", toast());

        type(add, R.id.cardNumber, "320102198506154568");
        type(add, R.id.phoneNumber, "1391111");
        click(add, R.id.btn_save);
        // Unlike the name and ID toasts, the phone and e-mail toasts are waited for rather than
        // read at once.
        waitFor(() -> "请输入正确的手机号".equals(toast()));

        type(add, R.id.phoneNumber, "13911112222");
        type(add, R.id.email, "lisi@");
        click(add, R.id.btn_save);
        waitFor(() -> "请输入正确的邮箱".equals(toast()));
        // None of the rejected saves reached the backend, and the form stays open.
        assertEquals(0, myContacts().size());
        assertFalse(add.isFinishing());
    }

    // ---------------------------------------------------------------- sharing and in-app web pages

    @Test
    public void aProductIsSharedThroughTheShareScreen() throws Exception {
        // A QQ account is seeded for this share, and success is counted in the backend's
        // productShares list.
        UMShareAPI.ACCOUNTS.put(SHARE_MEDIA.QQ, new HashMap<>(Collections.singletonMap("openid", "qq-104")));
        int before = server.list("productShares").size();
        // The intent carries the url, title, description and share-statistic key extras that the
        // share screen is opened with.
        Intent toShare = new Intent(RuntimeEnvironment.getApplication(), ActivityShare.class)
                .putExtra("url", "http://share.example/p/1").putExtra("title", "安心意外保障计划")
                .putExtra("des", "保障说明").putExtra("shareStat", "goodsDetailShareCount");
        ActivityShare share = Robolectric.buildActivity(ActivityShare.class, toShare).setup().get();
        click(share, R.id.rl_share_qq);
        waitFor(() -> server.list("productShares").size() == before + 1);
        // The new record sits at the old size's index and must belong to user 104.
        assertEquals("104", server.list("productShares").get(before).getAsJsonObject().get("userId").getAsString());
    }

    @Test
    public void anInAppWebPageCallsItsJsBridgeToOpenTheCoinScreen() throws Exception {
        GoodsDetailParams page = new GoodsDetailParams();
        // The page is simply a backend URL; the test checks only that it is loaded and that the
        // bridges answer.
        page.url = server.url() + "common/latestVersion";
        page.title = "活动";
        Intent toWeb = new Intent(RuntimeEnvironment.getApplication(), ActivityX5WebView.class).putExtra("toQQx5WebView", page);
        ActivityX5WebView web = Robolectric.buildActivity(ActivityX5WebView.class, toWeb).setup().get();
        com.tencent.smtt.sdk.WebView x5 = web.findViewById(R.id.web_view);
        // Under Robolectric the X5 view wraps a platform WebView, whose shadow records the loaded
        // URL and the registered JavaScript interfaces.
        android.webkit.WebView platform = (android.webkit.WebView) x5.getView();
        assertEquals(page.url, shadowOf(platform).getLastLoadedUrl());
        Object bridge = shadowOf(platform).getJavascriptInterface("javaMethod");
        // The bridge registered as javaMethod is looked up by name and its signIn is called
        // reflectively, as page JavaScript would call it; setAccessible covers a bridge class that
        // isn't public.
        Method signIn = bridge.getClass().getMethod("signIn");
        signIn.setAccessible(true);
        signIn.invoke(bridge);
        assertNotNull(started(web, ActivityCoin.class));
        // isLogin on the bxjApp interface returns a JSON string that must hold user 104's id as a
        // number.
        Object app = shadowOf(platform).getJavascriptInterface("bxjApp");
        String isLogin = (String) app.getClass().getMethod("isLogin").invoke(app);
        assertTrue(isLogin, isLogin.contains("\"userId\":104"));
    }

    // ---------------------------------------------------------------- customer chat

    @Test
    public void customerChatOpensWithTheUser() throws Exception {
        // lastChat is static and is reset, so the assertions see only the chat that this test
        // opens.
        SobotApi.lastChat = null;
        ActivityPasswordLogin pwd = Robolectric.buildActivity(ActivityPasswordLogin.class).setup().get();
        // The forget-password link opens a dialog whose second button starts customer chat.
        click(pwd, R.id.tv_forget_password);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_second).performClick();
        assertNotNull(SobotApi.lastChat);
        // The chat's user name and id come from the user that setUp logged in.
        assertEquals("金金", SobotApi.lastChat.getUname());
        assertEquals("104", SobotApi.lastChat.getUid());
    }

    // ---------------------------------------------------------------- push

    /** Hands a pass-through message to the push service, as Getui would, and returns the screen its notification opens. */
    private String pushOpens(String payload) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Registers the intent service that the push service hands delivered messages to.
        PushManager.getInstance().registerPushIntentService(app, GeTuiIntentService.class);
        Intent message = new Intent(app, GeTuiPushService.class)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8));
        // Starting the push service with the payload is expected to make it start
        // GeTuiIntentService with the message.
        Robolectric.buildService(GeTuiPushService.class, message).create().startCommand(0, 1);
        Intent delivered = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GeTuiIntentService.class.getName(), delivered.getComponent().getClassName());
        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class, delivered).create().get();
        // onHandleIntent is not public, so it is called reflectively on the built service, in
        // place of the service framework calling it.
        Method handle = GTIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, delivered);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification latest = null;
        // Takes the notification with the greatest when, with >= letting a later one win ties;
        // with no notification at all the method returns null.
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (latest == null || n.when >= latest.when) {
                latest = n;
            }
        }
        if (latest == null) {
            return null;
        }
        // The content PendingIntent's saved intent names the screen; cancelAll clears the
        // notifications so the next call cannot pick this one up.
        Intent opens = shadowOf(latest.contentIntent).getSavedIntent();
        nm.cancelAll();
        return opens.getComponent().getClassName();
    }

    @Test
    public void aPushMessageOfEachTypeOpensItsScreen() throws Exception {
        // Type 1 messages open an article screen chosen by articleType, type 0 messages a screen
        // chosen by messageType, and type 2 the message list.
        String mvp = "com.melvarel.hybx.mvp.";
        assertEquals(mvp + "detail.answer.ActivityAnswerDetail",
                pushOpens("{\"title\":\"t\",\"content\":\"c\",\"type\":1,\"articleId\":\"9\",\"articleType\":\"10003\"}"));
        assertEquals(mvp + "detail.info.ActivityDetailInfo",
                pushOpens("{\"title\":\"t\",\"content\":\"c\",\"type\":1,\"articleId\":\"9\",\"articleType\":\"10001\"}"));
        assertEquals(mvp + "mall.detailv2.ActivityInsuranceDetailV2",
                pushOpens("{\"title\":\"t\",\"content\":\"c\",\"type\":0,\"messageType\":2,\"productId\":\"1\"}"));
        assertEquals(mvp + "mall.discount.show.activity.ActivityDiscount",
                pushOpens("{\"title\":\"t\",\"content\":\"c\",\"type\":0,\"messageType\":3}"));
        assertEquals(mvp + "mall.order.detail.ActivityMallOrderDetail",
                pushOpens("{\"title\":\"t\",\"content\":\"c\",\"type\":0,\"messageType\":4,\"orderNumber\":\"N1\"}"));
        assertEquals(mvp + "webwiew.ActivityX5WebView",
                pushOpens("{\"title\":\"t\",\"content\":\"c\",\"type\":0,\"messageType\":5,\"activityUrl\":\"http://a.example\"}"));
        assertEquals(mvp + "message.ActivityMessage",
                pushOpens("{\"title\":\"t\",\"content\":\"c\",\"type\":2}"));
    }
}
