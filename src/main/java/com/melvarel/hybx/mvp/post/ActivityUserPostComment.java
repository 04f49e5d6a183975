/*
 * Screen where a user writes a reply to a post. initData creates the presenter, attaches this view
 * and lets the presenter turn the intent into the post data. post builds request params from the
 * trimmed text and that data and hands them to the presenter. A loading overlay stays up until
 * onPostSuccess or onPostError arrives. The title bar is hidden, and tapping the space area closes
 * the screen without posting.
 */
package com.melvarel.hybx.mvp.post;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.channel.UserManager;
import com.melvarel.hybx.base.BaseActivity;
import com.melvarel.hybx.data.bean.PostCommentInfo;
import com.melvarel.hybx.data.module.ModuleCommon;
import com.melvarel.hybx.hybx_lib.util.KeyboardUtils;

import java.util.HashMap;

/**
 * 用户发布的关于帖子的回复
 */
public class ActivityUserPostComment extends BaseActivity implements PostCommentContract.View {

    @BindView(R.id.bt_post_user_post_comment)
    Button btPost;
    @BindView(R.id.et_user_post_comment)
    EditText etComment;
    @BindView(R.id.tv_indicate_user_post_comment)
    TextView tvIndicate;
    /**
     * 接收到的数据
     */
    private PostCommentInfo postData;
    /**
     * Created in initData; post and checkLogin use it and so rely on initData having run.
     */
    private PostCommentContract.Presenter presenter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_user_post_comment);
        setTitleBarVisibility(View.GONE);
        ButterKnife.bind(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

        presenter = new PostCommentPresenter();
        presenter.attachView(this);
        postData = presenter.parseIntent(getIntent());
    }

    @Override
    public void checkLogin() {
        // When no user is logged in, it shows a prompt, finishes this screen and then passes this
        // activity to the presenter's not-logged-in handling.
        if (!UserManager.getInstance().isLoggedIn()) {
            super.showToast(R.string.comment_after_login);
            finish();
            presenter.handleNotLogin(this);
        }
    }

    @OnClick(R.id.bt_post_user_post_comment)
    public void post() {
        // Shown before the request; both result callbacks hide it.
        super.showLoadingTransparent();
        String content = etComment.getText().toString().trim();

        // Content is not checked for emptiness here before it goes into the params.
        HashMap<String, String> params = presenter.buildParams(content, postData);
        presenter.postComment(params);
    }

    @Override
    public void onPostSuccess(ModuleCommon data) {
        super.hideLoading();
        // Result code 2200 is set only on success, so the caller can tell that a comment was
        // posted.
        setResult(2200);
        KeyboardUtils.hideKeyboard(ActivityUserPostComment.this);

        showToast(data.getMessage());
        finish();
    }

    @Override
    public void onPostError(String message) {
        super.hideLoading();
        showToast(message);
    }

    @OnClick(R.id.view_space_user_post_comment)
    public void space() {
        // Hides the keyboard and closes the screen without sending anything.
        KeyboardUtils.hideKeyboard(this);
        finish();
    }

    /**
     * Presenter messages are routed to the base class's showToast.
     */
    @Override
    public void showToast(String str) {
        super.showToast(str);
    }
}
