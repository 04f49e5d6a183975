/*
 * Drives the service tools against the test backend: the traffic violation query, the income tax
 * calculator and its breakdown, the insurer search, and adding a policy by hand. Screens are built
 * with Robolectric and fed input by setting field text. They are advanced with click, which also
 * drains the main looper, or with the Finger helpers. Each started intent is checked and then used
 * to build the next screen, and results from picker screens are handed back with receiveResult.
 * The static helpers here, including click, pickCompany, layOut, toast, taxInfoArrived and
 * pickCity, are shared with the other tests in this package.
 */
package com.melvarel.hybx.tools;

import static com.melvarel.hybx.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melvarel.hybx.Finger;
import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.mvp.tabsafe.add.ActivityAddInsurance;
import com.melvarel.hybx.mvp.tabuse.ActivityInsuranceCompany;
import com.melvarel.hybx.mvp.tabuse.illegal.ActivityIllegalQuery;
import com.melvarel.hybx.mvp.tabuse.illegal.ActivityIllegalQueryResult;
import com.melvarel.hybx.mvp.tabuse.tax.ActivityIncomeTax;
import com.melvarel.hybx.mvp.tabuse.tax.ActivityIncomeTaxDetail;
import com.melvarel.hybx.mvp.tabuse.tax.ActivityTaxCityList;
import com.melvarel.hybx.utils.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** Service tools jobs driven through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ToolsJobsTest {

    /**
     * Started fresh for each test; assertions read its request log with last and its records with
     * find.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    /** Runs what the screens left queued (ButterKnife re-enables clicks with a posted runnable). */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and runs the main looper, so ButterKnife's click debounce is lifted again. */
    static void click(View v) {
        v.performClick();
        // Tests that press the same button twice in a row, such as the violation query, depend on
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();
    }


    @Test
    public void violationQueryAsksForTheEngineNumberThenShowsThePlatesRecords() throws Exception {
        final ActivityIllegalQuery query = Robolectric.buildActivity(ActivityIllegalQuery.class).setup().get();
        ((EditText) query.findViewById(R.id.et_car_num_illegal_quary)).setText("京a12345");
        // The plate is typed in lower case, and the request checked below shows it is sent
        // upper-cased.
        click(query.findViewById(R.id.tv_query_illegal_quary));
        // For this plate the first query's answer makes the engine-number row appear, so that
        // query only asks for it.
        waitFor(() -> query.findViewById(R.id.ll_engine_num).getVisibility() == View.VISIBLE);
        assertEquals("京A12345", server.last("usingBar/car/illegal").get("plateNum"));

        ((EditText) query.findViewById(R.id.et_engine_num_illegal_quary)).setText("123456");
        click(query.findViewById(R.id.tv_query_illegal_quary));
        final Intent[] next = new Intent[1];
        // The result screen only starts after the second round trip, so the test polls for the
        // started intent.
        waitFor(() -> (next[0] = shadowOf(query).getNextStartedActivity()) != null);
        assertEquals(ActivityIllegalQueryResult.class.getName(), next[0].getComponent().getClassName());

        Activity result = Robolectric.buildActivity(ActivityIllegalQueryResult.class, next[0]).setup().get();
        assertEquals("违章记录：2", ((TextView) result.findViewById(R.id.tv_num_illegal)).getText().toString());
    }

    @Test
    public void incomeTaxFromGrossPayInAChosenCityAndItsBreakdown() throws Exception {
        final ActivityIncomeTax tax = Robolectric.buildActivity(ActivityIncomeTax.class).setup().get();
        // Waits until the calculator has its tax data before a city is picked.
        waitFor(() -> taxInfoArrived(tax));
        pickCity(tax, "北京");

        EditText wage = tax.findViewById(R.id.et_wage_income_tax);
        // The tax line stays hidden until a calculation has run.
        assertTrue(!tax.findViewById(R.id.tv_tax_income_tax).isShown());
        wage.setText("10000");
        Finger.tap(tax.findViewById(R.id.tv_tax_before_income_tax));
        // Beijing: 12% + 2% + 8% + 0.2% = 2220 of 10000; taxable 4280 -> 10% - 105
        assertEquals("缴纳个税：323.00", text(tax, R.id.tv_tax_income_tax));
        // Net pay is gross minus insurance minus tax: 10000 - 2220 - 323 = 7457.
        assertEquals("税后收入：7457.00", text(tax, R.id.tv_after_tax_income_tax));
        assertEquals("三险一金：2220.00", text(tax, R.id.tv_insurance_income_tax));
        assertTrue(tax.findViewById(R.id.tv_insurance_income_tax).isShown());

        Finger.tap(tax.findViewById(R.id.tv_tax_detail_income_tax));
        Intent detail = shadowOf(tax).getNextStartedActivity();
        assertEquals(ActivityIncomeTaxDetail.class.getName(), detail.getComponent().getClassName());
        // The breakdown intent carries the gross as the string extra wage.
        assertEquals("10000", detail.getStringExtra("wage"));
        Activity breakdown = Robolectric.buildActivity(ActivityIncomeTaxDetail.class, detail).setup().get();
        // a rate typed from its decimal point on
        ((EditText) breakdown.findViewById(R.id.et_pension_per_tax_detail)).setText(".");
        ((EditText) breakdown.findViewById(R.id.et_pension_per_tax_detail)).setText(".5");

        // a net run on a cleared field leaves the shown gross for the breakdown
        wage.setText("");
        // With the field empty, the net run only shows a toast asking for the monthly income.
        Finger.tap(tax.findViewById(R.id.tv_tax_after_income_tax));
        assertEquals("请输入您的月收入", toast());
        Finger.tap(tax.findViewById(R.id.tv_tax_detail_income_tax));
        // The breakdown still receives 10000, the last gross the screen computed, and not the
        // empty field.
        assertEquals("10000", shadowOf(tax).getNextStartedActivity().getStringExtra("wage"));

        // below the threshold the screen says so
        wage.setText("4000");
        Finger.tap(tax.findViewById(R.id.tv_tax_before_income_tax));
        // A gross of 4000 falls below the threshold once insurance is taken off, so only the toast
        // appears.
        assertEquals("您的月收入低于缴纳个税标准", toast());
    }

    @Test
    public void incomeTaxBackFromNetPay() throws Exception {
        final ActivityIncomeTax tax = Robolectric.buildActivity(ActivityIncomeTax.class).setup().get();
        waitFor(() -> taxInfoArrived(tax));
        pickCity(tax, "北京");
        ((EditText) tax.findViewById(R.id.et_wage_income_tax)).setText("7457");
        // 7457 is the net result of the gross example above, so the back calculation must arrive
        // at the same tax of 323.
        click(tax.findViewById(R.id.tv_tax_after_income_tax));
        assertEquals(View.VISIBLE, tax.findViewById(R.id.rl_result_income_tax).getVisibility());
        assertEquals("缴纳个税：323.00", text(tax, R.id.tv_tax_income_tax));
    }

    @Test
    public void insurerListIsSearchedByName() throws Exception {
        final ActivityInsuranceCompany company = Robolectric.buildActivity(ActivityInsuranceCompany.class).setup().get();
        final RecyclerView all = company.findViewById(R.id.recyclerView_all_insurance_company);
        // Five insurers are listed before any search runs.
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 5);
        ((EditText) company.findViewById(R.id.et_keyword_insurance_company)).setText("人寿");
        // This button runs the keyword search; the extra idle lets posted updates reach the search
        // list.
        click(company.findViewById(R.id.tv_cancel_insurance_company));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = company.findViewById(R.id.recyclerView_search_insurance_company);
        assertEquals(View.VISIBLE, found.getVisibility());
        // Two of the five insurer names contain the keyword.
        assertEquals(2, found.getAdapter().getItemCount());
        // a name that no insurer has leaves no rows of the search before
        ((EditText) company.findViewById(R.id.et_keyword_insurance_company)).setText("无此公司");
        click(company.findViewById(R.id.tv_cancel_insurance_company));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, found.getAdapter().getItemCount());
    }

    /** On a small phone (360x640dp) the form scrolls to its end, where a finger taps the date fields. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPolicyAddedByHandIsStoredInTheBox() throws Exception {
        // Both values are set before the screen is built, so the save goes out for user 7001.
        UserPrefs.setUserId("7001");
        UserPrefs.setUserToken("tk-tools-1");
        final ActivityAddInsurance add = Robolectric.buildActivity(ActivityAddInsurance.class).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText("李四");
        pickCompany(add, R.id.iv_company, 1); // 中国平安
        ((EditText) add.findViewById(R.id.et_phoneNum)).setText("13900001111");
        ((EditText) add.findViewById(R.id.et_productName)).setText("国寿福");
        ((EditText) add.findViewById(R.id.et_money)).setText("1200");
        ((EditText) add.findViewById(R.id.et_insuranceNum)).setText("PL-1");
        View startField = add.findViewById(R.id.tv_time_ago_add);
        // The date field's grandparent is the scrolling form that the swipes act on.
        View form = (View) startField.getParent().getParent();
        Finger.swipeUp(form); // to the end of the form, where the dates are
        Finger.swipeUp(form);
        Finger.tap(startField);
        // pickDay returns the picker's month zero-based, which is why the assertion adds one: a
        // returned 2 expects -03-01.
        int month = Finger.pickDay(add, 1);
        Finger.tap(add.findViewById(R.id.tv_time_later_add));
        Finger.pickDay(add, 28);
        String start = ((TextView) add.findViewById(R.id.tv_time_ago_add)).getText().toString();
        // The date text is year-first, so substring(4) drops the year and leaves -MM-dd.
        assertEquals(String.format("-%02d-01", month + 1), start.substring(4));
        Finger.tap(add.findViewById(R.id.bt_save));
        // The form finishes once the save has been answered.
        waitFor(add::isFinishing);
        BackendServer.Request saved = server.last("usingBar/policy/store");
        assertNotNull(saved);
        assertEquals("7001", saved.get("userId"));
        JsonObject stored = server.find("policies", "policyNo", "PL-1");
        assertEquals("李四", stored.get("insuredName").getAsString());
        assertEquals("1200", stored.get("premium").getAsString());
        assertEquals("中国平安", stored.get("companyName").getAsString());
        // The phone was never typed, so it comes with the insurer picked at position 1.
        assertEquals("95511", stored.get("companyPhone").getAsString());
        assertEquals("13900001111", stored.get("policyHolderPhone").getAsString());
        assertEquals(start, stored.get("insuranceStartDate").getAsString());
        // substring(0, 8) keeps yyyy-MM-, so the end date is the 28th of the start date's month.
        assertEquals(start.substring(0, 8) + "28", stored.get("insuranceEndDate").getAsString());
    }

    /** Opens the insurer picker from the control, picks the row and hands the pick back to the form. */
    static void pickCompany(Activity form, int control, int position) throws Exception {
        // The control's click starts the picker, and its intent is used to build the picker as a
        // real launch would.
        click(form.findViewById(control));
        Intent toPicker = shadowOf(form).getNextStartedActivity();
        ActivityInsuranceCompany picker = Robolectric.buildActivity(ActivityInsuranceCompany.class, toPicker).setup().get();
        final RecyclerView all = picker.findViewById(R.id.recyclerView_all_insurance_company);
        // The list must hold all five insurers before layout, so the row at the given position
        // exists.
        waitFor(() -> all.getAdapter() != null && all.getAdapter().getItemCount() == 5);
        layOut(all);
        // A position outside the laid-out area gives a null holder, and this line throws.
        click(all.findViewHolderForAdapterPosition(position).itemView);
        // Picking a row sets the picker's result and finishes it.
        assertTrue(picker.isFinishing());
        // The picker's result code and data reach the form's onActivityResult under the request
        // that opened the picker.
        shadowOf(form).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Lays the list out as tall as its rows need, up to 3000 px, so each row gets its own height. */
    static void layOut(View list) {
        // The width is fixed at 1000 px, and AT_MOST lets the height follow the rows up to 3000
        // px.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, list.getMeasuredHeight());
    }

    /** Text of the latest toast (the app's toasts carry it in their own view). */
    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown; otherwise the text is read from text_toast in
        // the toast's own view.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.text_toast)).getText().toString();
    }

    /**
     * Reads the calculator's private taxInfo field by reflection and reports whether it is
     * non-null; if the field is renamed, getDeclaredField throws NoSuchFieldException.
     */
    static boolean taxInfoArrived(ActivityIncomeTax tax) throws Exception {
        java.lang.reflect.Field f = ActivityIncomeTax.class.getDeclaredField("taxInfo");
        f.setAccessible(true);
        return f.get(tax) != null;
    }

    /**
     * Reads the text of a TextView by id and throws ClassCastException if the view is some other
     * type.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the city list from the calculator, clicks the city's row and hands the pick back. */
    static void pickCity(ActivityIncomeTax tax, String name) {
        // The city label must start ActivityTaxCityList, and that intent builds the list screen.
        click(tax.findViewById(R.id.tv_city_income_tax));
        Intent toList = shadowOf(tax).getNextStartedActivity();
        assertEquals(ActivityTaxCityList.class.getName(), toList.getComponent().getClassName());
        ActivityTaxCityList list = Robolectric.buildActivity(ActivityTaxCityList.class, toList).setup().get();
        // Hot cities are searched first, then the full list.
        for (int id : new int[]{R.id.recyclerView_hot, R.id.recyclerView_list}) {
            RecyclerView rows = list.findViewById(id);
            // Only laid-out rows are children, so the city must fall within the first 3000 px of
            // one of the lists.
            layOut(rows);
            // The loop stops once a click has finished the list, so at most one row is clicked;
            // after a match in the hot list, the full list's loop ends at once.
            for (int i = 0; i < rows.getChildCount() && !list.isFinishing(); i++) {
                TextView city = rows.getChildAt(i).findViewById(R.id.tv_city);
                if (city.getText().toString().equals(name)) {
                    click(city);
                }
            }
        }
        // Fails when no laid-out row showed the name.
        assertTrue(list.isFinishing());
        shadowOf(tax).receiveResult(toList, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // After the result is handed back, the calculator's city label shows the picked city.
        assertTrue(text(tax, R.id.tv_city_income_tax).contains(name));
    }
}
