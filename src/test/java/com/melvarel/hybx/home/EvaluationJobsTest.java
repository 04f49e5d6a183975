package com.melvarel.hybx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvarel.hybx.R;
import com.melvarel.hybx.Finger;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.data.bean.BeanEvaluationParams;
import com.melvarel.hybx.mvp.evaluate.ActivityEditEvaluateInfo;
import com.melvarel.hybx.mvp.evaluate.ActivityFamilyDetail;
import com.melvarel.hybx.mvp.mainactivity.evaluation.activity.ActivityEvaluate;
import com.melvarel.hybx.mvp.mainactivity.evaluation.activity.ActivityFamilyMember;
import com.melvarel.hybx.utils.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Family insurance-needs evaluation (J20): members, the nine question pages, the family detail. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EvaluationJobsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        closeAll();
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the answer with this id on the page the questionnaire shows now. */
    static void answer(ActivityEvaluate evaluate, int page, int id) throws Exception {
        ViewPager pager = evaluate.findViewById(R.id.vp_evaluate);
        TestBackend.waitFor(() -> pager.getCurrentItem() == page);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        click(f.getView().findViewById(id));
    }

    /** The questionnaire for the user alone, opened from the family-member screen. */
    private ActivityEvaluate openQuestionnaire() {
        ActivityController<ActivityFamilyMember> members = Robolectric.buildActivity(ActivityFamilyMember.class).setup();
        click(members.get().findViewById(R.id.iv_to_next));
        Intent next = shadowOf(members.get()).getNextStartedActivity();
        members.pause().stop().destroy();
        ActivityController<ActivityEvaluate> evaluate = Robolectric.buildActivity(ActivityEvaluate.class, next).setup();
        open.add(evaluate);
        return evaluate.get();
    }

    /** Screens still listening on the app's event bus; the questionnaire pages talk through it. */
    private final List<ActivityController<?>> open = new ArrayList<>();

    private void closeAll() {
        for (ActivityController<?> c : open) {
            c.pause().stop().destroy();
        }
        open.clear();
    }

    private static void pickBirth(ActivityEvaluate evaluate, int year, int month, int day) throws Exception {
        answer(evaluate, 1, R.id.tv_select_birth);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(picker).getView()).updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static BeanEvaluationParams params(ActivityEvaluate evaluate) {
        ViewPager pager = evaluate.findViewById(R.id.vp_evaluate);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        return (BeanEvaluationParams) f.getArguments().getSerializable("evaluate");
    }

    @Test
    public void questionnaireRulesForBirthDateAndIncomeShare() throws Exception {
        UserPrefs.setUserId("7302");
        UserPrefs.setUserToken("tk-7302");
        // a minor: age group 1014, travel jumps over driving and the loan to the income page, and back again
        ActivityEvaluate child = openQuestionnaire();
        answer(child, 0, R.id.tv_female);
        pickBirth(child, 2015, 5, 1);
        assertEquals("1014", params(child).getYearsOld());
        assertTrue(params(child).getList().contains("1042"));
        answer(child, 2, R.id.tv_sport_never);
        answer(child, 3, R.id.tv_travel_often);
        ViewPager pager = child.findViewById(R.id.vp_evaluate);
        TestBackend.waitFor(() -> pager.getCurrentItem() == 6);
        answer(child, 6, R.id.tv_to_last_step);
        TestBackend.waitFor(() -> pager.getCurrentItem() == 3);
        closeAll();

        // adults: 18 to 49 is 1015 (decade 1990 -> 1044), 50 and over is 1016; the income share picks 1041 or 1040
        ActivityEvaluate adult = openQuestionnaire();
        answer(adult, 0, R.id.tv_male);
        pickBirth(adult, 1990, 0, 1);
        assertEquals("1015", params(adult).getYearsOld());
        assertTrue(params(adult).getList().contains("1044"));
        for (int[] step : new int[][]{{2, R.id.tv_sport_once}, {3, R.id.tv_travel_often}, {4, R.id.tv_drive_often},
                {5, R.id.tv_loan_no}, {6, R.id.tv_income_ten_to_twenty}, {7, R.id.tv_percent_twenty_to_forty}}) {
            answer(adult, step[0], step[1]);
        }
        assertTrue(params(adult).getList().contains("1041"));
        closeAll();

        ActivityEvaluate senior = openQuestionnaire();
        answer(senior, 0, R.id.tv_male);
        pickBirth(senior, 1960, 2, 5);
        assertEquals("1016", params(senior).getYearsOld());
        for (int[] step : new int[][]{{2, R.id.tv_sport_once}, {3, R.id.tv_travel_often}, {4, R.id.tv_drive_often},
                {5, R.id.tv_loan_no}, {6, R.id.tv_income_ten_to_twenty}, {7, R.id.tv_income_more_than_seventy}}) {
            answer(senior, step[0], step[1]);
        }
        assertTrue(params(senior).getList().contains("1040"));
    }

    @Test
    public void aFamilyIsEvaluatedThroughTheNinePagesAndGetsRecommendations() throws Exception {
        UserPrefs.setUserId("7301");
        UserPrefs.setUserToken("tk-7301");
        ActivityController<ActivityFamilyMember> membersScreen = Robolectric.buildActivity(ActivityFamilyMember.class).setup();
        open.add(membersScreen);
        ActivityFamilyMember members = membersScreen.get();
        click(members.findViewById(R.id.rl_evaluate_partner));
        click(members.findViewById(R.id.rl_evaluate_child_a));
        click(members.findViewById(R.id.iv_to_next));
        Intent toQuestions = shadowOf(members).getNextStartedActivity();
        assertEquals(ActivityEvaluate.class.getName(), toQuestions.getComponent().getClassName());

        ActivityController<ActivityEvaluate> questions = Robolectric.buildActivity(ActivityEvaluate.class, toQuestions).setup();
        open.add(questions);
        ActivityEvaluate evaluate = questions.get();
        answer(evaluate, 0, R.id.tv_male);
        answer(evaluate, 1, R.id.tv_select_birth);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(picker).getView()).updateDate(1990, 0, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        answer(evaluate, 2, R.id.tv_sport_once);
        answer(evaluate, 3, R.id.tv_travel_often);
        answer(evaluate, 4, R.id.tv_drive_often);
        answer(evaluate, 5, R.id.tv_loan_no);
        answer(evaluate, 6, R.id.tv_income_ten_to_twenty);
        answer(evaluate, 7, R.id.tv_percent_forty_to_seventy);
        answer(evaluate, 8, R.id.tv_get_result);
        Intent toDetail = shadowOf(evaluate).getNextStartedActivity();
        assertEquals(ActivityFamilyDetail.class.getName(), toDetail.getComponent().getClassName());

        ActivityFamilyDetail detail = Robolectric.buildActivity(ActivityFamilyDetail.class, toDetail).setup().get();
        final RecyclerView products = detail.findViewById(R.id.recy_family);
        TestBackend.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        assertTrue(((TextView) detail.findViewById(R.id.tv_family_sort_desc)).getText().length() > 0);

        BackendServer.Request sent = server.last("user/tag/assess/11");
        JsonObject family = server.object("families").getAsJsonObject(sent.header("Authorization"));
        JsonArray answers = family.getAsJsonObject("answers").getAsJsonArray("0");
        assertEquals(8, answers.size());
        assertTrue(answers.toString().contains("1990-01-01"));
        assertTrue(family.getAsJsonArray("members").size() >= 3);

        // the member's own answers are edited from the detail's member icon
        click(detail.findViewById(R.id.rl_family_icon));
        Intent toEdit = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityEditEvaluateInfo.class.getName(), toEdit.getComponent().getClassName());
        final ActivityEditEvaluateInfo edit = Robolectric.buildActivity(ActivityEditEvaluateInfo.class, toEdit).setup().get();
        ((EditText) edit.findViewById(R.id.et_family_name)).setText("李雷");
        click(edit.findViewById(R.id.rl_family_date));
        int month = Finger.pickDay(edit, 3);
        String born = ((TextView) edit.findViewById(R.id.tv_family_date)).getText().toString();
        assertEquals(String.format("-%02d-03", month + 1), born.substring(4));
        click(edit.findViewById(R.id.tv_save));
        TestBackend.waitFor(() -> shadowOf(edit).getNextStartedActivity() != null);
        JsonArray edited = family.getAsJsonObject("answers").getAsJsonArray(server.last("user/tag/assessOther/11").get("famlyTag"));
        assertTrue(edited.toString().contains("李雷") && edited.toString().contains(born));

        // the home summary lists the evaluated family
        JsonObject home = HomeJobsTest.post(server, "user/tag/assessHomeInfo/11", sent.header("Authorization"), "");
        assertEquals(family.getAsJsonArray("members"), home.getAsJsonArray("data"));
    }
}
