/*
 * Checks the rules behind the tools through their screens. For income tax it covers taxable pay
 * just below and above every bracket edge, the threshold, and the round trip from net to gross and
 * back. For the violation query it covers which extra fields each plate's query type asks for.
 * Expected tax comes from expectedTax, a separate bracket table, and is compared with the text the
 * calculator shows. The violation checks read field visibility and the backend's request log,
 * including that an incomplete query sends nothing.
 */
package com.melvarel.hybx.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.mvp.tabuse.illegal.ActivityIllegalQuery;
import com.melvarel.hybx.mvp.tabuse.tax.ActivityIncomeTax;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.DecimalFormat;

/** Rules the tools rest on: the tax brackets (gross and net pay), the threshold and the violation fields each query type needs. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ToolsRulesTest {

    /**
     * Its log size, compared before and after a query, tells whether a request went out.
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

    /** Monthly tax on the taxable part, 3500 threshold, brackets 1500/4500/9000/35000/55000/80000. */
    static double expectedTax(double taxable) {
        // Double.MAX_VALUE closes the table, so any finite taxable value finds a bracket and the
        // loop ends.
        double[] edge = {1500, 4500, 9000, 35000, 55000, 80000, Double.MAX_VALUE};
        double[] rate = {0.03, 0.10, 0.20, 0.25, 0.30, 0.35, 0.45};
        double[] quick = {0, 105, 555, 1005, 2755, 5505, 13505};
        for (int i = 0; ; i++) {
            // The first edge above the value picks the bracket: 4501 is under 9000, so the tax is
            // 4501 x 0.20 - 555 = 345.20.
            if (taxable < edge[i]) {
                // Rate times the whole taxable part, minus the quick deduction; a negative taxable
                // value gives a negative result.
                return taxable * rate[i] - quick[i];
            }
        }
    }

    @Test
    public void taxBracketsAndTheirEdges() throws Exception {
        ActivityIncomeTax tax = Robolectric.buildActivity(ActivityIncomeTax.class).setup().get();
        TestBackend.waitFor(() -> ToolsJobsTest.taxInfoArrived(tax));
        ToolsJobsTest.pickCity(tax, "上海");
        // Insurance share of gross for this city: 7% + 2% + 8% + 0.5% = 17.5%.
        double share = 0.07 + 0.02 + 0.08 + 0.005;
        DecimalFormat df = new DecimalFormat("######0.00");
        // taxable parts just under and over each edge, plus the top bracket
        double[] taxable = {100, 1499, 1501, 4499, 4501, 8999, 9001, 34999, 35001, 54999, 55001, 79999, 80001, 120000};
        for (double t : taxable) {
            // This is the gross that leaves taxable t after insurance and the 3500 threshold,
            // rounded to cents: for t = 100, 3600 / 0.825 = 4363.636..., which becomes 4363.64.
            double wage = Math.round((t + 3500) / (1 - share) * 100) / 100.0;
            ((EditText) tax.findViewById(R.id.et_wage_income_tax)).setText(df.format(wage));
            ToolsJobsTest.click(tax.findViewById(R.id.tv_tax_before_income_tax));
            // For 4363.64 the insurance is 763.637, leaving a taxable 100.003 and an expected tax
            // of 3.00.
            double insurance = wage * 0.07 + wage * 0.02 + wage * 0.08 + wage * 0.005;
            String expected = "缴纳个税：" + df.format(expectedTax(wage - insurance - 3500));
            // The message names the taxable value, so a failure shows which edge broke.
            assertEquals("taxable " + t, expected, ((TextView) tax.findViewById(R.id.tv_tax_income_tax)).getText().toString());
        }
        // the threshold is on the pay left after insurance: 4000 leaves 3300, so no tax is computed
        TextView taxLine = tax.findViewById(R.id.tv_tax_income_tax);
        String shown = taxLine.getText().toString();
        ((EditText) tax.findViewById(R.id.et_wage_income_tax)).setText("4000");
        ToolsJobsTest.click(tax.findViewById(R.id.tv_tax_before_income_tax));
        assertEquals("您的月收入低于缴纳个税标准", ToolsJobsTest.toast());
        // A run below the threshold leaves the previous tax line in place.
        assertEquals(shown, taxLine.getText().toString());
    }

    /** Net pay in each bracket, top one included, gives the gross that nets back to it. */
    @Test
    public void netToGrossRoundTripsInEveryBracket() throws Exception {
        ActivityIncomeTax tax = Robolectric.buildActivity(ActivityIncomeTax.class).setup().get();
        TestBackend.waitFor(() -> ToolsJobsTest.taxInfoArrived(tax));
        ToolsJobsTest.pickCity(tax, "杭州");
        EditText wage = tax.findViewById(R.id.et_wage_income_tax);
        TextView income = tax.findViewById(R.id.tv_after_tax_income_tax);
        // Each net value goes through the net-to-gross button, the gross shown is typed back in,
        // and the gross-to-net result must come within 0.011 of the start, about one cent of
        // display rounding.
        for (double net : new double[]{4000, 6000, 9000, 20000, 40000, 50000, 70000}) {
            wage.setText(String.valueOf(net));
            ToolsJobsTest.click(tax.findViewById(R.id.tv_tax_after_income_tax));
            // After a net run this line shows the gross under its own label, which is stripped to
            // leave the number.
            String gross = income.getText().toString().replace("税前收入：", "");
            wage.setText(gross);
            ToolsJobsTest.click(tax.findViewById(R.id.tv_tax_before_income_tax));
            assertEquals("net " + net, net, Double.parseDouble(income.getText().toString().replace("税后收入：", "")), 0.011);
        }
    }

    /**
     * Types a plate with both extra fields cleared, runs the query and waits until the engine and
     * identify rows have the given View visibility constants.
     */
    private void lookUp(ActivityIllegalQuery query, String plate, int engine, int identify) throws Exception {
        ((EditText) query.findViewById(R.id.et_car_num_illegal_quary)).setText(plate);
        ((EditText) query.findViewById(R.id.et_engine_num_illegal_quary)).setText("");
        ((EditText) query.findViewById(R.id.et_identify_code_illegal_quary)).setText("");
        ToolsJobsTest.click(query.findViewById(R.id.tv_query_illegal_quary));
        // Both rows are checked together, because one query's answer can change either of them.
        TestBackend.waitFor(() -> query.findViewById(R.id.ll_engine_num).getVisibility() == engine
                && query.findViewById(R.id.ll_identify_code).getVisibility() == identify);
    }

    @Test
    public void violationFieldsByQueryType() throws Exception {
        ActivityIllegalQuery query = Robolectric.buildActivity(ActivityIllegalQuery.class).setup().get();
        View engine = query.findViewById(R.id.ll_engine_num);
        View identify = query.findViewById(R.id.ll_identify_code);

        lookUp(query, "京A12345", View.VISIBLE, View.GONE); // 10001: engine number only
        assertEquals(View.VISIBLE, engine.getVisibility());
        assertEquals(View.GONE, identify.getVisibility());

        lookUp(query, "沪B67890", View.GONE, View.VISIBLE); // 10002: identification code only
        assertEquals(View.GONE, engine.getVisibility());
        assertEquals(View.VISIBLE, identify.getVisibility());

        lookUp(query, "浙D22222", View.VISIBLE, View.VISIBLE); // 10004: both, with their lengths in the hints
        assertEquals(View.VISIBLE, engine.getVisibility());
        assertEquals(View.VISIBLE, identify.getVisibility());
        assertEquals("请输入发动机号码后4位", ((EditText) query.findViewById(R.id.et_engine_num_illegal_quary)).getHint().toString());

        // a type that needs both sends nothing while one is missing
        int before = server.log.size();
        ((EditText) query.findViewById(R.id.et_identify_code_illegal_quary)).setText("222222");
        ToolsJobsTest.click(query.findViewById(R.id.tv_query_illegal_quary));
        // Nothing can be polled for when no request should go out, so a fixed wait is used and the
        // log must not grow.
        Thread.sleep(200);
        assertEquals(before, server.log.size());

        // both filled: the record query goes out upper-cased with the plate's organisation
        ((EditText) query.findViewById(R.id.et_engine_num_illegal_quary)).setText("2222");
        ToolsJobsTest.click(query.findViewById(R.id.tv_query_illegal_quary));
        // Waits for the log to grow past its size before the incomplete attempt.
        TestBackend.waitFor(() -> server.log.size() > before);
        BackendServer.Request sent = server.last("usingBar/car/illegal");
        // The plate's organisation is sent as carorg, together with both codes exactly as typed.
        assertEquals("zhejiang", sent.get("carorg"));
        assertEquals("222222", sent.get("bodyNum"));
        assertEquals("2222", sent.get("engineNo"));
    }
}
