/*
 * Drives whole purchases through the plan screens of products 1043, 1065, 1057, 1059 and 1022,
 * each as a user would: store tab or detail screen, plan sheet, health questions, order form, then
 * the confirm screen. Each test signs a user into a fresh test backend, saves contacts through the
 * add-contact screen, opens every screen the app starts by reading its Intent from the previous
 * activity, and taps with the shared helpers so double-tap guards and unsettled lists don't
 * swallow input. Prices shown on the plan and form screens are checked against the order the
 * backend records.
 */
package com.melvarel.hybx.mall;

import static com.melvarel.hybx.mall.MallTestSupport.addContact;
import static com.melvarel.hybx.mall.MallTestSupport.dragUp;
import static com.melvarel.hybx.mall.MallTestSupport.confirmed;
import static com.melvarel.hybx.mall.MallTestSupport.findText;
import static com.melvarel.hybx.mall.MallTestSupport.frames;
import static com.melvarel.hybx.mall.MallTestSupport.idCard;
import static com.melvarel.hybx.mall.MallTestSupport.lastOrder;
import static com.melvarel.hybx.mall.MallTestSupport.lastToast;
import static com.melvarel.hybx.mall.MallTestSupport.nextOf;
import static com.melvarel.hybx.mall.MallTestSupport.pauseForTapGuard;
import static com.melvarel.hybx.mall.MallTestSupport.pickContact;
import static com.melvarel.hybx.mall.MallTestSupport.signIn;
import static com.melvarel.hybx.mall.MallTestSupport.signOut;
import static com.melvarel.hybx.mall.MallTestSupport.tapInStore;
import static com.melvarel.hybx.mall.MallTestSupport.switchOn;
import static com.melvarel.hybx.mall.MallTestSupport.tapOnScreen;
import static com.melvarel.hybx.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.mall.dialogFracture.jobselect.ActivityHealthTell;
import com.melvarel.hybx.mvp.mall.dialogv2.ActivityPreviewDialogV2;
import com.melvarel.hybx.mvp.mall.dialogv2.lovedialog.ActivityLoveDialog;
import com.melvarel.hybx.mvp.mall.dialogv2.lovedialog.ActivityLoveTreatment;
import com.melvarel.hybx.mvp.mall.healthnotice.ActivityHealthNotice;
import com.melvarel.hybx.mvp.mall.post.ActivityPostOrderV2;
import com.melvarel.hybx.mvp.mall.post.bscheme.ActivityPostOrderExB;
import com.melvarel.hybx.mvp.mall.post.escheme.ActivityPostOrderExE;
import com.melvarel.hybx.mvp.webwiew.ActivityX5WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Buying through the plan screens of the products the store sells with their own plan dialog: 1043, 1022/1023, 1065, 1057, 1059. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp")
public class PlanDialogPurchaseTest {

    /**
     * A new backend per test from setUp, so orders and users from one test never show up in
     * another's lastOrder or ordered.
     */
    private BackendServer server;
    /**
     * Every activity opened through open, kept so close can tear them down after the test.
     */
    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    @Before
    public void setUp() {
        server = TestBackend.start();
        // UserPrefs and UserManager are static, so a user signed in by an earlier test would
        // otherwise still be signed in here.
        signOut();
    }

