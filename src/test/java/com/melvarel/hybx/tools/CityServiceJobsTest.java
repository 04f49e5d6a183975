/*
 * Opens the service tab with the located city set to Shanghai, taps the medical insurance entry,
 * and checks what follows. The app must ask the test backend's usingBar/city endpoint for that
 * city and open the X5 web view on the returned page. The located city is set before the fragment
 * is added, because location runs only after a delay once the tab is shown.
 */
package com.melvarel.hybx.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.amap.api.location.AMapLocationClient;
import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabserve.FragmentServe;
import com.melvarel.hybx.mvp.webwiew.ActivityX5WebView;
import com.melvarel.hybx.utils.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Medical insurance page of the located city, from the service tab. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CityServiceJobsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Putting the city back to Beijing and draining the main looper keeps the Shanghai setting
        // and any queued location work out of later tests.
        AMapLocationClient.setStandInCity("北京市");
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMedicalInsurancePageOfTheLocatedCityOpens() throws Exception {
        UserPrefs.setUserId("7201");
        AMapLocationClient.setStandInCity("上海市");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist before the clock is
        // advanced.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentServe()).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // location starts 2 s after the tab is shown

        ToolsJobsTest.click(host.findViewById(R.id.rl_serve_yibao));
        final Intent[] web = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled for; waitFor keeps
        // polling until an activity start is recorded.
        TestBackend.waitFor(() -> (web[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals("上海市", server.last("usingBar/city").get("cityName"));
        assertEquals("1", server.last("usingBar/city").get("type"));
        assertEquals(ActivityX5WebView.class.getName(), web[0].getComponent().getClassName());
        // The page to load arrives as a GoodsDetailParams extra under the toQQx5WebView key.
        GoodsDetailParams page = (GoodsDetailParams) web[0].getSerializableExtra("toQQx5WebView");
        assertEquals("http://127.0.0.1/city/shanghai/yibao.html", page.url);
    }
}
