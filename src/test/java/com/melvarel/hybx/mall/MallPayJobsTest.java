/*
 * Covers what follows an order's creation: the confirm screen's coupon choice and amounts, paying
 * by WeChat or Alipay and coming back unpaid, the my-orders list with its detail, delete, renew,
 * modify and pay-again paths, and the my-coupons pages. Every test signs in to a fresh backend,
 * and those that need a new order make one through buy. Each next screen is built from the intent
 * the previous one started, and activity results are handed back by hand with receiveResult. Tabs
 * are matched to their fragments through an argument equal to the tab index plus one, and checks
 * read both screen text and the backend's request log and stored orders.
 */
package com.melvarel.hybx.mall;

import static com.melvarel.hybx.mall.MallTestSupport.countOrders;
import static com.melvarel.hybx.mall.MallTestSupport.click;
import static com.melvarel.hybx.mall.MallTestSupport.idCard;
import static com.melvarel.hybx.mall.MallTestSupport.nextOf;
import static com.melvarel.hybx.mall.MallTestSupport.lastOrder;
import static com.melvarel.hybx.mall.MallTestSupport.next;
import static com.melvarel.hybx.mall.MallTestSupport.pauseForTapGuard;
import static com.melvarel.hybx.mall.MallTestSupport.row;
import static com.melvarel.hybx.mall.MallTestSupport.showsText;
import static com.melvarel.hybx.mall.MallTestSupport.signIn;
import static com.melvarel.hybx.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melvarel.hybx.Finger;
import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.mall.discount.select.ActivityDiscountSelect;
import com.melvarel.hybx.mvp.mall.discount.show.activity.ActivityDiscount;
import com.melvarel.hybx.mvp.mall.dialogv2.ActivityPreviewDialogV2;
import com.melvarel.hybx.mvp.mall.order.ActivityMallOrderV2;
import com.melvarel.hybx.mvp.mall.order.detail.ActivityMallOrderDetail;
import com.melvarel.hybx.mvp.mall.pay.ActivityWebviewV2;
import com.melvarel.hybx.mvp.mall.payresultv3.payfail.ActivityPayFail;
import com.melvarel.hybx.mvp.mall.post.ActivityPostOrderV2;
import com.melvarel.hybx.mvp.mall.post.renewal.ActivityRenewel;
import com.melvarel.hybx.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pay and order jobs: confirm with coupons, pay (unpaid), my orders, renewal, my coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MallPayJobsTest {

    /**
     * Replaced in every setUp; tests read its stored orders and objects and its request log
     * through last, list, log and find.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /** Buys a product through its detail, plan preview and order form; returns the confirm screen's intent. */
    private Intent buy(String productId, String name) throws Exception {
        // Plan 0 keeps the product's default plan, with no tap on the plan list.
        return buy(productId, name, 0);
    }

    /** As buy, with the product's plan at this place picked by a finger first. */
    private Intent buy(String productId, String name, int plan) throws Exception {
        // Opens the detail directly by product id under the toActivityGoodsDetail extra and waits
        // until the product name shows.
        GoodsDetailParams params = new GoodsDetailParams();
        params.productId = productId;
        final ActivityInsuranceDetailV2 d = Robolectric.buildActivity(ActivityInsuranceDetailV2.class,
                new Intent().putExtra("toActivityGoodsDetail", params)).setup().get();
        waitFor(() -> ((TextView) d.findViewById(R.id.tv_product_name)).getText().length() > 0);
        // The plan list is tapped only for plan > 0; for product 1000, position 1 stores planId
        // 10002.
        if (plan > 0) {
            Finger.tap(((RecyclerView) d.findViewById(R.id.recyclerView_schame)).getLayoutManager().findViewByPosition(plan));
        }
        // The preview screen is built from the intent the detail started, and its confirm button
        // leads on to ActivityPostOrderV2.
        pauseForTapGuard();
        click(d.findViewById(R.id.bt_buy));
        ActivityPreviewDialogV2 preview = Robolectric.buildActivity(ActivityPreviewDialogV2.class, next(d)).setup().get();
        click(preview.findViewById(R.id.bt_make_sure));
        final ActivityPostOrderV2 form = Robolectric.buildActivity(ActivityPostOrderV2.class, next(preview)).setup().get();
        ((EditText) form.findViewById(R.id.et_name_data)).setText(name);
        ((EditText) form.findViewById(R.id.et_license_data)).setText(idCard("19850611", true));
        ((EditText) form.findViewById(R.id.et_phone_data)).setText("13600136000");
        ((EditText) form.findViewById(R.id.et_email_data)).setText("buyer@example.com");
        click(form.findViewById(R.id.bt_blue)); // the agreement toggle
        pauseForTapGuard();
        click(form.findViewById(R.id.bt_make_sure));
        // The submit is answered later, so the test waits for a started activity before taking it,
        // and fails at once if the form went anywhere but the confirm screen.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent toConfirm = next(form);
        assertEquals(ActivityConfirmOrderV2.class.getName(), toConfirm.getComponent().getClassName());
        return toConfirm;
    }

    /**
     * Confirms the latest dialog through its MaterialDialog positive action; the delete prompt is
     * answered this way.
     */
    private static void clickPositive() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(((MaterialDialog) dialog).getActionButton(DialogAction.POSITIVE));
    }

    // The best coupon is applied; paying by WeChat comes back unpaid and ends on ActivityPayFail
    @Test
    public void confirmAppliesTheBestCouponAndAnUnpaidPaymentEndsOnPayFail() throws Exception {
        signIn(server, "9201");
        Intent toConfirm = buy("1000", "赵六");
        final ActivityConfirmOrderV2 confirm = Robolectric.buildActivity(ActivityConfirmOrderV2.class, toConfirm).setup().get();
        // coupons on a 100 total: 95折 = 5.00, 满50减10 = 10.00, 5元现金 = 5.00 -> the 10.00 one
        assertEquals("3张可用", ((TextView) confirm.findViewById(R.id.tv_discount_num)).getText().toString());
        assertEquals("-￥10.00", ((TextView) confirm.findViewById(R.id.tv_discount_money)).getText().toString());
        assertEquals("90.00元", ((TextView) confirm.findViewById(R.id.bt_money)).getText().toString());

        // bt_pay opens the pay dialog; the WeChat option is chosen, then button3 sends the sign
        // request.
        click(confirm.findViewById(R.id.bt_pay));
        Dialog payDialog = ShadowDialog.getLatestDialog();
        assertTrue(payDialog.isShowing());
        click(payDialog.findViewById(R.id.bt_blue_weChat_pay));
        click(payDialog.findViewById(R.id.button3));
        // The order number comes from the stored order, and the wait matches the sign request to
        // this order rather than to any earlier one.
        String orderNumber = lastOrder(server).get("orderNumber").getAsString();
        waitFor(() -> server.last("shop/pay/app/weChatPay") != null && orderNumber.equals(server.last("shop/pay/app/weChatPay").get("orderNumber")));
        BackendServer.Request sign = server.last("shop/pay/app/weChatPay");
        assertEquals(orderNumber, sign.get("orderNumber"));
        // Finds, among account 9201's coupons in the backend, the one worth 10; the sign request
        // must carry its durId, showing the best coupon was the one sent.
        JsonObject coupon10 = null;
        for (JsonElement e : server.object("userCoupons").getAsJsonArray("9201")) {
            if ("10".equals(e.getAsJsonObject().get("discountMoney").getAsString())) {
                coupon10 = e.getAsJsonObject();
            }
        }
        assertEquals(coupon10.get("durId").getAsString(), sign.get("durId"));

        // WeChat answers through WXPayEntryActivity; here the payment was not made
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).get();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wx.onResp(resp);
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent toFail = next(confirm);
        assertEquals(ActivityPayFail.class.getName(), toFail.getComponent().getClassName());
        final ActivityPayFail fail = Robolectric.buildActivity(ActivityPayFail.class, toFail).setup().get();
        // The stored order keeps statusSon 2, and payableMoney 90.00, that is 100.00 less the
        // 10.00 coupon.
        waitFor(() -> ((TextView) fail.findViewById(R.id.tv_product_name)).getText().toString().equals("综合意外险"));
        assertEquals("2", lastOrder(server).get("statusSon").getAsString());
        assertEquals("90.00", lastOrder(server).get("payableMoney").getAsString());
    }

    // Choosing another coupon recomputes the amount
    @Test
    public void choosingAnotherCouponRecomputesTheAmount() throws Exception {
        signIn(server, "9202");
        Intent toConfirm = buy("1000", "孙七");
        ActivityConfirmOrderV2 confirm = Robolectric.buildActivity(ActivityConfirmOrderV2.class, toConfirm).setup().get();
        // The coupon list is started for a result, so its intent is read with
        // getNextStartedActivityForResult.
        click(confirm.findViewById(R.id.ll_to_discount));
        Intent toSelect = shadowOf(confirm).getNextStartedActivityForResult().intent;
        assertEquals(ActivityDiscountSelect.class.getName(), toSelect.getComponent().getClassName());
        ActivityDiscountSelect select = Robolectric.buildActivity(ActivityDiscountSelect.class, toSelect).setup().get();
        RecyclerView coupons = select.findViewById(R.id.prv_discount_select);
        // Every row is checked for the cash coupon's text, and the last matching row wins.
        int cash = -1;
        for (int i = 0; i < coupons.getAdapter().getItemCount(); i++) {
            if (showsText(row(coupons, i), "5元现金券")) {
                cash = i;
            }
        }
        click(row(coupons, cash));
        click(select.findViewById(R.id.tv_discount_sure));
        assertTrue(select.isFinishing());
        // The select screen's result intent is handed to confirm by hand; 100.00 less the 5.00
        // cash coupon gives 95.00元.
        Intent result = shadowOf(select).getResultIntent();
        shadowOf(confirm).receiveResult(toSelect, Activity.RESULT_OK, result);
        assertEquals("95.00元", ((TextView) confirm.findViewById(R.id.bt_money)).getText().toString());
        assertEquals("-￥5.00", ((TextView) confirm.findViewById(R.id.tv_discount_money)).getText().toString());

        // a rate coupon tapped twice is deselected; going back then leaves no coupon
        click(confirm.findViewById(R.id.ll_to_discount));
        toSelect = shadowOf(confirm).getNextStartedActivityForResult().intent;
        select = Robolectric.buildActivity(ActivityDiscountSelect.class, toSelect).setup().get();
        coupons = select.findViewById(R.id.prv_discount_select);
        int rate = -1;
        for (int i = 0; i < coupons.getAdapter().getItemCount(); i++) {
            if (showsText(row(coupons, i), "全场95折券")) {
                rate = i;
            }
        }
        // Two taps on the rate coupon leave nothing chosen; the back press still leaves a result
        // intent, and handing it over restores the full 100.00元.
        click(row(coupons, rate));
        click(row(coupons, rate));
        select.onBackPressed();
        shadowOf(confirm).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("100.00元", ((TextView) confirm.findViewById(R.id.bt_money)).getText().toString());
    }

    // My orders lists the order under "待支付", opens its detail and deletes it
    @Test
    public void myOrdersListsOpensAndDeletesTheOrder() throws Exception {
        signIn(server, "9203");
        buy("1000", "周八");
        final String orderNumber = lastOrder(server).get("orderNumber").getAsString();
        ActivityMallOrderV2 orders = Robolectric.buildActivity(ActivityMallOrderV2.class).setup().get();
        // Tab 1 is the to-pay tab; its fragment asks shop/order/list with status 2, the tab index
        // plus one.
        Finger.tapTab(orders.findViewById(R.id.tab_my_order), orders.findViewById(R.id.viewpager_my_order), 1); // 待支付
        waitFor(() -> server.log.stream().anyMatch(r -> r.path.equals("shop/order/list") && "2".equals(r.get("status"))));
        // The one-slot array lets the lambda hand the list out; the wait ends only when the
        // status-2 fragment has a view and its adapter holds at least one order.
        final RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if ("2".equals(f.getArguments().getString("status")) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView_pager_fragment);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        View order = null;
        // The row is found by its order number, so other orders on the tab do not matter.
        for (int i = 0; i < list[0].getAdapter().getItemCount(); i++) {
            View v = row(list[0], i);
            if (showsText(v, orderNumber)) {
                order = v;
            }
        }
        assertNotNull(order);
        assertTrue(showsText(order, "待支付"));
        assertEquals(View.GONE, order.findViewById(R.id.bt_right_renewal).getVisibility()); // an unpaid order has no renewal

        click(order.findViewById(R.id.bt_right));
        Intent toDetail = next(orders);
        assertEquals(ActivityMallOrderDetail.class.getName(), toDetail.getComponent().getClassName());
        final ActivityMallOrderDetail detail = Robolectric.buildActivity(ActivityMallOrderDetail.class, toDetail).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_productState)).getText().toString().equals("待支付"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_order_num)).getText().toString().contains(orderNumber));
        // unpaid: no coupon yet, nothing paid, no way of payment
        assertEquals("优惠金额：0.00 元", ((TextView) detail.findViewById(R.id.tv_money_discount)).getText().toString());
        assertEquals("实付金额：0.00 元", ((TextView) detail.findViewById(R.id.tv_money_cost)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_pay_way).getVisibility());
        // paying it from the detail shows the order's amounts
        click(detail.findViewById(R.id.bt_to_pay));
        final ActivityConfirmOrderV2 confirm = Robolectric.buildActivity(ActivityConfirmOrderV2.class, next(detail)).setup().get();
        waitFor(() -> ((TextView) confirm.findViewById(R.id.bt_money)).getText().toString().equals("100.00元"));
        assertEquals("-￥0.00", ((TextView) confirm.findViewById(R.id.tv_discount_money)).getText().toString());

        // bt_right_2 on the list row asks first; after the positive answer the order must vanish
        // from the backend and the success toast must show.
        click(order.findViewById(R.id.bt_right_2));
        clickPositive();
        waitFor(() -> server.find("orders", "orderNumber", orderNumber) == null);
        waitFor(() -> "删除成功".equals(MallTestSupport.lastToast()));
        assertNull(server.find("orders", "orderNumber", orderNumber));
    }

    // Renewing an effective order (seeded in the stand-in) creates a new one
    @Test
    public void renewingAnEffectiveOrderCreatesANewOrder() throws Exception {
        signIn(server, "9204");
        // Orders of this account before renewing; account 9204 already holds an effective order in
        // the backend.
        int before = countOrders(server, "9204");

        ActivityMallOrderV2 orders = Robolectric.buildActivity(ActivityMallOrderV2.class).setup().get();
        final RecyclerView[] list = new RecyclerView[1];
        // The first tab, status 1, is shown without a tap; its list must have an order before row
        // 0 is read.
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if ("1".equals(f.getArguments().getString("status")) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.recyclerView_pager_fragment);
                }
            }
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
        });
        View row = row(list[0], 0);
        assertTrue(showsText(row, "生效中"));
        // An effective order shows the renewal button that the unpaid one in the previous test
        // hides.
        assertEquals(View.VISIBLE, row.findViewById(R.id.bt_right_renewal).getVisibility());
        click(row.findViewById(R.id.bt_right_renewal));
        final ActivityMallOrderDetail detail = Robolectric.buildActivity(ActivityMallOrderDetail.class, next(orders)).setup().get();
        waitFor(() -> ((TextView) detail.findViewById(R.id.tv_productState)).getText().toString().equals("生效中"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bt_to_renewel).getVisibility());
        click(detail.findViewById(R.id.bt_to_renewel));
        Intent toRenewal = next(detail);
        // The detail shows WeChat as the way this order was paid.
        assertEquals("支付方式：微信支付", ((TextView) detail.findViewById(R.id.tv_pay_way)).getText().toString());
        assertEquals(ActivityRenewel.class.getName(), toRenewal.getComponent().getClassName());
        final ActivityRenewel renewal = Robolectric.buildActivity(ActivityRenewel.class, toRenewal).setup().get();
        assertEquals("保障计划：  经济版", ((TextView) renewal.findViewById(R.id.tv_renewal_plan)).getText().toString());
        click(renewal.findViewById(R.id.bt_agree));
        click(renewal.findViewById(R.id.bt_make_sure));
        // The new order carries the original order's name and product 1000, and the renewal screen
        // then starts the confirm screen.
        waitFor(() -> countOrders(server, "9204") == before + 1);
        JsonObject created = lastOrder(server);
        assertEquals("吴九", created.get("realName").getAsString());
        assertEquals("1000", created.get("productId").getAsString());
        waitFor(() -> shadowOf(renewal).peekNextStartedActivity() != null);
        assertEquals(ActivityConfirmOrderV2.class.getName(), next(renewal).getComponent().getClassName());
    }

    // My coupons shows the three status pages
    @Test
    public void myCouponsShowsTheThreeStatusPages() throws Exception {
        signIn(server, "9205");
        final ActivityDiscount coupons = Robolectric.buildActivity(ActivityDiscount.class).setup().get();
        ViewPager pager = coupons.findViewById(R.id.vp_discount);
        // One page per coupon status; expected and dates are indexed by page, and each page's
        // status is page + 1.
        assertEquals(3, pager.getAdapter().getCount());
        String[] expected = {"全场95折券", "满100减20元", "新人8折券"};
        String[] dates = {"2026.01.01-2027.12.31", "2025.01.01-2025.12.31", "2025.01.01-2025.06.30"};
        // the last tab straight from the first one, then the others
        for (int page : new int[]{2, 1, 0}) {
            Finger.tapTab(coupons.findViewById(R.id.tl_discount), pager, page);
            // Switching to a page must send shop/discount/query with that page's discountStatus
            // before its list is read.
            final String status = String.valueOf(page + 1);
            waitFor(() -> server.log.stream().anyMatch(r -> r.path.equals("shop/discount/query") && status.equals(r.get("discountStatus"))));
            final int p = page;
            final RecyclerView[] list = new RecyclerView[1];
            waitFor(() -> {
                for (android.support.v4.app.Fragment f : coupons.getSupportFragmentManager().getFragments()) {
                    // Coupon fragments keep their status under the argument tag, whereas order
                    // fragments use status.
                    if (status.equals(f.getArguments().getString("tag")) && f.getView() != null) {
                        list[0] = f.getView().findViewById(R.id.prv_discount);
                    }
                }
                return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0;
            });
            assertTrue(expected[p], showsText(row(list[0], 0), expected[p]));
            assertTrue(showsText(row(list[0], 0), dates[p]));
        }
    }

    /** The row of an order on a tab of my orders (0 effective, 1 to pay, 2 not yet effective). */
    private static View orderRow(final ActivityMallOrderV2 orders, int tab, String orderNumber) throws Exception {
        // Taps the tab, then on each poll scans every fragment with the matching status until one
        // of its rows shows the order number; a list not yet bound to an adapter is skipped.
        Finger.tapTab(orders.findViewById(R.id.tab_my_order), orders.findViewById(R.id.viewpager_my_order), tab);
        final String status = String.valueOf(tab + 1);
        final View[] row = new View[1];
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (status.equals(f.getArguments().getString("status")) && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.recyclerView_pager_fragment);
                    for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                        if (showsText(row(list, i), orderNumber)) {
                            row[0] = row(list, i);
                        }
                    }
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    // An order the insurer refused ("未通过", seeded in the stand-in) is modified: the form opens filled
    // from the order and sends it again
    @Test
    public void modifyOpensTheOrderFormFilledFromTheOrder() throws Exception {
        signIn(server, "9206");
        ActivityMallOrderV2 orders = Robolectric.buildActivity(ActivityMallOrderV2.class).setup().get();
        // Tab 2 (status 3) holds the refused order; bt_right_3 opens ActivityPostOrderV2, and the
        // wait on the name shows the order's data has filled the form.
        View row = orderRow(orders, 2, "HY20250301REFUSED");
        assertTrue(showsText(row, "未通过"));
        click(row.findViewById(R.id.bt_right_3));
        Intent toForm = next(orders);
        assertEquals(ActivityPostOrderV2.class.getName(), toForm.getComponent().getClassName());
        final ActivityPostOrderV2 form = Robolectric.buildActivity(ActivityPostOrderV2.class, toForm).setup().get();
        waitFor(() -> "郑十".equals(((EditText) form.findViewById(R.id.et_name_data)).getText().toString()));
        assertEquals(idCard("19850611", true), ((EditText) form.findViewById(R.id.et_license_data)).getText().toString());
        ((EditText) form.findViewById(R.id.et_email_data)).setText("zheng10@example.com");
        click(form.findViewById(R.id.bt_blue)); // the agreement toggle
        pauseForTapGuard();
        click(form.findViewById(R.id.bt_make_sure));
        // The resent order is recognised by the newly typed email; product, planId 10001 and the
        // 100.00 total stay those of the refused order.
        waitFor(() -> lastOrder(server).has("email") && "zheng10@example.com".equals(lastOrder(server).get("email").getAsString()));
        JsonObject order = lastOrder(server);
        assertEquals("郑十", order.get("realName").getAsString());
        assertEquals("1000", order.get("productId").getAsString());
        assertEquals("10001", order.get("planId").getAsString());
        assertEquals("100.00", order.get("totalMoney").getAsString());
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(ActivityConfirmOrderV2.class.getName(), next(form).getComponent().getClassName());
    }

    // A paymentType 1 order paid by Alipay: the pay request hands a cashier page whose Alipay link the web
    // view hands to the Alipay SDK; unpaid, it ends on ActivityPayFail showing the amount signed
    @Test
    public void alipayCashierPageOfAPaymentType1OrderEndsUnpaidOnPayFail() throws Exception {
        signIn(server, "9208");
        final ActivityConfirmOrderV2 confirm = Robolectric.buildActivity(ActivityConfirmOrderV2.class, buy("1020", "褚二")).setup().get();
        // Product 1020 gets no coupon, so the discount line shows zero.
        assertEquals("-￥0.00", ((TextView) confirm.findViewById(R.id.tv_discount_money)).getText().toString());
        click(confirm.findViewById(R.id.bt_pay));
        // Alipay is the order's only way of payment, already chosen
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.rl_weChat_pay).getVisibility());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button3));
        String orderNumber = lastOrder(server).get("orderNumber").getAsString();
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        // This order's payment goes out as shop/order/pay rather than the WeChat sign request.
        assertEquals(orderNumber, server.last("shop/order/pay").get("orderNumber"));
        final ActivityWebviewV2 web = Robolectric.buildActivity(ActivityWebviewV2.class, nextOf(confirm, ActivityWebviewV2.class)).setup().get();
        android.webkit.WebView page = web.findViewById(R.id.web_view);
        // the page the web view shows; tapping its Alipay link goes through the web view's client
        String html;
        // The HTML is read as UTF-8 by fetching the address the web view last loaded.
        try (java.io.InputStream in = new java.net.URL(shadowOf(page).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
        // Group 1 is the whole link and group 2 its total_amount value.
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]+total_amount=([0-9.]+))\"").matcher(html);
        assertTrue(html, link.find());
        // The web view's client gets the link directly, as it would on a tap inside the page.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1));
        waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        final ActivityPayFail fail = Robolectric.buildActivity(ActivityPayFail.class, nextOf(web, ActivityPayFail.class)).setup().get();
        waitFor(() -> ((TextView) fail.findViewById(R.id.tv_product_name)).getText().toString().equals("个人意外险"));
        String shown = ((TextView) fail.findViewById(R.id.tv_order_price)).getText().toString();
        // compareTo ignores scale, so 90 and 90.00 count as equal; the 元 suffix is dropped before
        // parsing.
        assertEquals(shown, 0, new java.math.BigDecimal(link.group(2)).compareTo(new java.math.BigDecimal(shown.replace("元", ""))));
        // The stored payableMoney must match the link's amount as text, not only in value.
        assertEquals(lastOrder(server).get("payableMoney").getAsString(), link.group(2));
        assertEquals("2", lastOrder(server).get("statusSon").getAsString());
    }

    // Paying an order again from my orders keeps the coupon it was signed with
    @Test
    public void payingAnOrderAgainKeepsItsCoupon() throws Exception {
        signIn(server, "9207");
        ActivityConfirmOrderV2 first = Robolectric.buildActivity(ActivityConfirmOrderV2.class, buy("1000", "冯一")).setup().get();
        // A first WeChat sign stores payableMoney 90.00 for this 100.00 order.
        click(first.findViewById(R.id.bt_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_blue_weChat_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button3));
        waitFor(() -> "90.00".equals(lastOrder(server).get("payableMoney").getAsString()));
        String orderNumber = lastOrder(server).get("orderNumber").getAsString();

        ActivityMallOrderV2 orders = Robolectric.buildActivity(ActivityMallOrderV2.class).setup().get();
        // bt_right_1 on the to-pay row reopens the confirm screen for this order.
        click(orderRow(orders, 1, orderNumber).findViewById(R.id.bt_right_1));
        final ActivityConfirmOrderV2 again = Robolectric.buildActivity(ActivityConfirmOrderV2.class, next(orders)).setup().get();
        waitFor(() -> ((TextView) again.findViewById(R.id.bt_money)).getText().toString().equals("90.00元"));
        // payRequests holds one entry per sign request, so exactly one more must appear; the
        // second sign sends an empty durId while payableMoney stays 90.00.
        int signs = server.list("payRequests").size();
        click(again.findViewById(R.id.bt_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_blue_weChat_pay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button3));
        waitFor(() -> server.list("payRequests").size() == signs + 1);
        assertEquals("", server.last("shop/pay/app/weChatPay").get("durId"));
        assertEquals("90.00", lastOrder(server).get("payableMoney").getAsString());
    }

    // A new order whose best coupon is dropped after a first sign is signed for the full amount shown
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aNewOrderWhoseCouponIsDroppedSignsTheFullAmount() throws Exception {
        signIn(server, "9209");
        final ActivityConfirmOrderV2 confirm = Robolectric.buildActivity(ActivityConfirmOrderV2.class, buy("1000", "卫三")).setup().get();
        payByWeChat(confirm);
        waitFor(() -> "90.00".equals(lastOrder(server).get("payableMoney").getAsString()));

        final Intent[] to = new Intent[1];
        // Each poll pauses, taps the coupon row and takes the result-start, if any; an intent
        // without the toDiscountSelect extra is not the coupon list, so the poll tries again, and
        // the assignment inside the condition keeps the matching intent.
        waitFor(() -> { // the screen takes the tap once the order it shows has come again after the sign
            pauseForTapGuard();
            Finger.tap(confirm.findViewById(R.id.ll_to_discount));
            org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(confirm).getNextStartedActivityForResult();
            return r != null && (to[0] = r.intent).getSerializableExtra("toDiscountSelect") != null;
        });
        Intent toSelect = to[0];
        ActivityDiscountSelect select = Robolectric.buildActivity(ActivityDiscountSelect.class, toSelect).setup().get();
        RecyclerView coupons = select.findViewById(R.id.prv_discount_select);
        View chosen = null;
        // Only laid-out children are scanned; the last one showing the 10-off text is the coupon
        // tapped off.
        for (int i = 0; i < coupons.getChildCount(); i++) {
            chosen = showsText(coupons.getChildAt(i), "满50减10元") ? coupons.getChildAt(i) : chosen;
        }
        Finger.tap(chosen); // the coupon chosen for the order, tapped off
        pauseForTapGuard();
        Finger.tap(select.findViewById(R.id.tv_discount_sure));
        shadowOf(confirm).receiveResult(toSelect, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        // With no coupon the amount is the full 100.00元, and the new sign must store that as
        // payableMoney.
        assertEquals("100.00元", ((TextView) confirm.findViewById(R.id.bt_money)).getText().toString());
        int signs = server.list("payRequests").size();
        payByWeChat(confirm);
        waitFor(() -> server.list("payRequests").size() == signs + 1);
        assertEquals("100.00", lastOrder(server).get("payableMoney").getAsString());
    }

    // An order of the second plan (尊享版) shows that plan and its cover in its detail
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void anOrdersDetailShowsItsOwnPlan() throws Exception {
        signIn(server, "9210");
        // buy with plan 1 taps the second plan, stored as planId 10002; the detail must then show
        // that plan's name and a cover amount in its range list.
        buy("1000", "蒋四", 1);
        String orderNumber = lastOrder(server).get("orderNumber").getAsString();
        assertEquals("10002", lastOrder(server).get("planId").getAsString());
        ActivityMallOrderV2 orders = Robolectric.buildActivity(ActivityMallOrderV2.class).setup().get();
        click(orderRow(orders, 1, orderNumber).findViewById(R.id.bt_right));
        final ActivityMallOrderDetail detail = Robolectric.buildActivity(ActivityMallOrderDetail.class, next(orders)).setup().get();
        final TextView plan = detail.findViewById(R.id.tv_plan);
        waitFor(() -> "保障计划：尊享版".equals(plan.getText().toString()));
        assertTrue(showsText(detail.findViewById(R.id.listView_range), "100万"));
    }

    /** Pays on the confirm screen by WeChat, with a finger on the pay button and in the pay dialog. */
    private static void payByWeChat(ActivityConfirmOrderV2 confirm) throws Exception {
        // Finger taps hit the views where a user would; a pause comes before the pay button and
        // again before the dialog's button3.
        pauseForTapGuard();
        Finger.tap(confirm.findViewById(R.id.bt_pay));
        Dialog pay = ShadowDialog.getLatestDialog();
        Finger.tap(pay.findViewById(R.id.bt_blue_weChat_pay));
        pauseForTapGuard();
        Finger.tap(pay.findViewById(R.id.button3));
    }

    // Scrolling a coupon page to its end brings the next page
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void myCouponsScrolledToTheEndLoadTheirNextPage() throws Exception {
        signIn(server, "9206");
        final ActivityDiscount coupons = Robolectric.buildActivity(ActivityDiscount.class).setup().get();
        ViewPager pager = coupons.findViewById(R.id.vp_discount);
        Finger.tapTab(coupons.findViewById(R.id.tl_discount), pager, 2); // 已过期: 11 coupons, 10 a page
        final RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : coupons.getSupportFragmentManager().getFragments()) {
                if ("3".equals(f.getArguments().getString("tag")) && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.prv_discount);
                }
            }
            // The first load stops at ten rows, fetched with pageNumber 1.
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 10;
        });
        assertEquals("1", server.last("shop/discount/query").get("pageNumber"));
        // Swipes go on only while ten rows show, six at most; the wait below then needs the
        // eleventh row, fetched with pageNumber 2 for the same status 3.
        for (int i = 0; i < 6 && list[0].getAdapter().getItemCount() == 10; i++) {
            Finger.swipeUp(list[0]);
            waitFor(() -> true);
        }
        waitFor(() -> list[0].getAdapter().getItemCount() == 11);
        assertEquals("2", server.last("shop/discount/query").get("pageNumber"));
        assertEquals("3", server.last("shop/discount/query").get("discountStatus"));
    }
}
