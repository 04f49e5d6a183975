/*
 * Drives the family evaluation flow under Robolectric against the shared server set up by
 * TestBackend. The family-member screen starts the questionnaire, whose pager pages are answered
 * by id or by label, and the last answer opens the family detail. openQuestionnaire, answer and
 * pickBirth fill the pages, and params reads the request bean from page 0's arguments. answerAll
 * completes one run. familyOnHome and openMember reach a member's detail from the home fragment so
 * it can be edited. Screens added to open are destroyed by closeAll between runs and after each
 * test, because the pages talk through the app's event bus.
 */
package com.melvarel.hybx.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melvarel.hybx.R;
import com.melvarel.hybx.Finger;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.bean.BeanEvaluationParams;
import com.melvarel.hybx.mvp.evaluate.ActivityEditEvaluateInfo;
import com.melvarel.hybx.mvp.evaluate.ActivityFamilyDetail;
import com.melvarel.hybx.mvp.mainactivity.evaluation.activity.ActivityEvaluate;
import com.melvarel.hybx.mvp.login.pwdLogin.ActivityPasswordLogin;
import com.melvarel.hybx.mvp.mainactivity.evaluation.activity.ActivityFamilyMember;
import com.melvarel.hybx.mvp.mainactivity.fragment.tabhome.home_v305.FragmentHome;
import com.melvarel.hybx.mvp.user.modify.info.ActivitySetting;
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

