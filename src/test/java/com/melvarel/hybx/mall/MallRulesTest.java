/*
 * Tests that drive the order-form presenter through a reflective proxy view and record what it
 * says, then check the fixed premium tables, then the coupon choice and payable amount on the
 * confirm screen. Each form check calls a verify method on a presenter from presenter() and
 * asserts on the newest entry in the shared said list. The confirm tests turn an order JSON into
 * the bean the screen expects and launch the screen with it through Robolectric. They then read
 * the discount and payable amounts from its two text views.
 */
package com.melvarel.hybx.mall;

import static com.melvarel.hybx.mall.MallTestSupport.click;
import static com.melvarel.hybx.mall.MallTestSupport.idCard;
import static com.melvarel.hybx.mall.MallTestSupport.lastToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.data.bean.price.BeanTaiPingMedicalPrice;
import com.melvarel.hybx.data.module.ModelPrice;
import com.melvarel.hybx.data.module.ModulePostOrderV2;
import com.melvarel.hybx.mvp.mall.confirm.ActivityConfirmOrderV2;
import com.melvarel.hybx.mvp.mall.post.PostOrderPresenter;
import com.melvarel.hybx.utils.LuhnChecker;
import com.melvarel.hybx.utils.ShortCodeValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import rx.subscriptions.CompositeSubscription;

