package com.melvarel.hybx.mall;

import static com.melvarel.hybx.mall.MallTestSupport.addContact;
import static com.melvarel.hybx.mall.MallTestSupport.click;
import static com.melvarel.hybx.mall.MallTestSupport.findText;
import static com.melvarel.hybx.mall.MallTestSupport.idCard;
import static com.melvarel.hybx.mall.MallTestSupport.lastOrder;
import static com.melvarel.hybx.mall.MallTestSupport.lastToast;
import static com.melvarel.hybx.mall.MallTestSupport.nextOf;
import static com.melvarel.hybx.mall.MallTestSupport.pauseForTapGuard;
import static com.melvarel.hybx.mall.MallTestSupport.pickContact;
import static com.melvarel.hybx.mall.MallTestSupport.signIn;
import static com.melvarel.hybx.mall.MallTestSupport.signOut;
import static com.melvarel.hybx.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.melvarel.hybx.Finger;
import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.mall.dialogFracture.jobselect.ActivityHealthTell;
import com.melvarel.hybx.mvp.mall.dialogv2.ActivityPreviewDialogV2;
import com.melvarel.hybx.mvp.mall.post.ActivityPostOrderV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** J8 through the plan screens of the products the store sells with their own plan dialog: 1043, 1022/1023, 1065, 1057, 1059. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp")
public class PlanDialogPurchaseTest {

    private BackendServer server;
    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    @Before
    public void setUp() {
        server = TestBackend.start();
        signOut();
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The store tab, the category's tab and the product's row, each by finger; returns the detail screen. */
    private ActivityInsuranceDetailV2 fromStore(String category, String product) throws Exception {
        MainActivityV4 main = open(MainActivityV4.class, new Intent());
        View root = main.getWindow().getDecorView();
        Finger.tap(shown(root, "商城"));
        android.support.v4.view.ViewPager pages = main.findViewById(R.id.vp_fragment_insurance_store);
        waitFor(() -> { // the tab strip settles once the categories have come
            Finger.tap(waitShown(root, category));
            return category.equals(String.valueOf(pages.getAdapter().getPageTitle(pages.getCurrentItem())));
        });
        try { waitShown(root, product); } catch (AssertionError e) { dump(root, ""); throw e; }
        View row = waitShown(root, product);
        pauseForTapGuard();
        Finger.tap(row);
        ActivityInsuranceDetailV2 d = open(ActivityInsuranceDetailV2.class, nextOf(main, ActivityInsuranceDetailV2.class));
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_product_name)).getText().toString().equals(product));
        pauseForTapGuard();
        Finger.tap(d.findViewById(R.id.bt_buy));
        return d;
    }

    /** The view on screen showing the text (pages of a pager beside the shown one are skipped). */
    private static View shown(View root, String text) {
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
    private static View waitShown(View root, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> {
            frames(root);
            return (found[0] = shown(root, text)) != null;
        });
        return found[0];
    }

    static void dump(View v, String ind) {
        android.graphics.Rect r = new android.graphics.Rect();
        boolean vis = v.getGlobalVisibleRect(r);
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + vis + " " + r + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(View v) throws Exception {
        pauseForTapGuard();
        Finger.tap(v);
    }

    /** Lets the screen draw a few frames (scrolls and page changes move on as it draws). */
    private static void frames(View root) {
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(360, 640, android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    /** Picks an entry of the list dialog the tap opened. */
    private static void choose(String entry) throws Exception {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getRecyclerView();
        MallTestSupport.layout(list);
        click((View) findText(list, entry).getParent());
    }

    // J8: 1043 - age band and copies price the plan, health questions, ActivityPostOrderV2 with a parent-child relation
    @Test
    public void childAccidentPlanPricesAgeAndCopiesAndCreatesTheOrder() throws Exception {
        signIn(server, "9301");
        String parent = idCard("19850611", true);
        String child = idCard("20190611", true);
        addContact("赵父", parent, "13900139001");
        addContact("赵子", child, "13900139002");
        ActivityInsuranceDetailV2 d = fromStore("健康险", "少儿意外医疗险");
        ActivityPreviewDialogV2 plan = open(ActivityPreviewDialogV2.class, nextOf(d, ActivityPreviewDialogV2.class));
        TextView money = plan.findViewById(R.id.bt_money);
        assertEquals("150.00元", money.getText().toString());
        tap(plan.findViewById(R.id.iv_taibao_minus_num));
        assertEquals("最少需购买1份", lastToast());
        tap(plan.findViewById(R.id.iv_taibao_add_num));
        assertEquals("300.00元", money.getText().toString());
        RecyclerView ages = plan.findViewById(R.id.recy_age);
        tap(findText(ages, "3-9周岁"));
        assertEquals("190.00元", money.getText().toString());
        tap(plan.findViewById(R.id.bt_make_sure));
        ActivityHealthTell health = open(ActivityHealthTell.class, nextOf(plan, ActivityHealthTell.class));
        tap(health.findViewById(R.id.bt_health_notice_no));
        ActivityPostOrderV2 form = open(ActivityPostOrderV2.class, nextOf(health, ActivityPostOrderV2.class));
        assertEquals("190.00元", ((TextView) form.findViewById(R.id.bt_money)).getText().toString());
        pickContact(form, form.findViewById(R.id.iv_arrow_down_3), "赵父");
        pickContact(form, form.findViewById(R.id.iv_arrow_down_4), "赵子");
        waitFor(() -> child.equals(((EditText) form.findViewById(R.id.et_license_data_2)).getText().toString()));
        type(form, R.id.et_email_data, "zhaofu@example.com");
        click(form.findViewById(R.id.rl_select_relationship));
        choose("父女");
        click(form.findViewById(R.id.bt_blue));
        click(form.findViewById(R.id.bt_make_sure));
        assertEquals("请选择正确的投被保人关系", lastToast());
        click(form.findViewById(R.id.rl_select_relationship));
        choose("父子");
        click(form.findViewById(R.id.bt_make_sure));
        waitFor(() -> server.last("shop/order/create") != null && "赵父".equals(lastOrder(server).get("realName").getAsString()));
        JsonObject order = lastOrder(server);
        assertEquals("1043", order.get("productId").getAsString());
        assertEquals("95.00", order.get("price").getAsString());
        assertEquals("2", order.get("purchases").getAsString());
        assertEquals("190.00", order.get("totalMoney").getAsString());
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertNotNull(nextOf(form, ActivityConfirmOrderV2.class).getSerializableExtra("toActivityConfirm2"));
    }
}