/** Family insurance-needs evaluation: members, the nine question pages, the family detail. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class EvaluationJobsTest {

    private BackendServer server;

    @Before
    public void setUp() {
        // Runs before every test, so each one starts with a new event bus and no user in memory.
        server = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Lets posted work finish before the screens are destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        closeAll();
    }

    static void click(View v) {
        // performClick only queues what the click posts, so the looper is idled to run it, for
        // example a page change.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the answer with this id on the page the questionnaire shows now. */
    static void answer(ActivityEvaluate evaluate, int page, int id) throws Exception {
        ViewPager pager = evaluate.findViewById(R.id.vp_evaluate);
        // The pager moves on by itself after each answer, so this waits until it stands on the
        // asked page. A wrong page index times out with the server's request log.
        TestBackend.waitFor(() -> pager.getCurrentItem() == page);
        // instantiateItem is used to fetch the page's fragment, and the cast relies on the
        // adapter's pages being fragments.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        click(f.getView().findViewById(id));
    }

    /** Clicks the answer that shows this word on the page the questionnaire shows now. */
    static void answer(ActivityEvaluate evaluate, int page, String word) throws Exception {
        ViewPager pager = evaluate.findViewById(R.id.vp_evaluate);
        TestBackend.waitFor(() -> pager.getCurrentItem() == page);
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        click(withWord(f.getView(), word));
    }

    /** The shown, tappable view that reads this word (a label's row when the label itself is not tappable). */
    static View withWord(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches substrings without regard to case, so each hit is checked
        // again against the whole word. A short label would otherwise also match a longer label
        // that contains it.
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (word.contentEquals(((TextView) v).getText())) {
                // Climbs parents until one is clickable. With no clickable ancestor, the climb
                // reaches the top view, and casting its parent fails.
                while (!v.isClickable()) {
                    v = (View) v.getParent();
                }
                return v;
            }
        }
        throw new AssertionError("no view reads " + word);
    }

    /** The questionnaire for the user alone, opened from the family-member screen. */
    private ActivityEvaluate openQuestionnaire() {
        // Only the started intent is needed, so the member screen is destroyed at once and never
        // added to open.
        ActivityController<ActivityFamilyMember> members = Robolectric.buildActivity(ActivityFamilyMember.class).setup();
        click(members.get().findViewById(R.id.iv_to_next));
        Intent next = shadowOf(members.get()).getNextStartedActivity();
        members.pause().stop().destroy();
        ActivityController<ActivityEvaluate> evaluate = Robolectric.buildActivity(ActivityEvaluate.class, next).setup();
        // Registered so that closeAll destroys it before the next questionnaire subscribes to the
        // bus.
        open.add(evaluate);
        return evaluate.get();
    }

    /** Screens still listening on the app's event bus; the questionnaire pages talk through it. */
    private final List<ActivityController<?>> open = new ArrayList<>();

    private void closeAll() {
        // Destroying each screen ends its bus subscriptions. Clearing the list lets the next run
        // reuse it.
        for (ActivityController<?> c : open) {
            c.pause().stop().destroy();
        }
        open.clear();
    }

    private static void pickBirth(ActivityEvaluate evaluate, int year, int month, int day) throws Exception {
        // Page 1 is the birth-date page, and its control opens a date picker dialog.
        answer(evaluate, 1, R.id.tv_select_birth);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) shadowOf(picker).getView()).updateDate(year, month, day);
        // The month is zero-based, as in DatePicker. For example, (1990, 0, 1) is 1 January 1990,
        // which the stored answers later show as 1990-01-01.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static BeanEvaluationParams params(ActivityEvaluate evaluate) {
        ViewPager pager = evaluate.findViewById(R.id.vp_evaluate);
        // Page 0's fragment carries the BeanEvaluationParams under the key evaluate. The tests
        // read the age group and answer codes from it.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, 0);
        return (BeanEvaluationParams) f.getArguments().getSerializable("evaluate");
    }

    /** Logs in on the password screen; each login gets a new token. */
    private static void logIn(String phone, String password) throws Exception {
        final ActivityPasswordLogin login = Robolectric.buildActivity(ActivityPasswordLogin.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        click(login.findViewById(R.id.bt_quick_login));
        // The login screen finishing marks a successful reply, so the next step sees the new
        // token.
        TestBackend.waitFor(login::isFinishing);
    }

    /** Answers the nine pages (born 1990, exercising every day, travelling and driving often) and opens the result. */
    private ActivityFamilyDetail answerAll(ActivityEvaluate evaluate) throws Exception {
        // Page 0 is gender and page 1 the birth date. The seven words answer pages 2 to 8, and the
        // last word, on page 8, starts the result screen.
        answer(evaluate, 0, "男士");
        pickBirth(evaluate, 1990, 0, 1);
        String[] words = {"每天运动", "经常出行", "经常开车", "家庭无房贷负债", "家庭年收入20万以下", "占家庭年收入70%以下", "查看评测结果"};
        for (int i = 0; i < words.length; i++) {
            answer(evaluate, i + 2, words[i]);
        }
        Intent toDetail = shadowOf(evaluate).getNextStartedActivity();
        assertEquals(ActivityFamilyDetail.class.getName(), toDetail.getComponent().getClassName());
        ActivityFamilyDetail detail = Robolectric.buildActivity(ActivityFamilyDetail.class, toDetail).setup().get();
        final RecyclerView products = detail.findViewById(R.id.recy_family);
        // Recommendations come from the server, so the wait ends once the list has at least one
        // item.
        TestBackend.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        return detail;
    }

    /** The home tab's family row, once the evaluated members are shown. */
    private static ViewGroup familyOnHome() throws Exception {
        // A bare AppCompatActivity hosts FragmentHome alone, so the family row loads without
        // MainActivityV4. commitNow attaches the fragment synchronously.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FragmentHome()).commitNow();
        final ViewGroup container = host.findViewById(R.id.fl_family_container);
        // The member row appears in the container only after the family reply arrives.
        TestBackend.waitFor(() -> container.findViewById(R.id.ll_family_container) != null);
        return container.findViewById(R.id.ll_family_container);
    }

    /** Taps the home tab's tile of the member with this name and opens the member's detail, once it has loaded. */
    private static ActivityFamilyDetail openMember(String name) throws Exception {
        ViewGroup tiles = familyOnHome();
        for (int i = 0; i < tiles.getChildCount(); i++) {
            View tile = tiles.getChildAt(i);
            // Tiles are matched on the exact member name shown. No match ends in the
            // AssertionError below.
            if (name.equals(((TextView) tile.findViewById(R.id.tv_family_member)).getText().toString())) {
                click(tile);
                // The tile's context is the host activity, whose started intents Robolectric
                // records.
                Intent next = shadowOf((android.app.Activity) tiles.getContext()).getNextStartedActivity();
                ActivityFamilyDetail detail = Robolectric.buildActivity(ActivityFamilyDetail.class, next).setup().get();
                // the loading cover takes every tap until the member's reply is shown (it brings the member's tag)
                View cover = detail.findViewById(R.id.holder_loading_transparent);
                TestBackend.waitFor(() -> cover.getVisibility() == View.GONE);
                return detail;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** The edit screen opened from a member's detail. */
    private static ActivityEditEvaluateInfo edit(ActivityFamilyDetail detail) {
        // The edit screen opens from the detail's labelled control, found by its visible word.
        click(withWord(detail.getWindow().getDecorView(), "完善资料"));
        Intent toEdit = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(ActivityEditEvaluateInfo.class, toEdit).setup().get();
    }

    @Test
    public void questionnaireRulesForBirthDateAndIncomeShare() throws Exception {
        // A stored id and token stand for a logged-in user without going through the login screen.
        UserPrefs.setUserId("7302");
        UserPrefs.setUserToken("tk-7302");
        // a minor: age group 1014, travel jumps over driving and the loan to the income page, and back again
        ActivityEvaluate child = openQuestionnaire();
        answer(child, 0, R.id.tv_female);
        pickBirth(child, 2015, 5, 1);
        // Born 1 June 2015, counting the zero-based month.
        assertEquals("1014", params(child).getYearsOld());
        assertTrue(params(child).getList().contains("1042"));
        answer(child, 2, R.id.tv_sport_never);
        answer(child, 3, R.id.tv_travel_often);
        ViewPager pager = child.findViewById(R.id.vp_evaluate);
        TestBackend.waitFor(() -> pager.getCurrentItem() == 6);
        // tv_to_last_step is page 6's back control, and the wait checks that it lands on page 3,
        // the travel page.
        answer(child, 6, R.id.tv_to_last_step);
        TestBackend.waitFor(() -> pager.getCurrentItem() == 3);
        // Destroys the minor's questionnaire so its pages stop taking bus events before the adult
        // run opens.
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
        // On page 7, twenty to forty percent gives 1041. The senior run below picks more than
        // seventy percent and gets 1040.
        assertTrue(params(adult).getList().contains("1041"));
        closeAll();

        ActivityEvaluate senior = openQuestionnaire();
        answer(senior, 0, R.id.tv_male);
        // Born 5 March 1960 (month index 2), which puts the user past 50 and into age group 1016.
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
        // Logs in through the password screen so requests carry a server-issued token, which is
        // compared at the end.
        logIn("13600136000", "real1234");
        ActivityController<ActivityFamilyMember> membersScreen = Robolectric.buildActivity(ActivityFamilyMember.class).setup();
        open.add(membersScreen);
        ActivityFamilyMember members = membersScreen.get();
        // the partner's parents are offered only once a partner is picked
        View partnerFather = members.findViewById(R.id.rl_evaluate_partner_father);
        // isShown needs the view and all its ancestors visible, so both views must be hidden
        // before the partner is picked.
        assertFalse(partnerFather.isShown() || members.findViewById(R.id.iv_check_partner).isShown());
        Finger.tap(withWord(members.getWindow().getDecorView(), "配偶"));
        assertTrue(partnerFather.isShown() && members.findViewById(R.id.iv_check_partner).isShown());
        click(withWord(members.getWindow().getDecorView(), "子女1"));
        click(members.findViewById(R.id.iv_to_next));
        Intent toQuestions = shadowOf(members).getNextStartedActivity();
        assertEquals(ActivityEvaluate.class.getName(), toQuestions.getComponent().getClassName());
        ActivityController<ActivityEvaluate> questions = Robolectric.buildActivity(ActivityEvaluate.class, toQuestions).setup();
        open.add(questions);
        ActivityFamilyDetail detail = answerAll(questions.get());

        // Kept so its Authorization header can be compared with the later familyInfo request.
        BackendServer.Request sent = server.last("user/tag/assess/11");
        JsonObject family = server.object("families").getAsJsonObject("105");
        JsonArray answers = family.getAsJsonObject("answers").getAsJsonArray("0");
        // Eight answers are stored for list 0, and among them is the birth date picked as (1990,
        // 0, 1).
        assertEquals(8, answers.size());
        assertTrue(answers.toString().contains("1990-01-01"));
        // At least three members, since the user, the partner and the first child were ticked.
        assertTrue(family.getAsJsonArray("members").size() >= 3);
        // travelling often is a tag, exercising every day is not "运动较少"
        String tags = "";
        ViewGroup flow = detail.findViewById(R.id.flowtag_family);
        // Joins the flow layout's tag texts with spaces, so a single contains check covers them
        // all.
        for (int i = 0; i < flow.getChildCount(); i++) {
            tags += ((TextView) flow.getChildAt(i)).getText() + " ";
        }
        assertTrue(tags, tags.contains("经常出行") && !tags.contains("运动较少"));

        // each tab shows its own category
        TextView sortDesc = detail.findViewById(R.id.tv_family_sort_desc);
        // The detail opens on the medical category. Each tab click below must change the
        // description's leading word.
        assertTrue(sortDesc.getText().toString().startsWith("医疗"));
        int[] tabs = {R.id.ll_family_stricken, R.id.ll_family_accident, R.id.ll_family_money};
        String[] categories = {"重疾", "意外", "财产"};
        for (int i = 0; i < tabs.length; i++) {
            click(detail.findViewById(tabs[i]));
            assertTrue(sortDesc.getText().toString().startsWith(categories[i]));
        }

        // a child's name and birth date are saved from the edit screen and shown when it is opened again
        ActivityEditEvaluateInfo edit = edit(openMember("子女1"));
        ((EditText) edit.findViewById(R.id.et_family_name)).setText("李小明");
        click(edit.findViewById(R.id.rl_family_date));
        // pickDay returns the zero-based month it picked, so the shown month is one more. For
        // example, month 4 with day 3 reads -05-03 after the year.
        int month = Finger.pickDay(edit, 3);
        String born = ((TextView) edit.findViewById(R.id.tv_family_date)).getText().toString();
        // substring(4) drops the four-digit year.
        assertEquals(String.format("-%02d-03", month + 1), born.substring(4));
        click(withWord(edit.getWindow().getDecorView(), "保存"));
        // Saving starts another screen, which is taken as the sign that the save has finished.
        TestBackend.waitFor(() -> shadowOf(edit).getNextStartedActivity() != null);
        ActivityFamilyDetail child = openMember("子女1");
        TextView realName = child.findViewById(R.id.tv_family_realName);
        // The detail fills the name from the server's reply, so the check waits for it.
        TestBackend.waitFor(() -> "李小明".equals(realName.getText().toString()));
        ActivityEditEvaluateInfo again = edit(child);
        assertEquals("李小明", ((EditText) again.findViewById(R.id.et_family_name)).getText().toString());
        assertEquals(born, ((TextView) again.findViewById(R.id.tv_family_date)).getText().toString());
        // The same Authorization header on both requests shows that the login's token is used for
        // the whole flow.
        assertEquals(sent.header("Authorization"), server.last("user/tag/familyInfo/11").header("Authorization"));
    }

    // The name and birth date saved for the user stay when the family is evaluated again
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aSavedNameSurvivesASecondEvaluation() throws Exception {
        // The first full run creates the family, whose user tile is then edited.
        logIn("13700137000", "coin1234");
        answerAll(openQuestionnaire());
        ActivityEditEvaluateInfo edit = edit(openMember("本人"));
        ((EditText) edit.findViewById(R.id.et_family_name)).setText("金小金");
        Finger.tap(edit.findViewById(R.id.rl_family_date));
        Finger.pickDay(edit, 3);
        Finger.tap(withWord(edit.getWindow().getDecorView(), "保存"));
        TestBackend.waitFor(() -> shadowOf(edit).getNextStartedActivity() != null);
        // Destroys the first run's screens so that only the second questionnaire takes bus events.
        closeAll();

        // A second full evaluation must keep the saved name instead of resetting the member.
        answerAll(openQuestionnaire());
        TextView realName = openMember("本人").findViewById(R.id.tv_family_realName);
        TestBackend.waitFor(() -> "金小金".equals(realName.getText().toString()));
    }

    @Test
    public void anEvaluatedFamilyStaysWithTheUserAfterLoggingInAgain() throws Exception {
        logIn("13900139000", "qwe12345");
        // Kept to show that the second login issues a different token.
        String firstToken = UserPrefs.getUserToken();
        answerAll(openQuestionnaire());
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // Logging out must clear the in-memory user.
        click(setting.findViewById(R.id.tv_setting_logout));
        assertFalse(UserManager.getInstance().isLoggedIn());

        // Logging in again with the same phone must bring back the evaluated family from the
        // server.
        logIn("13900139000", "qwe12345");
        assertNotEquals(firstToken, UserPrefs.getUserToken());
        // the user and the add tile
        assertEquals(2, familyOnHome().getChildCount());
    }
}
