/*
 * Tests the home tab fragment, hosted in a bare AppCompatActivity, against the test backend's
 * seeded home data. The first test checks that banners, the theme list and the goods rows fill
 * from the backend's home object, and that tapping the first theme opens a theme screen that
 * requests its products by the same topic id. The second taps every goods row and three banners in
 * turn and checks which screen each one starts; product taps go through opensProduct, which also
 * opens the detail and waits for its name. Counts are compared with server.object("home"), so the
 * tests follow whatever the backend is seeded with.
 */
package com.melvarel.hybx.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.mvp.mall.detailv2.ActivityInsuranceDetailV2;
import com.melvarel.hybx.mvp.topic.ActivityInfoTopic;
import com.melvarel.hybx.mvp.webwiew.ActivityX5WebView;
import com.melvarel.hybx.mvp.insurancetheme.InsuranceThemeActivity;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabhome.home_v305.FragmentHome;
import com.melvarel.hybx.utils.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The home tab: banners, themes, goods, a theme's products, the evaluated family. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HomeTabJobsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Idling the main looper after each test runs the tasks the screens left posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * commitNow adds FragmentHome synchronously, so its views exist as soon as this returns,
     * though their data still arrives later from the backend.
     */
    private AppCompatActivity showHomeTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentHome()).commitNow();
        return host;
    }

    @Test
    public void theHomeTabShowsBannersThemesAndGoodsAndAThemeOpensItsProducts() throws Exception {
        UserPrefs.setUserId("");
        // the two guard pictures above the goods read two commentate entries
        JsonArray commentate = server.object("home").getAsJsonArray("commentateList");
        // Pads the seed by copying the first entry when fewer than two exist; this changes the
        // backend's home object before the fragment requests it, and it needs at least one entry
        // to copy.
        if (commentate.size() < 2) {
            commentate.add(commentate.get(0).deepCopy());
        }
        AppCompatActivity host = showHomeTab();
        final ViewGroup banner = host.findViewById(R.id.banner_surface);
        final RecyclerView themes = host.findViewById(R.id.rv_home_insurance_theme);
        final ViewGroup goods = host.findViewById(R.id.ll_goods_container);
        // All three areas fill from the home reply but are drawn separately, so the wait covers
        // each of them.
        TestBackend.waitFor(() -> banner.getChildCount() > 0 && themes.getAdapter().getItemCount() > 0 && goods.getChildCount() > 0);
        JsonArray themeList = server.object("home").getAsJsonArray("topicList");
        // One theme item per topicList entry and one child view per productList entry.
        assertEquals(themeList.size(), themes.getAdapter().getItemCount());
        assertEquals(server.object("home").getAsJsonArray("productList").size(), goods.getChildCount());

        // Layout gives position 0 a view holder to click.
        themes.measure(0, 0);
        themes.layout(0, 0, 1000, 1000);
        themes.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Runs the work the click posted before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toTheme = shadowOf(host).getNextStartedActivity();
        assertEquals(InsuranceThemeActivity.class.getName(), toTheme.getComponent().getClassName());
        // The theme screen must receive the first topic's id, and below must send it to the
        // backend as id.
        String topicId = themeList.get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(topicId, toTheme.getStringExtra("topicId"));

        InsuranceThemeActivity theme = Robolectric.buildActivity(InsuranceThemeActivity.class, toTheme).setup().get();
        final RecyclerView products = theme.findViewById(R.id.prv_insurance_theme_list);
        TestBackend.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        assertEquals(topicId, server.last("shop/query/product/list/topic").get("id"));
    }

    /** Taps a product row or banner (waiting out the app's 0.8 s double-tap guard) and opens the detail it starts. */
    private void opensProduct(AppCompatActivity host, View tap, String productId, String name) throws Exception {
        // Sleeping 810 ms clears the 800 ms guard with 10 ms to spare; without it, a tap soon
        // after the previous one would be ignored and no detail would start.
        Thread.sleep(810);
        tap.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pops the intent this tap started; the product id it carries and the name the detail
        // screen then loads must both match what the caller passed.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityInsuranceDetailV2.class.getName(), next.getComponent().getClassName());
        assertEquals(productId, ((GoodsDetailParams) next.getSerializableExtra("toActivityGoodsDetail")).productId);
        final TextView shown = Robolectric.buildActivity(ActivityInsuranceDetailV2.class, next).setup().get().findViewById(R.id.tv_product_name);
        TestBackend.waitFor(() -> name.equals(shown.getText().toString()));
    }

    @Test
    public void everyGoodsRowAndBannerOpensItsProductOrPage() throws Exception {
        UserPrefs.setUserId("");
        AppCompatActivity host = showHomeTab();
        final ViewGroup top = host.findViewById(R.id.banner_surface);
        final ViewGroup second = host.findViewById(R.id.second_banner);
        final ViewGroup goods = host.findViewById(R.id.ll_goods_container);
        // The second banner is a separate view group; all three must have children before any tap.
        TestBackend.waitFor(() -> top.getChildCount() > 0 && second.getChildCount() > 0 && goods.getChildCount() > 0);
        JsonArray rows = server.object("home").getAsJsonArray("productList");
        // Goods rows are matched to productList entries by index, so child i of the goods
        // container must show the i-th product.
        for (int i = 0; i < rows.size(); i++) {
            JsonObject p = rows.get(i).getAsJsonObject();
            opensProduct(host, goods.getChildAt(i), p.get("productId").getAsString(), p.get("productName").getAsString());
        }
        // the seeded banners: a web page, a product, a topic
        top.getChildAt(0).performClick();
        // The web banner's start is read from the application's queue of started activities.
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityX5WebView.class.getName(), web.getComponent().getClassName());
        // The second top banner is expected to open product 1063, through the same guarded path as
        // the goods rows.
        opensProduct(host, top.getChildAt(1), "1063", "太平医保无忧");
        // The second banner's first child is expected to open the topic screen.
        second.getChildAt(0).performClick();
        Intent topic = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityInfoTopic.class.getName(), topic.getComponent().getClassName());
    }
}
