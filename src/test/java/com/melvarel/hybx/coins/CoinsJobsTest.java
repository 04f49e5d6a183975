package com.melvarel.hybx.coins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.igexin.sdk.GTIntentService;
import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.getui.GeTuiIntentService;
import com.melvarel.hybx.getui.GeTuiPushService;
import com.melvarel.hybx.mvp.linkman.ActivityLinkMan;
import com.melvarel.hybx.mvp.linkman.add.ActivityAddLinkMan;
import com.melvarel.hybx.mvp.linkman.detail.ActivityLinkManDetail;
import com.melvarel.hybx.mvp.linkman.edit.ActivityEditLinkMan;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;
import com.melvarel.hybx.mvp.share.ActivityShare;
import com.melvarel.hybx.mvp.signIn.coin.ActivityCoin;
import com.melvarel.hybx.mvp.signIn.coin.v3.ActivityCoinV3;
import com.melvarel.hybx.mvp.signIn.mall.ActivityGoldMall;
import com.melvarel.hybx.mvp.signIn.mall.flow.ActivityGoldRecord;
import com.melvarel.hybx.mvp.webwiew.ActivityWebView;
import com.melvarel.hybx.mvp.webwiew.ActivityX5WebView;
import com.melvarel.hybx.utils.UserPrefs;
import com.sobot.chat.SobotApi;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/** Coins and sign-in (J18), contacts (J26), customer chat (J31), push (J32), sharing and web pages (J33). */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CoinsJobsTest {

    private static final int TAB_HOME = 0;
    private static final int TAB_MINE = 4;

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        UserPrefs.setVersionCode(Integer.MAX_VALUE - 1);
        UMShareAPI.ACCOUNTS.clear();
    }

    // ------------------------------------------------------------------ J18 coins

    @Test
    public void signInAddsTheDaysCoinsOnceAndTheRecordGrows() throws Exception {
        JsonObject user = login("9101", "tk-coins-9101");
        ActivityCoin coin = build(fromTab(TAB_MINE, R.id.ll_get_coin, ActivityCoin.class));
        TextView total = coin.findViewById(R.id.tv_goldNumber_activity_signIn);
        waitFor(() -> "我的金币：0".contentEquals(total.getText()));

        coin.findViewById(R.id.bt_signin).performClick();
        waitFor(() -> "我的金币：5".contentEquals(total.getText()));
        assertEquals("已签到", ((TextView) coin.findViewById(R.id.bt_signin)).getText().toString());
        assertEquals("5", user.get("userJbTotal").getAsString());

        // the record list (Mine > tv_user_coin) shows the sign-in
        ActivityGoldRecord records = Robolectric.buildActivity(ActivityGoldRecord.class).setup().get();
        waitFor(() -> findText(records.getWindow().getDecorView(), "每日签到") != null);
        assertNotNull(server.last("userTask/jbRecord/list"));

        // a second sign-in the same day: the screen no longer asks, and the server refuses
        int saves = count("userTask/userSign/save");
        ActivityCoin again = Robolectric.buildActivity(ActivityCoin.class).setup().get();
        TextView button = again.findViewById(R.id.bt_signin);
        waitFor(() -> "已签到".contentEquals(button.getText()));
        button.performClick();
        idle();
        assertEquals(saves, count("userTask/userSign/save"));
        JsonObject refused = post("userTask/userSign/save", "userId=9101");
        assertEquals(10071, refused.get("code").getAsInt());
        assertEquals("5", user.get("userJbTotal").getAsString());
    }

    @Test
    public void aRewardedShareAddsTheShareCoins() throws Exception {
        JsonObject user = login("9102", "tk-coins-9102");
        UMShareAPI.ACCOUNTS.put(SHARE_MEDIA.WEIXIN, new HashMap<>());
        ActivityCoin coin = Robolectric.buildActivity(ActivityCoin.class).setup().get();
        RecyclerView tasks = coin.findViewById(R.id.recyclerView_activity_signIn);
        waitFor(() -> tasks.getAdapter().getItemCount() == 4);
        holderAt(tasks, 1).itemView.findViewById(R.id.bt_do).performClick();
        Intent next = nextStarted(ActivityShare.class);
        assertTrue(next.getBooleanExtra("getCoin", false));

        ActivityShare share = build(next);
        share.findViewById(R.id.rl_share_friends).performClick();
        waitFor(() -> "10".equals(user.get("userJbTotal").getAsString()));
        // event 122 makes the coin screen reload its total
        TextView total = coin.findViewById(R.id.tv_goldNumber_activity_signIn);
        waitFor(() -> "我的金币：10".contentEquals(total.getText()));
        assertEquals("我的金币：10", total.getText().toString());
    }

    @Test
    public void theGoldMallListsItsGoods() throws Exception {
        login("9103", "tk-coins-9103");
        ActivityCoin coin = Robolectric.buildActivity(ActivityCoin.class).setup().get();
        waitFor(() -> server.last("userTask/goldPage/list") != null);
        coin.findViewById(R.id.rl_coin_mall).performClick();
        ActivityGoldMall mall = build(nextStarted(ActivityGoldMall.class));
        View decor = mall.getWindow().getDecorView();
        waitFor(() -> findText(decor, "金币0个") != null);
        RecyclerView list = mall.findViewById(R.id.recyclerView_activity_goldMall);
        layout(list);
        assertNotNull(findText(decor, "京东E卡50元"));
        assertNotNull(findText(decor, "京东E卡100元"));
        assertNotNull(server.last("userTask/goldMall/list"));
    }

    // ------------------------------------------------------------------ J26 contacts

    @Test
    public void aContactIsAddedListedOpenedEditedPickedAndDeleted() throws Exception {
        login("9104", "tk-coins-9104");
        ActivityController<ActivityLinkMan> listing =
                Robolectric.buildActivity(ActivityLinkMan.class, fromTab(TAB_MINE, R.id.ll_link_man, ActivityLinkMan.class)).setup();
        ActivityLinkMan links = listing.get();
        waitFor(() -> server.last("shop/query/contacts/list") != null);

        links.findViewById(R.id.ll_iv_add_link_man).performClick();
        ActivityAddLinkMan add = build(nextStarted(ActivityAddLinkMan.class));
        fillContact(add, "李四", "440304199001010011", "13912345678", "lisi@example.com");
        add.findViewById(R.id.btn_save).performClick();
        waitFor(add::isFinishing);
        JsonObject saved = contactOf("9104", "李四");
        assertNotNull(saved);

        // back on the list it is shown; a click opens the detail
        listing.pause().resume();
        View decor = links.getWindow().getDecorView();
        RecyclerView list = links.findViewById(R.id.recyclerView);
        waitFor(() -> { layout(list); return findText(decor, "李四") != null; });
        rowOf(findText(decor, "李四")).performClick();
        Intent toDetail = nextStarted(ActivityLinkManDetail.class);
        assertEquals(saved.get("contactsId").getAsString(), toDetail.getStringExtra("toLinkManDetail"));
        ActivityLinkManDetail detail = build(toDetail);
        waitFor(() -> "13912345678".contentEquals(((TextView) detail.findViewById(R.id.phoneNumber)).getText()));

        // edit the phone number
        detail.findViewById(R.id.btn_edit).performClick();
        ActivityEditLinkMan edit = build(nextStarted(ActivityEditLinkMan.class));
        EditText phone = edit.findViewById(R.id.phoneNumber);
        waitFor(() -> "13912345678".contentEquals(phone.getText()));
        phone.setText("13700000000");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(edit::isFinishing);
        assertEquals("13700000000", saved.get("phoneNumber").getAsString());

        // an order form picks it (InsuredInfoAdapter's intent) and gets its id back
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), ActivityLinkMan.class)
                .putExtra("postToLinkMan", true).putExtra("contactPosition", 0);
        ActivityLinkMan picker = build(pick);
        View pickDecor = picker.getWindow().getDecorView();
        RecyclerView pickList = picker.findViewById(R.id.recyclerView);
        waitFor(() -> { layout(pickList); return findText(pickDecor, "李四") != null; });
        rowOf(findText(pickDecor, "李四")).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(saved.get("contactsId").getAsString(), shadowOf(picker).getResultIntent().getStringExtra("constractId"));

        // delete from the edit screen
        ActivityEditLinkMan edit2 = build(new Intent(RuntimeEnvironment.getApplication(), ActivityEditLinkMan.class)
                .putExtra("toLinkManDetail", saved.get("contactsId").getAsString()));
        edit2.titleTextLeft4.performClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> contactOf("9104", "李四") == null);
        assertNotNull(nextStarted(ActivityLinkMan.class));
    }

    @Test
    public void theContactFormChecksNameIdCardPhoneAndEmail() throws Exception {
        login("9105", "tk-coins-9105");
        ActivityAddLinkMan add = Robolectric.buildActivity(ActivityAddLinkMan.class).setup().get();
        int before = count("shop/query/contacts/save");

        fillContact(add, "Tom", "440304199001010011", "13912345678", "");
        add.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("请输入正确的联系人姓名", lastToast());

        fillContact(add, "王五", "440304199001010012", "13912345678", "");
        add.findViewById(R.id.btn_save).performClick();
        idle();
        assertEquals("请输入正确的联系人证件号", lastToast());
        assertEquals(before, count("shop/query/contacts/save"));

        fillContact(add, "王五", "440304199001010011", "1391234", "");
        add.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "请输入正确的手机号".equals(lastToast()));
        assertEquals("请输入正确的手机号", lastToast());

        fillContact(add, "王五", "440304199001010011", "13912345678", "wang@");
        add.findViewById(R.id.btn_save).performClick();
        waitFor(() -> "请输入正确的邮箱".equals(lastToast()));
        assertEquals("请输入正确的邮箱", lastToast());
        assertFalse(add.isFinishing());
        assertNull(contactOf("9105", "王五"));

        fillContact(add, "王五", "440304199001010011", "13912345678", "");
        add.findViewById(R.id.btn_save).performClick();
        waitFor(add::isFinishing);
        assertNotNull(contactOf("9105", "王五"));
    }

    // ------------------------------------------------------------------ J33 sharing and web pages

    @Test
    public void aProductIsSharedThroughTheShareScreen() throws Exception {
        login("9106", "tk-coins-9106");
        UMShareAPI.ACCOUNTS.put(SHARE_MEDIA.QQ, new HashMap<>());
        ActivityX5WebView page = openX5("http://127.0.0.1/product/1");
        Object app = jsBridge(page, "bxjApp");
        call(app, "getShare", "{\"shareUrl\":\"http://127.0.0.1/p?id=1\",\"shareTitle\":\"安心意外\",\"shareDec\":\"d\",\"shareImg\":\"http://127.0.0.1/i.png\"}");
        idle();
        assertEquals(View.VISIBLE, page.titleImageLeft3.getVisibility());
        page.titleImageLeft3.performClick();
        Intent toShare = nextStarted(ActivityShare.class);
        assertEquals("goodsDetailShareCount", toShare.getStringExtra("shareStat"));
        assertEquals("http://127.0.0.1/p?share_user=9106&id=1", toShare.getStringExtra("url"));

        int before = count("shop/share/app/product");
        ActivityShare share = build(toShare);
        share.findViewById(R.id.rl_share_qq).performClick();
        waitFor(() -> count("shop/share/app/product") > before);
        assertEquals("tk-coins-9106", server.last("shop/share/app/product").header("Authorization"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webPagesOpenAndTheirSignInBridgeOpensTheCoinScreen() throws Exception {
        login("9107", "tk-coins-9107");
        // X5 page: the gold mall's exchange record
        ActivityCoin coin = Robolectric.buildActivity(ActivityCoin.class).setup().get();
        coin.findViewById(R.id.rl_coin_mall).performClick();
        ActivityGoldMall mall = build(nextStarted(ActivityGoldMall.class));
        waitFor(() -> server.last("userTask/goldMall/list") != null);
        mall.findViewById(R.id.rl_exchange_activity_goldMall).performClick();
        ActivityX5WebView x5 = build(nextStarted(ActivityX5WebView.class));
        call(jsBridge(x5, "javaMethod"), "signIn");
        idle();
        assertNotNull(nextStarted(ActivityCoin.class));
        assertTrue(x5.isFinishing());

        // plain web page: the coin screen's invite task
        RecyclerView tasks = coin.findViewById(R.id.recyclerView_activity_signIn);
        waitFor(() -> tasks.getAdapter().getItemCount() == 4);
        holderAt(tasks, 0).itemView.findViewById(R.id.bt_do).performClick();
        ActivityWebView web = build(nextStarted(ActivityWebView.class));
        android.webkit.WebView platform = web.findViewById(R.id.web_view);
        assertTrue(shadowOf(platform).getLastLoadedUrl().endsWith("?userId=9107"));
        call(shadowOf(platform).getJavascriptInterface("javaMethod"), "signIn");
        idle();
        assertNotNull(nextStarted(ActivityCoinV3.class));
    }

    // ------------------------------------------------------------------ J31 customer chat

    @Test
    public void customerChatOpensFromHome() throws Exception {
        login("9108", "tk-coins-9108");
        SobotApi.lastChat = null;
        MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation)).selectTab(TAB_HOME);
        View decor = main.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(R.id.iv_service_contract) != null);
        decor.findViewById(R.id.iv_service_contract).performClick();
        assertNotNull(SobotApi.lastChat);
        assertEquals("9108", SobotApi.lastChat.getUid());
    }

    // ------------------------------------------------------------------ J32 push

    @Test
    public void aPushMessageOfEachTypeOpensItsScreen() throws Exception {
        login("9109", "tk-coins-9109");
        Robolectric.buildActivity(MainActivityV4.class).setup();
        String mvp = "com.melvarel.hybx.mvp.";
        assertEquals(mvp + "mall.order.detail.ActivityMallOrderDetail",
                pushTarget("{\"type\":0,\"messageType\":4,\"orderNumber\":\"O-1\"}"));
        assertEquals(mvp + "mall.detailv2.ActivityInsuranceDetailV2",
                pushTarget("{\"type\":0,\"messageType\":2,\"productId\":\"P-1\"}"));
        assertEquals(mvp + "mainactivity.fragment.h5goods.ActivityH5Goods",
                pushTarget("{\"type\":0,\"messageType\":2,\"detailH5\":\"http://127.0.0.1/h5\"}"));
        assertEquals(mvp + "mall.discount.show.activity.ActivityDiscount",
                pushTarget("{\"type\":0,\"messageType\":3}"));
        assertEquals(mvp + "webwiew.ActivityX5WebView",
                pushTarget("{\"type\":0,\"messageType\":5,\"activityUrl\":\"http://127.0.0.1/a\"}"));
        assertEquals(mvp + "detail.answer.ActivityAnswerDetail",
                pushTarget("{\"type\":0,\"messageType\":1,\"articleType\":\"10003\",\"articleId\":\"7\"}"));
        assertEquals(mvp + "detail.group.ActivityDetailGroup",
                pushTarget("{\"type\":1,\"articleType\":\"10002\",\"articleId\":\"8\"}"));
        assertEquals(mvp + "topic.ActivityInfoTopic",
                pushTarget("{\"type\":1,\"articleType\":\"10013\",\"articleId\":\"9\"}"));
        assertEquals(mvp + "detail.info.ActivityDetailInfo",
                pushTarget("{\"type\":1,\"articleType\":\"10001\",\"articleId\":\"10\"}"));
        assertEquals(mvp + "message.ActivityMessage", pushTarget("{\"type\":6}"));
        // type 4 only refreshes (event 117): no notification
        assertNull(pushTarget("{\"type\":4}"));
    }

    // ------------------------------------------------------------------ helpers

    /** A signed-in user of the stand-in, stored as the login screen stores it. */
    private JsonObject login(String userId, String token) {
        JsonObject user = server.find("users", "userId", userId);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("userId", Integer.parseInt(userId));
            user.addProperty("userName", "用户" + userId);
            user.addProperty("userImage", "");
            user.addProperty("userJbTotal", "0");
            user.addProperty("isRealName", 0);
            server.list("users").add(user);
        }
        user.addProperty("userToken", token);
        UserPrefs.setUserId(userId);
        UserPrefs.setUserToken(token);
        return user;
    }

    /** MainActivityV4, a tab, a click on one of its views: the Intent that click starts. */
    private Intent fromTab(int tab, int viewId, Class<? extends Activity> expected) throws Exception {
        MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation)).selectTab(tab);
        View decor = main.getWindow().getDecorView();
        waitFor(() -> decor.findViewById(viewId) != null && decor.findViewById(viewId).isShown());
        decor.findViewById(viewId).performClick();
        idle();
        Intent next = nextStarted(expected);
        assertNotNull("the tab opens " + expected.getSimpleName(), next);
        return next;
    }

    /** The next started activity of that class (others started meanwhile are skipped), or null. */
    private static Intent nextStarted(Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T build(Intent intent) throws Exception {
        assertNotNull(intent);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private ActivityX5WebView openX5(String url) throws Exception {
        com.melvarel.hybx.utils.Navigator.openX5WebView(url, "");
        return build(nextStarted(ActivityX5WebView.class));
    }

    private static Object jsBridge(ActivityX5WebView page, String name) {
        com.tencent.smtt.sdk.WebView x5 = page.findViewById(R.id.web_view);
        return shadowOf((android.webkit.WebView) x5.getView()).getJavascriptInterface(name);
    }

    private static void call(Object bridge, String method, String... args) throws Exception {
        assertNotNull(bridge);
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        m.setAccessible(true);
        m.invoke(bridge, (Object[]) args);
    }

    /** Hands a pass-through message to the push service and runs the intent service it goes on to. */
    private String pushTarget(String body) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        nm.cancelAll();
        JsonObject payload = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        payload.addProperty("title", "标题");
        payload.addProperty("content", "内容");
        Intent in = new Intent(app, GeTuiPushService.class)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.toString().getBytes("UTF-8"));
        Robolectric.buildService(GeTuiPushService.class, in).create().startCommand(0, 1);
        Intent handed = shadowOf(app).getNextStartedService();
        assertNotNull(handed);
        assertEquals(GeTuiIntentService.class.getName(), handed.getComponent().getClassName());
        GeTuiIntentService service = Robolectric.buildService(GeTuiIntentService.class, handed).create().get();
        Method handle = GTIntentService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, handed);
        idle();
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        if (shown.isEmpty()) {
            return null;
        }
        assertEquals(1, shown.size());
        assertEquals("标题", shadowOf(shown.get(0)).getContentTitle().toString());
        return shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName();
    }

    private static void fillContact(Activity form, String name, String card, String phone, String email) {
        ((EditText) form.findViewById(R.id.realName)).setText(name);
        ((EditText) form.findViewById(R.id.cardNumber)).setText(card);
        ((EditText) form.findViewById(R.id.phoneNumber)).setText(phone);
        ((EditText) form.findViewById(R.id.email)).setText(email);
    }

    private JsonObject contactOf(String userId, String name) {
        for (JsonElement e : server.list("contacts")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("userId").getAsString().equals(userId) && c.get("realName").getAsString().equals(name)) {
                return c;
            }
        }
        return null;
    }

    private JsonObject post(String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return com.google.gson.JsonParser.parseString(new String(c.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
    }

    private int count(String path) {
        int n = 0;
        for (BackendServer.Request r : server.log) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    /** The app's toasts carry their text in layout_toast's text_toast. */
    private static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView text = toast.getView().findViewById(R.id.text_toast);
            if (text != null) {
                return text.getText().toString();
            }
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    private static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder;
    }

    /** The list row that holds a view (the child of the RecyclerView). */
    private static View rowOf(View view) {
        View v = view;
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Replies come on OkHttp threads: idle the main looper until the condition holds (max 5 s). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 250; i++) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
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
}
