/*
 * Drives two screens under Robolectric against the backend that TestBackend.start returns before
 * each test. The welfare list is checked to send a logged-out user's tap on an entry to SMS login.
 * A theme's product list is checked to open its first product's detail screen, which then loads
 * that product's name from the backend. Each test polls with waitFor until the backend replies
 * have filled the RecyclerView, then measures and lays it out so rows exist as views before it
 * clicks them. The static post helper sends a form-encoded request with an Authorization header
 * straight to the backend and parses the JSON reply.
 */
package com.melvarel.hybx.home;

import static com.melvarel.hybx.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.mvp.insurancetheme.InsuranceThemeActivity;
import com.melvarel.hybx.mvp.login.smsLogin.ActivitySmsLogin;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.welfare.ActivityWelfare;
import com.melvarel.hybx.utils.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Welfare page and the evaluation rules of the family insurance-needs job. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeJobsTest {

    /**
     * Started afresh in setUp; tests query it with last(path) to check the parameters a screen
     * sent to that path.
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


    @Test
    public void welfareListsItsEntriesAndSendsALoggedOutUserToLogin() throws Exception {
        // With the user id cleared the app is logged out, so the entry tap below is expected to go
        // to SMS login.
        UserPrefs.setUserId("");
        final ActivityWelfare welfare = Robolectric.buildActivity(ActivityWelfare.class).setup().get();
        final RecyclerView list = welfare.findViewById(R.id.prv_welfare);
        // The list fills only when the backend reply arrives, so the test polls; two items, with
        // the header at position 0, leaves one entry at position 1.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertNotNull(server.last("user/collect/welfare"));
        // Measuring and laying out creates the RecyclerView's child views; without it
        // findViewHolderForAdapterPosition finds no attached holder and returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // position 0 of the list is the banner header, the entries follow
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertNotNull(first);
        first.itemView.performClick();
        Intent next = shadowOf(welfare).getNextStartedActivity();
        assertEquals(ActivitySmsLogin.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aThemeOpensItsProducts() throws Exception {
        // Builds the intent as the home tab hands on a theme, with the topic id and name as string
        // extras; the id must reach the backend as the request's id.
        Intent fromHome = new Intent(RuntimeEnvironment.getApplication(), InsuranceThemeActivity.class)
                .putExtra("topicId", "3").putExtra("topicName", "少儿保障");
        final InsuranceThemeActivity theme = Robolectric.buildActivity(InsuranceThemeActivity.class, fromHome).setup().get();
        final RecyclerView list = theme.findViewById(R.id.prv_insurance_theme_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("3", server.last("shop/query/product/list/topic").get("id"));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Rows are found by view tag rather than by adapter position: the child whose tag equals
        // Integer 0 is the first product, and untagged rows with a null tag simply don't match.
        View first = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Integer.valueOf(0).equals(list.getChildAt(i).getTag())) {
                first = list.getChildAt(i);
            }
        }
        assertNotNull(first);
        first.performClick();
        Intent next = shadowOf(theme).getNextStartedActivity();
        assertEquals(ActivityInsuranceDetailV2.class.getName(), next.getComponent().getClassName());
        // The detail intent carries a serializable GoodsDetailParams under this key, and the test
        // expects product 1019 for topic 3.
        assertEquals("1019", ((GoodsDetailParams) next.getSerializableExtra("toActivityGoodsDetail")).productId);
        // the catalogue has it: its detail opens
        final TextView name = Robolectric.buildActivity(ActivityInsuranceDetailV2.class, next).setup().get().findViewById(R.id.tv_product_name);
        // The name is set only after the detail screen's own backend request returns, so it is
        // polled rather than asserted at once.
        waitFor(() -> "家庭财产险".equals(name.getText().toString()));
    }

    /**
     * Writes the form body, which the caller must already have URL-encoded, and parses the whole
     * response as one JSON object; HttpURLConnection throws IOException from getInputStream on an
     * HTTP error status, so a failed request surfaces as an exception, not as JSON.
     */
    static JsonObject post(BackendServer s, String path, String auth, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(s.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("Authorization", auth);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
