/*
 * A comment composer screen: it reads the reply target from the launch intent, collects rich-text
 * input with inserted contact tags, and submits through CommentPresenterImpl. Events keep the
 * draft text in sync with other screens: type 127 sets the text and type 138 inserts selected
 * contacts. Leaving without posting sends the draft out as event 126. A successful post sets
 * result code 2200 and fades the screen out.
 */
package com.melvarel.hybx.mvp.post.comment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.base.BaseBarActivity;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.data.article.OptionItem;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.util.KeyboardUtils;
import com.melvarel.hybx.mvp.post.contact.ActivityContact;
import com.melvarel.hybx.utils.Navigator;
import com.melvarel.hybx.widget.richEdit.RichEditManager;
import com.melvarel.hybx.widget.richEdit.RichEditTag;
import com.melvarel.hybx.widget.richEdit.RichEdittext;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 社区帖子评论
 */

public class ActivityUserPostComment extends BaseBarActivity implements CommentContract.CommentView {

    @BindView(R.id.et_user_post_comment)
    RichEdittext etComment;
    @BindView(R.id.bt_post_user_post_comment)
    Button btPost;

    private CommentContract.CommentPresenter presenter;
    /**
     * Null until space() runs; onStop posts whatever it holds at that point.
     */
    private EventMessage pendingMessage;
    /**
     * The draft text. initLayout restores it only if it was set before the layout was built.
     */
    private String content;
    private OptionItem replyTarget;
    @BindView(R.id.tv_indicate_user_post_comment)
    TextView tvIndicate;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_user_post_comment);
        if (content != null) {
            etComment.setText(content);
        }
    }

    @Override
    protected void initViews() {
        setTitleBarVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        presenter = new CommentPresenterImpl();
        presenter.attach(this, subscriptions);
        // Creating the presenter runs the login check immediately, before the reply target is
        // read.
        replyTarget = presenter.getCommentModel(getIntent());

        RichEditManager.getInstance().register(new RichEditTag());
    }


    @Override
    protected void onEventReceived(EventMessage event) {
        // Type 127 replaces the whole draft. Type 138 carries a Bundle whose selectContacts list
        // is inserted as one tag per name, in list order.
        if (event.type == 127) {
            //更新内容
            String content = (String) event.payload;
            this.content = content;
            etComment.setText(content);
        } else if (event.type == 138) {//添加联系人
            Bundle bundle = (Bundle) event.payload;
            ArrayList<String> select = bundle.getStringArrayList("selectContacts");
            for (int i = 0; i < select.size(); i++) {
                etComment.insertTag(select.get(i), new RichEditTag());
            }
        }
    }

    @Override
    public void checkLoginState() {
        boolean loggedIn = UserManager.getInstance().isLoggedIn();
        // The screen finishes before the login screen is opened, so returning from login does not
        // come back to this composer.
        if (!loggedIn) {
            super.showToast(R.string.comment_after_login);
            finish();
            presenter.openLogin(this);
        }
    }

    @OnClick(R.id.bt_post_user_post_comment)
    public void post() {
        String content = etComment.getText().toString().trim();
        // The presenter returns null and shows its own message when content is empty or over 1000
        // characters, so no loading indicator appears in that case.
        HashMap<String, String> params = presenter.buildCommentParams(content, replyTarget);
        if (params != null) {
            // Paired with hideTransparentLoading in both result callbacks.
            super.showTransparentLoading();
            presenter.submitComment(params);
        }
    }

    @Override
    public void onCommentsSuccess(ModuleCommon result) {
        super.hideTransparentLoading();
        // 2200 is the result code the caller gets only on a successful post.
        setResult(2200);
        KeyboardUtils.hideSoftKeyboard(this);
        showMsg(result.getMessage());
        finishWithAnimation();
    }

    @Override
    public void onCommentsFailed(String errMsg) {
        super.hideTransparentLoading();
        showMsg(errMsg);
    }

    @OnClick(R.id.view_space_user_post_comment)
    public void space() {
        // The untrimmed text is kept so the receiver of event 126 gets the draft exactly as typed.
        content = etComment.getText().toString();
        KeyboardUtils.hideSoftKeyboard(this);
        finishWithAnimation();
        pendingMessage = new EventMessage(126, content);
        postEvent(pendingMessage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the same path as tapping outside. Returning false for every key passes them on
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            space();
        }
        return false;
    }

    private void finishWithAnimation() {
        finish();
        overridePendingTransition(0, R.anim.activity_fade_out);
    }

    @Override
    public void showMsg(String msg) {
        super.showToast(msg);
    }

    @Override
    protected void onStop() {
        super.onStop();
        postEvent(pendingMessage);
    }


    @OnClick(R.id.iv_pic_alt_user_postcommont)
    public void toContact() {
        Navigator.startActivity(this, ActivityContact.class);
    }
}