    @After
    public void close() {
        // Each controller is paused, stopped and destroyed in the order it was opened.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /**
     * Builds the activity from the Intent the app started and runs setup, which creates, starts
     * and resumes it; the controller is recorded for close.
     */
    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The store tab, the category's tab and the product's row, each by finger; returns the detail screen. */
    private ActivityInsuranceDetailV2 fromStore(String category, String product) throws Exception {
        // The main screen is opened with an empty Intent and reached through the store by finger.
        MainActivityV4 main = open(MainActivityV4.class, new Intent());
        tapInStore(main, category, product);
        // nextOf skips any other starts, such as pop-ups, until the detail screen's Intent.
        ActivityInsuranceDetailV2 d = open(ActivityInsuranceDetailV2.class, nextOf(main, ActivityInsuranceDetailV2.class));
        // The detail screen loads its product asynchronously; tapping buy before the name matches
        // would act on an empty screen.
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_product_name)).getText().toString().equals(product));
        // Clears the double-tap guards and moves the clock on, so the buy tap is not dropped as a
        // quick repeat of the row tap just made.
        pauseForTapGuard();
        Finger.tap(d.findViewById(R.id.bt_buy));
        return d;
    }



    /** Waits for the stand-in to hold the order the form sent for the holder. */
    private JsonObject ordered(String holder) throws Exception {
        // Both conditions must hold: the create request has reached the backend, and the newest
        // stored order is for this holder.
        waitFor(() -> server.last("shop/order/create") != null && holder.equals(lastOrder(server).get("realName").getAsString()));
        // The wait above already confirmed this newest order is the holder's.
        return lastOrder(server);
    }

    /** The form's 保险条款 and 投保须知 open the product's documents. */
    private static void opensDocuments(Activity form, View page) throws Exception {
        tapOnScreen(page.findViewById(R.id.tv_ins_items));
        // Each document tap may start other activities first; nextOf skips to the web view's
        // start, whose extra carries the title and address.
        GoodsDetailParams clause = (GoodsDetailParams) nextOf(form, ActivityX5WebView.class).getSerializableExtra("toQQx5WebView");
        // Title and address are compared as one string so a failure shows both.
        assertEquals("保险条款 https://example.invalid/clause.pdf", clause.title + " " + clause.url);
        tapOnScreen(page.findViewById(R.id.tv_customer_notice));
        GoodsDetailParams notice = (GoodsDetailParams) nextOf(form, ActivityX5WebView.class).getSerializableExtra("toQQx5WebView");
        assertEquals("投保须知 https://example.invalid/notice.html", notice.title + " " + notice.url);
    }

    /**
     * Sets the text directly, without a finger; fields filled by pickContact are not typed here.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Picks an entry of the list dialog the tap opened. */
    private static void choose(String entry) throws Exception {
        // The tap that opened the list dialog makes it the latest dialog shown.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.getRecyclerView();
        // The dialog's rows only exist once frames have been drawn.
        frames(list.getRootView());
        // The row, the text's parent, takes the tap, not the text view itself.
        tapOnScreen((View) findText(list, entry).getParent());
    }

    // 1043 - age band and copies price the plan, health questions, ActivityPostOrderV2 with a parent-child relation
    @Test
    public void childAccidentPlanPricesAgeAndCopiesAndCreatesTheOrder() throws Exception {
        // Each test signs in its own user id.
        signIn(server, "9301");
        // Both IDs get an odd 17th digit from idCard, so parent and child are both male; that is
        // why 父子 passes and 父女 fails below.
        String parent = idCard("19850611", true);
        String child = idCard("20190611", true);
        addContact("赵父", parent, "13900139001");
        addContact("赵子", child, "13900139002");
        ActivityInsuranceDetailV2 d = fromStore("健康险", "少儿意外医疗险");
        ActivityPreviewDialogV2 plan = open(ActivityPreviewDialogV2.class, nextOf(d, ActivityPreviewDialogV2.class));
        TextView money = plan.findViewById(R.id.bt_money);
        // One copy in the default age band costs 150.00.
        assertEquals("150.00元", money.getText().toString());
        tapOnScreen(plan.findViewById(R.id.iv_taibao_minus_num));
        // Minus at one copy shows the minimum toast and leaves the copy count unchanged.
        assertEquals("最少需购买1份", lastToast());
        tapOnScreen(plan.findViewById(R.id.iv_taibao_add_num));
        // Two copies double the price: 2 × 150.00 = 300.00.
        assertEquals("300.00元", money.getText().toString());
        RecyclerView ages = plan.findViewById(R.id.recy_age);
        tapOnScreen(findText(ages, "3-9周岁"));
        // The 3-9 band with two copies: 2 × 95.00 = 190.00, the same price and purchases the order
        // records below.
        assertEquals("190.00元", money.getText().toString());
        tapOnScreen(plan.findViewById(R.id.bt_make_sure));
        ActivityHealthTell health = open(ActivityHealthTell.class, nextOf(plan, ActivityHealthTell.class));
        tapOnScreen(health.findViewById(R.id.bt_health_notice_no));
        ActivityPostOrderV2 form = open(ActivityPostOrderV2.class, nextOf(health, ActivityPostOrderV2.class));
        // The form carries the plan's total over from the sheet.
        assertEquals("190.00元", ((TextView) form.findViewById(R.id.bt_money)).getText().toString());
        pickContact(form, form.findViewById(R.id.iv_arrow_down_3), "赵父");
        pickContact(form, form.findViewById(R.id.iv_arrow_down_4), "赵子");
        // pickContact hands the result back; waiting for the child's ID in the second licence
        // field makes sure the pick has been applied before the email is typed.
        waitFor(() -> child.equals(((EditText) form.findViewById(R.id.et_license_data_2)).getText().toString()));
        type(form, R.id.et_email_data, "zhaofu@example.com");
        tapOnScreen(form.findViewById(R.id.rl_select_relationship));
        choose("父女");
        tapOnScreen(form.findViewById(R.id.bt_blue));
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        // A relation that contradicts the picked contacts' sexes is refused with a toast and no
        // order.
        assertEquals("请选择正确的投被保人关系", lastToast());
        tapOnScreen(form.findViewById(R.id.rl_select_relationship));
        choose("父子");
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        // Only the second submit, with 父子, reaches the backend.
        JsonObject order = ordered("赵父");
        assertEquals("1043", order.get("productId").getAsString());
        assertEquals("95.00", order.get("price").getAsString());
        assertEquals("2", order.get("purchases").getAsString());
        assertEquals("190.00", order.get("totalMoney").getAsString());
        // The confirm screen's Intent carries the created order under this extra.
        assertNotNull(confirmed(form).getSerializableExtra("toActivityConfirm2"));
    }

    /** Opens a plan screen's wheel or date picker by finger, lets it be set, and confirms it. */
    private static void pick(View opener, java.util.function.Consumer<View> set) throws Exception {
        // The tap opens an AlertDialog, so the latest one is the picker.
        tapOnScreen(opener);
        android.app.AlertDialog picker = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The callback gets the dialog's content view; an empty callback keeps the picker's
        // default value.
        set.accept(shadowOf(picker).getView());
        // The positive button applies the picked value to the plan screen.
        tapOnScreen(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }

    // 1065 - social security prices the plan, health notice, scheme B with a child insured and a picked holder
    @Test
    public void childMedicalPlanWithoutSocialSecurityCreatesTheOrder() throws Exception {
        signIn(server, "9302");
        String parent = idCard("19850611", false);
        String child = idCard("20200611", true);
        addContact("钱母", parent, "13900139003");
        addContact("钱子", child, "13900139004");
        ActivityInsuranceDetailV2 d = fromStore("健康险", "少儿住院医疗险");
        ActivityPreviewDialogV2 plan = open(ActivityPreviewDialogV2.class, nextOf(d, ActivityPreviewDialogV2.class));
        // The first price shows without decimals; after a change the screen formats it with two.
        assertEquals("299元", ((TextView) plan.findViewById(R.id.bt_money)).getText().toString());
        tapOnScreen(plan.findViewById(R.id.bt_no_socialsecurity));
        // Choosing no social security raises the plan to 923.00, which the order's totalMoney
        // repeats.
        assertEquals("923.00元", ((TextView) plan.findViewById(R.id.bt_money)).getText().toString());
        tapOnScreen(plan.findViewById(R.id.bt_make_sure));
        ActivityHealthNotice health = open(ActivityHealthNotice.class, nextOf(plan, ActivityHealthNotice.class));
        tapOnScreen(health.findViewById(R.id.bt_health_notice_no));
        ActivityPostOrderExB form = open(ActivityPostOrderExB.class, nextOf(health, ActivityPostOrderExB.class));
        // Holder and insured come from separate arrows of scheme B's form.
        pickContact(form, form.findViewById(R.id.iv_arrow_down_a), "钱母");
        pickContact(form, form.findViewById(R.id.iv_arrow_down_b), "钱子");
        waitFor(() -> child.equals(((EditText) form.findViewById(R.id.et_license_data_b)).getText().toString()));
        type(form, R.id.et_email_data, "qianmu@example.com");
        // The documents are checked on the whole window, since the links sit directly in this
        // form's layout.
        opensDocuments(form, form.getWindow().getDecorView());
        tapOnScreen(form.findViewById(R.id.bt_agree));
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        JsonObject order = ordered("钱母");
        assertEquals("1065", order.get("productId").getAsString());
        assertEquals("923.00", order.get("totalMoney").getAsString());
        String insured = order.get("insuredInfo").getAsString();
        // insuredInfo is a JSON string, so the check looks for the child's ID and the expected
        // relation and shebao pairs in its text.
        assertTrue(insured, insured.contains(child) && insured.contains("\"relation\":\"3\"") && insured.contains("\"shebao\":\"0\""));
        assertNotNull(confirmed(form).getSerializableExtra("toActivityConfirm2"));
    }

    // 1057 - plan, age band and social security price it, health notice, scheme B for oneself with a job
    @Test
    public void loveTreatmentPlanPricesAgeBandAndCreatesTheOrder() throws Exception {
        signIn(server, "9303");
        String id = idCard("19830611", true);
        addContact("孙一", id, "13900139005");
        ActivityInsuranceDetailV2 d = fromStore("健康险", "爱心医疗险");
        ActivityLoveTreatment plan = open(ActivityLoveTreatment.class, nextOf(d, ActivityLoveTreatment.class));
        TextView money = plan.findViewById(R.id.bt_lovetreat_money);
        RecyclerView plans = plan.findViewById(R.id.recy_lovetreat_plan);
        // Six plan entries are listed.
        assertEquals(6, plans.getAdapter().getItemCount());
        tapOnScreen(plan.findViewById(R.id.bt_love_treatment_sure));
        // Confirming before an age band is picked is refused with the app's age string as toast.
        assertEquals(plan.getString(R.string.age), lastToast());
        tapOnScreen(findText(plans, "计划二"));
        // Picking 计划二 prices the plan at 867.00.
        assertEquals("867.00元", money.getText().toString());
        // The picker's first child is a NumberPicker; value 8 is the entry the next assertion
        // shows as 41-45周岁, priced at 726.00.
        pick(plan.findViewById(R.id.tv_choose_age), v -> ((android.widget.NumberPicker) ((android.view.ViewGroup) v).getChildAt(0)).setValue(8));
        assertEquals("41-45周岁", ((TextView) plan.findViewById(R.id.bt_select_age)).getText().toString());
        assertEquals("726.00元", money.getText().toString());
        tapOnScreen(plan.findViewById(R.id.bt_no_socialsecurity));
        // No social security on top of that band gives 1861.00, the total the order records.
        assertEquals("1861.00元", money.getText().toString());
        tapOnScreen(plan.findViewById(R.id.bt_love_treatment_sure));
        ActivityHealthNotice health = open(ActivityHealthNotice.class, nextOf(plan, ActivityHealthNotice.class));
        tapOnScreen(health.findViewById(R.id.bt_health_notice_no));
        ActivityPostOrderExB form = open(ActivityPostOrderExB.class, nextOf(health, ActivityPostOrderExB.class));
        // Tapped again until it stays on, since a tap while the form settles changes nothing.
        switchOn(form.findViewById(R.id.switch_b)); // the holder is the insured
        pickContact(form, form.findViewById(R.id.iv_arrow_down_a), "孙一");
        waitFor(() -> id.equals(((EditText) form.findViewById(R.id.et_license_data_a)).getText().toString()));
        type(form, R.id.et_email_data, "sunyi@example.com");
        tapOnScreen(form.findViewById(R.id.bt_agree));
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        // With no job set the form refuses to submit.
        assertEquals("请选择投被保人的职业", lastToast());
        // pickJob opens the job list, taps the first class and its first job, and hands the result
        // back to the form.
        MallTestSupport.pickJob(form, form.findViewById(R.id.rl_select_job_a));
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        JsonObject order = ordered("孙一");
        assertEquals("1057", order.get("productId").getAsString());
        // The second plan's id, matching 计划二 picked above.
        assertEquals("10572", order.get("planId").getAsString());
        assertEquals("1861.00", order.get("totalMoney").getAsString());
        assertTrue(order.get("insuredInfo").getAsString().contains("\"jobType\""));
        assertNotNull(confirmed(form).getSerializableExtra("toActivityConfirm2"));
    }

    /** The 轻触此处关闭 strip above the love plan sheet only closes it, with dates chosen too. */
    @Test
    public void loveTravelSheetClosedByItsStripOrdersNothing() throws Exception {
        signIn(server, "9305");
        ActivityInsuranceDetailV2 d = fromStore("旅游险", "爱心出行险");
        ActivityLoveDialog plan = open(ActivityLoveDialog.class, nextOf(d, ActivityLoveDialog.class));
        // Both date pickers are confirmed with their defaults.
        pick(plan.findViewById(R.id.rl_start_date), v -> { }); // tomorrow
        pick(plan.findViewById(R.id.rl_end_date), v -> { });
        tapOnScreen(plan.findViewById(R.id.view_love));
        // The strip tap finishes the sheet.
        assertTrue(plan.isFinishing());
        // Every start left over is drained; none may be the scheme E order form.
        for (Intent next; (next = shadowOf(plan).getNextStartedActivity()) != null; ) {
            assertFalse(next.getComponent().getClassName().equals(ActivityPostOrderExE.class.getName()));
        }
    }

    // 1059 - plan and cover days price it, scheme E (the outbound form) for oneself
    @Test
    public void loveTravelPlanPricesTheDaysAndCreatesTheOrder() throws Exception {
        signIn(server, "9304");
        String id = idCard("19900611", false);
        addContact("李二", id, "13900139006");
        ActivityInsuranceDetailV2 d = fromStore("旅游险", "爱心出行险");
        ActivityLoveDialog plan = open(ActivityLoveDialog.class, nextOf(d, ActivityLoveDialog.class));
        TextView money = plan.findViewById(R.id.bt_love_money);
        // The default plan costs 10.00 before any dates are chosen.
        assertEquals("10.00元", money.getText().toString());
        tapOnScreen(plan.findViewById(R.id.bt_love_sure));
        // Confirming without a start date is refused with a toast.
        assertEquals("请选择起保日期", lastToast());
        tapOnScreen(findText(plan.findViewById(R.id.recy_love_plan), "尊享版"));
        // 尊享版 raises the price to 25.00 before any days are counted.
        assertEquals("25.00元", money.getText().toString());
        pick(plan.findViewById(R.id.rl_start_date), v -> { }); // tomorrow
        // The end date is three days from today, set on the DatePicker before its positive button
        // is tapped.
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.add(java.util.Calendar.DATE, 3);
        pick(plan.findViewById(R.id.rl_end_date), v -> ((android.widget.DatePicker) v).updateDate(
                end.get(java.util.Calendar.YEAR), end.get(java.util.Calendar.MONTH), end.get(java.util.Calendar.DAY_OF_MONTH)));
        assertEquals("共 3 天", ((TextView) plan.findViewById(R.id.tv_choose_total_day)).getText().toString());
        // Three days of 尊享版 come to 49.00, the order's recorded price.
        assertEquals("49.00元", money.getText().toString());
        // Confirming the start again with the same date leaves the day count and price as they
        // were.
        pick(plan.findViewById(R.id.rl_start_date), v -> { }); // the same start again keeps the days
        assertEquals("共 3 天", ((TextView) plan.findViewById(R.id.tv_choose_total_day)).getText().toString());
        assertEquals("49.00元", money.getText().toString());
        tapOnScreen(plan.findViewById(R.id.bt_love_sure));
        ActivityPostOrderExE form = open(ActivityPostOrderExE.class, nextOf(plan, ActivityPostOrderExE.class));
        View page = form.getWindow().getDecorView();
        switchOn(page.findViewById(R.id.switch_e)); // the holder is the insured
        pickContact(form, page.findViewById(R.id.iv_arrow_down_a), "李二");
        waitFor(() -> id.equals(((EditText) page.findViewById(R.id.et_license_data_a)).getText().toString()));
        ((EditText) page.findViewById(R.id.et_email_data)).setText("lier@example.com");
        // footer drags the form's list until bt_agree lies on screen; its parent holds the
        // document links as well.
        View foot = (View) MallTestSupport.footer(form, R.id.bt_agree).getParent();
        opensDocuments(form, foot);
        tapOnScreen(foot.findViewById(R.id.bt_agree));
        tapOnScreen(page.findViewById(R.id.bt_make_sure));
        JsonObject order = ordered("李二");
        assertEquals("1059", order.get("productId").getAsString());
        // The plan id recorded for 尊享版.
        assertEquals("10593", order.get("planId").getAsString());
        assertEquals("49.00", order.get("price").getAsString());
        assertNotNull(confirmed(form).getSerializableExtra("toActivityConfirm2"));
    }

    // 1022 - the plan preview, then ActivityPostOrderV2 with the insured's address
    @Test
    public void homePropertyPlanTakesTheAddressAndCreatesTheOrder() throws Exception {
        signIn(server, "9305");
        String id = idCard("19800611", true);
        addContact("周三", id, "13900139007");
        // The home property product sits under 意外险 in the store.
        ActivityInsuranceDetailV2 d = fromStore("意外险", "家庭财产险（自住版）");
        ActivityPreviewDialogV2 plan = open(ActivityPreviewDialogV2.class, nextOf(d, ActivityPreviewDialogV2.class));
        // The plan preview shows a fixed 50元 with no copies or bands to change.
        assertEquals("50元", ((TextView) plan.findViewById(R.id.bt_money)).getText().toString());
        tapOnScreen(plan.findViewById(R.id.bt_make_sure));
        ActivityPostOrderV2 form = open(ActivityPostOrderV2.class, nextOf(plan, ActivityPostOrderV2.class));
        switchOn(form.findViewById(R.id.switch_a)); // the holder is the insured
        pickContact(form, form.findViewById(R.id.iv_arrow_down_3), "周三");
        waitFor(() -> id.equals(((EditText) form.findViewById(R.id.et_license_data)).getText().toString()));
        type(form, R.id.et_email_data, "zhousan@example.com");
        tapOnScreen(form.findViewById(R.id.bt_blue));
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        // The address is still empty, so the first submit is refused with the incomplete-info
        // toast.
        assertEquals("请将信息填完整", lastToast());
        tapOnScreen(form.findViewById(R.id.ll_select_address_a));
        // The region dialog is confirmed with its default choice; the detail line is typed after
        // it.
        tapOnScreen(((android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        type(form, R.id.et_write_detailAddress_a, "朝阳区建国路88号");
        tapOnScreen(form.findViewById(R.id.bt_make_sure));
        JsonObject order = ordered("周三");
        assertEquals("1022", order.get("productId").getAsString());
        // The stored address ends with the typed detail line, after the region chosen in the
        // dialog.
        assertTrue(order.get("address").getAsString(), order.get("address").getAsString().endsWith("朝阳区建国路88号"));
        // The confirm screen opened from the form's Intent must show the same address the backend
        // stored.
        ActivityConfirmOrderV2 confirm = open(ActivityConfirmOrderV2.class, confirmed(form));
        assertEquals(order.get("address").getAsString(), ((TextView) confirm.findViewById(R.id.tv_detail_address)).getText().toString());
    }

    // 1043's copies stay within one to three and price every age band; the counter starts at one
    @Test
    public void childAccidentCopiesStayWithinOneToThree() throws Exception {
        signIn(server, "9306");
        GoodsDetailParams params = new GoodsDetailParams();
        params.productId = "1043";
        // Opens the detail screen straight from a product id extra instead of through the store.
        ActivityInsuranceDetailV2 d = open(ActivityInsuranceDetailV2.class, new Intent().putExtra("toActivityGoodsDetail", params));
        // Any non-empty name means the product has loaded.
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_product_name)).getText().length() > 0);
        tapOnScreen(d.findViewById(R.id.bt_buy));
        ActivityPreviewDialogV2 plan = open(ActivityPreviewDialogV2.class, nextOf(d, ActivityPreviewDialogV2.class));
        TextView copies = plan.findViewById(R.id.tv_taibao_num_center);
        TextView money = plan.findViewById(R.id.bt_money);
        // The counter starts at one copy.
        assertEquals("1", copies.getText().toString());
        tapOnScreen(findText(plan.findViewById(R.id.recy_age), "10-17周岁"));
        // One copy in the 10-17 band costs 90.00.
        assertEquals("90.00元", money.getText().toString());
        tapOnScreen(plan.findViewById(R.id.iv_taibao_add_num));
        tapOnScreen(plan.findViewById(R.id.iv_taibao_add_num));
        // Three copies: 3 × 90.00 = 270.00.
        assertEquals("270.00元", money.getText().toString());
        tapOnScreen(plan.findViewById(R.id.iv_taibao_add_num));
        assertEquals("最多可购买3份", lastToast());
        // A fourth add shows the maximum toast and keeps the count at three.
        assertEquals("3", copies.getText().toString());
        tapOnScreen(findText(plan.findViewById(R.id.recy_age), "30天-2周岁"));
        // Changing band keeps the copies: 3 × 150.00 = 450.00 in the youngest band.
        assertEquals("450.00元", money.getText().toString());
        tapOnScreen(plan.findViewById(R.id.iv_taibao_minus_num));
        assertEquals("2", copies.getText().toString());
        // Back to two copies in that band: 2 × 150.00 = 300.00.
        assertEquals("300.00元", money.getText().toString());
    }
}
