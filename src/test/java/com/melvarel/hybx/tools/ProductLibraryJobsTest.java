/*
 * Walks the product library from two directions, by insurance type through a tabbed pager and by
 * insurer through a company list, each ending in a product's detail screen. It checks the requests
 * those screens send to the test backend. Lists are used only once their fragments have views and
 * bound data, and they are laid out by hand so rows exist to click. The detail test also fetches
 * the two documents behind the detail screen's buttons and checks that each is a PDF.
 */
package com.melvarel.hybx.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.melvarel.hybx.R;
import com.melvarel.hybx.Finger;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.mvp.tabuse.product.ActivityProduct;
import com.melvarel.hybx.mvp.tabuse.product.FragmentInsurance;
import com.melvarel.hybx.mvp.tabuse.product.company.ActivityProductDetailCompany;
import com.melvarel.hybx.mvp.tabuse.product.company.FragmentProductCompany;
import com.melvarel.hybx.mvp.tabuse.product.detail.ActivityProductDetail;
import com.melvarel.hybx.mvp.webwiew.ActivityWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Product library: by type and by company into a product's detail, its terms and notice. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProductLibraryJobsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at adapter position of the list inside fragment f, once the list holds items. */
    static RecyclerView.ViewHolder row(Fragment f, int id, int position) throws Exception {
        final RecyclerView[] list = new RecyclerView[1];
        // Polls until the fragment has a view, the list exists, and its adapter is set and holds
        // at least one item.
        TestBackend.waitFor(() -> f.getView() != null && (list[0] = f.getView().findViewById(id)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() > 0);
        // An unspecified measure followed by a 1000x3000 layout creates rows for the positions
        // that fit; a position outside that area gives a null holder and fails the assertion.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1000, 3000);
        RecyclerView.ViewHolder row = list[0].findViewHolderForAdapterPosition(position);
        assertNotNull(row);
        return row;
    }

    /** The type list of the pager's current page (refresh header and type header come before the products). */
    static RecyclerView.ViewHolder firstProduct(AppCompatActivity a, ViewPager pager, Fragment host) throws Exception {
        // instantiateItem on the pager's adapter returns the fragment for the current page.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        // Position 2 skips the two header rows, so this holder is the page's first product.
        return row(page, R.id.recyclerView_pager_fragment, 2);
    }

    @Test
    public void browseByTypeIntoADetail() throws Exception {
        ActivityProduct product = Robolectric.buildActivity(ActivityProduct.class).setup().get();
        // The type fragment is registered under its class name as tag.
        Fragment types = product.getSupportFragmentManager().findFragmentByTag(FragmentInsurance.class.getName());
        ViewPager pager = types.getView().findViewById(R.id.vp_product_fragment_insurance);
        // The tab is switched through the tab strip and pager, so the page read next is tab 1's.
        Finger.tapTab(types.getView().findViewById(R.id.tab_product_fragment_title), pager, 1); // 意外险
        ToolsJobsTest.click(firstProduct(product, pager, types).itemView);
        Intent toDetail = shadowOf(product).getNextStartedActivity();
        assertEquals(ActivityProductDetail.class.getName(), toDetail.getComponent().getClassName());

        final ActivityProductDetail detail = Robolectric.buildActivity(ActivityProductDetail.class, toDetail).setup().get();
        final TextView name = detail.findViewById(R.id.tv_productname_product_detail);
        TestBackend.waitFor(() -> "平安综合意外".equals(name.getText().toString()));
        // The detail screen requested the product under key 102, the product behind that first
        // row.
        assertEquals("102", server.last("product/detail").get("pkSid"));

        // 条款 and 须知 open the viewer on the documents the stand-in serves under /upload/image/
        for (int button : new int[]{R.id.bt_article_product_detail, R.id.bt_declare_product_detail}) {
            ToolsJobsTest.click(detail.findViewById(button));
            Intent viewer = shadowOf(detail).getNextStartedActivity();
            assertEquals(ActivityWebView.class.getName(), viewer.getComponent().getClassName());
            // The viewer receives its address in a GoodsDetailParams extra; the document name is
            // the text after path=.
            String url = ((GoodsDetailParams) viewer.getSerializableExtra("toActivityWebView")).url;
            String file = url.substring(url.indexOf("path=") + 5);
            // That name plus .pdf is fetched from the backend's upload/image/ path, and
            // try-with-resources closes the stream.
            try (InputStream doc = new URL(server.url() + "upload/image/" + file + ".pdf").openStream()) {
                // readNBytes reads at most four bytes; a PDF file starts with the ASCII header
                // %PDF.
                assertEquals("%PDF", new String(doc.readNBytes(4), StandardCharsets.US_ASCII));
            }
        }
    }

    @Test
    public void browseByCompanyIntoItsProducts() throws Exception {
        ActivityProduct product = Robolectric.buildActivity(ActivityProduct.class).setup().get();
        // The right-hand button switches the product screen to its company list.
        ToolsJobsTest.click(product.findViewById(R.id.btn_right));
        Fragment companies = product.getSupportFragmentManager().findFragmentByTag(FragmentProductCompany.class.getName());
        ToolsJobsTest.click(row(companies, R.id.recyclerView, 0).itemView); // 中国人寿
        Intent toCompany = shadowOf(product).getNextStartedActivity();
        assertEquals(ActivityProductDetailCompany.class.getName(), toCompany.getComponent().getClassName());

        ActivityProductDetailCompany company = Robolectric.buildActivity(ActivityProductDetailCompany.class, toCompany).setup().get();
        // The company screen asks for its types with companyId 11, and the pager is read only
        // after that request has gone out.
        TestBackend.waitFor(() -> server.last("product/insuranceTypeList") != null
                && "11".equals(server.last("product/insuranceTypeList").get("companyId")));
        final ViewPager pager = company.findViewById(R.id.vp_product_fragment_insurance);
        // This company has exactly one type page, so the current page is the only one.
        TestBackend.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1);
        ToolsJobsTest.click(firstProduct(company, pager, null).itemView);
        Intent toDetail = shadowOf(company).getNextStartedActivity();
        assertEquals(ActivityProductDetail.class.getName(), toDetail.getComponent().getClassName());
        // The product list was also fetched for the same company.
        assertEquals("11", server.last("product/productList").get("companyId"));
    }
}
