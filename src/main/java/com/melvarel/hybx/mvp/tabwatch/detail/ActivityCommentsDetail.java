/*
 * Shows a comment's reply thread: it reads the parent comment from the launching Intent, lists its
 * child replies in a RecyclerView, and lets the user post a reply to the parent's author or to a
 * listed reply's author. The presenter sets up the adapter and starts the first load as soon as it
 * is attached. Replies come back through onCommentsDetailArrived, and returning from the posting
 * screen with request code 200 reloads the list.
 */
package com.melvarel.hybx.mvp.tabwatch.detail;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.CommentDetailAdapter;
import com.melvarel.hybx.base.ToolBarActivity;
import com.melvarel.hybx.callback.OnItemClickListener;
import com.melvarel.hybx.data.module.ModuleCommentsDetail;
import com.melvarel.hybx.data.module.ModuleInfoDetailComments;
import com.melvarel.hybx.widget.RelativeLayoutDetectsSoftKeyboard;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityCommentsDetail extends ToolBarActivity implements OnItemClickListener, CommentsDetailContract.CommentsDetailView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_comment_detail_info)
    TextView tvComment;
    @BindView(R.id.rl_keyboard_detect)
    RelativeLayoutDetectsSoftKeyboard keyboardLayout;

    private CommentDetailAdapter commentsAdapter;
    private CommentsDetailPresenter presenter;
    /**
     * Passed to the adapter when it is built, then refilled in place rather than replaced, with
     * notifyDataSetChanged after each refill.
     */
    private ArrayList<ModuleCommentsDetail.CommentChildsBean> comments = new ArrayList<>();
    /**
     * Parent comment taken from the Intent and read by the adapter, the load and both reply paths,
     * so it must be set before attachView runs.
     */
    private ModuleInfoDetailComments.DataBean commentInfo;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_comments_detail_layout);
    }

    @Override
    protected void initData() {
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.icon_back));
        toolbar.setTitle("评论详情");
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.icon_more));
        setSupportActionBar(toolbar);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initViews() {
        presenter = new CommentsDetailPresenter();
        // Must run before attachView, because attachView at once calls setRecyclerViewAdapter and
        // loadData, and both read commentInfo.
        commentInfo = presenter.getCommentInfo(getIntent());
        presenter.attachView(this, subscriptions);
    }

    @Override
    public void setRecyclerViewAdapter() {
        commentsAdapter = new CommentDetailAdapter(this, comments, commentInfo);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentsAdapter);
        commentsAdapter.setItemClickListener(this);
    }

    @Override
    public void loadData() {
        // String concatenation turns the id into text, e.g. an id of 42 becomes the map
        // {commentId="42"}.
        HashMap<String, String> map = presenter.buildCommentArgs("" + commentInfo.getPkSid());
        presenter.loadComments(map);
    }

    @Override
    public void onCommentsDetailArrived(ModuleCommentsDetail detail) {
        comments.clear();
        comments.addAll(detail.getCommentChilds());
        commentsAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_comment_detail_info)
    public void clickCommentWidget() {
        presenter.openCommentPost(this, commentInfo, commentInfo.getUser().getPkSid() + "");
    }

    @Override
    public void onItemClick(View v, int position) {
        // Adapter positions are one ahead of the comments list, so position 3 reads comments[2];
        // this expects position to be at least 1.
        ModuleCommentsDetail.CommentChildsBean commentsBean = comments.get(position - 1);
        presenter.openCommentPost(this, commentInfo, commentsBean.getFromUserId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the request code openCommentPost uses, so any return from the posting screen
        // reloads the replies, whatever the result code.
        if (requestCode == 200) {
            loadData();
        }
    }
}
