/*
 * Shows an article's comments in a paged list and opens editors for new comments and replies.
 * initPagerData creates CommentPresenter, reads the article id and attaches this view, which calls
 * back configRecyclerView to build the adapter and refresh the list. Refresh and load-more share
 * loadComments; the presenter answers with onCommentsArrived for each result and
 * onCommentsDataCompleted when loading ends. Both editors return with request code 200, which
 * reloads the list.
 */
package com.melvarel.hybx.mvp.comment;

import android.content.Intent;
import android.view.View;

import com.melvarel.hybx.R;
import com.melvarel.hybx.adapter.ArticleCommentsAdapter;
import com.melvarel.hybx.data.module.ModuleInfoDetailComments;
import com.melvarel.hybx.hybx_lib.EventMessage;
import com.melvarel.hybx.hybx_lib.listener.OnItemClickListener;
import com.melvarel.hybx.base.PagerBarActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityCommentsList extends PagerBarActivity
    implements OnItemClickListener, CommentContract.CommentView {

  private CommentPresenter presenter;
  private String articleId;

  private ArrayList<ModuleInfoDetailComments.DataBean> comments =
          new ArrayList<ModuleInfoDetailComments.DataBean>();
  private ArticleCommentsAdapter adapter;

  @Override
  protected void initViews() {

  }

  @Override
  protected void initPagerData() {

    presenter = new CommentPresenter();
    // Presenter and articleId are set before attachView because attachView immediately calls
    // configRecyclerView.
    articleId = presenter.getArticleId(getIntent());
    presenter.attachView(this, subscriptions);
    showCommentBar(0);

  }

  @Override
  public void configRecyclerView() {

    adapter = new ArticleCommentsAdapter(
            ActivityCommentsList.this,
            R.layout.item_watch_answer_detail, comments, subscriptions);

    mRecyclerView.setAdapter(adapter);
    mRecyclerView.refresh();
    adapter.setItemClickListener(this);

  }

  @Override
  protected void refreshData() {
    loadComments();

  }

  @Override
  protected void loadMoreData() {
    loadComments();
  }

  private void loadComments() {

    // The page number is sent as a string; buildCommentParams puts it under "start" with a length
    // of 20.
    HashMap<String, String> map = presenter.buildCommentParams("" + currentPage, articleId);
    presenter.loadComments(map);
  }

  @Override
  public void onCommentsArrived(ModuleInfoDetailComments moduleInfoDetailComments) {

    // Page 0 replaces the list; any later page is appended, and the page counters are then taken
    // from the response.
    if (currentPage == 0) {
      comments.clear();
    }

    comments.addAll(moduleInfoDetailComments.getData());
    adapter.notifyDataSetChanged();
    totalPages = moduleInfoDetailComments.getTotalPage();
    currentPage = moduleInfoDetailComments.getCurrentPage();

  }

  @Override
  public void onCommentsDataCompleted() {
    mRecyclerView.loadComplete();
    // E.g. currentPage 3 with totalPages 3, or a current page past the total, stops further
    // load-more.
    if (currentPage > totalPages || currentPage == totalPages) {//最后一页
      mRecyclerView.setNoMore(true);
    }
  }

  @Override
  protected void onCommentClick() {
    presenter.openCommentEditor(this, articleId);
  }

  @Override
  protected void onEventReceived(EventMessage event) {
    // Events of type 104 are expected to carry a CommentsBean payload, whose getOther and
    // getFromUserId become the reply target.
    if (event.type == 104) {
      ModuleInfoDetailComments.DataBean.CommentsBean commentBean =
              (ModuleInfoDetailComments.DataBean.CommentsBean) event.payload;
      presenter.openReplyEditor(this, articleId, commentBean.getOther() + "", commentBean.getFromUserId());
    }
  }

  @Override
  public void showMsg(String msg) {
    super.showToast(msg);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 200 is the request code both presenter editor methods use.
    if (requestCode == 200) {
      mRecyclerView.refresh();
    }
  }

  @Override
  protected void onShareRequested() {
  }

  @Override
  public void onItemClick(View view, int postion) {
    // Click positions run one higher than list indices here: position 1 maps to comments.get(0).
    ModuleInfoDetailComments.DataBean dataBean = comments.get(postion - 1);
    presenter.openReplyEditor(this, articleId, dataBean.getPkSid() + "", dataBean.getUser().getPkSid() + "");
  }


}
