package com.melvarel.hybx.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.mvp.insurancetheme.InsuranceThemeActivity;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabhome.home_v305.FragmentHome;
import com.melvarel.hybx.utils.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home tab (J5 part of issue 8): banners, themes, goods, a theme's products, the evaluated family. */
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
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        if (commentate.size() < 2) {
            commentate.add(commentate.get(0).deepCopy());
        }
        AppCompatActivity host = showHomeTab();
        final ViewGroup banner = host.findViewById(R.id.banner_surface);
        final RecyclerView themes = host.findViewById(R.id.rv_home_insurance_theme);
        final ViewGroup goods = host.findViewById(R.id.ll_goods_container);
        TestBackend.waitFor(() -> banner.getChildCount() > 0 && themes.getAdapter().getItemCount() > 0 && goods.getChildCount() > 0);
        JsonArray themeList = server.object("home").getAsJsonArray("topicList");
        assertEquals(themeList.size(), themes.getAdapter().getItemCount());
        assertEquals(server.object("home").getAsJsonArray("productList").size(), goods.getChildCount());

        themes.measure(0, 0);
        themes.layout(0, 0, 1000, 1000);
        themes.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toTheme = shadowOf(host).getNextStartedActivity();
        assertEquals(InsuranceThemeActivity.class.getName(), toTheme.getComponent().getClassName());
        String topicId = themeList.get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(topicId, toTheme.getStringExtra("topicId"));

        InsuranceThemeActivity theme = Robolectric.buildActivity(InsuranceThemeActivity.class, toTheme).setup().get();
        final RecyclerView products = theme.findViewById(R.id.prv_insurance_theme_list);
        TestBackend.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        assertEquals(topicId, server.last("shop/query/product/list/topic").get("id"));
    }

    @Test
    public void theHomeTabShowsTheEvaluatedFamily() throws Exception {
        UserPrefs.setUserId("7401");
        UserPrefs.setUserToken("tk-7401");
        JsonObject family = new JsonObject();
        JsonArray members = new JsonArray();
        members.add("0");
        members.add("1");
        family.add("members", members);
        JsonObject answers = new JsonObject();
        answers.add("0", new JsonArray());
        family.add("answers", answers);
        server.object("families").add("tk-7401", family);

        AppCompatActivity host = showHomeTab();
        final ViewGroup container = host.findViewById(R.id.fl_family_container);
        TestBackend.waitFor(() -> container.findViewById(R.id.ll_family_container) != null);
        assertEquals("tk-7401", server.last("user/tag/assessHomeInfo/11").header("Authorization"));
        // two members: the short family row, one tile per member plus the add tile
        assertEquals(3, ((ViewGroup) container.findViewById(R.id.ll_family_container)).getChildCount());
    }
}
