/*
 * Drives the policy safety-box screens against the test backend: a seeded policy is listed,
 * opened, edited and deleted, and a picked photo is uploaded and either recognised as a policy or
 * refused. Each test sets the user id first, so the box, the save and the image request all belong
 * to that user. Screens are built one after another, each from the intent the previous one
 * started. Results are checked on screen and in the requests and records the backend holds.
 */
package com.melvarel.hybx.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.data.module.ModuleInsuranceDetail;
import com.melvarel.hybx.mvp.tabsafe.box.ActivitySafetyBox;
import com.melvarel.hybx.mvp.tabsafe.detail.ActivityInsuranceDetail;
import com.melvarel.hybx.mvp.tabsafe.photo.ActivityTakePhoto;
import com.melvarel.hybx.utils.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Policy safety box: a stored policy is listed, opened, edited and deleted; a photo becomes a policy. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class PolicyBoxJobsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Puts one policy for the user straight into the backend's policies list, so the box finds it
     * when it loads; the premium of 2000 is what the total and the edit start from.
     */
    private void seedPolicy(String user, int pkSid, String policyNo) {
        JsonObject p = new JsonObject();
        p.addProperty("pkSid", pkSid);
        p.addProperty("userId", user);
        p.addProperty("insuredName", "王五");
        p.addProperty("companyName", "中国平安");
        p.addProperty("productName", "平安福");
        p.addProperty("premium", "2000");
        p.addProperty("policyNo", policyNo);
        p.addProperty("insuranceStartDate", "2026-01-01");
        p.addProperty("insuranceEndDate", "2026-12-31");
        // These keys exist but are empty, so a later companyPhone value can only come from the
        // edit.
        for (String k : new String[]{"insuredIdNo", "companyPhone", "policyHolderPhone", "insuranceDetails"}) {
            p.addProperty(k, "");
        }
        server.list("policies").add(p);
    }

    /** The box for the user, with its first policy row laid out. */
    private RecyclerView.ViewHolder firstRow(ActivitySafetyBox box) throws Exception {
        final TextView count = box.findViewById(R.id.tv_count);
        // The count label must show exactly one policy, so this helper only holds when the user
        // has one policy stored.
        TestBackend.waitFor(() -> "1张".equals(count.getText().toString()));
        final RecyclerView[] list = new RecyclerView[1];
        // The array slot carries the found list out of the lambda, which can only capture
        // effectively final locals.
        TestBackend.waitFor(() -> (list[0] = box.findViewById(R.id.recyclerView)) != null && list[0].getAdapter() != null);
        // measure(0, 0) passes unspecified specs, and the fixed 1000x2000 layout makes the list
        // create its visible rows; without it findViewHolderForAdapterPosition returns null.
        list[0].measure(0, 0);
        list[0].layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder row = list[0].findViewHolderForAdapterPosition(0);
        assertNotNull(row);
        return row;
    }

    @Test
    public void aStoredPolicyIsOpenedEditedAndDeleted() throws Exception {
        UserPrefs.setUserId("7101");
        seedPolicy("7101", 9101, "PB-1");
        ActivitySafetyBox box = Robolectric.buildActivity(ActivitySafetyBox.class).setup().get();
        final TextView money = box.findViewById(R.id.tv_money);
        // With one seeded policy the total equals its premium, so this wait shows the list has
        // loaded before the row is clicked.
        TestBackend.waitFor(() -> "2000元".equals(money.getText().toString()));
        ToolsJobsTest.click(firstRow(box).itemView);
        // The click only records the started intent; the detail screen is then built from that
        // intent, as a real launch would do.
        Intent open = shadowOf(box).getNextStartedActivity();
        assertEquals(ActivityInsuranceDetail.class.getName(), open.getComponent().getClassName());

        final ActivityInsuranceDetail detail = Robolectric.buildActivity(ActivityInsuranceDetail.class, open).setup().get();
        final TextView name = detail.findViewById(R.id.tv_name_data);
        TestBackend.waitFor(() -> "王五".equals(name.getText().toString()));
        // In read mode the premium input is hidden; the toolbar's edit action, run next, makes the
        // form editable.
        assertEquals(View.GONE, detail.findViewById(R.id.et_money_data).getVisibility());
        ((Toolbar) detail.findViewById(R.id.holder_toolbar)).getMenu().performIdentifierAction(R.id.action_edit, 0);
        ((EditText) detail.findViewById(R.id.et_money_data)).setText("2500");
        ToolsJobsTest.pickCompany(detail, R.id.iv_company, 2); // 太平洋保险
        ToolsJobsTest.click(detail.findViewById(R.id.bt_save));
        TestBackend.waitFor(detail::isFinishing);
        // The save carries the seeded key 9101, so the backend updates the existing record, and
        // the lookup by policy number sees the new values.
        assertEquals("9101", server.last("usingBar/policy/store").get("pkSid"));
        JsonObject stored = server.find("policies", "policyNo", "PB-1");
        assertEquals("2500", stored.get("premium").getAsString());
        assertEquals("太平洋保险", stored.get("companyName").getAsString());
        // This was seeded empty, so it comes from the insurer picked during the edit.
        assertEquals("95500", stored.get("companyPhone").getAsString());

        ActivitySafetyBox again = Robolectric.buildActivity(ActivitySafetyBox.class).setup().get();
        firstRow(again).itemView.performLongClick();
        // Running the looper lets the long-click's confirmation dialog appear before it is read as
        // the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The delete is asynchronous, so the test waits until the record is gone.
        TestBackend.waitFor(() -> server.find("policies", "policyNo", "PB-1") == null);
        assertNull(server.find("policies", "policyNo", "PB-1"));
    }

    /** Picks a photo file of that name and content on the photo screen and confirms it. */
    private ActivityTakePhoto sendPhoto(String name, byte[] content) throws Exception {
        final ActivityTakePhoto take = Robolectric.buildActivity(ActivityTakePhoto.class).setup().get();
        ToolsJobsTest.click(take.findViewById(R.id.btn_add_photo));
        Intent picker = shadowOf(take).getNextStartedActivity();
        assertNotNull(picker);
        // The file must exist with its bytes before the result is delivered, because the screen
        // works from its path.
        File photo = new File(take.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(content);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // Injects a successful picker result whose SELECTED_PHOTOS list holds the one absolute
        // path; the picker itself never runs.
        shadowOf(take).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        ToolsJobsTest.click(take.findViewById(R.id.btn_make_sure));
        return take;
    }

    @Test
    public void aPolicyPhotoIsUploadedAndRecognised() throws Exception {
        UserPrefs.setUserId("7102");
        final ActivityTakePhoto take = sendPhoto("policy_photo.png", new byte[]{1, 2, 3, 4});
        final Intent[] next = new Intent[1];
        // The next screen only starts after the upload and recognition round trip, so the test
        // polls for it.
        TestBackend.waitFor(() -> (next[0] = shadowOf(take).getNextStartedActivity()) != null);
        assertNotNull(server.last("common/upload"));
        assertEquals("7102", server.last("usingBar/policy/image").get("userId"));
        // The recognised policy reaches the detail screen as a serializable extra, and the detail
        // screen built from the same intent shows it.
        ModuleInsuranceDetail found = (ModuleInsuranceDetail) next[0].getSerializableExtra("ModuleInsuranceDetail");
        assertEquals("张三", found.getPolicyDto().getInsuredName());

        ActivityInsuranceDetail detail = Robolectric.buildActivity(ActivityInsuranceDetail.class, next[0]).setup().get();
        assertEquals("平安e生保", ((TextView) detail.findViewById(R.id.tv_productName_data)).getText().toString());
    }

    @Test
    public void aPhotoWithNoPolicyOnItAsksForAnother() throws Exception {
        UserPrefs.setUserId("7103");
        final ActivityTakePhoto take = sendPhoto("receipt.png", new byte[]{9, 8, 7});
        // Checking the userId as well ensures the recognition request seen is this test's own.
        TestBackend.waitFor(() -> server.last("usingBar/policy/image") != null
                && "7103".equals(server.last("usingBar/policy/image").get("userId")));
        TestBackend.waitFor(() -> "解析图片失败，请重新上传".equals(ToolsJobsTest.toast()));
        // On failure a toast asks for another photo and no screen is opened.
        assertNull(shadowOf(take).getNextStartedActivity());
    }
}