/** The rules the order forms check, the premium tables, and the coupon choice on the confirm screen. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MallRulesTest {

    /** What the form's presenter told its screen: the messages shown, and "ORDER" when it let the order go. */
    private final List<String> said = new ArrayList<>();

    /**
     * Every presenter built here writes into the same said list, so a test may call it more than
     * once and still read one running record; the presenter is returned already attached.
     */
    private PostOrderPresenter presenter() throws Exception {
        // the form's view contract is package-private: the stand-in view is a proxy made through reflection
        Class<?> viewType = Class.forName("com.melvarel.hybx.mvp.mall.post.PostOrderContract$PostOrderView");
        // Only showMsg and toPostOrder are recorded; every other method of the view contract is
        // ignored and answers null.
        Object view = Proxy.newProxyInstance(viewType.getClassLoader(), new Class<?>[]{viewType}, (p, m, a) -> {
            if (m.getName().equals("showMsg")) {
                said.add((String) a[0]);
            } else if (m.getName().equals("toPostOrder")) {
                said.add("ORDER");
            }
            return null;
        });
        PostOrderPresenter presenter = new PostOrderPresenter();
        // attach is found by reflection because its view parameter type is only reachable as the
        // Class object loaded above; a fresh CompositeSubscription goes with each presenter.
        PostOrderPresenter.class.getMethod("attach", viewType, CompositeSubscription.class)
                .invoke(presenter, view, new CompositeSubscription());
        return presenter;
    }

    private String last() {
        // Throws when nothing has been said yet, so each assertion relies on the verify call just
        // before it having shown a message or let the order through.
        return said.get(said.size() - 1);
    }

    private static String text(int id) {
        // Reads the string from the Robolectric application, so the expected text is the same
        // resource the presenter shows.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void formRulesCheckIdCardsAgainstGenderAndAgeAndTheAddress() throws Exception {
        PostOrderPresenter p = presenter();
        String father = idCard("19850611", true);
        String mother = idCard("19870302", false);
        String son = idCard("20190601", true);
        String daughter = idCard("20190601", false);
        // 父子 (6): a male holder and a male child in the 3-10 band
        p.verifyRelation("d1", "d2", "张三", father, "13800138000", "a@example.com", "父子", "张小", son, true, "6", "1");
        assertEquals("ORDER", last());
        // the holder's ID says female, or the insured's ID says female: the relation is refused
        p.verifyRelation("d1", "d2", "李梅", mother, "13800138000", "a@example.com", "父子", "张小", son, true, "6", "1");
        assertEquals("请选择正确的投被保人关系", last());
        p.verifyRelation("d1", "d2", "张三", father, "13800138000", "a@example.com", "父子", "张小", daughter, true, "6", "1");
        assertEquals("请选择正确的投被保人关系", last());
        // a child outside the product's age band (10 to 18)
        p.verifyRelation("d1", "d2", "张三", father, "13800138000", "a@example.com", "父子", "张小", son, true, "6", "2");
        assertEquals(text(R.string.toast_right_age_range), last());

        // holder age range 18 to 61 (type 1020)
        p.verifyInsurerAge("d1", "d2", "a@example.com", "13800138000", idCard("20100101", true), "赵六", true);
        // Only checks that the under-age holder is not let through, without pinning the message
        // shown.
        assertTrue(!"ORDER".equals(last()));
        p.verifyInsurerAge("d1", "d2", "a@example.com", "13800138000", idCard("19900101", true), "赵六", true);
        assertEquals("ORDER", last());
        // a wrong check character
        p.verifyBirthAge("赵六", "110105198506110118", "13800138000", "a@example.com", true);
        assertEquals(text(R.string.toast_right_same_assurer_lesence), last());
        // the terms must be accepted
        p.verifyBirthAge("赵六", father, "13800138000", "a@example.com", false);
        assertEquals(text(R.string.toast_please_to_read_know), last());

        // the detailed address needs at least 5 characters
        p.verifyAddressInfo("d1", "d2", "张三", father, "13800138000", "a@example.com", "本人", "张三", father, true, "1",
                "110105", "朝阳路1");
        assertEquals("详细地址至少包含5个汉字", last());
        p.verifyAddressInfo("d1", "d2", "张三", father, "13800138000", "a@example.com", "本人", "张三", father, true, "1",
                "110105", "朝阳路1号院");
        assertEquals("ORDER", last());

        // height: two digits, or three starting with 1 or 2; the renewal bank card passes the Luhn check
        assertTrue(ShortCodeValidator.isValidCode("75"));
        assertTrue(ShortCodeValidator.isValidCode("175"));
        assertFalse(ShortCodeValidator.isValidCode("375"));
        assertFalse(ShortCodeValidator.isValidCode("1750"));
        assertTrue(LuhnChecker.isValid("622202020011234567" + luhnDigit("622202020011234567")));
        // Adding one modulo ten keeps a single wrong digit, so the number keeps its length and
        // fails only on its checksum.
        assertFalse(LuhnChecker.isValid("622202020011234567" + ((luhnDigit("622202020011234567") + 1) % 10)));
    }

    /**
     * Computes the digit that makes body plus that digit pass Luhn: digits are walked from the
     * right, and the even positions are doubled because the check digit will sit to their right.
     * For "7992739871" the doubled digits give 2+7+6+4+9=28, the others 39, the sum is 67 and the
     * digit is 3.
     */
    private static int luhnDigit(String body) {
        int sum = 0;
        for (int i = 0; i < body.length(); i++) {
            int d = body.charAt(body.length() - 1 - i) - '0';
            if (i % 2 == 0) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        // The outer modulo turns a sum that is already a multiple of ten into 0 instead of 10.
        return (10 - sum % 10) % 10;
    }

    @Test
    public void premiumTablesPriceByDaysAgeAndSocialSecurity() {
        assertArrayEquals(new int[]{1, 3, 7, 14, 30, 365}, ModelPrice.DAYS);
        ModelPrice prices = new ModelPrice();
        assertEquals(480, prices.getTaiBaoAnLianSport(0)[2]);
        assertEquals(310, prices.getTaiBaoAnLianSport(1)[2]);
        assertEquals(7450, prices.getTaiBaoAnLianSport(5)[5]);
        assertEquals(729, BeanTaiPingMedicalPrice.getPlanPrice(0, true)[0]);
        // A plan index outside the table gives null rather than an exception.
        assertNull(BeanTaiPingMedicalPrice.getPlanPrice(9, true));
    }

    /** The confirm screen for an order of the given total, payment type and coupons. */
    private ActivityConfirmOrderV2 confirm(String total, int paymentType, String coupons) {
        TestBackend.start();
        // Coupons are pasted raw into the discountList array, so callers pass comma-separated JSON
        // objects, or an empty string for none; totalMoney is sent as a string, as the coupon
        // figures are.
        String json = "{\"orderNumber\":\"HYTEST1\",\"productName\":\"综合意外险\",\"productNumber\":\"PN1000\",\"beginTime\":\"2027-01-01\","
                + "\"endTime\":\"2027-12-31\",\"totalMoney\":\"" + total + "\",\"payType\":3,\"paymentType\":" + paymentType
                + ",\"discountList\":[" + coupons + "]}";
        ModulePostOrderV2.DataBean data = new Gson().fromJson(json, ModulePostOrderV2.DataBean.class);
        // setup() carries the activity through create, start and resume, so its views are filled
        // before the test reads them.
        return Robolectric.buildActivity(ActivityConfirmOrderV2.class, new Intent().putExtra("toActivityConfirm2", data)).setup().get();
    }

    private static String discount(ActivityConfirmOrderV2 a) {
        return ((TextView) a.findViewById(R.id.tv_discount_money)).getText().toString();
    }

    private static String pay(ActivityConfirmOrderV2 a) {
        return ((TextView) a.findViewById(R.id.bt_money)).getText().toString();
    }

    @Test
    public void bestCouponIsTheLargestOfTheThreeTypes() {
        String rate9 = "{\"durId\":\"1\",\"discountType\":1,\"discountRate\":\"9\"}";      // (10 - 9) * 200 / 10 = 20
        String money15 = "{\"durId\":\"2\",\"discountType\":2,\"discountMoney\":\"15\"}";  // 15
        String cash25 = "{\"durId\":\"3\",\"discountType\":3,\"discountCash\":\"25\"}";    // 25
        ActivityConfirmOrderV2 a = confirm("200", 2, rate9 + "," + money15 + "," + cash25);
        assertEquals("-￥25.00", discount(a));
        assertEquals("175.00元", pay(a));
        a = confirm("200", 2, rate9 + "," + money15);
        assertEquals("-￥20.00", discount(a));
        assertEquals("180.00元", pay(a));
        // With a total of 100 the rate coupon is worth only (10 - 9) * 100 / 10 = 10, so the fixed
        // 15 wins and 100 - 15 leaves 85.00.
        a = confirm("100", 2, rate9 + "," + money15);
        assertEquals("-￥15.00", discount(a));
        assertEquals("85.00元", pay(a));
        // a tie keeps the earlier coupon; either way the amount is the same
        a = confirm("100", 2, "{\"durId\":\"4\",\"discountType\":3,\"discountCash\":\"10\"}," + rate9);
        assertEquals("-￥10.00", discount(a));
        // cents are rounded, not cut: 0.29 * 100 is 28.999... in a double
        a = confirm("200", 2, "{\"durId\":\"5\",\"discountType\":3,\"discountCash\":\"0.29\"}");
        // 200 - 0.29 must show 199.71; cutting off the cents instead of rounding them would lose
        // the last cent.
        assertEquals("199.71元", pay(a));
    }

    @Test
    public void couponsAreRefusedForPaymentType1() throws Exception {
        ActivityConfirmOrderV2 a = confirm("1200", 1, "{\"durId\":\"1\",\"discountType\":2,\"discountMoney\":\"10\"}");
        // Payment type 1 gets no discount on the payable amount even though a coupon is in the
        // list.
        assertEquals("1200.00元", pay(a)); // nothing is taken off
        click(a.findViewById(R.id.ll_to_discount));
        assertEquals("该险种不能使用优惠券", lastToast());
        // No next started activity means the click did not open the coupon screen; it only showed
        // the toast.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
