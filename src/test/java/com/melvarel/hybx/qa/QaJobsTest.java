/*
 * Drives the app's Q&A screens under Robolectric and checks both what the screens show and what
 * the BackendServer from TestBackend.start() recorded. A test builds an activity, polls with
 * waitFor until text or state appears, taps a view, then takes the next started Intent from a
 * Robolectric shadow to build the following screen. The helpers at the end find things (findText,
 * row, countShown, page), tap until a screen starts (tapUntilStarted, tapFoundUntilStarted,
 * clickCard) and drain queued intents (started, openDetail). Tests that need a user call logIn
 * before building their first screen. Server checks read the latest request to a path with
 * server.last, or a stored record with server.find.
 */
package com.melvarel.hybx.qa;

import static com.melvarel.hybx.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.melvarel.hybx.Finger;
import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.data.article.GoodsDetailParams;
import com.melvarel.hybx.data.article.GroupInfo;
import com.melvarel.hybx.mvp.comment.ActivityCommentsList;
import com.melvarel.hybx.mvp.detail.answer.ActivityAnswerDetail;
import com.melvarel.hybx.mvp.detail.chat.ActivityGroup;
import com.melvarel.hybx.mvp.detail.group.ActivityDetailGroup;
import com.melvarel.hybx.mvp.detail.info.ActivityDetailInfo;
import com.melvarel.hybx.mvp.insuranceinfo.activity.ActivityInsuranceInfo;
import com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.search.ActivitySearch;
import com.melvarel.hybx.mvp.mainactivity.activity.MainActivityV4;
import com.melvarel.hybx.mvp.photo.ActivityPhotosView;
import com.melvarel.hybx.mvp.post.ActivityUserPosting;
import com.melvarel.hybx.mvp.post.comment.ActivityUserPostComment;
import com.melvarel.hybx.mvp.post.contact.ActivityContact;
import com.melvarel.hybx.mvp.search.ActivitySearchUserResult;
import com.melvarel.hybx.mvp.tabuser.my.ActivityUserModule;
import com.melvarel.hybx.mvp.tabwatch.ActivityReport;
import com.melvarel.hybx.mvp.tabwatch.detail.ActivityCommentsDetail;
import com.melvarel.hybx.mvp.topic.ActivityInfoTopic;
import com.melvarel.hybx.mvp.user.ActivityUserInformation;
import com.melvarel.hybx.mvp.user.fans.ActivityUserFans;
import com.melvarel.hybx.mvp.webwiew.ActivityX5WebView;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The Q&A community jobs driven through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, qualifiers = "w400dp-h2400dp")
public class QaJobsTest {

    /**
     * Reassigned in setUp. last(path) gives the newest request to that path and its fields are
     * read with get; find(collection, field, value) gives a stored record as a JsonObject.
     */
    private BackendServer server;

    /**
     * Runs before every test, so each test reads requests and records through the server that
     * TestBackend.start() returns at that moment.
     */
    @Before
    public void setUp() {
        server = TestBackend.start();
    }

