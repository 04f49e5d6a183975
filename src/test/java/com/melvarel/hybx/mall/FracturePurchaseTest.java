/*
 * Drives the fracture-plan purchase flows end to end under Robolectric, against a backend started
 * fresh for each test. Each test signs in, opens a product's detail screen either directly by
 * product id or by tapping through the store tab, and goes on to the plan screen. There it picks a
 * band, day option, plan or dates, passes any health screen, then fills and submits an order form.
 * Each next screen is built from the intent the previous one started. Results are checked on
 * screen (price labels, toasts) and in the backend's stored orders, which are counted right before
 * the valid submit so only the new order is read.
 */
package com.melvarel.hybx.mall;

import static com.melvarel.hybx.TestBackend.waitFor;
import static com.melvarel.hybx.mall.MallTestSupport.drawn;
import static com.melvarel.hybx.mall.MallTestSupport.confirmed;
import static com.melvarel.hybx.mall.MallTestSupport.findText;
import static com.melvarel.hybx.mall.MallTestSupport.footer;
import static com.melvarel.hybx.mall.MallTestSupport.idCard;
import static com.melvarel.hybx.mall.MallTestSupport.lastOrder;
import static com.melvarel.hybx.mall.MallTestSupport.lastToast;
import static com.melvarel.hybx.mall.MallTestSupport.nextOf;
import static com.melvarel.hybx.mall.MallTestSupport.pauseForTapGuard;
import static com.melvarel.hybx.mall.MallTestSupport.signIn;
import static com.melvarel.hybx.mall.MallTestSupport.switchOn;
import static com.melvarel.hybx.mall.MallTestSupport.tapOnScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.mall.dialogFracture.ActivityPreviewFracture;
import com.melvarel.hybx.mvp.mall.dialogFracture.jobselect.ActivityHealthTell;
import com.melvarel.hybx.mvp.mall.healthnotice.ActivityHealthNotice;
import com.melvarel.hybx.mvp.mall.post.ActivityPostOrderV2;
import com.melvarel.hybx.mvp.mall.post.bscheme.ActivityPostOrderExB;
import com.melvarel.hybx.mvp.mall.post.cscheme.ActivityPostOrderExC;
import com.melvarel.hybx.mvp.mall.post.escheme.ActivityPostOrderExE;
import com.melvarel.hybx.mvp.webwiew.ActivityX5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/** Buying the products of the fracture plan screen (ActivityPreviewFracture): each order form it leads to. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp")
public class FracturePurchaseTest {

    /**
     * Replaced in every setUp; the tests read its stored orders through list("orders") and
     * lastOrder.
     */
    private BackendServer server;
    /** Screens listening on the app's event bus (plan choices); closed after each test. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Every test starts from a new backend and signed out, so each signs in with its own
        // account before opening any screen.
        server = TestBackend.start();
        MallTestSupport.signOut();
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            // The controllers step down from the resumed state setup() left them in, in lifecycle
            // order: pause, then stop, then destroy.
            c.pause().stop().destroy();
        }
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume, so the screen is laid out and has started its
        // requests before the caller reads it; the controller is kept for close().
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The form's list row of the n-th insured (from 0), on screen. */
    private static View insuredRow(AbsListView list, int n) throws Exception {
        // Only rows that carry the relationship picker count as insured rows; a null result means
        // no such row is among the list's current children.
        return drawn(list, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View c = list.getChildAt(i);
                // List positions run one ahead of the insured index: position 0 is not an insured
                // row, so insured 0 sits at position 1 and insured 1 at position 2.
                if (c.findViewById(R.id.item_ll_insured_select_relationship) != null && list.getPositionForView(c) == n + 1) {
                    return c;
                }
            }
            return null;
        }, false);
    }

    /**
     * Reads the price label as text with its 元 suffix, e.g. 190.00元 once the 7-17 band is picked.
     */
    private static String money(Activity a) {
        return ((TextView) a.findViewById(R.id.bt_money)).getText().toString();
    }

    private static String born(int yearsAgo) {
        // BASIC_ISO_DATE gives yyyyMMdd, the same form as the literal birth dates passed to
        // idCard; the date is exactly yearsAgo years before today, so born(4) is four years old
        // whatever day the test runs.
        return LocalDate.now().minusYears(yearsAgo).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    private ActivityInsuranceDetailV2 detail(String productId) throws Exception {
        GoodsDetailParams params = new GoodsDetailParams();
        params.productId = productId;
        // The product id reaches the screen inside GoodsDetailParams under the extra key
        // toActivityGoodsDetail.
        ActivityInsuranceDetailV2 d = open(ActivityInsuranceDetailV2.class, new Intent().putExtra("toActivityGoodsDetail", params));
        // Waits until the product name label has text before the caller taps anything on the
        // screen.
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_product_name)).getText().length() > 0);
        return d;
    }

    /** The store tab, the category's tab and the product's row, each by finger; returns the detail screen. */
    private ActivityInsuranceDetailV2 fromStore(String category, String name) throws Exception {
        final MainActivityV4 main = open(MainActivityV4.class, new Intent());
        // The detail is built from the very intent MainActivityV4 started, so it sees the extras
        // the store row put in; waiting for the exact name also checks that the tapped row was the
        // requested product.
        MallTestSupport.tapInStore(main, category, name);
        Intent toDetail = nextOf(main, ActivityInsuranceDetailV2.class);
        ActivityInsuranceDetailV2 d = open(ActivityInsuranceDetailV2.class, toDetail);
        waitFor(() -> name.equals(((TextView) d.findViewById(R.id.tv_product_name)).getText().toString()));
        return d;
    }

    private ActivityPreviewFracture planScreen(ActivityInsuranceDetailV2 d) throws Exception {
        // Buy is tapped by finger; nextOf returns the intent the detail started for the plan
        // screen, which is then built and recorded like every other screen.
        tapOnScreen(d.findViewById(R.id.bt_buy));
        return open(ActivityPreviewFracture.class, nextOf(d, ActivityPreviewFracture.class));
    }

    /** The page the link opens, as the in-app web view is asked for it. */
    private static String opens(View link) throws Exception {
        // Every activity start the application recorded is drained until one targets
        // ActivityX5WebView; starts before it are dropped, so two calls in a row each see only
        // their own link's start.
        tapOnScreen(link);
        Intent web;
        while ((web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && !ActivityX5WebView.class.getName().equals(web.getComponent().getClassName())) {
            continue;
        }
        // The page address travels as the url field of a GoodsDetailParams under the key
        // toQQx5WebView.
        return ((GoodsDetailParams) web.getSerializableExtra("toQQx5WebView")).url;
    }

    private static void pickFromList(int position) throws Exception {
        // The latest dialog must be a MaterialDialog list; findViewByPosition returns only rows
        // already laid out, so frames is run on the dialog's root view first. position indexes the
        // dialog's items from 0.
        MaterialDialog list = (MaterialDialog) ShadowDialog.getLatestDialog();
        MallTestSupport.frames(list.getRecyclerView().getRootView());
        tapOnScreen(list.getRecyclerView().getLayoutManager().findViewByPosition(position));
    }

    private static void fillInsuredRow(View row, String relation, String name, String id) throws Exception {
        // The relationship comes first because its tap opens the list dialog read below; the
        // relation is looked up by its exact text among the dialog's items before the name and id
        // are typed into the row.
        tapOnScreen(row.findViewById(R.id.item_ll_insured_select_relationship));
        MaterialDialog list = (MaterialDialog) ShadowDialog.getLatestDialog();
        pickFromList(list.getItems().indexOf(relation));
        ((EditText) row.findViewById(R.id.et_name_data_b)).setText(name);
        ((EditText) row.findViewById(R.id.et_license_data_b)).setText(id);
    }

    // 1014: store tab > product > age band > health questions > ActivityPostOrderV2 > order on the confirm screen
    @Test
    public void childFractureFromTheStoreTabCreatesAnOrderOnThePostOrderForm() throws Exception {
        signIn(server, "9301");
        String holderId = idCard("19850611", true);
        // The saved contact is what pickContact picks below, and its id is what then fills the
        // holder's license field.
        MallTestSupport.addContact("赵一", holderId, "13500135001");
        ActivityPreviewFracture plan = planScreen(fromStore("意外险", "少儿骨折险"));
        // The plan screen opens at 100.00元 and the 7-17 band raises it to 190.00元; that band later
        // appears as planId 1017, and 190.00 as the order's totalMoney and the confirm screen's
        // sum.
        assertEquals("100.00元", money(plan));
        tapOnScreen(plan.findViewById(R.id.btn_7_17));
        assertEquals("190.00元", money(plan));
        tapOnScreen(plan.findViewById(R.id.bt_post_order));
        ActivityHealthTell tell = open(ActivityHealthTell.class, nextOf(plan, ActivityHealthTell.class));
        // The no answer on the health questions starts ActivityPostOrderV2, read with nextOf
        // below.
        tapOnScreen(tell.findViewById(R.id.bt_health_notice_no));
        final ActivityPostOrderV2 form = open(ActivityPostOrderV2.class, nextOf(tell, ActivityPostOrderV2.class));
        // Both links must open the in-app web view with the product's clause and notice addresses;
        // opens drains the started intents, so they are checked one after the other.
        assertEquals("https://example.invalid/clause.pdf", opens(form.findViewById(R.id.tv_ins_items)));
        assertEquals("https://example.invalid/notice.html", opens(form.findViewById(R.id.tv_customer_notice)));

        MallTestSupport.pickContact(form, form.findViewById(R.id.iv_arrow_down_3), "赵一");
        waitFor(() -> holderId.equals(((EditText) form.findViewById(R.id.et_license_data)).getText().toString()));
        ((EditText) form.findViewById(R.id.et_name_data_2)).setText("赵小一");
        ((EditText) form.findViewById(R.id.et_license_data_2)).setText(idCard(born(4), true));
        // bt_blue is the agreement toggle; it is set before the first submit so that the age check
        // is what stops it.
        tapOnScreen(form.findViewById(R.id.bt_blue));
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        // a four-year-old is outside the 7-17 band picked on the plan screen
        assertEquals(form.getString(R.string.toast_right_age_range), lastToast());
        // Counted only after the refused submit, so waiting for one more order shows the valid
        // submit alone created it.
        int before = server.list("orders").size();
        // born(10) falls inside the 7-17 band that the four-year-old missed.
        String childId = idCard(born(10), false);
        ((EditText) form.findViewById(R.id.et_license_data_2)).setText(childId);
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        waitFor(() -> server.list("orders").size() == before + 1);
        JsonObject order = lastOrder(server);
        assertEquals("1014", order.get("productId").getAsString());
        assertEquals("1017", order.get("planId").getAsString());
        assertEquals("190.00", order.get("totalMoney").getAsString());
        // The message argument is the whole insuredInfo text, so a failure shows what was sent in
        // place of the child's id.
        assertTrue(order.get("insuredInfo").getAsString(), order.get("insuredInfo").getAsString().contains(childId));
        // confirmed yields the form's intent to the confirm screen, which repeats the 190.00元
        // total.
        ActivityConfirmOrderV2 confirm = open(ActivityConfirmOrderV2.class, confirmed(form));
        assertEquals("190.00元", ((TextView) confirm.findViewById(R.id.tv_sum_data)).getText().toString());
    }

    // 1046: ninety days of square dancing for two insured on scheme C
    @Test
    public void squareDanceTakesNinetyDaysAndTwoInsuredOnSchemeC() throws Exception {
        signIn(server, "9302");
        String holderId = idCard("19700305", false);
        MallTestSupport.addContact("钱二", holderId, "13500135002");
        ActivityPreviewFracture plan = planScreen(detail("1046"));
        // Day options lie in a grid; the sixth option (child 5) prices one insured at 70.00元.
        GridView days = plan.findViewById(R.id.gv_range);
        tapOnScreen(days.getChildAt(5));
        assertEquals("70.00元", money(plan));
        tapOnScreen(plan.findViewById(R.id.bt_post_order));
        final ActivityPostOrderExC form = open(ActivityPostOrderExC.class, nextOf(plan, ActivityPostOrderExC.class));
        MallTestSupport.pickContact(form, form.findViewById(R.id.iv_arrow_down_a), "钱二");
        waitFor(() -> holderId.equals(((EditText) form.findViewById(R.id.et_license_data_a)).getText().toString()));
        AbsListView list = form.findViewById(R.id.lv_commit_order);
        fillInsuredRow(insuredRow(list, 0), "配偶", "孙三", idCard("19690101", true));
        // A second insured doubles the price: 2 × 70.00 = 140.00元, the totalMoney the order later
        // carries.
        tapOnScreen(footer(form, R.id.ll_add_insured));
        assertEquals("140.00元", ((TextView) form.findViewById(R.id.tv_money)).getText().toString());
        View second = insuredRow(list, 1);
        // born(70) lies past this cover's age limit, so the first submit is refused.
        fillInsuredRow(second, "父母", "李四", idCard(born(70), true));
        // The agreement button and the clause link sit in the list's footer, reached through
        // footer rather than findViewById.
        tapOnScreen(footer(form, R.id.bt_agree));
        assertEquals("https://example.invalid/clause.pdf", opens(footer(form, R.id.tv_ins_items)));
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        // square dancing covers up to 65
        assertEquals(form.getString(R.string.toast_right_age_range), lastToast());
        int before = server.list("orders").size();
        ((EditText) insuredRow(list, 1).findViewById(R.id.et_license_data_b)).setText(idCard(born(60), true));
        // a name typed and then erased is asked for, not sent as it was
        ((EditText) insuredRow(list, 1).findViewById(R.id.et_name_data_b)).setText("");
        // The row is looked up again before each edit, as list rows can be recycled; with the age
        // now valid, the erased name is the only fault left. The toast counts insured from 1, so
        // list index 1 is reported as number 2.
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        assertEquals("请填写被保人2的姓名", lastToast());
        ((EditText) insuredRow(list, 1).findViewById(R.id.et_name_data_b)).setText("李四");
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        waitFor(() -> server.list("orders").size() == before + 1);
        JsonObject order = lastOrder(server);
        assertEquals("1046", order.get("productId").getAsString());
        assertEquals("140.00", order.get("totalMoney").getAsString());
        // Both insured names must be in insuredInfo, so neither row was lost when the second was
        // added.
        assertTrue(order.get("insuredInfo").getAsString().contains("孙三") && order.get("insuredInfo").getAsString().contains("李四"));
        confirmed(form);
    }

    // 1048: the top plan for an eleven-day trip on scheme E
    @Test
    public void outboundTravelPricesTheTripOnItsThirdPlanOnSchemeE() throws Exception {
        signIn(server, "9303");
        String holderId = idCard("19800808", true);
        MallTestSupport.addContact("周五", holderId, "13500135003");
        ActivityPreviewFracture plan = planScreen(detail("1048"));
        RecyclerView plans = plan.findViewById(R.id.recyclerView_schame);
        // The product has three plans; position 2 is the top one and shows up as planId 10483 in
        // the order.
        assertEquals(3, plans.getAdapter().getItemCount());
        tapOnScreen(plans.getLayoutManager().findViewByPosition(2));
        tapOnScreen(plan.findViewById(R.id.rl_start_shiDai_date));
        // The start is two days ahead and the end ten days after it; both ends count, so 10 + 1 =
        // 11 days, priced at 430.00元 on the third plan.
        LocalDate start = LocalDate.now().plusDays(2);
        pickDate(start);
        tapOnScreen(plan.findViewById(R.id.rl_end_shiDai_date));
        pickDate(start.plusDays(10));
        assertEquals("共 11 天", ((TextView) plan.findViewById(R.id.tv_choose_total_day)).getText().toString());
        assertEquals("430.00元", money(plan));
        tapOnScreen(plan.findViewById(R.id.bt_post_order));
        final ActivityPostOrderExE form = open(ActivityPostOrderExE.class, nextOf(plan, ActivityPostOrderExE.class));
        MallTestSupport.pickContact(form, form.findViewById(R.id.iv_arrow_down_a), "周五");
        waitFor(() -> holderId.equals(((EditText) form.findViewById(R.id.et_license_data_a)).getText().toString()));
        AbsListView list = form.findViewById(R.id.lv_commit_order);
        // The license type has its own list dialog; item 0 is picked there before fillInsuredRow
        // sets the relationship, name and id.
        tapOnScreen(insuredRow(list, 0).findViewById(R.id.ll_choose_license_type_b));
        pickFromList(0); // 身份证
        String childId = idCard(born(12), false);
        fillInsuredRow(insuredRow(list, 0), "子女", "周小五", childId);
        ((EditText) footer(form, R.id.et_travel)).setText("日本");
        // The destination field and the agreement both sit in the list footer.
        tapOnScreen(footer(form, R.id.bt_agree));
        int before = server.list("orders").size();
        // No age or sex refusal is expected here: a single submit must add exactly one order.
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        waitFor(() -> server.list("orders").size() == before + 1);
        JsonObject order = lastOrder(server);
        assertEquals("1048", order.get("productId").getAsString());
        assertEquals("10483", order.get("planId").getAsString());
        assertEquals("430.00", order.get("totalMoney").getAsString());
        assertTrue(order.get("insuredInfo").getAsString().contains(childId));
        confirmed(form);
    }

    // 1015: the older band of pregnancy cover, health notice, the holder as the insured on scheme B with a job
    @Test
    public void pregnancyCoverTakesTheOlderBandAndAJobOnSchemeB() throws Exception {
        signIn(server, "9305");
        String manId = idCard("19880404", true);
        String womanId = idCard(born(33), false);
        MallTestSupport.addContact("吴六", manId, "13500135005");
        MallTestSupport.addContact("郑七", womanId, "13500135006");
        ActivityPreviewFracture plan = planScreen(fromStore("健康险", "孕妇意外险"));
        // The 31-40 band prices the cover at 300.00元, the order's later totalMoney.
        tapOnScreen(plan.findViewById(R.id.btn_31_40));
        assertEquals("300.00元", money(plan));
        tapOnScreen(plan.findViewById(R.id.bt_post_order));
        // This product passes through ActivityHealthNotice rather than ActivityHealthTell on its
        // way to scheme B's form.
        ActivityHealthNotice notice = open(ActivityHealthNotice.class,
                nextOf(plan, ActivityHealthNotice.class));
        tapOnScreen(notice.findViewById(R.id.bt_health_notice_no));
        final ActivityPostOrderExB form = open(ActivityPostOrderExB.class,
                nextOf(notice, ActivityPostOrderExB.class));
        switchOn(form.findViewById(R.id.switch_b)); // the holder is the insured
        MallTestSupport.pickContact(form, form.findViewById(R.id.iv_arrow_down_a), "吴六");
        waitFor(() -> manId.equals(((EditText) form.findViewById(R.id.et_license_data_a)).getText().toString()));
        // pickJob fills the holder's job, which reaches the order as a jobType key inside
        // insuredInfo.
        MallTestSupport.pickJob(form, form.findViewById(R.id.rl_select_job_a));
        tapOnScreen(form.findViewById(R.id.bt_agree));
        // The contact made with idCard(…, true) is refused on sex; the one made with false is
        // accepted below.
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        // the cover is for women
        assertEquals(form.getString(R.string.toast_right_sex_women), lastToast());
        int before = server.list("orders").size();
        // Picking another contact replaces the holder, and with the switch on the insured too; the
        // wait on the license field shows the swap took.
        MallTestSupport.pickContact(form, form.findViewById(R.id.iv_arrow_down_a), "郑七");
        waitFor(() -> womanId.equals(((EditText) form.findViewById(R.id.et_license_data_a)).getText().toString()));
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        waitFor(() -> server.list("orders").size() == before + 1);
        JsonObject order = lastOrder(server);
        assertEquals("1015", order.get("productId").getAsString());
        // cardNumber carries the holder's id, here the accepted contact's.
        assertEquals(womanId, order.get("cardNumber").getAsString());
        assertEquals("300.00", order.get("totalMoney").getAsString());
        assertTrue(order.get("insuredInfo").getAsString(), order.get("insuredInfo").getAsString().contains("\"jobType\""));
        confirmed(form);
    }

    /**
     * Sets the latest date dialog to the day and confirms it; DatePicker months run from 0, hence
     * getMonthValue() - 1, and the date only applies once the positive button is tapped.
     */
    private static void pickDate(LocalDate day) throws Exception {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(picker).getView()).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        tapOnScreen(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    // The plan screen shows only the product's own rows: on skiing no age band of another product
    // can be reached, its price runs by the day; every day option of the dance and fitness grid lies on screen
    @Test
    public void planScreenShowsOnlyTheProductsOwnRowsAndPricesByTheDay() throws Exception {
        signIn(server, "9304");
        ActivityPreviewFracture ski = planScreen(detail("1045"));
        // Each listed control belongs to another product's plan layout, the day grid included; on
        // the ski plan every one must be hidden.
        for (int id : new int[]{R.id.btn_50_60, R.id.btn_71_80, R.id.btn_60_6, R.id.btn_20_30, R.id.btn_once, R.id.gv_range}) {
            assertFalse(ski.findViewById(id).isShown());
        }
        // An end date is refused with a toast while no start date is set.
        tapOnScreen(ski.findViewById(R.id.rl_end_shiDai_date));
        assertEquals("请先选择起保日期", lastToast());
        tapOnScreen(ski.findViewById(R.id.rl_start_shiDai_date));
        // Start three days ahead and end three days after it; counted with both ends, as the
        // eleven-day trip is, that is four days, priced at 40.00元.
        LocalDate start = LocalDate.now().plusDays(3);
        pickDate(start);
        tapOnScreen(ski.findViewById(R.id.rl_end_shiDai_date));
        pickDate(start.plusDays(3));
        assertEquals("40.00元", money(ski));

        ActivityPreviewFracture fitness = planScreen(detail("1047"));
        GridView days = fitness.findViewById(R.id.gv_range);
        // Six day options; each cell's visible rect must lie inside the grid's and have height, so
        // none is clipped at the 360×640 dp size set on the class.
        assertEquals(6, days.getChildCount());
        Rect grid = new Rect();
        days.getGlobalVisibleRect(grid);
        for (int i = 0; i < 6; i++) {
            Rect cell = new Rect();
            assertTrue(days.getChildAt(i).getGlobalVisibleRect(cell) && grid.contains(cell) && cell.height() > 0);
        }
        // The fourth option (child 3) prices at 30.00元, and this product shows no protected-plan
        // row.
        tapOnScreen(days.getChildAt(3));
        assertEquals("30.00元", money(fitness));
        assertFalse(fitness.findViewById(R.id.rl_protected_plan).isShown());
    }
}
