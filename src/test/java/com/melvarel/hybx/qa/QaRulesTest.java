/*
 * Tests the input checks that the question and comment screens run before anything goes to the
 * backend, using a Robolectric activity as the context and a test backend whose request log is
 * inspected. Each rejected input must return null or false and show a toast. The test reads that
 * toast back through its custom text view. For comments, the test also checks that no
 * comment/store request was logged and that the editor stays open.
 */
package com.melvarel.hybx.qa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.melvarel.hybx.R;
import com.melvarel.hybx.TestBackend;
import com.melvarel.hybx.backend.BackendServer;
import com.melvarel.hybx.channel.RouteKeys;
import com.melvarel.hybx.data.article.OptionItem;
import com.melvarel.hybx.data.module.ModuleAskFilterTags;
import com.melvarel.hybx.mvp.post.PostPresenter;
import com.melvarel.hybx.mvp.post.comment.ActivityUserPostComment;
import com.melvarel.hybx.utils.UserPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

/** The checks the asking and commenting screens make before they send anything. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class QaRulesTest {

    private BackendServer server;
    private Activity context;

    @Before
    public void setUp() {
        server = TestBackend.start();
        // A created, started and resumed plain activity supplies the context for the EditText
        // fields and for the toasts the presenter shows.
        context = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private EditText text(String s) {
        EditText e = new EditText(context);
        e.setText(s);
        return e;
    }

    /** The text of the toast shown last (the app's toasts carry their own text view). */
    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        // ShadowToast keeps the most recently shown toast, so each assertion after a call reads
        // the message from that call; this returns null when no toast has been shown yet.
        return t == null ? null : ((android.widget.TextView) t.getView().findViewById(R.id.text_toast)).getText().toString();
    }

    private static String repeat(char c, int n) {
        char[] a = new char[n];
        Arrays.fill(a, c);
        return new String(a);
    }

    @Test
    public void aQuestionNeedsATagAndATitleOfAtMost36Characters() {
        PostPresenter presenter = new PostPresenter();
        ModuleAskFilterTags.TagBean.TagsBean tag = new ModuleAskFilterTags.TagBean.TagsBean();
        tag.setTagId("31001");

        // With no tag, the call fails on the tag even though a title is given, so the tag is
        // checked first.
        assertNull(presenter.buildPostParams(context, null, "", "", text("标题"), text(""), "101", "10003"));
        assertEquals("请选择发布内容的标签", toast());

        // A title of only spaces is rejected like an empty one.
        assertNull(presenter.buildPostParams(context, tag, null, "", text("   "), text("内容"), "101", "10003"));
        assertEquals("请输入发布标题", toast());

        // 37 characters fail while 36 pass below, so the title limit is inclusive at 36.
        assertNull(presenter.buildPostParams(context, tag, null, "", text(repeat('问', 37)), text(""), "101", "10003"));
        assertEquals("请输入长度小于36的标题", toast());

        // 1001 characters of content fail, and the 1000 used below pass.
        assertNull(presenter.buildPostParams(context, tag, null, "", text("标题"), text(repeat('字', 1001)), "101", "10003"));
        assertEquals("内容长度应小于1000字", toast());

        HashMap<String, String> ok = presenter.buildPostParams(context, tag, null, "http://p/1.png,",
                text(repeat('问', 36)), text(repeat('字', 1000)), "101", "10003");
        // The source value is the tag id followed by a comma; type is the last argument, and
        // titleImage is the image string exactly as passed.
        assertEquals("31001,", ok.get("source"));
        assertEquals("10003", ok.get("type"));
        assertEquals("http://p/1.png,", ok.get("titleImage"));

        // with photos the title is checked before the upload; an empty tag string counts as chosen
        assertFalse(presenter.validateAskInput(context, null, "", text("")));
        assertEquals("请输入发布标题", toast());
        assertTrue(presenter.validateAskInput(context, null, "", text("标题")));
        // A null tag string means no tag was chosen and fails, whereas the empty string above
        // passed.
        assertFalse(presenter.validateAskInput(context, null, null, text("标题")));
    }

    /** The comment editor as a detail's comment row opens it, for a reply to article 100. */
    static ActivityUserPostComment commentEditor() {
        // The OptionItem's name holds the id of the article being replied to, and it travels as a
        // Serializable under the comment route key.
        OptionItem target = new OptionItem();
        target.name = "100";
        Bundle bundle = new Bundle();
        bundle.putSerializable(RouteKeys.routeActivityUserPostComment, target);
        return Robolectric.buildActivity(ActivityUserPostComment.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityUserPostComment.class).putExtras(bundle)).setup().get();
    }

    @Test
    public void anEmptyOrOverlongCommentIsNotSent() {
        UserPrefs.setUserId("101");
        ActivityUserPostComment editor = commentEditor();
        // Requests logged before the clicks are skipped, so the loop below only looks at what
        // these two attempts sent.
        int before = server.log.size();

        ((EditText) editor.findViewById(R.id.et_user_post_comment)).setText("   ");
        editor.findViewById(R.id.bt_post_user_post_comment).performClick();
        assertEquals("请输入评论内容", toast());

        // Pending main-thread work from the first rejected click runs before the field is refilled
        // for the second attempt.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) editor.findViewById(R.id.et_user_post_comment)).setText(repeat('评', 1001));
        editor.findViewById(R.id.bt_post_user_post_comment).performClick();
        assertEquals("发表的评论长度应小于1000字", toast());

        for (int i = before; i < server.log.size(); i++) {
            assertFalse(server.log.get(i).path.equals("comment/store"));
        }
        // A rejected comment leaves the editor open.
        assertFalse(editor.isFinishing());
    }
}
