/*
 * Drives the store and purchase screens under Robolectric against a local test backend, checking
 * both what the screens show and what requests reach the backend. Each test starts a fresh backend
 * in a signed-out state. It then builds each screen from the Intent the previous screen started,
 * so a purchase is followed hop by hop: detail, plan dialog, health notice where the product has
 * one, order form, then confirm or cashier page. Requests are checked through the server's log,
 * its last request per path and its stored orders, while toasts and started activities are read
 * from Robolectric's shadows. Detail screens opened through the helper are tracked and closed
 * after each test.
 */
package com.melvarel.hybx.mall;

import static com.melvarel.hybx.mall.MallTestSupport.click;
import static com.melvarel.hybx.mall.MallTestSupport.idCard;
import static com.melvarel.hybx.mall.MallTestSupport.nextOf;
import static com.melvarel.hybx.mall.MallTestSupport.lastOrder;
import static com.melvarel.hybx.mall.MallTestSupport.next;
import static com.melvarel.hybx.mall.MallTestSupport.pauseForTapGuard;
import static com.melvarel.hybx.mall.MallTestSupport.row;
import static com.melvarel.hybx.mall.MallTestSupport.signIn;
import static com.melvarel.hybx.mall.MallTestSupport.signOut;
import static com.melvarel.hybx.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.melvarel.hybx.mvp.mainactivity.fragment.h5goods.ActivityH5Goods;
import com.melvarel.hybx.mvp.mall.dialogv2.taipingyibaowuyou.ActivityTaiPingMedicalDialog;
import com.melvarel.hybx.mvp.mall.post.bscheme.ActivityPostOrderExB;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvarel.hybx.Finger;
import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.mall.dialogWeather.ActivityDialogWeatherV2;
import com.melvarel.hybx.mvp.mall.dialogv2.ActivityPreviewDialogV2;
import com.melvarel.hybx.mvp.mall.dialogv2.quanminyundong.ActivitySportDialog;
import com.melvarel.hybx.mvp.mall.healthnotice.ActivityHealthNotice;
import com.melvarel.hybx.mvp.mall.post.ActivityPostOrderV2;
import com.melvarel.hybx.mvp.mall.dialogFracture.ActivityPreviewFracture;
import com.melvarel.hybx.mvp.mall.post.ascheme.ActivityPostOrderExA;
import com.melvarel.hybx.mvp.mall.post.dscheme.ActivityPostOrderExD;
import com.melvarel.hybx.mvp.mall.dialogFracture.jobselect.ActivityYGjob;
import com.melvarel.hybx.mvp.mall.dialogv2.sunshinedialog.ActivitySunShineDialog;
import com.melvarel.hybx.mvp.webwiew.ActivityX5WebView;
import com.melvarel.hybx.mvp.searchactivity.ActivitySearchGoods;
import com.melvarel.hybx.mvp.login.smsLogin.ActivitySmsLogin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Store and purchase jobs: browse and search, product detail and its gate, the order forms. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MallStoreJobsTest {

    /**
     * Started fresh before every test; tests read its request log, the last request per path and
     * its stored order list to check what the app sent.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // Signing out after the backend starts means every test begins logged out; the
        // purchase-gate test relies on this for its login redirect, and each buying test calls
        // signIn itself with its own number.
        signOut();
    }

    /** Detail screens a test opened; they listen on the app's event bus (plan choices), so they are closed after it. */
    private final java.util.List<ActivityController<?>> opened = new java.util.ArrayList<>();

    @After
    public void closeDetails() {
        // Only controllers added by detail() are in this list, so only detail screens are torn
        // down here; JUnit builds a new test instance for each test method, so the list starts
        // empty every time.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** The detail screen of a product, opened as the store and the search open it. */
    private ActivityInsuranceDetailV2 detail(String productId) throws Exception {
        GoodsDetailParams params = new GoodsDetailParams();
        params.productId = productId;
        // The parameters go in under the same extra key that the search test reads back from the
        // Intent it captures, so the screen is built as the store and search build it.
        Intent intent = new Intent().putExtra("toActivityGoodsDetail", params);
        // setup() drives the activity through create, start, resume and visible, so the detail
        // request has been issued by the time it returns.
        ActivityController<ActivityInsuranceDetailV2> c = Robolectric.buildActivity(ActivityInsuranceDetailV2.class, intent).setup();
        // Registered before the wait so that a timeout in waitFor still leaves the screen to be
        // closed after the test.
        opened.add(c);
        final ActivityInsuranceDetailV2 d = c.get();
        // A non-empty product name means the detail response has arrived and been bound; callers
        // then read plans, prices and the buy button without waiting again.
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_product_name)).getText().length() > 0);
        return d;
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    // Store tab -> category page 2; search by name -> product detail
    @Test
    public void storeTabPagesACategoryAndSearchFindsAProductByName() throws Exception {
        // The log size at this point, so the check below scans only requests made after it.
        final int before = server.log.size();
        final MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class).setup().get();
        // The test expects the category chosen by this name to be requested as categoryId 101.
        final ViewPager categories = MallTestSupport.storeCategory(main, "意外险");
        // scrolling to the end of the category asks for its next page
        waitFor(() -> {
            // Each try drags the list up and runs pending frames, then scans only the new log
            // entries for a page-2 request of category 101.
            MallTestSupport.dragUp(categories);
            MallTestSupport.frames(main.getWindow().getDecorView());
            return server.log.subList(before, server.log.size()).stream().anyMatch(r -> r.path.equals("shop/query/product/list/category")
                    && "101".equals(r.get("categoryId")) && "2".equals(r.get("pageNumber")));
        }, 40);

        // search
        Finger.tap(main.findViewById(R.id.iv_search_goods));
        // The search screen is built from the Intent the main screen started, carrying whatever
        // extras the app put there.
        Intent toSearch = nextOf(main, ActivitySearchGoods.class);
        assertEquals(ActivitySearchGoods.class.getName(), toSearch.getComponent().getClassName());
        final ActivitySearchGoods search = Robolectric.buildActivity(ActivitySearchGoods.class, toSearch).setup().get();
        EditText keyword = search.findViewById(R.id.et_keyword_search_group);
        keyword.setText("降雨");
        // Submitting through the editor action, as the keyboard's send key would, is what starts
        // the search request.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        final RecyclerView results = search.findViewById(R.id.prv_search_result);
        // Both conditions are needed: the request can be logged before its results are bound to
        // the adapter.
        waitFor(() -> server.last("shop/home") != null && results.getAdapter().getItemCount() > 0);
        // The typed keyword reaches the backend as the name parameter of shop/home.
        assertEquals("降雨", server.last("shop/home").get("name"));
        pauseForTapGuard();
        View first = null;
        // Stops at the first row whose text includes the product name, so the check does not
        // depend on the order of the results.
        for (int i = 0; i < results.getAdapter().getItemCount() && first == null; i++) {
            View v = row(results, i);
            if (MallTestSupport.showsText(v, "降雨险")) {
                first = v;
            }
        }
        assertNotNull(first);
        click(first);
        Intent toDetail = nextOf(search, ActivityInsuranceDetailV2.class);
        // The product id travels in the same serializable extra that detail() builds.
        assertEquals("1001", ((GoodsDetailParams) toDetail.getSerializableExtra("toActivityGoodsDetail")).productId);
    }

    // A product's detail shows its plans; picking one shows its price
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void productDetailShowsItsPlans() throws Exception {
        // The fixed 360x640dp screen gives the plan list room to lay out its rows;
        // findViewByPosition returns null for rows that were not laid out.
        ActivityInsuranceDetailV2 d = detail("1000");
        assertEquals("综合意外险", ((TextView) d.findViewById(R.id.tv_product_name)).getText().toString());
        RecyclerView plans = d.findViewById(R.id.recyclerView_schame);
        assertEquals(2, plans.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, plans.getVisibility());
        // Before any tap the button shows 100元; the tap on row 1 moves it to 200元, so the shown
        // price follows the chosen plan.
        assertEquals("100元", ((TextView) d.findViewById(R.id.bt_money)).getText().toString());
        Finger.tap(plans.getLayoutManager().findViewByPosition(1)); // a finger on the second plan's row
        assertEquals("200元", ((TextView) d.findViewById(R.id.bt_money)).getText().toString());
        // The chosen row's button takes blue_3e and the other row stays black_33, so selection
        // shows as the text colour of each row's button.
        int chosen = ((TextView) plans.getLayoutManager().findViewByPosition(1).findViewById(R.id.button)).getCurrentTextColor();
        assertEquals(d.getResources().getColor(R.color.blue_3e), chosen);
        assertEquals(d.getResources().getColor(R.color.black_33),
                ((TextView) plans.getLayoutManager().findViewByPosition(0).findViewById(R.id.button)).getCurrentTextColor());
        RecyclerView coverage = d.findViewById(R.id.recyclerView);
        assertTrue(coverage.getAdapter().getItemCount() >= 2);
        // The detail request carries the product id from the intent.
        assertEquals("1000", server.last("shop/query/product/detail").get("productId"));
    }

    // The buy gate: logged out goes to login; a product not open for purchase says so
    @Test
    public void purchaseGateSendsLoggedOutUsersToLoginAndRefusesClosedProducts() throws Exception {
        ActivityInsuranceDetailV2 open = detail("1000");
        pauseForTapGuard();
        // Still signed out from setUp, so buying starts the SMS login screen instead of a plan
        // dialog.
        click(open.findViewById(R.id.bt_buy));
        assertEquals(ActivitySmsLogin.class.getName(), next(open).getComponent().getClassName());

        signIn(server, "9101");
        // Once signed in, product 1090 gets past the login check but is refused with a toast, and
        // no next screen is asserted.
        ActivityInsuranceDetailV2 closed = detail("1090");
        pauseForTapGuard();
        click(closed.findViewById(R.id.bt_buy));
        assertEquals("未开放购买，敬请期待", MallTestSupport.lastToast());
    }

    // Weather product - city and month give a quotation, the form creates the order
    @Test
    public void weatherProductQuotesACityAndMonthAndCreatesTheOrder() throws Exception {
        signIn(server, "9102");
        ActivityInsuranceDetailV2 d = detail("1001");
        pauseForTapGuard();
        click(d.findViewById(R.id.bt_buy));
        Intent toWeather = next(d);
        assertEquals(ActivityDialogWeatherV2.class.getName(), toWeather.getComponent().getClassName());
        final ActivityDialogWeatherV2 weather = Robolectric.buildActivity(ActivityDialogWeatherV2.class, toWeather).setup().get();
        // The standard text mentions rainfall only once the quotation has been bound, so the
        // quotation request has been sent by then.
        waitFor(() -> ((TextView) weather.findViewById(R.id.tv_standard)).getText().toString().contains("降雨量"));
        BackendServer.Request quote = server.last("shop/order/rainRisk/queryQuotation");
        // The quotation uses city code 110100, and the order below sends the same code.
        assertEquals("110100", quote.get("cityCode"));
        String month = ((TextView) weather.findViewById(R.id.tv_date)).getText().toString();
        // The date reads as YYYY-MM, so characters 5 and 6 are the two-digit month sent in the
        // quotation; the order later sends YYYYMM, the same text with the dash removed.
        assertEquals(month.substring(5, 7), quote.get("month"));
        assertTrue(((TextView) weather.findViewById(R.id.tv_range)).getText().toString().contains("元/天"));
        // One tap on the add button raises the quantity, and the assertions below tie it to
        // purchases 2 and a total of 20.00 in the order.
        click(weather.findViewById(R.id.tv_add_num));
        assertEquals("20.00元", ((TextView) weather.findViewById(R.id.bt_money)).getText().toString());
        pauseForTapGuard();
        click(weather.findViewById(R.id.bt_make_sure));
        Intent toForm = next(weather);
        assertEquals(ActivityPostOrderV2.class.getName(), toForm.getComponent().getClassName());

        final ActivityPostOrderV2 form = Robolectric.buildActivity(ActivityPostOrderV2.class, toForm).setup().get();
        // idCard builds an ID number for the given birth-date string; the form checks it before
        // sending.
        String id = idCard("19850611", true);
        type(form, R.id.et_name_data, "张三");
        type(form, R.id.et_license_data, id);
        type(form, R.id.et_phone_data, "13800138000");
        type(form, R.id.et_email_data, "zhangsan@example.com");
        click(form.findViewById(R.id.bt_blue)); // the agreement toggle
        pauseForTapGuard();
        click(form.findViewById(R.id.bt_make_sure));
        // Waits for a create request whose order carries this test's name, so an earlier order
        // cannot satisfy the check.
        waitFor(() -> server.last("shop/order/create") != null && lastOrder(server).get("realName").getAsString().equals("张三"));
        JsonObject order = lastOrder(server);
        assertEquals(id, order.get("cardNumber").getAsString());
        assertEquals("13800138000", order.get("phoneNumber").getAsString());
        assertEquals("110100", order.get("validityCityCode").getAsString());
        assertEquals(month.replace("-", ""), order.get("validityMonth").getAsString());
        assertEquals("2", order.get("purchases").getAsString());
        assertEquals("20.00", order.get("totalMoney").getAsString());
        // The confirm screen is started only after the create response, so the test waits for a
        // started activity instead of reading it at once.
        waitFor(() -> org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity() != null);
        Intent toConfirm = next(form);
        assertEquals(ActivityConfirmOrderV2.class.getName(), toConfirm.getComponent().getClassName());
        // The confirm screen gets its data through the toActivityConfirm2 extra.
        assertNotNull(toConfirm.getSerializableExtra("toActivityConfirm2"));
    }

    // Sport product (scheme A) - sports and days price the plan, health notice, form, order
    @Test
    public void sportProductPricesTheChosenSportsAndCreatesTheOrder() throws Exception {
        signIn(server, "9103");
        ActivityInsuranceDetailV2 d = detail("1044");
        pauseForTapGuard();
        click(d.findViewById(R.id.bt_buy));
        Intent toSport = next(d);
        assertEquals(ActivitySportDialog.class.getName(), toSport.getComponent().getClassName());
        ActivitySportDialog sport = Robolectric.buildActivity(ActivitySportDialog.class, toSport).setup().get();
        // Confirming with no sport chosen is refused with a toast and opens nothing; this is
        // checked before any choice is made.
        click(sport.findViewById(R.id.bt_make_sure));
        assertEquals("请至少选择一类运动", MallTestSupport.lastToast());
        ViewGroup sports = sport.findViewById(R.id.fbl_plan_sport);
        click(sports.getChildAt(0)); // 跑步
        ViewGroup days = sport.findViewById(R.id.fbl_time_sport);
        click(days.getChildAt(2)); // 7天
        // base 480 + running 310 (hundredths of a yuan) for 7 days
        assertEquals("7.90元", ((TextView) sport.findViewById(R.id.tv_money)).getText().toString());
        // Worked through: 480 + 310 = 790 hundredths, shown as 7.90元 and sent below as totalMoney
        // 7.90.
        click(sport.findViewById(R.id.bt_make_sure));
        Intent toNotice = next(sport);
        assertEquals(ActivityHealthNotice.class.getName(), toNotice.getComponent().getClassName());
        ActivityHealthNotice notice = Robolectric.buildActivity(ActivityHealthNotice.class, toNotice).setup().get();
        // Answering no on the health notice is the path that continues to the scheme A form.
        click(notice.findViewById(R.id.bt_health_notice_no));
        Intent toForm = next(notice);
        assertEquals(ActivityPostOrderExA.class.getName(), toForm.getComponent().getClassName());

        final ActivityPostOrderExA form = Robolectric.buildActivity(ActivityPostOrderExA.class, toForm).setup().get();
        String id = idCard("19900307", false);
        type(form, R.id.et_name_data_a, "李四");
        type(form, R.id.et_license_data_a, id);
        type(form, R.id.et_phone_data, "13900139000");
        type(form, R.id.et_email_data, "lisi@example.com");
        click(form.findViewById(R.id.bt_agree));
        click(form.findViewById(R.id.bt_make_sure));
        // Matching on this test's name keeps an order from another flow from satisfying the wait.
        waitFor(() -> server.last("shop/order/create") != null && "李四".equals(lastOrder(server).get("realName").getAsString()));
        JsonObject order = lastOrder(server);
        assertEquals("1044", order.get("productId").getAsString());
        assertEquals(id, order.get("cardNumber").getAsString());
        assertEquals("7.90", order.get("totalMoney").getAsString());
        waitFor(() -> org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(ActivityConfirmOrderV2.class.getName(), next(form).getComponent().getClassName());
    }

    // A generic product through the plan preview and ActivityPostOrderV2
    @Test
    public void genericProductFormChecksItsFieldsAndCreatesTheOrder() throws Exception {
        signIn(server, "9104");
        // The contact is stored before the form opens, so the form's contact picker can list it.
        MallTestSupport.addContact("王五", idCard("19850611", true), "13700137000");
        ActivityInsuranceDetailV2 d = detail("1000");
        pauseForTapGuard();
        click(d.findViewById(R.id.bt_buy));
        Intent toPreview = next(d);
        assertEquals(ActivityPreviewDialogV2.class.getName(), toPreview.getComponent().getClassName());
        ActivityPreviewDialogV2 preview = Robolectric.buildActivity(ActivityPreviewDialogV2.class, toPreview).setup().get();
        assertEquals("100元", ((TextView) preview.findViewById(R.id.bt_money)).getText().toString());
        // The preview shows the plan's price and a one-year term before the form opens.
        assertEquals("保障期限： 1年", ((TextView) preview.findViewById(R.id.tv_period)).getText().toString());
        click(preview.findViewById(R.id.bt_make_sure));
        Intent toForm = next(preview);
        assertEquals(ActivityPostOrderV2.class.getName(), toForm.getComponent().getClassName());

        final ActivityPostOrderV2 form = Robolectric.buildActivity(ActivityPostOrderV2.class, toForm).setup().get();
        // Picking the contact fills name and phone; the name arrives after the pick, hence the
        // wait on it.
        MallTestSupport.pickContact(form, form.findViewById(R.id.iv_arrow_down_3), "王五");
        waitFor(() -> "王五".equals(((EditText) form.findViewById(R.id.et_name_data)).getText().toString()));
        assertEquals("13700137000", ((EditText) form.findViewById(R.id.et_phone_data)).getText().toString());
        type(form, R.id.et_license_data, "110105198506110118"); // check character should be 9
        click(form.findViewById(R.id.bt_blue)); // the agreement toggle
        pauseForTapGuard();
        click(form.findViewById(R.id.bt_make_sure));
        // a bad check character is refused before anything is sent
        assertEquals(form.getString(R.string.toast_right_same_assurer_lesence), MallTestSupport.lastToast());
        // Counted after the refused attempt and before the retry, so the wait below needs exactly
        // one new order from the corrected ID.
        int before = server.list("orders").size();
        type(form, R.id.et_license_data, idCard("19850611", true));
        pauseForTapGuard();
        click(form.findViewById(R.id.bt_make_sure));
        waitFor(() -> server.list("orders").size() == before + 1);
        JsonObject order = lastOrder(server);
        assertEquals("王五", order.get("realName").getAsString());
        assertEquals("1000", order.get("productId").getAsString());
        assertEquals("10001", order.get("planId").getAsString());
        // 100.00 is the preview's 100元 written with two decimals.
        assertEquals("100.00", order.get("totalMoney").getAsString());
        waitFor(() -> org.robolectric.Shadows.shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(ActivityConfirmOrderV2.class.getName(), next(form).getComponent().getClassName());
    }

    // Fracture product (scheme B) - only the rows the product asks for; the holder picked from the
    // contacts, the job from the job list
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void fractureProductTakesAPickedContactAndJobAndCreatesTheOrder() throws Exception {
        signIn(server, "9105");
        String id = idCard("19700611", true);
        MallTestSupport.addContact("钱七", id, "13600136001");
        ActivityInsuranceDetailV2 d = detail("1016");
        pauseForTapGuard();
        click(d.findViewById(R.id.bt_buy));
        // Each hop builds the next screen from the Intent its predecessor started, found by class.
        ActivityPreviewFracture preview = Robolectric.buildActivity(ActivityPreviewFracture.class, nextOf(d, ActivityPreviewFracture.class)).setup().get();
        click(preview.findViewById(R.id.bt_post_order));
        final ActivityPostOrderExB form = Robolectric.buildActivity(ActivityPostOrderExB.class, nextOf(preview, ActivityPostOrderExB.class)).setup().get();
        String price = ((TextView) form.findViewById(R.id.tv_money)).getText().toString();
        // The price is read from the form instead of being fixed, and must be digits with optional
        // decimals followed by 元, such as 30元 or 30.50元.
        assertTrue(price, price.matches("\\d+(\\.\\d+)?元"));
        // Each listed row must be hidden; its resource entry name is the failure message, so a
        // failing row names itself.
        for (int row : new int[]{R.id.bt_order_have_shebao, R.id.et_travel, R.id.tv_address_contract, R.id.et_write_detailAddress,
                R.id.tv_address_contract_a, R.id.et_write_detailAddress_a, R.id.rl_select_job_a}) {
            assertFalse(form.getResources().getResourceEntryName(row), form.findViewById(row).isShown());
        }
        assertTrue(form.findViewById(R.id.rl_select_job).isShown());
        MallTestSupport.switchOn(form.findViewById(R.id.switch_b)); // the holder is the insured
        // With the switch on, the holder's separate name row hides and the insured's job row
        // shows, while the insured's address row stays hidden.
        assertFalse(form.findViewById(R.id.et_name_data_b).isShown());
        assertTrue(form.findViewById(R.id.rl_select_job_a).isShown());
        assertFalse(form.findViewById(R.id.et_write_detailAddress_a).isShown());
        MallTestSupport.pickContact(form, form.findViewById(R.id.iv_arrow_down_a), "钱七");
        waitFor(() -> "钱七".equals(((EditText) form.findViewById(R.id.et_name_data_a)).getText().toString()));
        // The contact's ID is copied into the license field along with the name.
        assertEquals(id, ((EditText) form.findViewById(R.id.et_license_data_a)).getText().toString());
        // The job must be chosen before confirming; the chosen job's text is read back to check a
        // choice was made.
        MallTestSupport.pickJob(form, form.findViewById(R.id.rl_select_job_a));
        String job = ((TextView) form.findViewById(R.id.tv_job_select_a)).getText().toString();
        assertTrue(job.length() > 0);
        click(form.findViewById(R.id.bt_agree));
        click(form.findViewById(R.id.bt_make_sure));
        waitFor(() -> server.last("shop/order/create") != null && "钱七".equals(lastOrder(server).get("realName").getAsString()));
        JsonObject order = lastOrder(server);
        assertEquals("1016", order.get("productId").getAsString());
        assertEquals(id, order.get("cardNumber").getAsString());
        // insuredInfo is a JSON string, so the job is checked by its quoted key within the text.
        assertTrue(order.get("insuredInfo").getAsString(), order.get("insuredInfo").getAsString().contains("\"jobType\""));
        // Compared as numbers with a 0.001 tolerance because the shown and sent formats can
        // differ; for example 30元 gives 30.0, which equals a sent 30.00.
        assertEquals(Double.parseDouble(price.replace("元", "")), order.get("totalMoney").getAsDouble(), 0.001);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(ActivityConfirmOrderV2.class.getName(), next(form).getComponent().getClassName());
    }

    // A search with no results does not stop the next one; an H5 product found opens its page
    @Test
    public void aSearchAfterOneWithNoResultsFindsAnH5ProductThatOpensItsPage() throws Exception {
        // Built without an Intent and without signing in; the search flow here needs neither.
        final ActivitySearchGoods search = Robolectric.buildActivity(ActivitySearchGoods.class).setup().get();
        EditText keyword = search.findViewById(R.id.et_keyword_search_group);
        keyword.setText("不存在的险种");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        final TextView empty = search.findViewById(R.id.tv_empty);
        // The empty text appears once the first search returns nothing.
        waitFor(() -> "暂无搜索结果".equals(empty.getText().toString()));
        keyword.setText("终身寿险");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        final RecyclerView results = search.findViewById(R.id.prv_search_result);
        waitFor(() -> results.getAdapter().getItemCount() > 0);
        assertEquals("终身寿险", server.last("shop/home").get("name"));
        // The empty view is hidden again once the second search fills the list, so the earlier
        // empty state does not linger.
        assertEquals(View.GONE, empty.getVisibility());
        click(row(results, 0));
        Intent toH5 = next(search);
        // This product is an H5 product, so its row opens the H5 page screen and not the detail
        // screen.
        assertEquals(ActivityH5Goods.class.getName(), toH5.getComponent().getClassName());
        ActivityH5Goods h5 = Robolectric.buildActivity(ActivityH5Goods.class, toH5).setup().get();
        WebView page = h5.findViewById(R.id.web_h5_goods);
        // The web view loads exactly the URL passed in the detailH5 extra.
        assertEquals(toH5.getStringExtra("detailH5"), org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
    }

    /** Opens a form's picker (a wheel or date dialog), lets it be set, and confirms it. */
    private static AlertDialog pick(View opener, java.util.function.Consumer<View> set) throws Exception {
        // Remembering the latest dialog lets the loop tell a newly opened picker from any dialog
        // shown earlier in the test.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        waitFor(() -> {
            click(opener); // taps before the picker's data has arrived are ignored
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        });
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The setter gets the dialog's custom view: a ViewGroup holding a NumberPicker for wheels,
        // the DatePicker itself for dates; a no-op setter confirms the picker's default.
        set.accept(shadowOf(picker).getView());
        // Confirming through the positive button writes the choice back to the screen, which can
        // change the shown price.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        return picker;
    }

    // TaiPing medical (1063) - the age band prices the plan, health notice, scheme B form, order
    @Test
    public void taiPingProductPricesTheAgeBandAndCreatesTheOrder() throws Exception {
        signIn(server, "9106");
        ActivityInsuranceDetailV2 d = detail("1063");
        pauseForTapGuard();
        click(d.findViewById(R.id.bt_buy));
        ActivityTaiPingMedicalDialog plan = Robolectric.buildActivity(ActivityTaiPingMedicalDialog.class,
                nextOf(d, ActivityTaiPingMedicalDialog.class)).setup().get();
        // Confirming before an age band is chosen gives the age toast and opens nothing.
        click(plan.findViewById(R.id.bt_make_sure));
        assertEquals(plan.getString(R.string.age), MallTestSupport.lastToast());
        // Value 8 on the first wheel gives the band checked next; the price shown after it is
        // saved to compare with the order's total.
        pick(plan.findViewById(R.id.rl_select_age), v -> ((android.widget.NumberPicker) ((ViewGroup) v).getChildAt(0)).setValue(8));
        assertEquals("41-45周岁", ((TextView) plan.findViewById(R.id.tv_select_age)).getText().toString());
        String price = ((TextView) plan.findViewById(R.id.tv_money)).getText().toString();
        click(plan.findViewById(R.id.bt_make_sure));
        ActivityHealthNotice notice = Robolectric.buildActivity(ActivityHealthNotice.class, nextOf(plan, ActivityHealthNotice.class)).setup().get();
        click(notice.findViewById(R.id.bt_health_notice_no));
        final ActivityPostOrderExB form = Robolectric.buildActivity(ActivityPostOrderExB.class, nextOf(notice, ActivityPostOrderExB.class)).setup().get();
        click(form.findViewById(R.id.item_ll_insured_select_relationship));
        MaterialDialog relations = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The relationship dialog offers exactly these five choices in this order; it is then
        // dismissed without a choice.
        assertEquals("[本人, 配偶, 子女, 父亲, 母亲]", relations.getItems().toString());
        relations.dismiss();
        MallTestSupport.switchOn(form.findViewById(R.id.switch_b)); // the holder is the insured
        String id = idCard("19830611", true);
        type(form, R.id.et_name_data_a, "周一");
        type(form, R.id.et_license_data_a, id);
        type(form, R.id.et_phone_data, "13600136003");
        type(form, R.id.et_email_data, "zhouyi@example.com");
        click(form.findViewById(R.id.bt_agree));
        click(form.findViewById(R.id.bt_make_sure));
        waitFor(() -> server.last("shop/order/create") != null && "周一".equals(lastOrder(server).get("realName").getAsString()));
        JsonObject order = lastOrder(server);
        assertEquals("1063", order.get("productId").getAsString());
        assertEquals(id, order.get("cardNumber").getAsString());
        // The order's total with 元 appended must equal the shown price text exactly.
        assertEquals(price, order.get("totalMoney").getAsString() + "元");
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(ActivityConfirmOrderV2.class.getName(), next(form).getComponent().getClassName());
    }

    // Sunshine (1064) for a child - birth date, region, term and amount price the plan; the holder
    // picked from the contacts and the job from the insurer's list in scheme D, the child's height and weight
    // in the insured's rows; the order opens its cashier page, unpaid
    @Test
    public void sunshineOrderTakesAPickedContactAndOpensItsCashierPage() throws Exception {
        signIn(server, "9107");
        String id = idCard("19850611", true);
        MallTestSupport.addContact("孙九", id, "13600136002");
        ActivityInsuranceDetailV2 d = detail("1064");
        pauseForTapGuard();
        click(d.findViewById(R.id.bt_buy));
        ActivitySunShineDialog plan = Robolectric.buildActivity(ActivitySunShineDialog.class, nextOf(d, ActivitySunShineDialog.class)).setup().get();
        // DatePicker months are zero-based, so 5 is the sixth month; the birth date matches the
        // child's ID string built further down.
        pick(plan.findViewById(R.id.bt_sunshine_select_choose_age), v -> ((android.widget.DatePicker) v).updateDate(2016, 5, 11));
        // A no-op setter accepts the picker's default entry; for the region, that default yields
        // the text checked next.
        pick(plan.findViewById(R.id.ll_sunshine_province), v -> { });
        assertEquals("北京市 北京市 东城区", ((TextView) plan.findViewById(R.id.tv_sunshine_province)).getText().toString());
        pick(plan.findViewById(R.id.rl_select_fee), v -> { }); // 一次交清
        pick(plan.findViewById(R.id.rl_choose_jiben), v -> { });
        String price = ((TextView) plan.findViewById(R.id.bt_sunshine_money)).getText().toString();
        click(plan.findViewById(R.id.bt_sunshine_sure));
        ActivityHealthNotice notice = Robolectric.buildActivity(ActivityHealthNotice.class, nextOf(plan, ActivityHealthNotice.class)).setup().get();
        click(notice.findViewById(R.id.bt_health_notice_no));
        final ActivityPostOrderExD form = Robolectric.buildActivity(ActivityPostOrderExD.class, nextOf(notice, ActivityPostOrderExD.class)).setup().get();
        MallTestSupport.pickContact(form, form.findViewById(R.id.iv_arrow_down_a), "孙九");
        // Waits on the ID field, since the contact's details arrive after the pick.
        waitFor(() -> id.equals(((EditText) form.findViewById(R.id.et_license_data_a)).getText().toString()));
        // the job from the insurer's four-level list
        click(form.findViewById(R.id.rl_select_job_toubao));
        // The job list is started for a result; Robolectric records the request without running
        // it, so the test builds that screen from the same Intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        ActivityYGjob jobs = Robolectric.buildActivity(ActivityYGjob.class, asked.intent).setup().get();
        View root = jobs.getWindow().getDecorView();
        waitFor(() -> MallTestSupport.findText(root, "机关团体") != null);
        // Two category levels are clicked through their row views, the parents of the texts, and
        // the last level through its text view, which sets the result.
        click((View) MallTestSupport.findText(root, "机关团体").getParent());
        click((View) MallTestSupport.findText(root, "公务人员").getParent());
        click(MallTestSupport.findText(root, "内勤人员"));
        // Robolectric does not pass results between separately built activities, so the job
        // screen's result code and intent are handed back to the form here.
        shadowOf(form).receiveResult(asked.intent, shadowOf(jobs).getResultCode(), shadowOf(jobs).getResultIntent());
        type(form, R.id.et_write_detailAddress, "朝阳区建国路88号");
        assertFalse(form.findViewById(R.id.et_d_height2).isShown()); // the holder's own pair is for an adult insured
        assertTrue(form.findViewById(R.id.et_d_height).isShown());
        // The hints on the insured's pair name it as the insured's height and weight.
        assertEquals("被保人身高（cm）", ((EditText) form.findViewById(R.id.et_d_height)).getHint().toString());
        assertEquals("被保人体重（kg）", ((EditText) form.findViewById(R.id.et_d_weight)).getHint().toString());
        String child = idCard("20160611", true);
        type(form, R.id.et_name_data_b, "孙小九");
        type(form, R.id.et_license_data_b, child);
        type(form, R.id.et_d_height, "120");
        // A weight with a unit makes the confirm below fail with a format toast, before any order
        // is sent.
        type(form, R.id.et_d_weight, "22kg");
        click(form.findViewById(R.id.ll_choose_renewal_bank));
        // The renewal bank chooser is a MaterialDialog; its first row is taken.
        RecyclerView banks = ((com.afollestad.materialdialogs.MaterialDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getRecyclerView();
        click(row(banks, 0));
        type(form, R.id.et_d_bank_card, "6222020200112233446");
        click(form.findViewById(R.id.bt_agree));
        click(form.findViewById(R.id.bt_make_sure));
        assertEquals("只允许输入三位、两位或一位数字，如果是三位，第一位必须为1或2", MallTestSupport.lastToast());
        type(form, R.id.et_d_weight, "22");
        // With the weight now plain digits, the same confirm goes through.
        click(form.findViewById(R.id.bt_make_sure));
        waitFor(() -> server.last("shop/order/create") != null && "孙九".equals(lastOrder(server).get("realName").getAsString()));
        JsonObject order = lastOrder(server);
        assertEquals("1064", order.get("productId").getAsString());
        assertEquals(id, order.get("cardNumber").getAsString());
        assertEquals("内勤人员", ((TextView) form.findViewById(R.id.tv_job_select_toubao)).getText().toString());
        String insured = order.get("insuredInfo").getAsString();
        // The chosen leaf job travels as jobType YG0001, and the child's ID, height and weight
        // appear in insuredInfo as typed.
        assertTrue(insured, insured.contains("\"jobType\":\"YG0001\""));
        assertTrue(insured, insured.contains(child) && insured.contains("\"height\":\"120\"") && insured.contains("\"weight\":\"22\""));
        // As with the other plans, the shown price must equal the sent total with 元 appended.
        assertEquals(price, order.get("totalMoney").getAsString() + "元");
        // the insurer's cashier opens in the in-app web view; nothing is paid
        final Intent[] toCashier = new Intent[1];
        // getNextStartedActivity removes each started intent, so the loop passes over any started
        // before the web view; the one-slot array lets the lambda hold the match.
        waitFor(() -> (toCashier[0] = shadowOf(form).getNextStartedActivity()) != null
                && toCashier[0].getComponent().getClassName().equals(ActivityX5WebView.class.getName()));
        ActivityX5WebView web = Robolectric.buildActivity(ActivityX5WebView.class, toCashier[0]).setup().get();
        // The SDK WebView wraps a platform WebView; getView reaches it so the Robolectric shadow
        // can report the loaded URL.
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) web.findViewById(R.id.web_view)).getView();
        // The cashier URL is the backend's payPage, addressed by this order's number.
        assertEquals(server.url() + "shop/order/payPage?orderNumber=" + order.get("orderNumber").getAsString(), shadowOf(page).getLastLoadedUrl());
        // statusSon is read from the order as stored at creation, and no payment step is driven.
        assertEquals("2", order.get("statusSon").getAsString());
    }
}