    // The Q&A tab lists the answers, and the filter drawer narrows them to a tag.
    @Test
    public void qaTabListsAnswersAndTheFilterDrawerNarrowsThem() throws Exception {
        // Set before MainActivityV4 is built, as qaTab and the other tests that build the main
        // screen do.
        UserPrefs.setVersionCode(Integer.MAX_VALUE - 1);
        final MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation)).selectTab(1);
        // The decor view is the root for findText, so text in the active tab's fragment is found
        // without knowing which fragment holds it.
        final View decor = main.getWindow().getDecorView();
        // Waiting for an answer title means the tab's list has loaded before the filter is opened.
        waitFor(() -> findText(decor, "意外险骨折能赔吗？") != null);

        // A PopupWindow has its own view tree, so the tags are looked up in its content view, not
        // in the activity's decor.
        View filter = openFilter(decor).getContentView();
        final ViewGroup products = filter.findViewById(R.id.rv_product);
        // The three product tags arrive from the server; child 1 is the second of them.
        waitFor(() -> products.getChildCount() == 3);
        products.getChildAt(1).performClick(); // 医疗险 (31002)
        // Confirming applies the selected tag and the answer list loads again.
        filter.findViewById(R.id.tv_confirm_tags).performClick();
        // Both conditions together show the list was replaced rather than added to: the matching
        // answer appears and the non-matching one is gone.
        waitFor(() -> findText(decor, "百万医疗险值得买吗？") != null && findText(decor, "意外险骨折能赔吗？") == null);
        // The filter request sends the selected id followed by a comma, so with one tag picked the
        // value is exactly "31002,".
        assertEquals("31002,", server.last("watchBar/list/answer").get("sources"));
    }

    // Each of the eight group cards opens its group; a follow is kept and the card then opens it followed.
    @Test
    public void everyGroupCardOpensItsGroupAndAFollowSticks() throws Exception {
        // User 502's id is also the key used to find the stored follow record below.
        logIn("502");
        final MainActivityV4 main = qaTab();
        // The names are in adapter order, so index i is both the card position and the name that
        // card and its group screen must show.
        String[] names = {"生活保障", "车险交流", "少儿保险", "健康险交流", "理财规划", "旅行出游", "理赔吐槽", "保险答疑"};
        for (int i = 0; i < names.length; i++) {
            // clickCard returns the intent the card started, and the group screen is built from
            // that intent.
            Activity group = Robolectric.buildActivity(ActivityGroup.class, clickCard(main, i)).setup().get();
            // each card reads its group's name
            assertNotNull(findText(((android.support.v7.widget.RecyclerView) main.findViewById(R.id.rv_question_topic))
                    .findViewHolderForAdapterPosition(i).itemView, names[i]));
            // The group screen's header must match the card it was opened from, which ties every
            // position to its own group.
            assertEquals(names[i], ((TextView) group.findViewById(R.id.tv_name_chat_group)).getText().toString());
        }
        // Card 1 is the second group; its threads, its filtering and its follow are checked next.
        final Activity cars = Robolectric.buildActivity(ActivityGroup.class, clickCard(main, 1)).setup().get();
        final View decor = cars.getWindow().getDecorView();
        waitFor(() -> findText(decor, "新车第一年买哪些险？") != null);
        // A thread from another group must be absent, so the list is filtered by group and not
        // just loaded whole.
        assertNull("threads of other groups stay out", findText(decor, "体检异常还能买医疗险吗"));

        final TextView focus = cars.findViewById(R.id.tv_focus_chat_group);
        // The button reads +关注 before the tap and must switch to 已关注 after it.
        assertEquals("+关注", focus.getText().toString());
        focus.performClick();
        waitFor(() -> "已关注".equals(focus.getText().toString()));
        // The request carries isAttention "0", and the stored follow for user 502 carries
        // attentionTypeId "1".
        assertEquals("0", server.last("talkingbar/attention/thumbup").get("isAttention"));
        assertEquals("1", server.find("qaGroupFollows", "userId", "502").get("attentionTypeId").getAsString());
        // The one-element array lets the lambda hand out the intent it made, because a lambda may
        // only capture effectively final locals.
        final Intent[] again = new Intent[1];
        // Each try clicks the card again and keeps only the newest intent; the wait ends once that
        // intent's GroupInfo reports isAttention "1", that is, once the main tab has the follow.
        waitFor(() -> "1".equals(((GroupInfo) (again[0] = clickCard(main, 1))
                .getSerializableExtra(RouteKeys.routeActivityChatGroup)).isAttention));
        // A group screen built from that intent must open already followed, without another tap.
        Activity followed = Robolectric.buildActivity(ActivityGroup.class, again[0]).setup().get();
        assertEquals("已关注", ((TextView) followed.findViewById(R.id.tv_focus_chat_group)).getText().toString());
    }

    // A like in a thread opened from its group shows on the group's row.
    @Test
    public void aLikeInAThreadShowsOnItsGroupsRow() throws Exception {
        // User 504 is logged in before any screen is built.
        logIn("504");
        final Activity group = Robolectric.buildActivity(ActivityGroup.class, clickCard(qaTab(), 1)).setup().get();
        final View decor = group.getWindow().getDecorView();
        // The group's thread list must have loaded before a row can be clicked.
        waitFor(() -> findText(decor, "小剐蹭要不要走保险") != null);
        row(findText(decor, "小剐蹭要不要走保险")).performClick(); // the second row
        // started drops intents of other screens queued earlier and returns the first one for
        // ActivityDetailGroup.
        final ActivityDetailGroup thread = Robolectric.buildActivity(ActivityDetailGroup.class,
                started(ActivityDetailGroup.class)).setup().get();
        // titleTextCenter is a field of the thread screen, read directly instead of being found by
        // id.
        assertEquals("小剐蹭要不要走保险", thread.titleTextCenter.getText().toString());
        waitFor(() -> findText(thread.getWindow().getDecorView(), "几百块的小剐蹭自己修更划算。") != null);
        // The like is tapped once the thread's body text shows, so the thread has loaded its data.
        thread.findViewById(R.id.tv_like_group).performClick();
        // The group list behind the thread stays alive; its row for this thread must come to show
        // 1, so the like reaches the earlier screen without it being reopened.
        waitFor(() -> "1".equals(((TextView) row(findText(decor, "小剐蹭要不要走保险"))
                .findViewById(R.id.tv_like_group)).getText().toString()));
    }

    // Every kind of detail opens from a list row (Navigator.openDetailByType) with its content and comments.
    @Test
    public void eachDetailScreenOpensFromTheListWithItsContentAndComments() throws Exception {
        // A bare Activity is the source screen; openDetail only needs something to start the
        // detail from.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 10003 with id 100 checks both the answer text and one comment; the other two calls
        // pass null and check only the content.
        openAndExpect(list, "10003", "100", "意外险骨折能赔吗？", "我骨折时意外险赔了医疗费。");
        openAndExpect(list, "10002", "300", "新车第一年买哪些险？", null);
        openAndExpect(list, "1", "950", "社保卡丢了怎么办？", null);
    }

    // Photo sets and topics open from the information centre's recommended list.
    @Test
    public void photoSetsAndTopicsOpenFromTheRecommendedList() throws Exception {
        // The information centre loads its recommended list on its own after setup.
        final ActivityInsuranceInfo info = Robolectric.buildActivity(ActivityInsuranceInfo.class).setup().get();
        final View decor = info.getWindow().getDecorView();
        // Both rows must be shown before either is clicked.
        waitFor(() -> findText(decor, "理赔流程图解") != null && findText(decor, "开学季少儿保险专题") != null);
        // row climbs from the title to the RecyclerView's child, so the whole row takes the click
        // and not only its text.
        row(findText(decor, "理赔流程图解")).performClick();
        // The photo screen is built from the started intent; the information centre stays live for
        // the next click.
        final Activity photos = Robolectric.buildActivity(ActivityPhotosView.class, started(ActivityPhotosView.class)).setup().get();
        waitFor(() -> findText(photos.getWindow().getDecorView(), "第一步：报案") != null);
        // The same list is clicked again after the photo screen was built, this time on the topic
        // row.
        row(findText(decor, "开学季少儿保险专题")).performClick();
        final Activity topic = Robolectric.buildActivity(ActivityInfoTopic.class, started(ActivityInfoTopic.class)).setup().get();
        waitFor(() -> findText(topic.getWindow().getDecorView(), "为孩子挑选合适的保险。") != null);
        waitFor(() -> findText(topic.getWindow().getDecorView(), "孩子需要买什么保险？") != null);
        // tapUntilStarted repeats the tap because a first tap on a list that is still settling may
        // start nothing.
        Intent answer = tapUntilStarted(findText(topic.getWindow().getDecorView(), "孩子需要买什么保险？"), ActivityAnswerDetail.class);
        // The answer id travels in the "toActivityAnswerDetail" extra as a GoodsDetailParams.
        assertEquals("103", ((GoodsDetailParams) answer.getSerializableExtra("toActivityAnswerDetail")).articleId);
    }

    // An article's recommended rows open theirs.
    @Test
    public void anArticlesRecommendedRowsOpenTheirTargets() throws Exception {
        final ActivityInsuranceInfo info = Robolectric.buildActivity(ActivityInsuranceInfo.class).setup().get();
        // openDetail with type "1" and id "950" returns the built article screen.
        final Activity article = openDetail(info, "1", "950");
        final View decor = article.getWindow().getDecorView();
        // The recommended row appears once the article's related list has loaded.
        waitFor(() -> findText(decor, "社保断缴有什么影响？") != null);
        Intent next = tapUntilStarted(findText(decor, "社保断缴有什么影响？"), ActivityDetailInfo.class);
        // The next article's id comes through the "toActivityDetailInfo" extra.
        assertEquals("900", ((GoodsDetailParams) next.getSerializableExtra("toActivityDetailInfo")).articleId);
    }

    // Like, collect and report an answer.
    @Test
    public void likeCollectAndReportAnAnswer() throws Exception {
        // User 101 is the one whose collection, report and like are stored.
        logIn("101");
        final Activity detail = openDetail(Robolectric.buildActivity(Activity.class).setup().get(), "10003", "101");
        final View decor = detail.getWindow().getDecorView();
        // The answer's title shows once its data has loaded, before the toolbar menu is used.
        waitFor(() -> findText(decor, "百万医疗险值得买吗？") != null);

        // The cast to BaseBarActivity exposes its toolbar field, whose menu actions are run
        // directly instead of tapped.
        Toolbar toolbar = ((com.melvarel.hybx.base.BaseBarActivity) detail).toolbar;
        // After action_settings the test waits in turn for the collection add request, the stored
        // collection for article 101 and the first menu item's title turning to 取消收藏.
        toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0);
        waitFor(() -> server.last("watchBar/collection/add") != null);
        waitFor(() -> server.find("qaCollections", "articleId", "101") != null);
        waitFor(() -> "取消收藏".equals(toolbar.getMenu().getItem(0).getTitle().toString()));

        // The report action starts ActivityReport from the detail itself, so the detail's shadow
        // holds the intent.
        toolbar.getMenu().performIdentifierAction(R.id.action_report, 0);
        Intent report = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityReport.class.getName(), report.getComponent().getClassName());
        // The report screen is built from that intent before its options are filled in.
        final Activity reportScreen = Robolectric.buildActivity(ActivityReport.class, report).setup().get();
        ((RadioButton) reportScreen.findViewById(R.id.cb_ad_report)).setChecked(true);
        ((EditText) reportScreen.findViewById(R.id.et_content_report)).setText("广告贴");
        // The checked ad option and the typed reason are stored as tagId 40001 and reason 广告贴, as
        // asserted below.
        reportScreen.findViewById(R.id.bt_submit).performClick();
        // The stored report is read only after the report screen is finishing.
        waitFor(reportScreen::isFinishing);
        JsonObject stored = server.find("qaReports", "articleId", "101");
        assertEquals("40001", stored.get("tagId").getAsString());
        assertEquals("广告贴", stored.get("reason").getAsString());

        // a like in a group thread
        final Activity thread = openDetail(detail, "10002", "302");
        // A second detail is opened from the answer screen, here a group thread with id 302.
        final View threadDecor = thread.getWindow().getDecorView();
        waitFor(() -> findText(threadDecor, "体检异常还能买医疗险吗") != null);
        // The like is tapped after the thread's title shows.
        thread.findViewById(R.id.tv_like_group).performClick();
        // The stored thumb-up for article 302 is waited for before the shown count.
        waitFor(() -> server.find("qaThumbUps", "articleId", "302") != null);
        // Either form of the count, 2赞 or a bare 2, ends the wait.
        waitFor(() -> "2赞".equals(((TextView) thread.findViewById(R.id.tv_like_group)).getText().toString())
                || "2".equals(((TextView) thread.findViewById(R.id.tv_like_group)).getText().toString()));
    }

    // Ask a question with two photos, see it in the Q&A list and both photos in its detail.
    @Test
    public void askAQuestionWithTwoPhotosAndSeeThemInItsDetail() throws Exception {
        // User 101 is logged in before the main screen is built, so the question is posted as that
        // user.
        logIn("101");
        UserPrefs.setVersionCode(Integer.MAX_VALUE - 1);
        // The main screen is built and switched to tab 1 on the next line.
        final MainActivityV4 home = Robolectric.buildActivity(MainActivityV4.class).setup().get();
        ((BottomNavigationBar) home.findViewById(R.id.main_bottom_navigation)).selectTab(1);
        final View homeDecor = home.getWindow().getDecorView();
        // The answer list must have loaded before the ask button is pressed.
        waitFor(() -> findText(homeDecor, "意外险骨折能赔吗？") != null);
        // The quick-question button starts ActivityUserPosting, read from the main screen's
        // shadow.
        home.findViewById(R.id.iv_question_quickly).performClick();
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(ActivityUserPosting.class.getName(), ask.getComponent().getClassName());
        // The posting screen is built from the ask intent.
        final ActivityUserPosting posting = Robolectric.buildActivity(ActivityUserPosting.class, ask).setup().get();
        final ViewGroup products = posting.findViewById(R.id.flow_product);
        // Three product chips arrive from the server; child 0 is the first.
        waitFor(() -> products.getChildCount() == 3);
        products.getChildAt(0).performClick(); // 意外险
        // Confirming the chip closes the product choice before the title and content are typed.
        posting.findViewById(R.id.tv_sliding_filter_ok).performClick();
        ((EditText) posting.findViewById(R.id.et_title_user_posting)).setText("摔伤住院意外险赔吗？");
        ((EditText) posting.findViewById(R.id.et_content_user_posting)).setText("骑车摔伤住院三天。");

        // Paths of two temporary files, handed back below as the picker's selection.
        ArrayList<String> picked = new ArrayList<>();
        // Each file gets a few bytes ending in its index, so the two files differ in content.
        for (int i = 0; i < 2; i++) {
            File photo = File.createTempFile("wound", ".png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, (byte) i});
            }
            picked.add(photo.getPath());
        }
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        // The plus button starts the photo picker, whose intent is read from the posting screen's
        // shadow.
        posting.findViewById(R.id.iv_plus_user_posting).performClick();
        Intent picker = shadowOf(posting).getNextStartedActivity();
        assertNotNull("the photo picker opens", picker);
        // receiveResult delivers RESULT_OK with the paths under SELECTED_PHOTOS, as if the picker
        // had returned them.
        shadowOf(posting).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // Idling lets the posting screen handle the result before the post button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        posting.findViewById(R.id.tv_post_user_posting).performClick();
        // The requests are read only after the posting screen is finishing.
        waitFor(posting::isFinishing);

        // An upload request must exist before the store request is checked.
        BackendServer.Request upload = server.last("common/upload");
        assertNotNull(upload);
        BackendServer.Request store = server.last("watchBar/headLine/store");
        // The stored titleImage holds upload URLs joined by commas; splitting on commas must give
        // 2, one per photo.
        assertTrue(store.get("titleImage").startsWith("http://127.0.0.1/upload/"));
        assertEquals(2, store.get("titleImage").split(",").length);
        // The stored answer must carry tagId 31001, the one tag chosen on the posting screen.
        assertEquals("31001", server.find("answers", "title", "摔伤住院意外险赔吗？").get("tagId").getAsString());

        // qaTab builds a fresh main screen, so the new question is read from a fresh list load.
        final View decor = qaTab().getWindow().getDecorView();
        waitFor(() -> findText(decor, "摔伤住院意外险赔吗？") != null);
        // The row for the new question opens ActivityAnswerDetail.
        row(findText(decor, "摔伤住院意外险赔吗？")).performClick();
        final Activity detail = Robolectric.buildActivity(ActivityAnswerDetail.class, started(ActivityAnswerDetail.class)).setup().get();
        final View detailDecor = detail.getWindow().getDecorView();
        // The content typed on the posting screen shows in the detail.
        waitFor(() -> findText(detailDecor, "骑车摔伤住院三天。") != null);
        // countShown counts only shown views with the id image, so exactly two must be visible.
        waitFor(() -> countShown(detailDecor, R.id.image) == 2);
    }

    // Comment with an @mention picked from the user's follows and fans, and see the reply under the answer.
    @Test
    public void commentWithAMentionAndSeeTheReply() throws Exception {
        // User 503 writes the comment and is the sender in the mention record below.
        logIn("503");
        // The cast is needed because mRecyclerView, refreshed below, belongs to
        // ActivityAnswerDetail.
        final ActivityAnswerDetail detail = (ActivityAnswerDetail) openDetail(
                Robolectric.buildActivity(Activity.class).setup().get(), "10003", "102");
        final View decor = detail.getWindow().getDecorView();
        // The answer's title shows once it has loaded.
        waitFor(() -> findText(decor, "重疾险买多少保额合适？") != null);

        // The comment bar starts ActivityUserPostComment, read from the detail's shadow.
        detail.findViewById(R.id.ll_comment_pager_fragment).performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityUserPostComment.class.getName(), edit.getComponent().getClassName());
        final ActivityUserPostComment editor = Robolectric.buildActivity(ActivityUserPostComment.class, edit).setup().get();

        // The @ icon starts the contact screen, taken from the intent queue by started.
        editor.findViewById(R.id.iv_pic_alt_user_postcommont).performClick();
        final ActivityContact contacts = Robolectric.buildActivity(ActivityContact.class, started(ActivityContact.class)).setup().get();
        final View people = contacts.getWindow().getDecorView();
        waitFor(() -> findText(people, "李医生") != null && findText(people, "孝顺儿子") != null); // a follow and a fan
        // The select ring on the fan's row marks that person.
        row(findText(people, "孝顺儿子")).findViewById(R.id.iv_ring_select).performClick();
        // Tapping titleTextLeft4 and then idling the looper is what puts the mention into the
        // editor, as the next assertion checks.
        contacts.titleTextLeft4.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        EditText text = editor.findViewById(R.id.et_user_post_comment);
        // The mention is written as @ plus the name and a space, and the typed text is appended
        // after it.
        assertEquals("@孝顺儿子 ", text.getText().toString());
        text.append("保额至少五十万");
        // Posting is checked through the editor finishing, then the stored request.
        editor.findViewById(R.id.bt_post_user_post_comment).performClick();
        waitFor(editor::isFinishing);

        // The comment request carries the answer id 102 and the typed text within its content.
        BackendServer.Request sent = server.last("comment/store");
        assertEquals("102", sent.get("articleId"));
        assertTrue(sent.get("content").contains("保额至少五十万"));
        // A mention to user 504 must be stored with user 503 as its sender.
        JsonObject mention = server.find("qaMentions", "toUserId", "504");
        assertEquals("503", mention.get("fromUserId").getAsString());
        // Handing the detail result code 2200 for the editor's intent and then refreshing its list
        // makes the new comment show without reopening the detail.
        shadowOf(detail).receiveResult(edit, 2200, null);
        detail.mRecyclerView.refresh();
        waitFor(() -> findText(decor, "保额至少五十万") != null);
    }

    // A comment with more than three replies shows three and leads to all of them.
    @Test
    public void moreThanThreeRepliesLeadToTheCommentDetail() throws Exception {
        // Answer 104 opens with its comments, one of which has more replies than its row shows.
        final Activity detail = openDetail(Robolectric.buildActivity(Activity.class).setup().get(), "10003", "104");
        final View decor = detail.getWindow().getDecorView();
        // The 更多1条评论 link counts the single reply left off the row.
        waitFor(() -> findText(decor, "更多1条评论") != null);
        // The hidden reply must not be on the answer screen.
        assertNull(findText(decor, "我也给爸妈买了一份。"));
        findText(decor, "更多1条评论").performClick();
        // Clicking the link starts ActivityCommentsDetail, built from the intent found by started.
        final Activity all = Robolectric.buildActivity(ActivityCommentsDetail.class, started(ActivityCommentsDetail.class)).setup().get();
        waitFor(() -> findText(all.getWindow().getDecorView(), "我也给爸妈买了一份。") != null);
    }

    // Search answers and users, then open the full user list.
    @Test
    public void searchAnswersAndUsers() throws Exception {
        // The search screen is built with no extra input.
        final ActivitySearch search = Robolectric.buildActivity(ActivitySearch.class).setup().get();
        EditText keyword = search.findViewById(R.id.et_keyword_search_group);
        keyword.setText("保险");
        // onEditorAction with IME_ACTION_SEND runs the search as the keyboard's send key would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        final View decor = search.getWindow().getDecorView();
        waitFor(() -> findText(decor, "孩子需要买什么保险？") != null);
        // An answer whose title lacks the keyword must not show.
        assertNull(findText(decor, "意外险骨折能赔吗？"));
        // The keyword goes to the answer list request as condition.
        assertEquals("保险", server.last("watchBar/list/answer").get("condition"));
        waitFor(() -> findText(decor, "保险老张") != null);
        // A matching user's row must open that user's profile.
        tapUntilStarted(findText(decor, "保险老张"), ActivityUserInformation.class);

        // more than four users match: the arrow opens them all
        keyword.setText("小");
        // The same screen is searched again with a keyword many users share.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        final View arrow = search.findViewById(R.id.iv_arrow_related_user);
        // The arrow is hidden until the user results exceed what the header shows.
        waitFor(() -> arrow.getVisibility() == View.VISIBLE);
        Finger.tap(arrow);
        // The arrow starts ActivitySearchUserResult, read from the search screen's shadow.
        Intent toUsers = shadowOf(search).getNextStartedActivity();
        assertEquals(ActivitySearchUserResult.class.getName(), toUsers.getComponent().getClassName());
        final Activity users = Robolectric.buildActivity(ActivitySearchUserResult.class, toUsers).setup().get();
        final View usersDecor = users.getWindow().getDecorView();
        // Both matching users must be listed on the full list.
        waitFor(() -> findText(usersDecor, "小王") != null && findText(usersDecor, "小保") != null);
        // A user row on the full list opens that user's profile too.
        tapUntilStarted(findText(usersDecor, "小王"), ActivityUserInformation.class);

        // no user matches: the header says so
        keyword.setText("无此用户");
        // A third search, with a keyword no user matches.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEND);
        final TextView noUsers = search.findViewById(R.id.tv_no_user_related_user);
        // The empty-state view must be visible and show 暂无相关用户.
        waitFor(() -> noUsers.getVisibility() == View.VISIBLE && findText(decor, "暂无相关用户") != null);
    }

    // A photo set and a topic show their pages, title and sections, and their like controls take a tap
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aPhotoSetAndATopicShowTheirPagesAndTakeALike() throws Exception {
        logIn("101");
        // Type 10011 with id 700 opens a photo set, at the smaller screen set in @Config.
        final Activity photos = openDetail(Robolectric.buildActivity(Activity.class).setup().get(), "10011", "700");
        waitFor(() -> "理赔流程图解".equals(((TextView) photos.findViewById(R.id.tv_title_photos)).getText().toString()));
        // A positive height shows the pager was laid out at that screen size.
        assertTrue(photos.findViewById(R.id.viewpager_photos).getHeight() > 0);
        Finger.tap(photos.findViewById(R.id.ll_like_photos));
        // server.last returns only the newest thumbup request, so its articleId is checked to be
        // 700.
        waitFor(() -> server.last("watchBar/thumbup") != null && "700".equals(server.last("watchBar/thumbup").get("articleId")));

        // The topic is opened from the photo screen as source.
        final Activity topic = openDetail(photos, "10013", "800");
        waitFor(() -> "开学季少儿保险专题".equals(((TextView) topic.findViewById(R.id.tv_title_info_topic)).getText().toString()));
        // The topic's list must have been laid out with height.
        assertTrue(topic.findViewById(R.id.recyclerView).getHeight() > 0);
        Finger.tap(topic.findViewById(R.id.ll_like_photos));
        // The newest thumbup request must now name article 800.
        waitFor(() -> "800".equals(server.last("watchBar/thumbup").get("articleId")));
    }

    // A comment liked in a photo set's comment list is still liked, for this user, when the list opens again
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aLikedCommentStaysLikedWhenThePhotoSetsCommentsOpenAgain() throws Exception {
        logIn("101");
        // Photo set 701 starts with no comment from this user, so one is posted first.
        final Activity photos = openDetail(Robolectric.buildActivity(Activity.class).setup().get(), "10011", "701");
        waitFor(() -> "保单怎么看".equals(((TextView) photos.findViewById(R.id.tv_title_photos)).getText().toString()));
        // commentList opens the comment list, and its comment bar starts the editor.
        Finger.tap(commentList(photos).findViewById(R.id.ll_comment_pager_fragment));
        ActivityUserPostComment editor = Robolectric.buildActivity(ActivityUserPostComment.class, started(ActivityUserPostComment.class)).setup().get();
        ((EditText) editor.findViewById(R.id.et_user_post_comment)).setText("图解很清楚");
        Finger.tap(editor.findViewById(R.id.bt_post_user_post_comment));
        // The comment request for article 701 is waited for before the list is opened again.
        waitFor(() -> server.last("comment/store") != null && "701".equals(server.last("comment/store").get("articleId")));

        // The first like, in a newly opened list, sends isThumbUp "0".
        likeIn(commentList(photos), "图解很清楚");
        assertEquals("0", server.last("comment/thumbup").get("isThumbUp"));
        // The second like, in another newly opened list, sends isThumbUp "1".
        likeIn(commentList(photos), "图解很清楚");
        assertEquals("1", server.last("comment/thumbup").get("isThumbUp"));
    }

    /**
     * Taps the photo set's comment control and builds ActivityCommentsList from the intent it
     * starts; each call returns a newly built list screen.
     */
    private Activity commentList(Activity photos) throws Exception {
        Finger.tap(photos.findViewById(R.id.ll_comment_photos));
        return Robolectric.buildActivity(ActivityCommentsList.class, started(ActivityCommentsList.class)).setup().get();
    }

    /** Taps the like of the comment with this text, once its row shows, and waits until the row shows the new count. */
    private void likeIn(Activity list, String comment) throws Exception {
        // The comment's row may appear only after the list has loaded.
        final View decor = list.getWindow().getDecorView();
        waitFor(() -> findText(decor, comment) != null);
        // The like view is taken from the comment's own row, so the count read is that comment's.
        final TextView like = row(findText(decor, comment)).findViewById(R.id.tv_zan_answer_detail);
        // The count is kept before the tap and the wait ends once the shown text differs,
        // whichever way it moves.
        final String count = like.getText().toString();
        Finger.tap(like);
        waitFor(() -> !count.equals(like.getText().toString()));
    }

    // A tap on the empty area beside the comment box closes it; the @ control stays its own size
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aTapBesideTheCommentBoxClosesIt() throws Exception {
        logIn("101");
        // QaRulesTest.commentEditor supplies an editor built with user 101 logged in.
        ActivityUserPostComment editor = QaRulesTest.commentEditor();
        // view_space_user_post_comment is the empty area beside the comment box.
        Finger.tap(editor.findViewById(R.id.view_space_user_post_comment));
        // The editor must be finishing straight after the tap, without any wait.
        assertTrue(editor.isFinishing());
        // No screen is started by that tap.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    // Follow a user from the profile, see them among the follows; the user's fans list shows the follower.
    @Test
    public void followAUserAndSeeFollowsAndFans() throws Exception {
        // User 101 does the following; user 500 is followed.
        logIn("101");
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        // The profile is opened as other screens open it, through Navigator.
        Navigator.openUserInformation(list, "500");
        // The intent is taken from the application's shadow, the same queue started and openDetail
        // read.
        Intent profileIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityUserInformation.class.getName(), profileIntent.getComponent().getClassName());
        final Activity profile = Robolectric.buildActivity(ActivityUserInformation.class, profileIntent).setup().get();
        final TextView follow = profile.findViewById(R.id.tv_follow_user_information);
        // The name shows once the profile has loaded, before the follow button is checked.
        waitFor(() -> "小王".equals(((TextView) profile.findViewById(R.id.tv_name_user_information)).getText().toString()));
        assertEquals("+关注", follow.getText().toString());
        follow.performClick();
        // After the tap the button reads 取消关注 and the fans count becomes 粉丝 1.
        waitFor(() -> "取消关注".equals(follow.getText().toString()));
        assertEquals("粉丝 1", ((TextView) profile.findViewById(R.id.tv_fans_user_information)).getText().toString());

        // the mine tab's follows list ("0") of the logged-in user
        final Activity follows = Robolectric.buildActivity(ActivityUserFans.class, fansIntent("101", "0", "关注")).setup().get();
        // The follows list of user 101 must include the followed user.
        final View followsDecor = follows.getWindow().getDecorView();
        waitFor(() -> findText(followsDecor, "小王") != null);

        // the followed user's fans list ("1") from the profile
        profile.findViewById(R.id.tv_fans_user_information).performClick();
        // Tapping the fans count starts ActivityUserFans, read from the profile's shadow.
        Intent fans = shadowOf(profile).getNextStartedActivity();
        final Activity fansScreen = Robolectric.buildActivity(ActivityUserFans.class, fans).setup().get();
        final View fansDecor = fansScreen.getWindow().getDecorView();
        // The fans list of user 500 must show 小保.
        waitFor(() -> findText(fansDecor, "小保") != null);
    }

    // Each record row of the mine tab opens the user's list (collections, topics, comments, questions, answers).
    @Test
    public void eachRecordRowOfTheMineTabOpensTheUsersRecords() throws Exception {
        // User 500 owns the records checked on the mine tab.
        logIn("500");
        UserPrefs.setVersionCode(Integer.MAX_VALUE - 1);
        MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation)).selectTab(4);
        // Rows are visited in turn on one main screen; each call clicks a row, builds the records
        // screen and checks its title and one record.
        expectRecord(main, R.id.ll_collection, "收藏", "社保卡丢了怎么办？");
        expectRecord(main, R.id.ll_topic, "话题", "小剐蹭要不要走保险");
        expectRecord(main, R.id.ll_comment, "评论", "我爸65岁买了防癌险。");
        expectRecord(main, R.id.ll_ask, "提问", "意外险骨折能赔吗？");
        expectRecord(main, R.id.ll_answer, "回答", "我爸65岁买了防癌险。");
    }

    // The information centre's tabs, and a tag page showing that tag's news.
    @Test
    public void infoCentreTabsAndATagsNews() throws Exception {
        // The information centre builds its tabs from data loaded after setup.
        final ActivityInsuranceInfo info = Robolectric.buildActivity(ActivityInsuranceInfo.class).setup().get();
        final android.support.design.widget.TabLayout tabs = info.findViewById(R.id.tl_insurance_info);
        // Five tabs are expected, and index 3 must be 社保 before it is tapped.
        waitFor(() -> tabs.getTabCount() == 5);
        assertEquals("社保", tabs.getTabAt(3).getText().toString());
        tapTab(info, 3); // 社保
        // page finds the FragmentInfoCommon whose view lies fully across the screen, the current
        // page of the pager.
        final View news = page(info, com.melvarel.hybx.mvp.insuranceinfo.fragment.common.FragmentInfoCommon.class);
        waitFor(() -> findText(news, "社保卡丢了怎么办？") != null && findText(news, "灵活就业怎么交社保") != null);
    }

    // A like on a thread opened from the information centre's 圈子 list shows on its row there.
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void aLikeOnAGroupPostShowsOnTheInfoCentresGroupRow() throws Exception {
        // User 505 likes the thread.
        logIn("505");
        final ActivityInsuranceInfo info = Robolectric.buildActivity(ActivityInsuranceInfo.class).setup().get();
        tapTab(info, 1); // 圈子
        // Tab 1 is tapped first, so page returns the group list that is now on screen.
        final View groups = page(info, com.melvarel.hybx.mvp.insuranceinfo.fragment.watchgroup.WatchGroupFragment.class);
        waitFor(() -> findText(groups, "新车第一年买哪些险？") != null);
        // The row's count before the like is kept to prove the thread later shows a different
        // count.
        final String before = likes(groups, "新车第一年买哪些险？");
        // tapFoundUntilStarted finds the row again before each tap, since the list may lay out new
        // rows while its data arrives.
        final ActivityDetailGroup thread = Robolectric.buildActivity(ActivityDetailGroup.class,
                tapFoundUntilStarted(() -> row(findText(groups, "新车第一年买哪些险？")), ActivityDetailGroup.class)).setup().get();
        // The like text must be non-empty before it is read, so a blank start is not taken as the
        // count.
        waitFor(() -> thread.findViewById(R.id.tv_like_group) != null && ((TextView) thread.findViewById(R.id.tv_like_group)).length() > 0);
        final TextView like = thread.findViewById(R.id.tv_like_group);
        final String shown = like.getText().toString();
        Finger.tap(like);
        // The wait ends once the thread's count changes from the value read before the tap.
        waitFor(() -> !like.getText().toString().equals(shown));
        assertNotEquals(before, like.getText().toString());
        // The group list, still live behind the thread, must come to show the thread's new count
        // on its row.
        waitFor(() -> like.getText().toString().equals(likes(groups, "新车第一年买哪些险？")));
    }

    // The information centre's 推荐 and 问答 pages each show their own banners; a banner opens its article.
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void eachBannerPlaceOfTheInfoCentreShowsItsOwnBanners() throws Exception {
        // The recommend page is the one shown when the screen opens.
        final ActivityInsuranceInfo info = Robolectric.buildActivity(ActivityInsuranceInfo.class).setup().get();
        final View recommend = page(info, com.melvarel.hybx.mvp.insuranceinfo.fragment.recommend.FragmentRecommend.class);
        // The banner has children only after its data has loaded.
        waitFor(() -> recommend.findViewById(R.id.banner) != null && ((ViewGroup) recommend.findViewById(R.id.banner)).getChildCount() > 0);
        assertEquals("图解：理赔四步走", ((TextView) recommend.findViewById(R.id.tv_title)).getText().toString());
        // The recommend page's banner holds 2 children and the ask page's 1, so each page shows
        // its own set.
        assertEquals(2, ((ViewGroup) recommend.findViewById(R.id.banner)).getChildCount());
        // The banner is tapped until it starts ActivityPhotosView, which is built from that
        // intent.
        final Activity photos = Robolectric.buildActivity(ActivityPhotosView.class, tapUntilStarted(recommend.findViewById(R.id.banner), ActivityPhotosView.class)).setup().get();
        waitFor(() -> "理赔流程图解".equals(((TextView) photos.findViewById(R.id.tv_title_photos)).getText().toString()));

        // Switching to tab 2 brings the ask page on screen for page to find.
        tapTab(info, 2); // 问答
        final View ask = page(info, com.melvarel.hybx.mvp.insuranceinfo.fragment.ask.FragmentAsk.class);
        waitFor(() -> ask.findViewById(R.id.banner) != null && ((ViewGroup) ask.findViewById(R.id.banner)).getChildCount() > 0);
        assertEquals("本周热问：百万医疗险", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, ((ViewGroup) ask.findViewById(R.id.banner)).getChildCount());
        Intent answer = tapUntilStarted(ask.findViewById(R.id.banner), ActivityAnswerDetail.class);
        // The ask page's banner opens answer 101 through the "toActivityAnswerDetail" extra.
        assertEquals("101", ((GoodsDetailParams) answer.getSerializableExtra("toActivityAnswerDetail")).articleId);
    }

    // The mine tab counts the user's records, and its header the follows and fans its lists show.
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void theMineTabCountsTheUsersRecordsFollowsAndFans() throws Exception {
        // User 500's records give counts of 1 on the mine tab.
        logIn("500");
        UserPrefs.setVersionCode(Integer.MAX_VALUE - 1);
        MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation)).selectTab(4);
        final View tab = main.getWindow().getDecorView();
        // The topic count is waited for because the header loads after the tab is selected; the
        // other three counts are read once it shows.
        waitFor(() -> tab.findViewById(R.id.tv_topic_num) != null && "1".equals(((TextView) tab.findViewById(R.id.tv_topic_num)).getText().toString()));
        for (int id : new int[]{R.id.tv_comment_num, R.id.tv_ask_num, R.id.tv_answer_num}) {
            assertEquals("1", ((TextView) tab.findViewById(id)).getText().toString());
        }
        // The fans text is kept whole and later compared with 粉丝： plus the number of names the
        // fans list shows.
        String fans = ((TextView) tab.findViewById(R.id.tv_funs)).getText().toString();
        // The follows header must read 关注：0 for this user.
        assertEquals("关注：0", ((TextView) tab.findViewById(R.id.tv_attention)).getText().toString());
        Finger.tap(tab.findViewById(R.id.tv_funs));
        // Tapping the fans header starts ActivityUserFans, found by started.
        final Activity list = Robolectric.buildActivity(ActivityUserFans.class, started(ActivityUserFans.class)).setup().get();
        final View rows = list.findViewById(R.id.recyclerView_user_fans);
        // countShown on the name view gives the number of shown rows; for example, 3 shown names
        // must match a header of 粉丝：3.
        waitFor(() -> fans.equals("粉丝：" + countShown(rows, R.id.tv_name_user_fans)));
    }

    // ---- helpers ----

    /** The app's main screen on the Q&A tab, its answers shown. */
    private static MainActivityV4 qaTab() throws Exception {
        // Set before MainActivityV4 is built, as in the tests that build it themselves.
        UserPrefs.setVersionCode(Integer.MAX_VALUE - 1);
        MainActivityV4 main = Robolectric.buildActivity(MainActivityV4.class).setup().get();
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation)).selectTab(1);
        final View decor = main.getWindow().getDecorView();
        // The group cards list must exist as well as an answer, because clickCard reads
        // rv_question_topic.
        waitFor(() -> decor.findViewById(R.id.rv_question_topic) != null && findText(decor, "意外险骨折能赔吗？") != null);
        return main;
    }

    /** The Q&A tab's filter pop-up, with its tags: they come in their own reply, and a filter opened empty is opened again. */
    public static android.widget.PopupWindow openFilter(View tab) throws Exception {
        // The array lets the lambda keep the pop-up from the previous try.
        final android.widget.PopupWindow[] filter = new android.widget.PopupWindow[1];
        // A try dismisses the previous pop-up, clicks the filter icon, idles the looper so the
        // pop-up shows, and takes the application's latest pop-up window.
        waitFor(() -> {
            if (filter[0] != null) {
                filter[0].dismiss();
            }
            tab.findViewById(R.id.iv_question_choose).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            filter[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The try succeeds once rv_product has an adapter; a pop-up that opened before its
            // tags arrived is dismissed on the next try and opened again.
            return ((android.support.v7.widget.RecyclerView) filter[0].getContentView().findViewById(R.id.rv_product)).getAdapter() != null;
        });
        return filter[0];
    }

    /** Taps the information centre's tab at this place. */
    private static void tapTab(ActivityInsuranceInfo info, int i) throws Exception {
        // Finger.tapTab gets the tab layout, its view pager and the index to tap.
        Finger.tapTab(info.findViewById(R.id.tl_insurance_info), info.findViewById(R.id.vp_insurance_info), i);
    }

    /** The view of the information centre's page of this kind that lies on screen, once it is made. */
    private static View page(ActivityInsuranceInfo info, Class<?> type) throws Exception {
        // The arrays hold the result and one Rect reused on every check.
        final View[] found = new View[1];
        final android.graphics.Rect shown = new android.graphics.Rect();
        waitFor(() -> {
            // A fragment counts only if it is of the wanted class, has a view and its visible rect
            // is as wide as the view; a kept-alive neighbour page off screen gives no visible rect
            // and is passed over.
            for (android.support.v4.app.Fragment f : info.getSupportFragmentManager().getFragments()) {
                View v = f.getView();
                // A later match overwrites an earlier one, and a non-match leaves found[0] as it
                // was, even from a previous try.
                found[0] = type.isInstance(f) && v != null && v.getGlobalVisibleRect(shown) && shown.width() == v.getWidth() ? v : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The like count on the list row that shows this title. */
    private static String likes(View list, String title) {
        // findText returns null when the title is not shown, so row then fails on that null.
        return ((TextView) row(findText(list, title)).findViewById(R.id.tv_like_group)).getText().toString();
    }

    /** Scrolls the group cards to card i, clicks it and returns the group screen's intent. */
    private static Intent clickCard(MainActivityV4 main, int i) throws Exception {
        final android.support.v7.widget.RecyclerView cards = main.findViewById(R.id.rv_question_topic);
        // Scrolling first lets the holder at position i be created; until layout the lookup
        // returns null, so it is polled.
        cards.scrollToPosition(i);
        waitFor(() -> cards.findViewHolderForAdapterPosition(i) != null);
        // a card opens nothing until the tab's group list has come
        return TestBackend.clickUntilStarted(cards.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_question_card_bg), ActivityGroup.class);
    }

    /** Taps the view with a finger until it starts a screen of the type (a list still settling takes the first tap), skipping others started before. */
    private static Intent tapUntilStarted(View v, Class<?> type) throws Exception {
        // The Callable returns the same view every time, so the view given is the one tapped on
        // every try.
        return tapFoundUntilStarted(() -> v, type);
    }

    /** The same, with the view found again before each tap (a list laid out anew as a reply comes has new rows), once the screen has settled. */
    private static Intent tapFoundUntilStarted(java.util.concurrent.Callable<View> find, Class<?> type) throws Exception {
        // The array lets the lambda hand out the intent it found.
        final Intent[] found = new Intent[1];
        // A try finds the view again, idles the main looper 300 ms, draws the whole root view onto
        // a bitmap of its size, and then taps.
        waitFor(() -> {
            View v = find.call();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // a page or list still sliding settles
            // The bitmap matches the root view's width and height, so every view in the window
            // goes through a draw before the tap.
            v.getRootView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(v.getRootView().getWidth(), v.getRootView().getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            Finger.tap(v);
            // Queued intents are drained until one names the wanted class; each other intent is
            // dropped and resets found[0] to null, a match stops the drain, and later intents stay
            // queued.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                found[0] = type.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            // An empty queue without a match fails the try, so the next try taps again.
            return found[0] != null;
        });
        return found[0];
    }

    /** The next started activity of the given screen, skipping others started before it. */
    private static Intent started(Class<?> type) throws Exception {
        // The array lets the lambda hand out the matching intent.
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            // Intents of other screens are dropped while draining; a match returns at once and
            // leaves later intents queued, and an empty queue fails the try so it is polled again.
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Counts, depth first, every view under v and v itself that has this id and for which isShown
     * is true. A view inside a hidden parent is not counted; for example, three shown rows each
     * with one matching name view give 3.
     */
    static int countShown(View v, int id) {
        int n = v.getId() == id && v.isShown() ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += countShown(((ViewGroup) v).getChildAt(i), id);
            }
        }
        return n;
    }

    /** The list row that holds the view. */
    private static View row(View v) {
        // Climbs parents until v is a direct child of a RecyclerView, which is the row; with no
        // RecyclerView above v the walk ends in an exception.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Depth first, returns the first shown TextView whose text contains the string, or null. A
     * substring is enough, and an EditText matches too, being a TextView. Views that isShown
     * reports hidden, directly or through a parent, are skipped along with their matches.
     */
    static TextView findText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Writes the id to UserPrefs and to a new EntityUser handed to UserManager; the id must parse
     * as an int, or parseInt throws.
     */
    private void logIn(String userId) {
        UserPrefs.setUserId(userId);
        com.melvarel.hybx.data.module.EntityUser user = new com.melvarel.hybx.data.module.EntityUser();
        user.setUserId(Integer.parseInt(userId));
        user.setSafeTeamSign("N");
        com.melvarel.hybx.channel.UserManager.getInstance().setUser(user);
    }

    /** Opens a detail as a list row does, and builds the screen from the intent it starts. */
    private Activity openDetail(Activity from, String type, String id) {
        // The type decides which screen openDetailByType starts; the intent is taken from the
        // application's shadow, and assertNotNull fails the test if nothing was started.
        Navigator.openDetailByType(from, type, id, "");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens a detail and waits for its content, then waits for the comment only when one is given;
     * null skips that wait.
     */
    private void openAndExpect(Activity from, String type, String id, final String content, final String comment) throws Exception {
        final Activity detail = openDetail(from, type, id);
        final View decor = detail.getWindow().getDecorView();
        waitFor(() -> findText(decor, content) != null);
        if (comment != null) {
            waitFor(() -> findText(decor, comment) != null);
        }
    }

    /**
     * Builds the intent ActivityUserFans is given, a GoodsDetailParams under
     * routeActivityUserFans: token holds whose list, userId the list kind ("0" follows, "1" fans)
     * and type the title.
     */
    private static Intent fansIntent(String whose, String interactive, String title) {
        GoodsDetailParams params = new GoodsDetailParams();
        params.token = whose;
        params.userId = interactive;
        params.type = title;
        Bundle bundle = new Bundle();
        bundle.putSerializable(RouteKeys.routeActivityUserFans, params);
        return new Intent(RuntimeEnvironment.getApplication(), ActivityUserFans.class).putExtras(bundle);
    }

    /**
     * Clicks a record row on the mine tab, builds the ActivityUserModule it starts and checks its
     * title and one record in its list.
     */
    private void expectRecord(MainActivityV4 main, final int rowId, String title, final String text) throws Exception {
        final View tab = main.getWindow().getDecorView();
        // The row is waited for because the mine tab's views may not exist yet on the first call.
        waitFor(() -> tab.findViewById(rowId) != null);
        tab.findViewById(rowId).performClick();
        final ActivityUserModule module = Robolectric.buildActivity(ActivityUserModule.class,
                started(ActivityUserModule.class)).setup().get();
        // The title names the kind of record, one of 收藏, 话题, 评论, 提问 and 回答.
        assertEquals(title, module.titleTextCenter.getText().toString());
        final View decor = module.getWindow().getDecorView();
        waitFor(() -> findText(decor, text) != null);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
    }
}
